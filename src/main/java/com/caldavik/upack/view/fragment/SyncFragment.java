/*
 * Lets the user pick one of three sync modes (none, Google Drive, Dropbox) with radio buttons that
 * are kept mutually exclusive, and saves the choice as three flags in Lookup.getPrefSetting().
 * Checking a button, directly or by tapping its row, reaches toggleRadioButton through
 * checkedChangeListener; that method unchecks the other two, writes the flags, and then stops sync
 * or starts a connection. Connecting first requires network access and then hands off to
 * SyncActivity. Results come back through the two onEventMainThread methods, which either show the
 * account summary or fall back to no sync. A Dropbox sign-in can leave and re-enter the fragment,
 * so isGoInitDropBox carries it across onResume.
 */
package com.caldavik.upack.view.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.dropbox.core.android.AuthActivity;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.SyncFragmentBinding;
import com.caldavik.upack.domain.events.DropBoxConnectEvent;
import com.caldavik.upack.domain.events.GoogleDriveConnectEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.activity.SyncActivity;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dropbox.DropBoxClient;

import javax.annotation.Nullable;

public class SyncFragment extends BaseFragment {

  /**
   * Passed to setSummary to clear a summary, which also hides its TextView.
   */
  private static final String EMPTY = "";

  /**
   * Assigned in onCreateView; every listener and helper reads it, so none of them may run before
   * the view is inflated.
   */
  private SyncFragmentBinding binding;
  /**
   * Resolved at the start of initSync, before setTint reads them; calling setTint earlier would
   * build the tint list from zeros.
   */
  private int colorSwitchGray400;
  private int colorSecondPink;
  private int colorFirstGreen;
  /**
   * Holds the dialog last shown by showInfoDialog, so that onOkMessageListener can dismiss it.
   */
  private PackingDialog messageDialog;

  /**
   * Set while a Dropbox sign-in is in progress. Every onResume, such as returning from the Dropbox
   * auth screen, asks the activity to connect again until a DropBoxConnectEvent, successful or
   * not, clears it.
   */
  private boolean isGoInitDropBox;

