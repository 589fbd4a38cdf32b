/*
 * Email and password sign-in screen hosted by SignUpActivity. A tap on the login button runs
 * validateData, which checks the trimmed fields in order and stops at the first failure with a
 * snackbar. Only when every check passes does logIn check connectivity, show progress and call
 * Firebase Auth. On success the temporary user-name preference is cleared and the host's startApp
 * runs; on failure the Firebase error message is shown. The back, forgot-password and Google
 * buttons hand off to the host activity, which must be a SignUpActivity for those casts to
 * succeed.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.activity.SignUpActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentLoginBinding
import com.app.productive.util.AppPreference
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class LogInFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentLoginBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun logIn() {
        //try to logged in
        if (Utils.isInternetAvailable(requireContext())) {
            // logged in using firebase
            showProgress()
            // Reads the fields again, trimmed the same way validateData trimmed them.
            Firebase.auth.signInWithEmailAndPassword(
                binding.editTextLoginEmail.text.toString().trim(),
                binding.editTextLoginPassword.text.toString().trim()
            )
                .addOnCompleteListener {
                    // Progress is hidden before branching, so it closes on both success and
                    // failure.
                    hideProgress()
                    if (it.isSuccessful) {
                        AppPreference.getInstance(requireContext())!!
                            .writeString("SharedPreference Temp UserName", "")
                        (requireActivity() as SignUpActivity).startApp()
                        binding.root.showSnakbar(getString(R.string.login_successfully))
                    } else {
                        Log.e("res", "firebase error ${it.exception}")
                        binding.root.showSnakbar(it.exception?.message!!)
                    }
                }


        } else {
            Utils.dialogNoInternet(requireContext())
        }

    }

    private fun validateData() {
        val email = binding.editTextLoginEmail.text.toString().trim()
        val password = binding.editTextLoginPassword.text.toString().trim()
        // when stops at the first true branch, so each tap shows only one message; for example, an
        // empty email with an empty password reports only the email.
        when {
            email.isEmpty() -> {
                // Clearing removes whitespace-only input, so a field holding only spaces shows as
                // empty next to the message.
                binding.editTextLoginEmail.text?.clear()
                binding.editTextLoginEmail.showSnakbar(getString(R.string.enter_email))
            }

            // Like the empty check, this matches the trimmed text, so surrounding spaces do not
            // make an address invalid.
            !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches() -> binding.editTextLoginEmail.showSnakbar(getString(R.string.enter_valid_email))

            password.isEmpty() -> {
                binding.editTextLoginPassword.text?.clear()
                binding.editTextLoginPassword.showSnakbar(getString(R.string.enter_password))
            }
            // Text shorter than 4 characters is rejected here; longer text falls through to logIn.
            binding.editTextLoginPassword.text.toString().length < 4 -> binding.editTextLoginPassword.showSnakbar(
                getString(
                    R.string.password_minimum_4_char_required
                )
            )
            else -> logIn()
        }
    }



    /**
     * All four views share this fragment as their listener, and onClick dispatches on the view id.
     */
    private fun setListener() {
        binding.imageViewBackLogin.setOnClickListener(this)
        binding.textViewLoginForgotPassword.setOnClickListener(this)
        binding.buttonLoginLogin.setOnClickListener(this)
        binding.buttonLoginGoogle.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackLogin -> requireActivity().onBackPressed()
            R.id.textViewLoginForgotPassword ->
                (requireActivity() as SignUpActivity).addForgotPasswordFragment()
            R.id.buttonLoginLogin -> validateData()
            R.id.buttonLoginGoogle -> (requireActivity() as SignUpActivity).googleSignIn()
        }
    }
}
