/*
 * OpenStore holds info text, schedule and its visibility flag.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

class OpenStore(
    val info: String,
    val storeSchedule: String,
    val showStoreSchedule: Boolean
)
