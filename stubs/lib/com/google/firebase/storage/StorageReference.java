package com.google.firebase.storage;

/** Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): one object of a bucket. */
public class StorageReference {

    final FirebaseStorage storage;
    final String bucket;
    final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    /** Starts the download; the task's snapshot gives the object's content as a stream. */
    public StreamDownloadTask getStream() {
        return new StreamDownloadTask(this);
    }
}
