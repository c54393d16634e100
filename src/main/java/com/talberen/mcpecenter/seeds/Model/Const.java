package com.talberen.mcpecenter.seeds.Model;

import com.talberen.mcpecenter.seeds.Network.Models.FUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared values of the running app. FragmentHome fills the two id → name maps and the remote
 * config defaults when the home screen is built.
 */
public class Const {
    /** category_id → category_name */
    public static Map<String, String> all_categories = new HashMap<>();
    /** type_id → type_name */
    public static Map<String, String> all_item_type = new HashMap<>();
    public static HashMap<String, Object> defaultConfigMap = new HashMap<>();
    /** Users looked up by uid for the comment rows. */
    public static List<FUser> listUser = new ArrayList<>();
    /** Ids of the items the signed-in user has unlocked; emptied on sign-out. */
    public static List<String> unlocked_items = new ArrayList<>();
    /** Order id sent with login/do_login; empty until a purchase sets it. */
    public static String ORDER_ID = "";
}
