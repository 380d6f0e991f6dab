/*
 * String constants shared by chat models for tablet-to-support messages.
 */
@file:JvmName("ChatMessageKt")

package com.valvavan.restaurants.presentation.screens.support.model

const val SENDER_TYPE = "tablet"
private const val RECEIVER_TYPE = "support"
const val CHAT_TYPE = "tablet_support"
private const val DATA_TYPE = "text"
