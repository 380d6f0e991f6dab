/*
 * Login screen that gets an injected LoginViewModel, binds it to activity_login and reacts to its
 * LiveData. A valid email sets secondaryVisible, and the password's validity is written back to
 * passwordValid. A new profile opens the Kanban screen and finishes this one. URLs are opened with
 * a not-found snackbar as fallback, and errors show a snackbar. onCreate must inject before
 * touching viewModel, and onDestroy disposes it.
 */
package com.valvavan.restaurants.presentation.screens.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.di.AppComponentHolder
import app.extensions.isEmailValid
import app.extensions.isPasswordValid
import app.extensions.openUrl
import app.extensions.showErrorSnackBar
import app.ui.binding.FormBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import login.LoginViewModel

class LoginActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    /**
     * Lazy, so setContentView runs on the first read of binding, which is binding.lifecycleOwner
     * in onCreate.
     */
    private val binding: FormBinding by lazy {
        DataBindingUtil.setContentView<FormBinding>(this,
            R.layout.activity_login
        )
    }

    /**
     * Filled by the injection in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel

    private fun observeViewModel() {
        // Seeds the environment with the base URL resource before any observer is registered.
        viewModel.environment.value = resources.getString(R.string.url_base)
        viewModel.profile.observe(this, object : Observer<Profile> {
            override fun onChanged(profile: Profile) {
                startActivity(KanbanActivity.createIntent(this@LoginActivity, Intent.FLAG_ACTIVITY_NEW_TASK))
                // Finishing removes login from the back stack, so Back does not return here.
                finish()
            }
        })
        viewModel.email.observe(this, object : Observer<String> {
            override fun onChanged(email: String) {
                viewModel.secondaryVisible.value = isEmailValid(email)
            }
        })
        viewModel.password.observe(this, object : Observer<String> {
            override fun onChanged(pwd: String) {
                viewModel.passwordValid.value = isPasswordValid(pwd)
            }
        })
        viewModel.urlToOpen.observe(this, object : Observer<String?> {
            override fun onChanged(url: String?) {
                // A null url is ignored. The lambda runs only when openUrl cannot open the link.
                url?.run {
                    this@LoginActivity.openUrl(this) {
                        showErrorSnackBar(
                            getString(R.string.error_not_found), binding.root
                        )
                    }
                }
            }
        })
        viewModel.errorMessage.observe(this, object : Observer<String> {
            override fun onChanged(error: String) {
                showErrorSnackBar(
                    error, binding.root
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(AppComponentHolder) {
            // initialize comes first so that appComponent exists when inject fills viewModel.
            initialize()
            appComponent().inject(this@LoginActivity)
        }

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // attach runs before the observers are added, and it is paired with dispose in onDestroy.
        viewModel.attach()
        observeViewModel()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the activity is still being torn down.
        viewModel.dispose()
        super.onDestroy()
    }

}
