package com.sp.shuftipro_sdk.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * The tag is fixed to BaseActivity; the activity's class name in each message tells subclasses
 * apart.
 */
private val TAG = BaseActivity::class.java.simpleName

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPUtils.printLog(TAG, "${javaClass.simpleName}: onCreate")
    }

    override fun onDestroy() {
        SPUtils.printLog(TAG, "${javaClass.simpleName}: onDestroy")
        super.onDestroy()
    }
}
