/*
 * Holds a private enabled flag and a name, with no accessors.
 */
package com.zebra.adc.decoder;

public class SymbologyConfig {

    private boolean enabled = true;
    private String name = "SymbologyConfiguration";
}
