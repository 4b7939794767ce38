package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Storage's StreamDownloadTask (see FirebaseStorage): a Task (play-services-tasks) that
 * opens the object on a background thread and completes with a snapshot holding its content stream; a missing
 * object fails the task. The Task members delegate to a TaskCompletionSource's task (Tasks.await uses them).
 */
public class StreamDownloadTask extends Task<StreamDownloadTask.TaskSnapshot> {

    private final Task<TaskSnapshot> task;

    StreamDownloadTask(StorageReference reference) {
        TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
        task = source.getTask();
        reference.storage.executor.execute(() -> {
            try {
                source.setResult(new TaskSnapshot(open(reference)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }

    private static InputStream open(StorageReference reference) throws IOException {
        String base = System.getProperty("osm.firebase_url");
        if (base == null) {
            throw new IOException("osm.firebase_url is not set");
        }
        URL url = new URL((base.endsWith("/") ? base : base + "/") + "storage/" + reference.bucket + "/" + reference.path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection.getResponseCode() == 404) {
            connection.disconnect();
            // A missing object fails the task with FileNotFoundException here, whereas Firebase
            // Storage fails it with a StorageException whose code is ERROR_OBJECT_NOT_FOUND.
            throw new FileNotFoundException("Object does not exist at location: gs://" + reference.bucket + "/" + reference.path);
        }
        if (connection.getResponseCode() != 200) {
            connection.disconnect();
            throw new IOException("Download of gs://" + reference.bucket + "/" + reference.path + " failed: HTTP " + connection.getResponseCode());
        }
        return connection.getInputStream();
    }

    /** The downloaded object. */
    public static class TaskSnapshot {

        private final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }

    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    /**
     * Only the listener methods above and this one are passed on to the inner task. Others, such
     * as addOnCompleteListener, continueWith or addOnCanceledListener without an executor, keep
     * Task's base bodies, which throw UnsupportedOperationException, while Firebase's own task
     * supports them.
     */
    @Override
    public Task<TaskSnapshot> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task.addOnCanceledListener(executor, listener);
        return this;
    }
}
