/*
 * Exercises the Java helpers that Lua reaches after Galaxywar has been launched under Robolectric.
 * These cover clipboard, text measuring, a blocking HTTP request, device and storage queries, the
 * update installer and the dialog and setting callbacks. Results meant for Lua are read from
 * Cocos2dxLuaJavaBridge.calls. Each entry there is a function id, a space, then either the string
 * sent or "released".
 */
package com.zalrilin.galaxywar;

import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;
import com.zalrilin.galaxywar.wxapi.WXEntryActivity;
import com.zalrilin.zombie.uc.Galaxywar;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** The Java helpers that Lua calls, after the host launched the game. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Galaxywar> game;

    @Before
    public void launch() {
        // calls is static, so entries from a previous test would shift the indexes the assertions
        // read.
        calls.clear();
        game = Robolectric.buildActivity(Galaxywar.class).setup();
    }

    @After
    public void close() {
        game.destroy();
    }

    @Test
    public void copyToClipboardPutsTheText() {
        MyJavaHelper.CopyToClipboard("text");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textSizeAgreesWithItsPartsAndAMissingFontFallsBack() {
        // The size comes back as two strings, width then height, and must equal the separate width
        // and height helpers.
        ArrayList<String> size = MyJavaHelper.getTextSize("Galaxy", "Arial", 24, 0);
        assertEquals(String.valueOf(MyJavaHelper.getTextSizeWidth("Galaxy", "Arial", 24, 0)), size.get(0));
        assertEquals(String.valueOf(MyJavaHelper.getTextSizeHeight("Galaxy", "Arial", 24, 0)), size.get(1));
        assertTrue(MyJavaHelper.getTextSizeWidth("Galaxy war", "Arial", 24, 0) > Integer.parseInt(size.get(0)));
        // A font file that does not exist gives the same size as Arial with the last argument at
        // 1, so measuring falls back rather than failing.
        assertEquals(size, MyJavaHelper.getTextSize("Galaxy", "missing.ttf", 24, 1));
    }

    @Test
    public void httpSyncRequestSendsTheParamsAndReturnsTheBody() throws Exception {
        // Port 0 lets the system pick a free port. The handler echoes the method, the raw query
        // and the body, joined by spaces.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("name", "a b&c");
            // GET form-encodes the params into the query, so a space becomes "+" and "&" becomes
            // "%26". The empty body leaves a trailing space.
            assertEquals("GET name=a+b%26c ", MyJavaHelper.HttpSyncRequest(url, params, false));
            // POST moves the params into the body, and getRawQuery then gives null, which the echo
            // prints as "null".
            assertEquals("POST null name=a+b%26c", MyJavaHelper.HttpSyncRequest(url, params, true));
        } finally {
            server.stop(0);
        }
        // Nothing listens on port 1, so the request fails; the helper returns an empty string
        // instead of throwing.
        assertEquals("", MyJavaHelper.HttpSyncRequest("http://127.0.0.1:1/", new Hashtable<String, String>(), false));
    }

    @Test
    public void deviceInfoNamesTheNetworkType() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev-1");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The info is product|device id|network|OS release.
        String prefix = Build.PRODUCT + "|dev-1|";
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(prefix + "WIFI|" + Build.VERSION.RELEASE, NativeInterFace.get_device_info());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // A mobile connection is named by its subtype, here LTE, rather than MOBILE.
        assertEquals(prefix + "LTE|" + Build.VERSION.RELEASE, NativeInterFace.get_device_info());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the network field is empty, leaving two bars side by side.
        assertEquals(prefix + "|" + Build.VERSION.RELEASE, NativeInterFace.get_device_info());
    }

    @Test
    public void sdCardPathGoesToLuaAndTheFunctionIsReleased() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NativeInterFace.getSdCardPath(21);
        // substring(3) drops "21 ", which works only because the id has two digits.
        JSONObject data = new JSONObject(calls.get(0).substring(3));
        assertEquals("true", data.getString("hasSDCard"));
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), data.getString("basePath"));
        // After the answer, the helper releases the Lua function, recorded as a second entry.
        assertEquals("21 released", calls.get(1));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        NativeInterFace.getSdCardPath(22);
        // Without a mounted card the JSON carries only hasSDCard "false" and no basePath.
        assertEquals(List.of("22 {\"hasSDCard\":\"false\"}", "22 released"), calls.subList(2, 4));
    }

    @Test
    public void availableBlockIsOneWhenTheSdCardOrTheSystemHasTheSpace() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Arguments are total, free and available blocks. With Robolectric's 4096-byte blocks, 10
        // available blocks give 10 × 4096 / 1024 = 40 and 5 give 20, so the readings are in
        // kilobytes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 5, 5);
        assertEquals(40, NativeInterFace.readSDCard());
        assertEquals(20, NativeInterFace.readSystem());
        // With the card mounted, 40 needed against 40 on the card gives 1.
        assertEquals(1, NativeInterFace.checkAvailableBlock(40));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With the card removed, only the system's 20 counts: 20 needed passes and 21 gives 0, so
        // the test is at-least rather than strictly-more.
        assertEquals(1, NativeInterFace.checkAvailableBlock(20));
        assertEquals(0, NativeInterFace.checkAvailableBlock(21));
    }

    @Test
    public void updateStartsTheInstallerOnlyForAnExistingFile() throws Exception {
        // createTempFile makes a real file, so the existence check passes and the installer intent
        // is started for it.
        File apk = File.createTempFile("update", ".apk");
        NativeInterFace.updateAppVersion(apk.getPath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Uri.parse("file://" + apk), intent.getData());
        apk.delete();
        // Once the file is deleted, no activity is started.
        NativeInterFace.updateAppVersion(apk.getPath());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void obbFilePathIsTheGamesEmptyPath() {
        assertEquals("", NativeInterFace.get_obb_file_path());
    }

    @Test
    public void gameTipsGoToTheRegisteredDialogFunctionAndItsCallbackRuns() throws Exception {
        // Registers Lua function 31 for both the tip dialog and the message tips.
        NativeInterFace.setShowDialogCallback(31);
        boolean[] ran = {false};
        NativeInterFace.ShowGameTipDialog(NativeInterFace.PhraseEnum.LoginTimeOut, NativeInterFace.PhraseEnum.BtnOK,
                () -> ran[0] = true);
        NativeInterFace.ShowGameMsgTips(NativeInterFace.PhraseEnum.PayFail);
        // The dialog goes to Lua as JSON with title and btn_name; the plain tip goes as the bare
        // phrase text.
        JSONObject dialog = new JSONObject(calls.get(0).substring(3));
        assertEquals(NativeInterFace.getPhrase(NativeInterFace.PhraseEnum.LoginTimeOut), dialog.getString("title"));
        assertEquals(NativeInterFace.getPhrase(NativeInterFace.PhraseEnum.BtnOK), dialog.getString("btn_name"));
        assertEquals("31 " + NativeInterFace.getPhrase(NativeInterFace.PhraseEnum.PayFail), calls.get(1));
        // Lua's answer runs the Runnable that ShowGameTipDialog was given.
        NativeInterFace.luaDialogCallback("");
        assertTrue(ran[0]);
    }

    @Test
    public void gameSettingGoesToTheRegisteredFunction() throws Exception {
        NativeInterFace.setGameSettingCallback(41);
        NativeInterFace.gameSettingCallback("music", "off");
        // A setting reaches Lua as a one-key JSON object holding the name and the value.
        assertEquals(List.of("41 {\"music\":\"off\"}"), calls);
    }

    @Test
    public void weChatEntryOpens() throws Exception {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().getWindow() != null);
        // The WeChat entry activity must be exported in the manifest.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
    }
}
