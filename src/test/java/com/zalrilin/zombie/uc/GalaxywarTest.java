/*
 * Drives the UC channel the way Lua would, through SdkInterfaceAndroidMgr, after launching
 * Galaxywar. The tests then check both what the SDK received and what reached Lua's functions. SDK
 * events are played with deliver(event, args), which runs the matching subscribed methods of the
 * activity's receiver. The SDK object is one shared instance, so its recorded payParams and
 * roleData outlive a test unless reset.
 */
package com.zalrilin.zombie.uc;

import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import com.zalrilin.galaxywar.SDKModelEntity;
import com.zalrilin.galaxywar.SdkInterfaceAndroidMgr;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** The start and the UC channel's SDK requests, from Lua's calls to what reaches its functions. */
@RunWith(RobolectricTestRunner.class)
public class GalaxywarTest {
    // Lua function ids.
    private static final int INIT = 1, LOGIN = 2, LOGOUT = 3, PAY = 4, EXIT = 5;
    /**
     * The JSON is lenient, with unquoted keys and single-quoted strings, which org.json accepts.
     */
    private static final String PAY_JSON = "{serverID:3,serverName:'s3',roleID:1001,roleSPI:0,roleLevel:12,"
            + "productName:'gems',payMoney:6,productLinkId:'p6',privateParam:'',gameCenterUrl:'',roleName:'hero',"
            + "curGoldNum:0,buyType:1,productId:6,buyGoldNum:60,extra_rebate:0.5,exchange:10}";
    private static final String ENTER_JSON = "{enterType:1,openId:'',userType:3,roleID:1001,roleName:'hero',"
            + "roleLevel:12,serverID:3,serverName:'s3',loginData:'',createRoleTime:'1700000000'}";

    private ActivityController<Galaxywar> controller;
    private final UCGameSdk sdk = UCGameSdk.defaultSdk();

