package com.talberen.mcpecenter.seeds.Model;

/**
 * Held by AuthenticationService; no member of it is read.
 */
public class User {
}
