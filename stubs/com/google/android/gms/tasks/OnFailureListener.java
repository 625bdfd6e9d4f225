package com.google.android.gms.tasks;

/** Stand-in for an unserved library class (play-services-tasks), used by the Firestore stand-in. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
