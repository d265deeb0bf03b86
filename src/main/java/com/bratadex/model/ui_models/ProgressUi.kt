package com.bratadex.model.ui_models

/**
 * State of a request as a screen shows it.
 */
interface ProgressUi {
    val inProgress: Boolean
    val isError: Boolean
    val errorMessage: String
}
