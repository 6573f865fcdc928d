/*
 * Main screen showing the list of lists inside a navigation drawer. onSetContent binds the layout,
 * restyles the drawer menu titles with a custom font, wires item clicks to the inherited
 * navigation calls, builds the toolbar toggle and passes the launching intent to ImportContent;
 * onNewIntent does the same for later intents. onResume reapplies the theme and header image each
 * time and logs the screen to analytics. Back closes the drawer first, then the fragment's FAB
 * menu, and only then leaves.
 */
package com.caldavik.upack.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.navigation.NavigationView;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.PackListActivityBinding;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.fonts.CustomTypefaceSpan;
import com.caldavik.upack.view.fonts.FontCache;
import com.caldavik.upack.view.fragment.importlist.ImportContent;
import com.caldavik.upack.view.fragment.packlist.PackListFragment;

/**
 * Activity with list of lists
 */

public class PackListActivity extends BaseImportOpenerActivity {
    /**
     * Header image height in dp; it is converted with Utility.dpToPx before being used.
     */
    private static final int HEIGHT_IMAGE = 190;
    /**
     * Threshold compared with Utility.getScreenHeight; only tablets above it get the taller
     * header.
     */
    private static final int HEIGHT_MAJOR = 1800;

    /**
     * Set in onSetContent; every method that touches views uses it, so they all rely on
     * onSetContent having run first.
     */
    private PackListActivityBinding binding;

    /**
     * Created in setupDrawerLayout and used again in onPostCreate and onDestroy.
     */
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again after state restore so the toolbar indicator matches whether the drawer
        // came back open or closed.
        drawerToggle.syncState();
    }

    private void setupNavigationView() {
        // A null tint list keeps each menu icon's own colours instead of tinting them all alike.
        binding.navigation.setItemIconTintList(null);

        Menu menu = binding.navigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            final Typeface externalFont = FontCache.getTypeface(this, "PT_Sans-Narrow-Web-Regular.ttf");
            SpannableString mNewTitle = new SpannableString(item.getTitle());
            // The span covers the whole title, from 0 to its length, so every character is drawn
            // in the external font.
            mNewTitle.setSpan(new CustomTypefaceSpan("", externalFont), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(mNewTitle);
        }

        setupDrawerContent(binding.navigation);
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Ids with no case still close the drawer and return true, so the
                        // selection is treated as handled.
                        switch (menuItem.getItemId()) {
                            case R.id.sync:
                                navigation.showSynchronization();
                                break;
                            case R.id.baselist:
                                navigation.showBaseListTools();
                                break;
                            case R.id.settings:
                                navigation.showSettings();
                                break;
                            case R.id.help:
                                navigation.showHelp();
                                break;
                            case R.id.about:
                                navigation.showAbout();
                                break;
                            case R.id.idea:
                                showIdea();
                                break;
                        }
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                        return true;
                    }
                });
    }

    private void setupDrawerLayout() {
        binding.drawerLayout.setDrawerShadow(R.mipmap.drawer_shadow, GravityCompat.START);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toggle links the toolbar's drawer button to binding.drawerLayout, which is why the
        // layout must be bound before this runs.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                toolbar, 0, 0);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // This listener stays registered until onDestroy removes it.
        binding.drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        PackListFragment fragment = (PackListFragment) getSupportFragmentManager().findFragmentByTag("packListFragment");
        // Order: an open start drawer is closed first, then the fragment's FAB menu is hidden, and
        // only with both shut does the activity go back.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragment != null && fragment.isShowFabMenu()) {
            fragment.hideFabMenu();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        importFile(intent);
    }

    /**
     * A null intent, or one without an action, is ignored; otherwise ImportContent decides from
     * the action whether there is a file to import.
     */
    private void importFile(Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        final ImportContent content = new ImportContent(this, intent, action);
        content.importFile();
    }


    private void setImageViewNavigation() {
        ImageView headerImageView = binding.navigation.getHeaderView(0).findViewById(R.id.imageHeader);
        Lookup.getPrefSetting().setThemeNavigationImage(headerImageView);
        // For example, a tablet whose screen height is 2000 is above 1800, so the header params
        // get 190 dp converted to pixels; phones keep the layout height.
        if (Utility.isTablet(this) && Utility.getScreenHeight(this) > HEIGHT_MAJOR) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerImageView.getLayoutParams();
            params.height = Utility.dpToPx(HEIGHT_IMAGE);
        }
    }

    private void showIdea() {
        // When offline, a toast is shown instead of opening the poll URL in a viewer.
        if (Utility.isOnline(this)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.poll_url))));
        } else {
            Toast.makeText(this, getString(R.string.poll_message_8), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in setupDrawerLayout, so the drawer no longer holds this
        // toggle.
        binding.drawerLayout.removeDrawerListener(drawerToggle);
    }

    @Override
    void onSetContent(Bundle savedInstanceState) {
        // Order matters: the binding must exist before the navigation and drawer setup, and the
        // launching intent is imported last, once the UI is built.
        binding = DataBindingUtil.setContentView(this, R.layout.pack_list_activity);
        setupNavigationView();
        setupDrawerLayout();
        importFile(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme and header image are refreshed on every resume, so preference changes made on
        // other screens show when the user comes back.
        Lookup.getPrefSetting().setTheme(this);
        setImageViewNavigation();
        Lookup.getAnalyticsRepository().getAnalyticsInstance().setCurrentScreen(this, getScreenName(), null);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_pack_list);
    }

    @Override
    protected String getCurrentImportFileExtension() {
        // File extension this screen gives the import base class for files it opens.
        return "uplx";
    }
}
