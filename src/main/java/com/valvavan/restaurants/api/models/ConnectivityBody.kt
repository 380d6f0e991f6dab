/*
 * Request bodies for reporting connectivity: one ConnectivityBody per user and date, holding one
 * ConnectivityIssue per reported hour; Gson writes both under their snake-case names.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

/**
 * One day's connectivity issues of a partner: the date and the hours at which each issue happened.
 */
class ConnectivityBody(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("date")
    val date: String,
    @SerializedName("hours")
    val hours: List<ConnectivityIssue>
)

class ConnectivityIssue(
    @SerializedName("type")
    val type: ConnectivityIssueType,
    @SerializedName("hour")
    val hour: String
)

/**
 * The kind of connectivity issue reported; no caller reports one yet.
 */
enum class ConnectivityIssueType
