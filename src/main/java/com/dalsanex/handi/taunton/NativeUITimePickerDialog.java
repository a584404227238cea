/*
 * Extends the stock time dialog so the time shown stays inside a window given in seconds. Both
 * constructors clamp the initial time with calculateHours and calculateMinutes before calling the
 * parent. They then store the limits and, only on Android 7.0, swap in a spinner delegate when the
 * styled mode asks for one. onTimeChanged applies the same clamping to every change the user
 * makes.
 */
package com.dalsanex.handi.taunton;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TimePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

class NativeUITimePickerDialog extends TimePickerDialog {

	public NativeUITimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView, int minDuration, int maxDuration) {
  		super(context, listener, NativeUITimePickerDialog.calculateHours(hourOfDay, minute, minDuration, maxDuration), NativeUITimePickerDialog.calculateMinutes(hourOfDay, minute, minDuration, maxDuration), is24HourView);
		
		this.minDuration = minDuration;
		this.maxDuration = maxDuration;
		
		this.applyFix(context, hourOfDay, minute, is24HourView);
	}

	public NativeUITimePickerDialog(Context context, int theme, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView, int minDuration, int maxDuration) {
  		super(context, theme, listener, NativeUITimePickerDialog.calculateHours(hourOfDay, minute, minDuration, maxDuration), NativeUITimePickerDialog.calculateMinutes(hourOfDay, minute, minDuration, maxDuration), is24HourView);
		
		this.minDuration = minDuration;
		this.maxDuration = maxDuration;
		
		this.applyFix(context, hourOfDay, minute, is24HourView);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * The limits are in seconds since midnight. A value of zero or less turns that bound off.
	 */
	public int minDuration = -1;
	public int maxDuration = -1;

	private void processTime(int hourOfDay, int minute) {}

	/**
	 * Looks up the field by name first. If no field has that name, it takes the first declared
	 * field of the given type. It returns null if neither is found.
	 */
	private static Field findField(Class<?> objectClass, Class<?> fieldClass, String expectedName) {
		try {
			Field field = objectClass.getDeclaredField(expectedName);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {}

		// Fall back to the first field of the expected type
		for (Field field : objectClass.getDeclaredFields()) {
			Class<?> type = field.getType();

			if (type == fieldClass) {
				field.setAccessible(true);
				return field;
			}
		}

		return null;
	}

	/**
	 * Clamps hour*3600+minute*60 to [min, max] and returns whole hours. Example: 1:30 with max
	 * 3600 gives 5400 clamped to 3600, so hour 1.
	 */
	private static int calculateHours(int hour, int minute, int min, int max) {
		int totalSeconds = hour * 3600 + minute * 60;
		
		if (min > 0) {
			totalSeconds = Math.max(min, totalSeconds);
		}
		
		if (max > 0) {
			totalSeconds = Math.min(max, totalSeconds);
		}
		
		return (int)Math.floor((float)(totalSeconds) / 3600.0);
	}

	/**
	 * Subtracts the clamped hours and returns the remaining whole minutes. Example: 0:10 with min
	 * 1800 gives 600 raised to 1800, so 0 hours and 30 minutes.
	 */
	private static int calculateMinutes(int hour, int minute, int min, int max) {
		int totalSeconds = hour * 3600 + minute * 60;
		
		if (min > 0) {
			totalSeconds = Math.max(min, totalSeconds);
		}
		
		if (max > 0) {
			totalSeconds = Math.min(max, totalSeconds);
		}
		
		int hours = NativeUITimePickerDialog.calculateHours(hour, minute, min, max);
		
		return (int)Math.floor((float)(totalSeconds - hours * 3600) / 60.0);
	}
	
	@Override
	public void onTimeChanged(TimePicker view, int hour, int minute) {
		
		super.onTimeChanged(view, hour, minute);
		
		// Clamps the new time. If the clamped time differs, updateTime moves the picker back
		// inside the window.
		int hourLimit = NativeUITimePickerDialog.calculateHours(hour, minute, minDuration, maxDuration);
		int minuteLimit = NativeUITimePickerDialog.calculateMinutes(hour, minute, minDuration, maxDuration);
		
		if (hourLimit != hour || minuteLimit != minute) {
			this.updateTime(hourLimit, minuteLimit);
		}
	}

	// On Android 7.0, when spinner mode is requested but another delegate is in use, install the expected delegate
	private void applyFix(Context context, int hourOfDay, int minute, boolean is24HourView) {
		// Every other release returns here without changes.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
			return;
		}

		try {
			Class<?> timePickerSpinnerDelegateClass = null;

			timePickerSpinnerDelegateClass = Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP ? Class.forName("android.widget.TimePickerSpinnerDelegate") : Class.forName("android.widget.TimePickerClockDelegate");

			// Reads the internal TimePicker styleable through reflection to find the
			// timePickerMode attribute, using 1 as the default.
			Class<?> rStyleableClass = Class.forName("com.android.internal.R$styleable");
			int[] timePickerStyleableArray = (int[])rStyleableClass.getField("TimePicker").get(null);
			TypedArray timePickerStyledAttributes = context.obtainStyledAttributes(null, timePickerStyleableArray, android.R.attr.timePickerStyle, 0);
			int mode = timePickerStyledAttributes.getInt(
				rStyleableClass.getField("TimePicker_timePickerMode").getInt(null),
				1
			);
			timePickerStyledAttributes.recycle();

			// Mode 1 is treated as spinner mode. If the current delegate is some other class, the
			// views are cleared and a new instance of the spinner class replaces it.
			if (mode == 1) {
				TimePicker timePicker = (TimePicker)NativeUITimePickerDialog.findField(TimePickerDialog.class, TimePicker.class, "mTimePicker").get(this);

				Field delegateField = NativeUITimePickerDialog.findField(TimePicker.class, Class.forName("android.widget.TimePicker$TimePickerDelegate"), "mDelegate");
				Object delegate = delegateField.get(timePicker);

				if (delegate.getClass() != timePickerSpinnerDelegateClass) {
					delegateField.set(timePicker, null);
					timePicker.removeAllViews();

					Constructor<?> constructor = timePickerSpinnerDelegateClass.getConstructor(
						TimePicker.class, Context.class, AttributeSet.class, int.class, int.class
					);
					constructor.setAccessible(true);

					delegate = constructor.newInstance(timePicker, context, null, android.R.attr.timePickerStyle, 0);
					delegateField.set(timePicker, delegate);

					// The new delegate starts without the dialog's state, so the 24-hour flag,
					// clamped time and listener must be set again. Passing this keeps clamping and
					// the dialog callback working.
					timePicker.setIs24HourView(is24HourView);
					timePicker.setCurrentHour(NativeUITimePickerDialog.calculateHours(hourOfDay, minute, minDuration, maxDuration));
					timePicker.setCurrentMinute(NativeUITimePickerDialog.calculateMinutes(hourOfDay, minute, minDuration, maxDuration));
					timePicker.setOnTimeChangedListener(this);
				}
			}
		} catch (Exception exception) {
			// Any reflection failure is rethrown unchecked, so construction fails rather than
			// continuing with a half-built picker.
			throw new RuntimeException(exception);
		}
	}
}
