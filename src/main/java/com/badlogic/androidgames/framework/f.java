/*
 * Receives the view's key and touch events on the UI thread and queues them until the game's
 * thread drains each queue once per frame. Every method synchronizes on this object. The drains
 * hand over the current list and put a fresh one in its place, so the caller owns the returned
 * list and later events never reach it. The constructor makes the view focusable and focused so
 * that key events arrive.
 */
package com.badlogic.androidgames.framework;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Input: buffers the view's key and touch events until a screen takes them.
 */
public class f implements View.OnTouchListener, View.OnKeyListener {
    private List<KeyEvent> a = new ArrayList<KeyEvent>();
    private List<g> b = new ArrayList<g>();

    public f(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public synchronized boolean onKey(View view, int keyCode, KeyEvent event) {
        a.add(event);
        // Returning false leaves the key unconsumed, so the system still handles it after it is
        // queued.
        return false;
    }

    public synchronized boolean onTouch(View view, MotionEvent event) {
        int type = event.getActionMasked();
        // Keeps only down (0), up (1) and move (2); cancel and the pointer actions have higher
        // codes and are dropped. Only the first pointer's position is read.
        if (type <= MotionEvent.ACTION_MOVE) {
            g touchEvent = new g();
            touchEvent.a = type;
            // Positions are truncated to whole pixels.
            touchEvent.b = (int) event.getX();
            touchEvent.c = (int) event.getY();
            b.add(touchEvent);
        }
        // Returning true consumes the event, so the view keeps receiving the move and up events
        // that follow a down.
        return true;
    }

    /** Key events since the last call. */
    public synchronized List<KeyEvent> a() {
        // Swapping the lists instead of copying means each event is handed out exactly once.
        List<KeyEvent> events = a;
        a = new ArrayList<KeyEvent>();
        return events;
    }

    /** Touch events since the last call. */
    public synchronized List<g> b() {
        List<g> events = b;
        b = new ArrayList<g>();
        return events;
    }
}
