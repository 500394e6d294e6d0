/*
 * Pairs the TV with an account through Firebase Realtime Database. A random six-letter uppercase
 * code is written under the android_tv_connect node, shown once the write succeeds, and then
 * watched. When token data appears at that code, the tokens and login flag are saved to
 * PreferenceUtil and SampleActivity opens. The listener and the code are kept in fields so
 * onDestroy can detach that same listener from that same child.
 */
package com.ralvavel.iscreentv.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ralvavel.iscreentv.databinding.ActivityLoginBinding
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.openNewActivity
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.pojo.DeviceIdPost
import com.ralvavel.iscreentv.pojo.TokenPojo
import com.ralvavel.iscreentv.utils.PreferenceUtil
import com.ralvavel.iscreentv.utils.RandomLetter
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

class LoginActivity: FragmentActivity() {
    lateinit var binding: ActivityLoginBinding
    private val firebaseDatabase by inject<FirebaseDatabase>()
    private var androidTvConnection: DatabaseReference? =null
    private var codeListener: ValueEventListener? = null
    /**
     * Generated once per activity instance. The write, the listener and the cleanup in onDestroy
     * all use this value, so it must not change after onCreate.
     */
    var letterCode: String = RandomLetter.randomString(6).uppercase(Locale.getDefault())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        androidTvConnection = firebaseDatabase.getReference("android_tv_connect")
        postDeviceIdToFirebase(letterCode)
    }

    private fun postDeviceIdToFirebase(code: String) {
        // The listener is attached only after this write succeeds, so a code is never shown or
        // observed unless it was stored. On failure the spinner is hidden and only a toast
        // appears.
        androidTvConnection!!.child(code).setValue(
                DeviceIdPost("a")
        ).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                binding.codeProgressbar.gone()
                binding.textCode.text = code
                observeFirebaseCode(code)
            } else {
                binding.codeProgressbar.gone()
                showErrorToast("Something Went Wrong")
            }
        }
    }



    // Waits for tokens to be written under the shown code, then stores them and logs in
    private fun observeFirebaseCode(code: String) {
        val reference = androidTvConnection?.child(code)

        // The returned listener is kept so onDestroy can detach it if the activity closes before a
        // token arrives.
        codeListener = reference?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapShot: DataSnapshot) {
                if (dataSnapShot.exists()){
                    val data = dataSnapShot.getValue(TokenPojo::class.java)
                    // A snapshot whose data field is null leaves the listener attached, so login
                    // waits for a later change that fills it in.
                    if(data!!.data!=null){
                        // Detached before saving and navigating, so further changes to this code
                        // cannot start a second login.
                        reference?.removeEventListener(this)
                        PreferenceUtil.isLogin = true
                        PreferenceUtil.apiToken = data.data?.api_token
                        PreferenceUtil.refreshToken = data.data?.api_refresh_token
                        openNewActivity(SampleActivity::class.java)
                        finish()
                    }
                }

            }
            override fun onCancelled(databaseError: DatabaseError) {
                Timber.d("error: $databaseError")
            }
        })
    }

    override fun onDestroy() {
        codeListener?.let { androidTvConnection?.child(letterCode)?.removeEventListener(it) }
        super.onDestroy()
    }
}
