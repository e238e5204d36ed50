/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.sp.shuftipro_sdk.views.fragment

object DialogStartCallback : () -> Unit {
    override fun invoke() {

    }
}
