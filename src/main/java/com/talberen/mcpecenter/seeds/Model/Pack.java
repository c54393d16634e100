package com.talberen.mcpecenter.seeds.Model;

import java.util.Date;

/**
 * One resource or behavior pack. Only pack_id and version go into a world's
 * world_*_packs.json (older format); name, folder_name and date are transient, filled from the
 * pack folder for the manage screen.
 */
public class Pack {
    private String pack_id;
    private String version;
    private transient String name;
    private transient String folder_name;
    private transient Date date;

    public Pack(String pack_id, String version, String name) {
        this.pack_id = pack_id;
        this.version = version;
        this.name = name;
    }

    public String getPack_id() {
        return pack_id;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
