/*
 * Drives the onboarding screens under Robolectric. Each test builds real activities, clicks their
 * bound views and asserts on three things: the next started activity, the visible snackbar text,
 * and records read back from Firebase Realtime Database and the auth state. Tests seed accounts
 * through TestSupport.signIn or guest() and seed profiles through write(). They then sign out
 * where needed, so the screen under test starts from a known auth state. Every click or write is
 * followed by TestSupport.settle() before anything is checked, and the private helpers at the end
 * keep that order.
 */
package com.app.productive

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.productive.activity.HomeActivity
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.activity.IntroActivity
import com.app.productive.activity.SignUpActivity
import com.app.productive.activity.SplashActivity
import com.app.productive.fragment.ForgotPasswordFragment
import com.app.productive.fragment.InitialPage1Fragment
import com.app.productive.fragment.InitialPage2Fragment
import com.app.productive.fragment.InitialPage4Fragment
import com.app.productive.fragment.InitialPage5Fragment
import com.app.productive.fragment.Intro2Fragment
import com.app.productive.fragment.LogInFragment
import com.app.productive.fragment.SettingFragment
import com.app.productive.fragment.SignUpFragment
import com.app.productive.fragment.SignUpMainFragment
import com.app.productive.util.AppPreference
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference
import java.time.Duration

