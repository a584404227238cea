package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * One input dialog at a time, reported through {finished, cancelled, value}. Each Show* opens a new
 * session and resets the state before it returns; events of an older dialog, and any event after
 * the first one that ends a session, are ignored. The fields are read from the game side while
 * the dialogs write them on the UI thread.
 */
class NativeUINative {

	static volatile boolean finished = false;
	static volatile boolean cancelled = false;
	static volatile String value = "";
	static int session = 0;

	static void InitNative() {
		NativeUINative.finished = false;
		NativeUINative.cancelled = false;
		NativeUINative.value = "";
	}

	static synchronized int begin() {
		NativeUINative.session++;
		NativeUINative.finished = false;
		NativeUINative.cancelled = false;
		NativeUINative.value = "";
		return NativeUINative.session;
	}

	/**
	 * Ends session id: value and cancelled are written before finished, so a reader that sees
	 * finished also sees them.
	 */
	static synchronized void end(int id, boolean wasCancelled, String result) {
		if (id == NativeUINative.session && !NativeUINative.finished) {
			NativeUINative.value = result == null ? "" : result;
			NativeUINative.cancelled = wasCancelled;
			NativeUINative.finished = true;
		}
	}

	static boolean HasInputFinishedNative() {
		return NativeUINative.finished;
	}

	static boolean WasInputCancelledNative() {
		return NativeUINative.cancelled;
	}

	static String GetInputValueNative() {
		return NativeUINative.value;
	}

	/**
	 * A plain message with one button; it leaves the input state alone, so a pending input keeps
	 * its result.
	 */
	static void ShowMessageNative(final String title, final String message, final String button) {
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
				builder.setTitle(title);
				if (message.length() > 0) {
					builder.setMessage(message);
				}
				builder.setPositiveButton(button, null);
				builder.show();
			}
		});
	}

	/**
	 * Text entry pre-filled with text. OK gives the typed text; Cancel, back or any other
	 * dismissal ends as cancelled. The callers always pass 0, 0, true for the last three
	 * arguments, which are not used here.
	 */
	static void ShowInputNative(final String title, final String text, int unknown1, int unknown2, boolean unknown3) {
		final int id = NativeUINative.begin();
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				final EditText input = new EditText(activity);
				input.setSingleLine(true);
				input.setText(text);
				input.setSelection(input.getText().length());
				AlertDialog dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK)
					.setTitle(title)
					.setView(input)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							NativeUINative.end(id, false, input.getText().toString());
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							NativeUINative.end(id, true, "");
						}
					})
					.create();
				NativeUINative.endOnClose(dialog, id);
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				dialog.show();
			}
		});
	}

	/**
	 * Back press and any dismissal that did not already end the session end it as cancelled.
	 * The dismiss listener runs from a posted message, after a button's result is in.
	 */
	static void endOnClose(android.app.Dialog dialog, final int id) {
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				NativeUINative.end(id, true, "");
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				NativeUINative.end(id, true, "");
			}
		});
	}

	/**
	 * Opens the advanced list picker: arguments line up with its init (text is not one of them
	 * and is unused). Its finished callback gives the result's "value", its cancelled callback
	 * ends as cancelled.
	 */
	static void ShowPickerNative(final NativeUIListItem[] items, final int options, final String title, String text, final String separator, final int iconWidth, final int iconHeight, final NativeUIActionCallbackNative importCallback, final String importAction, final String importIcon) {
		final int id = NativeUINative.begin();
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				NativeUISharedCustomPopupAdvancedListPicker picker = new NativeUISharedCustomPopupAdvancedListPicker();
				picker.init(items, options, title, separator, iconWidth, iconHeight, importCallback, importAction, importIcon);
				picker.finishedCallback = new NativeUIInternalCallback() {
					@Override
					public void onCallback(HashMap<String, String> result) {
						NativeUINative.end(id, false, result == null ? "" : result.get("value"));
					}
				};
				picker.cancelledCallback = new NativeUIInternalCallback() {
					@Override
					public void onCallback(HashMap<String, String> result) {
						NativeUINative.end(id, true, "");
					}
				};
				picker.builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface d) {
						NativeUINative.end(id, true, "");
					}
				});
				// On the UI thread open() shows at once, so the dialog exists for the OK state.
				picker.open();
				picker.updateOkButton();
			}
		});
	}

	/**
	 * Date dialog starting at today; OK gives the date as dd/MM/yyyy (no comma, as the value
	 * goes into comma separated form data).
	 */
	static void ShowDatePickerNative(final String title) {
		final int id = NativeUINative.begin();
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Calendar now = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int month, int day) {
						NativeUINative.end(id, false, String.format(Locale.UK, "%02d/%02d/%04d", day, month + 1, year));
					}
				}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
				dialog.setTitle(title);
				NativeUINative.endOnClose(dialog, id);
				dialog.show();
			}
		});
	}
}
