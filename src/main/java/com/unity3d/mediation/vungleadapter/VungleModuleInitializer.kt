/*
 * Registers the Vungle adapter provider with MediationAdaptersManager under VUNGLE when
 * androidx.startup runs create; it declares no dependencies on other initializers.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import androidx.startup.Initializer
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

class VungleModuleInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        registerAdapters(context)
    }

    /**
     * Builds a fresh provider on each call.
     */
    fun registerAdapters(context: Context) {
        MediationAdaptersManager.registerAdNetwork(VungleAdaptersProvider.getAdNetwork(),
            VungleAdaptersProvider())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
