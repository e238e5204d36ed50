package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RequirementViewModel: ViewModel() {
    val optionSelected = MutableLiveData<String>("")
    val firstOption = MutableLiveData<Boolean>(false)
    val secondOption = MutableLiveData<Boolean>(false)
    val thirdOption = MutableLiveData<Boolean>(false)
    val fourthOption = MutableLiveData<Boolean>(false)

    val options: MutableList<MutableLiveData<Boolean>> = mutableListOf()

    init {
        // Add options to the list
        options.add(firstOption)
        options.add(secondOption)
        options.add(thirdOption)
        options.add(fourthOption)
    }

    /**
     * Leaves at most one option true. A null value is left as it is, but the others are still
     * cleared, and an option not in the list clears all four.
     */
    fun toggleOption(option: MutableLiveData<Boolean>) {
        // Toggle the state of the clicked option
        option.value?.let { option.value = !it }

        // Uncheck all other options
        options.forEach { otherOption ->
            if (otherOption != option) {
                otherOption.value = false
            }
        }
    }
}
