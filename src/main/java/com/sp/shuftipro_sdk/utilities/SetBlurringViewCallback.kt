/*
 * Callback that posts a ViewGroupTask to the view group's queue, with code 0 for true and 1 for
 * false. The companion helpers blur the group at radius 20 or remove that blur.
 */
package com.sp.shuftipro_sdk.utilities

import android.view.ViewGroup

class SetBlurringViewCallback(private val viewGroup: ViewGroup) : (Boolean?) -> Unit {

   override fun invoke(shouldAttachView: Boolean?) {
       // A null value or a group not yet measured does nothing, and the call is not retried later.
       if (shouldAttachView != null && viewGroup.width > 0 && viewGroup.height > 0) {
           if (shouldAttachView) {
               // post defers the task until the view's message queue runs it.
               viewGroup.post(ViewGroupTask(0, viewGroup))
           } else {
               viewGroup.post(ViewGroupTask(1, viewGroup))
           }
       }
   }


    companion object {
        fun blurAndAttach(viewGroup: ViewGroup) {
            val context = viewGroup.context
            SPUtils.blurViewGroup(viewGroup, context, 20f)
        }

        fun removeBlur(viewGroup: ViewGroup) {
            SPUtils.removeBlurViewGroup(viewGroup)
        }
    }
}
