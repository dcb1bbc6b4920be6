/*
 * An immutable event that carries one flag, set once in the constructor.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * The member logged out.
 */
public class DropOutEvent {
    private final boolean dropOut;

    public DropOutEvent(boolean dropOut) {
        this.dropOut = dropOut;
    }

    public boolean isDropOut() {
        return dropOut;
    }
}
