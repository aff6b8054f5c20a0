/*
 * Growable int list: the array starts with 100 slots and doubles when full, so the 101st add
 * copies into 200 slots and retries. get checks no size, so slots past size read as 0.
 */
package com.cyvara.audiorecorder.voicerecorder;

public class IntArrayList {

    public int[] values = new int[100];
    public int size = 0;

    public final void add(int value) {
        if (size == values.length)
        {
            int[] newValues = new int[values.length * 2];
            for (int i=0;i < values.length; i++) {
                newValues[i] = values[i];
            }
            values = newValues;
            add(value);
        }
        else {
            if (values.length > 0) {
                values[size++] = value;
            }

        }
    }

    public final int get(int index) {
        if (values.length > 0) {
            return values[index];
        }
        else {
            return -1;
        }
    }
}
