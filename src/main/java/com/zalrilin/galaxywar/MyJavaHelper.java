/*
 * Helpers the native side calls for clipboard copying, text measurement and blocking HTTP
 * requests. The three measuring methods share newPaint, which builds a Paint from font name, size
 * and the low four bits of the alignment; width comes from measureText and height from the font
 * metrics. HttpSyncRequest turns a Hashtable into a URL-encoded query, which it appends to the URL
 * for GET or writes as the body for POST. It returns the response text, or whatever was read
 * before an error. s_instance must be set before CopyToClipboard or a .ttf font lookup.
 */
package com.zalrilin.galaxywar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.ClipboardManager;
import android.util.FloatMath;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.cocos2dx.lib.Cocos2dxTypefaces;

public class MyJavaHelper {
    
    public static GameActivityBase s_instance;
    public static void CopyToClipboard(final String txt)
    {
    	// Clipboard access is posted to the UI thread, so the copy happens after this method
    	// returns.
    	s_instance.runOnUiThread(new Runnable() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				ClipboardManager clipboard = (ClipboardManager)GameActivityBase.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(txt);
			}
		});
    }
    public static ArrayList<String> getTextSize(String pText, String pFontName, int pFontSize, int pAlignment){
    	ArrayList<String> result = new ArrayList<String>();
    	// Only the low four bits select horizontal alignment; for example, 0x32 & 0x000F = 2,
    	// which newPaint maps to RIGHT.
    	int horizontalAlignment = pAlignment & 0x000F;
    	Paint paint = newPaint(pFontName, pFontSize, horizontalAlignment);
    	// Width is rounded up to whole pixels, so 40.2 becomes 41.
    	int textWidth = (int)FloatMath.ceil(paint.measureText(pText, 0, pText.length()));
    	Log.e("MyJavaHelper", "textWidth: " + textWidth);
    	Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    	// top is negative (above the baseline) and bottom is positive, so bottom - top is the full
    	// line height; for example, 4 - (-15) = 19.
    	int textHeight = (int)Math.ceil(fm.bottom - fm.top);
    	Log.e("MyJavaHelper", "textHeight: " + textHeight);

    	result.add(String.valueOf(textWidth));
    	result.add(String.valueOf(textHeight));
    	
    	return result;
    }
    
    public static int getTextSizeWidth(String pText, String pFontName, int pFontSize, int pAlignment){

    	int horizontalAlignment = pAlignment & 0x000F;
    	Paint paint = newPaint(pFontName, pFontSize, horizontalAlignment);
    	int textWidth = (int)FloatMath.ceil(paint.measureText(pText, 0, pText.length()));

    	return textWidth;
    }
    
    public static int getTextSizeHeight(String pText, String pFontName, int pFontSize, int pAlignment){
    	int horizontalAlignment = pAlignment & 0x000F;
    	Paint paint = newPaint(pFontName, pFontSize, horizontalAlignment);
    	Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    	int textHeight = (int)Math.ceil(fm.bottom - fm.top);
    	return textHeight;
    }
	
	private static Paint newPaint(String pFontName, int pFontSize, int pHorizontalAlignment){
    	Paint paint = new Paint();
    	paint.setColor(0xffffffff);
    	paint.setTextSize(pFontSize);
		paint.setAntiAlias(true);

    	// Only names ending in .ttf are loaded as font files; any other name, or a load failure,
    	// falls back to the system typeface.
    	if (pFontName.endsWith(".ttf")) {
    		try {
    			Typeface typeFace = Cocos2dxTypefaces.get(MyJavaHelper.s_instance, pFontName);
    			paint.setTypeface(typeFace);
    		} catch (Exception e) {
    			Log.e("Cocos2dxBitmap", "error to create ttf type face: " + pFontName);
                    
                        // The file can't be found,let's use the system font instead.
    			paint.setTypeface(Typeface.create("DroidSansFallback.ttf", Typeface.NORMAL));
    		}
    	} else {
    		paint.setTypeface(Typeface.create("DroidSansFallback.ttf", Typeface.NORMAL));
    	}
    	switch (pHorizontalAlignment){
	        case 1:
	        	paint.setTextAlign(Paint.Align.CENTER);
	        	break;
	        case 2:
	        	paint.setTextAlign(Paint.Align.RIGHT);
	        	break;
	        default:
	        	paint.setTextAlign(Paint.Align.LEFT);
        }    	
    	
    	return paint;
    }
	
    private static StringBuilder convertToHttpReqParamStr(Hashtable<String, String> data)
    		 throws UnsupportedEncodingException
    {
    	StringBuilder param = new StringBuilder();
		// Only values are URL-encoded and keys are added as given; Hashtable gives no fixed key
		// order. For example, {a: "x y"} yields "a=x+y".
		Enumeration<String> keys = data.keys();
		int index = 0;
		while (keys.hasMoreElements()) 
		{
			String key = keys.nextElement();
			if (index != 0) param.append("&");			
			String value = data.get(key); 			
			param.append(key).append("=").append(URLEncoder.encode(value, "utf-8"));
			++index;
		}	
		
		return param;
    }
	
    public static String HttpSyncRequest(String str_url, Hashtable<String, String> data, boolean isPost)
	{
		StringBuilder sb = new StringBuilder();
		HttpURLConnection conn = null;
		InputStreamReader reader = null;
		try 
		{
			if (isPost == false)				// GET请求需要连接 get参数
			{
				StringBuilder paramStr = convertToHttpReqParamStr(data);
				// For GET, the URL plus "?" is put in front of the parameters, giving for example
				// "base?a=1&b=2".
				paramStr.insert(0, new StringBuilder(str_url).append("?"));
 
				str_url = paramStr.toString();
			}
			
			URL url = new URL(str_url);
			Log.e("request url:", str_url);
		    conn = (HttpURLConnection) url.openConnection();
		    if (isPost)
		    {
		    	conn.setDoInput(true); 
		    	conn.setDoOutput(true); 
				conn.setRequestMethod("POST"); 
				conn.setUseCaches(false);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); 
				conn.setRequestProperty("Charset", "utf-8"); 
				conn.connect();
				DataOutputStream dop = new DataOutputStream(conn.getOutputStream());
				StringBuilder param = convertToHttpReqParamStr(data);
				dop.writeBytes(param.toString());
				dop.flush();
				dop.close();
		    }
			reader = new InputStreamReader(conn.getInputStream());
			BufferedReader bufferReader = new BufferedReader(reader);
		    String line;
		    // readLine strips line endings, so a multi-line body comes back joined into one line.
		    while ((line = bufferReader.readLine()) != null) 
		    sb.append(line);
		} 
		catch (Exception e) 
		{
			// Failures are only logged; the caller gets an empty or partial string and cannot tell
			// it apart from a real response.
			Log.e("http error:",e.toString());
		}
		finally
		{
			try {
				if (reader != null) reader.close();
				conn.disconnect();
			} catch (Exception e) {
			}
		}

		return sb.toString();
	}
}
