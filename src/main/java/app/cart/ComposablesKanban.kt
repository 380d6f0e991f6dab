/*
 * Builds the Compose pieces of a kanban screen: an app bar title driven by HomeViewModel,
 * navigation drawer items for picking a kanban, small status cards for a checking code, a
 * saturation state and store status counts, and kanbanTheme, which wraps them. KanbanAppBarTitle
 * reads the selected worker and kanban from the view model. When isWorkerSelected is true it draws
 * a clickable title row. Otherwise it passes control to ShowAppBar, whose coroutine loop advances
 * an index that CustomAppBar crossfades between. The status cards draw through the private
 * DrawIcon and DrawText helpers and take their texts, icons and colors from StoreStatusHelper.
 */
package app.cart

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.HomeViewModel
import app.resources.Loc
import app.resources.StoreStatusHelper
import appbar.AppBarItem
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import kotlinx.coroutines.delay
import status.hasStatusIndicator

/**
 * Every composable here is a concrete member; a subclass only has to supply loc.
 */
abstract class ComposablesKanban {
    /**
     * Used only by SaturationState, to turn the string resource id chosen by StoreStatusHelper
     * into display text.
     */
    abstract val loc: Loc

    @Composable
    fun KanbanAppBarTitle(viewModel: HomeViewModel) {
        val selectedWorker = viewModel.selectedWorker
        // Whatever injectCancelSearchButton returns for the worker icon is used as a drawable id;
        // a null result leaves the image out of the title row.
        val workerDrawable = injectCancelSearchButton(selectedWorker?.getWorkerIcon())

        // Both values fall back to empty strings, so the blank check and the Text calls below
        // never see null.
        val textSelectedWorker = selectedWorker?.getName() ?: ""
        val storeName = selectedWorker?.storeName ?: ""
        val selectedKanban = viewModel.selectedKanban

        // The kanban name is found by matching each kanban id of the selected worker against
        // selectedKanban; no worker or no match gives an empty string, which ShowAppBar then shows
        // as its second item.
        val kanbanName = viewModel.selectedWorker?.kanbans?.find { kanban ->
            kanban.id == selectedKanban
        }?.getKanbanNameLocalized().orEmpty()

        if (viewModel.isWorkerSelected) {
            Row(
                modifier = Modifier.clickable {
                    // The whole row, icon and texts included, is the touch target, and a tap just
                    // runs the view model's kanbanAppBarClick.
                    viewModel.kanbanAppBarClick.run()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (workerDrawable != null) {
                    Image(
                        colorFilter = ColorFilter.tint(WhiteColor),
                        modifier = Modifier
                            .size(22.dp)
                            .padding(end = 10.dp),
                        painter = painterResource(
                            id = workerDrawable
                        ),
                        contentDescription = ""
                    )
                }

                // With a non-blank worker name the title has two lines: the worker name at
                // FONTSIZE_KANBANAPPBAR and the store name under it at FONTSIZE_KANBAN_NAMEAPPBAR.
                // Otherwise the store name alone takes the title size.
                if (textSelectedWorker.isNotBlank()) {
                    Column {
                        Text(
                            modifier = Modifier
                                .padding(end = 10.dp),
                            text = textSelectedWorker,
                            color = WhiteColor,
                            fontSize = FONTSIZE_KANBANAPPBAR.sp
                        )

                        Text(
                            modifier = Modifier
                                .padding(end = 10.dp),
                            text = storeName,
                            color = WhiteColor,
                            fontSize = FONTSIZE_KANBAN_NAMEAPPBAR.sp
                        )
                    }
                } else {
                    // storeName is a non-null String at this point, so this block always renders,
                    // even when the name is empty.
                    storeName.let {
                        Column {
                            Text(
                                modifier = Modifier
                                    .padding(end = 10.dp),
                                text = storeName,
                                color = WhiteColor,
                                fontSize = FONTSIZE_KANBANAPPBAR.sp
                            )
                        }
                    }
                }

                // Drawn after the text in both branches, so the arrow appears whichever layout was
                // chosen.
                Icon(Icons.Default.ArrowDropDown, contentDescription = null, tint = WhiteColor)
            }
        } else {
            // The animated bar gets the already resolved kanban name, so it does not look up the
            // view model again.
            ShowAppBar(selectedWorker, kanbanName)
        }
    }

    @Composable
    fun ShowLoadingDrawer() {

        // A placeholder drawer entry: a small spinner replaces the label, it is marked selected,
        // and its empty onClick makes taps do nothing.
        NavigationDrawerItem(
            modifier = Modifier.padding(
                horizontal = kanbanNavItemPadding,
            ),
            label = {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = TextColor
                )
            },
            selected = true,
            onClick = { },

            )
    }


