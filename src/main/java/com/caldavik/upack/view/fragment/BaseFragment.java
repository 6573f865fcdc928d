/*
 * Gives each screen fragment a Navigation when it is attached, turns on its options menu, and
 * keeps it on the default EventBus for its whole lifetime. onAttach reuses the shared Navigation
 * of a BaseActivity host and builds a fresh one for any other host. Registration happens in
 * onCreate and is dropped in onDestroy.
 */
package com.caldavik.upack.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.caldavik.upack.view.activity.BaseActivity;
import com.caldavik.upack.view.navigation.Navigation;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Base of the screens' fragments. It hands them the activity's Navigation, lets them handle the
 * toolbar's Up item in onOptionsItemSelected, and keeps them registered on the EventBus from
 * onCreate to onDestroy: their onEventMainThread handlers also receive events posted while
 * another screen is in front (a theme or language change, a new list, a sync).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached. Subclasses pass it to their
     * adapters.
     */
    protected Navigation navigation;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity must still be an AppCompatActivity, or the cast
        // throws. Such a host gets a Navigation of its own instead of a shared one.
        navigation = context instanceof BaseActivity ? ((BaseActivity) context).getNavigation()
                : new Navigation((AppCompatActivity) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected is never called for the fragment.
        setHasOptionsMenu(true);
        // The check stops a second onCreate on the same instance from registering twice, which the
        // bus rejects with an EventBusException.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A fragment without onEvent methods has nothing to receive.
            }
        }
    }

    @Override
    public void onDestroy() {
        // This runs even when register failed in onCreate; for a subscriber it does not know, the
        // bus only logs a warning.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The screen's name (R.string.screen_*), or null.
     */
    @Nullable
    public abstract String getScreenName();

    /**
     * The screen's layout; 0 when the fragment does not name one.
     */
    protected int layout() {
        return 0;
    }
}
