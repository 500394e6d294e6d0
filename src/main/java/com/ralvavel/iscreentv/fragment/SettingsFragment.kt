/*
 * Builds an Android TV settings screen that shows the stored user name and subscription status,
 * offers logout, and sends left D-pad presses to a navigation menu. The host must call
 * setNavigationMenuCallback before any key reaches these views, because each key listener reads
 * the lateinit callback, and reading it unset throws.
 */
package com.ralvavel.iscreentv.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvavel.iscreentv.callback.NavigationMenuCallback
import com.ralvavel.iscreentv.databinding.FragmentSettingsBinding
import com.ralvavel.iscreentv.extension.getSubscriptionInformation
import com.ralvavel.iscreentv.extension.logout
import com.ralvavel.iscreentv.utils.PreferenceUtil

class SettingsFragment : Fragment() {
    private lateinit var binding: FragmentSettingsBinding
    private lateinit var navigationMenuCallback: NavigationMenuCallback

    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using the generated binding class
        binding = FragmentSettingsBinding.inflate(inflater, container, false)


        binding.textLogout.setOnClickListener {
            requireActivity().logout()
        }

        // Status text is chosen once, when the view is created, and does not change while this
        // view lives.
        if(requireActivity().getSubscriptionInformation().subscribe) {
            binding.textSubscription.text = "Subscription Status: Subscribed"
        } else {
            binding.textSubscription.text = "Subscription Status: Free"
        }

        binding.textUser.text = PreferenceUtil.userName.toString()

        // The key action is not checked, so one press calls navMenuToggle(true) on both key down
        // and key up. Returning false leaves the key unconsumed, so default focus handling still
        // runs.
        binding.textUser.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                navigationMenuCallback.navMenuToggle(true)
            }
            false
        }
        binding.textSubscription.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                navigationMenuCallback.navMenuToggle(true)
            }
            false
        }
        binding.textLogout.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                navigationMenuCallback.navMenuToggle(true)
            }
            false
        }
        return binding.root
    }


}
