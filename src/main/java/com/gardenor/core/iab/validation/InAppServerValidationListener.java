package com.gardenor.core.iab.validation;

/**
 * Result of EasyInAppServerValidation, on the main thread.
 */
public interface InAppServerValidationListener {

    void onInAppValidated(InAppValidateResponse response);

    void onException(Exception exception);
}
