// Stand-in for the RackMonthPicker library's listener (the library is not served): told the month and
// year picked, with the first and last day of that month and the month's short name.
package com.kal.rackmonthpicker.listener;

public interface DateMonthDialogListener {
    void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel);
}
