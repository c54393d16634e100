package com.talberen.mcpecenter.seeds.Features.Storage;

public class StorageConstant {
    /** The item whose detail screen is opened. */
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
}
