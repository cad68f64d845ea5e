/*
 * Receiver of per-color results from RuleDriver, whether computed or failure messages.
 */
package com.valsatia.signatlas.retroreflectometer.ruledriver;

import java.util.ArrayList;

public interface OnResult {
    void publishResult(ArrayList<ColorResult> result);
}
