package com.valvavan.restaurants.presentation.screens.support_chat.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the support chat view models: connect() opens the chat and dispose() lets it go; their
 * subscriptions are kept in [disposables] and end when the view model is cleared.
 */
abstract class BaseChatViewModel : ViewModel() {

    protected var disposables = CompositeDisposable()

    abstract fun connect()

    abstract fun dispose()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
