/*
 * Runs one EAP-AKA step with the parameters it is given.
 */
package com.att.halox.plugin.core;

public interface EapProcessor {
    void process(EapAkaParameter parameter);
}
