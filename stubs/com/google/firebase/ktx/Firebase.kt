// A stand-in for Firebase's KTX entry object (com.google.firebase.ktx.Firebase), not the real
// library: only the receiver of the service extensions.
package com.google.firebase.ktx

object Firebase
