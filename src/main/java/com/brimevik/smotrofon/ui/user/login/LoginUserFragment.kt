/*
 * Login screen. The two text fields feed LoginViewModel, which turns them into a form state and
 * runs the login into a result flow. The fragment collects both flows on the view lifecycle. The
 * form state enables the button and sets field errors. The result drives a spinner and a snackbar,
 * and on success it saves the returned user into the activity's private preferences and moves to
 * the profile. A menu item opens registration, and a registration flag in the back stack entry's
 * saved state also leads to the profile.
 */
package com.brimevik.smotrofon.ui.user.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.databinding.FragmentUserLoginBinding
import com.brimevik.smotrofon.ui.user.registration.RegistrationUserFragment.Companion.REGISTRATION_SUCCESSFUL
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.visible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginUserFragment : Hilt_LoginUserFragment() {

    lateinit var binding: FragmentUserLoginBinding
    /**
     * Scoped to this fragment, so the typed username and password survive view recreation and are
     * put back into the fields in onViewCreated.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserLoginBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration stores the new user's key itself and reports here, so the login is done as
        // well.
        val savedStateHandle = findNavController().currentBackStackEntry!!.savedStateHandle
        // The flag is read from this back stack entry's SavedStateHandle; only true navigates, and
        // false is ignored.
        savedStateHandle.getLiveData<Boolean>(REGISTRATION_SUCCESSFUL).observe(viewLifecycleOwner) { success ->
            if (success) findNavController().navigate(R.id.action_login_to_profile)
        }
        // Tied to viewLifecycleOwner, so the menu is removed with the view and not added a second
        // time when the view is recreated.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.login_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves other items to other menu providers or the activity.
                if (menuItem.itemId != R.id.registration) return false
                findNavController().navigate(R.id.action_login_to_registration)
                return true
            }
        }, viewLifecycleOwner)
        // The fields are filled before subscribeUI attaches its afterTextChanged handlers, so
        // these setText calls happen while no handler is attached.
        binding.username.setText(loginViewModel.loginFormState.value.username)
        binding.password.setText(loginViewModel.loginFormState.value.password)
        subscribeUI()
        loginFormStateCollect()
        loginCollect()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.login_title)
    }

    private fun subscribeUI() {
        binding.apply {
            // Every edit sends both current values, because the ViewModel rebuilds the whole form
            // state from them.
            username.afterTextChanged {
                loginViewModel.loginDataChanged(username.text.toString(), password.text.toString())
            }
            password.afterTextChanged {
                loginViewModel.loginDataChanged(username.text.toString(), password.text.toString())
            }
            // The keyboard's Done action logs in only while the button is enabled, that is while
            // the form is valid; returning false keeps the default Done handling.
            password.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && login.isEnabled) loginViewModel.login()
                false
            }
            login.setOnClickListener {
                loginViewModel.login()
            }
        }
    }

    /**
     * Runs in the view's lifecycleScope, so it stops with the view; the StateFlow applies its
     * current state right away.
     */
    private fun loginFormStateCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.loginFormState.collect { loginFormState ->
                binding.apply {
                    login.isEnabled = loginFormState.isDataValid
                    // The errors are string resource ids, and null clears a field's error.
                    username.error = loginFormState.usernameError?.let { getString(it) }
                    password.error = loginFormState.passwordError?.let { getString(it) }
                }
            }
        }
    }

    private fun loginCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Statuses other than LOADING, SUCCESS and ERROR also hide the spinner.
            loginViewModel.loginResult.collect { loginResult ->
                when (loginResult.status) {
                    Result.Status.LOADING -> visible(binding.loading, true)
                    Result.Status.SUCCESS -> {
                        visible(binding.loading, false)
                        // A SUCCESS whose result is not true means the username or password was
                        // refused.
                        if (loginResult.data?.result == true) {
                            showMessage(activity?.getString(R.string.login_success))
                            saveUserData(loginResult.data)
                            findNavController().navigate(R.id.action_login_to_profile)
                        } else {
                            showMessage(activity?.getString(R.string.login_failed))
                        }
                        // The reset to the ready result matters because the StateFlow replays its
                        // current value to a new collector. Without it, a recreated view would
                        // show the snackbar again and navigate again.
                        loginViewModel.clearLoginResult()
                    }
                    Result.Status.ERROR -> {
                        visible(binding.loading, false)
                        showMessage(activity?.getString(R.string.login_failed))
                        // Cleared for the same reason, so a recreated view does not repeat the
                        // failure message.
                        loginViewModel.clearLoginResult()
                    }
                    else -> visible(binding.loading, false)
                }
            }
        }
    }

    /**
     * Stores the logged-in user in the activity's private preferences, where ProfileFragment reads
     * "key" and "user_id". Nothing is written when there is no activity or the user is null.
     */
    private fun saveUserData(user: UserLogin?) {
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        with(sharedPref?.edit()) {
            if (this != null && user != null) {
                putString("key", user.key)
                putInt("user_id", user.user_id)
                putString("username", user.username)
                putString("firstname", user.firstname)
                putString("lastname", user.lastname)
                putString("email", user.email)
                putString("user_icon", user.user_icon)
                putString("user_full_name", user.user_full_name)
                putString("about", user.about)
                putString("interests", user.interests)
                putString("youtube", user.youtube)
                putInt("messages_in", user.messages_in)
                // apply() updates the in-memory preferences at once, so the profile screen opened
                // right after already reads these values.
                apply()
            }
        }
    }

    fun showMessage(msg: String?) {
        msg?.let {
            // A null message, for example when there is no activity, shows nothing; the empty OK!
            // action only dismisses the snackbar.
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
        }
    }
}
