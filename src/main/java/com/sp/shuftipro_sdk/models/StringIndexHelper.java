/*
 * Forwards the text and index range to SharedHelpers.hashScaled, passing the two indices first and
 * the text last.
 */
package com.sp.shuftipro_sdk.models;

import unnamed.SharedHelpers;

public abstract class StringIndexHelper {
   public static int indexOfRange(String text, int startIndex, int endIndex) {
     return SharedHelpers.hashScaled(startIndex, endIndex, text);
   }
}
