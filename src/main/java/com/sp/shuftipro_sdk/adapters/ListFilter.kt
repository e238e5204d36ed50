package com.sp.shuftipro_sdk.adapters

import android.widget.Filter

/**
 * The search filter of the SDK's list adapters: keeps the items of [all] whose [text] contains the
 * query, ignoring case (an empty query keeps all), and hands them to [publish] on the main thread.
 */
internal fun <T> listFilter(all: () -> List<T>, text: (T) -> String, publish: (List<T>) -> Unit): Filter =
    object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val items = if (query.isEmpty()) all() else all().filter { text(it).contains(query, ignoreCase = true) }
            return FilterResults().apply {
                values = items
                count = items.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            publish((results?.values as? List<T>) ?: all())
        }
    }
