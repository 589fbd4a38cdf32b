// Stand-in for Firebase KTX's entry object (not served by any registry): the receiver of Firebase.database and Firebase.auth.
package com.google.firebase.ktx

object Firebase
