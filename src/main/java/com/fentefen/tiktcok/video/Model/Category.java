/*
 * Holds one category's display name, search keyword, view-type number and the list of Item.SubItem
 * entries shown under it. All of these are read and written through plain getters and setters.
 */
package com.fentefen.tiktcok.video.Model;

import java.util.ArrayList;

public class Category {

    int viewType = 0;
    /**
     * Static, so this one Category slot belongs to the class and is shared, not held per instance.
     */
    public static Category category;
    String categoryName;
    String categoryKeyword;
    /**
     * Starts as an empty list, not null. setChildList replaces this reference with the caller's
     * list.
     */
    public ArrayList<Item.SubItem> childList = new ArrayList<>();

    public Category() {
    }


    public Category(String categoryName, String categoryKeyword) {
        this.categoryName = categoryName;
        this.categoryKeyword = categoryKeyword;
    }

    public String getCategory_name() {
        return categoryName;
    }

    public void setCategory_name(String category_name) {
        this.categoryName = category_name;
    }

    public String getCategory_keyword() {
        return categoryKeyword;
    }

    public void setCategory_keyword(String category_keyword) {
        this.categoryKeyword = category_keyword;
    }

    public ArrayList<Item.SubItem> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<Item.SubItem> childList) {
        this.childList = childList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {        this.viewType = viewType;
    }

}
