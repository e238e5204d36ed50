// Stand-in for the Binance Pay SDK (not served). A payment service can't be had here: like any billing
// stand-in it answers unpaid, so every payment ends with onCancel().
package com.binance.android.binancepay.api;

import android.content.Context;

public final class BinancePayFactory {
    private BinancePayFactory() {
    }

    public static BinancePay a(Context context) {
        return new BinancePay();
    }

    public static final class BinancePay {
        /** Merchant (C2B) payment. */
        public void c(BinancePayParam param, BinancePayListener listener) {
            listener.onCancel();
        }

        /** Person-to-person (C2C) payment of an order. */
        public void b(String orderId, String type, BinancePayListener listener) {
            listener.onCancel();
        }
    }
}
