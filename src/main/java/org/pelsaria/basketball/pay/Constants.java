package org.pelsaria.basketball.pay;

/**
 * @description 支付参数
 */
public class Constants {
    //商户信息
    public static final String API_KEY="YOUR_API_KEY";
    //微信开放平台审核通过的应用APPID
    public static final String APP_ID="YOUR_APP_ID";
    //微信支付分配的商户号
    public static final String MCH_ID="YOUR_MCH_ID";
}
