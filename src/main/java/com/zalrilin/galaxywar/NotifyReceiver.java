/*
 * Posts a status-bar notification when a broadcast arrives, but not while the app's task is on top
 * or when the user has turned notifications off. onReceive checks the foreground state first, then
 * the stored setting read through getStringForKey, and only then passes the intent's title, msg
 * and id extras to showNotification. The get and set helpers both open the same private
 * preferences file named by PREFS_NAME.
 */
package com.zalrilin.galaxywar;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import java.util.List;

public class NotifyReceiver extends BroadcastReceiver {
	private static final String PREFS_NAME = "Cocos2dxPrefsFile";
	@Override
	public void onReceive(Context ctx, Intent intent) {
		// While the app is in front nothing is posted, and the on/off setting is not even read.
		if(isAppForeground(ctx))
		{
			Log.i("info","===>>> the app is running, there is no notify to send");
		}
		else
		{
			if(!isNotifyOpened(ctx))
			{
				Log.i("info","===>>> the setting of notify is close!");
				return;
			}
			String title = intent.getStringExtra("title");
			String msg = intent.getStringExtra("msg");
			// A missing id extra gives 0, and posting again with an id already shown replaces that
			// notification instead of adding another.
			int notifyID = intent.getIntExtra("id", 0);
			showNotification(ctx, title, msg, notifyID);
		}
	}
	
	private void showNotification(Context context,String title,String msg,int notifyID) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.icon).setContentTitle(title).setContentText(msg);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        String packageName = context.getPackageName();
        Intent resultIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the back stack for the Intent (but not the Intent itself)
        try {
			// The parent stack comes from the activity class named by the package name plus
			// Galaxywar; if that class is absent, the error is only printed and the stack holds
			// just the launch intent.
			stackBuilder.addParentStack(Class.forName(packageName+".Galaxywar"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context,0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
  
        // Tapping the notification starts the built stack, and FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing request-code-0 intent rather than creating a new one.
        resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(notifyID, mBuilder.build());
	}
	
	/**
	 * Looks only at the single top task: returns false when its top activity belongs to another
	 * package, and true when the package matches or when no task is reported.
	 */
	public boolean isAppForeground(Context mContext){
		ActivityManager am=(ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks=am.getRunningTasks(1);
		if(!tasks.isEmpty()){
			ComponentName topActivity=tasks.get(0).topActivity;
			if(!topActivity.getPackageName().equals(mContext.getPackageName())){
				return false;
			}
		}
		return true;
	}
	
	//通知完之后，存值，
	private void checkNotifyOver(Context ctx, int notify_id)
	{
		switch (notify_id) {
		case 1001:
			setStringForKey(ctx, "two_days_notify", "two_days_notify");
			break;
		case 1002:
			setStringForKey(ctx, "seven_days_notify", "seven_days_notify");
			break;
		case 1003:
			setStringForKey(ctx, "two_days_unlogin", "two_days_unlogin");
			break;
		default:
			break;
		}
	}
	
	public void setStringForKey(Context ctx,String key,String str)
	{
		SharedPreferences settings;
		settings=ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=settings.edit();
		editor.putString(key,str);
		editor.commit();
	}
	
	/**
	 * Returns an empty string when the key was never stored, so callers need no null check.
	 */
	public String getStringForKey(Context ctx,String key)
	{
		SharedPreferences settings;
		settings=ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}
	
	//判断通知是开启，还是关闭
	public boolean isNotifyOpened(Context ctx)
	{
		String result = getStringForKey(ctx, "is_notify_opended");
		// Only the exact text true, or no stored value at all, counts as enabled; any other text,
		// such as false, stops the notification.
		if(result.equals("true") || result.equals(""))
		{
			return true;
		}
		return false;
	}
	
}
