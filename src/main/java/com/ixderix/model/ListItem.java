/*
 * Carries one saved list: its LIST_ID, its name and a value string that SavedListAdapter splits on
 * commas into numbered entries.
 */
package com.ixderix.model;

public class ListItem {
    private int id;
    private String name;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
