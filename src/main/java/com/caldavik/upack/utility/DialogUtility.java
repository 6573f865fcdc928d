/*
 * Builds the app's dialogs from one lazily created instance. Text-input dialogs give their
 * EditText the id INPUT_TEXT_ID, so OK listeners can find it through the AlertDialog. The category
 * and item dialogs read and write through DatabaseManager and then refresh the expandable list
 * through Utility. getNButtonsDialog stores its result in multiButtonDialog, and the button
 * listeners in the edit-pack and create-pack dialogs dismiss that shared reference. Empty names
 * bring up an error dialog in the category and item dialogs, while rename and save-as fall back to
 * the no_name string.
 */
package com.caldavik.upack.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldavik.upack.CategoryItemsListActivity;
import com.caldavik.upack.ExistingPackListsActivity;
import com.caldavik.upack.IPackListAdapter;
import com.caldavik.upack.PrefManager;
import com.caldavik.upack.R;
import com.caldavik.upack.adapters.ExtendedExpandableListAdapter;
import com.caldavik.upack.adapters.ExtendedListAdapter;
import com.caldavik.upack.adapters.GalleryAdapter;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.Category;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.PackList;

import java.util.List;
import java.util.Map;

public class DialogUtility {
	/**
	 * Holds the most recent dialog built by getNButtonsDialog. Because there is a single instance,
	 * building another N-button dialog replaces the one that earlier listeners will dismiss.
	 */
	private AlertDialog multiButtonDialog;

	private static DialogUtility instance = null;

	private DialogUtility(Context context) {

	}

	/**
	 * The first call creates the instance. Later calls return it and ignore their context.
	 */
	public static DialogUtility getInstance(Context context) {
		if (instance == null) {
			instance = new DialogUtility(context);
		}

		return instance;
	}

	/**
	 * Set on the EditText in getStandardInputDialog, and used by OK listeners to look that field
	 * up on the dialog they receive.
	 */
	public static final int INPUT_TEXT_ID = 0x00010101;

	/**
	 * 
	 * @param context
	 *            - The current Context in which this Dialog should work.
	 * @param titleTextId
	 *            - ID for localized string that will be used as a title text
	 * @param defaultValue
	 *            - default value for input fields
	 * @param okListener
	 *            - listener on dialogs OK button
	 * @param cancelListener
	 *            - listener on dialogs Cancel button
	 * 
	 * @return Dialog builded according to provided arguments
	 */
	public Dialog getStandardInputDialog(Context context, int titleTextId,
			String defaultValue, DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener) {
		Dialog result;

		// Build input dialog.
		AlertDialog.Builder dialog;
		dialog = new AlertDialog.Builder(context);
		dialog.setTitle(titleTextId);

		// Add EditText to this dialog
		EditText et = new EditText(context);
		et.setId(INPUT_TEXT_ID);
		et.setText(defaultValue);

		// string length filter
		InputFilter[] filterArray = new InputFilter[1];
		// Caps typed input at 15 characters, the same limit the category dialog uses.
		filterArray[0] = new InputFilter.LengthFilter(15);
		et.setFilters(filterArray);

		et.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		dialog.setView(et);

		// Add "OK" and "Cancel" buttons to dialog
		dialog.setNeutralButton(R.string.dialog_ok, okListener);
		dialog.setNegativeButton(R.string.dialog_cancel, cancelListener);

		result = dialog.create();

		return result;
	}

	/**
	 * 
	 * @param context
	 *            - The current Context in which this Dialog should work.
	 * @param titleID
	 *            - ID for localized string that will be used as a title text
	 * 
	 * @param bodyTextId
	 *            - ID for body localized string
	 * 
	 * @return Dialog builded according to provided arguments
	 */
	public Dialog getInformationDialog(Context context, int titleID,
			int bodyTextId) {
		Dialog result;

		AlertDialog.Builder dialog;
		dialog = new AlertDialog.Builder(context);
		dialog.setTitle(titleID);
		// Passing -1 gives a dialog with a title but no message.
		if (bodyTextId != -1) {
			dialog.setMessage(bodyTextId);
		}

		dialog.setNeutralButton(R.string.dialog_ok, Utility
				.getDefaultOnCancelListener());
		result = dialog.create();

		return result;
	}

