/*
 * Draws two Jetpack Compose bars for the home screen: a top header and a bottom support bar.
 * drawNavHeader and drawSupportSection are the public entry points. They read their state from
 * HomeViewModel, mostly as LiveData through observeAsState, and pass plain values and ClickAction
 * callbacks down to private draw helpers. Each helper picks its text, icon and padding sizes from
 * an isLargeScreen flag, and drawText handles every piece of text. The only state held by the
 * class is the lazily resolved resourceProvider, and it must be able to resolve by the first
 * composition that reads a string.
 */
package app.cart

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationType
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import app.di.AppComponentHolder
import app.home.HomeViewModel
import kotlinx.coroutines.delay
import actions.ClickAction
import app.resources.ResourceProvider
import app.resources.StoreStatusHelper

class HomeComposables {
    /**
     * Resolved on first access from AppComponentHolder's app component and then reused. Strings
     * fetched through it are plain lookups, unlike stringResource calls made inside composition.
     */
    val resourceProvider: ResourceProvider by lazy { AppComponentHolder.appComponent().resourceProvider }

    @Composable
    private fun drawIcon(iconRes: Int, size: Int, description: String = "") {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = description,
            modifier = Modifier.size(size.dp),
            contentScale = ContentScale.Fit,
        )
    }

    @Composable
    private fun drawNotificationItem(
        showBadge: Boolean,
        isLargeScreen: Boolean,
        iconRes: Int,
        badgeText: String,
        onClick: (() -> Unit)? = null,
        notificationType: NotificationType,
    ) {
        // The icon is 25dp on large screens and 15dp otherwise.
        var iconSize = 25
        if (!isLargeScreen) {
            iconSize = 15
        }
        Row(modifier = Modifier.padding(3.dp)) {
            Spacer(modifier = Modifier.width(5.dp))
            if (showBadge) {
                BadgedBox(
                    badge = { Badge { Text(text = badgeText) } },
                ) {
                    // This uses the same tint rule as the branch without a badge: a
                    // NEW_ALERT_RECIEVED type gets the alert color, and every other type gets
                    // gray.
                    val tint = if (notificationType == NotificationType.NEW_ALERT_RECIEVED) {
                        ColorFilter.tint(colorResource(R.color.bags_and_drinks_required_color))
                    } else {
                        ColorFilter.tint(colorResource(R.color.rt_time_gray_color))
                    }
                    // The click stays enabled even when onClick is null. The safe call then makes
                    // a tap do nothing.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = androidx.compose.ui.res.stringResource(R.string.notifications_title),
                        modifier = Modifier
                            .size(iconSize.dp)
                            .clickable(enabled = true, onClickLabel = "Clickable image") { onClick?.invoke() },
                        colorFilter = tint,
                    )
                }
            } else {
                val painter = painterResource(id = iconRes)
                // New alerts tint the icon, everything else stays gray
                val tint = if (notificationType == NotificationType.NEW_ALERT_RECIEVED) {
                    ColorFilter.tint(colorResource(R.color.bags_and_drinks_required_color))
                } else {
                    ColorFilter.tint(colorResource(R.color.rt_time_gray_color))
                }
                Image(
                    painter = painter,
                    contentDescription = androidx.compose.ui.res.stringResource(R.string.notifications_title),
                    modifier = Modifier
                        .size(iconSize.dp)
                        .clickable(enabled = true, onClickLabel = "Clickable image") { onClick?.invoke() },
                    colorFilter = tint,
                )
            }
            Spacer(modifier = Modifier.width(5.dp))
        }
    }

    @Composable
    private fun drawRtCodeButton(
        isRtCodeActive: Boolean,
        rtCheckingCode: String,
        rtCodeDate: String,
        isLargeScreen: Boolean,
        onClick: ClickAction,
    ) {
        // textSize is 16 on large screens and 10 otherwise. padding is a val that gets exactly one
        // value in each branch: 5 on large screens and 2 otherwise.
        var textSize = 16
        val padding: Int
        if (!isLargeScreen) {
            textSize = 10
            padding = 2
        } else {
            padding = 5
        }
        Card(
            modifier = Modifier
                .padding(horizontal = padding.dp, vertical = padding.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(14))
                .clickable { onClick.run() },
            shape = RoundedCornerShape(14),
            backgroundColor = Color.White,
            elevation = 5.dp,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                drawText(StoreStatusHelper.buildCheckingCodeText(isRtCodeActive, rtCheckingCode), textSize, 3, Color.Black)
                // An inactive code gives a one-line card, because rtCodeDate is ignored in that
                // case.
                if (isRtCodeActive) {
                    drawText(rtCodeDate, textSize, 3, Color.Black)
                }
            }
        }
    }

    @Composable
    private fun drawSaturationBadge(
        saturationState: SaturationState,
        isLargeScreen: Boolean,
        showSaturationTime: Boolean,
        saturationMessage: String,
        onClick: ClickAction,
    ) {
        // textPadding is 3 in both branches. Only textSize (12 on large screens, 10 otherwise) and
        // the outer padding (5 or 2) depend on screen size.
        var textSize = 12
        var textPadding = 3
        val padding: Int
        if (!isLargeScreen) {
            textSize = 10
            textPadding = 3
            padding = 2
        } else {
            padding = 5
        }
        Card(
            modifier = Modifier
                .padding(horizontal = padding.dp, vertical = padding.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(30))
                .clickable { onClick.run() },
            shape = RoundedCornerShape(30),
            backgroundColor = colorResource(StoreStatusHelper.getSaturationBackgroundRes(saturationState)),
            elevation = 5.dp,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With showSaturationTime false, the card names the demand level instead.
                if (showSaturationTime) {
                    drawText(saturationMessage, textSize, textPadding, Color.White)
                } else {
                    // The label's string resource and its font color both come from
                    // StoreStatusHelper for the same state, so the two always match each other.
                    drawText(resourceProvider.getString(StoreStatusHelper.getSaturationTextRes(saturationState)), textSize, textPadding,
                        colorResource(StoreStatusHelper.getSaturationFontColorRes(saturationState)))
                }
            }
        }
    }

    @Composable
    private fun drawStoreStatusList(
        storeStatusCounts: List<StoreStatusCount>,
        isLargeScreen: Boolean,
        onClick: ClickAction,
    ) {
        // On large screens the values are text 17, spacing 5 and innerPadding 3, with outer
        // padding 3. Otherwise they are 10, 3 and 1, with outer padding 1. innerPadding is used
        // both around the row and around each text.
        var textSize = 17
        var iconSize = 25
        var spacing = 5
        var innerPadding = 3
        val padding: Int
        if (!isLargeScreen) {
            textSize = 10
            iconSize = 15
            spacing = 3
            innerPadding = 1
            padding = 1
        } else {
            padding = 3
        }
        Card(
            modifier = Modifier
                .padding(horizontal = padding.dp, vertical = padding.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(40))
                .clickable { onClick.run() },
            shape = RoundedCornerShape(40),
            backgroundColor = colorResource(R.color.white),
            elevation = 5.dp,
        ) {
            Row(
                modifier = Modifier.padding(innerPadding.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each entry is wrapped in a one-element list, so getStatusText formats one count
                // at a time. For example, three counts give three separate texts, each preceded by
                // its own spacer.
                storeStatusCounts.forEach { statusCount ->
                    Spacer(modifier = Modifier.width(spacing.dp))
                    drawText(StoreStatusHelper.getStatusText(listOf(statusCount)), textSize, innerPadding, Color.Black)
                }
            }
        }
    }

    @Composable
    private fun drawChatOption(
        text: String,
        isLargeScreen: Boolean,
        unreadCount: Int,
        iconRes: Int,
        onClick: ClickAction,
    ) {
        // On large screens the values are text 17, icon 25, side spacing 15 and padding 5.
        // Otherwise they are 10, 15, 5 and 2.
        var textSize = 17
        var iconSize = 25
        var spacing = 15
        val padding: Int
        if (!isLargeScreen) {
            textSize = 10
            iconSize = 15
            spacing = 5
            padding = 2
        } else {
            padding = 5
        }
        val border = BorderStroke(1.dp, colorResource(R.color.green_light_border_nav_bar))
        Card(
            modifier = Modifier
                .padding(horizontal = padding.dp, vertical = padding.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(14))
                .clickable { onClick.run() },
            shape = RoundedCornerShape(14),
            backgroundColor = Color.White,
            border = border,
            elevation = 5.dp,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(spacing.dp))
                drawIcon(iconRes, iconSize)
                drawText(text, textSize, 3, Color.Black)
                // The count appears only when it is above zero. For example, 3 draws a red "3"
                // after the label, while 0 or a negative value draws nothing.
                if (unreadCount > 0) {
                    drawText(unreadCount.toString(), textSize, 3, Color.Red)
                }
                Spacer(modifier = Modifier.width(spacing.dp))
            }
        }
    }

    @Composable
    private fun drawText(
        text: String,
        textSize: Int,
        padding: Int,
        color: Color,
        fontFamily: FontFamily = FontFamily(Font(R.font.poppins)),
    ) {
        // The padding modifier is applied twice, so the inset on each side is twice the argument.
        // For example, padding 3 leaves 6dp on each side, and padding 0 leaves none.
        Text(
            text = text,
            modifier = Modifier
                .padding(padding.dp)
                .padding(padding.dp),
            color = color,
            fontSize = textSize.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    private fun drawTurboBanner() {
        Card(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(30)),
            shape = RoundedCornerShape(30),
            backgroundColor = colorResource(R.color.order_detail_green_multi_order),
            elevation = 5.dp,
        ) {
            Column {
                Spacer(modifier = Modifier.height(1.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(5.dp))
                    drawText("Turbo", 16, 3, colorResource(R.color.white))
                    Spacer(modifier = Modifier.width(5.dp))
                }
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }

    @Composable
    fun drawSupportPopup(
        size: Float,
        isVisible: Boolean,
        unreadMessages: Int,
        unreadUserMessages: Int,
        onClickOutside: () -> Unit,
        onClickSupportChat: () -> Unit,
        onClickSupportInbox: () -> Unit,
    ) {
        if (isVisible) {
            Box(
                modifier = Modifier
                    .zIndex(10f)
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center,
            ) {
                // The Popup exists only while this branch is composed, so switching isVisible to
                // false removes it from the screen.
                Popup(
                    alignment = Alignment.Center,
                    onDismissRequest = { onClickOutside() },
                    properties = PopupProperties(excludeFromSystemGesture = true),
                ) {
                    Card(
                        modifier = Modifier.width(size.dp),
                        shape = RoundedCornerShape(14),
                        elevation = 5.dp,
                    ) {
                        Column {
                            // Both options always use the large-screen sizes (true), even though
                            // the popup is only shown on small screens.
                            drawChatOption(
                                resourceProvider.getString(R.string.clients_chat),
                                true,
                                unreadMessages,
                                R.drawable.ic_profile_outlined,
                            ) {
                                // The popup is hidden first, through onClickOutside, and only then
                                // is the chosen action run. The same order is used for both
                                // options.
                                onClickOutside()
                                onClickSupportChat()
                            }
                            drawChatOption(
                                resourceProvider.getString(R.string.support_chat),
                                true,
                                unreadUserMessages,
                                R.drawable.ic_support_outlined,
                            ) {
                                onClickOutside()
                                onClickSupportInbox()
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun drawNavHeader(
        navHeaderViewModel: HomeViewModel,
        drawerLayout: DrawerLayout,
        activity: Activity,
    ) {
        // Whether the screen is treated as large comes from a boolean resource, not from measuring
        // the screen.
        val isLargeScreen = activity.resources.getBoolean(R.bool.is_large_screen_device)
        val saturationState by navHeaderViewModel.saturationLiveData.observeAsState(SaturationState.REGULAR_DEMAND)
        val storeStatusCounts by navHeaderViewModel.storeStatusLiveData.observeAsState(emptyList())
        val showNotificationBadge by navHeaderViewModel.hasNewAlertLive.observeAsState(false)
        val notificationBadgeText by navHeaderViewModel.notificationCountLive.observeAsState("")
        val showSaturationTime by navHeaderViewModel.saturationCheckinEnabledLive.observeAsState(false)
        val saturationMessage by navHeaderViewModel.ordersTimerManager.minutesSecondsLive.observeAsState("")
        val isTurbo by navHeaderViewModel.turboStoreLive.observeAsState(false)
        // storeState is worked out again from the current counts on each recomposition. It feeds
        // the conditions that decide whether the saturation badge is shown.
        val storeState = StoreStatusHelper.getStoreState(storeStatusCounts)
        val notificationType by navHeaderViewModel.notificationTypeLive.observeAsState(NotificationType.SIMPLE_ALERT)
        val alertColors = listOf(Color.White, colorResource(R.color.product_with_defect_red_background))
        // colorIndex survives recomposition through remember. The LaunchedEffect keyed on Unit
        // starts once when this header enters the composition and is cancelled when it leaves.
        val colorIndex = remember { mutableStateOf(0) }
        // Alternates the alert color while a new alert is shown
        LaunchedEffect(Unit) {
            while (true) {
                delay(500)
                colorIndex.value = (colorIndex.value + 1) % alertColors.size
            }
        }
        // animateColorAsState fades toward each new target color, so the alert card pulses
        // smoothly rather than switching abruptly.
        val alertColor by animateColorAsState(alertColors[colorIndex.value])
        // Large screens get the wide header logo, and other screens get the mobile one.
        val headerLogo = if (isLargeScreen) R.drawable.ic_aliados_header else R.drawable.ic_aliados_header_mobile

        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the menu icon calls drawerLayout.open() on the DrawerLayout passed in.
            Image(
                painter = painterResource(id = R.drawable.ic_menu),
                contentDescription = androidx.compose.ui.res.stringResource(R.string.kanban_open_drawer),
                modifier = Modifier.clickable(enabled = true, onClickLabel = "") { drawerLayout.open() },
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(id = headerLogo),
                contentDescription = "",
                contentScale = ContentScale.Fit,
            )
            // The weight(1f) spacer takes all leftover width, which pushes the cards that follow
            // to the end of the row.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color.White),
            )
            // The wide layout needs both conditions. A large screen in portrait falls to the
            // compact branch, just like a small screen.
            if (isLargeScreen && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp)),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(2.dp, colorResource(R.color.green_light_border_nav_bar)),
                    elevation = 5.dp,
                ) {
                    // The checking-code values are read with get() during composition, not through
                    // observeAsState.
                    drawRtCodeButton(
                        navHeaderViewModel.checkinVisible.get(),
                        navHeaderViewModel.checkinCode.get() ?: "",
                        navHeaderViewModel.expirationText.get() ?: "",
                        true,
                    ) {
                        // The click handler reads checkinVisible again at the moment of the tap.
                        // It calls publishStores only when check-in is not visible, so tapping an
                        // active code does nothing.
                        if (!navHeaderViewModel.checkinVisible.get()) {
                            navHeaderViewModel.publishStores()
                        }
                    }
                }
                Card(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp)),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(1.dp, colorResource(R.color.green_light_border_nav_bar)),
                    elevation = 5.dp,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The status list, the optional Turbo pill, the optional saturation badge
                        // and an arrow share one bordered card. Tapping the status list runs
                        // summaryClick, and tapping the badge runs saturationClick.
                        drawStoreStatusList(storeStatusCounts, true, navHeaderViewModel.summaryClick)
                        if (isTurbo) {
                            drawTurboBanner()
                        }
                        // In this layout the badge needs a store state of ACTIVE and a saturation
                        // state other than HIDDEN, DEACTIVATED or REGULAR_DEMAND. For example, a
                        // REGULAR_DEMAND state hides it here but not in the compact layout.
                        if (saturationState != SaturationState.HIDDEN &&
                            saturationState != SaturationState.DEACTIVATED &&
                            storeState == StoreState.ACTIVE &&
                            saturationState != SaturationState.REGULAR_DEMAND
                        ) {
                            drawSaturationBadge(
                                saturationState,
                                true,
                                showSaturationTime,
                                saturationMessage,
                                navHeaderViewModel.saturationClick,
                            )
                        }
                        drawIcon(R.drawable.ic_arrow_right_black, 25)
                        Spacer(modifier = Modifier.width(3.dp))
                    }
                }
                // A NEW_ALERT_RECIEVED type gets the pulsing alertColor, MULTIPLE_ALERTS_WAITING
                // gets steady red, and any other type gets white.
                val notificationCardColor = if (notificationType == NotificationType.NEW_ALERT_RECIEVED) {
                    alertColor
                } else if (notificationType == NotificationType.MULTIPLE_ALERTS_WAITING) {
                    colorResource(R.color.product_with_defect_red_background)
                } else {
                    Color.White
                }
                Card(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .height(47.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(R.color.product_with_defect_red_background)),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = notificationCardColor,
                    border = BorderStroke(1.dp, colorResource(R.color.green_light_border_nav_bar)),
                    elevation = 5.dp,
                ) {
                    Column(verticalArrangement = Arrangement.SpaceEvenly) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Spacer(modifier = Modifier.width(8.dp))
                            drawNotificationItem(
                                showNotificationBadge,
                                true,
                                R.drawable.ic_notification,
                                notificationBadgeText,
                                { navHeaderViewModel.notificationsClick.run() },
                                notificationType,
                            )
                            // Only this wide layout adds the alert-received label next to the
                            // bell. The compact layout shows the bell alone.
                            if (notificationType == NotificationType.NEW_ALERT_RECIEVED) {
                                drawText(
                                    resourceProvider.getString(R.string.store_alert_alert_recieved),
                                    17,
                                    3,
                                    colorResource(R.color.bags_and_drinks_required_color),
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
            } else {
                // In the compact layout, the status card and the notification card sit side by
                // side in a row, and the checking-code button is stacked below them.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row {
                        Card(
                            modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 5.dp)
                                .defaultMinSize(minWidth = 42.dp, minHeight = 36.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, colorResource(R.color.green_light_border_nav_bar)),
                            elevation = 5.dp,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                drawStoreStatusList(storeStatusCounts, false, navHeaderViewModel.summaryClick)
                                // Here the badge also needs checkinVisible to be true, but
                                // REGULAR_DEMAND is not excluded. This differs from the wide
                                // layout's rule.
                                if (navHeaderViewModel.checkinVisible.get() &&
                                    saturationState != SaturationState.HIDDEN &&
                                    saturationState != SaturationState.DEACTIVATED &&
                                    storeState == StoreState.ACTIVE
                                ) {
                                    Column {
                                        Spacer(modifier = Modifier.height(2.dp))
                                        drawSaturationBadge(
                                            saturationState,
                                            false,
                                            showSaturationTime,
                                            saturationMessage,
                                            navHeaderViewModel.saturationClick,
                                        )
                                        Spacer(modifier = Modifier.height(2.dp))
                                    }
                                }
                                Spacer(modifier = Modifier.width(1.dp))
                            }
                        }
                        // This uses the same color choice as the wide layout's notification card.
                        val notificationCardColor = if (notificationType == NotificationType.NEW_ALERT_RECIEVED) {
                            alertColor
                        } else if (notificationType == NotificationType.MULTIPLE_ALERTS_WAITING) {
                            colorResource(R.color.product_with_defect_red_background)
                        } else {
                            Color.White
                        }
                        // The fixed 36dp height matches the status card's minimum height, so both
                        // cards line up in the row.
                        Card(
                            modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 5.dp)
                                .wrapContentHeight()
                                .height(36.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = notificationCardColor,
                            border = BorderStroke(1.dp, colorResource(R.color.green_light_border_nav_bar)),
                            elevation = 5.dp,
                        ) {
                            Column(verticalArrangement = Arrangement.SpaceEvenly) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Spacer(modifier = Modifier.width(5.dp))
                                    drawNotificationItem(
                                        showNotificationBadge,
                                        false,
                                        R.drawable.ic_notification,
                                        notificationBadgeText,
                                        { navHeaderViewModel.notificationsClick.run() },
                                        notificationType,
                                    )
                                    Spacer(modifier = Modifier.width(5.dp))
                                }
                            }
                        }
                    }
                    // This uses the same click rule as the wide layout: publishStores runs only
                    // while check-in is not visible.
                    drawRtCodeButton(
                        navHeaderViewModel.checkinVisible.get(),
                        navHeaderViewModel.checkinCode.get() ?: "",
                        navHeaderViewModel.expirationText.get() ?: "",
                        false,
                    ) {
                        if (!navHeaderViewModel.checkinVisible.get()) {
                            navHeaderViewModel.publishStores()
                        }
                    }
                }
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
    }

    @Composable
    fun drawSupportSection(
        navHeaderViewModel: HomeViewModel,
        activity: Activity,
        liveUnreadUserMessages: LiveData<Int>,
        liveUnreadMessages: LiveData<Int>,
        onClickSupportChat: () -> Unit,
        onClickSupportInbox: () -> Unit,
        isLoadingCargo: LiveData<Boolean>,
    ) {
        // The cargo icon chosen by getStoreIconRes is based on true until showStoresLive emits.
        val isCargoAvailable by navHeaderViewModel.showStoresLive.observeAsState(true)
        val isLoading by isLoadingCargo.observeAsState(false)
        val unreadUserMessages by liveUnreadUserMessages.observeAsState(0)
        val unreadMessages by liveUnreadMessages.observeAsState(0)
        val isLargeScreen = activity.resources.getBoolean(R.bool.is_large_screen_device)
        // This flag is remembered across recompositions. The compact chat option flips it, and it
        // goes back to false when the popup is dismissed or one of its options is used.
        val showSupportPopup = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 3.dp, vertical = 3.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            // storeListVisible is read with get() during composition, and the cargo button is left
            // out entirely when it is false.
            if (navHeaderViewModel.storeListVisible.get()) {
                drawBottomBarItem(
                    StoreStatusHelper.getStoreIconRes(isCargoAvailable),
                    isLargeScreen,
                    { navHeaderViewModel.openStoreList() },
                    isLoading,
                )
            }
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color.White),
            )
            if (isLargeScreen) {
                drawText(
                    resourceProvider.getString(R.string.chat_support_text),
                    17,
                    3,
                    colorResource(R.color.no_saturation_font_color),
                )
                drawChatOption(
                    resourceProvider.getString(R.string.clients_chat),
                    true,
                    unreadMessages,
                    R.drawable.ic_profile_outlined,
                ) { onClickSupportChat() }
                drawChatOption(
                    resourceProvider.getString(R.string.support_chat),
                    true,
                    unreadUserMessages,
                    R.drawable.ic_support_outlined,
                ) { onClickSupportInbox() }
            } else {
                // The single option shows the sum of both unread counts. For example, 2 client
                // messages plus 3 support messages shows "5".
                drawChatOption(
                    resourceProvider.getString(R.string.chat_support_text_mobile),
                    false,
                    unreadUserMessages + unreadMessages,
                    R.drawable.ic_chat,
                ) { showSupportPopup.value = !showSupportPopup.value }
                // drawSupportPopup is always composed in this branch, but it draws something only
                // while showSupportPopup is true.
                drawSupportPopup(
                    120f,
                    showSupportPopup.value,
                    unreadMessages,
                    unreadUserMessages,
                    { showSupportPopup.value = false },
                    { onClickSupportChat() },
                    { onClickSupportInbox() },
                )
            }
            Spacer(modifier = Modifier.width(5.dp))
        }
    }

    @Composable
    private fun drawBottomBarItem(
        iconRes: Int? = null,
        isLargeScreen: Boolean,
        onClick: ClickAction,
        isLoading: Boolean,
    ) {
        var textSize = 17
        var iconSize = 25
        var spacing = 15
        val padding: Int
        if (!isLargeScreen) {
            textSize = 10
            iconSize = 15
            spacing = 5
            padding = 2
        } else {
            padding = 5
        }
        val border = BorderStroke(1.dp, colorResource(R.color.green_light_border_nav_bar))
        Card(
            modifier = Modifier
                .padding(horizontal = padding.dp, vertical = padding.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(14))
                .clickable {
                    // Taps do nothing while isLoading is true, so openStoreList is only reached
                    // once loading has finished.
                    if (!isLoading) {
                        onClick.run()
                    }
                },
            shape = RoundedCornerShape(14),
            backgroundColor = Color.White,
            border = border,
            elevation = 5.dp,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(spacing.dp))
                // While loading, the spinner takes the icon's place at the same size, so the card
                // keeps its dimensions. With no icon and no loading, the card shows only its word.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(iconSize.dp))
                } else if (iconRes != null) {
                    drawIcon(iconRes, iconSize, androidx.compose.ui.res.stringResource(R.string.cargo_services_title))
                }
                Spacer(modifier = Modifier.width(spacing.dp))
                // The label uses padding 0, so drawText's doubled padding adds no inset here. The
                // fixed spacers alone set the gaps.
                drawText(resourceProvider.getString(R.string.cargo_services_title), textSize, 0, colorResource(R.color.no_saturation_font_color))
                Spacer(modifier = Modifier.width(spacing.dp))
            }
        }
    }
}
