package com.bratadex.model.interfaces

/**
 * Anything carrying an API error status.
 */
interface IApiError {
    val error: IError
    val isError: Boolean
}
