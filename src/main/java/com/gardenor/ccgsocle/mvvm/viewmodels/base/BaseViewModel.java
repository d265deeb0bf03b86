package com.gardenor.ccgsocle.mvvm.viewmodels.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of every view model of the app: an {@link AndroidViewModel} (so ViewModelProviders can build
 * the ones with an Application constructor) that is also a data binding {@link Observable}, so a
 * binding rebinds when {@link #notifyChange()} is called.
 * <p>
 * View models built by hand (list cells, screen parts) use the no-arg constructor, which takes the
 * application given to {@link #init(Application)} when the app starts.
 */
public class BaseViewModel extends AndroidViewModel implements Observable {

    private static Application sApplication;

    private transient PropertyChangeRegistry mCallbacks;

    /**
     * Must be called once when the application starts, before any view model is built with the
     * no-arg constructor.
     */
    public static void init(@NonNull Application application) {
        sApplication = application;
    }

    public BaseViewModel() {
        this(sApplication);
    }

    public BaseViewModel(@NonNull Application application) {
        super(application);
        if (sApplication == null) {
            sApplication = application;
        }
    }

    // region Observable
    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /**
     * Every bound property of this view model is read again.
     */
    public void notifyChange() {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, 0, null);
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
    // endregion

    // region Resources
    public String getString(Context context, @StringRes int resId, Object... args) {
        return context.getString(resId, args);
    }

    public String getString(@StringRes int resId, Object... args) {
        return getApplication().getString(resId, args);
    }

    public Resources getResources() {
        return getApplication().getResources();
    }

    /**
     * The quantity is also the format argument, e.g. "2 days".
     */
    public String getPlurals(@PluralsRes int resId, int quantity) {
        return getResources().getQuantityString(resId, quantity, quantity);
    }
    // endregion

    /**
     * Poster of the screen's movie; screens with a poster override it.
     */
    public String getMoviePoster() {
        return "";
    }
}
