package com.talberen.mcpecenter.seeds.Entities;

/**
 * Header of a manifest.json. uuid is the pack id the world pack lists use.
 */
public class Header {
    private String name;
    private String uuid;
    private int[] version;

    public Header(String name, String uuid, int[] version) {
        this.name = name;
        this.uuid = uuid;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public int[] getVersion() {
        return version;
    }
}
