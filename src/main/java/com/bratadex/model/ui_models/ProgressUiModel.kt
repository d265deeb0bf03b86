/*
 * Progress state; @JvmOverloads lets Java callers omit the error defaults.
 */
package com.bratadex.model.ui_models

data class ProgressUiModel @JvmOverloads constructor(
        override var inProgress: Boolean,
        override val isError: Boolean = false,
        override val errorMessage: String = "") : ProgressUi