/** Onboarding and accounts: intro, sign-up, log-in, Google, guest, the post-login flow, the first-run questions. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * A getter rather than a stored value, so each use asks RuntimeEnvironment for the application
     * of the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The !! makes a test fail at once with a NullPointerException if AppPreference.getInstance
     * returns null.
     */
    private val prefs get() = AppPreference.getInstance(context)!!

    @Before
    fun setUp() {
        // Runs before every test, so no account, database record or preference carries over from
        // one test to the next.
        TestSupport.reset()
    }

    @Test
    fun introLeadsToSignUpAndIsNotShownAgain() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Index 1 is the second intro page; Intro2Fragment is only looked up after settle() has
        // let the pager attach it.
        intro.binding.viewPagerIntro.currentItem = 1
        TestSupport.settle()
        fragment<Intro2Fragment>(intro).binding.buttonIntro2.performClick()

        assertEquals(SignUpActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
        // A fresh splash screen started after the intro must route straight to sign-up, which
        // shows that the intro's completion was recorded.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper clock by one second so that delayed work posted by the splash
        // screen runs before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(SignUpActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun signUpWithEmailStoresUserAndOpensFirstRunQuestions() {
        val signUp = signUpScreen()
        fragment<SignUpMainFragment>(signUp).binding.buttonSignUpMainSignUp.performClick()
        TestSupport.settle()
        fillSignUp(signUp, "Ann", "ann@example.com", "pass1", "pass1")
        TestSupport.settle()

        assertEquals("Signed up successfully", snackbar(signUp))
        val uid = Firebase.auth.currentUser!!.uid
        val user = read("UserList/$uid")
        assertEquals("Ann", user["userName"])
        assertEquals("ann@example.com", user["userEmail"])
        assertEquals(0L, user["userWakeupTime"])
        // single() fails unless sign-up created exactly one group under the new uid.
        val group = read("TodoGroupList/$uid").values.single() as Map<*, *>
        assertEquals("My tasks", group["groupname"])
        assertEquals(true, group["defaultgroup"])
        assertEquals(InitialPagesActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        // Default -1 tells an absent key apart from a written 0, so this proves sign-up stored 0
        // rather than leaving the key unset.
        assertEquals(0, prefs.readInt("SharedPreference Initial Pending", -1))
    }

    @Test
    fun signUpFormRejectsBadInputAndTakenAddress() {
        // Creates the account and then signs out, so that the last case meets an address that
        // already exists while no one is signed in.
        TestSupport.signIn("taken@example.com", "pass1")
        Firebase.auth.signOut()
        val signUp = signUpScreen()
        signUp.addSignUpFragment()
        TestSupport.settle()

        // Each case breaks one rule and keeps the rest valid: a 1-character name, an address
        // without @ and domain, a 3-character password, mismatched confirmation, and finally the
        // taken address, which only the auth backend rejects.
        val cases = listOf(
            listOf("A", "a@example.com", "pass1", "pass1") to "Username must be at least 2 characters",
            listOf("Ann", "not-an-address", "pass1", "pass1") to "Enter a valid email",
            listOf("Ann", "a@example.com", "abc", "abc") to "Password must be at least 4 characters",
            listOf("Ann", "a@example.com", "pass1", "pass2") to "Password and confirm password do not match",
            listOf("Ann", "taken@example.com", "pass1", "pass1") to "The email address is already in use by another account."
        )
        for ((input, message) in cases) {
            fillSignUp(signUp, input[0], input[1], input[2], input[3])
            // Each message waits while the one before it leaves; a garbage collection then must not lose it.
            val probe = WeakReference(Any())
            // Allocates nothing itself; it loops until the probe object has been collected, which
            // proves at least one collection ran while the snackbar was still queued.
            while (probe.get() != null) System.gc()
            TestSupport.settle()
            assertEquals(message, snackbar(signUp))
        }
        // After five rejected attempts nobody is signed in and no screen was opened.
        assertEquals(null, Firebase.auth.currentUser)
        assertEquals(null, shadowOf(signUp).nextStartedActivity)
    }

    @Test
    fun logInWithEmailOpensHomeForUserWhoAnsweredTheQuestions() {
        val uid = TestSupport.signIn("bob@example.com", "pass1")
        // A non-zero userWakeupTime makes this user count as one who has answered the first-run
        // questions.
        write("UserList/$uid", mapOf("userId" to uid, "userName" to "Bob", "userEmail" to "bob@example.com", "userWakeupTime" to 1700000000L))
        Firebase.auth.signOut()
        val signUp = signUpScreen()
        fragment<SignUpMainFragment>(signUp).binding.buttonSignUpMainLogin.performClick()
        TestSupport.settle()
        val login = fragment<LogInFragment>(signUp)

        login.binding.editTextLoginEmail.setText("bob@example.com")
        // The first attempt uses a wrong password, so the same fragment instance is reused for the
        // correct attempt below.
        login.binding.editTextLoginPassword.setText("wrong")
        login.binding.buttonLoginLogin.performClick()
        TestSupport.settle()
        assertEquals("The password is invalid or the user does not have a password.", snackbar(signUp))

        login.binding.editTextLoginPassword.setText("pass1")
        login.binding.buttonLoginLogin.performClick()
        TestSupport.settle()
        assertEquals(uid, Firebase.auth.currentUser!!.uid)
        assertEquals(HomeActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        // Default 0 here, so reading 1 proves the login path wrote the flag.
        assertEquals(1, prefs.readInt("SharedPreference Initial Pending", 0))
    }

    @Test
    fun logInFormRejectsBadInput() {
        val signUp = signUpScreen()
        signUp.addLoginFragment()
        TestSupport.settle()
        val login = fragment<LogInFragment>(signUp)
        val cases = listOf(
            listOf("  ", "pass1") to "Enter your email",
            listOf("bob@", "pass1") to "Enter a valid email",
            listOf("bob@example.com", "") to "Enter a password",
            listOf("bob@example.com", "abc") to "Password must be at least 4 characters",
            listOf("nobody@example.com", "pass1") to "There is no user record corresponding to this identifier. The user may have been deleted."
        )
        for ((input, message) in cases) {
            login.binding.editTextLoginEmail.setText(input[0])
            login.binding.editTextLoginPassword.setText(input[1])
            login.binding.buttonLoginLogin.performClick()
            TestSupport.settle()
            // a new snackbar waits for the previous one's exit animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(message, snackbar(signUp))
        }
        assertEquals(null, shadowOf(signUp).nextStartedActivity)
    }

    @Test
    fun splashRoutesByIntroAccountAndFirstRunState() {
        // The splash target is checked three times as state is added step by step: with only this
        // key at 1 it goes to sign-up, a signed-in user moves it to the first-run pages, and the
        // Initial Pending key at 1 moves it to home.
        prefs.writeInt("SharedPreference Intro Pending", 1)
        assertEquals(SignUpActivity::class.java.name, splashTarget())
        TestSupport.signIn()
        assertEquals(InitialPagesActivity::class.java.name, splashTarget())
        prefs.writeInt("SharedPreference Initial Pending", 1)
        assertEquals(HomeActivity::class.java.name, splashTarget())
    }

    @Test
    fun forgotPasswordSendsResetForKnownAddress() {
        // The address must belong to an existing account before the reset request is sent.
        TestSupport.signIn("cy@example.com", "pass1")
        Firebase.auth.signOut()
        val signUp = signUpScreen()
        signUp.addLoginFragment()
        TestSupport.settle()
        fragment<LogInFragment>(signUp).binding.textViewLoginForgotPassword.performClick()
        TestSupport.settle()
        val forgot = fragment<ForgotPasswordFragment>(signUp)
        forgot.binding.editTextForgotEmail.setText("cy@example.com")
        forgot.binding.buttonForgotSend.performClick()
        TestSupport.settle()
        assertEquals("Password reset email sent", snackbar(signUp))
    }

    @Test
    fun googleSignInUsesTheResultFromPlayServices() {
        val signUp = signUpScreen()
        fragment<SignUpMainFragment>(signUp).binding.buttonSignUpMainGoogle.performClick()
        TestSupport.settle()
        // A null account delivers a cancelled result, which must leave no user signed in.
        googleResult(signUp, null)
        assertEquals("Google sign-in failed", snackbar(signUp))
        assertEquals(null, Firebase.auth.currentUser)

        // The second button press starts a new sign-in screen, because googleResult consumed the
        // previous request.
        fragment<SignUpMainFragment>(signUp).binding.buttonSignUpMainGoogle.performClick()
        TestSupport.settle()
        googleResult(signUp, googleAccount("dee@example.com", "Dee"))
        val uid = Firebase.auth.currentUser!!.uid
        assertEquals("dee@example.com", Firebase.auth.currentUser!!.email)
        // The Google display name becomes the stored userName for the new uid.
        assertEquals("Dee", read("UserList/$uid")["userName"])
        assertEquals(InitialPagesActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
    }

    @Test
    fun postLoginFlowReArmsRemindersOfExistingUser() {
        val uid = TestSupport.signIn("eve@example.com", "pass1")
        // Times are stored in epoch seconds, hence the division;
        // firstRunQuestionsAreStoredThenHomeOpens turns them back with * 1000.
        val now = System.currentTimeMillis() / 1000
        write("UserList/$uid", mapOf("userId" to uid, "userName" to "Eve", "userEmail" to "eve@example.com", "userWakeupTime" to now))
        write("TodoGroupList/$uid/G1", mapOf("groupid" to "G1", "grouporderid" to 1L, "groupname" to "Mine", "groupcolor" to "#00000000", "defaultgroup" to true))
        // numberofday lists weekdays 1 to 7 joined by $, the form the Daily rule in
        // ReminderRulesTest reads, so the habit is due every day.
        write("HabitReminderList/$uid/H1", mapOf("dbuniqueid" to "H1", "habitid" to "1", "habitOrderId" to 1L, "habitname" to "Walk",
            "habitcategory" to "Health", "habitcategoryid" to "1", "habitgoalunit" to "count", "habitviewscreenid" to "iDidit",
            "habitgoalvalue" to "1", "habiticon" to "ic", "habitcolor" to "#ffffff", "habitsound" to "0", "repeatcat" to "Daily",
            "numberofday" to "1$2$3$4$5$6$7", "remindtimeindex" to "0", "alarmon" to true, "remindtime" to now, "reminderindentifier" to "",
            "habitcreatedate" to now))
        write("TodoList/$uid/T1", mapOf("todoid" to "T1", "todogroupid" to "G1", "todonumber" to 1L, "todoorderid" to 1L, "todotask" to "Call",
            "tododisplaydate" to now, "todocolor" to "#ffffff", "todopin" to false, "todorecurring" to false, "todorecurringpattern" to "Daily",
            "todorecurringnumberofday" to "", "todorecurringtime" to now, "todonotify" to true, "todonotifytime" to now + 3600, "todotimestamp" to now))
        Firebase.auth.signOut()

        val signUp = signUpScreen()
        signUp.addLoginFragment()
        TestSupport.settle()
        val login = fragment<LogInFragment>(signUp)
        login.binding.editTextLoginEmail.setText("eve@example.com")
        login.binding.editTextLoginPassword.setText("pass1")
        login.binding.buttonLoginLogin.performClick()
        TestSupport.settle()

        // Each scheduled alarm's PendingIntent is unwrapped to its saved Intent, and its action
        // tells habit alarms apart from to-do alarms.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val actions = alarms.map { shadowOf(it.operation).savedIntent.action }
        assertTrue(actions.toString(), actions.contains("com.cookie.productive.HABIT_REMINDER_ACTION_FIRED"))
        assertTrue(actions.toString(), actions.contains("com.cookie.productive.TODO_NOTIFY_ACTION_FIRED"))
        // Only the seeded group remains, so logging in an existing user must not add a default
        // group.
        assertEquals(setOf("G1"), read("TodoGroupList/$uid").keys)
        assertEquals(HomeActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
    }

    @Test
    fun guestContinuesWithoutAccount() {
        val signUp = signUpScreen()
        fragment<SignUpMainFragment>(signUp).binding.buttonSkipMainSignUp.performClick()
        TestSupport.settle()
        val user = Firebase.auth.currentUser!!
        assertTrue(user.isAnonymous)
        assertEquals("Guest User", read("UserList/${user.uid}")["userName"])
        // A guest profile stores the literal string "null" as its email, not a missing value.
        assertEquals("null", read("UserList/${user.uid}")["userEmail"])
        assertEquals(InitialPagesActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
    }

    @Test
    fun guestTurnsIntoEmailAccountAndHomeOpensOnSettings() {
        // guest() leaves an anonymous user signed in with a profile, so the sign-up screen opens
        // in its guest-upgrade mode.
        val uid = guest()
        val signUp = signUpScreen()
        assertEquals(View.GONE, fragment<SignUpMainFragment>(signUp).binding.buttonSkipMainSignUp.visibility)
        fragment<SignUpMainFragment>(signUp).binding.buttonSignUpMainSignUp.performClick()
        TestSupport.settle()
        fragment<SignUpFragment>(signUp).binding.imageViewBackSignUp.performClick()
        TestSupport.settle()
        // The back arrow on the sign-up form asks for confirmation in an AlertDialog; the text is
        // read from the platform's message view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to restart the sign-up steps?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button must keep the sign-up screen open, so the form can still be filled
        // in below.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestSupport.settle()
        assertFalse(signUp.isFinishing)
        fillSignUp(signUp, "Fay", "fay@example.com", "pass1", "pass1")
        TestSupport.settle()

        // The uid is unchanged and the user is no longer anonymous, so the guest account was
        // upgraded in place rather than replaced.
        assertEquals(uid, Firebase.auth.currentUser!!.uid)
        assertFalse(Firebase.auth.currentUser!!.isAnonymous)
        assertEquals("fay@example.com", read("UserList/$uid")["userEmail"])
        assertEquals("Fay", read("UserList/$uid")["userName"])
        val next = shadowOf(signUp).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("Guest Converted", -1))

        // Home is built from the very intent sign-up started, so its Guest Converted extra is what
        // selects the settings tab.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        TestSupport.settle()
        assertTrue(home.binding.imageViewHomeSetting.isSelected)
        assertNotNull(home.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().firstOrNull())
    }

    @Test
    fun guestTurnsIntoGoogleAccount() {
        val uid = guest()
        val signUp = signUpScreen()
        signUp.addSignUpFragment()
        TestSupport.settle()
        // This time Google sign-in starts from the sign-up form's own button instead of the main
        // screen's.
        fragment<SignUpFragment>(signUp).binding.buttonSignUpGoogle.performClick()
        TestSupport.settle()
        googleResult(signUp, googleAccount("gus@example.com", "Gus"))

        assertEquals(uid, Firebase.auth.currentUser!!.uid)
        assertEquals("gus@example.com", read("UserList/$uid")["userEmail"])
        assertEquals("Gus", read("UserList/$uid")["userName"])
        val next = shadowOf(signUp).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("Guest Converted", -1))
    }

    @Test
    fun guestWhoseGoogleAccountExistsSignsIntoThatAccount() {
        val google = googleAccount("ivy@example.com", "Ivy")
        // Signs in with the same token that googleAccount builds, so the Google account exists in
        // auth before the guest is created.
        Firebase.auth.signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential(google.idToken, null))
        TestSupport.settle()
        val existing = Firebase.auth.currentUser!!.uid
        write("UserList/$existing", mapOf("userId" to existing, "userName" to "Ivy", "userEmail" to "ivy@example.com", "userWakeupTime" to 1700000000L))
        // guest() replaces the current user with a new anonymous one, so the Google sign-in below
        // starts from a guest.
        guest()
        val signUp = signUpScreen()
        fragment<SignUpMainFragment>(signUp).binding.buttonSignUpMainGoogle.performClick()
        TestSupport.settle()
        googleResult(signUp, google)

        // Ends on the pre-existing uid and not the guest's, since that Google account already had
        // a user.
        assertEquals(existing, Firebase.auth.currentUser!!.uid)
        val next = shadowOf(signUp).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("Guest Converted", -1))
    }

    @Test
    fun firstRunQuestionsAreStoredThenHomeOpens() {
        val uid = TestSupport.signIn()
        write("UserList/$uid", mapOf("userId" to uid, "userName" to "Hal", "userEmail" to "user@example.com", "userWakeupTime" to 0L))
        val pages = Robolectric.buildActivity(InitialPagesActivity::class.java).setup().get()
        TestSupport.settle()
        fragment<InitialPage1Fragment>(pages).binding.buttonInitial1.performClick()
        TestSupport.settle()
        val page2 = fragment<InitialPage2Fragment>(pages)
        // 7:15 is set on the picker; the stored wake-up time is checked below by its hour and
        // minute only, not its date.
        page2.binding.timePickerInitial2.hour = 7
        page2.binding.timePickerInitial2.minute = 15
        page2.binding.buttonInitial2.performClick()
        TestSupport.settle()
        // Page 2's button leads on to the page 4 fragment, which is the next one looked up here.
        fragment<InitialPage4Fragment>(pages).binding.imageViewInitial4Option2.performClick()
        TestSupport.settle()
        fragment<InitialPage5Fragment>(pages).binding.imageViewInitial5Option3.performClick()
        TestSupport.settle()

        val user = read("UserList/$uid")
        // The stored seconds are multiplied by 1000 into a Calendar in the default time zone, the
        // same zone the picker's hour was set in.
        val wake = java.util.Calendar.getInstance().apply { timeInMillis = (user["userWakeupTime"] as Long) * 1000 }
        assertEquals(7, wake.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(15, wake.get(java.util.Calendar.MINUTE))
        // The expected values are one less than the chosen options: Option2 gives 1 and Option3
        // gives 2.
        assertEquals(1L, user["userHardToFocus"])
        assertEquals(2L, user["userExpectToAchieve"])
        assertEquals(1, prefs.readInt("SharedPreference Initial Pending", 0))
        // Home opens only after a delay, so five seconds of looper time pass before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(HomeActivity::class.java.name, shadowOf(pages).nextStartedActivity.component!!.className)
    }

    // --- helpers ---

    private fun splashTarget(): String {
        // Builds a new splash screen on each call, so every call routes on the state as it is at
        // that moment.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    private fun signUpScreen(): SignUpActivity {
        // The activity is set up and settled before it is returned, so its fragments can be looked
        // up right away.
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        TestSupport.settle()
        return activity
    }

    private fun guest(): String {
        // Signs in anonymously and writes a profile with the guest values, then returns the new
        // uid for later identity checks.
        Firebase.auth.signInAnonymously()
        TestSupport.settle()
        val uid = Firebase.auth.currentUser!!.uid
        write("UserList/$uid", mapOf("userId" to uid, "userName" to "Guest User", "userEmail" to "null", "userWakeupTime" to 1700000000L))
        return uid
    }

    private fun fillSignUp(activity: SignUpActivity, name: String, email: String, password: String, confirm: String) {
        // Sets all four fields before clicking, so each validation case sees a complete form; the
        // caller settles afterwards.
        fragment<SignUpFragment>(activity).binding.apply {
            editTextSignUpUserName.setText(name)
            editTextSignUpEmail.setText(email)
            editTextSignUpPassword.setText(password)
            editTextSignUpConfirmPassword.setText(confirm)
            buttonSignUpSignUp.performClick()
        }
    }

    private fun googleAccount(email: String, name: String): GoogleSignInAccount {
        // Builds a token of three dot-separated parts whose middle part is the URL-safe Base64 of
        // a JSON payload with sub and email both set to the address, so the same address always
        // yields the same token.
        val idToken = "h." + android.util.Base64.encodeToString(
            """{"sub":"$email","email":"$email"}""".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP) + ".s"
        return GoogleSignInAccount.zaa(email, idToken, email, name, name, null, null, Long.MAX_VALUE / 1000, email, HashSet())
    }

    /** Hands in what the phone's Google sign-in screen returns: the account, or a cancelled status. */
    private fun googleResult(activity: SignUpActivity, account: GoogleSignInAccount?) {
        val shadow = shadowOf(activity)
        // nextStartedActivityForResult removes the pending request, so every Google attempt needs
        // its own button click first.
        val request = shadow.nextStartedActivityForResult
        assertNotNull("no Google sign-in screen was started", request)
        val data = Intent()
        // Success carries both the account and a success status; a cancel carries only the
        // cancelled status, and the result code below follows the same choice.
        if (account != null) data.putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        else data.putExtra("googleSignInStatus", Status.RESULT_CANCELED)
        // Delivers the result to the activity against the request it started.
        shadow.receiveResult(request.intent, if (account != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        TestSupport.settle()
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Walks the whole view tree under the decor view depth-first. Every snackbar text view it
     * passes overwrites text, so the last one in traversal order wins, and it returns null if none
     * is shown.
     */
    private fun snackbar(activity: Activity): String? {
        var text: String? = null
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text && v is TextView) text = v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return text
    }

    private fun write(path: String, value: Any) {
        // setValue replaces whatever is stored at the path, and the settle() after it lets the
        // write finish before the test reads or acts.
        Firebase.database.getReference(path).setValue(value)
        TestSupport.settle()
    }

    private fun read(path: String): Map<*, *> {
        var result: Map<*, *>? = null
        // The cast fails if the path holds a value that is not a map.
        Firebase.database.getReference(path).get().addOnSuccessListener { result = it.value as Map<*, *>? }
        TestSupport.settle()
        // A missing value, or a listener that never ran, comes back as an empty map, so lookups
        // return null instead of throwing.
        return result ?: emptyMap<Any, Any>()
    }
}
