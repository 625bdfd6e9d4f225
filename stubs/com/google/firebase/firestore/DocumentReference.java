package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for an unserved library class (firebase-firestore): a document of the in-memory
 * FirebaseFirestore stand-in.
 */
public class DocumentReference {
    private final CollectionReference parent;
    private final String id;
    private final Map<String, Object> data;

    DocumentReference(CollectionReference parent, String id, Map<String, Object> data) {
        this.parent = parent;
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return parent.getId() + "/" + id;
    }

    /** the fields stored by add() */
    public Map<String, Object> getData() {
        return Collections.unmodifiableMap(data);
    }
}
