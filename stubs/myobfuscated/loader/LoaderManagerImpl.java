/*
 * Stand-in for androidx.loader's manager as the shrunk build named it (not served under these names),
 * built on the real androidx.loader Loader and androidx.lifecycle:
 * its state lives in the owner's ViewModelStore; each loader runs while the owner is started and
 * hands its results to the callbacks.
 */
package myobfuscated.loader;

import android.os.Bundle;
import android.os.Looper;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.loader.content.Loader;

public class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner mLifecycleOwner;
    public final LoaderViewModel mLoaderViewModel;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mLoaderViewModel = new ViewModelProvider(viewModelStore, new ViewModelProvider.NewInstanceFactory())
                .get(LoaderViewModel.class);
    }

    /** One loader; its results are this LiveData's values. */
    public static class LoaderInfo<D> extends MutableLiveData<D> implements Loader.OnLoadCompleteListener<D> {
        public final Loader<D> mLoader;
        public Observer<D> mObserver;

        public LoaderInfo(int id, Bundle args, Loader<D> loader, Loader<D> priorLoader) {
            this.mLoader = loader;
            loader.registerListener(id, this);
        }

        @Override
        protected void onActive() {
            mLoader.startLoading();
        }

        @Override
        protected void onInactive() {
            mLoader.stopLoading();
        }

        @Override
        public void onLoadComplete(Loader<D> loader, D data) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(data);
            } else {
                postValue(data);
            }
        }

        /** Hands the results to callbacks while owner is started, in place of the callbacks before. */
        public Loader<D> setCallback(LifecycleOwner owner, final LoaderManager.LoaderCallbacks<D> callbacks) {
            Observer<D> observer = new Observer<D>() {
                @Override
                public void onChanged(D data) {
                    callbacks.onLoadFinished(mLoader, data);
                }
            };
            observe(owner, observer);
            if (mObserver != null) {
                removeObserver(mObserver);
            }
            mObserver = observer;
            return mLoader;
        }
    }

    /** The manager's state, kept across configuration changes. */
    public static class LoaderViewModel extends ViewModel {
        public final SparseArrayCompat<LoaderInfo> mLoaders = new SparseArrayCompat<>();
        public boolean mCreatingLoader;

        @Override
        protected void onCleared() {
            for (int i = 0; i < mLoaders.size(); i++) {
                mLoaders.valueAt(i).mLoader.reset();
            }
            mLoaders.clear();
        }
    }
}
