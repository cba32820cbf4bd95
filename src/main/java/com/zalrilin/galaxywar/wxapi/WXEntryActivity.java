/*
 * Gives the share library's WeChat callback activity a concrete subclass whose two WeChat message
 * hooks ignore the message.
 */
package com.zalrilin.galaxywar.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {

    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {

    }
}
