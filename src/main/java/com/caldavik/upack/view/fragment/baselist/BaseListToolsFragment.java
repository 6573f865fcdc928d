/*
 * Screen of tools over the base list: opening the editor, restoring it, sorting it alphabetically,
 * exporting it and importing into it. setListeners wires each tool row to a listener. Restore and
 * sort first open a confirmation dialog, and its OK listener does the work. Export and import wait
 * RIPPLE_DELAY and then pass through a storage permission check. checkPermission records which of
 * the two started that check, so the rationale text and the action resumed after a grant match the
 * row that was tapped. The import select and end handlers show and dismiss a progress dialog on
 * Android 11 and later.
 */
package com.caldavik.upack.view.fragment.baselist;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.BaseListToolsFragmentBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.ImportEndEvent;
import com.caldavik.upack.domain.events.ImportSelectFileEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.ProgressBarDialog;
import com.caldavik.upack.view.eximp.ExportUPL;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;

import javax.annotation.Nullable;

public class BaseListToolsFragment extends BaseFragment {

    /**
     * Request code for the storage permission request. There is one request type, so a matching
     * result is routed to export or import by checkPermission alone.
     */
    private static final int REQUEST_CODE_CONTACTS_PERMISSION = 0;
    /**
     * Delay in milliseconds between tapping export or import and starting the permission check;
     * the rows get a ripple background in setRipple.
     */
    private static final int RIPPLE_DELAY = 300;
    /**
     * Values stored in checkPermission to mark which action started the permission flow.
     */
    private static final int CHECK_PERMISSION_EXPORT = 0;
    private static final int CHECK_PERMISSION_IMPORT = 1;
    private BaseListToolsFragmentBinding binding;
    private DialogQuestionBinding questionBinding;
    /**
     * Confirmation dialog for the current restore or sort. A new one is built on every
     * confirmRestore call, and the OK and Cancel listeners dismiss it.
     */
    private PackingDialog questionDialog;
    /**
     * Single-button message dialog built by showMessage and closed by onOkMessageListener.
     */
    private PackingDialog messageDialog;
    /**
     * Created by the import-select handler and dismissed by the import-end handler, both only on
     * Android 11 and later.
     */
    private ProgressBarDialog progressBarDialogImport;
    /**
     * Set just before each permission check and read later by getPermissionMessage and
     * actionAfterPermission, which may run after the permission dialog returns.
     */
    private int checkPermission;