	/**
	 * @param context
	 *            The current Context in which this Dialog should work.
	 * @param categoryId
	 *            id of the changing category object if category creates id
	 *            equals -1
	 * @param listView
	 *            - The current ExpandableListView to show the Dialog.
	 * @return Dialog builded according to provided arguments
	 */
	public Dialog getChangeCategoryDialog(final Context context,
			final long categoryId, final ExpandableListView listView) {
		final Dialog dialog = new Dialog(context);
		// The window feature must be requested before setContentView, as Android requires, so that
		// the left icon can be set later.
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setTitle(R.string.dialog_change_category_title);
		dialog.setContentView(R.layout.listcategoryinfo);
		final Gallery g = (Gallery) dialog.findViewById(R.id.gallery);

		final GalleryAdapter gAdapter = new GalleryAdapter(context);

		g.setAdapter(gAdapter);
		g.setSpacing(1);
		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The Gallery's items are drawable resource ids, so tapping an icon changes the
				// title icon at once.
				dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
						(Integer) parent.getItemAtPosition(position));
			}
		});
		// Edit mode: the stored category's icon and name fill the gallery selection and the text
		// field.
		if (categoryId != -1) {
			Category category = (Category) DatabaseManager.getInstance(null)
					.getObjectByID(categoryId, Category.class);

			int position = gAdapter.getPositionByResid(category.resID);
			g.setSelection(position);
			((EditText) dialog.findViewById(R.id.listcatedit_text))
					.setText(category.getName());
		} else {
			// set the default middle position
			g.setSelection(Math.round(gAdapter.getCount() / 2));
		}
		// The title icon shown at open matches the initial selection; later changes come from the
		// click listener.
		Integer iconId = (Integer) g.getSelectedItem();
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, iconId);
		final TextView categoryNameTV = ((TextView) dialog
				.findViewById(R.id.listcatedit_text));
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(15);
		categoryNameTV.setFilters(filterArray);
		categoryNameTV.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		Button okButton = (Button) dialog.findViewById(R.id.button_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The name is trimmed, so whitespace alone counts as empty. An empty name shows an
				// error and leaves this dialog open.
				String catName = categoryNameTV.getText().toString().trim();
				if (catName.length() == 0) {
					getInformationDialog(context, R.string.dialog_error_title,
							R.string.dialog_input_name).show();

				} else {
					DatabaseManager dm = DatabaseManager.getInstance(null);
					// The stored category is loaded again at click time rather than reused from
					// when the dialog opened.
					if (categoryId != -1) {
						// a category id other than -1 means an existing
						// category is being edited
						Category updatingCategory = (Category) dm
								.getObjectByID(categoryId, Category.class);
						updatingCategory.resID = (Integer) g.getSelectedItem();
						updatingCategory.setName(catName);
						dm.update(updatingCategory);
						Utility.updateCatalog(updatingCategory);

					} else {
						// creating a new category and adding it to the list
						Category newCategory = new Category(
								(Integer) g.getSelectedItem(), 0, catName,
								catName);
						// The id returned by create is set before the category is added to the
						// catalog, so the catalog entry carries it.
						newCategory.id = dm.create(newCategory);

						Utility.addCatalog(newCategory,
								(ExtendedExpandableListAdapter) listView
										.getExpandableListAdapter());

					}

					// Redraws rows for both the edit path and the create path before closing.
					listView.invalidateViews();
					dialog.dismiss();
				}
			}
		});
		Button cancelButton = (Button) dialog.findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		return dialog;
	}

	public Dialog getChangeItemDialog(final Context context, final long itemId,
			final ExpandableListView listview, long packID) {
		final DatabaseManager dm = DatabaseManager.getInstance(null);
		final Dialog listitem_dialog = new Dialog(context);
		listitem_dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		listitem_dialog.setTitle(R.string.dialog_change_item_title);
		listitem_dialog.setContentView(R.layout.listiteminfo2);
		final Spinner spinner = (Spinner) listitem_dialog
				.findViewById(R.id.listitemedit_catlist);
		final long currentPackID = packID;
		// Catalog maps fill a spinner row through three keys. The hidden category_id view is read
		// back in the OK handler.
		final ExtendedListAdapter adapter = new ExtendedListAdapter(context,
				Utility.getListOfCatalogs(), R.layout.listiteminfo2_item,
				new String[] { "groupIcon",//
						"groupName",//
						"groupId" },//
				new int[] { R.id.category_icon,//
						R.id.category_name,//
						R.id.category_id });

		spinner.setAdapter(adapter);

		if (itemId != -1) {
			// work through db
			Item getItem = (Item) dm.getObjectByID(itemId, Item.class);
			((EditText) listitem_dialog.findViewById(R.id.listitemedit_text))
					.setText(getItem.getName());

			// groupId is compared as a String with the item's categoryID. If nothing matches, the
			// spinner keeps its default selection.
			for (int i = 0; i < Utility.getListOfCatalogs().size(); ++i) {
				if (((Map) Utility.getListOfCatalogs().get(i)).get("groupId")
						.equals(String.valueOf(getItem.categoryID))) {
					spinner.setSelection(i);
					break;
				}
			}
		}
		// unlike the other input dialogs, no length filter is set here

		final TextView itemNameTV = ((TextView) listitem_dialog
				.findViewById(R.id.listitemedit_text));
		itemNameTV.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		Button okButton = (Button) listitem_dialog.findViewById(R.id.button_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String itemName = itemNameTV.getText().toString().trim();
				if (itemName.length() == 0) {
					getInformationDialog(
							context, R.string.dialog_error_title,
							R.string.dialog_input_name).show();

				} else {

					// The category id is parsed from the text of the selected row's category_id
					// view, so that view must hold digits.
					long categoryID = Long
							.valueOf(((TextView) spinner.getSelectedView()
									.findViewById(R.id.category_id)).getText()
									.toString());
					// An itemId other than -1 updates the stored item, which is loaded again at
					// click time. Otherwise a new item is added to the current pack.
					if (itemId != -1) {
						// existing item update
						Item oldIitem = (Item) dm
								.getObjectByID(itemId, Item.class);

						Utility
								.updateItem(
										oldIitem,
										itemName,
										categoryID,
										(ExtendedExpandableListAdapter) listview
												.getExpandableListAdapter(),
										currentPackID, context);

					} else {
						// new item; addition to the collection
						Utility
								.addItem(
										currentPackID,
										categoryID,
										itemName,
										(ExtendedExpandableListAdapter) listview
												.getExpandableListAdapter(),
										-1L, context);

					}
					listitem_dialog.dismiss();
				}
			}
		});
		Button cancelButton = (Button) listitem_dialog
				.findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listitem_dialog.dismiss();
			}
		});
		return listitem_dialog;

	}

	public Dialog getEditPackageItemDialog(final Context context,
			final Long packID, final IPackListAdapter listAdapter,
			final ListView listView, final int position) {
		// The pack is loaded once when the dialog is built, and all three listeners share that
		// object.
		final PackList pack = (PackList) DatabaseManager.getInstance(null)
				.getObjectByID(packID, PackList.class);

		// captions and listeners are matched by index: delete, save as, rename.
		int[] captions = { R.string.dialog_deletelist,
				R.string.dialog_savelistas, R.string.dialog_renamelist };

		View.OnClickListener listDelete = new View.OnClickListener() {
			public void onClick(View v) {
				// Runs only after the yes/no confirmation. It removes the pack from the database
				// and from both adapter lists at the same position, so the filtered and unfiltered
				// data stay aligned.
				DialogInterface.OnClickListener deletePackOKListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						DatabaseManager dm = DatabaseManager.getInstance(null);
						dm.delete(pack);
						listAdapter.getInitData().remove(position);
						listAdapter.getData().remove(position);
						listAdapter.notifyDataSetChanged();

						// The first remaining pack becomes active, or -1 when none are left.
						long newPackID = -1;
						List<PackList> packs = (List) dm.getPackLists();
						if (packs.size() != 0) {
							newPackID = packs.get(0).id;
						}
						PrefManager.getInstance(context).setLong(
								"activePackageID", newPackID);
						multiButtonDialog.dismiss();
					}
				};

				DialogUtility.getInstance(context).getYesNoDialog(context,
						R.string.dialog_delete_title, deletePackOKListener)
						.show();
			}
		};
		View.OnClickListener listSaveAs = new View.OnClickListener() {
			public void onClick(View v) {
				DialogInterface.OnClickListener createNewListOKListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The field is found by INPUT_TEXT_ID. An empty entry becomes the
						// localized no_name string.
						String name = ((EditText) ((AlertDialog) dialog)
								.findViewById(DialogUtility.INPUT_TEXT_ID))
								.getText().toString();
						if (name == null || name.length() == 0) {
							name = context.getResources().getString(
									R.string.no_name);
						}
						// The source pack's id is stored as active here, not the clone's.
						PrefManager.getInstance(context).setLong(
								"activePackageID", pack.id);
						PackList newPack = DatabaseManager
								.getInstance(null).makePackClone(pack, name);
						ExistingPackListsActivity.addDataToList(context,
								(ExtendedListAdapter) listAdapter, listView,
								newPack);
						dialog.dismiss();
					}
				};
				getStandardInputDialog(
						context, R.string.dialog_create_new_title, pack.name,
						createNewListOKListener,
						Utility.getDefaultOnCancelListener()).show();
			}
		};

		View.OnClickListener listRename = new View.OnClickListener() {
			public void onClick(View v) {
				DialogInterface.OnClickListener renameListOKListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Rename writes the new name to the database and to the "name" key of both
						// adapter lists at this position before notifying the adapter.
						String name = ((EditText) ((AlertDialog) dialog)
								.findViewById(DialogUtility.INPUT_TEXT_ID))
								.getText().toString();
						if (name == null || name.length() == 0) {
							name = context.getResources().getString(
									R.string.no_name);
						}
						pack.name = name;
						DatabaseManager.getInstance(null).update(pack);
						PrefManager.getInstance(context).setLong(
								"activePackageID", pack.id);
						((ExtendedListAdapter) listAdapter)
								.getInitData().get(position).put("name", name);
						((ExtendedListAdapter) listAdapter)
								.getData().get(position).put("name", name);
						listAdapter.notifyDataSetChanged();
						dialog.dismiss();
					}
				};
				DialogInterface.OnClickListener onCancelListener = Utility
						.getDefaultOnCancelListener();
				getStandardInputDialog(
						context, R.string.dialog_create_new_title, pack.name,
						renameListOKListener, onCancelListener).show();
			}
		};

		View.OnClickListener[] listeners = { listDelete, listSaveAs, listRename };
		// The title is the localized prefix directly followed by the pack name, with no separator
		// added.
		String text = context.getResources().getString(
				R.string.dialog_editlist)
				+ pack.name;
		return getNButtonsDialog(context,
				text, captions, listeners);
	}

	public Dialog getCreatePacklistDialog(final Activity activity) {
		int[] captions = { R.string.dialog_fromscratch,
				R.string.dialog_fromexisting };
		View.OnClickListener listFromScratch = new View.OnClickListener() {
			public void onClick(View v) {
				Intent createNewList = new Intent(activity,
						CategoryItemsListActivity.class);
				// Both choices start their activity with the same "action" extra and then dismiss
				// the shared multi-button dialog.
				createNewList.putExtra("action", 1);
				activity.startActivity(createNewList);
				multiButtonDialog.dismiss();
			}
		};
		View.OnClickListener listFromExisting = new View.OnClickListener() {
			public void onClick(View v) {
				Intent createNewList = new Intent(activity,
						ExistingPackListsActivity.class);
				createNewList.putExtra("action", 1);
				activity.startActivity(createNewList);
				multiButtonDialog.dismiss();
			}
		};
		View.OnClickListener[] listeners = { listFromScratch, listFromExisting };
		String text = activity.getResources().getString(
				R.string.dialog_creating_new_title);
		return getNButtonsDialog(activity, text, captions, listeners);
	}

	/**
	 * Stacks one full-width button per caption in a vertical layout, wiring captions[i] to
	 * listeners[i], so listeners needs at least as many entries as captions. The dialog is stored
	 * in multiButtonDialog before it is returned.
	 */
	private Dialog getNButtonsDialog(Context context, String title,
			int[] captions, View.OnClickListener[] listeners) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);

		LinearLayout lLayout = new LinearLayout(context);
		lLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		lLayout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < captions.length; ++i) {
			Button listButton = new Button(context);
			listButton.setText(captions[i]);
			listButton
					.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			listButton.setOnClickListener(listeners[i]);
			lLayout.addView(listButton);
		}
		builder.setView(lLayout);
		builder.setNegativeButton(R.string.dialog_cancel, Utility
				.getDefaultOnCancelListener());
		multiButtonDialog = builder.create();
		return multiButtonDialog;
	}

	/**
	 * Yes runs the given listener; No uses Utility's default cancel listener.
	 */
	public Dialog getYesNoDialog(Context context, int titleTextId,
			DialogInterface.OnClickListener yesListener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleTextId);
		builder.setPositiveButton(R.string.dialog_yes, yesListener);
		builder.setNegativeButton(R.string.dialog_no, Utility
				.getDefaultOnCancelListener());
		return builder.create();
	}

}
