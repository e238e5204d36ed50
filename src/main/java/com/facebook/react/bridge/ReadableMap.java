/*
 * Wraps a JSONObject and offers typed, null-tolerant reads of its keys, returning nested arrays
 * and objects as ReadableArray and ReadableMap wrappers. The static helpers j and k walk a JSON
 * tree recursively and turn it into plain ArrayList and HashMap values.
 */
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadableMap extends HashMap<String, Object> implements Map<String, Object> {
   /**
    * Every getter reads this object; the HashMap entries this class inherits are not filled by any
    * constructor.
    */
   public final JSONObject X;

   public ReadableMap() {
      this.X = new JSONObject();
   }

   public ReadableMap(JSONObject object) {
      this.X = object;
   }

   public ReadableMap(Map<String, Object> map) {
      this.X = new JSONObject(map);
   }

   @Nullable
   public final ReadableArray a(@NotNull String key) {
      // Null when the key is absent or holds no array; otherwise the array is wrapped in a
      // ReadableArray.
      return X.optJSONArray(key) != null && X.optJSONArray(key) != JSONObject.NULL ? new ReadableArray(X.optJSONArray(key)) : null;
   }

   public final Integer b(String key) throws JSONException {
      // A Double is truncated, so 2.9 becomes 2; other values go through getInt, which throws
      // JSONException when the key is missing or not numeric.
      return X.opt(key) instanceof Double ? (int) X.optDouble(key) : X.getInt(key);
   }

   @Nullable
   public final ReadableMap c(String key) {
      return X.optJSONObject(key) != null && X.optJSONObject(key) != JSONObject.NULL ? new ReadableMap(X.optJSONObject(key)) : null;
   }

   @Nullable
   public final String d(String key) {
      // e screens out absent keys and JSON null, so optString only formats present values, and a
      // number 5 becomes "5".
      return e(key) ? X.optString(key) : null;
   }

   public final boolean e(String key) {
      return X.opt(key) != null && !X.isNull(key);
   }

   @NotNull
   public final ReadableMapKeySetIterator f() {
      // The iterator is created once; the returned object's b reports hasNext and its a returns
      // the next key.
      Iterator<String> iterator = X.keys();
      return new ReadableMapKeySetIterator() {
         @Override
         public final boolean b() {
            return iterator.hasNext();
         }

         @Override
         public final String a() {
            return iterator.next();
         }
      };
   }

   public static ArrayList j(JSONArray array) throws JSONException {
      ArrayList list = new ArrayList();
      for(int i = 0; i < array.length(); i++) {
         Object value = array.get(i);
         if (value instanceof JSONArray) {
            // Nested arrays and objects are converted recursively; other values, JSON null
            // included, are stored unchanged.
            value = j((JSONArray) value);
         }
         else if (value instanceof JSONObject) {
            value = k((JSONObject) value);
         }
         list.add(value);
      }
      return list;
   }

   public static HashMap<String, Object> k(JSONObject jsonObject) {
      try {
         HashMap<String, Object> map = new HashMap<String, Object>();
         Iterator<String> keys = jsonObject.keys();
         while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
               value = j((JSONArray) value);
            } else if (value instanceof JSONObject) {
               value = k((JSONObject) value);
            }
            map.put(key, value);
         }
         return map;
      } catch (Throwable throwable) {
         // Checked exceptions from get are rethrown unchecked. sneakyThrow never returns, so this
         // throw only lets the method end without a return value.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
