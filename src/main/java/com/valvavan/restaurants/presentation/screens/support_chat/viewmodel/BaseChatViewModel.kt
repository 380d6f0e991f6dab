/*
 * attach() only delegates to connect(), which each subclass implements; subclasses add their
 * subscriptions to disposables, which onCleared disposes before the framework's own cleanup.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.viewmodel

import androidx.lifecycle.ViewModel
import app.data.model.AttachableViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the support chat view models: attaching connects the chat and dispose() lets it go;
 * their subscriptions are kept in [disposables] and end when the view model is cleared.
 */
abstract class BaseChatViewModel : ViewModel(), AttachableViewModel {

    protected var disposables = CompositeDisposable()

    abstract fun connect()

    override fun attach() {
        connect()
    }

    override fun onCleared() {
        // Once disposed, the composite disposes anything added later at once, so nothing stays
        // subscribed after clearing.
        disposables.dispose()
        super.onCleared()
    }
}
