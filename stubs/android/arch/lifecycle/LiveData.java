/*
 * Stand-in for android.arch.lifecycle (1.1.1 is not served): a value whose observers hear each
 * change while their owner is at least started; an owner's destruction removes its observer.
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private boolean active;

    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Here a second owner for the same observer simply replaces the first; the library throws
        // instead.
        observers.put(observer, owner);
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(observer);
                } else {
                    update();
                    if (isActive(owner) && value != null) {
                        observer.onChanged(value);
                    }
                }
            }
        });
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
        update();
    }

    public boolean hasActiveObservers() {
        for (LifecycleOwner owner : observers.values()) {
            if (isActive(owner)) {
                return true;
            }
        }
        return false;
    }

    protected void postValue(final T value) {
        // Each post delivers here; the library's postValue delivers only the latest of several
        // posts made before the main thread runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            if (isActive(entry.getValue())) {
                entry.getKey().onChanged(value);
            }
        }
    }

    public T getValue() {
        return value;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private static boolean isActive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void update() {
        boolean nowActive = hasActiveObservers();
        if (nowActive != active) {
            active = nowActive;
            if (active) {
                onActive();
            } else {
                onInactive();
            }
        }
    }
}
