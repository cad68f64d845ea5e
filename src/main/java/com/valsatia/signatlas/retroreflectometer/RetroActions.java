/*
 * Callbacks that RetroreflectometerHelper calls as the reader's connection state changes.
 */
package com.valsatia.signatlas.retroreflectometer;

public interface RetroActions {
    void onStateDisconnected();
    void onStateConnecting();
    void onStateConnected();
}
