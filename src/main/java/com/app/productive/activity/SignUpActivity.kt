package com.app.productive.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivitySignupBinding
import com.app.productive.fragment.ForgotPasswordFragment
import com.app.productive.fragment.LogInFragment
import com.app.productive.fragment.SignUpFragment
import com.app.productive.fragment.SignUpMainFragment
import com.app.productive.model.HabitInsert
import com.app.productive.model.TodoGroupInsert
import com.app.productive.model.TodoInsert
import com.app.productive.model.User
import com.app.productive.model.UserInsert
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.util.UUID

class SignUpActivity : BaseActivity() {
    lateinit var binding: ActivitySignupBinding
    lateinit var appViewModel: AppViewModel
    lateinit var appPreference: AppPreference
    /**
     * Set once in initData when the current Firebase user is anonymous; when true, the "Guest
     * Converted" extra is added to the next activity's intent.
     */
    var guestOn = false
    /**
     * Set by googleSignIn from its argument; it only changes how a failed link of an anonymous
     * account is reported.
     */
    var guestGoogleSignUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            AppViewModel::class.java)
        appPreference = AppPreference.getInstance(this)!!

        // Observers are registered before initData shows any fragment, so they exist before a
        // sign-in can start the load chain.
        setObserver()
        initData()

    }

    private fun setObserver(){
        appViewModel.habitReminderListData.observe(this, androidx.lifecycle.Observer {
            Log.i("res","observer signup habitReminderListData")
            Log.i("res","habitReminderListData ${it.size}")
            for (i in it) {
                // Converts each element by serialising it to JSON and reading it back as
                // HabitInsert, so fields with matching names carry over to the type the reminder
                // code takes.
                val insertData = Gson().fromJson(Gson().toJson(i), HabitInsert::class.java)
                ReminderUtils.remindUtils.setHabitReminder(this, insertData)
                ReminderUtils.remindUtils.setUpcomingHabitReminder(this, insertData)
            }
            ReminderUtils.remindUtils.setDailySummaryReminder(this)

            appViewModel.getTodoList()
        })

        appViewModel.todoListData.observe(this, androidx.lifecycle.Observer {
            Log.i("res","observer signup todoListData")
            Log.i("res","todoListData ${it.size}")
            for (i in it){
                val insertData = Gson().fromJson(Gson().toJson(i), TodoInsert::class.java)
                ReminderUtils.remindUtils.setTodoNotify(this,insertData)
                ReminderUtils.remindUtils.setTodoReminder(this,insertData)
            }

            appViewModel.getTodoGroupList()
        })

        appViewModel.todoGroupListData.observe(this, androidx.lifecycle.Observer {
            Log.i("res","observer signup todoGroupListData")
            Log.i("res","todoGroupListData ${it.size}")
            // With no groups, a default group is written first and its success callback calls
            // getUserData. Otherwise the user is fetched directly, so both paths end at the
            // userData observer.
            if (it.isEmpty()) insertTodoDefaultGroup() else getUserData()
        })

        // When the fetched userId is "null", this fires twice: once before insertUser writes the
        // record and calls getUserData, and once with the stored record.
        appViewModel.userData.observe(this, androidx.lifecycle.Observer {
            Log.i("res","observer signup userData")
            signUpCompleteLaunchActivity(it)
        })
    }


    /**
     * Registered as a property initializer because the activity-result API requires registration
     * before the activity is started.
     */
    private val googleSignInResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleSignInResult(task)
        }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the Google sign-in failed. The catch below then
            // hides the progress bar shown in googleSignIn, because firebaseWithGoogle will not
            // run.
            val account = completedTask.getResult(ApiException::class.java)

            // temp userName store
            appPreference.writeString("SharedPreference Temp UserName",account?.displayName!!)

            // Signed in successfully
            val acctToken = account.idToken!!
            firebaseWithGoogle(acctToken)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.

            hideProgressbar()
            Log.e("res", "signInResult:failed code=" + e.statusCode)
            binding.root.showSnakbar(getString(R.string.google_sign_in_failure))
        }
    }

    private fun firebaseWithGoogle(idToken: String) {
        // Only the Google ID token is passed; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)

        // An anonymous user links the Google credential, which keeps the same Firebase uid and its
        // data. Any other case signs in with the credential directly.
        if (Firebase.auth.currentUser !=null && Firebase.auth.currentUser?.isAnonymous!!) {
            Firebase.auth.currentUser!!.linkWithCredential(credential)
                .addOnCompleteListener { task ->
                    hideProgressbar()
                    if (task.isSuccessful) {
                        binding.root.showSnakbar(getString(R.string.login_successfully))
                        guestConvert()
                    } else {
                        Log.e("res", "firebase error ${task.exception} ${task.exception?.localizedMessage}")

                        // When the caller asked for guest Google sign-up, a failed link shows only
                        // the error message and goes no further.
                        if (guestGoogleSignUp) {
                            binding.root.showSnakbar(task.exception?.message!!)
                        } else {
                            if (task.exception is FirebaseAuthUserCollisionException) {
                                // This credential already belongs to another Firebase account, so
                                // the code signs into that account instead and runs the normal
                                // startApp chain rather than converting the guest.
                                if ((task.exception as FirebaseAuthUserCollisionException).errorCode == "ERROR_CREDENTIAL_ALREADY_IN_USE") {
                                    // Credential Already in use signInWithCredential
                                    Firebase.auth.signInWithCredential(credential)
                                        .addOnCompleteListener(this) { loginReq ->
                                            hideProgressbar()
                                            if (loginReq.isSuccessful) {
                                                binding.root.showSnakbar(getString(R.string.login_successfully))

                                                startApp()
                                            } else {
                                                Log.e(
                                                    "res",
                                                    "signInWithCredential:failure",
                                                    loginReq.exception
                                                )

                                                binding.root.showSnakbar(loginReq.exception?.message!!)
                                            }
                                        }
                                }
                            } else binding.root.showSnakbar(task.exception?.message!!)
                        }
                    }
                }
        } else {
            // sign with Googlecredential
            Firebase.auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
                hideProgressbar()
                if (task.isSuccessful) {
                    binding.root.showSnakbar(getString(R.string.login_successfully))

                    startApp()


                } else {
                    Log.e("res", "signInWithCredential:failure", task.exception)
                    binding.root.showSnakbar(task.exception?.message!!)
                }
            }
        }
    }

    /**
     * Shows the progress bar, which is hidden later in the catch block of handleSignInResult or in
     * the Firebase completion callbacks.
     */
    fun googleSignIn(mGuestGoogleSignUp:Boolean = false) {
        guestGoogleSignUp = mGuestGoogleSignUp

        if (Utils.isInternetAvailable(this)) {
            showProgressbar()
            // Configure Google Sign In
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.WEBOAUTHKEY))
                .requestEmail()
                .requestProfile()
                .build()

            // The client requests an ID token because firebaseWithGoogle needs account.idToken to
            // build the Firebase credential.
            val googleSignInClient = GoogleSignIn.getClient(this, gso)

            googleSignInResult.launch(googleSignInClient.signInIntent)
        } else Utils.dialogNoInternet(this)

    }

    /**
     * The "Guest User" temporary name is written whether or not anonymous sign-in succeeds.
     * insertUser reads it when it creates the record.
     */
    fun guestUserLogin() {
        if (Utils.isInternetAvailable(this)) {
            showProgressbar()
            Firebase.auth.signInAnonymously().addOnCompleteListener(this) { task ->
                appPreference.writeString("SharedPreference Temp UserName", "Guest User")
                hideProgressbar()
                if (task.isSuccessful)
                    startApp()
                else {
                    Log.i("res", "signInAnonymously:failure", task.exception)
                    binding.root.showSnakbar(getString(R.string.guest_sign_in_failure))
                }
            }
        }else Utils.dialogNoInternet(this)
    }

    private fun initData() {
        // guestOn is captured only here, at creation, from the user who is signed in at that
        // moment.
        if (Firebase.auth.currentUser !=null && Firebase.auth.currentUser?.isAnonymous!!) guestOn=true

        // The main fragment is put in with replace and no back stack. The add functions below
        // stack on top of it, so Back removes them one at a time.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayoutSignUp, SignUpMainFragment()).commit()
    }

    fun addSignUpFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayoutSignUp, SignUpFragment())
            .addToBackStack("SignUpFragment").commit()
    }

    fun addLoginFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayoutSignUp, LogInFragment())
            .addToBackStack("LogInFragment").commit()

    }

    fun addForgotPasswordFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayoutSignUp, ForgotPasswordFragment())
            .addToBackStack("ForgotPasswordFragment").commit()
    }

    /**
     * updateChildren merges only userEmail and userName into UserList/uid and leaves the node's
     * other children as they are. On failure it only logs after hiding the progress bar.
     */
    fun guestConvert(){
        showProgressbar()

        if (Utils.isInternetAvailable(this)) {
            val userRootDbRef = Firebase.database.getReference("UserList")
                .child(Firebase.auth.currentUser?.uid!!)

            // update userdata
            userRootDbRef.updateChildren(
                mapOf(
                    "userEmail" to Firebase.auth.currentUser?.email,
                    "userName" to appPreference.readString(
                        "SharedPreference Temp UserName",
                        ""
                    )
                )
            )
                .addOnCompleteListener {
                    hideProgressbar()
                    if (it.isSuccessful) {
                        Log.i("res","update userdata success")
                        val homeInt = Intent(this, HomeActivity::class.java)
                        // CLEAR_TOP removes activities above HomeActivity if it is already in the
                        // task, and finish drops this screen.
                        homeInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        homeInt.putExtra("Guest Converted", 1)
                        startActivity(homeInt)
                        finish()
                    } else {
                        Log.i("res","update userdata failure")
                    }
                }

        } else Utils.dialogNoInternet(this)
    }

    /**
     * Common entry after every successful sign-in. The progress bar stays up while the observer
     * chain set up in setObserver runs.
     */
    fun startApp(){
        showProgressbar()
        appViewModel.getHabitReminderList()
    }

    private fun getUserData() {
        appViewModel.getUser()
    }

    private fun signUpCompleteLaunchActivity(it:User){
        // A userId of "null" leads to a new user record. All SpotView pending flags are reset to 0
        // right away, while insertUser's write is still running.
        if (it.userId=="null") {
            insertUser()

            // put initial pending
            appPreference.writeInt("SharedPreference Habit SpotView Pending", 0)
            appPreference.writeInt("SharedPreference Todo SpotView Pending", 0)
            appPreference.writeInt("SharedPreference Habit First SpotView Pending", 0)
            appPreference.writeInt("SharedPreference Todo First SpotView Pending", 0)
            appPreference.writeInt("SharedPreference Habit Custom SpotView Pending", 0)
            appPreference.writeInt("SharedPreference Habit Sort SpotView Pending", 0)

        } else {
            // A wake-up time that is null or non-zero opens HomeActivity with Initial Pending 1.
            // Exactly 0L opens InitialPagesActivity with Initial Pending 0.
            if (it.userWakeupTime == null || it.userWakeupTime != 0L) {

                // put initial not pending
                appPreference.writeInt("SharedPreference Initial Pending", 1)
                val homeInt = Intent(this, HomeActivity::class.java)
                homeInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (guestOn) homeInt.putExtra("Guest Converted", 1)
                startActivity(homeInt)
                finish()
            } else {

                // put initial pending
                appPreference.writeInt("SharedPreference Initial Pending", 0)
                val homeInt = Intent(this, InitialPagesActivity::class.java)
                homeInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (guestOn) homeInt.putExtra("Guest Converted", 1)
                startActivity(homeInt)
                finish()
            }
        }
    }

    /**
     * setValue replaces the whole UserList/uid node. userName falls back to "" when no temporary
     * name was stored, and a null email becomes the text "null" through toString.
     */
    private fun insertUser(){
        val userRootDbRef = Firebase.database.getReference("UserList")
            .child(Firebase.auth.currentUser?.uid!!)

        val insertUserData = UserInsert().apply {
            userId = Firebase.auth.currentUser?.uid!!
            userName = appPreference.readString("SharedPreference Temp UserName", "")
            userEmail = Firebase.auth.currentUser?.email.toString()
        }

        userRootDbRef.setValue(insertUserData).addOnCompleteListener { task->
            if (task.isSuccessful) {
                // The user is fetched again so the userData observer fires with the stored record
                // and can choose the next activity.
                getUserData()
                Log.i("res","insert user success")
            } else{
                hideProgressbar()
                Log.i("res","insert user failure")
            }
        }
    }

    private fun insertTodoDefaultGroup(){
        val grouplistDbRef = Firebase.database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)

        showProgressbar()
         // insert default group
        TodoGroupInsert().apply {
            // The same uppercase UUID is both the groupid field and the child key, so the group's
            // path matches its id.
            groupid = UUID.randomUUID().toString().uppercase()
            grouporderid = 1
            groupname = getString(R.string.default_group)
            groupcolor = "#00000000"
            defaultgroup = true
        }.also {
            grouplistDbRef.child(it.groupid).setValue(it)
                .addOnCompleteListener {
                    if (it.isSuccessful){
                        getUserData()
                        Log.i("res","insert todoGroup success")
                    }else{
                        hideProgressbar()
                        Log.i("res","insert todoGroup failure")

                    }
                }
        }
    }
}
