/*
 * Final class that declares no fields, constructors or methods.
 */
package com.sp.shuftipro_sdk.utilities;

public final class EmptyHelper {
}
