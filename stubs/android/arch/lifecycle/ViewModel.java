/*
 * Stand-in for android.arch.lifecycle (1.1.1 is not served): a model kept in a ViewModelStore,
 * told when its store is cleared. Support 28 loads it at run time.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
