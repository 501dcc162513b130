/*
 * Holds one reminder's id, name, note and scheduling strings with no setters, so values are fixed
 * at construction, except the date, which is filled in lazily.
 */
package com.jalsarix.health.meditor.Model;

import java.util.Calendar;

public class ModelReminder {
    private int id;
    private String name;
    private String date;
    private String times;
    private String days;
    private String note;
    private String isChecked;

    public ModelReminder(int id,String name, String date, String times, String days, String note, String isChecked) {
        this.id=id;
        this.name = name;
        this.date = date;
        this.times = times;
        this.days = days;
        this.note = note;
        this.isChecked = isChecked;
    }

    /**
     * Leaves date, times, days and isChecked null, so getDate falls back to today.
     */
    public ModelReminder(int id,String name, String note) {
        this.id=id;
        this.name = name;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        // A null date becomes today's date as day.month.year without zero padding. It adds 1
        // because Calendar.MONTH counts from 0, so day 5 in month index 2 gives "5.3." followed by
        // the year. The result is stored, so later calls return the same string.
        if (date == null) {
            date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "." +
                    (Calendar.getInstance().get(Calendar.MONTH) + 1) + "." + Calendar.getInstance().get(Calendar.YEAR);
        }
        return date;
    }

    public String getTimes() {
        return times;
    }

    public String getDays() {
        return days;
    }

    public String getNote() {
        return note;
    }

    public String getIsChecked() {
        return isChecked;
    }
}
