/*
 * Strategy that a rule driver implements to produce one ColorResult per sign color.
 */
package com.valsatia.signatlas.retroreflectometer.ruledriver;

import java.util.ArrayList;

public interface PassFail {
    ArrayList<ColorResult> calculate();
}
