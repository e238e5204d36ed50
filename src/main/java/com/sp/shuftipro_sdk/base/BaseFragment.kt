/*
 * Base fragment that logs onCreateView, onViewCreated, onDestroyView and onDestroy through
 * SPUtils, prefixing each message with the screen name so one fragment's lifecycle can be followed
 * in the log.
 */
package com.sp.shuftipro_sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG= BaseFragment::class.java.simpleName

abstract class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SPUtils.printLog(TAG, "${getScreenName()}: onViewCreated")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        SPUtils.printLog(TAG, "${getScreenName()}: onCreateView")

        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onDestroy() {
        SPUtils.printLog(TAG, "${getScreenName()}: onDestroy")
        super.onDestroy()

    }

    override fun onDestroyView() {
        SPUtils.printLog(TAG, "${getScreenName()}: onDestroyView")

        super.onDestroyView()
    }
    /**
     * Defaults to the runtime subclass's simple name, so screens stay distinguishable although TAG
     * is always the base class name; override it to log a different label.
     */
    open fun getScreenName():String = javaClass.simpleName
}
