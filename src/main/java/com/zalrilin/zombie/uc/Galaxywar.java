/*
 * Hosts the game as an activity and bridges it to the UC game SDK in both directions. onCreate
 * builds a SdkEntrance around this activity, hands it and the activity to SdkInterfaceAndroidMgr,
 * and registers the receiver, so SDK events that arrive later reach the manager's init, login,
 * logout, exit and pay callbacks. The uc* methods carry calls outward: SdkEntrance invokes them,
 * five of them post their SDK call to the UI thread, and the two role-data submitters run on the
 * caller's thread. Exceptions from the outgoing SDK calls are printed and swallowed, and no
 * callback is raised here for them.
 */
package com.zalrilin.zombie.uc;

import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.zalrilin.galaxywar.GameActivityBase;
import com.zalrilin.galaxywar.SDKModelEntity;
import com.zalrilin.galaxywar.SdkEntranceBase;
import com.zalrilin.galaxywar.SdkInterfaceAndroidMgr;

import java.util.Date;

public class Galaxywar extends GameActivityBase {
    /**
     * Static, so it outlives this instance; each onCreate replaces it with an entrance bound to
     * the newest activity.
     */
    private static SdkEntranceBase sdkInstance;
    /**
     * The handlers are private and nothing in this class calls them, so they run only through the
     * SDK after registration in onCreate; the event number in each Subscribe annotation binds a
     * handler.
     */
    SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            // Reports status 0 here and 1 in the paired handler below.
            SdkInterfaceAndroidMgr.doInitCallback(0);
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            // The SDK's message is dropped, so only the status reaches the game.
            SdkInterfaceAndroidMgr.doInitCallback(1);
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            // The SDK hands over only sid, which goes into key; openid gets a blank string.
            String openId = "";
            // Milliseconds since the epoch from Date.getTime(), stored below as its decimal
            // string.
            long timestamp = new Date().getTime();
            SDKModelEntity.LoginResult loginResult = new SDKModelEntity.LoginResult();
            loginResult.statusCode = 0;
            loginResult.user_type = 3;
            loginResult.openid = openId;
            loginResult.key = sid;
            loginResult.timestamp = String.valueOf(timestamp);
            loginResult.des = "success";
            SdkInterfaceAndroidMgr.doLoginCallback(loginResult);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
            // Only statusCode and des are set; the other LoginResult fields keep that class's
            // defaults.
            SDKModelEntity.LoginResult loginResult = new SDKModelEntity.LoginResult();
            loginResult.statusCode = 1;
            loginResult.des = "fail";
            SdkInterfaceAndroidMgr.doLoginCallback(loginResult);
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            SdkInterfaceAndroidMgr.doLogoutCallback(0);
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            SdkInterfaceAndroidMgr.doLogoutCallback(1);
        }

        @Subscribe(event = 15)
        private void onExit(String msg) {
            // The activity is finished before the game is told, so the exit callback fires while
            // the activity is already finishing.
            Galaxywar.this.finish();
            SdkInterfaceAndroidMgr.doExitGameCallback(0);
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            // A null order produces no pay callback at all.
            if (orderInfo != null) {
                String orderId = orderInfo.getOrderId();
                float amount = orderInfo.getOrderAmount();
                int payWay = orderInfo.getPayWay();
                String summary = orderInfo.getPayWayName();
                // Prints to standard output without a trailing newline; these order values are not
                // passed on to the game.
                System.out.print(orderId + "," + amount + "," + payWay + "," + summary);
                SDKModelEntity.PayResult payResult = new SDKModelEntity.PayResult();
                payResult.statusCode = 0;
                payResult.category = 1;
                payResult.des = "paysuccess";
                // Only status, category and description reach the game; the order id and amount
                // stay in this handler.
                SdkInterfaceAndroidMgr.doPayCallback(payResult);
            }
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
        }
    };

    @Override
    protected String get_obb_file_path() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entrance keeps a reference to this activity, so calls from the game through the
        // manager land on the uc* methods below.
        sdkInstance = new SdkEntrance(this);
        SdkInterfaceAndroidMgr.setSdkInstance(sdkInstance);
        SdkInterfaceAndroidMgr.setMainActivity(this);
        // Paired with the unregister call in onDestroy, which runs before super.onDestroy().
        UCGameSdk.defaultSdk().registeSDKEventReceiver(this.receiver);
    }

    @Override
    protected void onDestroy() {
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(this.receiver);
        super.onDestroy();
    }

    public void ucSdkInit() {
        // Posts the work to the UI thread and returns at once; the outcome comes back only through
        // the receiver.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameParamInfo gpi = new GameParamInfo();
                // The ids come from the constants in UCSdkConfig.
                gpi.setCpId(UCSdkConfig.cpId);
                gpi.setGameId(UCSdkConfig.gameId);
                gpi.setServerId(UCSdkConfig.serverId);
                gpi.setEnablePayHistory(true);
                gpi.setEnableUserChange(false);
                gpi.setOrientation(UCOrientation.LANDSCAPE);
                SDKParams sdkParams = new SDKParams();
                sdkParams.put("gameParams", gpi);
                sdkParams.put("debugMode", UCSdkConfig.debugMode);
                try {
                    UCGameSdk.defaultSdk().initSdk(Galaxywar.this, sdkParams);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void ucSdkLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The second argument is null; success or failure comes back through the
                    // receiver's login handlers.
                    UCGameSdk.defaultSdk().login(Galaxywar.this, null);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void ucSdkExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Catches any Exception, unlike login and logout, which catch the two SDK
                    // exceptions by type.
                    UCGameSdk.defaultSdk().exit(Galaxywar.this, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * param is final because the Runnable reads it later on the UI thread, so its fields are read
     * when the task runs, not when ucSdkPay is called.
     */
    public void ucSdkPay(final SDKModelEntity.PayInputParam param) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long timestamp = new Date().getTime();
                // Joins server id, role id, product link id and the millisecond time with
                // underscores; for example server 3, role 1001, product 12 at 1500 ms gives
                // "3_1001_12_1500".
                String customInfo = String.format("%s_%s_%s_%s", param.serverID, param.roleID, param.productLinkId, timestamp);
                SDKParams sdkParams = new SDKParams();
                sdkParams.put("callbackInfo", customInfo);
                // Each value goes in as a string, including the numeric ids and the amount.
                sdkParams.put("serverId", String.valueOf(param.serverID));
                sdkParams.put("roleId", String.valueOf(param.roleID));
                sdkParams.put("roleName", String.valueOf(param.roleName));
                sdkParams.put("grade", String.valueOf(param.roleLevel));
                sdkParams.put("notifyUrl", "http://pay.example:8002/service/confirm/uc");
                sdkParams.put("amount", String.valueOf(param.payMoney));
                sdkParams.put("cpOrderId", "");
                sdkParams.put("accountId", "");
                sdkParams.put("signType", "MD5");
                sdkParams.put("sign", "");
                try {
                    UCGameSdk.defaultSdk().pay(Galaxywar.this, sdkParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void ucSdkSubmitData(SDKModelEntity.EnterGameParam param) {
        // Runs on the caller's thread, unlike the posted methods; both SDK exceptions are printed
        // and swallowed.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", String.valueOf(param.roleID));
        sdkParams.put("roleName", param.roleName);
        // roleLevel is widened to long and createRoleTime goes through Long.valueOf, so both reach
        // submitRoleData as Long, while ids go as strings.
        sdkParams.put("roleLevel", (long) param.roleLevel);
        sdkParams.put("roleCTime", Long.valueOf(param.createRoleTime));
        sdkParams.put("zoneId", String.valueOf(param.serverID));
        sdkParams.put("zoneName", param.serverName);
        try {
            UCGameSdk.defaultSdk().submitRoleData(this, sdkParams);
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as ucSdkSubmitData, except roleLevel comes from the level-up param; identity,
     * zone and creation time come from the saved enter-game param.
     */
    public void ucSdkSubmitLevelupData(SDKModelEntity.EnterGameParam egparam, SDKModelEntity.LevelupParam param) {
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", String.valueOf(egparam.roleID));
        sdkParams.put("roleName", egparam.roleName);
        sdkParams.put("roleLevel", (long) param.roleLevel);
        sdkParams.put("roleCTime", Long.valueOf(egparam.createRoleTime));
        sdkParams.put("zoneId", String.valueOf(egparam.serverID));
        sdkParams.put("zoneName", egparam.serverName);
        try {
            UCGameSdk.defaultSdk().submitRoleData(this, sdkParams);
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public void ucSdkLogout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The logout result arrives through the receiver's logout handlers.
                    UCGameSdk.defaultSdk().logout(Galaxywar.this, null);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
