// Stand-in for the Didomi consent SDK UI state: there is no consent notice here.
package io.didomi.sdk.ui

import io.didomi.sdk.ContextHelper

class UIProvider(private val contextHelper: ContextHelper)

class UIStateRepository