  /**
   * Row click listeners only check the matching radio button; all real work then flows through
   * checkedChangeListener. CompoundButton notifies only on a state change, so tapping the row of
   * the option already selected does nothing.
   */
  private final View.OnClickListener clickListenerNotSync 
      = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      binding.rbNotSync.setChecked(true);
    }
  };

  private final View.OnClickListener clickListenerGoogle
      = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      binding.rbGoogle.setChecked(true);
    }
  };

  private final View.OnClickListener clickListenerDrop
      = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      binding.rbDrop.setChecked(true);
    }
  };

  /**
   * Reacts only to a button becoming checked. The sibling unchecks done inside toggleRadioButton
   * call back here with false and are ignored, which keeps those calls from recursing.
   */
  private final CompoundButton.OnCheckedChangeListener checkedChangeListener
      = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
        toggleRadioButton(buttonView.getId());
      }
    }
  };

  private final View.OnClickListener onOkMessageListener
      = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      messageDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.sync_fragment,
        container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // setSyncDefault must run before initSync: saved states are restored while no change listener
    // is attached yet, so reopening the screen does not start a new connection.
    navigation.setHomeAsUp();
    initToolBar();
    setSyncDefault();
    initSync();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isGoInitDropBox) {
      initDropBoxAccount();
    }
  }

  @Nullable
  @Override
  public String getScreenName() {
    return getString(R.string.screen_sync);
  }

  private void initToolBar() {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    ActionBar bar = activity.getSupportActionBar();

    if (bar != null) {
      bar.setDisplayShowTitleEnabled(false);
      binding.toolbarTitle.setText(getString(R.string.sync_title));
    }
    initToolBarDrawable();
  }

  private void initToolBarDrawable() {
    final ToolBarDrawable toolBarDrawable = new ToolBarDrawable(getActivity());
    binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE,
        toolBarDrawable.getUpperLayer());
    binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE,
        toolBarDrawable.getBottomLayer());
    binding.toolbar.setBackground(toolBarDrawable);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Returns true for every item, so all menu selections are consumed here.
    if (item.getItemId() == android.R.id.home) {
      getActivity().finish();
    }
    return true;
  }

  /**
   * Restores the buttons from the saved flags; rbNotSync mirrors isSync(), the flag that
   * setCheckNotSync writes. Only the summary of a checked service is filled in.
   */
  private void setSyncDefault() {
    binding.rbNotSync.setChecked(Lookup.getPrefSetting().isSync());
    binding.rbGoogle.setChecked(Lookup.getPrefSetting().isGoogleDrive());
    if (binding.rbGoogle.isChecked()) {
      setSummary(binding.tvGoogleSummary, getGoogleAccountName());
    }
    binding.rbDrop.setChecked(Lookup.getPrefSetting().isDropBox());
    if (binding.rbDrop.isChecked()) {
      setSummary(binding.tvDropSummary, Lookup.getPrefSetting().getDropBoxInfo());
    }
  }

  /**
   * Tints each button, makes each whole row clickable, and then attaches the shared change
   * listener.
   */
  private void initSync() {
    colorSwitchGray400 = ContextCompat.getColor(getActivity(), R.color.colorSwitchGray400);
    colorSecondPink = ContextCompat.getColor(getActivity(), R.color.colorSecondPink);
    colorFirstGreen = ContextCompat.getColor(getActivity(), R.color.colorFirstGreen);

    setTint(binding.rbNotSync);
    setTint(binding.rbGoogle);
    setTint(binding.rbDrop);

    binding.linLayNotSync.setOnClickListener(clickListenerNotSync);
    binding.linLayGoogle.setOnClickListener(clickListenerGoogle);
    binding.linLayDrop.setOnClickListener(clickListenerDrop);

    initSync(binding.linLayNotSync, binding.rbNotSync);
    initSync(binding.linLayGoogle, binding.rbGoogle);
    initSync(binding.linLayDrop, binding.rbDrop);
  }

  /**
   * Ripple backgrounds are applied only on Lollipop and later; older versions keep the layout's
   * backgrounds.
   */
  private void initSync(LinearLayout linearLayout,
      AppCompatRadioButton radioButton) {

    radioButton.setOnCheckedChangeListener(checkedChangeListener);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      linearLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
      radioButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
    }
  }

  /**
   * For example, tapping the Dropbox row checks rbDrop, so this method receives R.id.rbDrop. It
   * unchecks the other two, saves notSync=false, google=false and drop=true, and then calls
   * connectDropBox.
   */
  private void toggleRadioButton(int checkId) {

    if (checkId == R.id.rbNotSync) {
      binding.rbGoogle.setChecked(false);
      binding.rbDrop.setChecked(false);

      setCheckNotSync(true);
      setCheckGoogle(false);
      setCheckDrop(false);

      setStopSync();
    } else if (checkId == R.id.rbGoogle) {
      binding.rbNotSync.setChecked(false);
      binding.rbDrop.setChecked(false);

      setCheckNotSync(false);
      setCheckGoogle(true);
      setCheckDrop(false);

      connectGoogleDrive();
    } else if (checkId == R.id.rbDrop) {
      binding.rbNotSync.setChecked(false);
      binding.rbGoogle.setChecked(false);

      setCheckNotSync(false);
      setCheckGoogle(false);
      setCheckDrop(true);

      connectDropBox();
    }
  }

  private void setCheckNotSync(boolean isChecked) {
    Lookup.getPrefSetting().setSync(isChecked);
  }

  private void setCheckGoogle(boolean isChecked) {
    Lookup.getPrefSetting().setGoogleDrive(isChecked);
  }

  private void setCheckDrop(boolean isChecked) {
    Lookup.getPrefSetting().setDropBox(isChecked);
  }

  /**
   * Called both when the user chooses no sync and when a connection fails. If rbNotSync was not
   * yet checked, setChecked(true) re-enters through the listener and toggleRadioButton, which runs
   * this method once more. The nested call finds rbNotSync already checked, so it goes no deeper.
   */
  private void setStopSync() {
    Lookup.getSyncStarter().stopSync();
    binding.rbNotSync.setChecked(true);
    setCheckGoogle(false);
    setCheckDrop(false);
    setCheckNotSync(true);
    signGoogleDriveOut();
    signDropBoxOut();
    DropBoxClient.clearClient();
  }

  /**
   * When reached from toggleRadioButton, rbGoogle is already checked, so setChecked fires no
   * listener. The Dropbox summary is cleared, but the Dropbox client is left as it is.
   */
  private void setGoogleDrive() {
    binding.rbGoogle.setChecked(true);
    setCheckGoogle(true);
    setCheckDrop(false);
    setCheckNotSync(false);
    signDropBoxOut();
  }

  /**
   * Runs after a successful Dropbox event and sets the buttons and flags to Dropbox again.
   */
  private void setDropBox() {
    binding.rbDrop.setChecked(true);
    binding.rbNotSync.setChecked(false);
    binding.rbGoogle.setChecked(false);

    setCheckNotSync(false);
    setCheckGoogle(false);
    setCheckDrop(true);
  }

  /**
   * When offline, shows the info dialog and reverts to no sync; otherwise it saves the Google
   * choice and asks SyncActivity to connect.
   */
  private boolean startGoogleDrive() {
    if (!checkInternet()) {
      setStopSync();
      return false;
    }
    setGoogleDrive();
    initGoogleAccount();
    return true;
  }

  /**
   * Clears any earlier auth result and sets the flag before connecting. When the user returns from
   * the Dropbox auth screen, onResume then calls initDropBoxAccount again until a
   * DropBoxConnectEvent arrives.
   */
  private boolean startDropBox() {
    if (!checkInternet()) {
      setStopSync();
      return false;
    }
    resetInitDropBox();
    isGoInitDropBox = true;
    initDropBoxAccount();
    return true;
  }

  private void signGoogleDriveOut() {
    setSummary(binding.tvGoogleSummary, EMPTY);
  }

  private void signDropBoxOut() {
    setSummary(binding.tvDropSummary, EMPTY);
  }

  private String getGoogleAccountName() {
    return null;
  }

  private void connectDropBox() {
    startDropBox();
  }

  private void connectGoogleDrive() {
    startGoogleDrive();
  }

  /**
   * A failed connection resets everything through setStopSync, which also unchecks rbGoogle.
   */
  public void onEventMainThread(final GoogleDriveConnectEvent event) {
    if (event.isConnect()) {
      setSummary(binding.tvGoogleSummary, getGoogleAccountName());
    } else {
      setStopSync();
    }
  }

  public void onEventMainThread(final DropBoxConnectEvent event) {
    // Cleared on success and failure alike so that later resumes do not start Dropbox auth again.
    isGoInitDropBox = false;
    // On success, the stored info and the summary are set from the event's name and email.
    if (event.isConnect()) {
      setDropBox();
      setInitDropBox(event.getName(), event.getEmail());
    } else {
      setStopSync();
    }
  }

  /**
   * Builds the summary as the display name and email on two lines. It is stored so that
   * setSyncDefault can show it the next time the screen opens.
   */
  private void setInitDropBox(String displayName, String email) {
    String userInfo = displayName  + "\n" + email;
    setSummary(binding.tvDropSummary, userInfo);
    Lookup.getPrefSetting().setDropBoxInfo(userInfo);
    Toast.makeText(getActivity(), getString(R.string.OKConnectDropBox), Toast.LENGTH_SHORT).show();
  }

  private void initGoogleAccount() {
    ((SyncActivity) getActivity()).connectGoogleAccount();
  }

  private void initDropBoxAccount() {
    ((SyncActivity) getActivity()).connectDropBoxAccount();
  }

  /**
   * Shows the info dialog as a side effect when the device is offline.
   */
  private boolean checkInternet() {
    boolean result = true;
    if (!Utility.isOnline(getActivity())) {
      showInfoDialog();
      result = false;
    }
    return result;
  }

  /**
   * The local binding shadows the fragment's field. The cancel button is hidden, so OK is the only
   * action; the same Google Drive message is shown for both services.
   */
  private void showInfoDialog() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    DialogQuestionBinding binding = DataBindingUtil.inflate(inflater,
        R.layout.dialog_question, null, false);

    binding.ok.setOnClickListener(onOkMessageListener);
    binding.tvText.setText(getString(R.string.GoogleDrive_internet));
    Utility.setColorText(getActivity(), binding.ok);
    binding.cancel.setVisibility(View.GONE);

    messageDialog = new PackingDialog(getActivity(), binding.getRoot());
    messageDialog.show();
  }

  /**
   * ColorStateList uses the first state spec that matches, so unchecked buttons get gray and
   * checked ones get the theme color. Pre-Lollipop versions get the same result by tinting a
   * wrapped compat radio drawable.
   */
  private void setTint(AppCompatRadioButton radioButton) {

    final int[][] states = new int[][] {
        new int[] { -android.R.attr.state_checked },
        new int[] { android.R.attr.state_checked }
    };

    final int[] colors = new int[] {
        colorSwitchGray400,
        Lookup.getPrefSetting().isPinkTheme()
            ? colorSecondPink
            : colorFirstGreen
    };

    ColorStateList radioButtonTintList = new ColorStateList(states, colors);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      radioButton.setButtonTintList(radioButtonTintList);
    } else {
      Drawable wrapDrawable = ContextCompat.getDrawable(radioButton.getContext(),
          R.drawable.abc_btn_radio_material);
      Drawable drawable = DrawableCompat.wrap(wrapDrawable);
      DrawableCompat.setTintList(drawable, radioButtonTintList);
      radioButton.setButtonDrawable(drawable);
    }
  }

  /**
   * A null or empty summary hides the view, so no blank line is left in the row.
   */
  private void setSummary(TextView textView, String summary) {
    textView.setText(summary);
    final int visibility;
    if (summary == null || summary.isEmpty()) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }
    textView.setVisibility(visibility);
  }

  /**
   * Clears the static result that AuthActivity kept from an earlier sign-in, and resets
   * SyncActivity's Dropbox step, before a new attempt starts.
   */
  private void resetInitDropBox() {
    AuthActivity.result = null;
    ((SyncActivity) getActivity()).resetStepInitDropBox();
  }

  @Override
  protected int layout() {
    return R.layout.sync_fragment;
  }
}
