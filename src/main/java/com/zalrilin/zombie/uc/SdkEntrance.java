/*
 * Maps the game's SDK entry points onto the uc* methods of the Galaxywar activity it is built
 * with. Init, login, pay, enter-game and exit each print a marker line and forward to the matching
 * call, while bind, logout and account center do nothing. onEnterGame keeps the latest enter-game
 * parameters, which playerLevelUp needs, so level-ups are only reported after a game has been
 * entered.
 */
package com.zalrilin.zombie.uc;

import com.zalrilin.galaxywar.SDKModelEntity;
import com.zalrilin.galaxywar.SdkEntranceBase;

public class SdkEntrance extends SdkEntranceBase {
    private Galaxywar activityInstance;
    /**
     * Stays null until onEnterGame; playerLevelUp skips reporting while it is null.
     */
    public SDKModelEntity.EnterGameParam enterGameParam = null;

    public SdkEntrance(Galaxywar activity) {
        this.activityInstance = activity;
    }

    @Override
    public void sdkInit(String param) {
        System.out.println("+++++++ sdkInit +++++++");
        this.activityInstance.ucSdkInit();
    }

    @Override
    public void sdkLogin(String param) {
        System.out.println("+++++++ sdkLogin +++++++");
        this.activityInstance.ucSdkLogin();
    }

    @Override
    public void sdkBingUser(String param) {
    }

    @Override
    public void sdkLogout(String param) {
    }

    @Override
    public void sdkOpenAccountCenter(String param) {
    }

    @Override
    public void sdkPay(SDKModelEntity.PayInputParam param) {
        System.out.println("+++++++ sdkPay +++++++");
        this.activityInstance.ucSdkPay(param);
    }

    @Override
    public void onEnterGame(SDKModelEntity.EnterGameParam param) {
        System.out.println("+++++++ onEnterGame +++++++");
        this.enterGameParam = param;
        this.activityInstance.ucSdkSubmitData(param);
    }

    @Override
    public void onExitGame(String param) {
        System.out.println("+++++++ onExitGame +++++++");
        this.activityInstance.ucSdkExit();
    }

    @Override
    public boolean isBindUser() {
        return false;
    }

    @Override
    public void playerLevelUp(SDKModelEntity.LevelupParam param) {
        if (this.enterGameParam != null) {
            this.activityInstance.ucSdkSubmitLevelupData(this.enterGameParam, param);
        }
    }

    @Override
    public int getExitGameModel() {
        return 1;
    }
}
