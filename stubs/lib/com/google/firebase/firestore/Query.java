package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's Query (see FirebaseFirestore): equality filters, and get() running the query on a
 * background thread; the Task (play-services-tasks) calls its listeners on the main thread.
 */
public class Query {

    final FirebaseFirestore firestore;
    final String collection;
    final Map<String, Object> filters;

    Query(FirebaseFirestore firestore, String collection, Map<String, Object> filters) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        // A second whereEqualTo on the same field replaces the first here, whereas Firestore keeps
        // both filters; values are compared as text, so 5 matches "5".
        more.put(field, value);
        return new Query(firestore, collection, more);
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        firestore.executor.execute(() -> {
            try {
                List<QueryDocumentSnapshot> documents = new ArrayList<>();
                firestore.documents(collection, filters)
                        .forEach(document -> documents.add(new QueryDocumentSnapshot(firestore.mapper, document)));
                source.setResult(new QuerySnapshot(documents));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
