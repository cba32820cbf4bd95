/*
 * Holds the fixed ids and debug flag that ucSdkInit puts into the SDK parameters.
 */
package com.zalrilin.zombie.uc;

public class UCSdkConfig {
	public static final int cpId = 0;
	public static final int gameId = 738614;
	public static final int serverId = 0;
	public static final boolean debugMode = false;
}
