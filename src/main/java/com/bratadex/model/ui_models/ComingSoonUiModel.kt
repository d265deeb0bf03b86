/*
 * Progress state plus three mutable event and movie lists, each starting empty and assignable
 * after construction.
 */
package com.bratadex.model.ui_models

import com.bratadex.model.interfaces.IEvent
import com.bratadex.model.interfaces.IMovie

data class ComingSoonUiModel(val progressUiModel: ProgressUiModel): ProgressUi {

    /**
     * Copied once when built, so later changes to progressUiModel.inProgress are not reflected
     * here.
     */
    override val inProgress = progressUiModel.inProgress
    override val isError = progressUiModel.isError
    override val errorMessage = progressUiModel.errorMessage

    var upfrontEvents: List<IEvent> = emptyList()
    var comingSoonMovies: List<IMovie> = emptyList()
    var mostWantedMovies: List<IMovie> = emptyList()

}
