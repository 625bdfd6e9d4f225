/*
 * Looks up the ViewModelStore from an owner produced at each call, so resolving the owner stays
 * deferred.
 */
package com.ixlalin.notepad.pro.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
