/*
 * Shows the files that can be imported. They are found by recursively scanning external storage
 * for ".uplt" in base-list mode or ".uplx" otherwise, with the mode taken from the IS_BASE_LIST
 * extra of the hosting activity's intent. onCreateView fills the file list before deciding whether
 * to show the list or an empty-state panel. An ImportSelectFileEvent opens a progress dialog and
 * starts ImportUPL. The matching ImportEndEvent closes that dialog and then either shows a toast
 * and finishes the activity or shows an error dialog. The progress dialog field pairs the two
 * events.
 */
package com.caldavik.upack.view.fragment.importlist;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.ImportFragmentBinding;
import com.caldavik.upack.domain.events.ImportEndEvent;
import com.caldavik.upack.domain.events.ImportSelectFileEvent;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.DividerItemDecoration;
import com.caldavik.upack.view.adapter.importlist.ImportListAdapter;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.ProgressBarDialog;
import com.caldavik.upack.view.eximp.ImportUPL;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

public class ImportFragment extends BaseFragment
{
   /**
    * Extra key read in onCreate. It switches the file extension, titles, messages and the import
    * mode passed to ImportUPL.
    */
   public static final String IS_BASE_LIST = "isBaseList";
   private static final String PACKING_LIST_EXT = ".uplx";
   private static final String BASE_LIST_EXT = ".uplt";
   private final String TAG = getClass().getName();
   private ImportListAdapter adapter;
   private ImportFragmentBinding binding;
   private PackingDialog messageDialog;
   private ProgressBarDialog progressBarDialogImport;
   /**
    * Filled by initFiles before the adapter is created, and handed to that adapter.
    */
   private List<File> listFiles;
   private boolean isBaseList;

