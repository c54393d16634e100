package com.talberen.mcpecenter.seeds.Model;

/**
 * ALL loads the whole item list of a type; POPULAR loads the hot items of a category.
 */
public enum LOAD_TYPE {
    ALL, POPULAR
}
