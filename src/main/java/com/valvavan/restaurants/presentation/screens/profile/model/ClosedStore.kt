/*
 * ClosedStore holds text, schedule and helpline for a closed store.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

class ClosedStore(
    val info: String,
    val storeSchedule: String,
    val helpline: String
)
