/*
 * Empty implementation of IFoo with no members.
 */
package com.talberen.mcpecenter.seeds.ModelTest;

public class Foo implements IFoo {
}
