/*
 * Collects the app's preference entries as PreferenceKey values in one singleton, each built from
 * a stored key name, a typed second value and, for many entries, a third string naming a group
 * such as CITYSPREFERENCES or ORDERMANAGEMENT. Entries without that third string use
 * PreferenceKey's two-argument form. Callers such as PrefsManager.getString and save take these
 * objects directly, so each call carries the key name and its value type together.
 */
package com.valvavan.restaurants.preferences

@Suppress("unused")
object PreferenceKeys {

    /**
     * Callers reach the keys through instance and Defaults as well as directly.
     */
    val instance get() = this
    /**
     * Both are getters that return the same object, so PreferenceKeys.Defaults.cityCode and
     * PreferenceKeys.cityCode are one and the same instance.
     */
    val Defaults get() = this

    val cityName = PreferenceKey("myCityName", "", "LOGINPREFERENCES")
    /**
     * This is the only city entry whose second argument is not empty; cityName sits in
     * LOGINPREFERENCES rather than CITYSPREFERENCES.
     */
    val cityCode = PreferenceKey("myCityCode", "CO", "CITYSPREFERENCES")
    val cityBaseUrl = PreferenceKey("my_city_base_url", "", "CITYSPREFERENCES")
    val servicesBaseUrl = PreferenceKey("services_base_url", "", "CITYSPREFERENCES")
    val currencyPrefix = PreferenceKey("currencyPrefix", "", "CITYSPREFERENCES")
    val phonePrefix = PreferenceKey("phonePrefix", "", "CITYSPREFERENCES")
    val flag = PreferenceKey("flag", "", "CITYSPREFERENCES")

    val autoPrint = PreferenceKey("autoPrint", false, "PROFILEPREFERENCES")
    val printChecklist = PreferenceKey("printChecklist", true, "PROFILEPREFERENCES")
    val printCommand = PreferenceKey("printCommand", true, "PROFILEPREFERENCES")


    val dataProfile = PreferenceKey("dataProfile", "", "PROFILEPREFERENCES")

    /**
     * The messaging service treats a null or empty value here as no session, so it drops incoming
     * pushes and skips token re-registration.
     */
    val accessToken = PreferenceKey("ACCESS_TOKEN", "", "TOKENSPREFERENCES")
    val refreshToken = PreferenceKey("refreshToken", "", "TOKENSPREFERENCES")

    val email = PreferenceKey("EMAIL", "", "LOGINPREFERENCES")
    val password = PreferenceKey("PASSWORD", "", "LOGINPREFERENCES")
    val remindMe = PreferenceKey("remindMe", false, "LOGINPREFERENCES")

    /**
     * showActivateStoreDialog compares this value with the exact text DEACTIVATED before it queues
     * the activate-store alert.
     */
    val partnerState = PreferenceKey("partnerState", "")

    val storeType = PreferenceKey("STORETYPE", false)

    val isAutoReadyForPickUpMarketplaceAvailable =
        PreferenceKey("isAutoReadyForPickUpMarketplaceAvailable", false)

    val kanbanUserAppChatEnabled = PreferenceKey("kanbanUserAppChatEnabled", false)

    val deviceAddress = PreferenceKey("device_address", "", "BLUETOOTHPREFERENCES")

    /**
     * The string default "[]" is the text of an empty JSON array, as are the defaults of
     * saturationRegister and timeoutOrderAdditionalTime.
     */
    val ordersToPrintState = PreferenceKey("ordersToPrintState", "[]")

    /**
     * This is an Int zero, like internetErrorCounter and editionIsInProgress; the literal decides
     * whether the value argument is Int or Long, so writing 0L here would make it a Long.
     */
    val lastDailyCleanup = PreferenceKey("lastDailyCleanup", 0)

