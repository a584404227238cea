/*
 * Shows a popup list picker over a caller-supplied item array, with optional text search, single
 * or multiple selection, user-added values, icons, and values imported through a callback. init
 * reads the option bits, wraps each item as a row, and builds the search bar, list view and
 * selection-count footer. It also wires every listener back into this object. The full list lives
 * in rows, and the currently shown subset lives in filteredRows, which the adapter renders;
 * updateItems rebuilds filteredRows from rows whenever the search text changes. Selection is kept
 * on each row and summed in selectedTotal, and onCreateResult turns it into the value, count and
 * index map passed to finishWithResult.
 */
package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.treebeard.modules.androidtools.TreebeardAndroidNativeTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//---------------------------------------------------------------------------------
// NativeUISharedCustomPopupAdvancedListPicker
//---------------------------------------------------------------------------------
class NativeUISharedCustomPopupAdvancedListPicker extends NativeUISharedCustomPopup implements NativeUIImportFinishedDelegate {

    //---------------------------------------------------------------------------------
    // CONSTANTS
    //---------------------------------------------------------------------------------
    public static final int mainLayoutTopId = 1;
    /**
     * init sets this as the view id of the container that holds the list view.
     */
    public static final int mainLayoutMiddleId = 2;
    /**
     * init sets this as the view id of the footer that holds the selection label.
     */
    public static final int mainLayoutBottomId = 3;

    /**
     * Adapter built by onCreateListAdapter over filteredRows, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    protected ArrayAdapter<NativeUIAdvancedListPickerRow> itemsAdapter;
    /**
     * Every row in input order, plus rows the user added or imported; updateItemIndex keeps
     * row.index equal to a row's position in this list after deletions.
     */
    protected ArrayList<NativeUIAdvancedListPickerRow> rows;
    /**
     * The rows matching the current search, in the same order as rows; list positions and
     * getItemAtIndex refer to this list, not to rows.
     */
    protected ArrayList<NativeUIAdvancedListPickerRow> filteredRows;
    protected DisplayImageOptions imageLoaderOptions;
    /**
     * Joins multiple values and indexes in onCreateResult.
     */
    protected String separator;
    /**
     * Input item count, set once in init and not updated as rows are added or deleted.
     */
    protected int rowsTotal;
    /**
     * Number of rows in filteredRows after the last updateItems; it bounds the recheck loop there.
     */
    protected int visibleTotal;
    /**
     * Number of rows with selected set, adjusted by every selection change; updateOkButton and the
     * footer label read it.
     */
    protected int selectedTotal;
    protected boolean icons;
    protected boolean search;
    protected boolean multipleValues;
    protected boolean newValues;
    /**
     * When set, OK stays enabled with zero rows selected.
     */
    protected boolean empty;
    protected boolean importValues;
    /**
     * When set, a list tap, an add or a finished import ends the popup at once instead of waiting
     * for OK.
     */
    protected boolean autoReturn;
    /**
     * True only when searching is on and the search text is non-empty; it decides whether the
     * clear and add buttons show.
     */
    protected boolean filtered;
    protected String searchText;

    /**
     * Set only between an import request and its finish or cancel, both of which free it and set
     * it back to null.
     */
    protected NativeUIFinishedCallbackNative importFinishedCallback;
    protected NativeUIActionCallbackNative importCallback;
    protected String importIcon;
    protected String importAction;

    /**
     * Icon size in dp, converted to pixels in getView.
     */
    protected int iconWidth;
    protected int iconHeight;
    /**
     * The search widgets stay null unless SEARCH or NEW is set, which is why the update helpers
     * null-check them.
     */
    protected EditText searchInput;
    protected ImageButton clearButton;
    protected ImageButton addButton;
    protected ListView listView;
    /**
     * Created only in multiple mode.
     */
    protected TextView notificationLabel;

    /**
     * Starts with empty lists and every option off; init fills in the real state, so it must run
     * before the popup is used.
     */
    public NativeUISharedCustomPopupAdvancedListPicker() {
        this.searchInput = null;
        this.clearButton = null;
        this.addButton = null;
        this.listView = null;
        this.notificationLabel = null;
        this.itemsAdapter = null;
        this.rows = new ArrayList<NativeUIAdvancedListPickerRow>();
        this.filteredRows = new ArrayList<NativeUIAdvancedListPickerRow>();
        this.imageLoaderOptions = null;
        this.icons = false;
        this.search = false;
        this.multipleValues = false;
        this.newValues = false;
        this.empty = false;
        this.importValues = false;
        this.autoReturn = false;
        this.filtered = false;
        // Empty text means no filter, the same state updateItems would compute.
        this.searchText = "";
        this.importCallback = null;
        this.importIcon = null;
        this.importAction = null;
        this.importFinishedCallback = null;
    }

