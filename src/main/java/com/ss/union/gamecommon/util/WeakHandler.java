/*
 * Routes messages on the given Looper to an IHandler held through a WeakReference. The owner must
 * stay strongly reachable elsewhere for its messages to arrive, because this handler never keeps
 * it alive.
 */
package com.ss.union.gamecommon.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that hands its messages to an owner it holds only weakly, so a pending message does
 * not keep a closed screen alive; messages arriving after the owner is gone are dropped.
 */
public class WeakHandler extends Handler {
    /** Receives the messages of a {@link WeakHandler}. */
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> owner;

    public WeakHandler(Looper looper, IHandler owner) {
        super(looper);
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is read once per message, so a later message can be dropped even after an
        // earlier one was delivered.
        IHandler target = owner.get();
        if (target != null && msg != null) {
            target.handleMsg(msg);
        }
    }
}
