/*
 * Stand-in for androidx.loader's manager as the shrunk build named it (not served under these names),
 * built on the real androidx.loader Loader and androidx.lifecycle:
 * the manager of an owner's loaders.
 */
package myobfuscated.loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

public abstract class LoaderManager {
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T owner) {
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }

    /** Makes a loader and takes its results. */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);
    }
}
