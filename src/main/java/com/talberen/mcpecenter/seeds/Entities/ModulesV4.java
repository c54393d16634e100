package com.talberen.mcpecenter.seeds.Entities;

/**
 * One module of a manifest.json: type "resources" or "data", its uuid and version.
 */
public class ModulesV4 {
    private String type;
    private String uuid;
    private int[] version;

    public ModulesV4(String type, String uuid, int[] version) {
        this.type = type;
        this.uuid = uuid;
        this.version = version;
    }
}
