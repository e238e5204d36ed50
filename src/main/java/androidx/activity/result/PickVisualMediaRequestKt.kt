/*
 * Builds PickVisualMediaRequest values through its Builder, with each overload setting more
 * builder fields than the one before it. Every overload defaults to the ImageAndVideo media type
 * and takes its default maxItems from PickMultipleVisualMedia.Companion.a(). The full forms also
 * default to unordered picking and the photos tab. Fields an overload does not set keep whatever
 * value the Builder starts with.
 */
@file:JvmName("PickVisualMediaRequestKt")

package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange

/**
 * Only the media type is set here, so maxItems, ordering and the default tab all keep the
 * Builder's starting values.
 */
@Deprecated("")
fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
): PickVisualMediaRequest = PickVisualMediaRequest.Builder().apply {
    setMediaType(mediaType)
}.build()

@Deprecated("")
fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 1)
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.Companion.a(),
): PickVisualMediaRequest = PickVisualMediaRequest.Builder().apply {
    setMediaType(mediaType)
    // The @IntRange(from = 1) annotation is checked only by lint, so a maxItems of 0 or a negative
    // value reaches the builder unchanged from this call.
    b = maxItems
}.build()

fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 1)
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.Companion.a(),
    ordered: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest = PickVisualMediaRequest.Builder().apply {
    setMediaType(mediaType)
    b = maxItems
    c = ordered
    d = defaultTab
}.build()

/**
 * Because accentColor is required and comes first, a call with no arguments resolves to one of the
 * earlier overloads. This overload is the only one that sets e to true, so requests built by the
 * others leave e at the Builder's starting value.
 */
fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 1)
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.Companion.a(),
    ordered: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest = PickVisualMediaRequest.Builder().apply {
    setMediaType(mediaType)
    b = maxItems
    c = ordered
    d = defaultTab
    f = accentColor
    e = true
}.build()
