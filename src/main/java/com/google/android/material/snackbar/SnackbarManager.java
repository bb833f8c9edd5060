/*
 * Sets up a Handler on the main looper whose callback accepts only message code 0 carrying a
 * SnackbarRecord. The callback checks the record while holding the lock field, so that check never
 * overlaps other code that synchronizes on the same object.
 */
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public class SnackbarManager {

    public static SnackbarManager snackbarManager;

    public static class SnackbarRecord {
    }

    public final Handler handler;
    public final Object lock = new Object();

    public SnackbarManager() {
        // Callbacks run on the main thread. Only what == 0 is handled; other codes return false,
        // so the Handler's own handleMessage gets them.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 0)
                    return false;

                // A message 0 without an obj gives null here, and an obj of another type fails
                // this cast with a ClassCastException before the lock is taken.
                SnackbarRecord record = (SnackbarRecord) msg.obj;
                synchronized (lock) {
                    // A null record ends in a NullPointerException, thrown while the lock is held.
                    Objects.requireNonNull(record);
                    return true;
                }
            }
        });
    }

}
