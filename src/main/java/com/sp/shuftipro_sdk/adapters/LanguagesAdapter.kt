/*
 * Rows show label(): the translated name, or the language name when the translation is null or
 * blank, or empty when both are missing. The search matches the label together with the language
 * name, so either name finds the language. Shown is replaced by the listFilter search and all rows
 * are refreshed. A tap reports the language code, or an empty string when the code is null.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.LanguageItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.SupportedLanguage
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

/**
 * Lists the supported languages by their translated name (the language's own name when there is
 * none); a tap reports the language code.
 */
class LanguagesAdapter(
    private val context: Context,
    private val languages: List<SupportedLanguage>,
    private val onLanguageSelected: (String) -> Unit
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>(), Filterable {

    private var shown: List<SupportedLanguage> = languages

    class ViewHolder(val binding: LanguageItemsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A translation made only of spaces counts as missing, so it never hides the language's own
     * name.
     */
    private fun label(language: SupportedLanguage): String =
        language.translatedName?.takeIf { it.isNotBlank() } ?: language.languageName.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LanguageItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.setColors(AppColors)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = shown[position]
        holder.binding.text.text = label(language)
        holder.binding.rootLayout.setSafeOnClickListener { onLanguageSelected(language.languageCode.orEmpty()) }
    }

    override fun getItemCount(): Int = shown.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter = listFilter({ languages }, { label(it) + " " + it.languageName.orEmpty() }) {
        shown = it
        notifyDataSetChanged()
    }
}
