/*
 * Describes one purchase record decoded from JSON: the item, the user, and when it was bought,
 * under its own record id. It holds only data and no logic. All four values, ids and timestamp
 * alike, stay as the raw strings in the JSON.
 */
package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreManager {
    @SerializedName("sm_id")
    @Expose
    private String smId;
    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Stored as text. Nothing in this class turns it into a date or checks its format.
     */
    @SerializedName("bought_datetime")
    @Expose
    private String boughtDatetime;

    public String getSmId() {
        return smId;
    }

    public void setSmId(String smId) {
        this.smId = smId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBoughtDatetime() {
        return boughtDatetime;
    }

    public void setBoughtDatetime(String boughtDatetime) {
        this.boughtDatetime = boughtDatetime;
    }

}
