/*
 * Stand-in for android.arch.lifecycle (1.1.1 is not served): whatever owns a ViewModelStore.
 */
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
