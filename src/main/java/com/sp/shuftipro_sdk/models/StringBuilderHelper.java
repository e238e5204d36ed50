package com.sp.shuftipro_sdk.models;

public abstract class StringBuilderHelper {
   /**
    * Forwards all three arguments unchanged and returns the delegate's result.
    */
   public static String appendChar(StringBuilder builder, String suffix, char ch) {
     return androidx.compose.runtime.a_2.a(builder, suffix, ch);
   }
}
