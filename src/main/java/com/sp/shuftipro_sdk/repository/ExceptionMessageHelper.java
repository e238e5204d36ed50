/*
 * Passes an exception's message to the repository's returnException; String.valueOf turns a null
 * message into the text "null".
 */
package com.sp.shuftipro_sdk.repository;

public abstract class ExceptionMessageHelper {
   public static String exceptionMessage(Exception exception, IShuftiRepositoryImp repository) {
     return repository.returnException(String.valueOf(exception.getMessage()));
   }
}
