/*
 * Shows an animated splash and then routes the user. With a network connection, after 3000 ms it
 * opens SampleActivity if PreferenceUtil.isLogin is set, or LoginActivity otherwise, and finishes
 * either way. Without a connection it only shows a toast and stays on the splash. The shared
 * Handler holds the pending callback so onDestroy can cancel it.
 */
package com.ralvavel.iscreentv.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.melralio.apimodule.NetworkHelper
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.databinding.ActivitySplashBinding
import com.ralvavel.iscreentv.extension.openNewActivity
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.koin.android.ext.android.inject

class SplashActivity: FragmentActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val networkHelper: NetworkHelper by inject()
    private val handler = Handler()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(R.raw.splash).into(binding.rockerzsLogo)
        if (networkHelper.isNetworkConnected()) {
            handler.postDelayed({

                // The login flag is read when the callback runs, not when it is posted.
                if(PreferenceUtil.isLogin){
                    openDashBoard()
                } else {
                    openLoginActivity()
                }
            }, 3000)
        } else{
            showErrorToast("No Internet Connection!!")
        }

    }

    private fun openDashBoard() {
        startActivity(Intent(this,SampleActivity::class.java))
        finish()
    }


    private fun openLoginActivity() {
        openNewActivity(LoginActivity::class.java)
        finish()

    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, so leaving within the 3000 ms
        // delay starts neither activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