    @Composable
    fun KanbanNavItem(
        isSelected: Boolean,
        kanban: Kanban,
        onClick: () -> Unit,
    ) {
        // The drawer highlight stays off (selected = false); the chosen kanban is shown only by
        // the checked or unchecked radio icon.
        NavigationDrawerItem(
            modifier = Modifier.padding(
                horizontal = kanbanNavItemPadding,
            ),
            icon = {
                if (isSelected) {
                    // Both icon branches use white, so selection is told apart by icon shape
                    // alone.
                    Icon(
                        imageVector = Icons.Outlined.RadioButtonChecked,
                        contentDescription = null,
                        tint = Color.White
                    )
                } else {
                    Icon(
                        imageVector = Icons.Outlined.RadioButtonUnchecked,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            },
            selected = false,
            label = {
                Text(
                    kanban.getKanbanNameLocalized(),
                    color = TextColor,
                    fontWeight = FontWeight.Normal
                )
            },
            onClick = {
                if (!isSelected) {
                    // Reached only for a kanban that is not selected yet, so tapping the current
                    // kanban never fires the callback again.
                    onClick()
                }
            }
        )
    }

    @Composable
    fun CustomAppBar(countState: Int, items: List<AppBarItem>) {
        // countState is an index into items; getOrNull turns an out-of-range index into an empty
        // frame instead of an exception.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Animating content based on countState
            Crossfade(targetState = countState, label = "") { targetIndex ->
                items.getOrNull(targetIndex)?.let { item ->
                    Row {
                        // The icon is optional: the kanban-name item built in ShowAppBar has none,
                        // so that frame shows text only.
                        item.icon?.let { icon ->
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(22.dp)
                                    .padding(end = 10.dp)
                                    .align(Alignment.CenterVertically),
                                colorFilter = ColorFilter.tint(WhiteColor)
                            )
                        }
                        // This is the project's own Text widget, not the material3 Text imported
                        // above; it takes its size as a plain Int and is held to one line.
                        com.valvavan.restaurants.presentation.elements.components.widget.Text(
                            text = item.text,
                            textStyle = TextStyle(
                                color = WhiteColor,
                                fontWeight = FontWeight.Normal
                            ),
                            textSize = FONTSIZE_KANBANAPPBAR,
                            maxLines = 1,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("CoroutineCreationDuringComposition", "UnrememberedMutableState")
    @Composable
    fun ShowAppBar(selectedWorker: Worker?, kanbanName: String) {
        // remember keeps the index across recompositions; without it every tick would recompose
        // back to 0.
        val countState = remember { mutableStateOf(0) }
        val workerName = selectedWorker?.getName().orEmpty()

        // Always two entries, worker first and kanban name second, so the index only ever
        // alternates between 0 and 1.
        val items = listOf(
            AppBarItem(
                text = workerName,
                icon = injectCancelSearchButton(selectedWorker?.getWorkerIcon())
            ),
            AppBarItem(text = kanbanName)
        )

        // Moves to the next item every 500 ms, wrapping around at the end
        LaunchedEffect(key1 = Unit) {
            // With key Unit the loop starts once and runs until ShowAppBar leaves composition, at
            // which point the effect's coroutine is cancelled. It keeps the items list from the
            // first composition, whose size here is fixed at 2.
            while (true) {
                // Each pass waits half a second, so each item stays on screen for 500 ms before
                // the next crossfade starts.
                delay(500L)
                // Worked through for two items: 0 becomes (0 + 1) % 2 = 1, then (1 + 1) % 2 = 0,
                // and the cycle repeats.
                countState.value = (countState.value + 1) % items.size
            }
        }

        // Each write to countState recomposes this call, and CustomAppBar fades to the item at the
        // new index.
        CustomAppBar(countState.value, items)
    }

    @Suppress("SameParameterValue")
    @Composable
    private fun DrawIcon(iconId: Int, iconSize: Int) {
        // The tint comes from black_text_color through LocColor, matching the colorResource text
        // color the status cards pass to DrawText.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconId),
            contentDescription = null,
            tint = Color(LocColor.getColor(R.color.black_text_color)),
            modifier = Modifier.size(iconSize.dp)
        )
    }

    @Suppress("SameParameterValue")
    @Composable
    private fun DrawText(
        text: String,
        textSize: Int,
        maxLines: Int,
        color: Color,
        fontWeight: FontWeight = FontWeight(FontWeight.Normal.weight)
    ) {
        // Overflowing text ends in an ellipsis. The default weight
        // FontWeight(FontWeight.Normal.weight) is the same as FontWeight.Normal.
        Text(
            text = text,
            color = color,
            fontSize = textSize.sp,
            fontWeight = fontWeight,
            // a value of 0 or less leaves the line count unlimited
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis
        )
    }

    @Suppress("SameParameterValue")
    @Composable
    fun StatusRowContent(showCheckingCode: Boolean, checkingCode: String, dueDate: String, fontSize: Int) {
        // Only the checking-code line follows the caller's fontSize; the due-date line below is
        // fixed at 10 sp.
        var textSize = fontSize
        Surface {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Matching 5 dp spacers on both ends keep the icon and text off the card
                    // edges.
                    Spacer(modifier = Modifier.width(5.dp))
                    DrawIcon(R.drawable.ic_filled_code, 25)
                    // StoreStatusHelper builds the text from the flag and the code together;
                    // maxLines 0 means the text may wrap without limit.
                    DrawText(
                        text = StoreStatusHelper.buildCheckingCodeText(
                            showCheckingCode,
                            checkingCode
                        ),
                        textSize = textSize,
                        maxLines = 0,
                        color = colorResource(R.color.black_text_color)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
                // The due-date row exists only when showCheckingCode is true, so buildDueDateText
                // is always called here with true.
                if (showCheckingCode) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DrawText(
                            text = StoreStatusHelper.buildDueDateText(showCheckingCode, dueDate),
                            textSize = 10,
                            maxLines = 0,
                            color = colorResource(R.color.black_text_color)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun SaturationState(saturationState: SaturationState, showMessage: Boolean, message: String) {
        // Fixed values kept as locals: 4 dp side spacing and the FONTSIZE_NORMAL text size.
        var horizontalPadding = 4
        var fontSize = FONTSIZE_NORMAL
        Surface {
            Column {
                Spacer(modifier = Modifier.height(1.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(horizontalPadding.dp))
                    // StoreStatusHelper picks both the string resource and the text color for the
                    // state, and loc resolves the string.
                    DrawText(
                        text = loc.getString(StoreStatusHelper.getSaturationTextRes(saturationState)),
                        textSize = fontSize,
                        maxLines = 3,
                        color = colorResource(StoreStatusHelper.getSaturationFontColorRes(saturationState))
                    )
                    // The optional message sits in the same row beside the label, in the same
                    // color and with the same three-line limit.
                    if (showMessage) {
                        DrawText(
                            text = message,
                            textSize = fontSize,
                            maxLines = 3,
                            color = colorResource(StoreStatusHelper.getSaturationFontColorRes(saturationState))
                        )
                    }
                    Spacer(modifier = Modifier.width(horizontalPadding.dp))
                }
                // One-dp spacers above and below give the card a thin vertical margin.
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }

    @Suppress("SameParameterValue")
    @Composable
    fun StoreStatusCount(statusCounts: List<StoreStatusCount>) {
        // Fixed sizes for the status card: 1 dp vertical margin, 4 dp side spacing, a 16 dp icon
        // and FONTSIZE_NORMAL text.
        var verticalSpace = 1
        var horizontalSpace = 4
        var iconSize = 16
        var fontSize = FONTSIZE_NORMAL
        Surface {
            Column {
                Spacer(modifier = Modifier.height(verticalSpace.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading gap is 4 + 6 = 10 dp against 4 dp at the end, so the row's left
                    // side is wider.
                    Spacer(modifier = Modifier.width(horizontalSpace.dp + 6.dp))
                    // hasStatusIndicator chooses between a colored dot and a drawable icon. The
                    // dot is 8 dp, with a 2 dp border and a clipped fill inside 1 dp padding, both
                    // in the status color.
                    if (hasStatusIndicator(statusCounts)) {
                        // small filled circle in the status color
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .border(
                                    2.dp,
                                    colorResource(StoreStatusHelper.getStatusColorRes(statusCounts)),
                                    CircleShape
                                )
                                .padding(1.dp)
                                .clip(CircleShape)
                                .background(colorResource(StoreStatusHelper.getStatusColorRes(statusCounts)))
                        )
                    } else {
                        // Without an indicator the icon resource comes from StoreStatusHelper and
                        // is drawn 16 dp in the shared black text tint.
                        DrawIcon(StoreStatusHelper.getStatusIconRes(statusCounts), iconSize)
                    }
                    // The same check picks the text color: the helper's status text color with a
                    // dot, plain black_text_color with an icon.
                    if (hasStatusIndicator(statusCounts)) {
                        DrawText(
                            text = StoreStatusHelper.getStatusText(statusCounts),
                            textSize = fontSize,
                            maxLines = 3,
                            color = colorResource(StoreStatusHelper.getStatusTextColorRes(statusCounts))
                        )
                    } else {
                        DrawText(
                            text = StoreStatusHelper.getStatusText(statusCounts),
                            textSize = fontSize,
                            maxLines = 3,
                            color = colorResource(R.color.black_text_color)
                        )
                    }
                    Spacer(modifier = Modifier.width(horizontalSpace.dp))
                }
                // Closes the card with the same 1 dp margin used above the row.
                Spacer(modifier = Modifier.height(verticalSpace.dp))
            }
        }
    }

    @Composable
    fun kanbanTheme(
        darkTheme: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // darkTheme defaults to false, so the light branch is the usual path. The dark branch is
        // the stock dark scheme.
        val colors = if (darkTheme) {
            darkColorScheme()
        } else {
            // Only surface is overridden, using drawer_item_background converted by toKanbanColor.
            // The Surface wrappers in the status cards take this color by default.
            lightColorScheme(
                surface = LocColor.getColor(R.color.drawer_item_background).toKanbanColor()
            )
        }

        // Everything in content reads this color scheme and the Typography value through
        // MaterialTheme.
        MaterialTheme(
            colorScheme = colors,
            typography = Typography,
            content = content
        )
    }
}
