// Replacement for Firebase Realtime Database (no server can be had): the in-process tree never cancels a listener, so none is made.
package com.google.firebase.database

class DatabaseError private constructor(val message: String)
