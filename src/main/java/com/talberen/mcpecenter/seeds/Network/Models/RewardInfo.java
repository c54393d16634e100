/*
 * Carries one reward record from JSON: a user name, a resource description and a nation name. Each
 * is bound by @SerializedName to its snake_case key and kept as a plain String.
 */
package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * Uses the same JSON key as Response, but no code or result is stored alongside it here.
     */
    @SerializedName("resource_meaning")
    @Expose
    private String resourceMeaning;
    @SerializedName("nation_name")
    @Expose
    private String nationName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
}
