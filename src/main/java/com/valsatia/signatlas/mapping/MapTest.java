/*
 * An Android activity whose creation only runs the base Activity setup, with no layout or state.
 */
package com.valsatia.signatlas.mapping;

import android.app.Activity;
import android.os.Bundle;

public class MapTest extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
