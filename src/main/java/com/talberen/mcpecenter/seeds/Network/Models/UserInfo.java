package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A signed-in user's backend record. The coin balance comes as text.
 */
public class UserInfo {
    @SerializedName("nation_name")
    @Expose
    private String nationName;
    @SerializedName("user_coin")
    @Expose
    private String userCoin;

    public String getNationName() {
        return nationName;
    }

    public String getUserCoin() {
        return userCoin;
    }
}
