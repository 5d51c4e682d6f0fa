package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * Always throws. Any factory using this needs the extras overload, so callers must supply
 * CreationExtras.
 */
@Suppress("UNUSED_PARAMETER")
fun <T : ViewModel> ViewModelProvider.Factory.createWithoutExtras(modelClass: Class<T>): ViewModel {
    throw UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
    )
}

// Hands the extras on to the factory's create.
fun <T : ViewModel> ViewModelProvider.Factory.createWithExtras(
    modelClass: Class<T>,
    extras: CreationExtras
): ViewModel {
    return create(modelClass, extras)
}

/**
 * Creates a [ViewModelProvider.Factory] that can be used to create multiple ViewModels. You can
 * use this builder as a shortcut to creating a [ViewModelProvider.Factory] for multiple VMs.
 */
public fun factory(vararg initializers: ViewModelInitializer<*>): ViewModelProvider.Factory {
    // Each initializer is tied to one ViewModel class. Requesting a class that has no initializer
    // fails when it is created.
    return ViewModelProvider.Factory.from(*initializers)
}
