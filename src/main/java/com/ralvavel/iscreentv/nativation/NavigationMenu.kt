/*
 * Implements a side navigation rail for a TV screen that is driven by D-pad keys, with one image
 * button and one text label per menu entry. lastSelectedMenu holds one of six fixed keys, and the
 * rest of the code works from it. openNav() reveals the labels one after another and moves focus
 * to the selected button. closeNav() hides the labels and repaints every icon so that only the
 * selected entry looks selected. While the labels are visible, the focus listeners swap icons,
 * recolour labels and zoom buttons. The key listeners switch fragments and close the rail through
 * the two callbacks. Both callbacks must be set before any key press or openNav() call, because
 * they are lateinit and are read without checks.
 */
package com.ralvavel.iscreentv.nativation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.callback.FragmentChangeListener
import com.ralvavel.iscreentv.callback.NavigationStateListener
import com.ralvavel.iscreentv.databinding.FragmentNavMenuBinding

/**
 * Hosts the rail as a Fragment, and all view access goes through binding. Because of that, every
 * method other than the setters needs onCreateView to have run first.
 */
class NavigationMenu : Fragment() {
    private var musicAllowedToGainFocus: Boolean = false
    private lateinit var binding: FragmentNavMenuBinding
    private var moviesAllowedToGainFocus: Boolean = false
    private var podcastsAllowedToGainFocus: Boolean = false
    private var newsAllowedToGainFocus: Boolean = false
    private var settingsAllowedToGainFocus: Boolean = false
    private var switchUserAllowedToGainFocus: Boolean = false
    /**
     * These six strings are the keys passed to FragmentChangeListener.switchFragment and
     * onStateChanged. The same keys are compared in openNav, highlightMenuSelection and
     * unHighlightMenuSelections, so a renamed key must still match in all of them.
     */
    private val homes = "Home"
    private val shows = "Shows"
    private val news = "News"
    private val music = "Music"
    private val podcasts = "Podcasts"
    private val settings = "Settings"

    /**
     * Starts as homes, so the first openNav focuses homeIB. It is changed only by a selection key,
     * showHomeSelected or setSelectedMenu, and moving focus alone never changes it.
     */
    private var lastSelectedMenu = homes

