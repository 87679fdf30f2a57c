/*
 * Displays the static frag6 layout with no logic beyond inflating it.
 */
package com.Obnono.ramcleaner.wurfel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment6 extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return inflater.inflate(R.layout.frag6, container, false);
    }
}
