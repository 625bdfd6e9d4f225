package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an unserved library class (firebase-firestore): an in-memory store. Collections
 * keep the documents added to them, in order, until reset(); tests read them back through
 * collection(name).getDocuments(). While failure is set, every add fails with it.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** when not null, add() fails with this exception instead of storing the document */
    public static volatile Exception failure;

    private final Map<String, CollectionReference> collections = new LinkedHashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public synchronized CollectionReference collection(String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference(collectionPath);
            collections.put(collectionPath, collection);
        }
        return collection;
    }

    /** forgets every collection and clears failure */
    public static synchronized void reset() {
        instance = null;
        failure = null;
    }
}
