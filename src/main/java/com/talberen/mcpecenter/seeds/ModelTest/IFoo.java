package com.talberen.mcpecenter.seeds.ModelTest;

/**
 * Provided by GeneralModule; nothing uses it.
 */
public interface IFoo {
}
