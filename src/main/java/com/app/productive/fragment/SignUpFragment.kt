/*
 * Collects a username, email and password, checks them field by field, and registers the user with
 * Firebase Authentication. A click on the sign-up button runs validateData, which shows a snackbar
 * for the first failed check or else calls signUp. signUp takes one of two paths. If the current
 * Firebase user is anonymous, the email credential is linked to that user and the activity's
 * guestConvert follows; otherwise a new account is created and startApp follows. Both paths save
 * the entered username in AppPreference first, and the fragment casts its host to SignUpActivity.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.app.productive.R
import com.app.productive.activity.SignUpActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentSignupBinding
import com.app.productive.util.AppPreference
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SignUpFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and read by every listener and callback, so none of them may run
     * before the view exists.
     */
    lateinit var binding: FragmentSignupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
    }

    private fun signUp() {
        if (Utils.isInternetAvailable(requireContext())) {
            showProgress()
            // An anonymous user decides the path: linking keeps that guest user and attaches email
            // and password to it, instead of creating a separate account.
            if (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous!!) {

                // Guest account: link the email credentials to the anonymous user
                val credential = EmailAuthProvider.getCredential(
                    binding.editTextSignUpEmail.text.toString(),
                    binding.editTextSignUpPassword.text.toString()
                )

                Firebase.auth.currentUser!!.linkWithCredential(credential)
                    .addOnCompleteListener { task ->
                        if (!isAdded) return@addOnCompleteListener
                        // The isAdded check just above returns early once the fragment is
                        // detached, because requireContext and requireActivity would throw then.
                        // hideProgress runs on both outcomes, which clears the progress shown
                        // before the call.
                        hideProgress()
                        if (task.isSuccessful) {
                            // The username is kept under a fixed preference key before navigating,
                            // since only email and password go to Firebase.
                            AppPreference.getInstance(requireContext())!!.writeString(
                                "SharedPreference Temp UserName",
                                binding.editTextSignUpUserName.text.toString()
                            )
                            (requireActivity() as SignUpActivity).guestConvert()
                            binding.root.showSnakbar(getString(R.string.signup_successfully))
                        } else {
                            Log.e("res", "firebase error " + task.exception)
                            binding.root.showSnakbar(task.exception?.message!!)
                        }
                    }

            } else {
                // Email and password are trimmed here, so spaces around them are dropped from the
                // created account.
                Firebase.auth.createUserWithEmailAndPassword(
                    binding.editTextSignUpEmail.text.toString().trim(),
                    binding.editTextSignUpPassword.text.toString().trim()
                ).addOnCompleteListener { task ->
                    if (!isAdded) return@addOnCompleteListener
                    hideProgress()
                    if (task.isSuccessful) {
                        AppPreference.getInstance(requireContext())!!.writeString(
                            "SharedPreference Temp UserName",
                            binding.editTextSignUpUserName.text.toString()
                        )
                        (requireActivity() as SignUpActivity).startApp()
                        binding.root.showSnakbar(getString(R.string.signup_successfully))
                    } else {
                        Log.e("res", "firebase error " + task.exception)
                        binding.root.showSnakbar(task.exception?.message!!)
                    }
                }
            }
        } else {
            // Offline, no progress is shown and no Firebase call is made; only the no-internet
            // dialog appears.
            Utils.dialogNoInternet(requireContext())
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each click shows at most one
     * snackbar. Example: username "a" passes the blank check but fails 1 < 2, so the email is
     * never inspected. Fields holding only spaces are cleared before their message is shown.
     */
    private fun validateData() {
        binding.apply {
            if (editTextSignUpUserName.text.toString().trim().isEmpty()) {
                editTextSignUpUserName.text?.clear()
                editTextSignUpUserName.showSnakbar(getString(R.string.enter_username))
            } else if (editTextSignUpUserName.text.toString().length < 2) {
                editTextSignUpUserName.showSnakbar(getString(R.string.username_minimum_2_char_required))
            } else if (editTextSignUpEmail.text.toString().trim().isEmpty()) {
                editTextSignUpEmail.text?.clear()
                editTextSignUpEmail.showSnakbar(getString(R.string.enter_email))
            } else if (!Patterns.EMAIL_ADDRESS.matcher(editTextSignUpEmail.text.toString().trim()).matches()) {
                editTextSignUpEmail.showSnakbar(getString(R.string.enter_valid_email))
            } else if (editTextSignUpPassword.text.toString().trim().isEmpty()) {
                editTextSignUpPassword.text?.clear()
                editTextSignUpPassword.showSnakbar(getString(R.string.enter_password))
            } else if (editTextSignUpPassword.text.toString().length < 4) {
                editTextSignUpPassword.showSnakbar(getString(R.string.password_minimum_4_char_required))
            } else if (editTextSignUpConfirmPassword.text.toString().trim().isEmpty()) {
                editTextSignUpConfirmPassword.text?.clear()
                editTextSignUpConfirmPassword.showSnakbar(getString(R.string.enter_confirm_password))
            } else if (editTextSignUpPassword.text.toString() != editTextSignUpConfirmPassword.text.toString()) {
                editTextSignUpUserName.showSnakbar(getString(R.string.password_and_confirm_password_not_match))
            } else {
                signUp()
            }
        }
    }

    /**
     * "Yes" finishes the host activity without signing the anonymous user out; "No" only dismisses
     * the dialog.
     */
    private fun dialogResetSignUp() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.are_you_want_to_reset_signup_flow))
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->

                requireActivity().finish()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, which -> }
            .show()
    }

    private fun setListener() {
        binding.apply {
            imageViewBackSignUp.setOnClickListener(this@SignUpFragment)
            buttonSignUpSignUp.setOnClickListener(this@SignUpFragment)
            buttonSignUpGoogle.setOnClickListener(this@SignUpFragment)
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {

            // An anonymous user must confirm through dialogResetSignUp before leaving; any other
            // user goes straight back through onBackPressed.
            R.id.imageViewBackSignUp -> {
                if (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous!!) {
                    dialogResetSignUp()
                } else {
                    requireActivity().onBackPressed()
                }
            }

            R.id.buttonSignUpSignUp -> {
                validateData()
            }

            R.id.buttonSignUpGoogle -> {
                // For an anonymous user the Google sign-in call passes mGuestGoogleSignUp = true;
                // otherwise the default is used.
                if (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous!!) {
                    (requireActivity() as SignUpActivity).googleSignIn(mGuestGoogleSignUp = true)
                } else {
                    (requireActivity() as SignUpActivity).googleSignIn()
                }
            }

        }
    }

}
