package com.google.android.gms.tasks;

/** Stand-in for an unserved library class (play-services-tasks), used by the Firestore stand-in. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
