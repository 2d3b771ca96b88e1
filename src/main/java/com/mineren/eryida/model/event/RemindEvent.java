/*
 * Carries a list position and a read flag; the constructor takes the flag first.
 */
package com.mineren.eryida.model.event;

public class RemindEvent {
    public int position;
    public boolean isRead;

    public RemindEvent(boolean isRead,int position){
        this.isRead = isRead;
        this.position = position;
    }
}