    /**
     * The messaging service sets this to true when a menu:products-menu-deactivated push arrives.
     */
    val requiresItemsOffDialog = PreferenceKey("requiresItemsOffDialog", false)
    val requiresOnBoardingDialog = PreferenceKey("requiresOnBoardingDialog", false)
    /**
     * The messaging service removes this in onNewToken, so it never stays set across a token
     * change.
     */
    val fcmTokenSent = PreferenceKey("fcmTokenSent", false)

    val internetErrorCounter = PreferenceKey("internet_error_counter", 0)
    val internetErrorDate = PreferenceKey("internet_error_date", "")

    val supportChatDatabase = PreferenceKey("support_chat_database", "", "REALTIMEPREFERENCES")
    /**
     * The literal 0L makes this a Long-valued entry, unlike the Int zeros used elsewhere in the
     * object.
     */
    val supportChatDatabaseTimeout =
        PreferenceKey("support_chat_database_timeout", 0L, "REALTIMEPREFERENCES")

    val supportChatId = PreferenceKey("support_chat_chatid", "")
    val supportChatClientPartnerChatId = PreferenceKey("support_chat_client_partner_chatid", "")
    val supportChatOrderChatId = PreferenceKey("support_chat_order_chatid", "")

    val supportChatUserAvailable = PreferenceKey("support_chat_user_available", false)

    val shutdownDialogSelected = PreferenceKey("shutdown_dialog_selected", "")
    val selectedDate = PreferenceKey("selected_date", "")
    val lastLoginDate = PreferenceKey("last_login_date", "")
    val isRecentlyLoggedUser = PreferenceKey("is_recently_logged_user", false)

    val hasStoresWithScheduleActiveToday =
        PreferenceKey("there_are_stores_with_schedule_active_today", false)

    val overlayPermissionAdded = PreferenceKey("overlay_permission_added", false)

    val recentSearchList = PreferenceKey("recent_search_list", "")
    val cargoStoresList = PreferenceKey("cargo_stores_list", "")

    val turboStore = PreferenceKey("TURBO_STORE", "")

    val partnerStateForSuspensionDialogs =
        PreferenceKey("partnerStateForSuspensionDialogs", "", "PARTNERSTATEPREFERENCE")

    val saturationRegister = PreferenceKey("saturationRegister", "[]")
    val saturationEndOfWeekDay = PreferenceKey("saturationEndOfWeekDay", "")
    val saturationSeverityTimes = PreferenceKey("saturationSeverityTimes", "")
    val saturationTimeStarted = PreferenceKey("saturation_time_started", "")
    val saturationTimeMinutesSelected = PreferenceKey("saturation_time_minutes_selected", "")

    val orderManagementStatus =
        PreferenceKey("order_management_status", "", "ORDERMANAGEMENT")

    val editionIsInProgress =
        PreferenceKey("edition_is_in_progress", 0, "ORDERMANAGEMENT")

    val timeoutOrderAdditionalTime = PreferenceKey("timeout_order_additional_time", "[]")
    val editionTypeSelected = PreferenceKey("edition_type_selected", "")
    val isBatterySavingActive = PreferenceKey("is_battery_saving_active", false)

    /**
     * Portrait and landscape are two independent Boolean entries, so both can read false at the
     * same time, which is also their shared starting value.
     */
    val isOrientationPortrait =
        PreferenceKey("is_orientation_portrait", false, "ORIENTATIONPREFERENCES")
    val isOrientationLandscape =
        PreferenceKey("is_orientation_landscape", false, "ORIENTATIONPREFERENCES")
    val isUserRecentlyLoggedToSetOrientation =
        PreferenceKey("is_user_recently_logged_to_set_orientation", false)

    val orderWithDefectRateReviewedList = PreferenceKey("order_with_defect_rate_reviewed_list", "")

    val editionOrderId = PreferenceKey("edition_order_id", "", "ORDERMANAGEMENT")
    val languageCode = PreferenceKey("language_code", "")
    val availability = PreferenceKey("availability", "")
    val supportContact = PreferenceKey("default_support_contact", "")

}
