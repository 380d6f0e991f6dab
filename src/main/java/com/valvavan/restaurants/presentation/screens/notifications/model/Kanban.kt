/*
 * Gson model for two nullable kanban flags, force and show, which default to false when the keys
 * are missing.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

class Kanban(@SerializedName("force") val force : Boolean? = false,
             @SerializedName("show_kanban") val show : Boolean? = false)
