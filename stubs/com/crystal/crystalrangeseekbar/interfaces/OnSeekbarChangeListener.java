// Stand-in for the CrystalRangeSeekbar library: told of each new value while the thumb moves.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);
}
