/*
 * Base activity that loads the native "game" library and publishes itself to the helper classes'
 * static fields when created. It keeps the screen bright with a wake lock acquired in onResume and
 * released in onPause. Subclasses supply the OBB file path.
 */
package com.zalrilin.galaxywar;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import cn.sharesdk.ShareSDKUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

// 游戏主Activity基类
public abstract class GameActivityBase extends Cocos2dxActivity
{
	static
	{
		System.loadLibrary("game");
	}
	
	PowerManager.WakeLock wakeLock;
	
	public static GameActivityBase instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// These assignments must come before any helper is called, because the helpers reach the
		// activity through these static fields.
		instance = this;
		NativeInterFace.s_instance = this;
		MyJavaHelper.s_instance = this;
		ZYWebView.setActivity(this);
		ShareSDKUtils.prepare();
		
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
				"Galaxywar");
		SFPushNotificationJava.setActivity(this);
		AlarmHelper.init(this);
	}
	
	@Override
	protected void onResume() 
	{
	    super.onResume();  
		wakeLock.acquire();
	}
	
	@Override
	protected void onPause() 
	{
	    super.onPause();  
		if (wakeLock != null) wakeLock.release();
	}
	
	protected abstract String get_obb_file_path();
	
	// 支付的结果
	public enum PAY_RESULT_CODE
	{
		SUCCESS,						// 成功
		PayInputJsonParserError,	// 支付输入参数Json解析错误
	}	
}