    private final View.OnClickListener clickListenerEdit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigation.showBaseList();
        }
    };

    private final View.OnClickListener clickListenerImport = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The check runs RIPPLE_DELAY ms later through a Handler bound to the looper of the
            // clicking thread, not inside the click itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermissionImportBaseList();
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * OK action of the full-restore dialog: it closes the dialog before restoring, so the list
     * change happens with the dialog gone.
     */
    private final View.OnClickListener clickListenerRestoreAll = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
            restoreBaseList();

        }
    };
    private final View.OnClickListener clickListenerRestoreAlphabet = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
            sortBaseListAlphabet();
        }
    };
    private final View.OnClickListener onCancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
        }
    };
    /**
     * Only opens the confirmation. The restore itself runs solely from clickListenerRestoreAll
     * when OK is pressed.
     */
    private final View.OnClickListener clickListenerRestoreAllConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmRestore(clickListenerRestoreAll, getString(R.string.restore_message));
        }
    };
    private final View.OnClickListener clickListenerRestoreAlphabetConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmRestore(clickListenerRestoreAlphabet, getString(R.string.restore_alphabet));
        }
    };
    private final View.OnClickListener onOkMessageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            messageDialog.dismiss();
        }
    };
    private final View.OnClickListener clickListenerExport = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermissionExportBaseList();
                }
            }, RIPPLE_DELAY);
        }
    };

    @Override
    protected int layout() {
        return R.layout.base_list_tools_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is created here and must exist before onViewCreated, because every later
        // step reads its views.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.base_list_tools_fragment, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initToolBar, setListeners and setRipple all use binding, so they depend on onCreateView
        // having run.
        navigation.setHomeAsUp();
        initToolBar();
        setListeners();
        setRipple();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_list_tools);
    }


    private void initToolBar() {

        // The cast requires the host activity to be an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();

        // The default action-bar title is hidden and the text is put in the binding's own title
        // view, only when an action bar exists.
        if (actionBar != null) {

            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.baseListToolsTitle));
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        ToolBarDrawable toolbarDrawable = new ToolBarDrawable(getActivity());
        // The toolbar is put on a software layer, then the layered ToolBarDrawable becomes its
        // background.
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolbarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolbarDrawable.getBottomLayer());
        binding.toolbar.setBackground(toolbarDrawable);
    }

    public void onEventMainThread(Object event) {
    }

    /**
     * The progress dialog is shown only on Android 11 (R) and later; on older versions import runs
     * without it.
     */
    public void onEventMainThread(ImportSelectFileEvent importSelectFileEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            progressBarDialogImport = new ProgressBarDialog(getActivity(), getString(R.string.importProgressBaseList));
            progressBarDialogImport.show();
        }
    }

    public void onEventMainThread(ImportEndEvent endEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            progressBarDialogImport.dismiss();
        }
    }

    private void setListeners() {
        binding.linLayEdit.setOnClickListener(clickListenerEdit);
        binding.linLayRestoreAll.setOnClickListener(clickListenerRestoreAllConfirm);
        binding.linLayRestoreAlphabet.setOnClickListener(clickListenerRestoreAlphabetConfirm);
        binding.linLayExport.setOnClickListener(clickListenerExport);
        binding.linLayImport.setOnClickListener(clickListenerImport);
    }

    /**
     * The preference flag is written first, then the item service sorts, and then the base-list
     * timestamp is refreshed.
     */
    private void sortBaseListAlphabet() {
        Lookup.getPrefSetting().setSortBaseListAlphabet(2);
        Lookup.getCategoryItemService().setSortBaseListAlphabet(true);
        Lookup.getPrefSetting().updateDateTimeBaseList();
    }

    private void restoreBaseList() {
        Lookup.getPackListService().restoreBaseList();
    }

    /**
     * A fresh binding and dialog are built on each call. The OK action is chosen by the caller,
     * while Cancel always just dismisses.
     */
    private void confirmRestore(View.OnClickListener onOkClickListener, String message) {
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkClickListener);
        questionBinding.cancel.setOnClickListener(onCancelClick);
        questionBinding.tvText.setText(message);
        questionBinding.ok.setText(getString(R.string.okey));
        setColorButtonDialog();
        questionDialog = new PackingDialog(getActivity(), questionBinding.getRoot());
        questionDialog.show();
    }
    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRedValid));
        Utility.setColorText(getActivity(), questionBinding.cancel);
    }

    private void checkPermissionExportBaseList() {
        // The action is recorded before the check so that a grant arriving later in
        // onRequestPermissionsResult resumes export and not import.
        checkPermission = CHECK_PERMISSION_EXPORT;
        if (showUserInfoWithPermissionCheck()) {
            exportBaseList();
        }
    }

    private void exportBaseList() {
        ExportUPL exportUPL = new ExportUPL(getActivity(), null);
        // A false result from createExportUPL is reported to the user in a message dialog with the
        // export error text.
        if (!exportUPL.createExportUPL()) {
            showMessage(getString(R.string.export_error));
        }
    }

    private void checkPermissionImportBaseList() {
        checkPermission = CHECK_PERMISSION_IMPORT;
        if (showUserInfoWithPermissionCheck()) {
            importBaseList();
        }
    }

    private void importBaseList() {
        navigation.showImportList(true);
    }

    /**
     * Returns true when the action may run at once. Below Android 6 (M) that is always, otherwise
     * only if WRITE_EXTERNAL_STORAGE is already granted. Without the grant it either shows a toast
     * explaining why, when the system asks for a rationale, or requests the permission. In both
     * cases it returns false, and the result of a request arrives in onRequestPermissionsResult.
     */
    private boolean showUserInfoWithPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getActivity(), getPermissionMessage(), Toast.LENGTH_LONG).show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_CONTACTS_PERMISSION);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request was interrupted
        if (requestCode == REQUEST_CODE_CONTACTS_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Runs export or import according to checkPermission as it was set before the request.
            actionAfterPermission();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the whole host activity. The method returns true for every
        // item, so each item counts as handled here.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    private String getPermissionMessage() {
        String message = "";
        // Chooses the rationale text for the action in progress; for any other value the empty
        // default is returned.
        if (checkPermission == CHECK_PERMISSION_EXPORT) {
            message = getString(R.string.messagePermissionExport);
        } else if (checkPermission == CHECK_PERMISSION_IMPORT){
            message = getString(R.string.messagePermissionImport);
        }
        return message;
    }

    private void actionAfterPermission() {
        if (checkPermission == CHECK_PERMISSION_EXPORT) {
            exportBaseList();
        } else if (checkPermission == CHECK_PERMISSION_IMPORT){
            importBaseList();
        }
    }

    private void showMessage(String message) {
        // Reuses the question layout with Cancel hidden, so OK, which only dismisses, is the one
        // button.
        DialogQuestionBinding dialogQuestionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question, null, false);
        dialogQuestionBinding.ok.setOnClickListener(onOkMessageListener);
        dialogQuestionBinding.tvText.setText(message);
        Utility.setColorText(getActivity(), dialogQuestionBinding.ok);
        dialogQuestionBinding.cancel.setVisibility(View.GONE);
        messageDialog = new PackingDialog(getActivity(), dialogQuestionBinding.getRoot());
        messageDialog.show();
    }

    private void setRipple() {
        // The ripple drawable is applied only on Lollipop and later; on older versions the rows
        // keep the backgrounds from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.linLayEdit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayRestoreAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayRestoreAlphabet.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayExport.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayImport.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
        }
    }

}
