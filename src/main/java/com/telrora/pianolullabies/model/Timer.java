/*
 * Holds one sleep-timer choice as four strings, a display name and its hours, minutes and seconds;
 * only the name has a getter here.
 */
package com.telrora.pianolullabies.model;

/** A sleep-timer choice; all zeros marks the timer with no limit. */
public class Timer {
    private String mName;
    private String mHour;
    private String mMinute;
    private String mSecond;

    public Timer(String mName, String mHour, String mMinute, String mSecond) {
        this.mName = mName;
        this.mHour = mHour;
        this.mMinute = mMinute;
        this.mSecond = mSecond;
    }

    public String getName() {
        return mName;
    }
}
