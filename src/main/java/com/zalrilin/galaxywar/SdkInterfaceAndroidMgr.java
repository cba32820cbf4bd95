/*
 * Static entry points take Lua's string or JSON arguments, parse the JSON into SDKModelEntity
 * objects where needed, and forward each request to the one registered SdkEntranceBase. Each
 * request that expects an answer records Lua's function id in a per-kind field. The channel later
 * calls the matching do…Callback, which sends the result as a string to the recorded function.
 * setSdkInstance must therefore run before any Lua call, and answers go only to the latest
 * function of each kind.
 */
package com.zalrilin.galaxywar;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Between the game's Lua scripts and the channel's entrance. Lua calls the static entry points,
 * each request goes to the entrance, and the answers go back to the Lua function that Lua gave
 * with the request.
 */
public class SdkInterfaceAndroidMgr
{
	/**
	 * Every entry point dereferences this without a null check, so a Lua call made before
	 * setSdkInstance throws a NullPointerException.
	 */
	private static SdkEntranceBase sdkInstance = null;
	private static Activity mainActivity = null;
	
	/**
	 * Each field holds the Lua function id from the latest request of its kind and is 0 before any
	 * request. A later request of the same kind overwrites it, so an earlier caller never gets its
	 * answer.
	 */
	private static int init_callback = 0;
	private static int login_callback = 0;
	private static int logout_callback = 0;
	private static int pay_callback = 0;
	private static int exit_game_callback = 0;
	
	public static void setSdkInstance(SdkEntranceBase instance){
		sdkInstance = instance;
	}
	
	public static void setMainActivity(Activity activity){
		mainActivity = activity;
	}
	
	// Lua调用的接口
	public static void sdkInit(String param, int callback){
		// The id is stored before the entrance is called because the channel can answer during the
		// call itself; init, for example, reaches Lua before sdkInit returns.
		init_callback = callback;
		sdkInstance.sdkInit(param);
	}
	public static void sdkLogin(String param, int callback){
		login_callback = callback;
		sdkInstance.sdkLogin(param);
	}
	public static void sdkBingUser(String param){
		sdkInstance.sdkBingUser(param);
	}
	public static void sdkLogout(String param, int callback){
		logout_callback = callback;
		sdkInstance.sdkLogout(param);
	}
	public static void sdkOpenAccountCenter(String param){
		sdkInstance.sdkOpenAccountCenter(param);
	}
	public static void sdkPay(String json, int callback){
		pay_callback = callback;
		// The JSON is parsed here, so the entrance receives a PayInputParam rather than Lua's
		// string.
		sdkInstance.sdkPay(SDKModelEntity.convertJsonStrToPayInputParam(json));
	}
	public static void onEnterGame(String json){
		sdkInstance.onEnterGame(SDKModelEntity.convertJsonStrToEnterGameParam(json));
	}
	public static void onExitGame(String param, int callback){
		exit_game_callback = callback;
		sdkInstance.onExitGame(param);
	}
	public static boolean isBindUser(){
		return sdkInstance.isBindUser();
	}
	public static void playerLevelUp(String json){
		sdkInstance.playerLevelUp(SDKModelEntity.convertJsonStrToLevelupParam(json));
	}
	public static int getExitGameModel(){
		return sdkInstance.getExitGameModel();
	}
	
	// SDK的结果返回给Lua
	public static void doInitCallback(int code){
		// Integer codes reach Lua as decimal text, for example 0 becomes "0".
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(init_callback, String.valueOf(code));
	}
	public static void doLoginCallback(SDKModelEntity.LoginResult result){
		// Structured results are turned back into JSON text before they cross to Lua.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(login_callback, SDKModelEntity.convertLoginResultToJsonStr(result));
	}
	public static void doLogoutCallback(int code){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(logout_callback, String.valueOf(code));
	}
	public static void doPayCallback(SDKModelEntity.PayResult result){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(pay_callback, SDKModelEntity.convertPayResultToJsonStr(result));
	}
	public static void doExitGameCallback(int code){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(exit_game_callback, String.valueOf(code));
	}
}
