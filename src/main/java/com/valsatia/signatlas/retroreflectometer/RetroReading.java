/*
 * Callback that receives the second and third comma-separated fields of a reader reply.
 */
package com.valsatia.signatlas.retroreflectometer;

public interface RetroReading {
    void onReading(String reading02, String reading05);
}