    @Before
    public void launch() {
        calls.clear();
        controller = Robolectric.buildActivity(Galaxywar.class).setup();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /** Lua inits the SDK and logs in; what Lua received so far is cleared. */
    private void initAndLogin() {
        SdkInterfaceAndroidMgr.sdkInit("", INIT);
        SdkInterfaceAndroidMgr.sdkLogin("", LOGIN);
        calls.clear();
    }

    private static JSONObject json(String call) throws Exception {
        // Drops the function id and the space and keeps the JSON text.
        return new JSONObject(call.substring(call.indexOf(' ') + 1));
    }

    @Test
    public void startHoldsTheWakeLockWhileResumedAndAnswersInit() {
        // The latest wake lock is the one acquired during launch; it is held after resume and
        // released on pause.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        SdkInterfaceAndroidMgr.sdkInit("", INIT);
        assertEquals(List.of(INIT + " 0"), calls);
        controller.pause();
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void aRecreatedGameAnswersEachEventOnce() {
        // After recreate, init still answers once, so the destroyed activity's receiver no longer
        // hears SDK events.
        controller.recreate();
        SdkInterfaceAndroidMgr.sdkInit("", INIT);
        assertEquals(List.of(INIT + " 0"), calls);
    }

    @Test
    public void initFailureSendsOne() {
        SdkInterfaceAndroidMgr.sdkInit("", INIT);
        // Event 2 is an init failure, answered with code 1 after the earlier success code 0.
        sdk.deliver(2, "failed");
        assertEquals(List.of(INIT + " 0", INIT + " 1"), calls);
    }

    @Test
    public void loginSendsTheSessionAndFailureOnlyStatusAndDes() throws Exception {
        SdkInterfaceAndroidMgr.sdkInit("", INIT);
        SdkInterfaceAndroidMgr.sdkLogin("", LOGIN);
        JSONObject result = json(calls.get(1));
        assertTrue(calls.get(1).startsWith(LOGIN + " "));
        assertEquals(0, result.getInt("statusCode"));
        assertEquals(3, result.getInt("user_type"));
        assertEquals("", result.getString("openid"));
        assertEquals(sdk.sid, result.getString("key"));
        // The timestamp is the current time in milliseconds, allowed within a minute.
        assertTrue(Math.abs(System.currentTimeMillis() - result.getLong("timestamp")) < 60000);
        assertEquals("success", result.getString("des"));

        // Event 5 is handled as a login failure.
        sdk.deliver(5, "failed");
        result = json(calls.get(2));
        assertEquals(1, result.getInt("statusCode"));
        assertEquals("fail", result.getString("des"));
        // A failed login carries only statusCode and des, with none of the session fields.
        assertFalse(result.has("openid") || result.has("key") || result.has("timestamp"));
    }

    @Test
    public void payReachesTheSdkUnpaidAndOnlyAPaidOrderAnswersLua() throws Exception {
        initAndLogin();
        SdkInterfaceAndroidMgr.sdkPay(PAY_JSON, PAY);
        SDKParams order = sdk.payParams;
        // callbackInfo is serverID, roleID and productLinkId joined by underscores, then a number:
        // 3_1001_p6_ followed by digits.
        assertTrue(((String) order.get("callbackInfo")).matches("3_1001_p6_\\d+"));
        assertEquals("3", order.get("serverId"));
        assertEquals("1001", order.get("roleId"));
        assertEquals("hero", order.get("roleName"));
        assertEquals("12", order.get("grade"));
        // payMoney 6 reaches the SDK as the text "6.0".
        assertEquals("6.0", order.get("amount"));
        assertEquals("http://pay.example:8002/service/confirm/uc", order.get("notifyUrl"));
        // The order comes back unpaid (event 8), and that sends Lua nothing.
        assertEquals(List.of(), calls);

        // Event 7 with an order plays a paid one; only that answers Lua, with statusCode 0,
        // category 1 and "paysuccess".
        sdk.deliver(7, new OrderInfo("order-1", 6f));
        JSONObject result = json(calls.get(0));
        assertTrue(calls.get(0).startsWith(PAY + " "));
        assertEquals(0, result.getInt("statusCode"));
        assertEquals(1, result.getInt("category"));
        assertEquals("paysuccess", result.getString("des"));
    }

    @Test
    public void payJsonLackingALaterKeyStillFillsTheEarlierFields() {
        SDKModelEntity.PayInputParam param =
                SDKModelEntity.convertJsonStrToPayInputParam(PAY_JSON.replace(",exchange:10", ""));
        assertEquals(0.5, param.extra_rebate, 0);
        assertEquals("hero", param.roleName);
        // Fields read before the missing key keep their values, while the missing exchange stays
        // 0.
        assertEquals(0, param.exchange, 0);
    }

    @Test
    public void enterGameSubmitsTheRole() {
        initAndLogin();
        SdkInterfaceAndroidMgr.onEnterGame(ENTER_JSON);
        SDKParams role = sdk.roleData;
        assertEquals("1001", role.get("roleId"));
        assertEquals("hero", role.get("roleName"));
        assertEquals(12L, role.get("roleLevel"));
        // The string createRoleTime becomes the long 1700000000, and roleLevel 12 is also a long.
        assertEquals(1700000000L, role.get("roleCTime"));
        // zoneId is serverID as text.
        assertEquals("3", role.get("zoneId"));
        assertEquals("s3", role.get("zoneName"));
    }

    @Test
    public void levelUpResubmitsTheKeptRoleOnlyAfterEnterGame() {
        initAndLogin();
        // roleData is cleared so that any submit would show up; a level-up before enter-game
        // submits nothing.
        sdk.roleData = null;
        SdkInterfaceAndroidMgr.playerLevelUp("{roleLevel:13,roleLevelupTime:'1700000100'}");
        assertNull(sdk.roleData);

        SdkInterfaceAndroidMgr.onEnterGame(ENTER_JSON);
        SdkInterfaceAndroidMgr.playerLevelUp("{roleLevel:13,roleLevelupTime:'1700000100'}");
        assertEquals(13L, sdk.roleData.get("roleLevel"));
        assertEquals("1001", sdk.roleData.get("roleId"));
        // A level-up replaces only the level: the role id, zone and creation time kept from
        // enter-game are submitted again, not roleLevelupTime.
        assertEquals(1700000000L, sdk.roleData.get("roleCTime"));
        assertEquals("s3", sdk.roleData.get("zoneName"));
    }

    @Test
    public void exitFinishesTheGameAndACancelSendsNothing() {
        assertEquals(1, SdkInterfaceAndroidMgr.getExitGameModel());
        // Event 16, a cancelled exit, sends Lua nothing.
        sdk.deliver(16, "cancelled");
        assertEquals(List.of(), calls);
        // Exiting finishes the activity and answers 0.
        SdkInterfaceAndroidMgr.onExitGame("", EXIT);
        assertTrue(controller.get().isFinishing());
        assertEquals(List.of(EXIT + " 0"), calls);
    }

    @Test
    public void logoutAnswersZeroWhenLoggedInAndOneWhenNot() {
        initAndLogin();
        // Lua's own logout, bind-user and account-center requests do nothing in this channel.
        SdkInterfaceAndroidMgr.sdkLogout("", LOGOUT);
        SdkInterfaceAndroidMgr.sdkBingUser("");
        SdkInterfaceAndroidMgr.sdkOpenAccountCenter("");
        assertFalse(SdkInterfaceAndroidMgr.isBindUser());
        assertEquals(List.of(), calls);

        // The first logout ends the session and answers 0; the second finds no session and answers
        // 1.
        controller.get().ucSdkLogout();
        controller.get().ucSdkLogout();
        assertEquals(List.of(LOGOUT + " 0", LOGOUT + " 1"), calls);
    }
}
