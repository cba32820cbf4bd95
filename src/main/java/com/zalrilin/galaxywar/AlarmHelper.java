/*
 * Schedules and cancels local notifications through AlarmManager. Each call packs title, message
 * and ID into a broadcast Intent with a fixed action, wraps it in a PendingIntent whose request
 * code is the notification ID, and registers an RTC_WAKEUP alarm. The context is held statically,
 * so init must run before any other call, and cancelNotify also needs that context to be a
 * GameActivityBase.
 */
package com.zalrilin.galaxywar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmHelper
{
	private static Context ctx = null; 
	
	/**
	 * Receivers listen for this action, and cancelNotify rebuilds the same action so that its
	 * PendingIntent matches the scheduled one.
	 */
	private static final String BROADCAST_ACTION = "com.zalrilin.galaxywar.SHOW_NOTIFICATION"; 
	
	public static void init(Context ctx){
		AlarmHelper.ctx = ctx;
	}
	
	/**
	 * 发送本地通知
	 * @param title
	 * @param msg
	 * @param timestamp
	 *  触发通知的时间戳（ms）
	 * @param notifyID
	 */
	public static void sendNotify(String title, String msg, String timestamp, int notifyID){
		
		Log.d("debug", "启动定时器：ID=" + notifyID + "; title=" + title + "; msg=" + msg + "; timestamp=" + timestamp);
		
		Intent intent = new Intent(BROADCAST_ACTION);  
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        intent.putExtra("id", notifyID);
  
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per ID and overwrites its extras, so
        // scheduling ID 5 twice leaves only the newer title and message.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, notifyID, intent,   
                        PendingIntent.FLAG_UPDATE_CURRENT);  
  
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);  
        // timestamp is epoch milliseconds written as a decimal string; non-numeric text throws
        // NumberFormatException before any alarm is registered.
        am.set(AlarmManager.RTC_WAKEUP, Long.parseLong(timestamp), pi);  
	}
	
	/**
	 * 定时重复发送通知
	 * @param title
	 * @param msg
	 * @param triggerAtMillis
	 * 		首次触发通知时间戳 （ms）
	 * @param intervalMillis
	 * 		重复间隔 （ms）
	 * @param notifyID
	 */
	public static void sendRepeatNotify( String title, String msg, String triggerAtMillis, String intervalMillis, int notifyID)
	{
		Intent intent = new Intent(BROADCAST_ACTION);  
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        intent.putExtra("id", notifyID);
  
        PendingIntent pi = PendingIntent.getBroadcast(ctx, notifyID, intent,   
                        PendingIntent.FLAG_UPDATE_CURRENT);  
  
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);  
        am.setRepeating(AlarmManager.RTC_WAKEUP, Long.parseLong(triggerAtMillis), Long.parseLong(intervalMillis), pi);
	}
	
	/**
	 *  每天定时发送通知
	 * @param title
	 * @param msg
	 * @param triggerTime 
	 * 		首次触发通知时间戳 （ms） 
	 */
	public static void sendNotifyDaily(String title, String msg, String triggerTime, int notifyID)
	{
		// INTERVAL_DAY is 86,400,000 ms, turned into a string to match sendRepeatNotify's
		// parameter.
		long value = AlarmManager.INTERVAL_DAY;
		String intervalMillis = String.valueOf(value);
		AlarmHelper.sendRepeatNotify(title, msg, triggerTime, intervalMillis, notifyID);
	}
	
	public static void cancelNotify( final int notifyID)
	{
		GameActivityBase inst = (GameActivityBase)AlarmHelper.ctx;
		inst.runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				Intent intent = new Intent(BROADCAST_ACTION);  		
		        // Extras are ignored when intents are matched, so action plus notifyID finds the
		        // scheduled intent; FLAG_CANCEL_CURRENT drops it before am.cancel clears the
		        // alarm.
		        PendingIntent pi = PendingIntent.getBroadcast(AlarmHelper.ctx, notifyID, intent, PendingIntent.FLAG_CANCEL_CURRENT);    
		        AlarmManager am = (AlarmManager) AlarmHelper.ctx.getSystemService(Context.ALARM_SERVICE);
		        am.cancel(pi);
			}
		});

	}
	
	
	
}
