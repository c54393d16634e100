package com.talberen.mcpecenter.seeds.Entities;

/**
 * One entry of a world's world_*_packs.json in the V4 format: {"pack_id": uuid, "version": [x, y, z]}.
 */
public class PackV4 {
    private String pack_id;
    private int[] version;

    public PackV4(String pack_id, int[] version) {
        this.pack_id = pack_id;
        this.version = version;
    }

    public String getPack_id() {
        return pack_id;
    }

    public int[] getVersion() {
        return version;
    }
}
