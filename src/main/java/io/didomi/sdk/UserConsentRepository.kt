/*
 * Reads the consent token of the given consent repository once, during construction.
 */
package io.didomi.sdk

import io.didomi.sdk.user.UserRepository

internal class UserConsentRepository(
    consentRepository: ConsentRepository,
    userRepository: UserRepository,
    vendorRepository: VendorRepository
) {
    init {
        consentRepository.consentToken
    }
}
