// Stand-in for the Binance Pay SDK (not served): the parameters of a merchant (C2B) payment.
package com.binance.android.binancepay.api;

public final class BinancePayParam {
    public final String merchantId;
    public final String prepayId;
    public final String timestamp;
    public final String nonceStr;
    public final String certSn;
    public final String sign;

    public BinancePayParam(String merchantId, String prepayId, String timestamp, String nonceStr,
            String certSn, String sign) {
        this.merchantId = merchantId;
        this.prepayId = prepayId;
        this.timestamp = timestamp;
        this.nonceStr = nonceStr;
        this.certSn = certSn;
        this.sign = sign;
    }
}
