/*
 * Holds a minimum and maximum date as strings. When saving, DateDatabase fills a null field from
 * the latest saved row.
 */
package com.ixderix.model;

public class DateRange {
    private String minDate;
    private String maxDate;

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }
}
