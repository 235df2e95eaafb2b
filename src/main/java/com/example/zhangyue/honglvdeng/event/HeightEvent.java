/*
 * Immutable event carrying one height, posted by CSLayout through EventBus whenever its laid-out
 * height changes.
 */
package com.example.zhangyue.honglvdeng.event;

/**
 * Carries the height in px that the drawer's role list (CSLayout) should take.
 */
public class HeightEvent {

    private int height;

    public HeightEvent(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
