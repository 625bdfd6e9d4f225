/*
 * Hands back the same Fragment every time it is invoked.
 */
package com.ixlalin.notepad.pro.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
