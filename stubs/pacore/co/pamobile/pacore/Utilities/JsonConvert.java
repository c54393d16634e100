// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): reads a JSON
// array answer into an array of models with Gson.
package co.pamobile.pacore.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonConvert {

    /**
     * For example getArray("[{...},{...}]", Item[].class) gives two Items. Gives null when json is
     * empty or is not an array of that model.
     */
    public static <T> T[] getArray(String json, Class<T[]> arrayClass) {
        try {
            return new Gson().fromJson(json, arrayClass);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
