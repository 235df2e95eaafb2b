/*
 * Immutable event carrying one int, set in the constructor and read back with getI.
 */
package com.example.zhangyue.honglvdeng.event;

/**
 * Posted when a picture's delete icon is tapped. i is the grid position, the "add" tile being 0.
 */
public class DeletePictureEvent {

    private int i;

    public DeletePictureEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
