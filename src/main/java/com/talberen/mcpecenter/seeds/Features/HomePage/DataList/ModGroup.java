/*
 * One group in the grouped list. The header title and item list go to GroupItem, and this class
 * adds a banner and a mod type id. The More button passes the id on, and a null banner makes the
 * row hide its banner slot.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import co.pamobile.pacore.Dialog.FeatureBanner;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;

import java.util.ArrayList;

public class ModGroup extends GroupItem {
    public FeatureBanner featureBanner;
    public int modTypeId;

    public FeatureBanner getFeatureBanner() {
        return featureBanner;
    }

    public void setFeatureBanner(FeatureBanner featureBanner) {
        this.featureBanner = featureBanner;
    }

    public int getModTypeId() {
        return modTypeId;
    }

    public void setModTypeId(int modTypeId) {
        this.modTypeId = modTypeId;
    }

    /**
     * The constructor does not set the banner; it stays null until setFeatureBanner is called.
     */
    public ModGroup(String headerTitle, ArrayList<Object> listSingleItem,int modTypeId) {
        super(headerTitle, listSingleItem);
        this.modTypeId = modTypeId;
    }
}
