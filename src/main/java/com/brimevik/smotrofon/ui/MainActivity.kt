/*
 * Builds the navigation at start. It inflates main_graph, switches its start destination to the
 * onboarding screen until the ONBOARDING_SHOWN flag is set, and ties the bottom navigation to the
 * controller, hiding it on onboarding. When the activity preferences hold a "key", it asks
 * MainViewModel for the current user's data. On each successful result it stores messages_in in
 * the same preferences and then calls clearCurrentUserResultData.
 */
package com.brimevik.smotrofon.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.ui.viewmodels.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The app's only activity: hosts every screen in the NavHostFragment of activity_main, the bottom
 * navigation between the top-level screens, and the bottom sheet the course and discipline forms
 * fill. Its own preferences (getPreferences) are the ones every fragment reads.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val sharedPref = getPreferences(Context.MODE_PRIVATE)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated and edited before setGraph because the controller goes to the
        // start destination as soon as the graph is set, so changing it afterwards would not
        // change the first screen.
        val graph = navController.navInflater.inflate(R.navigation.main_graph)
        // The onboarding is shown until it has been closed once (OnboardingFragment stores the flag).
        if (!sharedPref.getBoolean(ONBOARDING_SHOWN, false)) {
            graph.setStartDestination(R.id.onboardingScreen)
        }
        navController.setGraph(graph, null)

        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigation.setupWithNavController(navController)
        // Each item keeps its own icon colour (the default tint paints them all alike).
        bottomNavigation.itemIconTintList = null
        // NavController also calls a newly added listener for the current destination, so a first
        // launch that starts on onboarding has the bar hidden at once.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.isVisible = destination.id != R.id.onboardingScreen
        }

        // A logged-in user's data is loaded at start; its count of incoming messages is the
        // "messages_in" the channels screen shows.
        sharedPref.getString("key", null)?.let { key ->
            lifecycleScope.launch {
                // Collection runs only while the activity is at least STARTED and restarts each
                // time it gets there, so no result is handled while the activity is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.getCurrentUserResponseData.collect { result ->
                        if (result.status == Result.Status.SUCCESS) {
                            result.data?.let {
                                sharedPref.edit().putInt("messages_in", it.messages_in).apply()
                            }
                            viewModel.clearCurrentUserResultData()
                        }
                    }
                }
            }
            // Called on every onCreate that finds a key, so a recreated activity asks again; the
            // response is read by the collector above, not from this call.
            viewModel.getCurrentUserData(key)
        }
    }

    companion object {
        /**
         * The same key must be used wherever the flag is written, or onboarding becomes the start
         * screen on every launch.
         */
        const val ONBOARDING_SHOWN = "onboarding_shown"
    }
}
