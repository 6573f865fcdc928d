package com.caldavik.upack.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.caldavik.upack.PackListActivity;
import com.caldavik.upack.PrefManager;
import com.caldavik.upack.R;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.PackList;

import java.util.ArrayList;

public class WidgetProvider extends AppWidgetProvider {
	public static final String ACTION_LUNCH_APP = "lunch";
	public static final String ACTION_WIDGET_NEXT = "next";
	public static final String ACTION_WIDGET_PREV = "prev";
	/**
	 * Shared by every widget instance and by the static method* helpers; null after onDisabled
	 * until the next onUpdate, and the helpers do nothing while it is null.
	 */
	private static ArrayList<PackList> listOfPackages = new ArrayList<PackList>();
	/**
	 * Index into listOfPackages of the pack shown on all widgets.
	 */
	private static int currentPosition = 0;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		
		// onDisabled drops the list, so recreate it when a widget is added again
		if (listOfPackages == null) {
			listOfPackages = new ArrayList<PackList>();
		}
		listOfPackages.clear();
		listOfPackages.addAll(DatabaseManager.getInstance(context)
				.getPackLists());
		long activePackID = PrefManager.getInstance(context).getLong("activePackageID");
		
		// If the saved active ID matches no pack, currentPosition keeps its previous value.
		for (PackList pack : listOfPackages) {
			if (pack.id == activePackID) {
				currentPosition = listOfPackages.indexOf(pack);
				break;
			}
		}

		final int N = appWidgetIds.length;
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.widget);

			updateLabels(views);

			// Create an Intent to launch Lunching Package
			Intent mainApplicationIntent = new Intent(context,
					WidgetProvider.class);
			mainApplicationIntent.setAction("lunch");
			// All three PendingIntents use request code 0, but each has a different action, so
			// they stay distinct rather than replacing each other.
			PendingIntent myPI = PendingIntent.getBroadcast(context, 0,
					mainApplicationIntent, 0);
			views.setOnClickPendingIntent(R.id.button_textboxes1, myPI);

			// Create an Intent to launch Next Package
			Intent intentNext = new Intent(context, WidgetProvider.class);
			intentNext.setAction("next");

			PendingIntent pendingIntentNext = PendingIntent.getBroadcast(
					context, 0, intentNext, 0);
			views.setOnClickPendingIntent(R.id.widget_button_right,
					pendingIntentNext);

			// Create an Intent to launch Previous Package
			Intent intentPrev = new Intent(context, WidgetProvider.class);
			intentPrev.setAction("prev");

			PendingIntent pendingIntentPrev = PendingIntent.getBroadcast(
					context, 0, intentPrev, 0);
			views.setOnClickPendingIntent(R.id.widget_button_left,
					pendingIntentPrev);



			// Tell the AppWidgetManager to perform an update on the current app
			// widget
			appWidgetManager.updateAppWidget(appWidgetId, views);
			

		}
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		if (listOfPackages != null) {
			listOfPackages.clear();
			listOfPackages = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);

		
		// This branch skips super.onReceive, so a launch click never reaches onUpdate.
		if (ACTION_LUNCH_APP.equals(intent.getAction())) {
			Intent luncher = new Intent(context, PackListActivity.class);
			luncher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (listOfPackages != null && currentPosition >= 0
					&& currentPosition < listOfPackages.size()) {
				PackList curPack = listOfPackages.get(currentPosition);
				PrefManager.getInstance(context).setLong("activePackageID", curPack.id);
			}
			context.startActivity(luncher);
		} else {
			if (ACTION_WIDGET_NEXT.equals(intent.getAction())) {
				currentPosition++;
				// Wraps forward: with 3 packs, position 2 goes to 0.
				if (currentPosition == listOfPackages.size()) {
					currentPosition = 0;
				}
				updateLabels(views);
			} else {
				if (ACTION_WIDGET_PREV.equals(intent.getAction())) {
					// Wraps backward: with 3 packs, position 0 becomes 3, then 2.
					if (currentPosition == 0) {
						currentPosition = listOfPackages.size();
					}
					currentPosition--;
					updateLabels(views);
				}
			}

			ComponentName cn = new ComponentName(context, WidgetProvider.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(cn), views);

			// Passes system broadcasts such as APPWIDGET_UPDATE on to onUpdate.
			super.onReceive(context, intent);
		}
	}

	/**
	 * Leaves both labels unchanged when the position is outside the list, for example on an empty
	 * list.
	 */
	private static void updateLabels(RemoteViews views) {
		if (views != null && currentPosition >= 0 && currentPosition < listOfPackages.size()) {
			views.setTextViewText(R.id.widget_pack_title, listOfPackages.get(
					currentPosition).name);
			views.setTextViewText(R.id.widget_pack_percentage,
					listOfPackages.get(currentPosition).percent + " %");
		}
	}

	/**
	 * Pushes the same labels to every instance of this widget, keeping their buttons.
	 */
	private static void updateCurrentView(Context context) {

		ComponentName thisWidget = new ComponentName(context,
				WidgetProvider.class);
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget);

		updateLabels(updateViews);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(thisWidget), updateViews);
	}

	public static void methodAdd(Context context, PackList pack) {
		if (listOfPackages != null) {
			listOfPackages.add(pack);
			// A newly added pack becomes the current one and is shown.
			currentPosition = listOfPackages.size() - 1;
			updateCurrentView(context);
		}
	}

	public static void methodUpdate(Context context, PackList pack) {
		if (listOfPackages != null) {
			for (PackList innerPack : listOfPackages) {
				if (pack.id == innerPack.id) {
					innerPack.name = pack.name;
					innerPack.percent = pack.percent;
					// Refreshes only when the changed pack is the one on display.
					if (currentPosition == listOfPackages.indexOf(innerPack)) {
						updateCurrentView(context);
					}
					return;
				}
			}

		}

	}

	public static void methodDelete(Context context, PackList pack) {
		if (listOfPackages != null) {

			for (PackList innerPack : listOfPackages) {
				if (pack.id == innerPack.id) {
					int posToRemove = listOfPackages.indexOf(innerPack);
					listOfPackages.remove(posToRemove);
					// Removing the shown pack steps back, with wrap from 0 to the last index;
					// removing one before it steps back to keep the same pack shown.
					if (currentPosition >= posToRemove) {
						if (currentPosition == 0) {
							currentPosition = listOfPackages.size();
						}
						currentPosition--;
						updateCurrentView(context);
					}
					// Returning after remove() keeps the for-each from iterating a list it has
					// just changed.
					return;
				}
			}

		}

	}

}
