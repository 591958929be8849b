/*
 * Supplies Retrofit adapters only for methods returning Call<NetworkResult<T>>. It extracts T and
 * chooses an adapter by it, and returning null lets Retrofit try its other factories.
 */
package app.network.adapter

import app.network.model.ErrorBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {

  override fun get(
    returnType: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *>? {
    val isCallType: Boolean = getRawType(returnType) == Call::class.java
    val responseType: Type? = when {
      !isCallType -> null
      returnType !is ParameterizedType -> null
    // Call<NetworkResult<T>>: take the NetworkResult type
      else -> run {
        // getParameterUpperBound also resolves wildcards, such as out T, to their bound.
        val callReturnType: Type = getParameterUpperBound(0, returnType)
        val isResultType: Boolean = getRawType(callReturnType) == NetworkResult::class.java
        when {
          !isResultType -> null
          callReturnType !is ParameterizedType -> null
        // NetworkResult<T>: take T
          else -> getParameterUpperBound(0, callReturnType)
        }
      }
    }

    // For example, Call<NetworkResult<User>> gives User, so a User converter and an ErrorBody
    // converter build BodyCallAdapterFactory. Call<NetworkResult<Unit>> gives Unit and needs only
    // the ErrorBody converter, because success bodies are discarded.
    return when (responseType) {
      Unit::class.java -> {
        val errorBodyConverter = retrofit.responseBodyConverter<ErrorBody>(ErrorBody::class.java, annotations)
        UnitCallAdapterFactory(errorBodyConverter)
      }
      null -> null
      else -> {
        val responseBodyConverter = retrofit.responseBodyConverter<Any>(responseType, annotations)
        val errorBodyConverter = retrofit.responseBodyConverter<ErrorBody>(ErrorBody::class.java, annotations)
        BodyCallAdapterFactory(responseBodyConverter, errorBodyConverter)
      }
    }
  }
}
