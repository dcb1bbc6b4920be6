package com.example.nzkjcdz.view.wheelpicker.picker;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * The app's year-month picker: a dialog with the platform's number pickers for the year and the
 * month, kept within the range; "确定" hands the choice on as year ("2018") and month ("06").
 */
public class DatePicker {

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private final Activity activity;
    private int startYear;
    private int startMonth = 1;
    private int endYear;
    private int endMonth = 12;
    private int selectedYear;
    private int selectedMonth;
    private OnYearMonthPickListener listener;

    /** mode 1: year and month, the only one the app uses. */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    /** The day is not picked. */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    /** The day is not picked. */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker year = new NumberPicker(activity);
        final NumberPicker month = new NumberPicker(activity);
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        year.setValue(selectedYear);
        limitMonths(month, selectedYear);
        month.setValue(selectedMonth);
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitMonths(month, newVal);
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(year);
        layout.addView(month);
        new AlertDialog.Builder(activity).setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(year.getValue()),
                                    String.format(Locale.US, "%02d", month.getValue()));
                        }
                    }
                }).show();
    }

    /** The months of the year that lie within the range. */
    private void limitMonths(NumberPicker month, int year) {
        month.setMinValue(year == startYear ? startMonth : 1);
        month.setMaxValue(year == endYear ? endMonth : 12);
    }
}
