// Stand-in for SlideDateTimePicker (com.github.jjobes.slidedatetimepicker), written from its caller RepairActivity:
// show() hands on to Android's date picker, then its time picker, and tells the listener the moment picked.
package com.github.jjobes.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker {

    private FragmentManager fragmentManager;
    private Date initialDate;
    private boolean is24HourTime;
    private SlideDateTimeListener listener;

    private SlideDateTimePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows the date picker at the initial date (now when none was given); once a date is set, the time picker.
     */
    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        // kept over a rotation, so the picker and its listener stay with it
        fragment.setRetainInstance(true);
        fragment.show(fragmentManager, "SlideDateTimePicker");
    }

    public static class Builder {
        private SlideDateTimePicker picker;

        public Builder(FragmentManager fragmentManager) {
            picker = new SlideDateTimePicker(fragmentManager);
        }

        public Builder setInitialDate(Date initialDate) {
            picker.initialDate = initialDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            picker.is24HourTime = is24HourTime;
            return this;
        }

        /**
         * Android's pickers draw no sliding tab indicator, so the colour is not used.
         */
        public Builder setIndicatorColor(int indicatorColor) {
            return this;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            picker.listener = listener;
            return this;
        }

        public SlideDateTimePicker build() {
            return picker;
        }
    }

    /**
     * The date picker dialog; its date set opens the time picker, whose time set ends the pick.
     */
    public static class PickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
        SlideDateTimePicker picker;
        private Calendar calendar = Calendar.getInstance();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (picker.initialDate != null) {
                calendar.setTime(picker.initialDate);
            }
            return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(year, month, dayOfMonth);
            new TimePickerDialog(getActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), picker.is24HourTime).show();
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            picker.listener.onDateTimeSet(calendar.getTime());
        }
    }
}
