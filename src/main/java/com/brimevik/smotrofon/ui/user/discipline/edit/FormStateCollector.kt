/*
 * Builds a collector that mirrors each non-null form state onto the edit screen. It turns the save
 * button on or off by the validity flag and sets or clears the error text of each of the four
 * fields.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import com.brimevik.smotrofon.data.formstate.EditUserDisciplineFormState
import kotlinx.coroutines.flow.FlowCollector

internal fun EditUserDisciplineFragment.formStateCollector() =
    FlowCollector<EditUserDisciplineFormState?> { formState ->
        if (formState != null) {
            println(formState)
            println("/// IS VALID FORM DATA ${formState.isDataValid}")
            // The button follows isDataValid directly, so any new state can turn it either on or
            // off.
            binding.save.isEnabled = formState.isDataValid
            println("/// IS ENABLED: ${binding.save.isEnabled}")

            // Each error is a string resource id that getString turns into text. A null id clears
            // the field's error, so a corrected field loses its old message.
            formState.titleError?.let {
                binding.titleLayout.error = getString(it)
            } ?: run {
                binding.titleLayout.error = null
            }

            formState.descriptionError?.let {
                binding.descriptionLayout.error = getString(it)
            } ?: run {
                binding.descriptionLayout.error = null
            }

            formState.priceError?.let {
                binding.priceLayout.error = getString(it)
            } ?: run {
                binding.priceLayout.error = null
            }

            formState.cityError?.let {
                binding.cityLayout.error = getString(it)
            } ?: also {
                binding.cityLayout.error = null
            }
        }
    }
