package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/** Stand-in for Firestore's QuerySnapshot (see FirebaseFirestore): the documents a query found, in order. */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
