package evtaNo;

/**
 * 监听渠道号的回调
 */
public interface ReferrerListener {

    /**
     * 获取到谷歌渠道回传的用户从登录上架app市场到安装app的来源渠道回传回调
     * @param installReferrer 渠道号
     */
    void onReferrerReceived(String installReferrer);
}
