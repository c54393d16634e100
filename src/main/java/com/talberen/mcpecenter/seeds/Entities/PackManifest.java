/*
 * Plain mutable holder for a pack manifest: an array of modules, a header and a format version,
 * each with a getter and setter that store or return the value as given, without checks.
 */
package com.talberen.mcpecenter.seeds.Entities;

public class PackManifest {
    private ModulesV4[] modules;
    private Header header;
    private Integer format_version;

    public ModulesV4[] getModules() {
        return modules;
    }

    public void setModules(ModulesV4[] modules) {
        this.modules = modules;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Integer getFormat_version() {
        return format_version;
    }

    public void setFormat_version(Integer format_version) {
        this.format_version = format_version;
    }
}
