// Stand-in for the RackMonthPicker library's month-and-year picker (the library is not served): a
// dialog with a month and a year wheel; OK reports the pick (month 1-12), Cancel hands the dialog to
// the cancel listener.
package com.kal.rackmonthpicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.kal.rackmonthpicker.listener.DateMonthDialogListener;
import com.kal.rackmonthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class RackMonthPicker {
    private final Activity activity;
    private int colorTheme;
    private DateMonthDialogListener positiveListener;
    private OnCancelMonthDialogListener negativeListener;
    private int selectedMonth;
    private int selectedYear;

    public RackMonthPicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selectedMonth = now.get(Calendar.MONTH);
        selectedYear = now.get(Calendar.YEAR);
    }

    public RackMonthPicker setColorTheme(int color) {
        colorTheme = color;
        return this;
    }

    public RackMonthPicker setPositiveButton(DateMonthDialogListener listener) {
        positiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener listener) {
        negativeListener = listener;
        return this;
    }

    /** month is 0-based (0 = January). */
    public RackMonthPicker setSelectedMonth(int month) {
        selectedMonth = month;
        return this;
    }

    public RackMonthPicker setSelectedYear(int year) {
        selectedYear = year;
        return this;
    }

    /**
     * This stub builds the dialog from two NumberPicker wheels and clamps the year to 1900–2100.
     * The library's picker instead shows its own layout, with a grid of months and year arrows.
     */
    public void show() {
        String[] months = DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths();
        NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(java.util.Arrays.copyOf(months, 12));
        monthPicker.setValue(Math.max(0, Math.min(11, selectedMonth)));
        NumberPicker yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        yearPicker.setValue(Math.max(1900, Math.min(2100, selectedYear)));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (DialogInterface d, int which) -> {
                    if (positiveListener == null) return;
                    int month = monthPicker.getValue();
                    int year = yearPicker.getValue();
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, 1);
                    positiveListener.onDateMonth(month + 1, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                            year, months[month]);
                })
                .setNegativeButton(android.R.string.cancel, (DialogInterface d, int which) -> {
                    if (negativeListener != null) negativeListener.onCancel(dialog[0]);
                })
                .create();
        dialog[0].show();
        if (colorTheme != 0) {
            dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorTheme);
            dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colorTheme);
        }
    }
}
