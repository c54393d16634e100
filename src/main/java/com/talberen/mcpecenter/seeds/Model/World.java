package com.talberen.mcpecenter.seeds.Model;

import java.util.Date;

/**
 * A folder of minecraftWorlds: its name, the world name from levelname.txt, the folder's last
 * change and its size as text.
 */
public class World {
    private String folder_name;
    private String name;
    private Date date;
    private String capacity;

    public World(String folder_name, String name, Date date, String capacity) {
        this.folder_name = folder_name;
        this.name = name;
        this.date = date;
        this.capacity = capacity;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public String getCapacity() {
        return capacity;
    }
}
