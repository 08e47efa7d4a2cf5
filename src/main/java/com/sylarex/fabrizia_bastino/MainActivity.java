/*
 * Runs the app's screen through Capacitor's BridgeActivity, adding no behavior of its own.
 */
package com.sylarex.fabrizia_bastino;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
