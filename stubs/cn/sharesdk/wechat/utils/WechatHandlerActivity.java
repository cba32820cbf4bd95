// Stand-in for ShareSDK's WeChat entry activity (WeChat is not here): a plain activity with the
// two message handlers, which nothing calls.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