    /**
     * Must be set through setFragmentChangeListener before the first selection key or
     * showHomeSelected call. Otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentChangeListener: FragmentChangeListener
    /**
     * This is the delay in milliseconds before the next label appears. It is 0 for the first label
     * of a reveal, each reveal step raises it to 100, and hiding resets it to 0.
     */
    private var menuTextAnimationDelay: Int = 0
    /**
     * Holds only the most recently created reveal step. Each step overwrites it before posting
     * itself, so it always refers to the step that is still pending.
     */
    private var menuNameReveal: Runnable? = null
    private var showsAllowedToGainFocus: Boolean = true
    /**
     * Must be set through setNavigationStateListener before openNav or any DPAD_RIGHT press,
     * because both call it unconditionally.
     */
    private lateinit var navigationStateListener: NavigationStateListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Creates the binding here, and every listener and helper below reads it. Replacing it on
        // a new view recreation is what rebinds the rail.
        binding = FragmentNavMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives homeIB its selected icon at startup, matching the initial lastSelectedMenu of
        // homes.
        setMenuIconFocusView(R.drawable.ic_shows_selected, binding.homeIB, true)
        podcastsListeners()
        homeListeners()
        movieListeners()
        musicListeners()
        settingsListeners()
        newsListeners()
    }

    /**
     * Gives outside callers the same effect as pressing a selection key on homeIB: it records
     * homes, switches the fragment, then closes the rail.
     */
    fun showHomeSelected() {
        lastSelectedMenu = homes
        fragmentChangeListener.switchFragment(homes)
        closeNav()
    }

    private fun homeListeners() {
        binding.homeIB.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only reacts while the labels are showing. When the rail is closed, focus moving
                // through the buttons keeps the icons that closeNav painted and does not zoom.
                if (isNavigationOpen()) {
                    setFocusedView(binding.homeIB, R.drawable.ic_shows_selected)
                    // homeIB is paired with the label moviesTV, and openNav and
                    // unHighlightMenuSelections use the same pairing.
                    setMenuNameFocusView(binding.moviesTV, true)
                    focusIn(binding.homeIB, 0)
                }
            } else {
                if (isNavigationOpen()) {
                    setOutOfFocusedView(binding.homeIB, R.drawable.ic_shows_unselected)
                    setMenuNameFocusView(binding.moviesTV, false)
                    focusOut(binding.homeIB, 0)
                }
            }
        }
        // The listener always returns false, so the framework still handles every key after it
        // runs. For example, DPAD_UP and DPAD_DOWN still move focus normally.
        binding.homeIB.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Makes sure homeIB stays focusable when the user presses up from it.
                    if (binding.homeIB.isFocusable == false) {
                        binding.homeIB.isFocusable = true
                    }
                    switchUserAllowedToGainFocus = true
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    lastSelectedMenu = homes
                    fragmentChangeListener.switchFragment(homes)
                    closeNav()
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Closes without changing the selection. The listener receives false and the
                    // previous lastSelectedMenu, so the host can return to the content already
                    // shown.
                    closeNav()
                    navigationStateListener.onStateChanged(false, lastSelectedMenu)
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    lastSelectedMenu = homes
                    fragmentChangeListener.switchFragment(homes)
                    closeNav()
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun movieListeners() {
        binding.movieIB.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (isNavigationOpen()) {
                    setFocusedView(binding.movieIB, R.drawable.ic_movie_selected)
                    // movieIB is paired with the label showsTV and the key shows.
                    setMenuNameFocusView(binding.showsTV, true)
                    focusIn(binding.movieIB, 0)
                }
            } else {
                if (isNavigationOpen()) {
                    setOutOfFocusedView(binding.movieIB, R.drawable.ic_movie_unselected)
                    setMenuNameFocusView(binding.showsTV, false)
                    focusOut(binding.movieIB, 0)
                }
            }
        }
        binding.movieIB.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (binding.movieIB.isFocusable == false) {
                        binding.movieIB.isFocusable = true
                    }
                    switchUserAllowedToGainFocus = true
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    lastSelectedMenu = shows
                    fragmentChangeListener.switchFragment(shows)
                    closeNav()
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    closeNav()
                    navigationStateListener.onStateChanged(false, lastSelectedMenu)
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    lastSelectedMenu = shows
                    fragmentChangeListener.switchFragment(shows)
                    closeNav()
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun podcastsListeners() {
        binding.podcastsIB.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (isNavigationOpen()) {
                    setFocusedView(binding.podcastsIB, R.drawable.ic_series_selected)
                    setMenuNameFocusView(binding.podcastsTV, true)
                    focusIn(binding.podcastsIB, 0)
                }
            } else {
                if (isNavigationOpen()) {
                    setOutOfFocusedView(binding.podcastsIB, R.drawable.ic_series_unselected)
                    setMenuNameFocusView(binding.podcastsTV, false)
                    focusOut(binding.podcastsIB, 0)
                }
            }
            (view.parent as ViewGroup).apply {
                requestLayout()
                postInvalidate()
            }
        }

        // This button, like musicIB, settingsIB and newsIB, handles only DPAD_RIGHT, DPAD_CENTER
        // and ENTER. Any other key falls through to the framework unchanged.
        binding.podcastsIB.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    closeNav()
                    navigationStateListener.onStateChanged(false, lastSelectedMenu)
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    lastSelectedMenu = podcasts
                    fragmentChangeListener.switchFragment(podcasts)
                    closeNav()
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    lastSelectedMenu = podcasts
                    fragmentChangeListener.switchFragment(podcasts)
                    closeNav()
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun musicListeners() {
        binding.musicIB.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (isNavigationOpen()) {
                    setFocusedView(binding.musicIB, R.drawable.ic_full_favourite_selected)
                    setMenuNameFocusView(binding.musicTV, true)
                    focusIn(binding.musicIB, 0)
                }
            } else {
                if (isNavigationOpen()) {
                    setOutOfFocusedView(binding.musicIB, R.drawable.ic_full_favourite_unselected)
                    setMenuNameFocusView(binding.musicTV, false)
                    focusOut(binding.musicIB, 0)
                }
            }
            (view.parent as ViewGroup).apply {
                requestLayout()
                postInvalidate()
            }
        }

        binding.musicIB.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    closeNav()
                    navigationStateListener.onStateChanged(false, lastSelectedMenu)
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    lastSelectedMenu = music
                    fragmentChangeListener.switchFragment(music)
                    closeNav()
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    lastSelectedMenu = music
                    fragmentChangeListener.switchFragment(music)
                    closeNav()
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun settingsListeners() {
        binding.settingsIB.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (isNavigationOpen()) {
                    setFocusedView(binding.settingsIB, R.drawable.ic_settings_selected)
                    setMenuNameFocusView(binding.settingsTV, true)
                    focusIn(binding.settingsIB, 0)
                }
            } else {
                if (isNavigationOpen()) {
                    setOutOfFocusedView(binding.settingsIB, R.drawable.ic_settings_unselected)
                    setMenuNameFocusView(binding.settingsTV, false)
                    focusOut(binding.settingsIB, 0)
                }
            }
        }

        binding.settingsIB.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    closeNav()
                    navigationStateListener.onStateChanged(false, lastSelectedMenu)
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    lastSelectedMenu = settings
                    fragmentChangeListener.switchFragment(settings)
                    closeNav()
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    lastSelectedMenu = settings
                    fragmentChangeListener.switchFragment(settings)
                    closeNav()
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun newsListeners() {
        binding.newsIB.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (isNavigationOpen()) {
                    setFocusedView(binding.newsIB, R.drawable.ic_search_selected)
                    setMenuNameFocusView(binding.newsTV, true)
                    focusIn(binding.newsIB, 0)
                }
            } else {
                if (isNavigationOpen()) {
                    setOutOfFocusedView(binding.newsIB, R.drawable.ic_search_unselected)
                    setMenuNameFocusView(binding.newsTV, false)
                    focusOut(binding.newsIB, 0)
                }
            }
        }

        binding.newsIB.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    closeNav()
                    navigationStateListener.onStateChanged(false, lastSelectedMenu)
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    lastSelectedMenu = news
                    fragmentChangeListener.switchFragment(news)
                    closeNav()
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    lastSelectedMenu = news
                    fragmentChangeListener.switchFragment(news)
                    closeNav()
                }
            }
            return@setOnKeyListener false
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets the given icon without touching the label. Callers choose the unselected drawable
     * themselves.
     */
    private fun setOutOfFocusedView(view: ImageButton, resource: Int) {
        setMenuIconFocusView(resource, view, false)
    }

    private fun setFocusedView(view: ImageButton, resource: Int) {
        setMenuIconFocusView(resource, view, true)
    }

    /**
     * Animates from an explicit 1.2 down to 1.0 on both axes, using the animator's default
     * duration. If the view is partway through a zoom in, it first jumps to 1.2.
     */
    fun focusOut(v: View, position: Int) {
        val viewScaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1.2f, 1.0f)
        val viewScaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1.2f, 1.0f)

        val setScaleDown = AnimatorSet()
        setScaleDown.play(viewScaleDownX).with(viewScaleDownY)
        setScaleDown.start()
    }

    /**
     * This is the mirror of focusOut, going from 1.0 to 1.2. Both scales run together in one
     * AnimatorSet so the button grows evenly.
     */
    fun focusIn(v: View, position: Int) {
        val viewScaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.2f)
        val viewScaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.2f)


        val setScaleUp = AnimatorSet()
        setScaleUp.play(viewScaleUpX).with(viewScaleUpY)
        setScaleUp.start()
    }

    /**
     * Only swaps the drawable. Whether a button looks selected depends entirely on which drawable
     * the caller passes.
     */
    private fun setMenuIconFocusView(
        resource: Int,
        view: ImageButton,
        inFocus: Boolean
    ) {
        view.setImageResource(resource)
    }

    /**
     * requireContext() throws if the fragment is detached, so this must only run while it is
     * attached.
     */
    private fun setMenuNameFocusView(view: TextView, inFocus: Boolean) {
        if (inFocus) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_theme_primary))
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.navigation_menu_focus_out_color
                )
            )
        }
    }

    /**
     * The order of steps matters. Labels are queued for reveal, the host is told the rail is open,
     * then focus moves to the last selected button.
     */
    fun openNav() {
        enableNavMenuViews(View.VISIBLE)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.openNavCL.layoutParams = params
        navigationStateListener.onStateChanged(true, lastSelectedMenu)
        // If the labels were hidden by closeNav, the first label only becomes visible once the
        // posted reveal runs. At the moment of requestFocus, isNavigationOpen() is still false, so
        // the focus listener skips its work. That is why each branch colours the label directly.
        when (lastSelectedMenu) {
            shows -> {
                // The shows key focuses movieIB and colours showsTV, which follows the same
                // pairing as the focus listener.
                binding.movieIB.requestFocus()
                showsAllowedToGainFocus = true
                setMenuNameFocusView(binding.showsTV, true)
            }
            homes -> {
                binding.homeIB.requestFocus()
                moviesAllowedToGainFocus = true
                setMenuNameFocusView(binding.moviesTV, true)
            }
            podcasts -> {
                binding.podcastsIB.requestFocus()
                podcastsAllowedToGainFocus = true
                setMenuNameFocusView(binding.podcastsTV, true)
            }
            music -> {
                binding.musicIB.requestFocus()
                musicAllowedToGainFocus = true
                setMenuNameFocusView(binding.musicTV, true)
            }
            news -> {
                binding.newsIB.requestFocus()
                newsAllowedToGainFocus = true
                setMenuNameFocusView(binding.newsTV, true)
            }
            settings -> {
                binding.settingsIB.requestFocus()
                settingsAllowedToGainFocus = true
                setMenuNameFocusView(binding.settingsTV, true)
            }
        }
    }

    /**
     * Hiding the labels first makes isNavigationOpen() false. Any focus changes caused by the rail
     * collapsing then leave the icons painted below alone.
     */
    fun closeNav() {

        enableNavMenuViews(View.GONE)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.openNavCL.layoutParams = params
        // highlightMenuSelection and unHighlightMenuSelections touch disjoint buttons. Together
        // they leave exactly the lastSelectedMenu icon selected and all others unselected.
        highlightMenuSelection(lastSelectedMenu)
        unHighlightMenuSelections(lastSelectedMenu)
    }

    /**
     * Gives every entry except the selected one the unselected icon and the focus-out label
     * colour. The label of the selected entry keeps whatever colour it already has.
     */
    private fun unHighlightMenuSelections(lastSelectedMenu: String) {
        // Compares ignoring case. All callers pass one of the six keys, so this matches the exact
        // == checks in highlightMenuSelection.
        if (!lastSelectedMenu.equals(homes, true)) {
            setOutOfFocusedView(binding.homeIB, R.drawable.ic_shows_unselected)
            setMenuNameFocusView(binding.moviesTV, false)
        }
        if (!lastSelectedMenu.equals(shows, true)) {
            setOutOfFocusedView(binding.movieIB, R.drawable.ic_movie_unselected)
            setMenuNameFocusView(binding.showsTV, false)
        }
        if (!lastSelectedMenu.equals(podcasts, true)) {
            setOutOfFocusedView(binding.podcastsIB, R.drawable.ic_series_unselected)
            setMenuNameFocusView(binding.podcastsTV, false)
        }
        if (!lastSelectedMenu.equals(music, true)) {
            setOutOfFocusedView(binding.musicIB, R.drawable.ic_full_favourite_unselected)
            setMenuNameFocusView(binding.musicTV, false)
        }

        if (!lastSelectedMenu.equals(news, true)) {
            setOutOfFocusedView(binding.newsIB, R.drawable.ic_search_unselected)
            setMenuNameFocusView(binding.newsTV, false)
        }
        if (!lastSelectedMenu.equals(settings, true)) {
            setOutOfFocusedView(binding.settingsIB, R.drawable.ic_settings_unselected)
            setMenuNameFocusView(binding.settingsTV, false)
        }
    }

    /**
     * Sets only the selected icon of the matching entry and never changes a label colour. A string
     * outside the six keys changes nothing.
     */
    private fun highlightMenuSelection(lastSelectedMenu: String) {
        if (lastSelectedMenu == homes) {
            setFocusedView(binding.homeIB, R.drawable.ic_shows_selected)
        } else if (lastSelectedMenu == shows) {
            setFocusedView(binding.movieIB, R.drawable.ic_movie_selected)
        } else if (lastSelectedMenu == podcasts) {
            setFocusedView(binding.podcastsIB, R.drawable.ic_series_selected)
        } else if (lastSelectedMenu == music) {
            setFocusedView(binding.musicIB, R.drawable.ic_full_favourite_selected)
        } else if (lastSelectedMenu == news) {
            setFocusedView(binding.newsIB, R.drawable.ic_search_selected)
        } else if (lastSelectedMenu == settings) {
            setFocusedView(binding.settingsIB, R.drawable.ic_settings_selected)
        }
    }

    /**
     * Hiding is immediate, cancels a reveal still pending and resets the delay so the next open
     * starts without a wait. Any other value starts the staggered reveal from moviesTV.
     */
    private fun enableNavMenuViews(visibility: Int) {
        if (visibility == View.GONE) {
            menuNameReveal?.let { binding.root.removeCallbacks(it) }
            menuTextAnimationDelay = 0
            binding.moviesTV.visibility = visibility
            binding.showsTV.visibility = visibility
            binding.newsTV.visibility = visibility
            binding.musicTV.visibility = visibility
            binding.podcastsTV.visibility = visibility
            binding.settingsTV.visibility = visibility
        } else {
            // Starts the chain only from moviesTV. Each reveal step schedules the next label in
            // the fixed order moviesTV, showsTV, podcastsTV, musicTV, newsTV, settingsTV.
            animateMenuNamesEntry(binding.moviesTV, visibility, 1)
        }
    }

    // Reveals the menu names one after another; viewCode picks the next label in the chain.
    private fun animateMenuNamesEntry(view: View, visibility: Int, viewCode: Int) {
        // For example, after a close has reset the delay, moviesTV appears after 0 ms. showsTV
        // appears about 100 ms later, podcastsTV about 100 ms after that, and so on until
        // settingsTV appears roughly 500 ms after the first.
        menuNameReveal = Runnable {
            view.visibility = visibility
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_left_menu_name
                )
            )
            // Must be set before the recursive call below, because that call reads it as the delay
            // for the next label.
            menuTextAnimationDelay = 100
            // viewCode 6 matches no branch, so the chain ends after settingsTV.
            if (viewCode == 1) {
                animateMenuNamesEntry(binding.showsTV, visibility, viewCode + 1)
            } else if (viewCode == 2) {
                animateMenuNamesEntry(binding.podcastsTV, visibility, viewCode + 1)
            } else if (viewCode == 3) {
                animateMenuNamesEntry(binding.musicTV, visibility, viewCode + 1)
            } else if (viewCode == 4) {
                animateMenuNamesEntry(binding.newsTV, visibility, viewCode + 1)
            } else if (viewCode == 5) {
                animateMenuNamesEntry(binding.settingsTV, visibility, viewCode + 1)
            }
        }
        // Posts on the label's own view. The first step of a reveal uses the delay left by the
        // last hide, which is 0.
        view.postDelayed(menuNameReveal, menuTextAnimationDelay.toLong())
    }

    /**
     * Uses moviesTV as the open flag because it is the first label revealed and is hidden together
     * with the others. The rail therefore counts as open from the first reveal step until
     * closeNav.
     */
    private fun isNavigationOpen(): Boolean {
        return binding.moviesTV.visibility == View.VISIBLE
    }

    /**
     * Replaces any earlier callback. Only one FragmentChangeListener is held at a time.
     */
    fun setFragmentChangeListener(callback: FragmentChangeListener) {
        this.fragmentChangeListener = callback
    }

    fun setNavigationStateListener(callback: NavigationStateListener) {
        this.navigationStateListener = callback
    }

    /**
     * Only shows and homes are accepted. Any other name leaves lastSelectedMenu unchanged but
     * still repaints the icons from it. This method does not call switchFragment or close the
     * rail.
     */
    fun setSelectedMenu(navMenuName: String) {
        if (navMenuName == shows) {
            lastSelectedMenu = shows
        } else if (navMenuName == homes) {
            lastSelectedMenu = homes
        }
        highlightMenuSelection(lastSelectedMenu)
        unHighlightMenuSelections(lastSelectedMenu)
    }
}
