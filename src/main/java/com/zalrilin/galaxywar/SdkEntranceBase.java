/*
 * Declares every request a channel's SDK must answer. String requests get Lua's raw parameter
 * unchanged. Pay, enter-game and level-up get SDKModelEntity objects that SdkInterfaceAndroidMgr
 * has already parsed from Lua's JSON. isBindUser and getExitGameModel return their values straight
 * back through the manager to Lua.
 */
package com.zalrilin.galaxywar;

/**
 * One channel's SDK, as the game sees it. SdkInterfaceAndroidMgr hands each of the game's requests
 * to the entrance it was given.
 */
public abstract class SdkEntranceBase
{
	public abstract void sdkInit(String param);
	public abstract void sdkLogin(String param);
	public abstract void sdkBingUser(String param);
	public abstract void sdkLogout(String param);
	public abstract void sdkOpenAccountCenter(String param);
	public abstract void sdkPay(SDKModelEntity.PayInputParam param);
	public abstract void onEnterGame(SDKModelEntity.EnterGameParam param);
	public abstract void onExitGame(String param);
	public abstract boolean isBindUser();
	public abstract void playerLevelUp(SDKModelEntity.LevelupParam param);
	public abstract int getExitGameModel();
}
