package io.didomi.sdk.core.injection

import io.didomi.sdk.Didomi

/**
 * Component used to inject dependencies into the Didomi object
 */
interface DidomiComponent {
    /**
     * Fills the injectable members of the given Didomi instance.
     */
    fun inject(didomi: Didomi)
}
