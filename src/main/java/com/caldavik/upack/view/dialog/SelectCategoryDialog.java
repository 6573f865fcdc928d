/*
 * Lists the adapter's entries as a titled single-choice dialog with a cancel button, and posts the
 * tapped entry to the default EventBus as a SelectCategoryEvent before closing. Each show call
 * builds a new dialog from the builder made in the constructor, turns off list overscroll, and
 * attaches a show listener that colours the cancel button to match the theme set in preferences.
 */
package com.caldavik.upack.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.categoryevent.SelectCategoryEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class SelectCategoryDialog {
    private final Context context;
    private final ListAdapter selectAdapter;
    private AlertDialog.Builder builder;

    public SelectCategoryDialog(Context context, ListAdapter selectAdapter) {
        this.context = context;
        this.selectAdapter = selectAdapter;
        createBuilder();
    }

    /**
     * Field initializers run before the constructor body, so clickSelectListener is already set
     * when this runs. A checked index of -1 starts with nothing selected, and the null cancel
     * listener just closes the dialog.
     */
    private void createBuilder() {
        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.select_category)
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems(selectAdapter, -1, clickSelectListener);
    }

    private final DialogInterface.OnShowListener onShowListener = new DialogInterface
            .OnShowListener() {

        @Override
        public void onShow(DialogInterface dialog) {
            AlertDialog dialog1 = (AlertDialog) dialog;
            // The dialog's buttons only exist once it is shown, so the colour is applied here and
            // not on the builder.
            Button button = dialog1.getButton(AlertDialog.BUTTON_NEGATIVE);
            button.setTextColor(ContextCompat.getColor(
                    context,
                    Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorSecondGreen));
        }
    };

    private final DialogInterface.OnClickListener clickSelectListener = new DialogInterface
            .OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped position, so the event carries the adapter item at that
            // position.
            EventBus.getDefault().post(new SelectCategoryEvent(selectAdapter.getItem(which)));
            dialog.dismiss();
        }
    };

    public void show() {
        final AlertDialog dialog = builder.create();
        dialog.getListView().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        dialog.setOnShowListener(onShowListener);
        dialog.show();
    }
}
