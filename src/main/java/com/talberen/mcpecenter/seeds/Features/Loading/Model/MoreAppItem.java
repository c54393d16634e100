package com.talberen.mcpecenter.seeds.Features.Loading.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the more-apps JSON: icon url, name, and a package name or a web URL.
 */
public class MoreAppItem {
    @SerializedName("icon")
    private String img;
    private String name;
    private String packageName;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
