// Stand-in for the Binance Pay SDK (not served): the outcome listener of a payment.
package com.binance.android.binancepay.api;

public interface BinancePayListener {
    /** The payment succeeded. */
    void A();

    void onCancel();
}
