/*
 * Stand-in for android.arch.lifecycle (1.1.1 is not served): hears a LiveData's new values.
 */
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
