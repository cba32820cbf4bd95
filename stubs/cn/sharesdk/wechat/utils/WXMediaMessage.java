// Stand-in for ShareSDK's WeChat message (WeChat is not here): no content is read from it.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
