package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An item type as ITypeService lists it.
 */
public class Type {
    @SerializedName("type_id")
    @Expose
    private String type_id;
    @SerializedName("type_name")
    @Expose
    private String type_name;
}
