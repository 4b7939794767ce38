package com.google.firebase.firestore;

import java.util.Collections;

/** Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a query over a whole collection. */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, Collections.emptyMap());
    }
}
