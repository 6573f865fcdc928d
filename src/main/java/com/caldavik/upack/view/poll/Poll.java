/*
 * Fetches a feature poll from a REST endpoint and, when its id differs from the one saved in
 * settings, shows a dialog offering the poll's first three features. getPollFeature runs first. It
 * builds the request interface, stores the poll id and feature list, and opens the dialog. The
 * button handlers then read that shared state and call setSelectFeature, which reuses the same
 * request interface to post the vote and reports the outcome as a toast. Requests run on the io
 * scheduler and deliver results on the main thread, so all dialog and toast work happens there.
 */
package com.caldavik.upack.view.poll;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogPollBinding;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.dialog.PackingDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Poll {

    private final String TAG = getClass().getName();
    private final static int TIMEOUT_IN_SECONDS = 5;
    private final static String SUCCESS = "success";
    /**
     * With three retries a request can make up to four attempts, and TIMEOUT_IN_SECONDS cuts each
     * attempt off after five seconds.
     */
    private final static int RETRY_COUNT_FOR_REQUEST = 3;
    private final static String UKRAINE_LOCALE_UA = "ua";
    private final static String UKRAINE_LOCALE_UK = "uk";

    /**
     * Set together with poll_id by getListFeature; setButtons and the three click handlers read
     * entries 0, 1 and 2.
     */
    private ArrayList<PollBean.FeatureId> featureIds;
    /**
     * Created in getPollFeature and reused by setSelectFeature, so a vote can only be sent after
     * the fetch has run.
     */
    private PollRestAdapter.PollRequest pollRequest;
    /**
     * Stays 0 until the first poll arrives; it is both the id saved in settings and the poll_id
     * path value of the vote request.
     */
    private long poll_id;
    private final Context context;
    /**
     * Created by showDialog and dismissed by the close and button listeners below.
     */
    private PackingDialog dialog;

    public Poll(Context context) {
        this.context = context;
    }

    public void startPoll () {
        getPollFeature();
    }

    private void getPollFeature () {
        pollRequest = new PollRestAdapter().getPollRequest();

        // retry resubscribes to everything above it, so each retry issues a fresh request with its
        // own timeout; an error left after the retries is logged and turned into a null item.
        pollRequest.getPollFeature(getLocate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .retry(RETRY_COUNT_FOR_REQUEST)
                .onErrorReturn(new Func1<Throwable, PollBean>() {
                    @Override
                    public PollBean call(Throwable throwable) {
                        Log.e(TAG, "Error poll feature", throwable);
                        return null;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PollBean>>() {
                    @Override
                    public Observable<? extends PollBean> call(Throwable throwable) {
                        Log.e(TAG, "Error poll feature", throwable);
                        return null;
                    }
                })
                .subscribe(new Action1<PollBean>() {
                    @Override
                    public void call(PollBean pollBean) {
                        // A null bean comes from the error handler after a failed fetch, so this
                        // check skips the dialog on failure.
                        if (pollBean != null) {
                            getListFeature(pollBean);
                            // The id is saved before the dialog opens, so the same poll is not
                            // offered again even if the user closes the dialog without voting; for
                            // example, saved id 4 and fetched id 5 shows the dialog and saves 5,
                            // and a later fetch of poll 5 does nothing.
                            if(poll_id != Lookup.getPrefSetting().getPollId()) {
                                Lookup.getPrefSetting().setPollId(poll_id);
                                showDialog();
                            }
                        }
                    }
                });
    }

    private void setSelectFeature (int feature_id) {
        // Posts the chosen feature for the current poll with the same retry count and timeout as
        // the fetch, here timing out on the main-thread scheduler.
        pollRequest.setPollFeature(poll_id, feature_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .retry(RETRY_COUNT_FOR_REQUEST)
                .onErrorReturn(new Func1<Throwable, String>() {
                    // After the retries, an error shows the failure toast and emits null, which
                    // then also reaches createMessage.
                    @Override
                    public String call(Throwable throwable) {
                        Log.e(TAG, "Error select feature", throwable);
                        showMessage(context.getString(R.string.poll_message_9));
                        return null;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        Log.e(TAG, "Error select feature", throwable);
                        showMessage(context.getString(R.string.poll_message_9));
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        createMessage(s);
                    }
                });
    }

    /**
     * Only the exact string "success" selects poll_message_7; null or any other response body
     * selects poll_message_9.
     */
    private void createMessage (String messageId) {
        showMessage((messageId != null && messageId.equals(SUCCESS))
                ? context.getString(R.string.poll_message_7)
                : context.getString(R.string.poll_message_9));
    }

    private void showMessage (String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    private void getListFeature(PollBean pollBean) {
        poll_id = pollBean.getId();
        featureIds = pollBean.getFeatureIds();
    }

    private void showDialog () {
        // The root is inflated without a parent and handed to PackingDialog as its content view.
        DialogPollBinding dialogPollBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_poll, null, false);
        dialogPollBinding.imageClose.setOnClickListener(onCloseDialog);
        dialog = new PackingDialog(context, dialogPollBinding.getRoot(), false);
        setButtons(dialogPollBinding);
        dialog.show();
        dialog.setOnKeyListener(onKeyBackListener);
        setKnowDetails(dialogPollBinding);
    }

    private void setButtons(DialogPollBinding dialogPollBinding) {
        // Needs at least three features: a shorter list throws IndexOutOfBoundsException here, and
        // any feature after the third is not shown.
        dialogPollBinding.tvButton1.setText(featureIds.get(0).getTitle());
        dialogPollBinding.tvButton2.setText(featureIds.get(1).getTitle());
        dialogPollBinding.tvButton3.setText(featureIds.get(2).getTitle());
        dialogPollBinding.tvButton1.setOnClickListener(onClickButton_1);
        dialogPollBinding.tvButton2.setOnClickListener(onClickButton_2);
        dialogPollBinding.tvButton3.setOnClickListener(onClickButton_3);
    }

    private void setKnowDetails(DialogPollBinding dialogPollBinding) {
        // Wraps the poll_url resource in an anchor whose visible text is poll_message_6, so
        // Html.fromHtml yields a clickable link span.
        String textUrl = "<a href='" + context.getString(R.string.poll_url) + "'>"
                + context.getString(R.string.poll_message_6) + "</a>";
        dialogPollBinding.tvDetailUrl.setLinksClickable(true);
        // The flags overload of fromHtml exists only from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogPollBinding.tvDetailUrl.setText(Html.fromHtml(textUrl, Html.FROM_HTML_MODE_LEGACY));
        } else {
            dialogPollBinding.tvDetailUrl.setText(Html.fromHtml(textUrl));
        }
        // Without LinkMovementMethod the link span would render but would not open on tap.
        dialogPollBinding.tvDetailUrl.setMovementMethod(new LinkMovementMethod());
        dialogPollBinding.tvDetailUrl.setLinkTextColor(ContextCompat.getColor(context, R.color.colorSecondPink));
        dialogPollBinding.tvDetailUrl.setPaintFlags(dialogPollBinding.tvDetailUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Tapping the link text also closes the dialog.
        dialogPollBinding.tvDetailUrl.setOnClickListener(onCloseDialog);
    }

    private final View.OnClickListener onCloseDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };

    private final View.OnClickListener onClickButton_1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The vote request runs asynchronously, so the dialog closes at once and the result
            // arrives later as a toast.
            setSelectFeature(featureIds.get(0).getId());
            dialog.dismiss();
        }
    };

    private final View.OnClickListener onClickButton_2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectFeature(featureIds.get(1).getId());
            dialog.dismiss();
        }
    };

    private final View.OnClickListener onClickButton_3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectFeature(featureIds.get(2).getId());
            dialog.dismiss();
        }
    };

    private final DialogInterface.OnKeyListener onKeyBackListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true for every key consumes all key events, so Back dismisses the dialog
            // and other keys do nothing.
            if (keyCode == KeyEvent.KEYCODE_BACK)
                dialog.dismiss();
            return true;
        }
    };

    private String getLocate () {
        // replaceAll treats "uk" as a regex and swaps every occurrence, so a saved locale "uk"
        // becomes "ua" while "en" passes through unchanged.
        return Lookup.getPrefSetting().getLocale().replaceAll(UKRAINE_LOCALE_UK, UKRAINE_LOCALE_UA);
    }
}
