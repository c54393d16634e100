/*
 * A single no-argument callback that signals some work has completed, without carrying a result.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

public interface ZipListener {
    void onCompleted();
}
