package com.sp.shuftipro_sdk.models;

public abstract class StringBuilderHelper {
   /**
    * Appends the suffix, then the character, and returns the builder's whole text.
    */
   public static String appendChar(StringBuilder builder, String suffix, char ch) {
     return builder.append(suffix).append(ch).toString();
   }
}
