/*
 * Declares content type lookups: the full list, returned directly, and a name lookup by id that
 * returns nothing.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.app.Activity;

import com.talberen.mcpecenter.seeds.Network.Models.Type;

import java.util.List;

public interface ITypeService {
    List<Type> getAllType(Activity activity);
    void getTypeName(String typeId);
}
