/*
 * Treats a file as too big from 20000 KB upward, counting kilobytes by truncating integer
 * division.
 */
package com.sp.shuftipro_sdk.views.fragment

import java.io.File

internal fun isFileTooBig(file: File): Boolean {
  val fileSizeInKB = file.length() / 1024
  return fileSizeInKB >= 20000
}
