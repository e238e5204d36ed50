package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

/**
 * The request's additional instructions; the SDK reads none of them.
 */
class AdditionalInstruction
