package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an unserved library class (firebase-firestore): a collection of the in-memory
 * FirebaseFirestore stand-in.
 */
public class CollectionReference {
    private final String id;
    private final List<DocumentReference> documents = new ArrayList<>();

    CollectionReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Stores a copy of the map under a new random id, or fails with FirebaseFirestore.failure when
     * that is set.
     */
    public Task<DocumentReference> add(Object data) {
        Exception failure = FirebaseFirestore.failure;
        if (failure != null) {
            return Tasks.forException(failure);
        }
        // Firestore's add also accepts plain objects and maps their fields; this stub fails on
        // anything but a Map.
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("only maps are stored: " + data));
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        String documentId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        DocumentReference document = new DocumentReference(this, documentId, copy);
        synchronized (documents) {
            documents.add(document);
        }
        // The task is already complete, unlike in Firestore, whose task completes later.
        return Tasks.forResult(document);
    }

    /** the documents added so far, oldest first */
    public List<DocumentReference> getDocuments() {
        synchronized (documents) {
            return new ArrayList<>(documents);
        }
    }
}
