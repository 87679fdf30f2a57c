// Stand-in for the CrystalRangeSeekbar library: told of the value when the finger lifts.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarFinalValueListener {

    void finalValue(Number value);
}
