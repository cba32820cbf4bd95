// Stand-in for ShareSDK (sharing is an outside service that is not here): preparing it does
// nothing.
package cn.sharesdk;

public class ShareSDKUtils {
    public static void prepare() {
    }
}