    /**
     * Each option bit is tested on its own; for example SEARCH|MULTIPLE turns on search and
     * multipleValues and leaves the other flags false.
     */
    public NativeUISharedCustomPopup init(NativeUIListItemNative[] rows, int options, String title, String separator, int iconWidth, int iconHeight, NativeUIActionCallbackNative importCallback, String importAction, String importIcon) {
		this.search = (options & NATIVEUI_OPTION.SEARCH) == NATIVEUI_OPTION.SEARCH;
		this.multipleValues = (options & NATIVEUI_OPTION.MULTIPLE) == NATIVEUI_OPTION.MULTIPLE;
		this.newValues = (options & NATIVEUI_OPTION.NEW) == NATIVEUI_OPTION.NEW;
		this.importValues = (options & NATIVEUI_OPTION.IMPORT) == NATIVEUI_OPTION.IMPORT;
		this.empty = (options & NATIVEUI_OPTION.EMPTY) == NATIVEUI_OPTION.EMPTY;
		this.icons = (options & NATIVEUI_OPTION.ICONS) == NATIVEUI_OPTION.ICONS;
		this.autoReturn = (options & NATIVEUI_OPTION.AUTO_RETURN) == NATIVEUI_OPTION.AUTO_RETURN;
		this.importIcon = importIcon;

		// With auto return a tap finishes the picker, so the footer shows only Cancel; otherwise
		// it shows Cancel and OK.
		super.init(NativeUICustomPopupHeaderStyle.Title, this.autoReturn ? NativeUICustomPopupFooterStyle.Cancel : NativeUICustomPopupFooterStyle.CancelOk);

	    Activity activity = BBAndroidGame.AndroidGame().GetActivity();
	    
	    //---------------------------------------------------------------------------------
	    // fields initialized in the init() method
	    //---------------------------------------------------------------------------------
	    this.separator = separator;
	    this.importCallback = importCallback;
	    this.importAction = importAction;
	    // Both totals start at the input length because nothing is filtered yet.
	    this.visibleTotal = this.rowsTotal = rows.length;
	    this.iconWidth = iconWidth;
	    this.iconHeight = iconHeight;
	    
	    for(int c = 0; c < this.rowsTotal; c++) {
	    	// Each input item becomes a row that keeps its input position as index and has created
	    	// set to false, so it gets no delete button.
	    	NativeUIAdvancedListPickerRow row = new NativeUIAdvancedListPickerRow(rows[c], c, false);
	    	this.rows.add(row);
	    }
	    
	    if(this.icons) {
	    	// Placeholder drawables cover loading, an empty uri and failure; images are cached in
	    	// memory and scaled exactly to the icon view.
	    	this.imageLoaderOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.nativeui_loading)
			.showImageForEmptyUri(R.drawable.nativeui_broken)
			.showImageOnFail(R.drawable.nativeui_error)
			.delayBeforeLoading(200)
			.imageScaleType(ImageScaleType.EXACTLY)
			.resetViewBeforeLoading(true)
			.cacheInMemory(true)
			.build();
		}

	    //---------------------------------------------------------------------------------
	    // filtered rows from the rows full list
	    //---------------------------------------------------------------------------------
	    for(int c = 0; c < this.rowsTotal; c++) {
	    	// filteredRows holds the same row objects as rows, so a selection flag set through
	    	// either list is seen through both.
	    	NativeUIAdvancedListPickerRow row = this.rows.get(c);
	    	this.filteredRows.add(row);
	    }

    	//---------------------------------------------------------------------------------
    	// set the title
    	//---------------------------------------------------------------------------------
    	setTitle(title);

    	//---------------------------------------------------------------------------------
    	// create the layout to hold the custom elements
    	//---------------------------------------------------------------------------------
	    ViewGroup.LayoutParams r = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    // The top strip holds the search bar when one is inflated.
	    LinearLayout mainLayoutTop = new LinearLayout(activity);
	    this.mainLayout.addView(mainLayoutTop, r);

	    r = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A FrameLayout lets the footer label overlay the bottom of the list container instead of
        // stacking below it.
        FrameLayout mainLayoutBottom = new FrameLayout(activity);
        this.mainLayout.addView(mainLayoutBottom, r);

