// Stand-in for the Google Play services Tasks API (not the vendor's code): only the members this project calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/** A plain task: listeners added after completion run at once, earlier ones run on completion. */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    Task() {}

    public boolean isSuccessful() { return complete && exception == null; }
    /**
     * Returns null before completion or after failure, where the Tasks API throws.
     */
    public T getResult() { return result; }
    public Exception getException() { return exception; }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> l) {
        // Runs the listener on the calling thread, unlike the Tasks API's main-thread delivery.
        if (complete) l.onComplete(this); else listeners.add(l);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        return addOnCompleteListener(t -> { if (t.isSuccessful()) l.onSuccess(t.getResult()); });
    }

    public Task<T> addOnFailureListener(OnFailureListener l) {
        return addOnCompleteListener(t -> { if (t.getException() != null) l.onFailure(t.getException()); });
    }

    boolean finish(T value, Exception e) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = e;
        for (OnCompleteListener<T> l : new ArrayList<>(listeners)) l.onComplete(this);
        listeners.clear();
        return true;
    }
}
