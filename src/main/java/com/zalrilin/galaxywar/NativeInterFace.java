/*
 * Static bridge between Lua scripts and Android. It reports device, network and storage details,
 * starts APK installation, and forwards dialog and setting events to Lua. Lua functions are held
 * as integer handles stored by the setters and invoked through Cocos2dxLuaJavaBridge.
 * ShowGameTipDialog sends a dialog description to Lua and stores a Runnable, which
 * luaDialogCallback runs when Lua answers. Device lookups go through s_instance, which
 * GameActivityBase.onCreate sets.
 */
package com.zalrilin.galaxywar;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeInterFace {
	// 暴露给C++的接口访问类引用
	public static GameActivityBase s_instance;
	
	public static String TAG = "NativeInterFace";
	
	/**
	 * Lua function handles; each stays 0 until a setter stores the id that Lua passed in.
	 */
	private static int init_callback = 0;
	private static int login_callback = 0;
	private static int logout_callback = 0;
	private static int pay_callback = 0;
	private static int share_callback = 0;
	private static int exit_game_callback = 0;
	private static int bind_user_callback = 0;
	private static int game_setting_callback = 0;
	private static int showDialogFuncId = 0;
	private static int sdk_pay_callback = 0;
	private static boolean isSdkLogin = false;
	
	public static String getPhrase(PhraseEnum phrase){
		return phrase_map.get(phrase);
	}
	/**
	 * Prompt texts keyed by PhraseEnum; every constant has an entry, so getPhrase returns a string
	 * for any constant.
	 */
	private static Hashtable<PhraseEnum, String> phrase_map = new Hashtable<PhraseEnum, String>();
	static{
		phrase_map.put(PhraseEnum.LoginTimeOut, "登录超时,重试?");
		phrase_map.put(PhraseEnum.LoginSending, "正在请求登录，请稍等");
		phrase_map.put(PhraseEnum.BtnOK, "确定");
		phrase_map.put(PhraseEnum.GetOrderFail, "游戏后台获取订单号失败，请联系客服");
		phrase_map.put(PhraseEnum.PayFail, "支付时失败");
		phrase_map.put(PhraseEnum.PaySending, "支付请求中,请稍等...");
	}
	
	// 提示语类型
	public enum PhraseEnum
	{
		LoginTimeOut,
		LoginSending,
		BtnOK,
		GetOrderFail,
		PayFail,
		PaySending
	}
	
	// 获取游戏obb文件存放目录
	public static String get_obb_file_path() {
		// Defers to the subclass implementation of the running activity.
		return s_instance.get_obb_file_path();
	}
	
	public static String get_device_info()
	{	
		StringBuilder sb = new StringBuilder();
		TelephonyManager tm = 
			(TelephonyManager)s_instance.getSystemService(Context.TELEPHONY_SERVICE);		
		ConnectivityManager connectivity = 
			(ConnectivityManager)s_instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		String type = "";
		
		// No active network gives "", Wi-Fi gives "WIFI", and mobile networks are named by their
		// subtype through the table below.
		if (info == null)
		{
			type = "";
		}
		else if (info.getType() == ConnectivityManager.TYPE_WIFI)
		{
			type = "WIFI";
		}
		else
		{
			HashMap<Integer, String> ht = new HashMap<Integer, String>();
			ht.put(TelephonyManager.NETWORK_TYPE_1xRTT, "1xRTT");
			ht.put(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA");
			ht.put(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
			ht.put(TelephonyManager.NETWORK_TYPE_EHRPD, "eHRPD");
			ht.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "EVDO");
			ht.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "EVDO");
			ht.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO");
			ht.put(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS");
			ht.put(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA");
			ht.put(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");
			ht.put(TelephonyManager.NETWORK_TYPE_HSPAP, "HSPA+");
			ht.put(TelephonyManager.NETWORK_TYPE_HSUPA, "HSUPA");
			ht.put(TelephonyManager.NETWORK_TYPE_IDEN, "iDen");
			ht.put(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
			ht.put(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS");			
			// A subtype missing from the table returns null from get, and the next line turns that
			// into "".
			type = ht.get(info.getSubtype());
			
			if (type == null) type = "";
		}
		
		// Fields are joined with "|" in the order product|device ID|network|Android release, with
		// no trailing separator.
		sb.append(Build.PRODUCT).append("|");
		sb.append(tm.getDeviceId()).append("|");
		sb.append(type).append("|");
		sb.append(Build.VERSION.RELEASE);
		
		String result = sb.toString();
		Log.d("获取手机标识：", result);
		
		return result;
	}
	
	/**
	 * Sends {"hasSDCard":"false"}, or "true" plus basePath, to the Lua function and then releases
	 * the handle, so each handle receives one answer.
	 */
	public static void getSdCardPath(int luaCallbackFunction){
		HashMap<String, Object> data = new HashMap<String, Object>();
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			data.put("hasSDCard", false);
		}else{
			File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard目录
			String sdcardPath = sdCardDir.getAbsolutePath();			
			data.put("hasSDCard", true);
			data.put("basePath", sdcardPath);

		}
		
		String jsonData = hashMapToJson(data);
		Log.d("NativeInterFace","------------------------------------------------return nativeInfo:"+jsonData);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction,jsonData);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
	}
	
	/**
	 * 检测SD卡或系统存储可用容量是否足够
	 * @param need_space
	 */
	public static int checkAvailableBlock(int need_space)
	{		
		// need_space is in KB, the unit both readers return. External storage is tried first, then
		// the data partition; for example, need 2048 with SD 1000 and data 5000 returns 1.
		long sd_size = readSDCard();
		if (sd_size >= need_space) return 1;
		sd_size = readSystem();
		if (sd_size >= need_space) return 1;		
		return 0;
	}

	/** 获取SD可用容量 返回KB */
	public static long readSDCard()
	{
		String state = Environment.getExternalStorageState();
		long blockSize = 0, availCount = 0;
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			availCount = sf.getAvailableBlocks();
			Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:"
					+ blockSize * blockCount / 1024 + "KB");
			Log.d("", "可用的block数目：:" + availCount + ",剩余空间:" + availCount
					* blockSize / 1024 + "KB");
		}
		// When storage is not mounted both factors stay 0, so the result is 0 KB. Otherwise
		// multiplication comes before division: 4096-byte blocks × 250 free = 1,000 KB.
		return availCount * blockSize / 1024;
	}

	/** 获取系统存储可用容量 返回KB */
	public static long readSystem()
	{
		File root = Environment.getDataDirectory();
		StatFs sf = new StatFs(root.getPath());
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		long availCount = sf.getAvailableBlocks();
		Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:"
				+ blockSize * blockCount / 1024 + "KB");
		Log.d("", "可用的block数目：:" + availCount + ",可用大小:" + availCount * blockSize
				/ 1024 + "KB");
		return availCount * blockSize / 1024;
	}
	
	public static void updateAppVersion( String apkUrl)
	{
		Log.d(TAG,apkUrl);
		// apkUrl is treated as a local file path; if the file is missing the method only logs and
		// returns.
		File apkfile = new File(apkUrl);   
		if (!apkfile.exists())
		{
			Log.d(TAG,"file not exists");
			return;
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);   
			intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");   
			// NEW_TASK is needed because the activity is started from the base context, not from
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
			s_instance.getBaseContext().startActivity(intent);
			Log.d(TAG,"---------------------------------------------------ExitGame!");
		}
	}
	   
    /**
     * Builds JSON by string concatenation. Every value becomes a quoted string through toString
     * and null becomes "", so {hasSDCard=true} yields {"hasSDCard":"true"}. The last comma is cut
     * before the closing brace.
     */
    public static String hashMapToJson(HashMap<String,Object> map)
    {      
        String string = "{";
        char split = '"';       
        for (Iterator<Map.Entry<String,Object>> it = map.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry<String,Object> e = it.next();
            string += split + e.getKey() + split;
            string += ":";
            string += split + (e.getValue()==null?"":e.getValue().toString())+ split;
            string += ",";
        }
        string = string.substring(0, string.lastIndexOf(","));
        string += "}";

        return string;
    }    
	
	/**
	 * Only one callback is kept: a new dialog replaces the previous Runnable, and it stays stored
	 * after it runs.
	 */
	private static Runnable _dialogCallbackHdl = null;
	public static void ShowGameTipDialog(PhraseEnum title, PhraseEnum btn_name, Runnable callback)
	{
		String json_str = "";
		_dialogCallbackHdl = callback;
		try {
			JSONObject json = new JSONObject();
			json.put("title", getPhrase(title));
			json.put("btn_name", getPhrase(btn_name));
			json_str = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If JSON building fails, the empty string is still sent to the same Lua function.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(showDialogFuncId, json_str);
	}
	public static void ShowGameMsgTips(PhraseEnum msg){
		// The same Lua handle receives plain text here and JSON from ShowGameTipDialog.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(showDialogFuncId, getPhrase(msg));
	}	
	public static void ShowGameMsgTips(String msg){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(showDialogFuncId, msg);
	}
	/**
	 * params is ignored; the stored Runnable runs each time Lua calls this method.
	 */
	public static void luaDialogCallback(String params){
		if (_dialogCallbackHdl != null){
			_dialogCallbackHdl.run();
		}
	}
	public static void gameSettingCallback(String key, String value) throws JSONException{
		JSONObject obj= new JSONObject();
		// Sends a one-entry object; for example, key "music" with value "off" becomes
		// {"music":"off"}.
		obj.put(key, value);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(game_setting_callback, obj.toString());		
	}
	public static void setGameSettingCallback(int callback){
		game_setting_callback=callback;
	}	
	public static void setShowDialogCallback(int callback){
		showDialogFuncId=callback;
	}
}