    	//---------------------------------------------------------------------------------
    	// search activity
    	//---------------------------------------------------------------------------------
		if(this.search || this.newValues == true) {
			//---------------------------------------------------------------------------------
		    // get the views from the layout
		    //---------------------------------------------------------------------------------
		    View searchView = activity.getLayoutInflater().inflate(R.layout.nativeui_advancedlistpicker_listview_search, mainLayoutTop, true);
		    // The search bar is inflated when either searching or adding is allowed, since new
		    // values are typed into the same field.
		    this.searchInput = (EditText) searchView.findViewById(R.id.searchText);
		    this.clearButton = (ImageButton) searchView.findViewById(R.id.clearButton);
		    this.addButton = (ImageButton) searchView.findViewById(R.id.addButton);

    	    //---------------------------------------------------------------------------------
    	    // set the hint
    	    //---------------------------------------------------------------------------------
		    if(this.newValues) {
		    	this.searchInput.setHint("Search / Add");
		    } else {
		    	this.searchInput.setHint("Search");
		    }

    	    //---------------------------------------------------------------------------------
    	    // callbacks
    	    //---------------------------------------------------------------------------------
		    final NativeUISharedCustomPopupAdvancedListPicker self = this;
		    // Every text change reaches onSearchTextChanged, which stores the text and refilters
		    // through updateItems; the setText calls elsewhere in this class also pass through
		    // here.
		    this.searchInput.addTextChangedListener(new TextWatcher() {
		        public void onTextChanged(CharSequence s, int start, int before, int count) { self.onSearchTextChanged(s, start, before, count); } 
		        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		        public void afterTextChanged(Editable s) { }
		    });

		    this.searchInput.setOnKeyListener(new View.OnKeyListener() {
		        public boolean onKey(View v, int keyCode, KeyEvent event) {
		        	// Enter is consumed whenever adding is on, so the field never receives it; it
		        	// adds a row only when the stored search text is non-empty.
		        	if(keyCode == KeyEvent.KEYCODE_ENTER && self.newValues) {
		            	if(self.searchText.length() > 0) {
		            		self.onAddClicked();
		            	}
		                return true;
		            }
		            return false;
		        }
		    });

		    this.clearButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
		            self.onSearchTextCleared();
			    }
			});

		    // The add button gets a listener only when adding is on; otherwise updateAddButton
		    // keeps it hidden.
		    if(this.newValues) {
			    this.addButton.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
			            self.onAddClicked();
				    }
				});
		    }

		    //---------------------------------------------------------------------------------
		    // update widgets
		    //---------------------------------------------------------------------------------
		    updateAddButton();
		    // Both buttons start hidden because nothing is filtered yet.
		    updateClearButton();
        }

	    //---------------------------------------------------------------------------------
	    // middle layout that hosts the list view
	    //---------------------------------------------------------------------------------
	    r = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    LinearLayout mainLayoutMiddle = new LinearLayout(activity);
	    mainLayoutMiddle.setId(mainLayoutMiddleId);
	    mainLayoutBottom.addView(mainLayoutMiddle, r);
	        
    	//---------------------------------------------------------------------------------
    	// list view
    	//---------------------------------------------------------------------------------
	    r = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	this.listView = new ListView(activity);
    	this.listView.setDivider(new ColorDrawable(0xFF5E5E5E));
		this.listView.setDividerHeight(1);
		// The choice mode follows the selection option, so setItemChecked in updateItems tracks
		// either one check or many.
		if(this.multipleValues == true) {
			this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} else {
			this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		this.itemsAdapter = onCreateListAdapter(activity);
    	this.listView.setAdapter(this.itemsAdapter);
    	final NativeUISharedCustomPopupAdvancedListPicker self = this;
    	// Taps go to onListItemClicked with a position in filteredRows.
    	this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)  {
				self.onListItemClicked(parent, view, position, id);
			}
		});
		mainLayoutMiddle.addView(this.listView, r);

    	//---------------------------------------------------------------------------------
    	// notification bar only if multiple is set to true
    	//---------------------------------------------------------------------------------
		int footerHeight = 0;
		if(this.multipleValues == true) {
		    //---------------------------------------------------------------------------------
		    // create the row layout that will host labels
		    //---------------------------------------------------------------------------------
		    r = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		    LinearLayout mainLayoutFooter = new LinearLayout(activity);
		    // The footer fills the frame and pins its label to the bottom edge, over the list.
		    mainLayoutFooter.setGravity(android.view.Gravity.BOTTOM);
		    mainLayoutFooter.setId(mainLayoutBottomId);
		    mainLayoutBottom.addView(mainLayoutFooter, r);

		    //---------------------------------------------------------------------------------
	    	// notification label
	    	//---------------------------------------------------------------------------------
		    r = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    this.notificationLabel = new TextView(activity);
		    this.notificationLabel.setGravity(android.view.Gravity.CENTER);
		    this.notificationLabel.setText("0 selected");
		    this.notificationLabel.setTextColor(activity.getResources().getColor(android.R.color.primary_text_light));
		    this.notificationLabel.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_green_light));
		    // Six dp converted to pixels; at density 2.0 this is 12 px on each side.
		    int sixDP = (int)(6.0 * activity.getResources().getDisplayMetrics().density);
		    this.notificationLabel.setPadding(sixDP, sixDP, sixDP, sixDP);
		    mainLayoutFooter.addView(this.notificationLabel, r);

		    // measure unconstrained so the list can be padded by the footer height
		    mainLayoutFooter.measure(0, 0);
		    footerHeight += mainLayoutFooter.getMeasuredHeight();
		}
		// Without the multiple footer the padding is zero; otherwise the list's bottom is raised
		// by the label's measured height, so the last rows are not hidden under it.
		mainLayoutMiddle.setPadding(0, 0, 0, footerHeight);

		return this;
    }

    /**
     * Builds the adapter bound to filteredRows. getView reads each row through getItemAtIndex and
     * draws its label, optional icon, checkmark and delete button from the row's flags.
     */
    public ArrayAdapter<NativeUIAdvancedListPickerRow> onCreateListAdapter(final Activity context) {
    	final NativeUISharedCustomPopupAdvancedListPicker self = this;
    	return new ArrayAdapter<NativeUIAdvancedListPickerRow>(context, R.layout.nativeui_advancedlistpicker_listview_item, this.filteredRows) {
    		@Override
    		public View getView(final int position, View convertView, ViewGroup parent) {
    	    	// Recycled views keep the state of the row they showed last, so every branch below
    	    	// sets visibility explicitly.
    	    	if (convertView == null) {
    	    		convertView = LayoutInflater.from(context).inflate(R.layout.nativeui_advancedlistpicker_listview_item, null);
    			}
    			NativeUIAdvancedListPickerRow row = self.getItemAtIndex(position);

    			// Rows the user added or imported while icons are on have no icon. Their icon slot
    			// is hidden, and the delete button takes the icon's size instead.
    			boolean createdWithIcons = (self.icons && row.created);
    			ImageView itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
    			TextView itemLabel = (TextView) convertView.findViewById(R.id.itemLabel);
    			ImageButton itemCheckbox = (ImageButton) convertView.findViewById(R.id.itemCheckbox);
    			ImageButton itemDelete = (ImageButton) convertView.findViewById(R.id.itemDelete);

    	    	ListView listView = (ListView)parent;
    	    	
    	    	itemLabel.setText(row.label);
    	    	if(self.icons == true && createdWithIcons == false) {
    	    		itemIcon.setVisibility(View.VISIBLE);
	    			ViewGroup.LayoutParams layoutParams = itemIcon.getLayoutParams();
	    	    	// applyDimension turns dp into pixels; at density 2.0 an iconWidth of 32
	    	    	// becomes 64 px.
	    	    	layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, self.iconWidth, context.getResources().getDisplayMetrics());
	    	    	layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, self.iconHeight, context.getResources().getDisplayMetrics());
	    			itemIcon.setLayoutParams(layoutParams);
    	    		// Setting a null bitmap clears any image left over from a recycled view.
    	    		if(row.hasIcon() == false) {
    	    			itemIcon.setImageBitmap(null);
    	    		} else {
        	    		ImageLoader.getInstance().displayImage(row.icon, itemIcon, self.imageLoaderOptions);
    	    		}
    	    	} else {
    	    		itemIcon.setVisibility(View.GONE);
    	    	}

    	    	// Checkmarks and delete buttons show only where a selection outlives the tap, that
    	    	// is, in multiple mode or when auto return is off.
    	    	if(self.multipleValues == true || self.autoReturn == false) {
    	    		if(createdWithIcons == true) {
    	    			ViewGroup.LayoutParams layoutParams = itemDelete.getLayoutParams();
    	    	    	layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, self.iconWidth, context.getResources().getDisplayMetrics());
    	    	    	layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, self.iconHeight, context.getResources().getDisplayMetrics());
    	    			itemDelete.setLayoutParams(layoutParams);
    	    		} else {
    	    			ViewGroup.LayoutParams layoutParams = itemDelete.getLayoutParams();
    	    	    	layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
    	    	    	layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    	    			itemDelete.setLayoutParams(layoutParams);
    	    		}

        	    	if(row.selected == true) {
        	    		itemCheckbox.setVisibility(View.VISIBLE);
	    			} else {
	    				// INVISIBLE rather than GONE keeps the checkmark's space, so the row
	    				// layout does not shift when it toggles.
	    				itemCheckbox.setVisibility(View.INVISIBLE);
	    			}
    	    		
    	    		if(row.created == true) {
    	    			itemDelete.setVisibility(View.VISIBLE);
	    			} else {
	    				itemDelete.setVisibility(View.GONE);
	    			}
	    			// The listener captures this row's position in filteredRows and is rebound
	    			// each time the view is reused.
	    			itemDelete.setOnClickListener(new View.OnClickListener() {
					    @Override
					    public void onClick(View v) {
				            self.onDeleteClicked(position);
					    }
					});
    	    	} else {
    	    		itemCheckbox.setVisibility(View.GONE);
    	    		itemDelete.setVisibility(View.GONE);
    	    	}

    	    	return convertView;
    	    }
    	};
    }

    //---------------------------------------------------------------------------------
    // onDialogAfterShow
    //---------------------------------------------------------------------------------
    @Override
    public void onDialogAfterShow() {
    }
    
    //---------------------------------------------------------------------------------
    // this is overridden method called from dialog to overwrite the Import button
    //---------------------------------------------------------------------------------
	@Override
    public ImageButton onModifyRightHeaderButton(ImageButton button) {
		// Returns null when import is off; with import on, the button's image and click handler
		// are replaced.
		if(this.importValues == true) {
			int identifier = -1;
			if(this.importIcon != null && this.importIcon.length() > 0) {
				// Looks up the drawable named by importIcon. A result of -1 means no match and
				// leads to the second lookup, then to the bundled nativeui_import image.
				identifier = TreebeardAndroidNativeTools.getResourceId(this.importIcon, R.drawable.class);
			}
			if(identifier == -1) {
				identifier = TreebeardAndroidNativeTools.getResourceId("", R.drawable.class);
			}
			button.setImageResource(identifier != -1 ? identifier : R.drawable.nativeui_import);
			final NativeUISharedCustomPopupAdvancedListPicker self = this;
			button.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
		            self.onImportClicked();
			    }
			});
			return (button);
		}
		return (null);
	}

    //---------------------------------------------------------------------------------
    // this is overridden method called from dialog after approve/ok button is hit
    //---------------------------------------------------------------------------------
    @Override
    public void onFinished() {
    	// OK builds the result from all selected rows, since no single row is passed.
    	finishWithResult(onCreateResult(null));
    }

    /**
     * With a picked row, the map holds just that row's value, its index and a count of 1.
     * Otherwise all of rows, hidden or not, is scanned in order. For selected rows a and c at
     * indexes 0 and 2 with separator ",", this gives value "a,c", index "0,2" and count "2". With
     * none selected, value and index are empty and count is "0".
     */
    protected HashMap<String, String> onCreateResult(NativeUIAdvancedListPickerRow pickedRow) {
    	HashMap<String, String> result = new HashMap<String, String>();
    	if(pickedRow != null) {
			result.put("value", pickedRow.value);
			result.put("count", "1");
			result.put("index", String.valueOf(pickedRow.index));
    	} else {
			StringBuilder values = new StringBuilder();
			StringBuilder indexes = new StringBuilder();

			int selectedCounter = 0;
			for(NativeUIAdvancedListPickerRow row : this.rows) {
				if(row.selected == true) {
				    // The separator goes before every value except the first.
				    if(selectedCounter > 0) {
				    	values.append(separator);
				    	indexes.append(separator);
				    }
				    values.append(row.value);
				    indexes.append(row.index);
				    selectedCounter++;
				}
			}

			result.put("value", values.toString());
			result.put("count", String.valueOf(selectedCounter));
			result.put("index", indexes.toString());
    	}
		return (result);
    }

    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
    	this.searchText = s.toString();
    	updateItems();
    }

    /**
     * Only clears the field; the watcher then refilters with empty text, which shows every row.
     */
    public void onSearchTextCleared() {
    	this.searchInput.setText("");
    }

    /**
     * Does nothing without an import callback. A new finished-callback wraps this object, so the
     * import outcome reaches onNativeUIFinishedImport or onNativeUICancelledImport.
     */
    public void onImportClicked() {
    	if(this.importCallback != null) {
    		this.importFinishedCallback = new NativeUIFinishedCallbackNative(this);
    		boolean blocked = this.importCallback.fire(this.importAction, this.importFinishedCallback);
    		// When fire reports blocked, the callback is freed and cleared at once.
    		if(blocked == true) {
    			this.importFinishedCallback.free();
    			this.importFinishedCallback = null;
    		}
    	}
    }

    /**
     * Ignored once finished. Builds a created row from the typed text, used as both label and
     * value, and appends it to rows at the next index.
     */
    public void onAddClicked() {
    	if(this.finished == false) {
	    	String value = this.searchInput.getText().toString();
	    	int index = this.rows.size();
	    	NativeUIAdvancedListPickerRow row = new NativeUIAdvancedListPickerRow(value, value, "", false, index, true);

	    	// In single mode every earlier selection is dropped, so the new row is the only one
	    	// selected and the count restarts at 1; in multiple mode the new row adds to the
	    	// count.
	    	if(this.multipleValues == false) {
	    		this.selectedTotal = 0;
	    		Iterator<NativeUIAdvancedListPickerRow> iterator = this.rows.iterator();
	    		while(iterator.hasNext()) {
	    			NativeUIAdvancedListPickerRow r = iterator.next();
	    			r.selected = false;
	    		}
	    	}
	    	this.selectedTotal += 1;
	    	row.selected = true;

	    	this.rows.add(row);

	    	// Clearing the field fires the watcher, whose updateItems rebuilds filteredRows from
	    	// rows, so the new row appears in the list.
	    	this.searchInput.setText("");
	    	// Scrolls toward the last position, which is where the new row sits once the filter is
	    	// cleared.
	    	this.listView.setSelection(this.rows.size() - 1);

	    	updateNotification();
	    	updateOkButton();

			// Auto return hands back only the new row.
			if(this.autoReturn == true) {
				finishWithResult(onCreateResult(row));
			}
    	}
    }

    /**
     * position indexes filteredRows; the same row is removed from rows through its index field,
     * which must match its place in rows.
     */
    public void onDeleteClicked(int position) {
    	if(this.finished == false) {
	    	NativeUIAdvancedListPickerRow row = getItemAtIndex(position);
	    	if(row != null) {
	    		// With an int argument, remove takes out the element at that position, not a
	    		// matching object.
	    		this.rows.remove(row.index); // remove the item
	    		this.filteredRows.remove(position);
	    		if(row.selected == true) {
	    			this.selectedTotal -= 1;
	    		}
	    		// Renumbers rows so the indexes stay contiguous; with a, b and c at 0, 1 and 2,
	    		// deleting b leaves c renumbered to 1.
	    		updateItemIndex();
		    	updateNotification();
		    	updateOkButton();
		    	this.itemsAdapter.notifyDataSetChanged();
	    	}
    	}
    }

    public void onListItemClicked(AdapterView<?> parent, View view, int position, long id) {
    	if(this.finished == false) {
	    	NativeUIAdvancedListPickerRow row = getItemAtIndex(position);

	    	// A tap on a selected row clears it only where a selection outlives taps. In single
	    	// mode with auto return, a tap on the selected row selects it again and returns.
	    	if(row.selected == true && (this.multipleValues == true || this.autoReturn == false)) {
	    		row.selected = false;
				this.selectedTotal -= 1;
	    	} else {
	    		// Single mode drops every other selection before selecting the tapped row.
	    		if(this.multipleValues == false) {
		    		this.selectedTotal = 0;
		    		for(NativeUIAdvancedListPickerRow r : this.rows) {
		    			if(r.selected == true) {
		    				r.selected = false;
		    			}
		    		}
		    	}
		    	row.selected = true;
				this.selectedTotal += 1;
	    	}

    		// because we are in single selection mode if something is ticked we need to remove those
    		if(this.multipleValues == false && this.autoReturn == false) {
	    		// Only on-screen children exist as views, and all their checkmarks are hidden
	    		// here; rows off screen are redrawn by getView from their flags.
	    		int visibleChildren = this.listView.getChildCount();
	    		for(int c = 0; c < visibleChildren; c++) {
	    	    	View childLayout = this.listView.getChildAt(c);
	    	    	ImageButton itemCheckbox = (ImageButton) childLayout.findViewById(R.id.itemCheckbox);
	   	    		if(itemCheckbox != null) {
	   	    			itemCheckbox.setVisibility(View.INVISIBLE);
	   	    		}
	    		}
    		}

    		// because we are in single selection mode and auto return is set
    		// there is no way of hiding old checkmark as we will be returning
    		// so we do not need to show it in that case only with multiple
    		if(this.multipleValues == true || this.autoReturn == false) {
    			// The tapped row's checkmark is then set from its new state.
    			ImageButton itemCheckbox = (ImageButton) view.findViewById(R.id.itemCheckbox);
	    		if(itemCheckbox != null) {
	    	    	if(row.selected == true) {
						itemCheckbox.setVisibility(View.VISIBLE);
	    	    	} else {
	    	    		itemCheckbox.setVisibility(View.INVISIBLE);
	    	    	}
	    		}
    		}
	    	
	    	updateNotification();
	    	updateOkButton();

			// The result is built from every selected row; in single mode that is just the tapped
			// row.
			if(this.autoReturn == true) {
				finishWithResult(onCreateResult(null));
			}
    	}
    }

    //---------------------------------------------------------------------------------
    // NativeUIImportFinishedDelegate:onNativeUIFinishedImport
    //---------------------------------------------------------------------------------
	@Override
    public void onNativeUIFinishedImport(String action, final Object[] results) { 
		// A null results array adds nothing, but the callback is still freed below.
		if(results != null) {
			final NativeUISharedCustomPopupAdvancedListPicker self = this;
			// Runs on the UI thread because it touches the list and the search field. The freeing
			// below happens on the calling thread without waiting for it.
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread(new Runnable() { 
				public void run() {
			    	boolean added = false;
			    	int index = self.rows.size();
			    	for(int i = 0; i < results.length; i++) {
			    		Object object = results[i];
			    		NativeUIAdvancedListPickerRow row = null;
				    	// Items that are neither list items nor strings are skipped.
				    	if(object instanceof NativeUIListItemNative) {
				    		row = new NativeUIAdvancedListPickerRow((NativeUIListItemNative)object, index, true);
				    	} else if(object instanceof String) {
				    		String value = (String)object;
				    		row = new NativeUIAdvancedListPickerRow(value, value, "", false, index, true);
				    	}
				    	if(row != null) {
					    	// Each row is selected as it is added, and in single mode each one
					    	// clears the earlier ones. For results "x" and "y", both rows are
					    	// added, only "y" stays selected, and selectedTotal is 1.
					    	if(self.multipleValues == false) {
					    		self.selectedTotal = 0;
					    		Iterator<NativeUIAdvancedListPickerRow> iterator = self.rows.iterator();
					    		while(iterator.hasNext()) {
					    			NativeUIAdvancedListPickerRow r = iterator.next();
					    			r.selected = false;
					    		}
					    	}
					    	self.selectedTotal += 1;
					    	row.selected = true;

					    	self.rows.add(row);
					    	// The row also goes into filteredRows here, although the refresh below
					    	// rebuilds that list.
					    	self.filteredRows.add(row);

					    	added = true;
					    	index++;
				    	}
			    	}

			    	if(added == true) {
			    		// Without a search field, updateItems refilters directly; with one,
			    		// clearing the text reaches updateItems through the watcher.
			    		if(self.searchInput == null) {
			    			self.updateItems();
			    		} else {
			    			self.searchInput.setText("");
			    		}
				    	// Scrolls toward the last imported row.
				    	self.listView.setSelection(self.rows.size() - 1);

				    	self.updateNotification();
				    	self.updateOkButton();

						if(self.autoReturn == true) {
							// Auto return finishes with every selected row.
							finishWithResult(onCreateResult(null));
						}
			    	}
				}
			});
		}

		this.importFinishedCallback.free();
   		this.importFinishedCallback = null;
    }

	//---------------------------------------------------------------------------------
    // NativeUIImportFinishedDelegate:onNativeUICancelledImport
    //---------------------------------------------------------------------------------
	@Override
    public void onNativeUICancelledImport(String action) {
		// Cancel only releases the callback; rows and selection are unchanged.
		this.importFinishedCallback.free();
   		this.importFinishedCallback = null;
    }

    //---------------------------------------------------------------------------------
	// updateNotification
    //---------------------------------------------------------------------------------
	protected void updateNotification() {
		// Posts the label update to the UI thread; the text changes only in multiple mode when the
		// footer exists.
		final NativeUISharedCustomPopupAdvancedListPicker self = this;
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread(new Runnable() { 
			public void run() {
		    	if(self.multipleValues == true && self.notificationLabel != null) {
		    		self.notificationLabel.setText(String.valueOf(self.selectedTotal) + " selected");
		    	}
			}
		});
	}
	
	protected void updateOkButton() {
		// OK is disabled with nothing selected unless the EMPTY option allows an empty result.
		if(this.selectedTotal == 0 && this.empty == false) {
			setOkButtonEnabled(false);
		} else {
			setOkButtonEnabled(true);
		}
	}
	
    //---------------------------------------------------------------------------------
	// updateClearButton
    //---------------------------------------------------------------------------------
	protected void updateClearButton() {
    	if(this.clearButton != null) {
        	if(this.filtered == true) {
        		this.clearButton.setVisibility(View.VISIBLE);
        	} else {
        		this.clearButton.setVisibility(View.GONE);
        	}
    	}
	}

    //---------------------------------------------------------------------------------
    // updateAddButton
    //---------------------------------------------------------------------------------
	protected void updateAddButton() {
    	if(this.addButton != null) {
        	// The add button needs both adding enabled and non-empty filter text, and filtering in
        	// turn needs the SEARCH option.
        	if(this.newValues == true && this.filtered == true) {
        		this.addButton.setVisibility(View.VISIBLE);
        	} else {
        		this.addButton.setVisibility(View.GONE);
        	}
    	}
	}
	
	/**
	 * Sets each row's index to its position in rows.
	 */
	protected void updateItemIndex() {
		int index = 0;
		Iterator<NativeUIAdvancedListPickerRow> iterator = this.rows.iterator();
		while(iterator.hasNext()) {
			NativeUIAdvancedListPickerRow r = iterator.next();
			r.index = index;
	    	index++;
    	}
	}

	//---------------------------------------------------------------------------------
    // buildSearchPattern
    //---------------------------------------------------------------------------------
	protected Pattern buildSearchPattern(String text) {
		// Builds a case-insensitive pattern that requires every space-separated word to appear
		// somewhere in the value, in any order. For "red car" it is ^(?=.*\Qred\E)(?=.*\Qcar\E).+,
		// which matches "Car, red". Quoting makes regex symbols in the typed text literal.
		String[] tokens = text.split(" ");

		StringBuilder sb = new StringBuilder();

		sb.append("^");

		int tokensLength = tokens.length;
		for(int t = 0; t < tokensLength; t++) {
			String token = tokens[t];
			// Empty tokens from repeated spaces are skipped, so text made only of spaces gives
			// ^.+, which matches any non-empty value.
			if(token.length() > 0) {
				sb.append("(?=.*");
				sb.append(Pattern.quote(token));
				sb.append(")");
			}
		}

		// The closing .+ means an empty value never matches.
		sb.append(".+");

		return (Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE));
	}

	/**
	 * Rebuilds filteredRows from rows, marking each row hidden or shown and counting visibleTotal.
	 * It then refreshes the buttons and, on the UI thread, the adapter, the OK button and the
	 * checked states.
	 */
	protected void updateItems() {
		this.filtered = this.search && this.searchText != null && this.searchText.length() > 0;

		this.filteredRows.clear();
		
		if(this.filtered == false) {
			this.visibleTotal = this.rows.size();
			Iterator<NativeUIAdvancedListPickerRow> iterator = this.rows.iterator();
			while(iterator.hasNext()) {
				NativeUIAdvancedListPickerRow row = iterator.next();
				row.hidden = false;
				this.filteredRows.add(row);
			}
		} else {
			this.visibleTotal = 0;
			
	   		Pattern pattern = buildSearchPattern(this.searchText);
			Iterator<NativeUIAdvancedListPickerRow> iterator = this.rows.iterator();
			while(iterator.hasNext()) {
				NativeUIAdvancedListPickerRow row = iterator.next();
				// Filtering matches against the row's value, not its label.
				Matcher matcher = pattern.matcher(row.value);
				if(matcher.find() == false) {
					row.hidden = true;
				} else {
					row.hidden = false;

					this.visibleTotal++;
					this.filteredRows.add(row);
				}
	    	}
		}

		updateAddButton();
		updateClearButton();

		//---------------------------------------------------------------------------------
    	// NOTE: list view updates have to run on the UI thread
    	//---------------------------------------------------------------------------------
		final NativeUISharedCustomPopupAdvancedListPicker self = this;
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread(new Runnable() { 
			public void run() {
		    	self.itemsAdapter.notifyDataSetChanged();

		    	self.updateOkButton();

		    	//---------------------------------------------------------------------------------
				// we have to reselect all that are selected
				//---------------------------------------------------------------------------------
				for(int c = 0; c < self.visibleTotal; c++) {
					NativeUIAdvancedListPickerRow row = self.getItemAtIndex(c);
		    		// The checked state is set only where checkmarks are shown, and it uses
		    		// positions in filteredRows.
		    		if(self.multipleValues == true || self.autoReturn == false) {
			    		self.listView.setItemChecked(c, row.selected);
		    		}
				}
			}
		});
	}
	
	/**
	 * Returns null for any position outside filteredRows.
	 */
	private NativeUIAdvancedListPickerRow getItemAtIndex(int index) {
		NativeUIAdvancedListPickerRow row = null;
		if(index >= 0 && index < this.filteredRows.size()) {
			row = this.filteredRows.get(index);
		}
		return (row);
	}
	
    /**
     * Acts only in multiple mode. The indexes are positions in rows: each listed row becomes
     * selected, an out-of-range index makes ArrayList.get throw, and a repeated index is counted
     * again in selectedTotal.
     */
    public void setSelected(int indexes[]) {
    	if(this.multipleValues == true) {
			//---------------------------------------------------------------------------------
			// first we clean all out
			//---------------------------------------------------------------------------------
			this.selectedTotal = 0;
    		Iterator<NativeUIAdvancedListPickerRow> iterator1 = this.rows.iterator();
    		while(iterator1.hasNext()) {
    			NativeUIAdvancedListPickerRow r = iterator1.next();
    			r.selected = false;
    		}
			//---------------------------------------------------------------------------------
    		// now we select the passed in
			//---------------------------------------------------------------------------------
    		int indexesLength = indexes.length;
    		for(int c = 0; c < indexesLength; c++) {
    			int index = indexes[c];
    			NativeUIAdvancedListPickerRow row = this.rows.get(index);
    			row.selected = true;
    			this.selectedTotal += 1;
    		}
			//---------------------------------------------------------------------------------
			// this will reset the visible items!!!
			//---------------------------------------------------------------------------------
			updateItems();
	    	// updateItems has just rebuilt the visible list and reset the checked states from the
	    	// new selection; the label and OK button follow it.
	    	updateNotification();
	    	updateOkButton();
    	}
    }

}
