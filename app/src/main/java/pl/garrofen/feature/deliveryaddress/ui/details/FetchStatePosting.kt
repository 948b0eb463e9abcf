package pl.garrofen.feature.deliveryaddress.ui.details

import androidx.lifecycle.MutableLiveData
import pl.garrofen.feature.common.model.FetchState

/** Posts a [FetchState.Success] of [result] (from any thread). */
internal fun <T> MutableLiveData<FetchState<T>>.postSuccess(result: T) = postValue(FetchState.Success(result))

/** Posts a [FetchState.Error] of [error] (from any thread). */
internal fun <T> MutableLiveData<FetchState<T>>.postError(error: Throwable) = postValue(FetchState.Error(error))
