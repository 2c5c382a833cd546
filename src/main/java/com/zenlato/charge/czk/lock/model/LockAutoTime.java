package com.zenlato.charge.czk.lock.model;

/**
 * One choice of delay before an unlocked app is locked again.
 */
public class LockAutoTime {
    public String title;
    public long time;

    public LockAutoTime(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
