// Stand-in for Firebase Auth (a sign-in service): what a sign-in Task completes with (the app reads nothing from it).
package com.google.firebase.auth

class AuthResult internal constructor()
