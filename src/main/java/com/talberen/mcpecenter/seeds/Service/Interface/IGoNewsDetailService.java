/*
 * Declares opening the detail of one news item, which is passed untyped as Object.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.content.Context;

public interface IGoNewsDetailService {
    void goNewsDetailItem(Context context, Object newsItem);
}
