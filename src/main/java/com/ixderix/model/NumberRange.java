/*
 * Holds the lower and upper float bounds and the decimal count of a number range. NumberDatabase
 * saves a decimal count of 0 as 2.
 */
package com.ixderix.model;

public class NumberRange {
    private float minValue;
    private float maxValue;
    private int decimals;

    public int getDecimals() {
        return decimals;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMaxValue() {
        return maxValue;
    }
}
