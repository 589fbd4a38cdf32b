/*
 * Shows the first sign-up screen and hands each of its four buttons to a method of the hosting
 * SignUpActivity: sign up, log in, Google sign-in or continue as guest. Only the skip button
 * depends on the auth state.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.SignUpActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentSignupMainBinding
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SignUpMainFragment : BaseFragment() {

    lateinit var binding: FragmentSignupMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

    }

    private fun initData() {
        // Checked once when the view is created. An anonymous user does not see the skip button,
        // so a guest is not offered guest login again, and visibility is not updated later.
        if (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous!!) {
            binding.buttonSkipMainSignUp.visibility = View.GONE
        }
        binding.buttonSignUpMainSignUp.setOnClickListener {
            (requireActivity() as SignUpActivity).addSignUpFragment()
        }
        binding.buttonSignUpMainLogin.setOnClickListener {
            (requireActivity() as SignUpActivity).addLoginFragment()
        }
        binding.buttonSignUpMainGoogle.setOnClickListener {
            (requireActivity() as SignUpActivity).googleSignIn()
        }
        binding.buttonSkipMainSignUp.setOnClickListener {
            (requireActivity() as SignUpActivity).guestUserLogin()
        }
    }

}
