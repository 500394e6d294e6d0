package com.ralvavel.iscreentv.utils

import android.app.Activity
import android.app.AlertDialog
import com.ralvavel.iscreentv.databinding.CustomProgressDialogBinding

object CustomAlertDialog {

    // Builds the progress dialog; callers show and dismiss it around their loading states.
    fun showAlertDialog(activity: Activity): AlertDialog {
        val binding = CustomProgressDialogBinding.inflate(activity.layoutInflater)
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }
}
