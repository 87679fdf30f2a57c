/*
 * Full-screen launcher with fixed buttons for the dialer, messaging and a web page, plus three
 * user-assignable shortcut slots kept in the private "PREF" preferences. Each slot stores an int
 * under position1..position3: 9, also the default, means empty and opens AddCustomApp, while 0–3
 * pick alarm, calculator, sound recorder or a store page through openapps. checkimages turns those
 * codes into icons and labels on create and on every resume. A long press on a filled slot arms
 * edit mode, the finger-up shows a wobbling edit icon, and the next tap clears the slot, with
 * per-slot flags carrying this state between the touch, long-click and click listeners. Before a
 * slot opens anything, its number is committed under "buttonclikced".
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.MediaStore.Audio.Media;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dubu.lockscreenusingservice.Lockscreen;

public class PowerSavingMode extends Activity {
 
	 ImageView phone,messages,internet;
	 ImageView addapp1,addapp2,addapp3,disabled,addapp1click2;
	 /**
	  * Every handler reads slot codes through this handle and writes through the shared editor
	  * below; each write is followed by commit(), which saves synchronously before the next step
	  * runs.
	  */
	 SharedPreferences sharedpreferences;
		SharedPreferences.Editor editor;
		/**
		 * Edit-mode flags for slots 1 and 2 (slot 3 below): set to 1 by the long-click listener on
		 * a filled slot, read by the click listener as "clear this slot", and reset to 0 once the
		 * slot is cleared.
		 */
		int checklongpress,checklongpress2;
		int checklongpress3=0;
		TextView label1,label2,label3;
		/**
		 * Also set by a long press on a filled slot, but consumed by the touch listener on
		 * finger-up, so the edit icon and wobble start once per long press.
		 */
		private boolean isLongPressed1 = false;
		private boolean isLongPressed2 = false;
		private boolean isLongPressed3 = false;
		/**
		 * Set to 1 when a slot is cleared; the next tap on that slot only resets it to 0 instead
		 * of opening anything.
		 */
		int checkdouble1=0;
		int checkdouble2=0;
		int checkdouble3=0;
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        Lockscreen.getInstance(this).startLockscreenService();
        // The same file the slot handlers reread by name.
        sharedpreferences = getSharedPreferences("PREF", MODE_PRIVATE);
		editor = sharedpreferences.edit();
		
		phone=(ImageView)findViewById(R.id.phone);
		messages=(ImageView)findViewById(R.id.message);
		internet=(ImageView)findViewById(R.id.internet);
		addapp1=(ImageView)findViewById(R.id.addapp1);
		addapp2=(ImageView)findViewById(R.id.addapp2);
		addapp3=(ImageView)findViewById(R.id.addapp3);
		disabled=(ImageView)findViewById(R.id.disabled);
		label1=(TextView)findViewById(R.id.customt1);
		label2=(TextView)findViewById(R.id.customt2);
		label3=(TextView)findViewById(R.id.customt3);
		// These touch listeners watch for the finger lifting after a long press; click and
		// long-click listeners are attached separately below, and all of them act on the same
		// flags.
		addapp1.setOnTouchListener(addapp1LongPressEnd);
		addapp2.setOnTouchListener(addapp2LongPressEnd);
		addapp3.setOnTouchListener(addapp3LongPressEnd);
				
		disabled.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// finish() only schedules the close, so the activity is still a usable context for
				// stopService; this button stops the service started at the end of onCreate.
				finish();
				stopService(new Intent(PowerSavingMode.this, ColorChangerService.class));
			}
		});
        
	phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// ACTION_DIAL with no number opens the dialer empty and needs no call permission.
				Intent intent=new Intent(Intent.ACTION_DIAL);
				startActivity(intent);
				
			}
		});
		
		messages.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				sendSMS();
				
				
			}
		});
		
		internet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String urlString = "http://www.google.com";
			    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
			    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    // Pins the intent to one browser package; when that package is missing,
			    // startActivity throws ActivityNotFoundException and the catch retries with no
			    // package, letting the system pick any handler for the link.
			    intent.setPackage("com.android.chrome");
			    try {
			        startActivity(intent);
			    } catch (ActivityNotFoundException ex) {
			        // Chrome browser presumably not installed so allow user to choose instead
			        intent.setPackage(null);
			        startActivity(intent);
			    }
				
			}
		});
		
	addapp1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Edit-mode tap: a filled slot armed by a long press is reset to 9 and redrawn as
				// "Add". Trace: a long press on a Clock slot sets checklongpress=1, and because
				// onLongClick returns true the lift is not a click; the next tap lands here and
				// sets checkdouble1=1; the tap after that only resets it; the third tap reaches
				// the empty-slot branch and opens AddCustomApp.
				if(sharedpreferences.getInt("position1", 9)!=9 && checklongpress==1){
					
					editor.putInt("position1", 9);
					editor.commit();
					addapp1.setImageResource(R.drawable.add);
				editor.putInt("buttonclikced",1);
					editor.commit();
					checklongpress=0;
				addapp1.clearAnimation();
					checkdouble1=1;
					label1.setText("Add");
				}
				
				else if(checklongpress==0 && sharedpreferences.getInt("position1", 9)==9 && checkdouble1==0){
					// Empty slot: the stored code is 9, so openapps starts AddCustomApp, with the
					// slot number committed first under "buttonclikced".
					int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position1",9);
		editor.putInt("buttonclikced",1);
					editor.commit();
					openapps(slotCode);

				}
				
				else if(checklongpress==0 && sharedpreferences.getInt("position1", 9)!=9 && checkdouble1==0){
					// Filled slot outside edit mode opens the stored shortcut; a code outside 0–3
					// and not 9 makes openapps start nothing.
					int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position1",9);
					editor.putInt("buttonclikced",1);
					editor.commit();
					openapps(slotCode);
				}	
				
				else{
						
						// Reached right after a slot was cleared: it then only resets checkdouble1,
						// so exactly one tap is ignored. The opening path would need edit mode armed
						// on an empty slot, which the long-press listeners never do.
						if(checkdouble1!=1){
							int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position1",9);
							editor.putInt("buttonclikced",1);
					editor.commit();
							openapps(slotCode);
						}
						else{
							checkdouble1=0;
						}
				}
			
				
			}
		});
		
		
		addapp2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same three-tap edit cycle as slot 1, keyed by position2, checklongpress2 and
				// checkdouble2, with 2 written to "buttonclikced".
				if(sharedpreferences.getInt("position2", 9)!=9 && checklongpress2==1){
					editor.putInt("position2", 9);
					editor.commit();
					addapp2.setImageResource(R.drawable.add);
					editor.putInt("buttonclikced",2);
					editor.commit();
					checkdouble2=1;
					checklongpress2=0;
					addapp2.clearAnimation();
					label2.setText("Add");
				}
				
				else if(checklongpress2==0 && sharedpreferences.getInt("position2", 9)==9 && checkdouble2==0){
					int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position2",9);
					editor.putInt("buttonclikced",2);
					editor.commit();
					openapps(slotCode);
					
				}
				
				else if(checklongpress2==0 && sharedpreferences.getInt("position2", 9)!=9 && checkdouble2==0){
					int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position2",9);
					editor.putInt("buttonclikced",2);
					editor.commit();
					openapps(slotCode);
				}	
				
				else{
					
					// As in slot 1, after a clear this only resets checkdouble2, swallowing one
					// tap.
					if(checkdouble2!=1){
							int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position2",9);
							editor.putInt("buttonclikced",2);
							editor.commit();
							openapps(slotCode);
					}
					else{
							checkdouble2=0;
						}
					
				}
				
			}
		});
		
		addapp3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Slot 3 repeats the cycle with position3 and value 3; its third test uses & where
				// the others use &&, which gives the same result for these boolean operands.
				if(sharedpreferences.getInt("position3", 9)!=9 && checklongpress3==1){
					editor.putInt("position3", 9);
					editor.commit();
					addapp3.setImageResource(R.drawable.add);
					editor.putInt("buttonclikced",3);
					editor.commit();
					checkdouble3=1;
					checklongpress3=0;
					addapp3.clearAnimation();
					label3.setText("Add");
				}
				
				else if(checklongpress3==0 && sharedpreferences.getInt("position3", 9)==9 && checkdouble3==0){
					int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position3",9);
					editor.putInt("buttonclikced",3);
					editor.commit();
					openapps(slotCode);
				}
				
				else if(checklongpress3==0 && sharedpreferences.getInt("position3", 9)!=9 & checkdouble3==0){
					int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position3",9);
					editor.putInt("buttonclikced",3);
					editor.commit();
					openapps(slotCode);
				}	
				
				else{
					
					if(checkdouble3!=1){
							int slotCode = getSharedPreferences("PREF", MODE_PRIVATE).getInt("position3",9);
							editor.putInt("buttonclikced",3);
							editor.commit();
							openapps(slotCode);
					}
					else{
							checkdouble3=0;
						}
					
				}
			}
		});
				
				addapp1.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
					
					  // Only arms edit mode, on a filled slot; the icon swap and wobble wait for the
					  // finger to lift in the touch listener. Returning true consumes the long press.
					  if(sharedpreferences.getInt("position1", 9)!=9){
					  checklongpress=1;
					isLongPressed1 = true;
					  }
						
					return true;
					}
				});
				
				// Same arming rule for slot 2; on an empty slot neither flag changes, so the long
				// press is consumed but does nothing.
				addapp2.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
					
					  if(sharedpreferences.getInt("position2", 9)!=9){
					  checklongpress2=1;
					isLongPressed2 = true;
					  }
						
					return true;
					}
				});
				
				addapp3.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
					
					  if(sharedpreferences.getInt("position3", 9)!=9){
					 checklongpress3=1;
					isLongPressed3 = true;
					  }
						
					return true;
					}
				});
				
				
				
		
		
				// Started only after every listener is wired. checkimages then draws the stored
				// slots; since onResume follows onCreate, it runs a second time on first launch.
				Intent intent=new Intent(this,ColorChangerService.class);
				startService(intent);
				checkimages();
    }
    /**
     * Maps a slot code to a launch: 0 alarm, 1 calculator, 2 sound recorder, 3 store page, 9
     * AddCustomApp; any other code starts nothing. Each branch builds its own intent, so callers
     * pass only the stored int.
     */
    private void openapps( int position){
        if(position==0){
        	Intent i =new Intent(AlarmClock.ACTION_SET_ALARM);	
        	startActivity(i);
        	
        	}
	    
		
	else if(position==1){
		 try
		  {
			  Intent intent = new Intent();
			  intent.setAction(Intent.ACTION_MAIN);
			  intent.addCategory(Intent.CATEGORY_LAUNCHER);
			 
			  // Tries one explicit calculator component first; catching Exception covers
			  // ActivityNotFoundException when it is absent, and the catch then names a second
			  // calculator component.
			  intent.setComponent(new ComponentName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator"));
			  startActivity(intent);
			   
		  }
		  catch(Exception e3)
		  {
			  Intent intent = new Intent();
			  intent.setAction(Intent.ACTION_MAIN);
			  intent.addCategory(Intent.CATEGORY_LAUNCHER);
		
			  intent.setComponent(new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"));
			  startActivity(intent);
			  
		  }
		}
	
	else if(position==2){
       
         Intent recordIntent = new Intent(Media.RECORD_SOUND_ACTION);
		// RESULT_OK is -1, so this passes a negative request code, which Activity treats like a
		// plain startActivity with no result delivered back.
		startActivityForResult(recordIntent, RESULT_OK);
}
	
	 else if(position==3){
		
		 getPackageName();
		 try {
				// Opens a store details page through the market: scheme; if no app handles that
				// scheme, the catch falls back to the store's web address.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wurfel.fbco.batteryapp&hl=en")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
			}
	 }
	 
            else if(position==9){
	        // 9 is the empty-slot value and the default for every position key, so tapping an
	        // empty slot ends here.
	        Intent i =new Intent(this,AddCustomApp.class);
		startActivity(i);
}   
	
    
    }
    private void sendSMS(){
		
		// Resolves to an app registered for the mms-sms type; no recipient or message body is set.
		Intent intent = new Intent(Intent.ACTION_MAIN);
intent.addCategory(Intent.CATEGORY_DEFAULT);
intent.setType("vnd.android-dir/mms-sms");
startActivity(intent);
		
	}
	
	  @Override
	    public boolean onKeyDown(int keyCode,KeyEvent event){
		    // Returns false for every key without calling the superclass, so Activity's own
		    // key-down handling is skipped.
		    return false;
		}
		/**
		 * On finger-up after a long press on a filled slot, shows the "3" edit icon and starts the
		 * wobble. The long-press flag is only set on a filled slot, and is cleared here.
		 */
		private View.OnTouchListener addapp1LongPressEnd = new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Passes each event to the view's own handler, so its click and long-click
				// detection keep working while this listener looks for ACTION_UP.
				view.onTouchEvent(event);
				 if( event.getAction() == MotionEvent.ACTION_UP) {
		    		
				 if(isLongPressed1){ 
					int slotCode = sharedpreferences.getInt("position1",9);
					if(sharedpreferences.getInt("position1", 9)!=9){
					// slotCode was read from the same key just above, so this test matches the one
					// before it; a code outside 0–3 keeps the current icon, yet the wobble below
					// still starts.
					if(slotCode!=9){
					 if(slotCode==0)
					addapp1.setImageResource(R.drawable.clock3);
					
					else if(slotCode==1)
					addapp1.setImageResource(R.drawable.calc3);
					
					else if(slotCode==2)
					addapp1.setImageResource(R.drawable.soundrec3);
					
					else if(slotCode==3)
					 addapp1.setImageResource(R.drawable.playstore3);
					
					}
					else{
						addapp1.setImageResource(R.drawable.add);
					}
                    // The wobble runs until the clearing tap calls clearAnimation; resetting
                    // isLongPressed1 keeps later lifts from restarting it.
                    addapp1.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),R.anim.wobble)); 	
					isLongPressed1 = false;
					}
				 }
				
					
		    }return false;
				
			}
		};
		
		
		/**
		 * Same finger-up handling for slot 2, with the filled-slot test repeated outside the
		 * long-press check.
		 */
		private View.OnTouchListener addapp2LongPressEnd = new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				view.onTouchEvent(event);
				 if( event.getAction() == MotionEvent.ACTION_UP) {
		    		if(sharedpreferences.getInt("position2", 9)!=9){
				 if(isLongPressed2){ 
					int slotCode = sharedpreferences.getInt("position2",9);
					if(sharedpreferences.getInt("position2", 9)!=9){
					if(slotCode!=9){
					 if(slotCode==0)
					addapp2.setImageResource(R.drawable.clock3);
					
					else if(slotCode==1)
					addapp2.setImageResource(R.drawable.calc3);	
					
					else if(slotCode==2)
					addapp2.setImageResource(R.drawable.soundrec3);	
					
					else if(slotCode==3)
					 addapp2.setImageResource(R.drawable.playstore3);
					
					}
					else{
						addapp2.setImageResource(R.drawable.add);
					}
                    addapp2.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),R.anim.wobble)); 	
					isLongPressed2 = false;
				 }
		    	
					
		    }}}return false;
				
			}
		};
		
		/**
		 * Slot 3 version of the same finger-up handling, drawing its edit icon on addapp3.
		 */
		private View.OnTouchListener addapp3LongPressEnd = new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				view.onTouchEvent(event);
				 if( event.getAction() == MotionEvent.ACTION_UP) {
		    		if(sharedpreferences.getInt("position3", 9)!=9){
				 if(isLongPressed3){ 
					 int slotCode = sharedpreferences.getInt("position3",9);
					if(sharedpreferences.getInt("position3", 9)!=9){	
					if(slotCode!=9){	
					if(slotCode==0)
					 addapp3.setImageResource(R.drawable.clock3);
					 
					else if(slotCode==1)
					addapp3.setImageResource(R.drawable.calc3);
					
					else if(slotCode==2)
					addapp3.setImageResource(R.drawable.soundrec3);
					
					else if(slotCode==3)
					 addapp3.setImageResource(R.drawable.playstore3);
					 
					}
					 else{
						addapp3.setImageResource(R.drawable.add);
					}
                    addapp3.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),R.anim.wobble)); 	
					isLongPressed3 = false;
				}
				 }	
					
		    	}}return false;	
	
			}
		};
		
		 @Override
		    protected void onResume() {
			   
			    super.onResume();
			   // Redraws all three slots each time the activity returns to the front, so the icons
			   // match whatever codes are stored at that moment.
			   checkimages();
			   
		    }
		   /**
		    * Reads position1..3 once and draws the resting icon and label for codes 0–3, or the
		    * add icon and "Add" for 9; any other code leaves that slot's icon and label as they
		    * were. It clears no edit flags and stops no wobble, so a slot left in edit mode keeps
		    * checklongpress set after a resume.
		    */
		   private void checkimages(){ 
			   SharedPreferences prefs = getSharedPreferences("PREF", MODE_PRIVATE);
			   int firstbutton = prefs.getInt("position1",9);
			int secondbutton = prefs.getInt("position2",9);
			int thirdbutton = prefs.getInt("position3",9);	
			
			if(firstbutton!=9){
			 if(firstbutton==0){
				addapp1.setImageResource(R.drawable.clock2);
				label1.setText("Clock");
			 }
				
				else if(firstbutton==1){
					addapp1.setImageResource(R.drawable.calc2);
					label1.setText("Calculator");
				}	
				
				else if(firstbutton==2){
					label1.setText("Sound Recorder");
					addapp1.setImageResource(R.drawable.soundrec2);
				}	
				
				else if(firstbutton==3){
					label1.setText("Play Store");
					 addapp1.setImageResource(R.drawable.playstore2);
				}	 
			}
			
			else{
				addapp1.setImageResource(R.drawable.add);
				label1.setText("Add");
			}	
			
			
			
	
			if(secondbutton!=9){
				 if(secondbutton==0){
					addapp2.setImageResource(R.drawable.clock2);
					label2.setText("Clock");
				 }
				
				else if(secondbutton==1){
					label2.setText("Calculator");
					addapp2.setImageResource(R.drawable.calc2);
				}	
				
				else if(secondbutton==2){
					label2.setText("Sound Recorder");
					addapp2.setImageResource(R.drawable.soundrec2);
				}	
				
				else if(secondbutton==3){
					label2.setText("Play Store");
					 addapp2.setImageResource(R.drawable.playstore2);
				}	 
			}
			else{
				addapp2.setImageResource(R.drawable.add);
				label2.setText("Add");
			}
								
						
			
			if(thirdbutton!=9){	
		    if(thirdbutton==0){
				label3.setText("Clock");
					 addapp3.setImageResource(R.drawable.clock2);
			}
				 
				else if(thirdbutton==1){
					label3.setText("Calculator");
					addapp3.setImageResource(R.drawable.calc2);
				}	
				
				else if(thirdbutton==2){
					label3.setText("Sound Recorder");
					addapp3.setImageResource(R.drawable.soundrec2);
				}	
				
				else if(thirdbutton==3){
					label3.setText("Play Store");
					 addapp3.setImageResource(R.drawable.playstore2);
				}
		    }
			
			 else{
			     addapp3.setImageResource(R.drawable.add);
				label3.setText("Add");
			}
		    
	    }

    
}
