/*
 * Holds a name, an int birth timestamp and an avatar Bitmap as a plain mutable holder with no
 * checks on any value.
 */
package cc.popin.aladdin.assistant.adapter.entity;

import android.graphics.Bitmap;

import cc.popin.aladdin.assistant.INoProGuard;

public class BirthInfo implements INoProGuard {
    private String name;
    /**
     * Stored as an int rather than a long, so any timestamp passed to setBirthTimeStamp must fit
     * in 32 bits.
     */
    private int birthTimeStamp;
    private Bitmap avatorBitmap;

    public Bitmap getAvatorBitmap() {
        return avatorBitmap;
    }

    public int getBirthTimeStamp() {
        return birthTimeStamp;
    }

    public String getName() {
        return name;
    }

    public void setAvatorBitmap(Bitmap avatorBitmap) {
        this.avatorBitmap = avatorBitmap;
    }

    public void setBirthTimeStamp(int birthTimeStamp) {
        this.birthTimeStamp = birthTimeStamp;
    }

    public void setName(String name) {
        this.name = name;
    }
}
