/*
 * Models a network operation as success with data, failure with a NetworkException, or loading. It
 * is sealed, so when-expressions over it need no else branch.
 */
package com.talberel.mptcore.entity

import net.NetworkException

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>() {
        override fun toString(): String {
            return "Success(data=$data)"
        }
    }
    data class Error(val exception: NetworkException) : Result<Nothing>(){
        override fun toString(): String {
            return "Error(exception=$exception)"
        }
    }
    /**
     * A singleton without data, compared by identity; its text comes from the base toString.
     */
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> {
                "Success[data=${data}]"
            }
            is Error -> {
                "Error[exception=${exception}]"
            }
            Loading -> {
                "Loading"
            }
        }
    }
}
