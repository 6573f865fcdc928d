/*
 * Shows the About screen. onCreateView inflates the layout through data binding and wires the mail
 * link; onViewCreated then relies on that binding to set up-navigation, a custom toolbar title and
 * background, the app version and a tappable privacy policy link. Tapping the mail view builds an
 * email to support whose subject carries the app name, version, Android release and device model,
 * and the Home item closes the host activity.
 */
package com.caldavik.upack.view.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.AboutFragmentBinding;
import com.caldavik.upack.view.Utility;

import javax.annotation.Nullable;

/**
 * This class shows about screen
 */
public class AboutFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is inflated.
     */
    private AboutFragmentBinding binding;

    private final static String DEVICE = " Device ";
    private final static String MIME_TYPE = "text/html";
    private final static String ANDROID = " Android ";
    private final static String SPACE = " ";

    private final View.OnClickListener clickToMail = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sendMailToSupport();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.about_fragment, container, false);

        binding.aboutMailto.setOnClickListener(clickToMail);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();

        initToolBar();

        binding.helpVersion.setText(Utility.getVersionName(getActivity(), getActivity().getPackageName()));

        setPrivacyPolicy();
        binding.aboutSite.setPaintFlags(binding.aboutPolitic.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_about);
    }

    private void initToolBar() {
        // The cast requires the host to be an AppCompatActivity. The title goes into the layout's
        // own toolbarTitle view, and the built-in action bar title is hidden, but only when a
        // support action bar exists.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.about));
        }

        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        ToolBarDrawable toolbarBackground = new ToolBarDrawable(getActivity());

        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolbarBackground.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolbarBackground.getBottomLayer());

        binding.toolbar.setBackground(toolbarBackground);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        // Every menu item is reported as handled. Only Home has an effect, and it finishes the
        // whole host activity rather than just leaving this fragment.
        return true;
    }

    private void sendMailToSupport() {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType(MIME_TYPE);

        // The subject is built from the app label, version name, Android release and device model.
        // For example, label App, version 1.2, release 10 and model X give "App 1.2 Android 10
        // Device X".
        String body = getString(getActivity().getApplicationInfo().labelRes) + SPACE + Utility
                .getVersionName(getActivity(), getActivity().getPackageName()) + ANDROID + Build.VERSION.RELEASE + DEVICE + Build.MODEL;

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.support_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, body);
        // Started directly, with no chooser and no check that any app handles ACTION_SEND.
        startActivity(emailIntent);
    }

    private void setPrivacyPolicy() {
        final String link = "<a href='" + getString(R.string.privacy_policy_url) + "'>" + getString(R.string.privacy_policy) + "</a>";
        binding.aboutPolitic.setLinksClickable(true);

        // The two-argument fromHtml exists from API 24 on; older releases use the deprecated
        // one-argument form. Both parse the anchor into a link span.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.aboutPolitic.setText(Html.fromHtml(link, Html.FROM_HTML_MODE_LEGACY));
        } else {
            @SuppressWarnings("deprecation")
            Spanned spanned = Html.fromHtml(link);

            binding.aboutPolitic.setText(spanned);
        }
        // Without LinkMovementMethod the anchor span would render, but tapping it would not open
        // the URL.
        binding.aboutPolitic.setMovementMethod(new LinkMovementMethod());
        binding.aboutPolitic.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.colorSecondPink));
        binding.aboutPolitic.setPaintFlags(binding.aboutPolitic.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int layout() {
        return R.layout.about_fragment;
    }

    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(Object event) {
    }
}
