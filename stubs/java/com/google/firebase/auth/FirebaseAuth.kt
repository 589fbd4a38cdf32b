// Stand-in for Firebase Auth (a sign-in service): accounts kept in memory for the process; Tasks complete on the main thread.
package com.google.firebase.auth

import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.firebase.MainThreadTasks
import com.google.gson.JsonParser
import java.util.UUID

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, var password: String?)

    /** Email accounts by lower-cased address (addresses match without case), Google accounts by "google:<subject>". */
    private val accounts = HashMap<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // No email-format or password-length check, unlike Firebase, which rejects a malformed
        // address or a password under six characters.
        if (accounts.containsKey(email.lowercase())) return failure(emailInUse())
        val account = Account(FirebaseUser(newUid(), email, false), password)
        accounts[email.lowercase()] = account
        return signedIn(account.user)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // Failures are plain Exceptions with Firebase's messages, where Firebase gives
        // FirebaseAuthInvalidUserException or FirebaseAuthInvalidCredentialsException.
        val account = accounts[email.lowercase()] ?: return failure(Exception(NO_USER))
        if (account.password != password) return failure(Exception(WRONG_PASSWORD))
        return signedIn(account.user)
    }

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential.googleIdToken == null)
            return signInWithEmailAndPassword(credential.email!!, credential.password!!)
        val (key, email) = googleAccount(credential.googleIdToken)
        val account = accounts.getOrPut(key) { Account(FirebaseUser(newUid(), email, false), null) }
        return signedIn(account.user)
    }

    /**
     * Each call makes a new anonymous uid, unlike Firebase, which returns the anonymous user
     * already signed in.
     */
    @Synchronized
    fun signInAnonymously(): Task<AuthResult> = signedIn(FirebaseUser(newUid(), null, true))

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (accounts.containsKey(email.lowercase())) MainThreadTasks.success(null) else failure(Exception(NO_USER))

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> {
        val (key, email) =
            if (credential.googleIdToken != null) googleAccount(credential.googleIdToken)
            else credential.email!!.lowercase() to credential.email
        if (accounts.containsKey(key)) {
            return failure(
                if (credential.googleIdToken != null) FirebaseAuthUserCollisionException(
                    "ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."
                ) else emailInUse()
            )
        }
        user.email = email
        user.isAnonymous = false
        accounts[key] = Account(user, credential.password)
        return MainThreadTasks.success(AuthResult())
    }

    /** Clears all accounts and signs out. */
    @VisibleForTesting
    @Synchronized
    fun resetForTesting() {
        accounts.clear()
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return MainThreadTasks.success(AuthResult())
    }

    private fun <T> failure(exception: Exception): Task<T> = MainThreadTasks.failure(exception)

    private fun emailInUse() = FirebaseAuthUserCollisionException(
        "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."
    )

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").substring(0, 28)

    /**
     * A Google ID token is a JWT: its "sub" claim names the Google account and "email" its
     * address. A token that is not a JWT names an account by itself, with no address.
     */
    private fun googleAccount(idToken: String): Pair<String, String?> {
        // The token is decoded without checking its signature or expiry, unlike Firebase, which
        // verifies it with Google.
        val claims = try {
            val payload = String(Base64.decode(idToken.split(".")[1], Base64.URL_SAFE), Charsets.UTF_8)
            JsonParser.parseString(payload).asJsonObject
        } catch (e: Exception) {
            null
        }
        val subject = claims?.get("sub")?.asString ?: idToken
        return "google:$subject" to claims?.get("email")?.asString
    }

    companion object {
        internal val instance = FirebaseAuth()

        private const val NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted."
        private const val WRONG_PASSWORD = "The password is invalid or the user does not have a password."
    }
}
