// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): copies between
// arrays, typed lists and the List<Object> data sources of the adapters. Every call returns a new
// ArrayList holding the same elements in the same order.
package co.pamobile.pacore.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayConvert {

    /**
     * The element type is the caller's: the elements are not checked, so a wrong type only shows
     * when an element is read.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toArrayList(List<?> list) {
        return new ArrayList<>((List<T>) list);
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static ArrayList<Object> toObjectArray(List<?> list) {
        return new ArrayList<Object>(list);
    }

    public static ArrayList<Object> toObjectArray(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
