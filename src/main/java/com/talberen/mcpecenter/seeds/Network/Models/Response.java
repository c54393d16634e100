/*
 * Maps one status object from the backend's JSON replies, which the login and coin-purchase flows
 * decode as an array. The codes arrive as strings and become ints only when they are read.
 */
package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("meaning")
    @Expose
    private String meaning;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("resource_meaning")
    @Expose
    private String resourceMeaning;

    /**
     * Parses on every call with no fallback, so a null or non-numeric code throws
     * NumberFormatException instead of returning a default.
     */
    public int getResponseCode() {
        return Integer.parseInt(responseCode);
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * Falls back to 1 when the text is not a number. For example, "abc" or null logs the stack
     * trace and returns 1, while "0" returns 0.
     */
    public int getResult() {
        int result_ = 1;
        try {
            result_ = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result_;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }

}