   /**
    * Only closes the error dialog shown by showError.
    */
   private final View.OnClickListener onOkMessageListener = new View.OnClickListener()
   {
      @Override
      public void onClick(View v)
      {
         messageDialog.dismiss();
      }
   };

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Read from the activity's intent, so the mode is fixed for the fragment's life. An absent
      // key yields false, which means packing-list mode.
      isBaseList = getActivity().getIntent().getExtras().getBoolean(IS_BASE_LIST);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      binding = DataBindingUtil.inflate(inflater, R.layout.import_fragment, container, false);
      // Order matters: initFileList creates the adapter whose item count initFragment reads.
      initFileList();
      initFragment();
      return binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      navigation.setHomeAsUp();
      initToolBar();
   }

   @Nullable
   @Override
   public String getScreenName()
   {
      return getString(R.string.screen_import);
   }

   private void initToolBar()
   {
      AppCompatActivity activity = (AppCompatActivity) getActivity();
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null)
      {
         actionBar.setDisplayShowTitleEnabled(false);
         // The custom toolbar title is set only when the activity has a support action bar,
         // because the built-in title is hidden in that same branch.
         int title = isBaseList ? R.string.importTitleBaseList : R.string.import_title;
         binding.toolbarTitle.setText(getString(title));
      }
      initToolBarDrawable();
   }

   private void initToolBarDrawable()
   {
      ToolBarDrawable toolBarDrawable = new ToolBarDrawable(getActivity());

      binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
      binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
      binding.toolbar.setBackground(toolBarDrawable);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      int id = item.getItemId();
      // Home finishes the hosting activity. True is returned for every item, so all menu
      // selections are consumed here.
      if (id == android.R.id.home)
      {
         getActivity().finish();
      }
      return true;
   }

   @Override
   protected int layout()
   {
      return R.layout.import_fragment;
   }

   private void initFileList()
   {
      initFiles();

      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      binding.list.setLayoutManager(layoutManager);
      adapter = new ImportListAdapter(getContext(), listFiles);
      binding.list.setAdapter(adapter);

      DividerItemDecoration itemDecoration = new DividerItemDecoration(
            ContextCompat.getDrawable(getActivity(), R.drawable.divider), true, true);
      binding.list.addItemDecoration(itemDecoration);
   }

   private void initFragment()
   {
      int count = adapter.getItemCount();
      // True when no files were found: the info panel is shown and the list area is hidden.
      boolean list = count == 0;
      binding.frameLayInfoList.setVisibility(list ? View.VISIBLE : View.GONE);
      binding.relLayImportName.setVisibility(list ? View.GONE : View.VISIBLE);
      binding.tvInfoList.setText(getString(isBaseList? R.string.importEmptyBaseList : R.string.import_empty));
      binding.tvMessage.setText(getString(isBaseList? R.string.importMessageBaseList: R.string.import_message));
   }

   /**
    * The dialog is stored in a field so that the ImportEndEvent handler can dismiss it.
    */
   public void onEventMainThread(final ImportSelectFileEvent event)
   {
      int title = isBaseList ? R.string.importProgressBaseList : R.string.import_list;
      progressBarDialogImport = new ProgressBarDialog(getActivity(), getString(title));
      progressBarDialogImport.show();
      importFile(event.getFile());
   }

   /**
    * An end event is handled only while a progress dialog from a selection is open. Resetting the
    * field to null makes any repeat events do nothing.
    */
   public void onEventMainThread(final ImportEndEvent event)
   {
      if (progressBarDialogImport != null)
      {
         progressBarDialogImport.dismiss();
         if (event.isResult())
         {
            int text = isBaseList ? R.string.importSuccessBaseList : R.string.importSuccessPackList;
            Toast.makeText(getActivity(), getString(text), Toast.LENGTH_SHORT).show();
            // On success the whole hosting activity is closed, not just this fragment.
            getActivity().finish();
         }
         else
         {
            showError();
         }
         progressBarDialogImport = null;
      }
   }

   private void importFile(final File fileName)
   {
      // Runs the import with the current mode. The outcome is handled in the ImportEndEvent
      // handler, which dismisses the dialog opened before this call.
      new ImportUPL(getActivity(), isBaseList).execute(fileName);
   }

   private void showError()
   {
      LayoutInflater inflater = LayoutInflater.from(getActivity());
      // Reuses the question layout with Cancel hidden, so OK is the only button. This local
      // binding shadows the fragment's layout binding.
      DialogQuestionBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_question, null, false);
      binding.ok.setOnClickListener(onOkMessageListener);
      binding.tvText.setText(getString(R.string.import_error_message));
      Utility.setColorText(getActivity(), binding.ok);
      binding.cancel.setVisibility(View.GONE);
      messageDialog = new PackingDialog(getActivity(), binding.getRoot());
      messageDialog.show();
   }

   private void initFiles()
   {

      listFiles = new ArrayList<>();
      // Scans only when storage is mounted read-write or read-only. In any other state the list
      // stays empty, and initFragment shows the empty panel.
      String state = Environment.getExternalStorageState();
      if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
      {
         getAllFilesOfDir(Environment.getExternalStorageDirectory());
      }
   }

   /**
    * Recurses into every subdirectory except the app's own external files directory. If that path
    * can't be resolved, externalSD stays null and no directory is skipped.
    */
   private void getAllFilesOfDir(File directory)
   {
      File[] files = directory.listFiles();
      String externalSD = null;
      try
      {
         externalSD = getContext().getExternalFilesDir(null).getCanonicalPath();
      }
      catch (IOException e)
      {
         Log.e(TAG, "Error getting external storage path");
      }

      if (files != null)
      {
         for (File file : files)
         {
            if (file == null)
            {
               continue;
            }

            if (file.isDirectory() && !file.getAbsolutePath().equals(externalSD))
            {
               getAllFilesOfDir(file);
            }
            else
            {
               // Despite its name, ext holds the whole lowercased file name, so "Trip.UPLX"
               // matches ".uplx".
               String ext = file.getName()
                     .toLowerCase(Locale.getDefault());
               // Non-directory entries with any other ending are ignored.
               if (ext.endsWith(isBaseList ? BASE_LIST_EXT : PACKING_LIST_EXT))
               {
                  listFiles.add(file);
               }
            }
         }
      }
   }
}
