// Stand-in for the TSL helper class WeakHandler (not served): a main-thread Handler that holds its owner weakly.
package com.uk.tsl.rfid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
  private final WeakReference<T> mOwner;

  public WeakHandler(T owner) {
    super(Looper.getMainLooper());
    mOwner = new WeakReference<T>(owner);
  }

  @Override
  public final void handleMessage(Message msg) {
    T owner = mOwner.get();
    if (owner != null) handleMessage(msg, owner);
  }

  public abstract void handleMessage(Message msg, T owner);
}
