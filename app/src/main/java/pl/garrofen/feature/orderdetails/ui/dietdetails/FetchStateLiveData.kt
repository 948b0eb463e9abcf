package pl.garrofen.feature.orderdetails.ui.dietdetails

import androidx.lifecycle.MutableLiveData
import pl.garrofen.feature.common.model.FetchState

/** Posts a fetch's result (from any thread). */
fun <T> MutableLiveData<FetchState<T>>.onSuccess(result: T) = postValue(FetchState.Success(result))

/** Posts a fetch's failure (from any thread). */
fun <T> MutableLiveData<FetchState<T>>.onError(error: Throwable) = postValue(FetchState.Error(error))
