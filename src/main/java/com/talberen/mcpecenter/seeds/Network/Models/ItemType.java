/*
 * Gson model of one item type, the type_id and type_name pair that Const.all_item_type maps one to
 * the other.
 */
package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemType {
    @SerializedName("type_id")
    @Expose
    private String type_id;
    @SerializedName("type_name")
    @Expose
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
