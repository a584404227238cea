package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.treebeard.modules.androidtools.TreebeardAndroidNativeTools;

import java.util.HashMap;

/**
 * Holo-dark alert dialog with a custom header and a custom body. Call init() before open(). The
 * active flag lets finish or cancel run close() and fire its callback at most once.
 */
class NativeUISharedCustomPopup {
	
	public NativeUIInternalCallback cancelledCallback = null;
	public NativeUIInternalCallback finishedCallback = null;
	public NativeUIInternalCallback clickOkCallback = null;
	public NativeUIInternalCallback clickCancelCallback = null;
	protected NativeUICustomPopupHeaderStyle headerStyle;
	protected NativeUICustomPopupFooterStyle footerStyle;
	protected AlertDialog.Builder builder = null;
	protected LinearLayout mainLayout = null;
	protected ImageButton headerLeftButton = null;
	protected TextView headerTitle = null;
	protected ImageButton headerRightButton = null;
	protected AlertDialog dialog = null;
	protected boolean active = true;
	protected boolean finished = false;
	protected boolean cancelled = false;
	
	public NativeUISharedCustomPopup init(NativeUICustomPopupHeaderStyle headerStyle, NativeUICustomPopupFooterStyle footerStyle) {
		// Get the current activity
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();

		// Store the header and footer style
		this.headerStyle = headerStyle;
		this.footerStyle = footerStyle;
		
		// Create the base alert dialog
		this.builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
		
		// Get the layout inflater
		LayoutInflater inflater = LayoutInflater.from(activity);
		
		// Inflate our layout view
		final View layout = inflater.inflate(R.layout.nativeui_custompopup_layout, null);
		
		// Set the custom layout for the dialog
		this.builder.setView(layout);
		
		final NativeUISharedCustomPopup self = this;
		
		// Get the header items
        ImageButton leftButton = (ImageButton)layout.findViewById(R.id.header_left_button);
        ImageButton rightButton = (ImageButton)layout.findViewById(R.id.header_right_button);
        this.headerTitle = (TextView)layout.findViewById(R.id.header_title);
        
        // Get the main layout
        this.mainLayout = (LinearLayout)layout.findViewById(R.id.main_layout);
        
		// Get the view after modifications
		this.headerLeftButton = this.onModifyLeftHeaderButton(leftButton);
		this.headerRightButton = this.onModifyRightHeaderButton(rightButton);

		// Old buttons not being used?
		if (this.headerLeftButton != leftButton) {
			((ViewGroup)leftButton.getParent()).removeView(leftButton);
		}
		if (this.headerRightButton != rightButton) {
			((ViewGroup)rightButton.getParent()).removeView(rightButton);
		}
		
		// Check if we have a left button (we have a right padding then we do)
		if (this.headerLeftButton != null && this.headerLeftButton.getPaddingRight() > 0) {
			// Change the padding for the title
			this.headerTitle.setPadding(0, this.headerTitle.getPaddingTop(), this.headerTitle.getPaddingRight(), this.headerTitle.getPaddingBottom());
		}

		// Check if we have a right button (we have a left padding then we do)
		if (this.headerRightButton != null && this.headerRightButton.getPaddingLeft() > 0) {
			// Change the padding for the title
			this.headerTitle.setPadding(this.headerTitle.getPaddingLeft(), this.headerTitle.getPaddingTop(), 0, this.headerTitle.getPaddingBottom());
		}
			
		// Handle the dialog being cancelled
		this.builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			// A back press or dialog.cancel() lands here. Outside taps do not, because open()
			// turns them off.
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelled
				self.onCancelled();
			}
		});
		
		// Add OK button
		if (footerStyle == NativeUICustomPopupFooterStyle.OK || footerStyle == NativeUICustomPopupFooterStyle.CancelOk) {
			// OK appears only for the OK and CancelOk footer styles. Cancel is added for every
			// style.
			this.builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					self.onClickOk();
				}
			});
		}

		// Add Cancel button
		this.builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				self.onClickCancel();
			}
		});
		
		// Return this
		return this;
	}

    public ImageButton onModifyLeftHeaderButton(ImageButton leftButton) {
    	// Return the left or right header button
    	return null;
    }

    public ImageButton onModifyRightHeaderButton(ImageButton rightButton) {
    	// Return the left or right header button
    	return null;
    }
    
    public void onDialogAfterShow() {
    	// Called after the dialog has been shown
    }
    
    /**
     * clickOkCallback gets null, then the popup finishes, which also fires finishedCallback if
     * this is the first finish or cancel.
     */
    public void onClickOk() {
    	// Clicked OK
		if (this.clickOkCallback != null) {
			this.clickOkCallback.onCallback(null);
		}
    	
    	// Handle the finish
    	this.onFinished();
    }

    public void onClickCancel() {
    	// Clicked cancel
    	this.onCancelled();
    }
    
    public void onCancelled() {
    	// Cancelled
    	this.cancel();
    }

    public void onFinished() {
    	// Finished
    	this.finish();
    }
    
	/**
	 * Runs on the UI thread. The builder is cleared after create(), so a second open(), or an
	 * open() after close(), shows nothing.
	 */
	public void open() {
		// Get the activity
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		// Create the dialog
		final NativeUISharedCustomPopup self = this;
		activity.runOnUiThread(new Runnable() {
			
			public void run() {
				// If we don't have a dialog then display
				if (self.dialog == null && self.builder != null) {
					// Create the dialog
					self.dialog = self.builder.create();
					
					// Clear the builder
					self.builder = null;
					
					// Not cancelled by touching outside
					self.dialog.setCanceledOnTouchOutside(false);

					// Keep the keyboard hidden
					self.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
					
					// Show the dialog
					self.dialog.show();
					
					// Handle any final layout changes
					self.onDialogAfterShow();
				}
			}
			
		});
	}
	
	public void finish() {
		// Finish
		this.finishWithResult(null);
	}
	
	/**
	 * Only the first finish or cancel takes effect. Later calls skip both close() and the
	 * callback.
	 */
	public void finishWithResult(final HashMap<String, String> result) {
		// Active?
		if (this.active) {
			// Not active
			this.active = false;
			
			this.finished = true;
			
			// Close
			this.close();
			
			// Callback
			if (this.finishedCallback != null) {
				this.finishedCallback.onCallback(result);
			}
		}
	}
	
	/**
	 * Uses the same one-shot guard as finishWithResult. The cancelled callback always receives
	 * null.
	 */
	public void cancel() {
		// Active?
		if (this.active) {
			// Not active
			this.active = false;

			this.cancelled = true;
			
			// Close
			this.close();
			
			// Callback
			if (this.cancelledCallback != null) {
				this.cancelledCallback.onCallback(null);
			}
		}
	}
	
	/**
	 * dialog is cleared before the dismiss, so calling close() again only clears the references.
	 */
	public void close() {
		// Close
		if (this.dialog != null) {
			// Get the activity
			Activity activity = BBAndroidGame.AndroidGame().GetActivity();
			
			// Get a reference to the dialog
			AlertDialog finalDialog = this.dialog;
			
			// Done with dialog
			this.dialog = null;
			
			// Dismiss the old dialog
			TreebeardAndroidNativeTools.dismissDialogWithCheck(activity, finalDialog);
		}
		
		// Remove any other references
		this.builder = null;
        this.mainLayout = null;
        this.headerLeftButton = null;
        this.headerTitle = null;
        this.headerRightButton = null;
	}
	
	/**
	 * The title changes only for the Title and CancelTitleDone header styles. Other styles leave
	 * it as is.
	 */
	public void setTitle(final String title) {
		// Get the activity
		final NativeUISharedCustomPopup self = this;
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		activity.runOnUiThread(new Runnable() {

			public void run() {
				// Set the title text
				if (self.headerStyle == NativeUICustomPopupHeaderStyle.Title || self.headerStyle == NativeUICustomPopupHeaderStyle.CancelTitleDone) {
					self.headerTitle.setText(title);
				}
			}
			
		});
	}
	
	/**
	 * The lookup runs on the UI thread. getButton gives null when the dialog has no positive
	 * button, and that case is skipped.
	 */
	public void setOkButtonEnabled(final boolean enabled) {
		// Get the activity
		final NativeUISharedCustomPopup self = this;
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		activity.runOnUiThread(new Runnable() {

			public void run() {
				Button okButton = self.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				if (okButton != null) {
					// Set the enabled state
					okButton.setEnabled(enabled);
				}
			}
			
		});
	}

	/**
	 * Same as setOkButtonEnabled, for the negative button.
	 */
	public void setCancelButtonEnabled(final boolean enabled) {
		// Get the activity
		final NativeUISharedCustomPopup self = this;
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		activity.runOnUiThread(new Runnable() {

			public void run() {
				Button cancelButton = self.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				if (cancelButton != null) {
					// Set the enabled state
					cancelButton.setEnabled(enabled);
				}
			}
			
		});
	}

}
