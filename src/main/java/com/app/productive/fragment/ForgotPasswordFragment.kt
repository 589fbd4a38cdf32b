/*
 * Lets the user request a password-reset email. The back icon and the send button both go to
 * onClick. A send tap runs validateData, which checks the email field before send() calls Firebase
 * Auth's sendPasswordResetEmail. A progress indicator stays up until the request completes, and
 * the outcome is shown in a snackbar. With no connection, a no-internet dialog appears and no
 * request is made.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentForgotPasswordBinding
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class ForgotPasswordFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * The field is read and trimmed again here rather than passed in, so it matches the value
     * validateData just checked. hideProgress runs in the complete listener, so the indicator is
     * dismissed on both success and failure.
     */
    private fun send() {
        if (Utils.isInternetAvailable(requireContext())) {
            showProgress()
            Firebase.auth.sendPasswordResetEmail("${binding.editTextForgotEmail.text}".trim())
                .addOnCompleteListener { task ->
                    hideProgress()
                    if (task.isSuccessful)
                        binding.root.showSnakbar(getString(R.string.password_reset_email_sent_successfully))
                    else {
                        Log.e("res", "firebase error ${task.exception}")
                        binding.root.showSnakbar(task.exception?.message!!)
                    }
                }
        } else Utils.dialogNoInternet(requireContext())
    }

    private fun validateData() {
        // Trimming first means whitespace-only input such as "   " counts as empty. Clearing the
        // field then removes that leftover whitespace.
        if ("${binding.editTextForgotEmail.text}".trim().isEmpty()) {
            binding.editTextForgotEmail.text?.clear()
            binding.editTextForgotEmail.showSnakbar(getString(R.string.enter_email))
        } else if (!Patterns.EMAIL_ADDRESS.matcher("${binding.editTextForgotEmail.text}".trim()).matches()) {
            // Reached only for non-blank text that fails Patterns.EMAIL_ADDRESS, e.g. "user@".
            binding.editTextForgotEmail.showSnakbar(getString(R.string.enter_valid_email))
        } else
            send()
    }

    private fun setListener() {
        binding.imageViewBackForgot.setOnClickListener(this)
        binding.buttonForgotSend.setOnClickListener(this)
    }

    /**
     * Views are told apart by id. A null view or any other id matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackForgot -> requireActivity().onBackPressed()
            R.id.buttonForgotSend -> validateData()
        }
    }
}
