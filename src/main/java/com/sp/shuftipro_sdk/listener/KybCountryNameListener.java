/*
 * Callback interface whose single method hands an implementer a KybCountryLable value.
 */
package com.sp.shuftipro_sdk.listener;

import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable;

public interface KybCountryNameListener {

    void onCountrySelected(KybCountryLable country);
}
