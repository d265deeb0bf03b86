/*
 * Pairs an optional result list with progress state copied from progressUiModel at construction,
 * so later changes go unseen.
 */
package com.bratadex.model.ui_models

data class ApiResultListUiModel<T>(val progressUiModel: ProgressUiModel,
                                   val resultList: List<T>?): ProgressUi {
    override val inProgress = progressUiModel.inProgress
    override val isError = progressUiModel.isError
    override val errorMessage = progressUiModel.errorMessage
}
