/*
 * Holds minimum and maximum password lengths, which PasswordDatabase reads from and writes to
 * PASS_MIN and PASS_MAX.
 */
package com.ixderix.model;

public class PasswordRange {
    private int minLength;
    private int maxLength;

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
