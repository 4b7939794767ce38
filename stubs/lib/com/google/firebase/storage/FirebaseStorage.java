package com.google.firebase.storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, served by no registry here),
 * written from the app's calls in images/FireBaseRequestHandler.kt and modules/ImagesModule: getInstance(),
 * getReferenceFromUrl("gs://bucket/path"), StorageReference.getStream() and its snapshot's getStream(). The
 * objects live on the stub server (stubs/server), for any bucket and path, and are streamed over HTTP from
 * System.getProperty("osm.firebase_url"): GET {osm.firebase_url}storage/{bucket}/{path}.
 */
public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "firebase-storage");
        thread.setDaemon(true);
        return thread;
    });

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        String prefix = "gs://";
        int slash = fullUrl.indexOf('/', prefix.length());
        if (!fullUrl.startsWith(prefix) || slash <= prefix.length()) {
            throw new IllegalArgumentException("Not a gs://bucket/path url: " + fullUrl);
        }
        return new StorageReference(this, fullUrl.substring(prefix.length(), slash), fullUrl.substring(slash + 1));
    }
}
