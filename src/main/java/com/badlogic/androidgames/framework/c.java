/*
 * The services a screen can reach: input, file I/O and switching the current screen; c() supplies
 * the screen that GLGame starts with.
 */
package com.badlogic.androidgames.framework;

/**
 * The game: its input, file I/O and the screen that shows.
 */
public interface c {
    f a();

    void a(j screen);

    b_2 b();

    j c();
}
