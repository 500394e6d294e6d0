/*
 * Hosts a new SeeMoreFragment in the R.id.container view of its inflated layout, adding it with
 * one fragment transaction each time onCreate runs.
 */
package com.ralvavel.iscreentv.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.databinding.ActivitySeemoreBinding
import com.ralvavel.iscreentv.fragment.seemore.SeeMoreFragment

class SeeMoreActivity : FragmentActivity() {
    private lateinit var binding: ActivitySeemoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeemoreBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The content view must be set first so that R.id.container exists when the transaction
        // commits.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                SeeMoreFragment.newInstance()
            )
            .commit()


    }
}
