package com.gardenor.ccgsocle.data

object UserManager :BaseUserManager() {
    /**
     * Logout needs no extra cleanup in this app.
     */
    override fun doOnLogout() {
    }

    override fun connectWithEmail(email: String, password: String, siteId: Int, afterRegister: Boolean) {
        // Intentionally does nothing
    }

}
