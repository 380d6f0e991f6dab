/*
 * Turns a layout id, plus the tag string on an inflated root view, into the matching
 * ViewDataBinding subclass for that view. The static block fills layoutCodes, which maps each
 * registered layout id to a small number counted up from 1. getDataBinder looks that number up,
 * rejects a view with no tag, and passes the work to one of seven range methods chosen by (number
 * - 1) / 50. Each range method switches on the number, compares the tag with the variant strings
 * known for that layout, and builds the matching binding or throws IllegalArgumentException naming
 * the layout and the tag it received. A layout id that was never registered gives null, because
 * SparseIntArray.get returns 0 for a missing key and 0 fails the greater-than-zero test.
 */
package com.valvavan.restaurants;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AccelerateChangeBinding;
import app.ui.binding.AccelerateChangeBinding2;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.ActionButtonsBinding2;
import app.ui.binding.ActionButtonsBinding3;
import app.ui.binding.ActionButtonsBinding4;
import app.ui.binding.ActionButtonsBinding6;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ActivityMarketingBinding;
import app.ui.binding.AppBarRecyclerBinding;
import app.ui.binding.AppBarRecyclerBinding2;
import app.ui.binding.ArrowCardBinding;
import app.ui.binding.AttachmentBinding;
import app.ui.binding.AuditItemBinding;
import app.ui.binding.AvailabilitySwitchBinding;
import app.ui.binding.AvailabilityToggleBinding;
import app.ui.binding.AvailabilityToggleBinding2;
import app.ui.binding.BannerBinding;
import app.ui.binding.BottomSheetChatBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonLoaderBinding;
import app.ui.binding.ButtonListBinding2;
import app.ui.binding.CardArrowBinding;
import app.ui.binding.CargoCancelOrderContentBinding;
import app.ui.binding.CargoServicesBinding;
import app.ui.binding.CargoServicesBinding3;
import app.ui.binding.ChatBottomSheetBinding;
import app.ui.binding.ChatBottomSheetBinding2;
import app.ui.binding.ChatScreenBinding;
import app.ui.binding.ChatSupportInfoBinding;
import app.ui.binding.CheckBoxBinding;
import app.ui.binding.CheckBoxBinding3;
import app.ui.binding.CheckBoxBinding4;
import app.ui.binding.CheckBoxGuidelineBinding;
import app.ui.binding.CheckBoxListBinding;
import app.ui.binding.CheckableItemBinding2;
import app.ui.binding.CheckableItemBinding3;
import app.ui.binding.CheckableRowBinding;
import app.ui.binding.CircleBinding;
import app.ui.binding.ClickableTextBinding;
import app.ui.binding.ClickableTextBinding2;
import app.ui.binding.ClickableTextBinding3;
import app.ui.binding.ClickableTitleBinding;
import app.ui.binding.CloseHeaderBinding;
import app.ui.binding.CommentBinding;
import app.ui.binding.ConfirmCancelBinding;
import app.ui.binding.ConstraintSwitchBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ContainerTextBinding;
import app.ui.binding.ConversationItemBinding;
import app.ui.binding.CounterBinding;
import app.ui.binding.CsatRatingBinding;
import app.ui.binding.CtaButtonsBinding;
import app.ui.binding.DateHoursBinding;
import app.ui.binding.DeliveryDetailBinding;
import app.ui.binding.DetailRowBinding;
import app.ui.binding.DiscardDialogBinding;
import app.ui.binding.DiscardOptionsBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.FragmentDeliverPickUpOrderBinding;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.FrameLayoutRecyclerBinding;
import app.ui.binding.GeneralInfoBinding;
import app.ui.binding.HomeHeaderBinding;
import app.ui.binding.ImageCloseBinding;
import app.ui.binding.ImageCloseBinding2;
import app.ui.binding.ImageTextBinding8;
import app.ui.binding.ImageTextButtonBinding;
import app.ui.binding.ImageTimeBinding;
import app.ui.binding.InboxHeaderBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.InfoRowBinding2;
import app.ui.binding.InfoTourCardBinding;
import app.ui.binding.ItemActionButtonsBinding;
import app.ui.binding.ItemAddSpecialScheduleBinding;
import app.ui.binding.ItemBinding4;
import app.ui.binding.ItemLabelBinding;
import app.ui.binding.ItemLoOutReasonBinding;
import app.ui.binding.ItemOrderStatusBinding;
import app.ui.binding.ItemProfileBinding;
import app.ui.binding.ItemOptionsOrderManagementBinding;
import app.ui.binding.ItemToppingOutHeaderBinding;
import app.ui.binding.ItemWarningBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.LabeledTextBinding;
import app.ui.binding.LabelsBinding;
import app.ui.binding.LayoutItemsOffBinding;
import app.ui.binding.LayoutProductWithDefectButtonBinding;
import app.ui.binding.LayoutRtInStoreBinding;
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.ListContainerBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.ListStatusBinding;
import app.ui.binding.LiveDataTextBinding;
import app.ui.binding.LoaderBinding;
import app.ui.binding.LoaderButtonBinding;
import app.ui.binding.LoadingButtonBinding;
import app.ui.binding.LoginBindingImpl;
import app.ui.binding.LoginButtonBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.LogoutDialogBinding;
import app.ui.binding.LordeToBinding;
import app.ui.binding.MassiveShutdownBinding;
import app.ui.binding.MenuSectionBinding;
import app.ui.binding.MenuSectionBinding2;
import app.ui.binding.MultiOrderBinding;
import app.ui.binding.MultipleOptionCheckItemBinding;
import app.ui.binding.MultipleOptionItemBinding;
import app.ui.binding.MultipleOptionsBinding;
import app.ui.binding.MultipleOptionsResponseBinding;
import app.ui.binding.NeutralMessageBinding;
import app.ui.binding.NewOrdersBinding;
import app.ui.binding.NotificationCardBindingImpl;
import app.ui.binding.NotificationItemBinding;
import app.ui.binding.NotificationStatusBinding;
import app.ui.binding.NotificationStoreCtaBinding;
import app.ui.binding.NotificationsTabsBinding;
import app.ui.binding.OffItemsBinding;
import app.ui.binding.OptionSelectionBinding;
import app.ui.binding.OptionsMenuBinding;
import app.ui.binding.OrderAlertBindingImpl;
import app.ui.binding.OrderCardBinding;
import app.ui.binding.OrderChatBinding;
import app.ui.binding.OrderCommentBinding;
import app.ui.binding.OrderDeliveryDetailsBindingImpl;
import app.ui.binding.OrderDetailBarBindingImpl;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.OrderDetailBinding10;
import app.ui.binding.OrderDetailBinding11;
import app.ui.binding.OrderDetailBinding12;
import app.ui.binding.OrderDetailBinding2;
import app.ui.binding.OrderDetailBinding3;
import app.ui.binding.OrderDetailBinding4;
import app.ui.binding.OrderDetailBinding5;
import app.ui.binding.OrderDetailBinding6;
import app.ui.binding.OrderDetailBinding7;
import app.ui.binding.OrderDetailBinding8;
import app.ui.binding.OrderDetailBinding9;
import app.ui.binding.OrderDetailBindingImpl;
import app.ui.binding.OrderEditingBinding;
import app.ui.binding.OrderFeedbackBinding;
import app.ui.binding.OrderHistoryBinding;
import app.ui.binding.OrderHistoryItemBinding;
import app.ui.binding.OrderInfoBinding;
import app.ui.binding.OrderItemBinding;
import app.ui.binding.OrderItemBinding2;
import app.ui.binding.OrderItemBinding3;
import app.ui.binding.OrderItemBinding4;
import app.ui.binding.OrderItemBinding5;
import app.ui.binding.OrderItemBinding6;
import app.ui.binding.OrderItemDetailBinding;
import app.ui.binding.OrderListBinding;
import app.ui.binding.OrderListBinding2;
import app.ui.binding.OrderManagementBinding;
import app.ui.binding.OrderManagementBinding2;
import app.ui.binding.OrderManagementBinding3;
import app.ui.binding.OrderManagementBinding4;
import app.ui.binding.OrderManagementBinding5;
import app.ui.binding.OrderManagementBinding6;
import app.ui.binding.OrderManagementBindingImpl;
import app.ui.binding.OrderNewOrdersBinding;
import app.ui.binding.OrderProductsBinding;
import app.ui.binding.OrderSettingsBinding;
import app.ui.binding.OrderStatusBinding;
import app.ui.binding.OrderStatusBinding2;
import app.ui.binding.OrderSummaryBinding4;
import app.ui.binding.OrderSummaryBinding5;
import app.ui.binding.OrderSupportBinding;
import app.ui.binding.OrderTimeoutBinding;
import app.ui.binding.OrderTotalsBinding;
import app.ui.binding.OrdersBinding;
import app.ui.binding.OrdersHeaderBinding;
import app.ui.binding.OrdersSummaryBinding;
import app.ui.binding.OrientationConfirmBinding;
import app.ui.binding.OrientationPhoneBinding;
import app.ui.binding.OrientationSelectorBinding;
import app.ui.binding.PickupChargeBinding;
import app.ui.binding.PriceSummaryBinding;
import app.ui.binding.PrimaryButtonBindingImpl;
import app.ui.binding.ProductAvailabilityBinding;
import app.ui.binding.ProductAvailabilityBinding2;
import app.ui.binding.ProductAvailabilityBinding3;
import app.ui.binding.ProductAvailabilityBinding4;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductCardBinding2;
import app.ui.binding.ProductCardBinding4;
import app.ui.binding.ProductCardBinding5;
import app.ui.binding.ProductCardBinding7;
import app.ui.binding.ProductCardBinding8;
import app.ui.binding.ProductCommentsBinding;
import app.ui.binding.ProductDefectBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ProductDetailBinding2;
import app.ui.binding.ProductDetailBinding3;
import app.ui.binding.ProductDetailBinding4;
import app.ui.binding.ProductDetailBinding5;
import app.ui.binding.ProductDetailBinding6;
import app.ui.binding.ProductDetailBindingImpl;
import app.ui.binding.ProductDetailsBinding;
import app.ui.binding.ProductEditBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductItemBinding3;
import app.ui.binding.ProductItemBinding4;
import app.ui.binding.ProductItemBinding7;
import app.ui.binding.ProductItemBinding8;
import app.ui.binding.ProductListBinding;
import app.ui.binding.ProductListBinding2;
import app.ui.binding.ProductListBinding3;
import app.ui.binding.ProductSectionBinding;
import app.ui.binding.ProductStatusBinding;
import app.ui.binding.ProductStockoutBinding;
import app.ui.binding.ProductSuggestionCardBinding;
import app.ui.binding.ProductSwitchBinding2;
import app.ui.binding.ProductSwitchBindingImpl;
import app.ui.binding.ProductTimeoutBinding;
import app.ui.binding.ProductToppingsBinding;
import app.ui.binding.ProductWithDefectItemBinding;
import app.ui.binding.ProductsSectionBinding;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.ProgressActionBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ProgressButtonBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.ProgressListBinding2;
import app.ui.binding.ProgressListBinding3;
import app.ui.binding.ProgressListBinding4;
import app.ui.binding.ProgressListBinding5;
import app.ui.binding.ProgressListBinding6;
import app.ui.binding.ProgressRecyclerBinding;
import app.ui.binding.ProgressRecyclerBinding2;
import app.ui.binding.RadioOptionBinding;
import app.ui.binding.RadioOptionBindingImpl;
import app.ui.binding.RateSupportBinding;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.RecyclerHeaderBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.RecyclerOnlyBinding;
import app.ui.binding.RecyclerProgressBinding;
import app.ui.binding.RejectOrderDialogBinding;
import app.ui.binding.RelativeBinding;
import app.ui.binding.RelativeContainerBinding;
import app.ui.binding.RelativeTextBinding;
import app.ui.binding.RelativeTitleBinding;
import app.ui.binding.ReleaseRtBinding;
import app.ui.binding.ReleaseRtLayoutBinding;
import app.ui.binding.ReplacementStatusBinding;
import app.ui.binding.ReportRateBinding;
import app.ui.binding.RestaurantHeaderBinding;
import app.ui.binding.RestaurantHeaderBinding2;
import app.ui.binding.RestaurantsHomeBinding;
import app.ui.binding.SaturationBannerBinding;
import app.ui.binding.SaturationCardBinding;
import app.ui.binding.SaturationDetailBinding;
import app.ui.binding.SaturationFastOperationBinding;
import app.ui.binding.SaturationMessageBinding;
import app.ui.binding.SaturationToggleBinding;
import app.ui.binding.SaturationWarningBinding;
import app.ui.binding.ScheduleInfoBinding;
import app.ui.binding.ScheduleInfoBinding2;
import app.ui.binding.ScheduleSwitchBinding;
import app.ui.binding.ScrollDetailBinding;
import app.ui.binding.ScrollableListBinding;
import app.ui.binding.SearchSuggestionsBinding;
import app.ui.binding.SectionCardBinding;
import app.ui.binding.SectionListBinding;
import app.ui.binding.SelectorItemBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.ShutDownDialogBinding;
import app.ui.binding.ShutDownDialogBinding2;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.SingleTextBinding3;
import app.ui.binding.SingleTextBinding4;
import app.ui.binding.SingleTextBinding5;
import app.ui.binding.SolutionBottomSheetBinding;
import app.ui.binding.SolutionSelectionBinding2;
import app.ui.binding.StatusIconTextBinding;
import app.ui.binding.StockoutProductsBinding;
import app.ui.binding.LayoutStockoutSuggestionErrorBinding;
import app.ui.binding.StockoutSuggestionBinding2;
import app.ui.binding.StockoutSuggestionBinding3;
import app.ui.binding.StockoutSuggestionBinding4;
import app.ui.binding.StockoutSuggestionBinding5;
import app.ui.binding.StockoutSuggestionBinding6;
import app.ui.binding.StockoutSuggestionBinding7;
import app.ui.binding.StockoutSuggestionBindingImpl;
import app.ui.binding.StoreActionButtonsBinding;
import app.ui.binding.StoreBannerBinding;
import app.ui.binding.StoreFilterBinding;
import app.ui.binding.StoreHeaderBinding;
import app.ui.binding.StoreListBinding;
import app.ui.binding.StoreManagementBinding;
import app.ui.binding.StoreManagementBindingImpl;
import app.ui.binding.StoreMenuActionsBinding;
import app.ui.binding.StoreMenuBinding;
import app.ui.binding.StoreMenuBinding3;
import app.ui.binding.StoreMenuBinding4;
import app.ui.binding.StoreMenuBinding5;
import app.ui.binding.StoreMenuBinding6;
import app.ui.binding.StoreMenuEditBinding;
import app.ui.binding.StoreMenuEmptyBinding;
import app.ui.binding.StoreMenuItemBinding;
import app.ui.binding.StoreMenuOptionsBinding;
import app.ui.binding.StoreMenuProductBinding;
import app.ui.binding.StoreMenuShutDownBinding;
import app.ui.binding.StoreOffInfoBinding;
import app.ui.binding.StoreOrdersSummaryBinding;
import app.ui.binding.StoreProfileBinding;
import app.ui.binding.StoreSaturationBinding;
import app.ui.binding.StoreSaturationBinding2;
import app.ui.binding.StoreScheduleBinding;
import app.ui.binding.StoreScheduleBinding2;
import app.ui.binding.StoreScheduleBinding3;
import app.ui.binding.StoreSchedulesBinding;
import app.ui.binding.StoreStateBinding;
import app.ui.binding.StoreStatusBindingImpl;
import app.ui.binding.StoreStatusTextBinding;
import app.ui.binding.StoreTitleBinding;
import app.ui.binding.SubstitutableOrderBinding;
import app.ui.binding.SubtotalSectionBinding;
import app.ui.binding.SummaryBinding2;
import app.ui.binding.SupportBinding;
import app.ui.binding.SupportChatBinding2;
import app.ui.binding.SupportChatBinding3;
import app.ui.binding.SupportChatBinding6;
import app.ui.binding.SupportChatBinding7;
import app.ui.binding.SupportChatInputBinding;
import app.ui.binding.SupportChatListItemBinding;
import app.ui.binding.SupportChatMessageBinding;
import app.ui.binding.SupportChatNotificationBinding;
import app.ui.binding.SupportChatOptionBinding;
import app.ui.binding.SupportChatStorekeeperBinding;
import app.ui.binding.SupportChatSupportImageViewBinding;
import app.ui.binding.SupportChatWidgetNotificationBinding;
import app.ui.binding.SupportInfoBinding;
import app.ui.binding.SupportMessageBinding;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.SwitchRecyclerBinding;
import app.ui.binding.SwitchRowBinding2;
import app.ui.binding.SwitchRowBinding4;
import app.ui.binding.SwitchSettingsBinding;
import app.ui.binding.TabBinding;
import app.ui.binding.TabItemBinding;
import app.ui.binding.TabItemBinding2;
import app.ui.binding.TextItemBinding;
import app.ui.binding.TimeCardBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.TitleSubtitleBinding2;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.TitleTextBindingImpl;
import app.ui.binding.ToggleListBinding;
import app.ui.binding.ToggleRowBinding2;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.ToppingAvailabilityBinding;
import app.ui.binding.ToppingItemBinding;
import app.ui.binding.ToppingSettingsBinding;
import app.ui.binding.ToppingSuggestionBinding;
import app.ui.binding.ToppingsEmptyBinding;
import app.ui.binding.TotalBinding;
import app.ui.binding.TurnOffScheduleBinding;
import app.ui.binding.TurnOffStoreBinding;
import app.ui.binding.UndoWarningBinding;
import app.ui.binding.UpdateStateBinding;
import app.ui.binding.ValidationItemBinding;
import app.ui.binding.VisibilityBinding;
import app.ui.binding.WarningBinding;
import app.ui.binding.WarningBinding2;
import app.ui.binding.WebDetailBinding;
import app.ui.binding.WelcomeBinding;
import app.ui.binding.WelcomeBinding2;
import app.ui.binding.WelcomeContentBinding;
import app.ui.binding.WhimFormBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state: all lookup data lives in the static layoutCodes table, so any
 * number of instances behave the same. It extends androidx DataBinderMapper, and the runtime calls
 * the two getDataBinder overloads and collectDependencies on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because getDataBinder reads a 0 from layoutCodes as "not
   * registered". Any constant added later must stay above 0, or its layout would silently give
   * null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;

  /**
   * The constants are consecutive integers. Dispatch divides by 50 to choose a range method, so a
   * gap or a reused value would send a layout to a method with no case for it.
   */
  private static final int LAYOUT_ACTIVITYHELPCENTER = 2;

  private static final int LAYOUT_ACTIVITYKANBAN = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMARKETING = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 9;

  /**
   * Value 10 gives (10 - 1) / 50 = 0, so this layout is resolved in bindingForRange1To50 like
   * every value from 1 through 50.
   */
  private static final int LAYOUT_ACTIVITYORDERMANAGEMENTPORTRAITHOLDER = 10;

  private static final int LAYOUT_ACTIVITYORDERSUMMARY = 11;

  private static final int LAYOUT_ACTIVITYORIENTATION = 12;

  private static final int LAYOUT_ACTIVITYPROFILE = 13;

  private static final int LAYOUT_ACTIVITYSECTIONS = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYSTOREMANAGEMENT = 17;

  private static final int LAYOUT_ACTIVITYSTOREMENU = 18;

  private static final int LAYOUT_ACTIVITYSTOREMENUOLD = 19;

  private static final int LAYOUT_ACTIVITYSTOREMENUSELECTOR = 20;

  private static final int LAYOUT_ACTIVITYSTORESCHEDULES = 21;

  private static final int LAYOUT_ACTIVITYSUPPORT = 22;

  /**
   * Value 23 also gives (23 - 1) / 50 = 0. The constant is a switch label inside that first range
   * method, so it must be a compile-time constant, which private static final int with a literal
   * value satisfies.
   */
  private static final int LAYOUT_APPBARMAIN = 23;

  private static final int LAYOUT_BGLOADER = 24;

  private static final int LAYOUT_BOTTOMSHEETRTCHECKINGCODES = 25;

  private static final int LAYOUT_BOTTOMSHEETSOLDOUTPRODUCTS = 26;

  private static final int LAYOUT_DIALOGALERTHIGHDEMAND = 27;

  private static final int LAYOUT_DIALOGALLPRODUCTSENABLED = 28;

  private static final int LAYOUT_DIALOGCANCELORDERCARGO = 29;

  private static final int LAYOUT_DIALOGCARGOERROR = 30;

  private static final int LAYOUT_DIALOGCARGOSUCCESSFUL = 31;

  private static final int LAYOUT_DIALOGCONFIRMORIENTATIONCHANGE = 32;

  private static final int LAYOUT_DIALOGDELETEPRODUCT = 33;

  private static final int LAYOUT_DIALOGMENUDISABLECATEGORY = 34;

  private static final int LAYOUT_DIALOGMENUPRODUCTDEACTIVATION = 35;

  private static final int LAYOUT_DIALOGONESTOREWITHPRODUCTSDISABLED = 36;

  private static final int LAYOUT_DIALOGORDERMANAGEMENTSEARCHER = 37;

  private static final int LAYOUT_DIALOGORIENTATIONSETTINGS = 38;

  private static final int LAYOUT_DIALOGPRODUCTDETAIL = 39;

  private static final int LAYOUT_DIALOGPRODUCTDETAILOLD = 40;

  private static final int LAYOUT_DIALOGPRODUCTSHUTDOWN = 41;

  private static final int LAYOUT_DIALOGPRODUCTSDISABLED = 42;

  private static final int LAYOUT_DIALOGREVIEWCHANGES = 43;

  private static final int LAYOUT_DIALOGRTCHECKINGCODES = 44;

  private static final int LAYOUT_DIALOGSOLDOUTPRODUCTS = 45;

  private static final int LAYOUT_DIALOGUNDOCTA = 46;

  private static final int LAYOUT_DIALOGUNDOORDER = 47;

  private static final int LAYOUT_DIALOGUNDOPRODUCT = 48;

  private static final int LAYOUT_DIALOGWARNINGPRODUCT = 49;

  /**
   * Value 50 is the last number sent to bindingForRange1To50, since (50 - 1) / 50 = 49 / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTADDRESSSEARCHBOTTOMSHEET = 50;

  /**
   * Value 51 is the first number of the second block: (51 - 1) / 50 = 1, so getDataBinder calls
   * bindingForRange51To100 for it.
   */
  private static final int LAYOUT_FRAGMENTALREADYSOLVED = 51;

  private static final int LAYOUT_FRAGMENTARTICLE = 52;

  private static final int LAYOUT_FRAGMENTCARGO = 53;

  private static final int LAYOUT_FRAGMENTCLAIMDETAIL = 54;

  private static final int LAYOUT_FRAGMENTCLAIMS = 55;

  private static final int LAYOUT_FRAGMENTCONFIGNOTIFICATIONS = 56;

  private static final int LAYOUT_FRAGMENTCOOKINGORDERS = 57;

  private static final int LAYOUT_FRAGMENTDELIVERPICKUPORDER = 58;

  private static final int LAYOUT_FRAGMENTEXTENDEDSCHEDULES = 59;

  private static final int LAYOUT_FRAGMENTFILTERORDERS = 60;

  private static final int LAYOUT_FRAGMENTFINISHEDORDERS = 61;

  private static final int LAYOUT_FRAGMENTLOGOUT = 62;

  private static final int LAYOUT_FRAGMENTLOGOUTREASONS = 63;

  private static final int LAYOUT_FRAGMENTMASSIVESHUTDOWN = 64;

  private static final int LAYOUT_FRAGMENTMENUPRODUCTDEACTIVATION = 65;

  private static final int LAYOUT_FRAGMENTNEWORDERS = 66;

  private static final int LAYOUT_FRAGMENTNEWSUPPORT = 67;

  private static final int LAYOUT_FRAGMENTNEWS = 68;

  private static final int LAYOUT_FRAGMENTONBOARDING = 69;

  private static final int LAYOUT_FRAGMENTORDERCATALOGDETAIL = 70;

  private static final int LAYOUT_FRAGMENTORDERDELIVERED = 71;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 72;

  private static final int LAYOUT_FRAGMENTORDERMANAGEMENT = 73;

  private static final int LAYOUT_FRAGMENTORDERMANAGEMENTSUMMARY = 74;

  private static final int LAYOUT_FRAGMENTORDERWHIM = 75;

  /**
   * Value 76 gives 75 / 50 = 1 after subtracting one, so this layout's case must sit in
   * bindingForRange51To100. Moving it to another method without changing the value would make the
   * lookup fall through to null.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 76;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILOLD = 77;

  private static final int LAYOUT_FRAGMENTPRODUCTSOLDOUT = 78;

  private static final int LAYOUT_FRAGMENTPRODUCTSCATEGORY = 79;

  private static final int LAYOUT_FRAGMENTPRODUCTSCATEGORYOLD = 80;

  private static final int LAYOUT_FRAGMENTPROXYSESSION = 81;

  private static final int LAYOUT_FRAGMENTRATERT = 82;

  private static final int LAYOUT_FRAGMENTREJECTORDER = 83;

  private static final int LAYOUT_FRAGMENTRTCODE = 84;

  private static final int LAYOUT_FRAGMENTRTTRACKING = 85;

  private static final int LAYOUT_FRAGMENTSATURATIONNEW = 86;

  private static final int LAYOUT_FRAGMENTSECTIONS = 87;

  private static final int LAYOUT_FRAGMENTSOLDOUTITEMS = 88;

  private static final int LAYOUT_FRAGMENTSOLDOUTITEMSOLD = 89;

  private static final int LAYOUT_FRAGMENTSPECIALSCHEDULE = 90;

  private static final int LAYOUT_FRAGMENTSTATESTORE = 91;

  private static final int LAYOUT_FRAGMENTSTOCKOUTSUGGESTION = 92;

  private static final int LAYOUT_FRAGMENTSTOREALERT = 93;

  private static final int LAYOUT_FRAGMENTSTOREDIAGNOSTIC = 94;

  private static final int LAYOUT_FRAGMENTSUPPORT = 95;

  private static final int LAYOUT_FRAGMENTSUPPORTCHAT = 96;

  private static final int LAYOUT_FRAGMENTSUPPORTCONFIRMATION = 97;

  private static final int LAYOUT_FRAGMENTSUPPORTINBOX = 98;

  private static final int LAYOUT_FRAGMENTSUSPENSIONALERT = 99;

  /**
   * Value 100 still gives (100 - 1) / 50 = 1, so it closes the second block rather than opening
   * the third.
   */
  private static final int LAYOUT_FRAGMENTTURNOFFPRODUCT = 100;

  /**
   * Value 101 gives 100 / 50 = 2 after the subtraction, which selects bindingForRange101To150.
   */
  private static final int LAYOUT_FRAGMENTUPDATESTATESTORE = 101;

  private static final int LAYOUT_ITEMACCEPTEDORDER = 102;

  private static final int LAYOUT_ITEMADDSPECIALSCHEDULE = 103;

  private static final int LAYOUT_ITEMARTICLE = 104;

  private static final int LAYOUT_ITEMAUTOCOMPLETESUGGESTION = 105;

  private static final int LAYOUT_ITEMBUNDLE = 106;

  private static final int LAYOUT_ITEMCANCELORDER = 107;

  private static final int LAYOUT_ITEMCANCELEDORDER = 108;

  private static final int LAYOUT_ITEMCARGOORDER = 109;

  private static final int LAYOUT_ITEMCATALOGPRODUCTDETAILCATEGORY = 110;

  private static final int LAYOUT_ITEMCATEGORY = 111;

  private static final int LAYOUT_ITEMCHATINCOMING = 112;

  private static final int LAYOUT_ITEMCHATOUTGOING = 113;

  private static final int LAYOUT_ITEMCLAIMDETAILCOMMENT = 114;

  private static final int LAYOUT_ITEMCLAIMNOTIFICATION = 115;

  private static final int LAYOUT_ITEMCONFIGNOTIFICATIONS = 116;

  private static final int LAYOUT_ITEMCONFIGNOTIFICATIONSCOUNTER = 117;

  private static final int LAYOUT_ITEMDEVICE = 118;

  private static final int LAYOUT_ITEMEXTENDSCHEDULE = 119;

  private static final int LAYOUT_ITEMFASTOPERATIONDETAIL = 120;

  private static final int LAYOUT_ITEMFILTERSTORE = 121;

  private static final int LAYOUT_ITEMHEADERDEVICES = 122;

  private static final int LAYOUT_ITEMHISTORYHEADER = 123;

  private static final int LAYOUT_ITEMLISTSEPARATOR = 124;

  private static final int LAYOUT_ITEMLOOUTREASON = 125;

  private static final int LAYOUT_ITEMMASSIVESHUTDOWN = 126;

  private static final int LAYOUT_ITEMMENUCATEGORYWITHCHILDS = 127;

  private static final int LAYOUT_ITEMMENUCORRIDOR = 128;

  private static final int LAYOUT_ITEMMENUCORRIDOROLD = 129;

  private static final int LAYOUT_ITEMMENUMODIFIEROPTION = 130;

  private static final int LAYOUT_ITEMMENUOFF = 131;

  private static final int LAYOUT_ITEMMENUOFFOLD = 132;

  private static final int LAYOUT_ITEMMENUPRODUCT = 133;

  private static final int LAYOUT_ITEMMENUPRODUCTCHILDSDEACTIVATIONSELECTOR = 134;

  private static final int LAYOUT_ITEMMENUPRODUCTDEACTIVATION = 135;

  private static final int LAYOUT_ITEMMENUPRODUCTMODIFIERS = 136;

  private static final int LAYOUT_ITEMMENUPRODUCTSOLDOUTLIST = 137;

  private static final int LAYOUT_ITEMMENUPRODUCTSDEACTIVATIONSELECTOR = 138;

  private static final int LAYOUT_ITEMMGMENTSTORE = 139;

  private static final int LAYOUT_ITEMNEWORDER = 140;

  private static final int LAYOUT_ITEMNEWSNOTIFICATION = 141;

  private static final int LAYOUT_ITEMNORMALSCHEDULE = 142;

  private static final int LAYOUT_ITEMNOTIFICATION = 143;

  private static final int LAYOUT_ITEMNOTIFICATIONLINK = 144;

  private static final int LAYOUT_ITEMOPTIONSORDERMANAGEMENT = 145;

  private static final int LAYOUT_ITEMORDER = 146;

  private static final int LAYOUT_ITEMORDERAUDIT = 147;

  private static final int LAYOUT_ITEMORDERBOTTOMCTA = 148;

  private static final int LAYOUT_ITEMORDERCANCELED = 149;

  /**
   * Value 150 gives 149 / 50 = 2 and is the last number handled by bindingForRange101To150.
   */
  private static final int LAYOUT_ITEMORDERCATALOGCTA = 150;

  /**
   * Value 151 gives 150 / 50 = 3, which selects bindingForRange151To200.
   */
  private static final int LAYOUT_ITEMORDERDELIVERY = 151;

  private static final int LAYOUT_ITEMORDERHISTORY = 152;

  private static final int LAYOUT_ITEMORDERID = 153;

  private static final int LAYOUT_ITEMORDERPRICE = 154;

  private static final int LAYOUT_ITEMORDERSUMMARY = 155;

  private static final int LAYOUT_ITEMPENDINGCHANGESORDER = 156;

  private static final int LAYOUT_ITEMPROBLEMRT = 157;

  private static final int LAYOUT_ITEMPRODUCTCATEGORY = 158;

  private static final int LAYOUT_ITEMPRODUCTCATEGORYHEADER = 159;

  private static final int LAYOUT_ITEMPRODUCTCATEGORYHEADEROLD = 160;

  private static final int LAYOUT_ITEMPRODUCTCATEGORYOLD = 161;

  private static final int LAYOUT_ITEMPRODUCTCOMMENT = 162;

  private static final int LAYOUT_ITEMPRODUCTDETAILCATEGORY = 163;

  private static final int LAYOUT_ITEMPRODUCTHEADERTOPPING = 164;

  private static final int LAYOUT_ITEMPRODUCTINFO = 165;

  private static final int LAYOUT_ITEMPRODUCTORDERMANAGEMENT = 166;

  private static final int LAYOUT_ITEMPRODUCTORDERMANAGEMENTSUMMARY = 167;

  private static final int LAYOUT_ITEMPRODUCTORDERMANAGEMENTSUMMARYDETAIL = 168;

  private static final int LAYOUT_ITEMPRODUCTRECENTSEARCH = 169;

  private static final int LAYOUT_ITEMPRODUCTSOLDOUT = 170;

  private static final int LAYOUT_ITEMPRODUCTSOLDOUTOPTION = 171;

  private static final int LAYOUT_ITEMPRODUCTSTATE = 172;

  private static final int LAYOUT_ITEMPRODUCTSTOCKOUTSTATE = 173;

  private static final int LAYOUT_ITEMPRODUCTSUBTOTALPRICE = 174;

  private static final int LAYOUT_ITEMPRODUCTSUGGESTIONSELECTION = 175;

  private static final int LAYOUT_ITEMPRODUCTTOPPINGS = 176;

  private static final int LAYOUT_ITEMPRODUCTTOPPINGSORDERMANAGEMENT = 177;

  private static final int LAYOUT_ITEMPRODUCTWHIM = 178;

  /**
   * Value 179 sits between 151 and 200, so its case lives in the fourth range method. Its name's
   * sort position puts it after the product whim constant, so the two stay adjacent in number.
   */
  private static final int LAYOUT_ITEMPRODUCTSQTY = 179;

  private static final int LAYOUT_ITEMPROFILE = 180;

  private static final int LAYOUT_ITEMREJECTORDER = 181;

  private static final int LAYOUT_ITEMREJECTEDORDER = 182;

  private static final int LAYOUT_ITEMRTCHECKINGCODES = 183;

  private static final int LAYOUT_ITEMSATURATIONNEW = 184;

  private static final int LAYOUT_ITEMSATURATIONNEWPORTRAIT = 185;

  private static final int LAYOUT_ITEMSATURATIONSTATUS = 186;

  private static final int LAYOUT_ITEMSATURATIONTIME = 187;

  private static final int LAYOUT_ITEMSATURATIONTYPE = 188;

  private static final int LAYOUT_ITEMSCHEDULE = 189;

  private static final int LAYOUT_ITEMSECTION = 190;

  private static final int LAYOUT_ITEMSOLDOUTMODIFIER = 191;

  private static final int LAYOUT_ITEMSOLDOUTOPTION = 192;

  private static final int LAYOUT_ITEMSOLDOUTOPTIONBOTTOMSHEET = 193;

  private static final int LAYOUT_ITEMSOLDOUTPRODUCT = 194;

  private static final int LAYOUT_ITEMSOLDOUTPRODUCTOLD = 195;

  private static final int LAYOUT_ITEMSOLDOUTPRODUCTOM = 196;

  private static final int LAYOUT_ITEMSOLDOUTTOPPING = 197;

  private static final int LAYOUT_ITEMSOLDOUTTOPPINGOLD = 198;

  private static final int LAYOUT_ITEMSOLDOUTTOPPINGOM = 199;

  /**
   * Value 200 gives 199 / 50 = 3 and closes the fourth block.
   */
  private static final int LAYOUT_ITEMSPECIALSCHEDULE = 200;

  /**
   * Value 201 gives 200 / 50 = 4, which selects bindingForRange201To250.
   */
  private static final int LAYOUT_ITEMSTATEORDER = 201;

  private static final int LAYOUT_ITEMSTORE = 202;

  private static final int LAYOUT_ITEMSTOREDIAGNOSTIC = 203;

  private static final int LAYOUT_ITEMSTORESTATE = 204;

  private static final int LAYOUT_ITEMSTORESTATUS = 205;

  private static final int LAYOUT_ITEMSTOREWITHPRODUCTSDISABLED = 206;

  private static final int LAYOUT_ITEMSUPPORTINBOXCONVERSATION = 207;

  private static final int LAYOUT_ITEMSUPPORTPREDEFMESSAGE = 208;

  private static final int LAYOUT_ITEMTODELETE = 209;

  private static final int LAYOUT_ITEMTOPPING = 210;

  private static final int LAYOUT_ITEMTOPPINGHEADER = 211;

  private static final int LAYOUT_ITEMTOPPINGHEADEROLD = 212;

  private static final int LAYOUT_ITEMTOPPINGOLD = 213;

  private static final int LAYOUT_ITEMTOPPINGORDERMANAGEMENTSUMMARYDETAIL = 214;

  private static final int LAYOUT_ITEMTOPPINGOUTHEADER = 215;

  private static final int LAYOUT_ITEMTOPPINGSOLDOUT = 216;

  private static final int LAYOUT_ITEMTOPPINGSTOCKOUTSTATE = 217;

  private static final int LAYOUT_ITEMTOTAL = 218;

  private static final int LAYOUT_LAYOUTBUTTONLOADER = 219;

  private static final int LAYOUT_LAYOUTCANCELLEDORDERS = 220;

  private static final int LAYOUT_LAYOUTCARGOBOTTOMSHEET = 221;

  private static final int LAYOUT_LAYOUTCATALOGUSERINFO = 222;

  private static final int LAYOUT_LAYOUTCLOSEDSTORE = 223;

  private static final int LAYOUT_LAYOUTCONFIRMORDERDELIVERY = 224;

  private static final int LAYOUT_LAYOUTDEACTIVATEITEMS = 225;

  private static final int LAYOUT_LAYOUTDELETESPECIALSCHEDULE = 226;

  private static final int LAYOUT_LAYOUTDELIVERYBOYINFO = 227;

  private static final int LAYOUT_LAYOUTDELIVERYDETAIL = 228;

  private static final int LAYOUT_LAYOUTDELIVERYDETAILORDERITEM = 229;

  private static final int LAYOUT_LAYOUTEDITORDERMODE = 230;

  private static final int LAYOUT_LAYOUTEDITINGORDER = 231;

  private static final int LAYOUT_LAYOUTEDITINGORDERACCELERATECHANGE = 232;

  private static final int LAYOUT_LAYOUTEDITINGORDERTRIEDACALL = 233;

  private static final int LAYOUT_LAYOUTFINISHEDORDERS = 234;

  private static final int LAYOUT_LAYOUTHEADERCHATPARTNER = 235;

  private static final int LAYOUT_LAYOUTHEADERCHATPARTNERCLIENT = 236;

  private static final int LAYOUT_LAYOUTHOLIDAYSCHEDULES = 237;

  private static final int LAYOUT_LAYOUTITEMSOFF = 238;

  private static final int LAYOUT_LAYOUTMARKETPLACEINFO = 239;

  private static final int LAYOUT_LAYOUTMOZARTPRODUCTDEFECT = 240;

  private static final int LAYOUT_LAYOUTMULTIORDER = 241;

  private static final int LAYOUT_LAYOUTNORMALSCHEDULES = 242;

  private static final int LAYOUT_LAYOUTOPENSTORE = 243;

  private static final int LAYOUT_LAYOUTORDERAUDIT = 244;

  private static final int LAYOUT_LAYOUTORDERMANAGEMENTRECENTSEARCH = 245;

  private static final int LAYOUT_LAYOUTORDERMANAGEMENTSEARCHER = 246;

  private static final int LAYOUT_LAYOUTPICKUPINFO = 247;

  private static final int LAYOUT_LAYOUTPRODUCTWITHDEFECT = 248;

  private static final int LAYOUT_LAYOUTPRODUCTWITHDEFECTBUTTON = 249;

  /**
   * Value 250 gives 249 / 50 = 4 and is the last number handled by bindingForRange201To250.
   */
  private static final int LAYOUT_LAYOUTRATESUPPORT = 250;

  /**
   * Value 251 gives 250 / 50 = 5, which selects bindingForRange251To300.
   */
  private static final int LAYOUT_LAYOUTRTCODEBOTTOMSHEET = 251;

  private static final int LAYOUT_LAYOUTRTINSTORE = 252;

  private static final int LAYOUT_LAYOUTRTINWAY = 253;

  private static final int LAYOUT_LAYOUTSATURATEDZONE = 254;

  private static final int LAYOUT_LAYOUTSATURATIONBOTTOMSHEET = 255;

  private static final int LAYOUT_LAYOUTSINGLESTORESTATUS = 256;

  private static final int LAYOUT_LAYOUTSPECIALSCHEDULES = 257;

  private static final int LAYOUT_LAYOUTSTOCKOUTSUGGESTIONERROR = 258;

  private static final int LAYOUT_LAYOUTSTOCKOUTSUGGESTIONINFO = 259;

  private static final int LAYOUT_LAYOUTSTOCKOUTSUGGESTIONPROCESS = 260;

  private static final int LAYOUT_LAYOUTSTOCKOUTSUGGESTIONSUCCESS = 261;

  private static final int LAYOUT_LAYOUTSTOREALERT = 262;

  private static final int LAYOUT_LAYOUTSTOREMANAGEMENTFILTER = 263;

  private static final int LAYOUT_LAYOUTSTOREMANAGEMENTSEARCHER = 264;

  private static final int LAYOUT_LAYOUTSTOREMENUSEARCHER = 265;

  private static final int LAYOUT_LAYOUTSTOREMENUSEARCHEROLD = 266;

  private static final int LAYOUT_LAYOUTSTORESTATUS = 267;

  private static final int LAYOUT_LAYOUTSUPPORTCHATNOTIFICATIONWIDGET = 268;

  private static final int LAYOUT_LAYOUTSUPPORTCHATNOTIFICATIONWIDGETPLAIN = 269;

  private static final int LAYOUT_LAYOUTSUPPORTINFO = 270;

  private static final int LAYOUT_LAYOUTSUPPORTCHATEMPTYWIDGET = 271;

  private static final int LAYOUT_LAYOUTTIMETOEDITORDER = 272;

  private static final int LAYOUT_LAYOUTUSERINFO = 273;

  private static final int LAYOUT_MOZARTCUSTOMTAB = 274;

  private static final int LAYOUT_ORDERDETAILPORTRAITBAR = 275;

  private static final int LAYOUT_ORDERMANAGEMENTBOTTOMCTA = 276;

  private static final int LAYOUT_ORDERMANAGEMENTBOTTOMCTASUMMARY = 277;

  private static final int LAYOUT_ORDERSUBTOTALPRICE = 278;

  private static final int LAYOUT_ORDERSUMMARYITEM = 279;

  private static final int LAYOUT_SUBSTITUTABLEORDERMANAGEMENT = 280;

  private static final int LAYOUT_SUPPORTCHATATTACHMENTVIEW = 281;

  private static final int LAYOUT_SUPPORTCHATBOTTOMSHEETADDIMAGE = 282;

  private static final int LAYOUT_SUPPORTCHATCLOSEBOTTOMSHEET = 283;

  private static final int LAYOUT_SUPPORTCHATCLOSECLIENTPARTNERBOTTOMSHEET = 284;

  private static final int LAYOUT_SUPPORTCHATCSATWIDGET = 285;

  private static final int LAYOUT_SUPPORTCHATDIAGNOSTICSTOREWIDGET = 286;

  private static final int LAYOUT_SUPPORTCHATINPUT = 287;

  private static final int LAYOUT_SUPPORTCHATITEMDIAGNOSTICSTORESECTION = 288;

  private static final int LAYOUT_SUPPORTCHATITEMDIAGNOSTICSTOREVALUE = 289;

  private static final int LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKITEM = 290;

  private static final int LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKITEMOUTOFPRODUCT = 291;

  private static final int LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKSUBITEM = 292;

  private static final int LAYOUT_SUPPORTCHATMULTIPLEOPTIONSLIST = 293;

  private static final int LAYOUT_SUPPORTCHATNEUTRALMESSAGEWIDGET = 294;

  private static final int LAYOUT_SUPPORTCHATOUTOFPRODUCTS = 295;

  private static final int LAYOUT_SUPPORTCHATRADIOBUTTON = 296;

  private static final int LAYOUT_SUPPORTCHATREPLACEMENTSUGGESTIONITEM = 297;

  private static final int LAYOUT_SUPPORTCHATREPLACEMENTWIDGET = 298;

  private static final int LAYOUT_SUPPORTCHATSIMPLEOPTIONLISTWIDGET = 299;

  /**
   * Value 300 gives 299 / 50 = 5 and closes the sixth block.
   */
  private static final int LAYOUT_SUPPORTCHATSUPPORTIMAGEVIEW = 300;

  /**
   * Value 301 gives 300 / 50 = 6, which selects bindingForRange301To307, the only block shorter
   * than fifty.
   */
  private static final int LAYOUT_SUPPORTCHATSUPPORTIMAGEWIDGET = 301;

  private static final int LAYOUT_SUPPORTCHATSUPPORTTEXTMESSAGE = 302;

  private static final int LAYOUT_SUPPORTCHATUSERIMAGEVIEW = 303;

  private static final int LAYOUT_SUPPORTCHATUSERTEXTMESSAGE = 304;

  private static final int LAYOUT_SUPPORTCHATVALIDATIONWIDGET = 305;

  private static final int LAYOUT_SUPPORTCHATOPTIONLISTITEM = 306;

  /**
   * 307 is the highest value. A new layout numbered 308 would give (308 - 1) / 50 = 6 and need a
   * case in the last range method. A layout numbered 351 would give 7, which has no case in
   * getDataBinder and would return null.
   */
  private static final int LAYOUT_VIEWPROGRESS = 307;

  /**
   * 307 is only the starting capacity of the SparseIntArray, not a limit. The array grows if more
   * puts arrive; sizing it up front avoids regrowth while the static block runs.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(307);

  static {
    // Each put pairs a layout id (the value the runtime later passes as layoutId) with that
    // layout's own constant. The static block runs once, when the class is initialised, so the
    // table is complete before any getDataBinder call reads it.
    layoutCodes.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    layoutCodes.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    layoutCodes.put(R.layout.activity_kanban, LAYOUT_ACTIVITYKANBAN);
    // If two puts used the same layout id, the later put would replace the earlier value, because
    // SparseIntArray.put overwrites an existing key. Only the second layout's number would then be
    // reachable from that id.
    layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(R.layout.activity_marketing, LAYOUT_ACTIVITYMARKETING);
    layoutCodes.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    layoutCodes.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutCodes.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    layoutCodes.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    // Several layouts share a prefix such as activity_order_; the keys still differ because each
    // name is its own layout id.
    layoutCodes.put(R.layout.activity_order_management_portrait_holder, LAYOUT_ACTIVITYORDERMANAGEMENTPORTRAITHOLDER);
    layoutCodes.put(R.layout.activity_order_summary, LAYOUT_ACTIVITYORDERSUMMARY);
    layoutCodes.put(R.layout.activity_orientation, LAYOUT_ACTIVITYORIENTATION);
    layoutCodes.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutCodes.put(R.layout.activity_sections, LAYOUT_ACTIVITYSECTIONS);
    layoutCodes.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.activity_store_management, LAYOUT_ACTIVITYSTOREMANAGEMENT);
    layoutCodes.put(R.layout.activity_store_menu, LAYOUT_ACTIVITYSTOREMENU);
    layoutCodes.put(R.layout.activity_store_menu_old, LAYOUT_ACTIVITYSTOREMENUOLD);
    layoutCodes.put(R.layout.activity_store_menu_selector, LAYOUT_ACTIVITYSTOREMENUSELECTOR);
    layoutCodes.put(R.layout.activity_store_schedules, LAYOUT_ACTIVITYSTORESCHEDULES);
    layoutCodes.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    // app_bar_main maps to 23, so a view inflated from it is handled by the first range method.
    layoutCodes.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    layoutCodes.put(R.layout.bg_loader, LAYOUT_BGLOADER);
    layoutCodes.put(R.layout.bottom_sheet_rt_checking_codes, LAYOUT_BOTTOMSHEETRTCHECKINGCODES);
    layoutCodes.put(R.layout.bottom_sheet_sold_out_products, LAYOUT_BOTTOMSHEETSOLDOUTPRODUCTS);
    layoutCodes.put(R.layout.dialog_alert_high_demand, LAYOUT_DIALOGALERTHIGHDEMAND);
    layoutCodes.put(R.layout.dialog_all_products_enabled, LAYOUT_DIALOGALLPRODUCTSENABLED);
    layoutCodes.put(R.layout.dialog_cancel_order_cargo, LAYOUT_DIALOGCANCELORDERCARGO);
    layoutCodes.put(R.layout.dialog_cargo_error, LAYOUT_DIALOGCARGOERROR);
    layoutCodes.put(R.layout.dialog_cargo_successful, LAYOUT_DIALOGCARGOSUCCESSFUL);
    layoutCodes.put(R.layout.dialog_confirm_orientation_change, LAYOUT_DIALOGCONFIRMORIENTATIONCHANGE);
    layoutCodes.put(R.layout.dialog_delete_product, LAYOUT_DIALOGDELETEPRODUCT);
    layoutCodes.put(R.layout.dialog_menu_disable_category, LAYOUT_DIALOGMENUDISABLECATEGORY);
    layoutCodes.put(R.layout.dialog_menu_product_deactivation, LAYOUT_DIALOGMENUPRODUCTDEACTIVATION);
    layoutCodes.put(R.layout.dialog_one_store_with_products_disabled, LAYOUT_DIALOGONESTOREWITHPRODUCTSDISABLED);
    layoutCodes.put(R.layout.dialog_order_management_searcher, LAYOUT_DIALOGORDERMANAGEMENTSEARCHER);
    layoutCodes.put(R.layout.dialog_orientation_settings, LAYOUT_DIALOGORIENTATIONSETTINGS);
    layoutCodes.put(R.layout.dialog_product_detail, LAYOUT_DIALOGPRODUCTDETAIL);
    layoutCodes.put(R.layout.dialog_product_detail_old, LAYOUT_DIALOGPRODUCTDETAILOLD);
    layoutCodes.put(R.layout.dialog_product_shutdown, LAYOUT_DIALOGPRODUCTSHUTDOWN);
    layoutCodes.put(R.layout.dialog_products_disabled, LAYOUT_DIALOGPRODUCTSDISABLED);
    layoutCodes.put(R.layout.dialog_review_changes, LAYOUT_DIALOGREVIEWCHANGES);
    layoutCodes.put(R.layout.dialog_rt_checking_codes, LAYOUT_DIALOGRTCHECKINGCODES);
    layoutCodes.put(R.layout.dialog_soldout_products, LAYOUT_DIALOGSOLDOUTPRODUCTS);
    layoutCodes.put(R.layout.dialog_undo_cta, LAYOUT_DIALOGUNDOCTA);
    layoutCodes.put(R.layout.dialog_undo_order, LAYOUT_DIALOGUNDOORDER);
    layoutCodes.put(R.layout.dialog_undo_product, LAYOUT_DIALOGUNDOPRODUCT);
    layoutCodes.put(R.layout.dialog_warning_product, LAYOUT_DIALOGWARNINGPRODUCT);
    // fragment_address_search_bottom_sheet gets 50, the last value that getDataBinder sends to
    // bindingForRange1To50.
    layoutCodes.put(R.layout.fragment_address_search_bottom_sheet, LAYOUT_FRAGMENTADDRESSSEARCHBOTTOMSHEET);
    // fragment_already_solved gets 51, so its lookup crosses into the second range method.
    layoutCodes.put(R.layout.fragment_already_solved, LAYOUT_FRAGMENTALREADYSOLVED);
    layoutCodes.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutCodes.put(R.layout.fragment_cargo, LAYOUT_FRAGMENTCARGO);
    layoutCodes.put(R.layout.fragment_claim_detail, LAYOUT_FRAGMENTCLAIMDETAIL);
    layoutCodes.put(R.layout.fragment_claims, LAYOUT_FRAGMENTCLAIMS);
    layoutCodes.put(R.layout.fragment_config_notifications, LAYOUT_FRAGMENTCONFIGNOTIFICATIONS);
    layoutCodes.put(R.layout.fragment_cooking_orders, LAYOUT_FRAGMENTCOOKINGORDERS);
    layoutCodes.put(R.layout.fragment_deliver_pick_up_order, LAYOUT_FRAGMENTDELIVERPICKUPORDER);
    layoutCodes.put(R.layout.fragment_extended_schedules, LAYOUT_FRAGMENTEXTENDEDSCHEDULES);
    layoutCodes.put(R.layout.fragment_filter_orders, LAYOUT_FRAGMENTFILTERORDERS);
    layoutCodes.put(R.layout.fragment_finished_orders, LAYOUT_FRAGMENTFINISHEDORDERS);
    layoutCodes.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    layoutCodes.put(R.layout.fragment_log_out_reasons, LAYOUT_FRAGMENTLOGOUTREASONS);
    layoutCodes.put(R.layout.fragment_massive_shutdown, LAYOUT_FRAGMENTMASSIVESHUTDOWN);
    layoutCodes.put(R.layout.fragment_menu_product_deactivation, LAYOUT_FRAGMENTMENUPRODUCTDEACTIVATION);
    layoutCodes.put(R.layout.fragment_new_orders, LAYOUT_FRAGMENTNEWORDERS);
    layoutCodes.put(R.layout.fragment_new_support, LAYOUT_FRAGMENTNEWSUPPORT);
    layoutCodes.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    layoutCodes.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutCodes.put(R.layout.fragment_order_catalog_detail, LAYOUT_FRAGMENTORDERCATALOGDETAIL);
    layoutCodes.put(R.layout.fragment_order_delivered, LAYOUT_FRAGMENTORDERDELIVERED);
    layoutCodes.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    // fragment_order_management gets 73 and therefore its case is in bindingForRange51To100, where
    // four tag variants are checked.
    layoutCodes.put(R.layout.fragment_order_management, LAYOUT_FRAGMENTORDERMANAGEMENT);
    layoutCodes.put(R.layout.fragment_order_management_summary, LAYOUT_FRAGMENTORDERMANAGEMENTSUMMARY);
    layoutCodes.put(R.layout.fragment_order_whim, LAYOUT_FRAGMENTORDERWHIM);
    layoutCodes.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    layoutCodes.put(R.layout.fragment_product_detail_old, LAYOUT_FRAGMENTPRODUCTDETAILOLD);
    layoutCodes.put(R.layout.fragment_product_sold_out, LAYOUT_FRAGMENTPRODUCTSOLDOUT);
    layoutCodes.put(R.layout.fragment_products_category, LAYOUT_FRAGMENTPRODUCTSCATEGORY);
    layoutCodes.put(R.layout.fragment_products_category_old, LAYOUT_FRAGMENTPRODUCTSCATEGORYOLD);
    layoutCodes.put(R.layout.fragment_proxy_session, LAYOUT_FRAGMENTPROXYSESSION);
    layoutCodes.put(R.layout.fragment_rate_rt, LAYOUT_FRAGMENTRATERT);
    layoutCodes.put(R.layout.fragment_reject_order, LAYOUT_FRAGMENTREJECTORDER);
    layoutCodes.put(R.layout.fragment_rt_code, LAYOUT_FRAGMENTRTCODE);
    layoutCodes.put(R.layout.fragment_rt_tracking, LAYOUT_FRAGMENTRTTRACKING);
    layoutCodes.put(R.layout.fragment_saturation_new, LAYOUT_FRAGMENTSATURATIONNEW);
    layoutCodes.put(R.layout.fragment_sections, LAYOUT_FRAGMENTSECTIONS);
    layoutCodes.put(R.layout.fragment_sold_out_items, LAYOUT_FRAGMENTSOLDOUTITEMS);
    layoutCodes.put(R.layout.fragment_sold_out_items_old, LAYOUT_FRAGMENTSOLDOUTITEMSOLD);
    layoutCodes.put(R.layout.fragment_special_schedule, LAYOUT_FRAGMENTSPECIALSCHEDULE);
    layoutCodes.put(R.layout.fragment_state_store, LAYOUT_FRAGMENTSTATESTORE);
    layoutCodes.put(R.layout.fragment_stockout_suggestion, LAYOUT_FRAGMENTSTOCKOUTSUGGESTION);
    layoutCodes.put(R.layout.fragment_store_alert, LAYOUT_FRAGMENTSTOREALERT);
    layoutCodes.put(R.layout.fragment_store_diagnostic, LAYOUT_FRAGMENTSTOREDIAGNOSTIC);
    layoutCodes.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    layoutCodes.put(R.layout.fragment_support_chat, LAYOUT_FRAGMENTSUPPORTCHAT);
    layoutCodes.put(R.layout.fragment_support_confirmation, LAYOUT_FRAGMENTSUPPORTCONFIRMATION);
    layoutCodes.put(R.layout.fragment_support_inbox, LAYOUT_FRAGMENTSUPPORTINBOX);
    layoutCodes.put(R.layout.fragment_suspension_alert, LAYOUT_FRAGMENTSUSPENSIONALERT);
    // fragment_turn_off_product gets 100, the last value of the second block.
    layoutCodes.put(R.layout.fragment_turn_off_product, LAYOUT_FRAGMENTTURNOFFPRODUCT);
    // fragment_update_state_store gets 101, the first value of the third block.
    layoutCodes.put(R.layout.fragment_update_state_store, LAYOUT_FRAGMENTUPDATESTATESTORE);
    layoutCodes.put(R.layout.item_accepted_order, LAYOUT_ITEMACCEPTEDORDER);
    layoutCodes.put(R.layout.item_add_special_schedule, LAYOUT_ITEMADDSPECIALSCHEDULE);
    layoutCodes.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    layoutCodes.put(R.layout.item_autocomplete_suggestion, LAYOUT_ITEMAUTOCOMPLETESUGGESTION);
    layoutCodes.put(R.layout.item_bundle, LAYOUT_ITEMBUNDLE);
    layoutCodes.put(R.layout.item_cancel_order, LAYOUT_ITEMCANCELORDER);
    layoutCodes.put(R.layout.item_canceled_order, LAYOUT_ITEMCANCELEDORDER);
    layoutCodes.put(R.layout.item_cargo_order, LAYOUT_ITEMCARGOORDER);
    layoutCodes.put(R.layout.item_catalog_product_detail_category, LAYOUT_ITEMCATALOGPRODUCTDETAILCATEGORY);
    layoutCodes.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    layoutCodes.put(R.layout.item_chat_incoming, LAYOUT_ITEMCHATINCOMING);
    layoutCodes.put(R.layout.item_chat_outgoing, LAYOUT_ITEMCHATOUTGOING);
    layoutCodes.put(R.layout.item_claim_notification, LAYOUT_ITEMCLAIMNOTIFICATION);
    layoutCodes.put(R.layout.item_config_notifications, LAYOUT_ITEMCONFIGNOTIFICATIONS);
    layoutCodes.put(R.layout.item_config_notifications_counter, LAYOUT_ITEMCONFIGNOTIFICATIONSCOUNTER);
    layoutCodes.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    layoutCodes.put(R.layout.item_extend_schedule, LAYOUT_ITEMEXTENDSCHEDULE);
    layoutCodes.put(R.layout.item_fast_operation_detail, LAYOUT_ITEMFASTOPERATIONDETAIL);
    layoutCodes.put(R.layout.item_filter_store, LAYOUT_ITEMFILTERSTORE);
    layoutCodes.put(R.layout.item_header_devices, LAYOUT_ITEMHEADERDEVICES);
    layoutCodes.put(R.layout.item_history_header, LAYOUT_ITEMHISTORYHEADER);
    layoutCodes.put(R.layout.item_list_separator, LAYOUT_ITEMLISTSEPARATOR);
    layoutCodes.put(R.layout.item_lo_out_reason, LAYOUT_ITEMLOOUTREASON);
    layoutCodes.put(R.layout.item_massive_shutdown, LAYOUT_ITEMMASSIVESHUTDOWN);
    layoutCodes.put(R.layout.item_menu_category_with_childs, LAYOUT_ITEMMENUCATEGORYWITHCHILDS);
    layoutCodes.put(R.layout.item_menu_corridor, LAYOUT_ITEMMENUCORRIDOR);
    layoutCodes.put(R.layout.item_menu_corridor_old, LAYOUT_ITEMMENUCORRIDOROLD);
    layoutCodes.put(R.layout.item_menu_modifier_option, LAYOUT_ITEMMENUMODIFIEROPTION);
    layoutCodes.put(R.layout.item_menu_off, LAYOUT_ITEMMENUOFF);
    layoutCodes.put(R.layout.item_menu_off_old, LAYOUT_ITEMMENUOFFOLD);
    layoutCodes.put(R.layout.item_menu_product, LAYOUT_ITEMMENUPRODUCT);
    layoutCodes.put(R.layout.item_menu_product_childs_deactivation_selector, LAYOUT_ITEMMENUPRODUCTCHILDSDEACTIVATIONSELECTOR);
    layoutCodes.put(R.layout.item_menu_product_deactivation, LAYOUT_ITEMMENUPRODUCTDEACTIVATION);
    layoutCodes.put(R.layout.item_menu_product_modifiers, LAYOUT_ITEMMENUPRODUCTMODIFIERS);
    layoutCodes.put(R.layout.item_menu_product_soldout_list, LAYOUT_ITEMMENUPRODUCTSOLDOUTLIST);
    layoutCodes.put(R.layout.item_menu_products_deactivation_selector, LAYOUT_ITEMMENUPRODUCTSDEACTIVATIONSELECTOR);
    layoutCodes.put(R.layout.item_mgment_store, LAYOUT_ITEMMGMENTSTORE);
    layoutCodes.put(R.layout.item_new_order, LAYOUT_ITEMNEWORDER);
    layoutCodes.put(R.layout.item_news_notification, LAYOUT_ITEMNEWSNOTIFICATION);
    layoutCodes.put(R.layout.item_normal_schedule, LAYOUT_ITEMNORMALSCHEDULE);
    layoutCodes.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutCodes.put(R.layout.item_notification_link, LAYOUT_ITEMNOTIFICATIONLINK);
    layoutCodes.put(R.layout.item_options_order_management, LAYOUT_ITEMOPTIONSORDERMANAGEMENT);
    layoutCodes.put(R.layout.item_order, LAYOUT_ITEMORDER);
    layoutCodes.put(R.layout.item_order_audit, LAYOUT_ITEMORDERAUDIT);
    layoutCodes.put(R.layout.item_order_bottom_cta, LAYOUT_ITEMORDERBOTTOMCTA);
    layoutCodes.put(R.layout.item_order_canceled, LAYOUT_ITEMORDERCANCELED);
    // item_order_catalog_cta gets 150, closing the third block.
    layoutCodes.put(R.layout.item_order_catalog_cta, LAYOUT_ITEMORDERCATALOGCTA);
    // item_order_delivery gets 151 and is the first layout resolved by bindingForRange151To200.
    layoutCodes.put(R.layout.item_order_delivery, LAYOUT_ITEMORDERDELIVERY);
    layoutCodes.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    layoutCodes.put(R.layout.item_order_id, LAYOUT_ITEMORDERID);
    layoutCodes.put(R.layout.item_order_price, LAYOUT_ITEMORDERPRICE);
    layoutCodes.put(R.layout.item_order_summary, LAYOUT_ITEMORDERSUMMARY);
    layoutCodes.put(R.layout.item_pending_changes_order, LAYOUT_ITEMPENDINGCHANGESORDER);
    layoutCodes.put(R.layout.item_problem_rt, LAYOUT_ITEMPROBLEMRT);
    layoutCodes.put(R.layout.item_product_category, LAYOUT_ITEMPRODUCTCATEGORY);
    layoutCodes.put(R.layout.item_product_category_header, LAYOUT_ITEMPRODUCTCATEGORYHEADER);
    layoutCodes.put(R.layout.item_product_category_header_old, LAYOUT_ITEMPRODUCTCATEGORYHEADEROLD);
    layoutCodes.put(R.layout.item_product_category_old, LAYOUT_ITEMPRODUCTCATEGORYOLD);
    layoutCodes.put(R.layout.item_product_comment, LAYOUT_ITEMPRODUCTCOMMENT);
    layoutCodes.put(R.layout.item_product_detail_category, LAYOUT_ITEMPRODUCTDETAILCATEGORY);
    layoutCodes.put(R.layout.item_product_header_topping, LAYOUT_ITEMPRODUCTHEADERTOPPING);
    layoutCodes.put(R.layout.item_product_info, LAYOUT_ITEMPRODUCTINFO);
    layoutCodes.put(R.layout.item_product_order_management, LAYOUT_ITEMPRODUCTORDERMANAGEMENT);
    layoutCodes.put(R.layout.item_product_order_management_summary, LAYOUT_ITEMPRODUCTORDERMANAGEMENTSUMMARY);
    layoutCodes.put(R.layout.item_product_order_management_summary_detail, LAYOUT_ITEMPRODUCTORDERMANAGEMENTSUMMARYDETAIL);
    layoutCodes.put(R.layout.item_product_recent_search, LAYOUT_ITEMPRODUCTRECENTSEARCH);
    layoutCodes.put(R.layout.item_product_sold_out, LAYOUT_ITEMPRODUCTSOLDOUT);
    layoutCodes.put(R.layout.item_product_sold_out_option, LAYOUT_ITEMPRODUCTSOLDOUTOPTION);
    layoutCodes.put(R.layout.item_product_state, LAYOUT_ITEMPRODUCTSTATE);
    layoutCodes.put(R.layout.item_product_stockout_state, LAYOUT_ITEMPRODUCTSTOCKOUTSTATE);
    layoutCodes.put(R.layout.item_product_subtotal_price, LAYOUT_ITEMPRODUCTSUBTOTALPRICE);
    layoutCodes.put(R.layout.item_product_suggestion_selection, LAYOUT_ITEMPRODUCTSUGGESTIONSELECTION);
    layoutCodes.put(R.layout.item_product_toppings, LAYOUT_ITEMPRODUCTTOPPINGS);
    layoutCodes.put(R.layout.item_product_toppings_order_management, LAYOUT_ITEMPRODUCTTOPPINGSORDERMANAGEMENT);
    layoutCodes.put(R.layout.item_product_whim, LAYOUT_ITEMPRODUCTWHIM);
    layoutCodes.put(R.layout.item_products_qty, LAYOUT_ITEMPRODUCTSQTY);
    layoutCodes.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    layoutCodes.put(R.layout.item_reject_order, LAYOUT_ITEMREJECTORDER);
    layoutCodes.put(R.layout.item_rejected_order, LAYOUT_ITEMREJECTEDORDER);
    layoutCodes.put(R.layout.item_rt_checking_codes, LAYOUT_ITEMRTCHECKINGCODES);
    layoutCodes.put(R.layout.item_saturation_new, LAYOUT_ITEMSATURATIONNEW);
    layoutCodes.put(R.layout.item_saturation_new_portrait, LAYOUT_ITEMSATURATIONNEWPORTRAIT);
    layoutCodes.put(R.layout.item_saturation_status, LAYOUT_ITEMSATURATIONSTATUS);
    layoutCodes.put(R.layout.item_saturation_time, LAYOUT_ITEMSATURATIONTIME);
    layoutCodes.put(R.layout.item_saturation_type, LAYOUT_ITEMSATURATIONTYPE);
    layoutCodes.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    layoutCodes.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    layoutCodes.put(R.layout.item_sold_out_modifier, LAYOUT_ITEMSOLDOUTMODIFIER);
    layoutCodes.put(R.layout.item_sold_out_option, LAYOUT_ITEMSOLDOUTOPTION);
    layoutCodes.put(R.layout.item_sold_out_product, LAYOUT_ITEMSOLDOUTPRODUCT);
    layoutCodes.put(R.layout.item_sold_out_product_old, LAYOUT_ITEMSOLDOUTPRODUCTOLD);
    layoutCodes.put(R.layout.item_sold_out_product_om, LAYOUT_ITEMSOLDOUTPRODUCTOM);
    layoutCodes.put(R.layout.item_sold_out_topping, LAYOUT_ITEMSOLDOUTTOPPING);
    layoutCodes.put(R.layout.item_sold_out_topping_old, LAYOUT_ITEMSOLDOUTTOPPINGOLD);
    layoutCodes.put(R.layout.item_sold_out_topping_om, LAYOUT_ITEMSOLDOUTTOPPINGOM);
    // item_special_schedule gets 200 and is the last layout of the fourth block.
    layoutCodes.put(R.layout.item_special_schedule, LAYOUT_ITEMSPECIALSCHEDULE);
    // item_state_order gets 201, the first layout of the fifth block.
    layoutCodes.put(R.layout.item_state_order, LAYOUT_ITEMSTATEORDER);
    layoutCodes.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    layoutCodes.put(R.layout.item_store_diagnostic, LAYOUT_ITEMSTOREDIAGNOSTIC);
    layoutCodes.put(R.layout.item_store_state, LAYOUT_ITEMSTORESTATE);
    layoutCodes.put(R.layout.item_store_status, LAYOUT_ITEMSTORESTATUS);
    layoutCodes.put(R.layout.item_store_with_products_disabled, LAYOUT_ITEMSTOREWITHPRODUCTSDISABLED);
    layoutCodes.put(R.layout.item_support_inbox_conversation, LAYOUT_ITEMSUPPORTINBOXCONVERSATION);
    layoutCodes.put(R.layout.item_support_predef_message, LAYOUT_ITEMSUPPORTPREDEFMESSAGE);
    layoutCodes.put(R.layout.item_to_delete, LAYOUT_ITEMTODELETE);
    layoutCodes.put(R.layout.item_topping, LAYOUT_ITEMTOPPING);
    layoutCodes.put(R.layout.item_topping_header_old, LAYOUT_ITEMTOPPINGHEADEROLD);
    layoutCodes.put(R.layout.item_topping_old, LAYOUT_ITEMTOPPINGOLD);
    layoutCodes.put(R.layout.item_topping_order_management_summary_detail, LAYOUT_ITEMTOPPINGORDERMANAGEMENTSUMMARYDETAIL);
    layoutCodes.put(R.layout.item_topping_out_header, LAYOUT_ITEMTOPPINGOUTHEADER);
    layoutCodes.put(R.layout.item_topping_sold_out, LAYOUT_ITEMTOPPINGSOLDOUT);
    layoutCodes.put(R.layout.item_topping_stockout_state, LAYOUT_ITEMTOPPINGSTOCKOUTSTATE);
    layoutCodes.put(R.layout.item_total, LAYOUT_ITEMTOTAL);
    layoutCodes.put(R.layout.layout_button_loader, LAYOUT_LAYOUTBUTTONLOADER);
    layoutCodes.put(R.layout.layout_cancelled_orders, LAYOUT_LAYOUTCANCELLEDORDERS);
    layoutCodes.put(R.layout.layout_cargo_bottom_sheet, LAYOUT_LAYOUTCARGOBOTTOMSHEET);
    layoutCodes.put(R.layout.layout_catalog_user_info, LAYOUT_LAYOUTCATALOGUSERINFO);
    layoutCodes.put(R.layout.layout_closed_store, LAYOUT_LAYOUTCLOSEDSTORE);
    layoutCodes.put(R.layout.layout_deactivate_items, LAYOUT_LAYOUTDEACTIVATEITEMS);
    layoutCodes.put(R.layout.layout_delete_special_schedule, LAYOUT_LAYOUTDELETESPECIALSCHEDULE);
    layoutCodes.put(R.layout.layout_delivery_boy_info, LAYOUT_LAYOUTDELIVERYBOYINFO);
    layoutCodes.put(R.layout.layout_delivery_detail, LAYOUT_LAYOUTDELIVERYDETAIL);
    layoutCodes.put(R.layout.layout_delivery_detail_order_item, LAYOUT_LAYOUTDELIVERYDETAILORDERITEM);
    layoutCodes.put(R.layout.layout_edit_order_mode, LAYOUT_LAYOUTEDITORDERMODE);
    layoutCodes.put(R.layout.layout_editing_order, LAYOUT_LAYOUTEDITINGORDER);
    layoutCodes.put(R.layout.layout_editing_order_accelerate_change, LAYOUT_LAYOUTEDITINGORDERACCELERATECHANGE);
    layoutCodes.put(R.layout.layout_editing_order_tried_a_call, LAYOUT_LAYOUTEDITINGORDERTRIEDACALL);
    layoutCodes.put(R.layout.layout_finished_orders, LAYOUT_LAYOUTFINISHEDORDERS);
    layoutCodes.put(R.layout.layout_header_chat_partner, LAYOUT_LAYOUTHEADERCHATPARTNER);
    layoutCodes.put(R.layout.layout_header_chat_partner_client, LAYOUT_LAYOUTHEADERCHATPARTNERCLIENT);
    layoutCodes.put(R.layout.layout_holiday_schedules, LAYOUT_LAYOUTHOLIDAYSCHEDULES);
    layoutCodes.put(R.layout.layout_items_off, LAYOUT_LAYOUTITEMSOFF);
    layoutCodes.put(R.layout.layout_marketplace_info, LAYOUT_LAYOUTMARKETPLACEINFO);
    layoutCodes.put(R.layout.layout_multi_order, LAYOUT_LAYOUTMULTIORDER);
    layoutCodes.put(R.layout.layout_normal_schedules, LAYOUT_LAYOUTNORMALSCHEDULES);
    layoutCodes.put(R.layout.layout_open_store, LAYOUT_LAYOUTOPENSTORE);
    layoutCodes.put(R.layout.layout_order_audit, LAYOUT_LAYOUTORDERAUDIT);
    layoutCodes.put(R.layout.layout_order_management_recent_search, LAYOUT_LAYOUTORDERMANAGEMENTRECENTSEARCH);
    layoutCodes.put(R.layout.layout_order_management_searcher, LAYOUT_LAYOUTORDERMANAGEMENTSEARCHER);
    layoutCodes.put(R.layout.layout_pickup_info, LAYOUT_LAYOUTPICKUPINFO);
    layoutCodes.put(R.layout.layout_product_with_defect, LAYOUT_LAYOUTPRODUCTWITHDEFECT);
    layoutCodes.put(R.layout.layout_product_with_defect_button, LAYOUT_LAYOUTPRODUCTWITHDEFECTBUTTON);
    // layout_rate_support gets 250, closing the fifth block.
    layoutCodes.put(R.layout.layout_rate_support, LAYOUT_LAYOUTRATESUPPORT);
    // layout_rt_code_bottom_sheet gets 251, the first layout of the sixth block.
    layoutCodes.put(R.layout.layout_rt_code_bottom_sheet, LAYOUT_LAYOUTRTCODEBOTTOMSHEET);
    layoutCodes.put(R.layout.layout_rt_in_store, LAYOUT_LAYOUTRTINSTORE);
    layoutCodes.put(R.layout.layout_rt_in_way, LAYOUT_LAYOUTRTINWAY);
    layoutCodes.put(R.layout.layout_saturated_zone, LAYOUT_LAYOUTSATURATEDZONE);
    layoutCodes.put(R.layout.layout_saturation_bottom_sheet, LAYOUT_LAYOUTSATURATIONBOTTOMSHEET);
    layoutCodes.put(R.layout.layout_single_store_status, LAYOUT_LAYOUTSINGLESTORESTATUS);
    layoutCodes.put(R.layout.layout_special_schedules, LAYOUT_LAYOUTSPECIALSCHEDULES);
    layoutCodes.put(R.layout.layout_stockout_suggestion_error, LAYOUT_LAYOUTSTOCKOUTSUGGESTIONERROR);
    layoutCodes.put(R.layout.layout_stockout_suggestion_info, LAYOUT_LAYOUTSTOCKOUTSUGGESTIONINFO);
    layoutCodes.put(R.layout.layout_stockout_suggestion_process, LAYOUT_LAYOUTSTOCKOUTSUGGESTIONPROCESS);
    layoutCodes.put(R.layout.layout_stockout_suggestion_success, LAYOUT_LAYOUTSTOCKOUTSUGGESTIONSUCCESS);
    layoutCodes.put(R.layout.layout_store_alert, LAYOUT_LAYOUTSTOREALERT);
    layoutCodes.put(R.layout.layout_store_management_filter, LAYOUT_LAYOUTSTOREMANAGEMENTFILTER);
    layoutCodes.put(R.layout.layout_store_management_searcher, LAYOUT_LAYOUTSTOREMANAGEMENTSEARCHER);
    layoutCodes.put(R.layout.layout_store_menu_searcher, LAYOUT_LAYOUTSTOREMENUSEARCHER);
    layoutCodes.put(R.layout.layout_store_menu_searcher_old, LAYOUT_LAYOUTSTOREMENUSEARCHEROLD);
    layoutCodes.put(R.layout.layout_store_status, LAYOUT_LAYOUTSTORESTATUS);
    layoutCodes.put(R.layout.layout_support_chat_notification_widget, LAYOUT_LAYOUTSUPPORTCHATNOTIFICATIONWIDGET);
    layoutCodes.put(R.layout.layout_support_chat_notification_widget_plain, LAYOUT_LAYOUTSUPPORTCHATNOTIFICATIONWIDGETPLAIN);
    layoutCodes.put(R.layout.layout_support_info, LAYOUT_LAYOUTSUPPORTINFO);
    layoutCodes.put(R.layout.layout_supportchat_empty_widget, LAYOUT_LAYOUTSUPPORTCHATEMPTYWIDGET);
    layoutCodes.put(R.layout.layout_time_to_edit_order, LAYOUT_LAYOUTTIMETOEDITORDER);
    layoutCodes.put(R.layout.layout_user_info, LAYOUT_LAYOUTUSERINFO);
    layoutCodes.put(R.layout.mozart_custom_tab, LAYOUT_MOZARTCUSTOMTAB);
    layoutCodes.put(R.layout.order_detail_portrait_bar, LAYOUT_ORDERDETAILPORTRAITBAR);
    layoutCodes.put(R.layout.order_management_bottom_cta, LAYOUT_ORDERMANAGEMENTBOTTOMCTA);
    layoutCodes.put(R.layout.order_management_bottom_cta_summary, LAYOUT_ORDERMANAGEMENTBOTTOMCTASUMMARY);
    layoutCodes.put(R.layout.order_subtotal_price, LAYOUT_ORDERSUBTOTALPRICE);
    layoutCodes.put(R.layout.order_summary_item, LAYOUT_ORDERSUMMARYITEM);
    layoutCodes.put(R.layout.substitutable_order_management, LAYOUT_SUBSTITUTABLEORDERMANAGEMENT);
    layoutCodes.put(R.layout.support_chat_attachment_view, LAYOUT_SUPPORTCHATATTACHMENTVIEW);
    layoutCodes.put(R.layout.support_chat_bottom_sheet_add_image, LAYOUT_SUPPORTCHATBOTTOMSHEETADDIMAGE);
    layoutCodes.put(R.layout.support_chat_close_bottom_sheet, LAYOUT_SUPPORTCHATCLOSEBOTTOMSHEET);
    layoutCodes.put(R.layout.support_chat_close_client_partner_bottom_sheet, LAYOUT_SUPPORTCHATCLOSECLIENTPARTNERBOTTOMSHEET);
    layoutCodes.put(R.layout.support_chat_csat_widget, LAYOUT_SUPPORTCHATCSATWIDGET);
    layoutCodes.put(R.layout.support_chat_diagnostic_store_widget, LAYOUT_SUPPORTCHATDIAGNOSTICSTOREWIDGET);
    layoutCodes.put(R.layout.support_chat_input, LAYOUT_SUPPORTCHATINPUT);
    layoutCodes.put(R.layout.support_chat_item_diagnostic_store_section, LAYOUT_SUPPORTCHATITEMDIAGNOSTICSTORESECTION);
    layoutCodes.put(R.layout.support_chat_item_diagnostic_store_value, LAYOUT_SUPPORTCHATITEMDIAGNOSTICSTOREVALUE);
    layoutCodes.put(R.layout.support_chat_multiple_option_check_item, LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKITEM);
    layoutCodes.put(R.layout.support_chat_multiple_option_check_item_out_of_product, LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKITEMOUTOFPRODUCT);
    layoutCodes.put(R.layout.support_chat_multiple_option_check_sub_item, LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKSUBITEM);
    layoutCodes.put(R.layout.support_chat_multiple_options_list, LAYOUT_SUPPORTCHATMULTIPLEOPTIONSLIST);
    layoutCodes.put(R.layout.support_chat_neutral_message_widget, LAYOUT_SUPPORTCHATNEUTRALMESSAGEWIDGET);
    layoutCodes.put(R.layout.support_chat_out_of_products, LAYOUT_SUPPORTCHATOUTOFPRODUCTS);
    layoutCodes.put(R.layout.support_chat_radio_button, LAYOUT_SUPPORTCHATRADIOBUTTON);
    layoutCodes.put(R.layout.support_chat_replacement_suggestion_item, LAYOUT_SUPPORTCHATREPLACEMENTSUGGESTIONITEM);
    layoutCodes.put(R.layout.support_chat_replacement_widget, LAYOUT_SUPPORTCHATREPLACEMENTWIDGET);
    layoutCodes.put(R.layout.support_chat_simple_option_list_widget, LAYOUT_SUPPORTCHATSIMPLEOPTIONLISTWIDGET);
    // support_chat_support_image_view gets 300, the last layout in bindingForRange251To300.
    layoutCodes.put(R.layout.support_chat_support_image_view, LAYOUT_SUPPORTCHATSUPPORTIMAGEVIEW);
    // support_chat_support_image_widget gets 301, the first of the seven layouts in the final
    // block.
    layoutCodes.put(R.layout.support_chat_support_image_widget, LAYOUT_SUPPORTCHATSUPPORTIMAGEWIDGET);
    layoutCodes.put(R.layout.support_chat_support_text_message, LAYOUT_SUPPORTCHATSUPPORTTEXTMESSAGE);
    layoutCodes.put(R.layout.support_chat_user_image_view, LAYOUT_SUPPORTCHATUSERIMAGEVIEW);
    layoutCodes.put(R.layout.support_chat_user_text_message, LAYOUT_SUPPORTCHATUSERTEXTMESSAGE);
    layoutCodes.put(R.layout.support_chat_validation_widget, LAYOUT_SUPPORTCHATVALIDATIONWIDGET);
    layoutCodes.put(R.layout.supportchat_option_list_item, LAYOUT_SUPPORTCHATOPTIONLISTITEM);
    // view_progress gets 307, the highest number in the table and the last case of
    // bindingForRange301To307.
    layoutCodes.put(R.layout.view_progress, LAYOUT_VIEWPROGRESS);
  }

  /**
   * Resolves numbers 1 through 50. The switch picks the layout, then string comparisons on the tag
   * pick the variant. Every case either returns a new binding built from rootComponent and view,
   * or throws. A number in this block with no matching case leaves the switch and returns null.
   */
  private final ViewDataBinding bindingForRange1To50(DataBindingComponent rootComponent, View view, int localizedLayoutId,
      Object tag) {
    // localizedLayoutId is the number taken from layoutCodes, not the layout id itself.
    // getDataBinder only calls here when that number divided as (n - 1) / 50 gives 0.
    switch(localizedLayoutId) {
      // activity_article accepts a single tag. The literal sits on the left of equals, so the
      // comparison itself never dereferences tag; getDataBinder has already thrown for a null tag
      // anyway.
      case  LAYOUT_ACTIVITYARTICLE: {
        if ("layout/activity_article_0".equals(tag)) {
          return new WebDetailBinding(rootComponent, view);
        }
        // Throwing here, instead of returning null, makes a view that belongs to a known layout
        // but carries an unexpected tag fail loudly. The message joins the layout name with the
        // tag through string concatenation, so it shows the tag's toString.
        throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
      }
      // activity_help_center has three tags: large portrait, large landscape and the default
      // directory, each giving a different binding class. The checks use exact equals against
      // distinct strings, so their order does not change which branch wins.
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout-large-port/activity_help_center_0".equals(tag)) {
          return new RestaurantHeaderBinding2(rootComponent, view);
        }
        if ("layout-large-land/activity_help_center_0".equals(tag)) {
          return new ToolbarListBinding(rootComponent, view);
        }
        if ("layout/activity_help_center_0".equals(tag)) {
          return new BannerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      // activity_kanban accepts the default tag and the large-land tag only. A tag from any other
      // directory, for example plain layout-land, matches neither and reaches the throw.
      case  LAYOUT_ACTIVITYKANBAN: {
        if ("layout/activity_kanban_0".equals(tag)) {
          return new RestaurantsHomeBinding(rootComponent, view);
        }
        if ("layout-large-land/activity_kanban_0".equals(tag)) {
          return new OrdersBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kanban is invalid. Received: " + tag);
      }
      // activity_login checks the large-land tag before the default one. The two branches build
      // different classes, LoginFragmentBinding and LoginBindingImpl.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-large-land/activity_login_0".equals(tag)) {
          return new LoginFragmentBinding(rootComponent, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_marketing builds the same ActivityMarketingBinding class for its large-land and
      // default tags, so the two branches differ only in which tag they accept.
      case  LAYOUT_ACTIVITYMARKETING: {
        if ("layout-large-land/activity_marketing_0".equals(tag)) {
          return new ActivityMarketingBinding(rootComponent, view);
        }
        if ("layout/activity_marketing_0".equals(tag)) {
          return new ActivityMarketingBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_marketing is invalid. Received: " + tag);
      }
      // activity_notifications has one default variant; the number 6 keeps it in this first
      // method.
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new NotificationsTabsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      // activity_onboarding accepts only the default-directory tag and returns OrderInfoBinding
      // for it.
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new OrderInfoBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      // activity_order_detail has one variant. The class name with the numeric suffix is used as
      // it stands; other suffixed OrderDetail classes belong to other layouts further down.
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding10(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      // activity_order_history has one tag and one binding class.
      case  LAYOUT_ACTIVITYORDERHISTORY: {
        if ("layout/activity_order_history_0".equals(tag)) {
          return new OrderHistoryBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      // activity_order_management_portrait_holder accepts only its default tag. No
      // orientation-qualified variant is checked, despite the name.
      case  LAYOUT_ACTIVITYORDERMANAGEMENTPORTRAITHOLDER: {
        if ("layout/activity_order_management_portrait_holder_0".equals(tag)) {
          return new FrameLayoutBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_management_portrait_holder is invalid. Received: " + tag);
      }
      // activity_order_summary gives StoreOrdersSummaryBinding for the large-land tag and
      // OrdersSummaryBinding for the default tag.
      case  LAYOUT_ACTIVITYORDERSUMMARY: {
        if ("layout-large-land/activity_order_summary_0".equals(tag)) {
          return new StoreOrdersSummaryBinding(rootComponent, view);
        }
        if ("layout/activity_order_summary_0".equals(tag)) {
          return new OrdersSummaryBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_summary is invalid. Received: " + tag);
      }
      // activity_orientation has a single default variant.
      case  LAYOUT_ACTIVITYORIENTATION: {
        if ("layout/activity_orientation_0".equals(tag)) {
          return new OrientationPhoneBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_orientation is invalid. Received: " + tag);
      }
      // activity_profile has three tags: default, large-land and large-port. Each builds a
      // distinct binding class, so a device's resource selection decides which class the caller
      // receives.
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new GeneralInfoBinding(rootComponent, view);
        }
        if ("layout-large-land/activity_profile_0".equals(tag)) {
          return new ProfileSettingsBinding(rootComponent, view);
        }
        if ("layout-large-port/activity_profile_0".equals(tag)) {
          return new ChatScreenBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      // activity_sections accepts the default and large-port tags. A large-land tag is not listed
      // and would throw.
      case  LAYOUT_ACTIVITYSECTIONS: {
        if ("layout/activity_sections_0".equals(tag)) {
          return new AppBarRecyclerBinding(rootComponent, view);
        }
        if ("layout-large-port/activity_sections_0".equals(tag)) {
          return new AppBarRecyclerBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sections is invalid. Received: " + tag);
      }
      // activity_settings maps large-land to OrderSettingsBinding and the default to
      // SettingsBinding2.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout-large-land/activity_settings_0".equals(tag)) {
          return new OrderSettingsBinding(rootComponent, view);
        }
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      // activity_splash has one variant, built as RelativeContainerBinding.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new RelativeContainerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // activity_store_management distinguishes the default tag from the plain layout-land tag,
      // with no large qualifier. StoreManagementBindingImpl and StoreManagementBinding come back
      // respectively.
      case  LAYOUT_ACTIVITYSTOREMANAGEMENT: {
        if ("layout/activity_store_management_0".equals(tag)) {
          return new StoreManagementBindingImpl(rootComponent, view);
        }
        if ("layout-land/activity_store_management_0".equals(tag)) {
          return new StoreManagementBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_management is invalid. Received: " + tag);
      }
      // activity_store_menu maps large-land to StoreMenuBinding3 and the default to
      // StoreMenuEditBinding.
      case  LAYOUT_ACTIVITYSTOREMENU: {
        if ("layout-large-land/activity_store_menu_0".equals(tag)) {
          return new StoreMenuBinding3(rootComponent, view);
        }
        if ("layout/activity_store_menu_0".equals(tag)) {
          return new StoreMenuEditBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_menu is invalid. Received: " + tag);
      }
      // activity_store_menu_old checks the default tag first and then large-land, giving
      // StoreMenuBinding5 and StoreMenuBinding6.
      case  LAYOUT_ACTIVITYSTOREMENUOLD: {
        if ("layout/activity_store_menu_old_0".equals(tag)) {
          return new StoreMenuBinding5(rootComponent, view);
        }
        if ("layout-large-land/activity_store_menu_old_0".equals(tag)) {
          return new StoreMenuBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_menu_old is invalid. Received: " + tag);
      }
      // activity_store_menu_selector has one variant, bound as LoaderBinding.
      case  LAYOUT_ACTIVITYSTOREMENUSELECTOR: {
        if ("layout/activity_store_menu_selector_0".equals(tag)) {
          return new LoaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_menu_selector is invalid. Received: " + tag);
      }
      // activity_store_schedules uses a layout-large tag that carries no orientation qualifier,
      // alongside the default tag.
      case  LAYOUT_ACTIVITYSTORESCHEDULES: {
        if ("layout/activity_store_schedules_0".equals(tag)) {
          return new StoreScheduleBinding(rootComponent, view);
        }
        if ("layout-large/activity_store_schedules_0".equals(tag)) {
          return new StoreSchedulesBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_schedules is invalid. Received: " + tag);
      }
      // activity_support has one tag and builds SupportChatBinding3.
      case  LAYOUT_ACTIVITYSUPPORT: {
        if ("layout/activity_support_0".equals(tag)) {
          return new SupportChatBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      // app_bar_main maps large-land to NotificationStatusBinding and the default to
      // StoreStatusBindingImpl.
      case  LAYOUT_APPBARMAIN: {
        if ("layout-large-land/app_bar_main_0".equals(tag)) {
          return new NotificationStatusBinding(rootComponent, view);
        }
        if ("layout/app_bar_main_0".equals(tag)) {
          return new StoreStatusBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      // bg_loader has a single default variant.
      case  LAYOUT_BGLOADER: {
        if ("layout/bg_loader_0".equals(tag)) {
          return new RelativeBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for bg_loader is invalid. Received: " + tag);
      }
      // bottom_sheet_rt_checking_codes accepts only its default tag and builds SupportBinding.
      case  LAYOUT_BOTTOMSHEETRTCHECKINGCODES: {
        if ("layout/bottom_sheet_rt_checking_codes_0".equals(tag)) {
          return new SupportBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_rt_checking_codes is invalid. Received: " + tag);
      }
      // bottom_sheet_sold_out_products has one tag and builds OrderDetailBinding7.
      case  LAYOUT_BOTTOMSHEETSOLDOUTPRODUCTS: {
        if ("layout/bottom_sheet_sold_out_products_0".equals(tag)) {
          return new OrderDetailBinding7(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sold_out_products is invalid. Received: " + tag);
      }
      // dialog_alert_high_demand accepts the default tag and the plain layout-land tag, each
      // giving its own class.
      case  LAYOUT_DIALOGALERTHIGHDEMAND: {
        if ("layout/dialog_alert_high_demand_0".equals(tag)) {
          return new StoreMenuOptionsBinding(rootComponent, view);
        }
        if ("layout-land/dialog_alert_high_demand_0".equals(tag)) {
          return new OptionsMenuBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_high_demand is invalid. Received: " + tag);
      }
      // dialog_all_products_enabled has one variant, number 28.
      case  LAYOUT_DIALOGALLPRODUCTSENABLED: {
        if ("layout/dialog_all_products_enabled_0".equals(tag)) {
          return new WelcomeBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_all_products_enabled is invalid. Received: " + tag);
      }
      // dialog_cancel_order_cargo has one tag and builds CargoCancelOrderContentBinding.
      case  LAYOUT_DIALOGCANCELORDERCARGO: {
        if ("layout/dialog_cancel_order_cargo_0".equals(tag)) {
          return new CargoCancelOrderContentBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order_cargo is invalid. Received: " + tag);
      }
      // dialog_cargo_error and the next case, dialog_cargo_successful, each have one tag; they
      // build WarningBinding and WarningBinding2.
      case  LAYOUT_DIALOGCARGOERROR: {
        if ("layout/dialog_cargo_error_0".equals(tag)) {
          return new WarningBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cargo_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARGOSUCCESSFUL: {
        if ("layout/dialog_cargo_successful_0".equals(tag)) {
          return new WarningBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cargo_successful is invalid. Received: " + tag);
      }
      // dialog_confirm_orientation_change has a single default variant.
      case  LAYOUT_DIALOGCONFIRMORIENTATIONCHANGE: {
        if ("layout/dialog_confirm_orientation_change_0".equals(tag)) {
          return new OrientationConfirmBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_orientation_change is invalid. Received: " + tag);
      }
      // dialog_delete_product accepts one tag and builds ProductItemBinding3.
      case  LAYOUT_DIALOGDELETEPRODUCT: {
        if ("layout/dialog_delete_product_0".equals(tag)) {
          return new ProductItemBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_product is invalid. Received: " + tag);
      }
      // dialog_menu_disable_category has one variant, number 34.
      case  LAYOUT_DIALOGMENUDISABLECATEGORY: {
        if ("layout/dialog_menu_disable_category_0".equals(tag)) {
          return new ShutDownDialogBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_disable_category is invalid. Received: " + tag);
      }
      // dialog_menu_product_deactivation accepts only its default tag.
      case  LAYOUT_DIALOGMENUPRODUCTDEACTIVATION: {
        if ("layout/dialog_menu_product_deactivation_0".equals(tag)) {
          return new TurnOffStoreBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu_product_deactivation is invalid. Received: " + tag);
      }
      // dialog_one_store_with_products_disabled has one tag and builds ActionButtonsBinding2.
      case  LAYOUT_DIALOGONESTOREWITHPRODUCTSDISABLED: {
        if ("layout/dialog_one_store_with_products_disabled_0".equals(tag)) {
          return new ActionButtonsBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_one_store_with_products_disabled is invalid. Received: " + tag);
      }
      // dialog_order_management_searcher maps layout-land to OrderManagementBinding4 and the
      // default to ProductEditBinding.
      case  LAYOUT_DIALOGORDERMANAGEMENTSEARCHER: {
        if ("layout-land/dialog_order_management_searcher_0".equals(tag)) {
          return new OrderManagementBinding4(rootComponent, view);
        }
        if ("layout/dialog_order_management_searcher_0".equals(tag)) {
          return new ProductEditBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_management_searcher is invalid. Received: " + tag);
      }
      // dialog_orientation_settings has a single default variant.
      case  LAYOUT_DIALOGORIENTATIONSETTINGS: {
        if ("layout/dialog_orientation_settings_0".equals(tag)) {
          return new OrientationSelectorBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_orientation_settings is invalid. Received: " + tag);
      }
      // dialog_product_detail and the next case, its _old counterpart, are separate layouts with
      // separate numbers 39 and 40, and each has one tag.
      case  LAYOUT_DIALOGPRODUCTDETAIL: {
        if ("layout/dialog_product_detail_0".equals(tag)) {
          return new RecyclerProgressBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTDETAILOLD: {
        if ("layout/dialog_product_detail_old_0".equals(tag)) {
          return new ProductSectionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_detail_old is invalid. Received: " + tag);
      }
      // dialog_product_shutdown accepts one tag and builds StoreMenuShutDownBinding.
      case  LAYOUT_DIALOGPRODUCTSHUTDOWN: {
        if ("layout/dialog_product_shutdown_0".equals(tag)) {
          return new StoreMenuShutDownBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_shutdown is invalid. Received: " + tag);
      }
      // dialog_products_disabled maps the default tag to WelcomeContentBinding and large-land to
      // WelcomeBinding2.
      case  LAYOUT_DIALOGPRODUCTSDISABLED: {
        if ("layout/dialog_products_disabled_0".equals(tag)) {
          return new WelcomeContentBinding(rootComponent, view);
        }
        if ("layout-large-land/dialog_products_disabled_0".equals(tag)) {
          return new WelcomeBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_products_disabled is invalid. Received: " + tag);
      }
      // dialog_review_changes has one variant, number 43.
      case  LAYOUT_DIALOGREVIEWCHANGES: {
        if ("layout/dialog_review_changes_0".equals(tag)) {
          return new ScrollableListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_review_changes is invalid. Received: " + tag);
      }
      // dialog_rt_checking_codes has one tag. It is a different layout from
      // bottom_sheet_rt_checking_codes above and builds a different class.
      case  LAYOUT_DIALOGRTCHECKINGCODES: {
        if ("layout/dialog_rt_checking_codes_0".equals(tag)) {
          return new SupportInfoBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rt_checking_codes is invalid. Received: " + tag);
      }
      // dialog_soldout_products accepts only its default tag.
      case  LAYOUT_DIALOGSOLDOUTPRODUCTS: {
        if ("layout/dialog_soldout_products_0".equals(tag)) {
          return new StockoutProductsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_soldout_products is invalid. Received: " + tag);
      }
      // dialog_undo_cta maps the default tag to StoreMenuActionsBinding and layout-land to
      // ClickableTextBinding.
      case  LAYOUT_DIALOGUNDOCTA: {
        if ("layout/dialog_undo_cta_0".equals(tag)) {
          return new StoreMenuActionsBinding(rootComponent, view);
        }
        if ("layout-land/dialog_undo_cta_0".equals(tag)) {
          return new ClickableTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_undo_cta is invalid. Received: " + tag);
      }
      // dialog_undo_order also has default and layout-land variants, giving
      // SaturationWarningBinding and ScrollDetailBinding.
      case  LAYOUT_DIALOGUNDOORDER: {
        if ("layout/dialog_undo_order_0".equals(tag)) {
          return new SaturationWarningBinding(rootComponent, view);
        }
        if ("layout-land/dialog_undo_order_0".equals(tag)) {
          return new ScrollDetailBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_undo_order is invalid. Received: " + tag);
      }
      // dialog_undo_product has one variant only.
      case  LAYOUT_DIALOGUNDOPRODUCT: {
        if ("layout/dialog_undo_product_0".equals(tag)) {
          return new UndoWarningBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_undo_product is invalid. Received: " + tag);
      }
      // dialog_warning_product has one tag and builds ItemWarningBinding.
      case  LAYOUT_DIALOGWARNINGPRODUCT: {
        if ("layout/dialog_warning_product_0".equals(tag)) {
          return new ItemWarningBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning_product is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method can receive, since (50 - 1) / 50 = 0 and (51 - 1) /
      // 50 = 1.
      case  LAYOUT_FRAGMENTADDRESSSEARCHBOTTOMSHEET: {
        if ("layout/fragment_address_search_bottom_sheet_0".equals(tag)) {
          return new SearchSuggestionsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_search_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 1 to 50 that has no case above. getDataBinder returns this
    // null unchanged to its caller.
    return null;
  }

  /**
   * Resolves numbers 51 through 100, following the same pattern as the first block: one case per
   * layout, exact tag comparisons, and a throw for a tag the layout does not list.
   */
  private final ViewDataBinding bindingForRange51To100(DataBindingComponent rootComponent, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      // fragment_already_solved is number 51, the first value giving (n - 1) / 50 = 1. Its default
      // tag builds SolutionSelectionBinding2 and its layout-land tag builds
      // SolutionBottomSheetBinding.
      case  LAYOUT_FRAGMENTALREADYSOLVED: {
        if ("layout/fragment_already_solved_0".equals(tag)) {
          return new SolutionSelectionBinding2(rootComponent, view);
        }
        if ("layout-land/fragment_already_solved_0".equals(tag)) {
          return new SolutionBottomSheetBinding(rootComponent, view);
        }
        // The message names the layout rather than the number, so a failing tag can be traced to
        // its layout by name.
        throw new IllegalArgumentException("The tag for fragment_already_solved is invalid. Received: " + tag);
      }
      // fragment_article has one variant and builds OrderChatBinding.
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new OrderChatBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      // fragment_cargo builds CargoServicesBinding3 for both its large-land and default tags.
      case  LAYOUT_FRAGMENTCARGO: {
        if ("layout-large-land/fragment_cargo_0".equals(tag)) {
          return new CargoServicesBinding3(rootComponent, view);
        }
        if ("layout/fragment_cargo_0".equals(tag)) {
          return new CargoServicesBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cargo is invalid. Received: " + tag);
      }
      // fragment_claim_detail has six tags: sw400dp-land, sw600dp-xhdpi, sw600dp-hdpi, land,
      // sw600dp and default. Each gives a different class. A tag equals exactly one of these
      // strings, so the order of the checks does not affect which class is built.
      case  LAYOUT_FRAGMENTCLAIMDETAIL: {
        if ("layout-sw400dp-land/fragment_claim_detail_0".equals(tag)) {
          return new ProductDetailBinding3(rootComponent, view);
        }
        if ("layout-sw600dp-xhdpi/fragment_claim_detail_0".equals(tag)) {
          return new StoreMenuProductBinding(rootComponent, view);
        }
        if ("layout-sw600dp-hdpi/fragment_claim_detail_0".equals(tag)) {
          return new ProductItemBinding(rootComponent, view);
        }
        if ("layout-land/fragment_claim_detail_0".equals(tag)) {
          return new ProductDetailBinding(rootComponent, view);
        }
        if ("layout-sw600dp/fragment_claim_detail_0".equals(tag)) {
          return new ProductDetailBinding5(rootComponent, view);
        }
        if ("layout/fragment_claim_detail_0".equals(tag)) {
          return new ProductDetailBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_detail is invalid. Received: " + tag);
      }
      // fragment_claims has a single default variant.
      case  LAYOUT_FRAGMENTCLAIMS: {
        if ("layout/fragment_claims_0".equals(tag)) {
          return new RecyclerListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claims is invalid. Received: " + tag);
      }
      // fragment_config_notifications accepts one tag and builds StoreListBinding.
      case  LAYOUT_FRAGMENTCONFIGNOTIFICATIONS: {
        if ("layout/fragment_config_notifications_0".equals(tag)) {
          return new StoreListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_notifications is invalid. Received: " + tag);
      }
      // fragment_cooking_orders maps the default tag to LiveDataTextBinding and large-land to
      // NewOrdersBinding.
      case  LAYOUT_FRAGMENTCOOKINGORDERS: {
        if ("layout/fragment_cooking_orders_0".equals(tag)) {
          return new LiveDataTextBinding(rootComponent, view);
        }
        if ("layout-large-land/fragment_cooking_orders_0".equals(tag)) {
          return new NewOrdersBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cooking_orders is invalid. Received: " + tag);
      }
      // fragment_deliver_pick_up_order has one tag, with a binding class named after the layout.
      case  LAYOUT_FRAGMENTDELIVERPICKUPORDER: {
        if ("layout/fragment_deliver_pick_up_order_0".equals(tag)) {
          return new FragmentDeliverPickUpOrderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deliver_pick_up_order is invalid. Received: " + tag);
      }
      // fragment_extended_schedules has one variant, number 59.
      case  LAYOUT_FRAGMENTEXTENDEDSCHEDULES: {
        if ("layout/fragment_extended_schedules_0".equals(tag)) {
          return new DateHoursBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extended_schedules is invalid. Received: " + tag);
      }
      // fragment_filter_orders accepts only its default tag and builds RejectOrderDialogBinding.
      case  LAYOUT_FRAGMENTFILTERORDERS: {
        if ("layout/fragment_filter_orders_0".equals(tag)) {
          return new RejectOrderDialogBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_orders is invalid. Received: " + tag);
      }
      // fragment_finished_orders maps the default tag to OrderListBinding2 and large-land to
      // OrderNewOrdersBinding.
      case  LAYOUT_FRAGMENTFINISHEDORDERS: {
        if ("layout/fragment_finished_orders_0".equals(tag)) {
          return new OrderListBinding2(rootComponent, view);
        }
        if ("layout-large-land/fragment_finished_orders_0".equals(tag)) {
          return new OrderNewOrdersBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finished_orders is invalid. Received: " + tag);
      }
      // fragment_log_out has one tag; the next case, fragment_log_out_reasons, is a separate
      // layout numbered 63.
      case  LAYOUT_FRAGMENTLOGOUT: {
        if ("layout/fragment_log_out_0".equals(tag)) {
          return new LogoutDialogBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUTREASONS: {
        if ("layout/fragment_log_out_reasons_0".equals(tag)) {
          return new ActionButtonsBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_out_reasons is invalid. Received: " + tag);
      }
      // fragment_massive_shutdown has a single default variant.
      case  LAYOUT_FRAGMENTMASSIVESHUTDOWN: {
        if ("layout/fragment_massive_shutdown_0".equals(tag)) {
          return new MassiveShutdownBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_massive_shutdown is invalid. Received: " + tag);
      }
      // fragment_menu_product_deactivation accepts one tag and builds TurnOffScheduleBinding.
      case  LAYOUT_FRAGMENTMENUPRODUCTDEACTIVATION: {
        if ("layout/fragment_menu_product_deactivation_0".equals(tag)) {
          return new TurnOffScheduleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_product_deactivation is invalid. Received: " + tag);
      }
      // fragment_new_orders checks large-land first, giving OrdersHeaderBinding, then the default,
      // giving ProductListBinding.
      case  LAYOUT_FRAGMENTNEWORDERS: {
        if ("layout-large-land/fragment_new_orders_0".equals(tag)) {
          return new OrdersHeaderBinding(rootComponent, view);
        }
        if ("layout/fragment_new_orders_0".equals(tag)) {
          return new ProductListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_orders is invalid. Received: " + tag);
      }
      // fragment_new_support has one variant, number 67.
      case  LAYOUT_FRAGMENTNEWSUPPORT: {
        if ("layout/fragment_new_support_0".equals(tag)) {
          return new OrderSupportBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_support is invalid. Received: " + tag);
      }
      // fragment_news accepts only its default tag.
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FrameLayoutRecyclerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      // fragment_onboarding has one tag and builds InfoTourCardBinding.
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new InfoTourCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      // fragment_order_catalog_detail has a single variant, built as OrderDetailBinding6.
      case  LAYOUT_FRAGMENTORDERCATALOGDETAIL: {
        if ("layout/fragment_order_catalog_detail_0".equals(tag)) {
          return new OrderDetailBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_catalog_detail is invalid. Received: " + tag);
      }
      // fragment_order_delivered has one tag and builds LoaderButtonBinding.
      case  LAYOUT_FRAGMENTORDERDELIVERED: {
        if ("layout/fragment_order_delivered_0".equals(tag)) {
          return new LoaderButtonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_delivered is invalid. Received: " + tag);
      }
      // fragment_order_detail accepts one tag and builds OrderDetailBinding8. It is a different
      // layout from activity_order_detail, which builds OrderDetailBinding10.
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new OrderDetailBinding8(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      // fragment_order_management has four tags: sw400dp-land, land, sw600dp and default. Each
      // gives a distinct class, two from the OrderManagement family and two from the OrderDetail
      // family.
      case  LAYOUT_FRAGMENTORDERMANAGEMENT: {
        if ("layout-sw400dp-land/fragment_order_management_0".equals(tag)) {
          return new OrderManagementBinding6(rootComponent, view);
        }
        if ("layout-land/fragment_order_management_0".equals(tag)) {
          return new OrderManagementBinding5(rootComponent, view);
        }
        if ("layout-sw600dp/fragment_order_management_0".equals(tag)) {
          return new OrderDetailBinding11(rootComponent, view);
        }
        if ("layout/fragment_order_management_0".equals(tag)) {
          return new OrderDetailBinding9(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_management is invalid. Received: " + tag);
      }
      // fragment_order_management_summary has four tags. The default and layout-land tags both
      // build OrderManagementBindingImpl, while sw400dp-land and sw600dp each get their own class.
      case  LAYOUT_FRAGMENTORDERMANAGEMENTSUMMARY: {
        if ("layout-sw400dp-land/fragment_order_management_summary_0".equals(tag)) {
          return new OrderManagementBinding(rootComponent, view);
        }
        if ("layout-sw600dp/fragment_order_management_summary_0".equals(tag)) {
          return new OrderManagementBinding2(rootComponent, view);
        }
        if ("layout/fragment_order_management_summary_0".equals(tag)) {
          return new OrderManagementBindingImpl(rootComponent, view);
        }
        if ("layout-land/fragment_order_management_summary_0".equals(tag)) {
          return new OrderManagementBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_management_summary is invalid. Received: " + tag);
      }
      // fragment_order_whim has a single variant and builds WhimFormBinding.
      case  LAYOUT_FRAGMENTORDERWHIM: {
        if ("layout/fragment_order_whim_0".equals(tag)) {
          return new WhimFormBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_whim is invalid. Received: " + tag);
      }
      // fragment_product_detail accepts one tag and builds ProgressListBinding.
      case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
        if ("layout/fragment_product_detail_0".equals(tag)) {
          return new ProgressListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
      }
      // fragment_product_detail_old is number 77, separate from the non-old layout at 76, and has
      // its own single tag.
      case  LAYOUT_FRAGMENTPRODUCTDETAILOLD: {
        if ("layout/fragment_product_detail_old_0".equals(tag)) {
          return new ProductDetailBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_old is invalid. Received: " + tag);
      }
      // fragment_product_sold_out has one variant, built as ProgressActionBinding.
      case  LAYOUT_FRAGMENTPRODUCTSOLDOUT: {
        if ("layout/fragment_product_sold_out_0".equals(tag)) {
          return new ProgressActionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_sold_out is invalid. Received: " + tag);
      }
      // fragment_products_category maps large-land to ProgressRecyclerBinding2 and the default to
      // ProgressRecyclerBinding.
      case  LAYOUT_FRAGMENTPRODUCTSCATEGORY: {
        if ("layout-large-land/fragment_products_category_0".equals(tag)) {
          return new ProgressRecyclerBinding2(rootComponent, view);
        }
        if ("layout/fragment_products_category_0".equals(tag)) {
          return new ProgressRecyclerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_category is invalid. Received: " + tag);
      }
      // fragment_products_category_old maps large-land to ProgressListBinding6 and the default to
      // ProgressListBinding5.
      case  LAYOUT_FRAGMENTPRODUCTSCATEGORYOLD: {
        if ("layout-large-land/fragment_products_category_old_0".equals(tag)) {
          return new ProgressListBinding6(rootComponent, view);
        }
        if ("layout/fragment_products_category_old_0".equals(tag)) {
          return new ProgressListBinding5(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_category_old is invalid. Received: " + tag);
      }
      // fragment_proxy_session has a single default variant.
      case  LAYOUT_FRAGMENTPROXYSESSION: {
        if ("layout/fragment_proxy_session_0".equals(tag)) {
          return new UpdateStateBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proxy_session is invalid. Received: " + tag);
      }
      // fragment_rate_rt accepts one tag and builds ReportRateBinding.
      case  LAYOUT_FRAGMENTRATERT: {
        if ("layout/fragment_rate_rt_0".equals(tag)) {
          return new ReportRateBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_rt is invalid. Received: " + tag);
      }
      // fragment_reject_order has one variant and builds OrderSummaryBinding4.
      case  LAYOUT_FRAGMENTREJECTORDER: {
        if ("layout/fragment_reject_order_0".equals(tag)) {
          return new OrderSummaryBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reject_order is invalid. Received: " + tag);
      }
      // fragment_rt_code has a single tag, number 84.
      case  LAYOUT_FRAGMENTRTCODE: {
        if ("layout/fragment_rt_code_0".equals(tag)) {
          return new ImageTextBinding8(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rt_code is invalid. Received: " + tag);
      }
      // fragment_rt_tracking maps layout-land to ReleaseRtLayoutBinding and the default to
      // ReleaseRtBinding.
      case  LAYOUT_FRAGMENTRTTRACKING: {
        if ("layout-land/fragment_rt_tracking_0".equals(tag)) {
          return new ReleaseRtLayoutBinding(rootComponent, view);
        }
        if ("layout/fragment_rt_tracking_0".equals(tag)) {
          return new ReleaseRtBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rt_tracking is invalid. Received: " + tag);
      }
      // fragment_saturation_new has one variant and builds SaturationDetailBinding.
      case  LAYOUT_FRAGMENTSATURATIONNEW: {
        if ("layout/fragment_saturation_new_0".equals(tag)) {
          return new SaturationDetailBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saturation_new is invalid. Received: " + tag);
      }
      // fragment_sections accepts only its default tag. It is separate from activity_sections,
      // which accepts two tags.
      case  LAYOUT_FRAGMENTSECTIONS: {
        if ("layout/fragment_sections_0".equals(tag)) {
          return new RecyclerOnlyBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sections is invalid. Received: " + tag);
      }
      // fragment_sold_out_items maps the default tag to ProgressListBinding2 and large-land to
      // ProductListBinding2.
      case  LAYOUT_FRAGMENTSOLDOUTITEMS: {
        if ("layout/fragment_sold_out_items_0".equals(tag)) {
          return new ProgressListBinding2(rootComponent, view);
        }
        if ("layout-large-land/fragment_sold_out_items_0".equals(tag)) {
          return new ProductListBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sold_out_items is invalid. Received: " + tag);
      }
      // fragment_sold_out_items_old maps the default tag to ProgressListBinding3 and large-land to
      // ProgressListBinding4.
      case  LAYOUT_FRAGMENTSOLDOUTITEMSOLD: {
        if ("layout/fragment_sold_out_items_old_0".equals(tag)) {
          return new ProgressListBinding3(rootComponent, view);
        }
        if ("layout-large-land/fragment_sold_out_items_old_0".equals(tag)) {
          return new ProgressListBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sold_out_items_old is invalid. Received: " + tag);
      }
      // fragment_special_schedule has a single variant and builds FormBinding2.
      case  LAYOUT_FRAGMENTSPECIALSCHEDULE: {
        if ("layout/fragment_special_schedule_0".equals(tag)) {
          return new FormBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_schedule is invalid. Received: " + tag);
      }
      // fragment_state_store builds LoginButtonBinding for both its large-land and default tags.
      case  LAYOUT_FRAGMENTSTATESTORE: {
        if ("layout-large-land/fragment_state_store_0".equals(tag)) {
          return new LoginButtonBinding(rootComponent, view);
        }
        if ("layout/fragment_state_store_0".equals(tag)) {
          return new LoginButtonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_state_store is invalid. Received: " + tag);
      }
      // fragment_stockout_suggestion has one tag and builds StockoutSuggestionBindingImpl.
      case  LAYOUT_FRAGMENTSTOCKOUTSUGGESTION: {
        if ("layout/fragment_stockout_suggestion_0".equals(tag)) {
          return new StockoutSuggestionBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stockout_suggestion is invalid. Received: " + tag);
      }
      // fragment_store_alert accepts one tag. It is separate from layout_store_alert, number 262,
      // which has its own case in the sixth method.
      case  LAYOUT_FRAGMENTSTOREALERT: {
        if ("layout/fragment_store_alert_0".equals(tag)) {
          return new OrderStatusBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_alert is invalid. Received: " + tag);
      }
      // fragment_store_diagnostic has one variant and builds OrderFeedbackBinding.
      case  LAYOUT_FRAGMENTSTOREDIAGNOSTIC: {
        if ("layout/fragment_store_diagnostic_0".equals(tag)) {
          return new OrderFeedbackBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_diagnostic is invalid. Received: " + tag);
      }
      // fragment_support and the next case, fragment_support_chat, each accept one tag, giving
      // SupportChatBinding6 and SupportChatBinding7.
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new SupportChatBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTCHAT: {
        if ("layout/fragment_support_chat_0".equals(tag)) {
          return new SupportChatBinding7(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_chat is invalid. Received: " + tag);
      }
      // fragment_support_confirmation has a single variant, built as ButtonLoaderBinding.
      case  LAYOUT_FRAGMENTSUPPORTCONFIRMATION: {
        if ("layout/fragment_support_confirmation_0".equals(tag)) {
          return new ButtonLoaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_confirmation is invalid. Received: " + tag);
      }
      // fragment_support_inbox accepts only its default tag.
      case  LAYOUT_FRAGMENTSUPPORTINBOX: {
        if ("layout/fragment_support_inbox_0".equals(tag)) {
          return new InboxHeaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_inbox is invalid. Received: " + tag);
      }
      // fragment_suspension_alert has one tag and builds StoreHeaderBinding.
      case  LAYOUT_FRAGMENTSUSPENSIONALERT: {
        if ("layout/fragment_suspension_alert_0".equals(tag)) {
          return new StoreHeaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suspension_alert is invalid. Received: " + tag);
      }
      // fragment_turn_off_product is number 100, the last case this method handles. Its
      // layout-land tag builds StoreMenuItemBinding and its default tag builds
      // ShutDownDialogBinding2.
      case  LAYOUT_FRAGMENTTURNOFFPRODUCT: {
        if ("layout-land/fragment_turn_off_product_0".equals(tag)) {
          return new StoreMenuItemBinding(rootComponent, view);
        }
        if ("layout/fragment_turn_off_product_0".equals(tag)) {
          return new ShutDownDialogBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_off_product is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 51 to 100 with no case above.
    return null;
  }

  /**
   * Resolves numbers 101 through 150, mostly list item layouts whose names start with item_.
   */
  private final ViewDataBinding bindingForRange101To150(DataBindingComponent rootComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // fragment_update_state_store is number 101, the first value giving (n - 1) / 50 = 2. It
      // accepts one tag.
      case  LAYOUT_FRAGMENTUPDATESTATESTORE: {
        if ("layout/fragment_update_state_store_0".equals(tag)) {
          return new StoreFilterBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_state_store is invalid. Received: " + tag);
      }
      // item_accepted_order has a single variant and builds OrderItemBinding4.
      case  LAYOUT_ITEMACCEPTEDORDER: {
        if ("layout/item_accepted_order_0".equals(tag)) {
          return new OrderItemBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accepted_order is invalid. Received: " + tag);
      }
      // item_add_special_schedule accepts one tag, with a binding class named after the layout.
      case  LAYOUT_ITEMADDSPECIALSCHEDULE: {
        if ("layout/item_add_special_schedule_0".equals(tag)) {
          return new ItemAddSpecialScheduleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_special_schedule is invalid. Received: " + tag);
      }
      // item_article has one tag and builds ClickableTextBinding2.
      case  LAYOUT_ITEMARTICLE: {
        if ("layout/item_article_0".equals(tag)) {
          return new ClickableTextBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
      }
      // item_autocomplete_suggestion has a single variant and builds SimpleTextBinding.
      case  LAYOUT_ITEMAUTOCOMPLETESUGGESTION: {
        if ("layout/item_autocomplete_suggestion_0".equals(tag)) {
          return new SimpleTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_autocomplete_suggestion is invalid. Received: " + tag);
      }
      // item_bundle accepts only its default tag and builds ItemOrderStatusBinding.
      case  LAYOUT_ITEMBUNDLE: {
        if ("layout/item_bundle_0".equals(tag)) {
          return new ItemOrderStatusBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bundle is invalid. Received: " + tag);
      }
      // item_cancel_order maps the default tag to ButtonBinding and large-land to
      // ActionButtonBinding.
      case  LAYOUT_ITEMCANCELORDER: {
        if ("layout/item_cancel_order_0".equals(tag)) {
          return new ButtonBinding(rootComponent, view);
        }
        if ("layout-large-land/item_cancel_order_0".equals(tag)) {
          return new ActionButtonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
      }
      // item_canceled_order, spelled with one l, is a different layout from item_order_canceled,
      // number 149, and builds OrderItemBinding6.
      case  LAYOUT_ITEMCANCELEDORDER: {
        if ("layout/item_canceled_order_0".equals(tag)) {
          return new OrderItemBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_canceled_order is invalid. Received: " + tag);
      }
      // item_cargo_order has one tag and builds OrderItemBinding.
      case  LAYOUT_ITEMCARGOORDER: {
        if ("layout/item_cargo_order_0".equals(tag)) {
          return new OrderItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cargo_order is invalid. Received: " + tag);
      }
      // item_catalog_product_detail_category has a single variant and builds TitleBinding.
      case  LAYOUT_ITEMCATALOGPRODUCTDETAILCATEGORY: {
        if ("layout/item_catalog_product_detail_category_0".equals(tag)) {
          return new TitleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_detail_category is invalid. Received: " + tag);
      }
      // item_category has three tags: default, large-land and large-port. They build
      // CardArrowBinding, ClickableTitleBinding and ArrowCardBinding.
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new CardArrowBinding(rootComponent, view);
        }
        if ("layout-large-land/item_category_0".equals(tag)) {
          return new ClickableTitleBinding(rootComponent, view);
        }
        if ("layout-large-port/item_category_0".equals(tag)) {
          return new ArrowCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // item_chat_incoming and the next case, item_chat_outgoing, are numbers 112 and 113. Each
      // has one tag, giving TitleSubtitleBinding and TitleSubtitleBinding2.
      case  LAYOUT_ITEMCHATINCOMING: {
        if ("layout/item_chat_incoming_0".equals(tag)) {
          return new TitleSubtitleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_incoming is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOUTGOING: {
        if ("layout/item_chat_outgoing_0".equals(tag)) {
          return new TitleSubtitleBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_outgoing is invalid. Received: " + tag);
      }
      // item_claim_notification has three tags: default, sw600dp and land. The default and land
      // tags build two different ProductCard classes, and sw600dp builds ProductItemBinding7.
      case  LAYOUT_ITEMCLAIMNOTIFICATION: {
        if ("layout/item_claim_notification_0".equals(tag)) {
          return new ProductCardBinding4(rootComponent, view);
        }
        if ("layout-sw600dp/item_claim_notification_0".equals(tag)) {
          return new ProductItemBinding7(rootComponent, view);
        }
        if ("layout-land/item_claim_notification_0".equals(tag)) {
          return new ProductCardBinding5(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_claim_notification is invalid. Received: " + tag);
      }
      // item_config_notifications accepts one tag and builds ItemActionButtonsBinding.
      case  LAYOUT_ITEMCONFIGNOTIFICATIONS: {
        if ("layout/item_config_notifications_0".equals(tag)) {
          return new ItemActionButtonsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_config_notifications is invalid. Received: " + tag);
      }
      // item_config_notifications_counter is its own layout, number 117, with one tag.
      case  LAYOUT_ITEMCONFIGNOTIFICATIONSCOUNTER: {
        if ("layout/item_config_notifications_counter_0".equals(tag)) {
          return new CircleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_config_notifications_counter is invalid. Received: " + tag);
      }
      // item_device has a single variant and builds ClickableTextBinding3.
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ClickableTextBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      // item_extend_schedule accepts one tag and builds ScheduleInfoBinding.
      case  LAYOUT_ITEMEXTENDSCHEDULE: {
        if ("layout/item_extend_schedule_0".equals(tag)) {
          return new ScheduleInfoBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_extend_schedule is invalid. Received: " + tag);
      }
      // item_fast_operation_detail has one variant, number 120.
      case  LAYOUT_ITEMFASTOPERATIONDETAIL: {
        if ("layout/item_fast_operation_detail_0".equals(tag)) {
          return new TitleItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fast_operation_detail is invalid. Received: " + tag);
      }
      // item_filter_store accepts only its default tag and builds CheckBoxBinding.
      case  LAYOUT_ITEMFILTERSTORE: {
        if ("layout/item_filter_store_0".equals(tag)) {
          return new CheckBoxBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_store is invalid. Received: " + tag);
      }
      // item_header_devices has one tag and builds TitleTextBinding.
      case  LAYOUT_ITEMHEADERDEVICES: {
        if ("layout/item_header_devices_0".equals(tag)) {
          return new TitleTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_header_devices is invalid. Received: " + tag);
      }
      // item_history_header maps large-land to InfoRowBinding and the default to
      // StoreStatusTextBinding.
      case  LAYOUT_ITEMHISTORYHEADER: {
        if ("layout-large-land/item_history_header_0".equals(tag)) {
          return new InfoRowBinding(rootComponent, view);
        }
        if ("layout/item_history_header_0".equals(tag)) {
          return new StoreStatusTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_header is invalid. Received: " + tag);
      }
      // item_list_separator has a single variant and builds SingleTextBinding5.
      case  LAYOUT_ITEMLISTSEPARATOR: {
        if ("layout/item_list_separator_0".equals(tag)) {
          return new SingleTextBinding5(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_separator is invalid. Received: " + tag);
      }
      // item_lo_out_reason accepts one tag, with a binding class named after the layout.
      case  LAYOUT_ITEMLOOUTREASON: {
        if ("layout/item_lo_out_reason_0".equals(tag)) {
          return new ItemLoOutReasonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lo_out_reason is invalid. Received: " + tag);
      }
      // item_massive_shutdown has one tag and builds CheckableRowBinding.
      case  LAYOUT_ITEMMASSIVESHUTDOWN: {
        if ("layout/item_massive_shutdown_0".equals(tag)) {
          return new CheckableRowBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_massive_shutdown is invalid. Received: " + tag);
      }
      // item_menu_category_with_childs has a single variant, built as ToggleListBinding.
      case  LAYOUT_ITEMMENUCATEGORYWITHCHILDS: {
        if ("layout/item_menu_category_with_childs_0".equals(tag)) {
          return new ToggleListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_category_with_childs is invalid. Received: " + tag);
      }
      // item_menu_corridor and the next case, its _old form, are numbers 128 and 129. Each has one
      // tag, giving ItemLabelBinding and InfoRowBinding2.
      case  LAYOUT_ITEMMENUCORRIDOR: {
        if ("layout/item_menu_corridor_0".equals(tag)) {
          return new ItemLabelBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_corridor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUCORRIDOROLD: {
        if ("layout/item_menu_corridor_old_0".equals(tag)) {
          return new InfoRowBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_corridor_old is invalid. Received: " + tag);
      }
      // item_menu_modifier_option accepts one tag and builds SwitchRowBinding4.
      case  LAYOUT_ITEMMENUMODIFIEROPTION: {
        if ("layout/item_menu_modifier_option_0".equals(tag)) {
          return new SwitchRowBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_modifier_option is invalid. Received: " + tag);
      }
      // item_menu_off has one variant and builds ProductCardBinding. The _old layout in the next
      // case builds ProductToppingsBinding.
      case  LAYOUT_ITEMMENUOFF: {
        if ("layout/item_menu_off_0".equals(tag)) {
          return new ProductCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUOFFOLD: {
        if ("layout/item_menu_off_old_0".equals(tag)) {
          return new ProductToppingsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_off_old is invalid. Received: " + tag);
      }
      // item_menu_product accepts only its default tag and builds SwitchItemBinding.
      case  LAYOUT_ITEMMENUPRODUCT: {
        if ("layout/item_menu_product_0".equals(tag)) {
          return new SwitchItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_product is invalid. Received: " + tag);
      }
      // item_menu_product_childs_deactivation_selector has one tag and builds CheckBoxBinding3.
      case  LAYOUT_ITEMMENUPRODUCTCHILDSDEACTIVATIONSELECTOR: {
        if ("layout/item_menu_product_childs_deactivation_selector_0".equals(tag)) {
          return new CheckBoxBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_product_childs_deactivation_selector is invalid. Received: " + tag);
      }
      // item_menu_product_deactivation has a single variant and builds CheckableItemBinding2.
      case  LAYOUT_ITEMMENUPRODUCTDEACTIVATION: {
        if ("layout/item_menu_product_deactivation_0".equals(tag)) {
          return new CheckableItemBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_product_deactivation is invalid. Received: " + tag);
      }
      // item_menu_product_modifiers accepts one tag and builds SwitchRecyclerBinding.
      case  LAYOUT_ITEMMENUPRODUCTMODIFIERS: {
        if ("layout/item_menu_product_modifiers_0".equals(tag)) {
          return new SwitchRecyclerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_product_modifiers is invalid. Received: " + tag);
      }
      // item_menu_product_soldout_list has one tag and builds RecyclerCardBinding.
      case  LAYOUT_ITEMMENUPRODUCTSOLDOUTLIST: {
        if ("layout/item_menu_product_soldout_list_0".equals(tag)) {
          return new RecyclerCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_product_soldout_list is invalid. Received: " + tag);
      }
      // item_menu_products_deactivation_selector, with products in the plural, is a different
      // layout from the childs selector above and builds MenuSectionBinding.
      case  LAYOUT_ITEMMENUPRODUCTSDEACTIVATIONSELECTOR: {
        if ("layout/item_menu_products_deactivation_selector_0".equals(tag)) {
          return new MenuSectionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_products_deactivation_selector is invalid. Received: " + tag);
      }
      // item_mgment_store maps the default tag to NotificationCardBindingImpl and layout-land to
      // NotificationItemBinding.
      case  LAYOUT_ITEMMGMENTSTORE: {
        if ("layout/item_mgment_store_0".equals(tag)) {
          return new NotificationCardBindingImpl(rootComponent, view);
        }
        if ("layout-land/item_mgment_store_0".equals(tag)) {
          return new NotificationItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mgment_store is invalid. Received: " + tag);
      }
      // item_new_order has a single variant and builds OrderCardBinding.
      case  LAYOUT_ITEMNEWORDER: {
        if ("layout/item_new_order_0".equals(tag)) {
          return new OrderCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_order is invalid. Received: " + tag);
      }
      // item_news_notification checks layout-land first, giving SummaryBinding2, then the default,
      // giving ActionCardBinding.
      case  LAYOUT_ITEMNEWSNOTIFICATION: {
        if ("layout-land/item_news_notification_0".equals(tag)) {
          return new SummaryBinding2(rootComponent, view);
        }
        if ("layout/item_news_notification_0".equals(tag)) {
          return new ActionCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_notification is invalid. Received: " + tag);
      }
      // item_normal_schedule accepts one tag and builds ListSectionBinding.
      case  LAYOUT_ITEMNORMALSCHEDULE: {
        if ("layout/item_normal_schedule_0".equals(tag)) {
          return new ListSectionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_schedule is invalid. Received: " + tag);
      }
      // item_notification maps the default tag to RestaurantHeaderBinding and large-land to
      // ProductCardBinding2.
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new RestaurantHeaderBinding(rootComponent, view);
        }
        if ("layout-large-land/item_notification_0".equals(tag)) {
          return new ProductCardBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      // item_notification_link has one tag and builds TextItemBinding.
      case  LAYOUT_ITEMNOTIFICATIONLINK: {
        if ("layout/item_notification_link_0".equals(tag)) {
          return new TextItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_link is invalid. Received: " + tag);
      }
      // item_options_order_management has a single variant, with a binding class named after the
      // layout.
      case  LAYOUT_ITEMOPTIONSORDERMANAGEMENT: {
        if ("layout/item_options_order_management_0".equals(tag)) {
          return new ItemOptionsOrderManagementBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_options_order_management is invalid. Received: " + tag);
      }
      // item_order maps layout-land to OrderDetailBindingImpl and the default to
      // OrderItemDetailBinding.
      case  LAYOUT_ITEMORDER: {
        if ("layout-land/item_order_0".equals(tag)) {
          return new OrderDetailBindingImpl(rootComponent, view);
        }
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemDetailBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      // item_order_audit accepts one tag and builds AuditItemBinding.
      case  LAYOUT_ITEMORDERAUDIT: {
        if ("layout/item_order_audit_0".equals(tag)) {
          return new AuditItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_audit is invalid. Received: " + tag);
      }
      // item_order_bottom_cta maps layout-land to ProgressButtonBinding and the default to
      // ActionButtonsBinding3.
      case  LAYOUT_ITEMORDERBOTTOMCTA: {
        if ("layout-land/item_order_bottom_cta_0".equals(tag)) {
          return new ProgressButtonBinding(rootComponent, view);
        }
        if ("layout/item_order_bottom_cta_0".equals(tag)) {
          return new ActionButtonsBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_bottom_cta is invalid. Received: " + tag);
      }
      // item_order_canceled has one variant and builds OrderAlertBindingImpl.
      case  LAYOUT_ITEMORDERCANCELED: {
        if ("layout/item_order_canceled_0".equals(tag)) {
          return new OrderAlertBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_canceled is invalid. Received: " + tag);
      }
      // item_order_catalog_cta is number 150, the last case here. Its layout-land tag builds
      // PrimaryButtonBindingImpl and its default tag builds LoadingButtonBinding.
      case  LAYOUT_ITEMORDERCATALOGCTA: {
        if ("layout-land/item_order_catalog_cta_0".equals(tag)) {
          return new PrimaryButtonBindingImpl(rootComponent, view);
        }
        if ("layout/item_order_catalog_cta_0".equals(tag)) {
          return new LoadingButtonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_catalog_cta is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 101 to 150 that has no case in the switch above.
    return null;
  }

  /**
   * Resolves numbers 151 through 200, following the same build-or-throw pattern as the earlier
   * blocks.
   */
  private final ViewDataBinding bindingForRange151To200(DataBindingComponent rootComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_order_delivery is number 151, the first giving (n - 1) / 50 = 3. Its default tag
      // builds HomeHeaderBinding and its large-land tag builds ProductCardBinding7.
      case  LAYOUT_ITEMORDERDELIVERY: {
        if ("layout/item_order_delivery_0".equals(tag)) {
          return new HomeHeaderBinding(rootComponent, view);
        }
        if ("layout-large-land/item_order_delivery_0".equals(tag)) {
          return new ProductCardBinding7(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_delivery is invalid. Received: " + tag);
      }
      // item_order_history maps the default tag to OrderHistoryItemBinding and large-land to
      // ProductCardBinding8.
      case  LAYOUT_ITEMORDERHISTORY: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new OrderHistoryItemBinding(rootComponent, view);
        }
        if ("layout-large-land/item_order_history_0".equals(tag)) {
          return new ProductCardBinding8(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
      }
      // item_order_id has a single variant and builds OrderItemBinding2.
      case  LAYOUT_ITEMORDERID: {
        if ("layout/item_order_id_0".equals(tag)) {
          return new OrderItemBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_id is invalid. Received: " + tag);
      }
      // item_order_price accepts one tag and builds OrderDetailBinding2.
      case  LAYOUT_ITEMORDERPRICE: {
        if ("layout/item_order_price_0".equals(tag)) {
          return new OrderDetailBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_price is invalid. Received: " + tag);
      }
      // item_order_summary builds DetailRowBinding for both its default and layout-land tags.
      case  LAYOUT_ITEMORDERSUMMARY: {
        if ("layout/item_order_summary_0".equals(tag)) {
          return new DetailRowBinding(rootComponent, view);
        }
        if ("layout-land/item_order_summary_0".equals(tag)) {
          return new DetailRowBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
      }
      // item_pending_changes_order has one tag and builds OrderItemBinding3.
      case  LAYOUT_ITEMPENDINGCHANGESORDER: {
        if ("layout/item_pending_changes_order_0".equals(tag)) {
          return new OrderItemBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_changes_order is invalid. Received: " + tag);
      }
      // item_problem_rt has a single variant and builds ImageCloseBinding.
      case  LAYOUT_ITEMPROBLEMRT: {
        if ("layout/item_problem_rt_0".equals(tag)) {
          return new ImageCloseBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_problem_rt is invalid. Received: " + tag);
      }
      // item_product_category accepts one tag and builds ProductSwitchBindingImpl. The _old layout
      // further down, number 161, builds ProductSwitchBinding2.
      case  LAYOUT_ITEMPRODUCTCATEGORY: {
        if ("layout/item_product_category_0".equals(tag)) {
          return new ProductSwitchBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_category is invalid. Received: " + tag);
      }
      // item_product_category_header has one tag and builds LabelBinding. Its _old form, in the
      // next case, builds TitleTextBindingImpl.
      case  LAYOUT_ITEMPRODUCTCATEGORYHEADER: {
        if ("layout/item_product_category_header_0".equals(tag)) {
          return new LabelBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCATEGORYHEADEROLD: {
        if ("layout/item_product_category_header_old_0".equals(tag)) {
          return new TitleTextBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_category_header_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCATEGORYOLD: {
        if ("layout/item_product_category_old_0".equals(tag)) {
          return new ProductSwitchBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_category_old is invalid. Received: " + tag);
      }
      // item_product_comment has a single variant and builds ProductCommentsBinding.
      case  LAYOUT_ITEMPRODUCTCOMMENT: {
        if ("layout/item_product_comment_0".equals(tag)) {
          return new ProductCommentsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_comment is invalid. Received: " + tag);
      }
      // item_product_detail_category accepts one tag and builds TitleTextBinding2.
      case  LAYOUT_ITEMPRODUCTDETAILCATEGORY: {
        if ("layout/item_product_detail_category_0".equals(tag)) {
          return new TitleTextBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_category is invalid. Received: " + tag);
      }
      // item_product_header_topping has one tag and builds LabeledTextBinding.
      case  LAYOUT_ITEMPRODUCTHEADERTOPPING: {
        if ("layout/item_product_header_topping_0".equals(tag)) {
          return new LabeledTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_header_topping is invalid. Received: " + tag);
      }
      // item_product_info has four tags: sw600dp, sw400dp-land, large-land and default. Each gives
      // a distinct class, and exact equals keeps the four branches from overlapping whatever their
      // order.
      case  LAYOUT_ITEMPRODUCTINFO: {
        if ("layout-sw600dp/item_product_info_0".equals(tag)) {
          return new ProductItemBinding4(rootComponent, view);
        }
        if ("layout-sw400dp-land/item_product_info_0".equals(tag)) {
          return new ProductWithDefectItemBinding(rootComponent, view);
        }
        if ("layout-large-land/item_product_info_0".equals(tag)) {
          return new ProductDetailBinding4(rootComponent, view);
        }
        if ("layout/item_product_info_0".equals(tag)) {
          return new ProductDetailBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_info is invalid. Received: " + tag);
      }
      // item_product_order_management has one variant and builds OrderManagementBinding3.
      case  LAYOUT_ITEMPRODUCTORDERMANAGEMENT: {
        if ("layout/item_product_order_management_0".equals(tag)) {
          return new OrderManagementBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_order_management is invalid. Received: " + tag);
      }
      // item_product_order_management_summary accepts one tag and builds ProductDetailsBinding.
      // The _detail layout in the next case builds DiscardDialogBinding.
      case  LAYOUT_ITEMPRODUCTORDERMANAGEMENTSUMMARY: {
        if ("layout/item_product_order_management_summary_0".equals(tag)) {
          return new ProductDetailsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_order_management_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTORDERMANAGEMENTSUMMARYDETAIL: {
        if ("layout/item_product_order_management_summary_detail_0".equals(tag)) {
          return new DiscardDialogBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_order_management_summary_detail is invalid. Received: " + tag);
      }
      // item_product_recent_search has a single variant and builds RelativeTitleBinding.
      case  LAYOUT_ITEMPRODUCTRECENTSEARCH: {
        if ("layout/item_product_recent_search_0".equals(tag)) {
          return new RelativeTitleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_recent_search is invalid. Received: " + tag);
      }
      // item_product_sold_out accepts only its default tag and builds CheckBoxListBinding.
      case  LAYOUT_ITEMPRODUCTSOLDOUT: {
        if ("layout/item_product_sold_out_0".equals(tag)) {
          return new CheckBoxListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_sold_out is invalid. Received: " + tag);
      }
      // item_product_sold_out_option has one tag and builds StoreBannerBinding.
      case  LAYOUT_ITEMPRODUCTSOLDOUTOPTION: {
        if ("layout/item_product_sold_out_option_0".equals(tag)) {
          return new StoreBannerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_sold_out_option is invalid. Received: " + tag);
      }
      // item_product_state maps large-land to OrderTimeoutBinding and the default to
      // ProductTimeoutBinding.
      case  LAYOUT_ITEMPRODUCTSTATE: {
        if ("layout-large-land/item_product_state_0".equals(tag)) {
          return new OrderTimeoutBinding(rootComponent, view);
        }
        if ("layout/item_product_state_0".equals(tag)) {
          return new ProductTimeoutBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_state is invalid. Received: " + tag);
      }
      // item_product_stockout_state has a single variant and builds ProductStockoutBinding.
      case  LAYOUT_ITEMPRODUCTSTOCKOUTSTATE: {
        if ("layout/item_product_stockout_state_0".equals(tag)) {
          return new ProductStockoutBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_stockout_state is invalid. Received: " + tag);
      }
      // item_product_subtotal_price maps large-land to RelativeTextBinding and the default to
      // ContainerTextBinding.
      case  LAYOUT_ITEMPRODUCTSUBTOTALPRICE: {
        if ("layout-large-land/item_product_subtotal_price_0".equals(tag)) {
          return new RelativeTextBinding(rootComponent, view);
        }
        if ("layout/item_product_subtotal_price_0".equals(tag)) {
          return new ContainerTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_subtotal_price is invalid. Received: " + tag);
      }
      // item_product_suggestion_selection accepts one tag and builds ProductItemBinding8.
      case  LAYOUT_ITEMPRODUCTSUGGESTIONSELECTION: {
        if ("layout/item_product_suggestion_selection_0".equals(tag)) {
          return new ProductItemBinding8(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_suggestion_selection is invalid. Received: " + tag);
      }
      // item_product_toppings has one tag and builds ToppingItemBinding. The order management
      // variant in the next case builds SubstitutableOrderBinding.
      case  LAYOUT_ITEMPRODUCTTOPPINGS: {
        if ("layout/item_product_toppings_0".equals(tag)) {
          return new ToppingItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_toppings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTTOPPINGSORDERMANAGEMENT: {
        if ("layout/item_product_toppings_order_management_0".equals(tag)) {
          return new SubstitutableOrderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_toppings_order_management is invalid. Received: " + tag);
      }
      // item_product_whim has a single variant and builds CommentBinding.
      case  LAYOUT_ITEMPRODUCTWHIM: {
        if ("layout/item_product_whim_0".equals(tag)) {
          return new CommentBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_whim is invalid. Received: " + tag);
      }
      // item_products_qty, number 179, accepts one tag and builds TotalBinding.
      case  LAYOUT_ITEMPRODUCTSQTY: {
        if ("layout/item_products_qty_0".equals(tag)) {
          return new TotalBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_products_qty is invalid. Received: " + tag);
      }
      // item_profile has one tag, with a binding class named after the layout.
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ItemProfileBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      // item_reject_order and the next case, item_rejected_order, are separate layouts, numbers
      // 181 and 182. They build ImageCloseBinding2 and OrderItemBinding5.
      case  LAYOUT_ITEMREJECTORDER: {
        if ("layout/item_reject_order_0".equals(tag)) {
          return new ImageCloseBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reject_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREJECTEDORDER: {
        if ("layout/item_rejected_order_0".equals(tag)) {
          return new OrderItemBinding5(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rejected_order is invalid. Received: " + tag);
      }
      // item_rt_checking_codes has a single variant and builds LabelsBinding. It is separate from
      // the dialog and bottom sheet layouts with similar names.
      case  LAYOUT_ITEMRTCHECKINGCODES: {
        if ("layout/item_rt_checking_codes_0".equals(tag)) {
          return new LabelsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rt_checking_codes is invalid. Received: " + tag);
      }
      // item_saturation_new accepts one tag and builds StoreSaturationBinding. The _portrait
      // layout in the next case is its own number, 185, and builds ProductStatusBinding.
      case  LAYOUT_ITEMSATURATIONNEW: {
        if ("layout/item_saturation_new_0".equals(tag)) {
          return new StoreSaturationBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_saturation_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSATURATIONNEWPORTRAIT: {
        if ("layout/item_saturation_new_portrait_0".equals(tag)) {
          return new ProductStatusBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_saturation_new_portrait is invalid. Received: " + tag);
      }
      // item_saturation_status has one variant and builds SaturationBannerBinding.
      case  LAYOUT_ITEMSATURATIONSTATUS: {
        if ("layout/item_saturation_status_0".equals(tag)) {
          return new SaturationBannerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_saturation_status is invalid. Received: " + tag);
      }
      // item_saturation_time accepts one tag and builds SaturationCardBinding.
      case  LAYOUT_ITEMSATURATIONTIME: {
        if ("layout/item_saturation_time_0".equals(tag)) {
          return new SaturationCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_saturation_time is invalid. Received: " + tag);
      }
      // item_saturation_type has a single variant and builds SaturationFastOperationBinding.
      case  LAYOUT_ITEMSATURATIONTYPE: {
        if ("layout/item_saturation_type_0".equals(tag)) {
          return new SaturationFastOperationBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_saturation_type is invalid. Received: " + tag);
      }
      // item_schedule maps the default tag to SelectorItemBinding and large-land to
      // ActionButtonsBinding.
      case  LAYOUT_ITEMSCHEDULE: {
        if ("layout/item_schedule_0".equals(tag)) {
          return new SelectorItemBinding(rootComponent, view);
        }
        if ("layout-large-land/item_schedule_0".equals(tag)) {
          return new ActionButtonsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
      }
      // item_section checks a layout-large tag with no orientation qualifier, then the default.
      // They build ListHeaderBinding and RecyclerHeaderBinding.
      case  LAYOUT_ITEMSECTION: {
        if ("layout-large/item_section_0".equals(tag)) {
          return new ListHeaderBinding(rootComponent, view);
        }
        if ("layout/item_section_0".equals(tag)) {
          return new RecyclerHeaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
      // item_sold_out_modifier has four tags. The large-land and large tags both build
      // ConstraintSwitchBinding, layout-land builds SwitchSettingsBinding, and the default builds
      // ScheduleSwitchBinding.
      case  LAYOUT_ITEMSOLDOUTMODIFIER: {
        if ("layout-land/item_sold_out_modifier_0".equals(tag)) {
          return new SwitchSettingsBinding(rootComponent, view);
        }
        if ("layout-large-land/item_sold_out_modifier_0".equals(tag)) {
          return new ConstraintSwitchBinding(rootComponent, view);
        }
        if ("layout-large/item_sold_out_modifier_0".equals(tag)) {
          return new ConstraintSwitchBinding(rootComponent, view);
        }
        if ("layout/item_sold_out_modifier_0".equals(tag)) {
          return new ScheduleSwitchBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_modifier is invalid. Received: " + tag);
      }
      // item_sold_out_option accepts one tag and builds RadioOptionBindingImpl.
      case  LAYOUT_ITEMSOLDOUTOPTION: {
        if ("layout/item_sold_out_option_0".equals(tag)) {
          return new RadioOptionBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_option is invalid. Received: " + tag);
      }
      // item_sold_out_product has five tags: large-land, large-port, default, large and land. Each
      // gives a different availability-related class, so this layout resolves to the widest set of
      // bindings in this method.
      case  LAYOUT_ITEMSOLDOUTPRODUCT: {
        if ("layout-large-land/item_sold_out_product_0".equals(tag)) {
          return new AvailabilitySwitchBinding(rootComponent, view);
        }
        if ("layout-large-port/item_sold_out_product_0".equals(tag)) {
          return new ProductAvailabilityBinding3(rootComponent, view);
        }
        if ("layout/item_sold_out_product_0".equals(tag)) {
          return new ProductAvailabilityBinding4(rootComponent, view);
        }
        if ("layout-large/item_sold_out_product_0".equals(tag)) {
          return new ProductAvailabilityBinding2(rootComponent, view);
        }
        if ("layout-land/item_sold_out_product_0".equals(tag)) {
          return new ProductAvailabilityBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_product is invalid. Received: " + tag);
      }
      // item_sold_out_product_old maps the default tag to AvailabilityToggleBinding and
      // layout-land to AvailabilityToggleBinding2.
      case  LAYOUT_ITEMSOLDOUTPRODUCTOLD: {
        if ("layout/item_sold_out_product_old_0".equals(tag)) {
          return new AvailabilityToggleBinding(rootComponent, view);
        }
        if ("layout-land/item_sold_out_product_old_0".equals(tag)) {
          return new AvailabilityToggleBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_product_old is invalid. Received: " + tag);
      }
      // item_sold_out_product_om has a single variant and builds SaturationToggleBinding.
      case  LAYOUT_ITEMSOLDOUTPRODUCTOM: {
        if ("layout/item_sold_out_product_om_0".equals(tag)) {
          return new SaturationToggleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_product_om is invalid. Received: " + tag);
      }
      // item_sold_out_topping accepts one tag and builds ToppingSettingsBinding. The _old and _om
      // layouts that follow are numbers 198 and 199, with one tag each.
      case  LAYOUT_ITEMSOLDOUTTOPPING: {
        if ("layout/item_sold_out_topping_0".equals(tag)) {
          return new ToppingSettingsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_topping is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOLDOUTTOPPINGOLD: {
        if ("layout/item_sold_out_topping_old_0".equals(tag)) {
          return new ToppingAvailabilityBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_topping_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOLDOUTTOPPINGOM: {
        if ("layout/item_sold_out_topping_om_0".equals(tag)) {
          return new CheckBoxGuidelineBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out_topping_om is invalid. Received: " + tag);
      }
      // item_special_schedule is number 200, the last case here. Its default tag builds
      // StoreScheduleBinding3 and its large-land tag builds ScheduleInfoBinding2.
      case  LAYOUT_ITEMSPECIALSCHEDULE: {
        if ("layout/item_special_schedule_0".equals(tag)) {
          return new StoreScheduleBinding3(rootComponent, view);
        }
        if ("layout-large-land/item_special_schedule_0".equals(tag)) {
          return new ScheduleInfoBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_special_schedule is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 151 to 200 that has no case in the switch above.
    return null;
  }

  /**
   * Resolves numbers 201 through 250, covering the rest of the item_ layouts and the first layout_
   * layouts.
   */
  private final ViewDataBinding bindingForRange201To250(DataBindingComponent rootComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_state_order is number 201, the first giving (n - 1) / 50 = 4, and has one tag.
      case  LAYOUT_ITEMSTATEORDER: {
        if ("layout/item_state_order_0".equals(tag)) {
          return new OrderDetailBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_state_order is invalid. Received: " + tag);
      }
      // item_store builds StoreProfileBinding for both its large-land and default tags.
      case  LAYOUT_ITEMSTORE: {
        if ("layout-large-land/item_store_0".equals(tag)) {
          return new StoreProfileBinding(rootComponent, view);
        }
        if ("layout/item_store_0".equals(tag)) {
          return new StoreProfileBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
      }
      // item_store_diagnostic has a single variant and builds StatusIconTextBinding.
      case  LAYOUT_ITEMSTOREDIAGNOSTIC: {
        if ("layout/item_store_diagnostic_0".equals(tag)) {
          return new StatusIconTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_diagnostic is invalid. Received: " + tag);
      }
      // item_store_state accepts one tag and builds ProductSuggestionCardBinding.
      case  LAYOUT_ITEMSTORESTATE: {
        if ("layout/item_store_state_0".equals(tag)) {
          return new ProductSuggestionCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_state is invalid. Received: " + tag);
      }
      // item_store_status has one tag and builds StoreStateBinding.
      case  LAYOUT_ITEMSTORESTATUS: {
        if ("layout/item_store_status_0".equals(tag)) {
          return new StoreStateBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_status is invalid. Received: " + tag);
      }
      // item_store_with_products_disabled has a single variant and builds OrderProductsBinding.
      case  LAYOUT_ITEMSTOREWITHPRODUCTSDISABLED: {
        if ("layout/item_store_with_products_disabled_0".equals(tag)) {
          return new OrderProductsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_with_products_disabled is invalid. Received: " + tag);
      }
      // item_support_inbox_conversation accepts one tag and builds ConversationItemBinding.
      case  LAYOUT_ITEMSUPPORTINBOXCONVERSATION: {
        if ("layout/item_support_inbox_conversation_0".equals(tag)) {
          return new ConversationItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_support_inbox_conversation is invalid. Received: " + tag);
      }
      // item_support_predef_message has one tag and builds CloseHeaderBinding.
      case  LAYOUT_ITEMSUPPORTPREDEFMESSAGE: {
        if ("layout/item_support_predef_message_0".equals(tag)) {
          return new CloseHeaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_support_predef_message is invalid. Received: " + tag);
      }
      // item_to_delete has a single variant and builds SingleTextBinding.
      case  LAYOUT_ITEMTODELETE: {
        if ("layout/item_to_delete_0".equals(tag)) {
          return new SingleTextBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_to_delete is invalid. Received: " + tag);
      }
      // item_topping accepts one tag and builds SwitchRowBinding2.
      case  LAYOUT_ITEMTOPPING: {
        if ("layout/item_topping_0".equals(tag)) {
          return new SwitchRowBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping is invalid. Received: " + tag);
      }
      // item_topping_header_old has one tag and builds SingleTextBinding2.
      case  LAYOUT_ITEMTOPPINGHEADEROLD: {
        if ("layout/item_topping_header_old_0".equals(tag)) {
          return new SingleTextBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_header_old is invalid. Received: " + tag);
      }
      // item_topping_old has a single variant and builds ToggleRowBinding2.
      case  LAYOUT_ITEMTOPPINGOLD: {
        if ("layout/item_topping_old_0".equals(tag)) {
          return new ToggleRowBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_old is invalid. Received: " + tag);
      }
      // item_topping_order_management_summary_detail builds StoreProfileBinding, the same class
      // that item_store returns above, for its single tag.
      case  LAYOUT_ITEMTOPPINGORDERMANAGEMENTSUMMARYDETAIL: {
        if ("layout/item_topping_order_management_summary_detail_0".equals(tag)) {
          return new StoreProfileBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_order_management_summary_detail is invalid. Received: " + tag);
      }
      // item_topping_out_header accepts one tag, with a binding class named after the layout.
      case  LAYOUT_ITEMTOPPINGOUTHEADER: {
        if ("layout/item_topping_out_header_0".equals(tag)) {
          return new ItemToppingOutHeaderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_out_header is invalid. Received: " + tag);
      }
      // item_topping_sold_out has one tag and builds CheckBoxBinding4.
      case  LAYOUT_ITEMTOPPINGSOLDOUT: {
        if ("layout/item_topping_sold_out_0".equals(tag)) {
          return new CheckBoxBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_sold_out is invalid. Received: " + tag);
      }
      // item_topping_stockout_state has a single variant and builds ToppingSuggestionBinding.
      case  LAYOUT_ITEMTOPPINGSTOCKOUTSTATE: {
        if ("layout/item_topping_stockout_state_0".equals(tag)) {
          return new ToppingSuggestionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_stockout_state is invalid. Received: " + tag);
      }
      // item_total accepts only its default tag and builds StoreTitleBinding.
      case  LAYOUT_ITEMTOTAL: {
        if ("layout/item_total_0".equals(tag)) {
          return new StoreTitleBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_total is invalid. Received: " + tag);
      }
      // layout_button_loader is number 219 and builds OrderCommentBinding for its one tag.
      case  LAYOUT_LAYOUTBUTTONLOADER: {
        if ("layout/layout_button_loader_0".equals(tag)) {
          return new OrderCommentBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_loader is invalid. Received: " + tag);
      }
      // layout_cancelled_orders has a single variant and builds OrderSummaryBinding5.
      case  LAYOUT_LAYOUTCANCELLEDORDERS: {
        if ("layout/layout_cancelled_orders_0".equals(tag)) {
          return new OrderSummaryBinding5(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cancelled_orders is invalid. Received: " + tag);
      }
      // layout_cargo_bottom_sheet accepts one tag and builds CargoServicesBinding.
      case  LAYOUT_LAYOUTCARGOBOTTOMSHEET: {
        if ("layout/layout_cargo_bottom_sheet_0".equals(tag)) {
          return new CargoServicesBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cargo_bottom_sheet is invalid. Received: " + tag);
      }
      // layout_catalog_user_info has one tag and builds OrderDetailBinding.
      case  LAYOUT_LAYOUTCATALOGUSERINFO: {
        if ("layout/layout_catalog_user_info_0".equals(tag)) {
          return new OrderDetailBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_catalog_user_info is invalid. Received: " + tag);
      }
      // layout_closed_store has a single variant and builds StoreScheduleBinding2.
      case  LAYOUT_LAYOUTCLOSEDSTORE: {
        if ("layout/layout_closed_store_0".equals(tag)) {
          return new StoreScheduleBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_store is invalid. Received: " + tag);
      }
      // layout_deactivate_items accepts one tag and builds OffItemsBinding.
      case  LAYOUT_LAYOUTDEACTIVATEITEMS: {
        if ("layout/layout_deactivate_items_0".equals(tag)) {
          return new OffItemsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_deactivate_items is invalid. Received: " + tag);
      }
      // layout_delete_special_schedule has one tag and builds ConfirmCancelBinding.
      case  LAYOUT_LAYOUTDELETESPECIALSCHEDULE: {
        if ("layout/layout_delete_special_schedule_0".equals(tag)) {
          return new ConfirmCancelBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_special_schedule is invalid. Received: " + tag);
      }
      // layout_delivery_boy_info has a single variant and builds OrderDetailBinding5.
      case  LAYOUT_LAYOUTDELIVERYBOYINFO: {
        if ("layout/layout_delivery_boy_info_0".equals(tag)) {
          return new OrderDetailBinding5(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_boy_info is invalid. Received: " + tag);
      }
      // layout_delivery_detail accepts one tag and builds DeliveryDetailBinding. The _order_item
      // layout in the next case builds OrderDeliveryDetailsBindingImpl.
      case  LAYOUT_LAYOUTDELIVERYDETAIL: {
        if ("layout/layout_delivery_detail_0".equals(tag)) {
          return new DeliveryDetailBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYDETAILORDERITEM: {
        if ("layout/layout_delivery_detail_order_item_0".equals(tag)) {
          return new OrderDeliveryDetailsBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_detail_order_item is invalid. Received: " + tag);
      }
      // layout_edit_order_mode has one tag and builds OptionSelectionBinding.
      case  LAYOUT_LAYOUTEDITORDERMODE: {
        if ("layout/layout_edit_order_mode_0".equals(tag)) {
          return new OptionSelectionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_order_mode is invalid. Received: " + tag);
      }
      // layout_editing_order has a single variant and builds OrderEditingBinding.
      case  LAYOUT_LAYOUTEDITINGORDER: {
        if ("layout/layout_editing_order_0".equals(tag)) {
          return new OrderEditingBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editing_order is invalid. Received: " + tag);
      }
      // layout_editing_order_accelerate_change and the next case, the tried_a_call layout, build
      // AccelerateChangeBinding and AccelerateChangeBinding2, one tag each.
      case  LAYOUT_LAYOUTEDITINGORDERACCELERATECHANGE: {
        if ("layout/layout_editing_order_accelerate_change_0".equals(tag)) {
          return new AccelerateChangeBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editing_order_accelerate_change is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITINGORDERTRIEDACALL: {
        if ("layout/layout_editing_order_tried_a_call_0".equals(tag)) {
          return new AccelerateChangeBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editing_order_tried_a_call is invalid. Received: " + tag);
      }
      // layout_finished_orders accepts one tag and builds OrderTotalsBinding.
      case  LAYOUT_LAYOUTFINISHEDORDERS: {
        if ("layout/layout_finished_orders_0".equals(tag)) {
          return new OrderTotalsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_finished_orders is invalid. Received: " + tag);
      }
      // layout_header_chat_partner has one tag and builds SupportChatStorekeeperBinding. The
      // _client layout in the next case builds SupportChatBinding2.
      case  LAYOUT_LAYOUTHEADERCHATPARTNER: {
        if ("layout/layout_header_chat_partner_0".equals(tag)) {
          return new SupportChatStorekeeperBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_chat_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCHATPARTNERCLIENT: {
        if ("layout/layout_header_chat_partner_client_0".equals(tag)) {
          return new SupportChatBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_chat_partner_client is invalid. Received: " + tag);
      }
      // layout_holiday_schedules builds ProductsSectionBinding for both its large-land and default
      // tags.
      case  LAYOUT_LAYOUTHOLIDAYSCHEDULES: {
        if ("layout-large-land/layout_holiday_schedules_0".equals(tag)) {
          return new ProductsSectionBinding(rootComponent, view);
        }
        if ("layout/layout_holiday_schedules_0".equals(tag)) {
          return new ProductsSectionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_holiday_schedules is invalid. Received: " + tag);
      }
      // layout_items_off has a single variant, with a binding class named after the layout.
      case  LAYOUT_LAYOUTITEMSOFF: {
        if ("layout/layout_items_off_0".equals(tag)) {
          return new LayoutItemsOffBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_items_off is invalid. Received: " + tag);
      }
      // layout_marketplace_info accepts one tag and builds SingleTextBinding4.
      case  LAYOUT_LAYOUTMARKETPLACEINFO: {
        if ("layout/layout_marketplace_info_0".equals(tag)) {
          return new SingleTextBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_marketplace_info is invalid. Received: " + tag);
      }
      // layout_multi_order has one tag and builds MultiOrderBinding.
      case  LAYOUT_LAYOUTMULTIORDER: {
        if ("layout/layout_multi_order_0".equals(tag)) {
          return new MultiOrderBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_order is invalid. Received: " + tag);
      }
      // layout_normal_schedules maps the default tag to OrderListBinding and large-land to
      // SectionListBinding.
      case  LAYOUT_LAYOUTNORMALSCHEDULES: {
        if ("layout/layout_normal_schedules_0".equals(tag)) {
          return new OrderListBinding(rootComponent, view);
        }
        if ("layout-large-land/layout_normal_schedules_0".equals(tag)) {
          return new SectionListBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_normal_schedules is invalid. Received: " + tag);
      }
      // layout_open_store has a single variant and builds StoreOffInfoBinding.
      case  LAYOUT_LAYOUTOPENSTORE: {
        if ("layout/layout_open_store_0".equals(tag)) {
          return new StoreOffInfoBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_open_store is invalid. Received: " + tag);
      }
      // layout_order_audit accepts one tag and builds ToppingsEmptyBinding. It is separate from
      // item_order_audit, which builds AuditItemBinding.
      case  LAYOUT_LAYOUTORDERAUDIT: {
        if ("layout/layout_order_audit_0".equals(tag)) {
          return new ToppingsEmptyBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_audit is invalid. Received: " + tag);
      }
      // layout_order_management_recent_search has one tag and builds ProductListBinding3.
      case  LAYOUT_LAYOUTORDERMANAGEMENTRECENTSEARCH: {
        if ("layout/layout_order_management_recent_search_0".equals(tag)) {
          return new ProductListBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_management_recent_search is invalid. Received: " + tag);
      }
      // layout_order_management_searcher has a single variant and builds ListStatusBinding. It is
      // separate from dialog_order_management_searcher in the first block.
      case  LAYOUT_LAYOUTORDERMANAGEMENTSEARCHER: {
        if ("layout/layout_order_management_searcher_0".equals(tag)) {
          return new ListStatusBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_management_searcher is invalid. Received: " + tag);
      }
      // layout_pickup_info accepts one tag and builds PickupChargeBinding.
      case  LAYOUT_LAYOUTPICKUPINFO: {
        if ("layout/layout_pickup_info_0".equals(tag)) {
          return new PickupChargeBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pickup_info is invalid. Received: " + tag);
      }
      // layout_product_with_defect has one tag and builds ProductDefectBinding. The _button layout
      // in the next case builds a class named after the layout.
      case  LAYOUT_LAYOUTPRODUCTWITHDEFECT: {
        if ("layout/layout_product_with_defect_0".equals(tag)) {
          return new ProductDefectBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_with_defect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTWITHDEFECTBUTTON: {
        if ("layout/layout_product_with_defect_button_0".equals(tag)) {
          return new LayoutProductWithDefectButtonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_with_defect_button is invalid. Received: " + tag);
      }
      // layout_rate_support is number 250, the last case here, and builds RateSupportBinding for
      // both its layout-land and default tags.
      case  LAYOUT_LAYOUTRATESUPPORT: {
        if ("layout-land/layout_rate_support_0".equals(tag)) {
          return new RateSupportBinding(rootComponent, view);
        }
        if ("layout/layout_rate_support_0".equals(tag)) {
          return new RateSupportBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rate_support is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 201 to 250 that has no case in the switch above.
    return null;
  }

  /**
   * Resolves numbers 251 through 300, covering the remaining layout_ layouts, the order management
   * and subtotal layouts, and most support_chat_ layouts.
   */
  private final ViewDataBinding bindingForRange251To300(DataBindingComponent rootComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // layout_rt_code_bottom_sheet is number 251, the first giving (n - 1) / 50 = 5. It has one
      // tag and builds ImageTextButtonBinding.
      case  LAYOUT_LAYOUTRTCODEBOTTOMSHEET: {
        if ("layout/layout_rt_code_bottom_sheet_0".equals(tag)) {
          return new ImageTextButtonBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rt_code_bottom_sheet is invalid. Received: " + tag);
      }
      // layout_rt_in_store accepts one tag, with a binding class named after the layout.
      case  LAYOUT_LAYOUTRTINSTORE: {
        if ("layout/layout_rt_in_store_0".equals(tag)) {
          return new LayoutRtInStoreBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rt_in_store is invalid. Received: " + tag);
      }
      // layout_rt_in_way has a single variant and builds VisibilityBinding.
      case  LAYOUT_LAYOUTRTINWAY: {
        if ("layout/layout_rt_in_way_0".equals(tag)) {
          return new VisibilityBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rt_in_way is invalid. Received: " + tag);
      }
      // layout_saturated_zone accepts one tag and builds SaturationMessageBinding.
      case  LAYOUT_LAYOUTSATURATEDZONE: {
        if ("layout/layout_saturated_zone_0".equals(tag)) {
          return new SaturationMessageBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_saturated_zone is invalid. Received: " + tag);
      }
      // layout_saturation_bottom_sheet has one tag and builds StoreSaturationBinding2.
      case  LAYOUT_LAYOUTSATURATIONBOTTOMSHEET: {
        if ("layout/layout_saturation_bottom_sheet_0".equals(tag)) {
          return new StoreSaturationBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_saturation_bottom_sheet is invalid. Received: " + tag);
      }
      // layout_single_store_status has a single variant and builds NotificationStoreCtaBinding.
      case  LAYOUT_LAYOUTSINGLESTORESTATUS: {
        if ("layout/layout_single_store_status_0".equals(tag)) {
          return new NotificationStoreCtaBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_store_status is invalid. Received: " + tag);
      }
      // layout_special_schedules maps the default tag to RecyclerListBinding2 and large-land to
      // ListContainerBinding.
      case  LAYOUT_LAYOUTSPECIALSCHEDULES: {
        if ("layout/layout_special_schedules_0".equals(tag)) {
          return new RecyclerListBinding2(rootComponent, view);
        }
        if ("layout-large-land/layout_special_schedules_0".equals(tag)) {
          return new ListContainerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_special_schedules is invalid. Received: " + tag);
      }
      // layout_stockout_suggestion_error maps the default tag to a class named after the layout,
      // and layout-land to StockoutSuggestionBinding2.
      case  LAYOUT_LAYOUTSTOCKOUTSUGGESTIONERROR: {
        if ("layout/layout_stockout_suggestion_error_0".equals(tag)) {
          return new LayoutStockoutSuggestionErrorBinding(rootComponent, view);
        }
        if ("layout-land/layout_stockout_suggestion_error_0".equals(tag)) {
          return new StockoutSuggestionBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_stockout_suggestion_error is invalid. Received: " + tag);
      }
      // layout_stockout_suggestion_info maps the default tag to StockoutSuggestionBinding3 and
      // layout-land to StockoutSuggestionBinding4.
      case  LAYOUT_LAYOUTSTOCKOUTSUGGESTIONINFO: {
        if ("layout/layout_stockout_suggestion_info_0".equals(tag)) {
          return new StockoutSuggestionBinding3(rootComponent, view);
        }
        if ("layout-land/layout_stockout_suggestion_info_0".equals(tag)) {
          return new StockoutSuggestionBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_stockout_suggestion_info is invalid. Received: " + tag);
      }
      // layout_stockout_suggestion_process maps the default tag to StockoutSuggestionBinding5 and
      // layout-land to StockoutSuggestionBinding6.
      case  LAYOUT_LAYOUTSTOCKOUTSUGGESTIONPROCESS: {
        if ("layout/layout_stockout_suggestion_process_0".equals(tag)) {
          return new StockoutSuggestionBinding5(rootComponent, view);
        }
        if ("layout-land/layout_stockout_suggestion_process_0".equals(tag)) {
          return new StockoutSuggestionBinding6(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_stockout_suggestion_process is invalid. Received: " + tag);
      }
      // layout_stockout_suggestion_success builds StockoutSuggestionBinding7 for both its default
      // and layout-land tags, unlike the three stockout layouts before it.
      case  LAYOUT_LAYOUTSTOCKOUTSUGGESTIONSUCCESS: {
        if ("layout/layout_stockout_suggestion_success_0".equals(tag)) {
          return new StockoutSuggestionBinding7(rootComponent, view);
        }
        if ("layout-land/layout_stockout_suggestion_success_0".equals(tag)) {
          return new StockoutSuggestionBinding7(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_stockout_suggestion_success is invalid. Received: " + tag);
      }
      // layout_store_alert builds ItemBinding4 for both its default and layout-land tags.
      case  LAYOUT_LAYOUTSTOREALERT: {
        if ("layout/layout_store_alert_0".equals(tag)) {
          return new ItemBinding4(rootComponent, view);
        }
        if ("layout-land/layout_store_alert_0".equals(tag)) {
          return new ItemBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_alert is invalid. Received: " + tag);
      }
      // layout_store_management_filter has a single variant and builds MenuSectionBinding2.
      case  LAYOUT_LAYOUTSTOREMANAGEMENTFILTER: {
        if ("layout/layout_store_management_filter_0".equals(tag)) {
          return new MenuSectionBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_management_filter is invalid. Received: " + tag);
      }
      // layout_store_management_searcher accepts one tag and builds StoreMenuBinding.
      case  LAYOUT_LAYOUTSTOREMANAGEMENTSEARCHER: {
        if ("layout/layout_store_management_searcher_0".equals(tag)) {
          return new StoreMenuBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_management_searcher is invalid. Received: " + tag);
      }
      // layout_store_menu_searcher has one tag and builds StoreMenuEmptyBinding. The _old layout
      // in the next case builds StoreMenuBinding4.
      case  LAYOUT_LAYOUTSTOREMENUSEARCHER: {
        if ("layout/layout_store_menu_searcher_0".equals(tag)) {
          return new StoreMenuEmptyBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_menu_searcher is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTOREMENUSEARCHEROLD: {
        if ("layout/layout_store_menu_searcher_old_0".equals(tag)) {
          return new StoreMenuBinding4(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_menu_searcher_old is invalid. Received: " + tag);
      }
      // layout_store_status has a single variant and builds ButtonListBinding2.
      case  LAYOUT_LAYOUTSTORESTATUS: {
        if ("layout/layout_store_status_0".equals(tag)) {
          return new ButtonListBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_status is invalid. Received: " + tag);
      }
      // layout_support_chat_notification_widget accepts one tag. The _plain layout in the next
      // case is a separate number, 269, and builds SupportChatNotificationBinding.
      case  LAYOUT_LAYOUTSUPPORTCHATNOTIFICATIONWIDGET: {
        if ("layout/layout_support_chat_notification_widget_0".equals(tag)) {
          return new SupportChatWidgetNotificationBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_chat_notification_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUPPORTCHATNOTIFICATIONWIDGETPLAIN: {
        if ("layout/layout_support_chat_notification_widget_plain_0".equals(tag)) {
          return new SupportChatNotificationBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_chat_notification_widget_plain is invalid. Received: " + tag);
      }
      // layout_support_info has one tag and builds ChatSupportInfoBinding.
      case  LAYOUT_LAYOUTSUPPORTINFO: {
        if ("layout/layout_support_info_0".equals(tag)) {
          return new ChatSupportInfoBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_info is invalid. Received: " + tag);
      }
      // The constant is named SUPPORTCHATEMPTYWIDGET, but the tag it checks is spelled
      // layout_supportchat_empty_widget with no underscore. The comparison uses the tag spelling,
      // and it builds ContainerBinding.
      case  LAYOUT_LAYOUTSUPPORTCHATEMPTYWIDGET: {
        if ("layout/layout_supportchat_empty_widget_0".equals(tag)) {
          return new ContainerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_supportchat_empty_widget is invalid. Received: " + tag);
      }
      // layout_time_to_edit_order has a single variant and builds OrderStatusBinding.
      case  LAYOUT_LAYOUTTIMETOEDITORDER: {
        if ("layout/layout_time_to_edit_order_0".equals(tag)) {
          return new OrderStatusBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_to_edit_order is invalid. Received: " + tag);
      }
      // layout_user_info accepts one tag and builds OrderDetailBinding3.
      case  LAYOUT_LAYOUTUSERINFO: {
        if ("layout/layout_user_info_0".equals(tag)) {
          return new OrderDetailBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_info is invalid. Received: " + tag);
      }
      // mozart_custom_tab has four tags. The layout-land and sw400dp-land tags both build
      // TabBinding, the default builds TabItemBinding, and sw600dp builds TabItemBinding2.
      case  LAYOUT_MOZARTCUSTOMTAB: {
        if ("layout/mozart_custom_tab_0".equals(tag)) {
          return new TabItemBinding(rootComponent, view);
        }
        if ("layout-land/mozart_custom_tab_0".equals(tag)) {
          return new TabBinding(rootComponent, view);
        }
        if ("layout-sw600dp/mozart_custom_tab_0".equals(tag)) {
          return new TabItemBinding2(rootComponent, view);
        }
        if ("layout-sw400dp-land/mozart_custom_tab_0".equals(tag)) {
          return new TabBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for mozart_custom_tab is invalid. Received: " + tag);
      }
      // order_detail_portrait_bar has a single variant and builds OrderDetailBarBindingImpl.
      case  LAYOUT_ORDERDETAILPORTRAITBAR: {
        if ("layout/order_detail_portrait_bar_0".equals(tag)) {
          return new OrderDetailBarBindingImpl(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_portrait_bar is invalid. Received: " + tag);
      }
      // order_management_bottom_cta maps the default tag to ActionButtonsBinding4 and layout-land
      // to StoreActionButtonsBinding.
      case  LAYOUT_ORDERMANAGEMENTBOTTOMCTA: {
        if ("layout/order_management_bottom_cta_0".equals(tag)) {
          return new ActionButtonsBinding4(rootComponent, view);
        }
        if ("layout-land/order_management_bottom_cta_0".equals(tag)) {
          return new StoreActionButtonsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_management_bottom_cta is invalid. Received: " + tag);
      }
      // order_management_bottom_cta_summary checks layout-land first, giving CounterBinding, then
      // the default, giving CtaButtonsBinding.
      case  LAYOUT_ORDERMANAGEMENTBOTTOMCTASUMMARY: {
        if ("layout-land/order_management_bottom_cta_summary_0".equals(tag)) {
          return new CounterBinding(rootComponent, view);
        }
        if ("layout/order_management_bottom_cta_summary_0".equals(tag)) {
          return new CtaButtonsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_management_bottom_cta_summary is invalid. Received: " + tag);
      }
      // order_subtotal_price has one tag and builds SubtotalSectionBinding. It is separate from
      // item_product_subtotal_price, which has two variants.
      case  LAYOUT_ORDERSUBTOTALPRICE: {
        if ("layout/order_subtotal_price_0".equals(tag)) {
          return new SubtotalSectionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_subtotal_price is invalid. Received: " + tag);
      }
      // order_summary_item has a single variant and builds PriceSummaryBinding.
      case  LAYOUT_ORDERSUMMARYITEM: {
        if ("layout/order_summary_item_0".equals(tag)) {
          return new PriceSummaryBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_item is invalid. Received: " + tag);
      }
      // substitutable_order_management accepts one tag and builds DiscardOptionsBinding.
      case  LAYOUT_SUBSTITUTABLEORDERMANAGEMENT: {
        if ("layout/substitutable_order_management_0".equals(tag)) {
          return new DiscardOptionsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for substitutable_order_management is invalid. Received: " + tag);
      }
      // support_chat_attachment_view has one tag and builds AttachmentBinding.
      case  LAYOUT_SUPPORTCHATATTACHMENTVIEW: {
        if ("layout/support_chat_attachment_view_0".equals(tag)) {
          return new AttachmentBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_attachment_view is invalid. Received: " + tag);
      }
      // support_chat_bottom_sheet_add_image has a single variant and builds
      // ChatBottomSheetBinding.
      case  LAYOUT_SUPPORTCHATBOTTOMSHEETADDIMAGE: {
        if ("layout/support_chat_bottom_sheet_add_image_0".equals(tag)) {
          return new ChatBottomSheetBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_bottom_sheet_add_image is invalid. Received: " + tag);
      }
      // support_chat_close_bottom_sheet accepts one tag and builds BottomSheetChatBinding. The
      // client_partner layout in the next case builds ChatBottomSheetBinding2.
      case  LAYOUT_SUPPORTCHATCLOSEBOTTOMSHEET: {
        if ("layout/support_chat_close_bottom_sheet_0".equals(tag)) {
          return new BottomSheetChatBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_close_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTCHATCLOSECLIENTPARTNERBOTTOMSHEET: {
        if ("layout/support_chat_close_client_partner_bottom_sheet_0".equals(tag)) {
          return new ChatBottomSheetBinding2(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_close_client_partner_bottom_sheet is invalid. Received: " + tag);
      }
      // support_chat_csat_widget has one tag and builds CsatRatingBinding.
      case  LAYOUT_SUPPORTCHATCSATWIDGET: {
        if ("layout/support_chat_csat_widget_0".equals(tag)) {
          return new CsatRatingBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_csat_widget is invalid. Received: " + tag);
      }
      // support_chat_diagnostic_store_widget has a single variant and builds
      // LinearContainerBinding.
      case  LAYOUT_SUPPORTCHATDIAGNOSTICSTOREWIDGET: {
        if ("layout/support_chat_diagnostic_store_widget_0".equals(tag)) {
          return new LinearContainerBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_diagnostic_store_widget is invalid. Received: " + tag);
      }
      // support_chat_input accepts one tag and builds SupportChatInputBinding.
      case  LAYOUT_SUPPORTCHATINPUT: {
        if ("layout/support_chat_input_0".equals(tag)) {
          return new SupportChatInputBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_input is invalid. Received: " + tag);
      }
      // support_chat_item_diagnostic_store_section has one tag and builds SectionCardBinding. The
      // _value layout in the next case builds LordeToBinding.
      case  LAYOUT_SUPPORTCHATITEMDIAGNOSTICSTORESECTION: {
        if ("layout/support_chat_item_diagnostic_store_section_0".equals(tag)) {
          return new SectionCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_item_diagnostic_store_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTCHATITEMDIAGNOSTICSTOREVALUE: {
        if ("layout/support_chat_item_diagnostic_store_value_0".equals(tag)) {
          return new LordeToBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_item_diagnostic_store_value is invalid. Received: " + tag);
      }
      // support_chat_multiple_option_check_item has a single variant and builds
      // CheckableItemBinding3.
      case  LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKITEM: {
        if ("layout/support_chat_multiple_option_check_item_0".equals(tag)) {
          return new CheckableItemBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_multiple_option_check_item is invalid. Received: " + tag);
      }
      // The out_of_product form of the check item is its own layout, number 291, and builds
      // MultipleOptionItemBinding.
      case  LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKITEMOUTOFPRODUCT: {
        if ("layout/support_chat_multiple_option_check_item_out_of_product_0".equals(tag)) {
          return new MultipleOptionItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_multiple_option_check_item_out_of_product is invalid. Received: " + tag);
      }
      // support_chat_multiple_option_check_sub_item accepts one tag and builds
      // MultipleOptionCheckItemBinding.
      case  LAYOUT_SUPPORTCHATMULTIPLEOPTIONCHECKSUBITEM: {
        if ("layout/support_chat_multiple_option_check_sub_item_0".equals(tag)) {
          return new MultipleOptionCheckItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_multiple_option_check_sub_item is invalid. Received: " + tag);
      }
      // support_chat_multiple_options_list has one tag and builds MultipleOptionsResponseBinding.
      case  LAYOUT_SUPPORTCHATMULTIPLEOPTIONSLIST: {
        if ("layout/support_chat_multiple_options_list_0".equals(tag)) {
          return new MultipleOptionsResponseBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_multiple_options_list is invalid. Received: " + tag);
      }
      // support_chat_neutral_message_widget has a single variant and builds NeutralMessageBinding.
      case  LAYOUT_SUPPORTCHATNEUTRALMESSAGEWIDGET: {
        if ("layout/support_chat_neutral_message_widget_0".equals(tag)) {
          return new NeutralMessageBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_neutral_message_widget is invalid. Received: " + tag);
      }
      // support_chat_out_of_products accepts one tag and builds MultipleOptionsBinding.
      case  LAYOUT_SUPPORTCHATOUTOFPRODUCTS: {
        if ("layout/support_chat_out_of_products_0".equals(tag)) {
          return new MultipleOptionsBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_out_of_products is invalid. Received: " + tag);
      }
      // support_chat_radio_button builds RadioOptionBinding. This is a different class from
      // RadioOptionBindingImpl, which item_sold_out_option builds.
      case  LAYOUT_SUPPORTCHATRADIOBUTTON: {
        if ("layout/support_chat_radio_button_0".equals(tag)) {
          return new RadioOptionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_radio_button is invalid. Received: " + tag);
      }
      // support_chat_replacement_suggestion_item has one tag and builds SingleTextBinding3.
      case  LAYOUT_SUPPORTCHATREPLACEMENTSUGGESTIONITEM: {
        if ("layout/support_chat_replacement_suggestion_item_0".equals(tag)) {
          return new SingleTextBinding3(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_replacement_suggestion_item is invalid. Received: " + tag);
      }
      // support_chat_replacement_widget has a single variant and builds ReplacementStatusBinding.
      case  LAYOUT_SUPPORTCHATREPLACEMENTWIDGET: {
        if ("layout/support_chat_replacement_widget_0".equals(tag)) {
          return new ReplacementStatusBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_replacement_widget is invalid. Received: " + tag);
      }
      // support_chat_simple_option_list_widget accepts one tag and builds
      // SupportChatOptionBinding.
      case  LAYOUT_SUPPORTCHATSIMPLEOPTIONLISTWIDGET: {
        if ("layout/support_chat_simple_option_list_widget_0".equals(tag)) {
          return new SupportChatOptionBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_simple_option_list_widget is invalid. Received: " + tag);
      }
      // support_chat_support_image_view is number 300, the last case this method can receive,
      // because (301 - 1) / 50 = 6.
      case  LAYOUT_SUPPORTCHATSUPPORTIMAGEVIEW: {
        if ("layout/support_chat_support_image_view_0".equals(tag)) {
          return new SupportChatSupportImageViewBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_support_image_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 251 to 300 that has no case in the switch above.
    return null;
  }

  /**
   * Resolves the final numbers, 301 through 307. Any layout numbered 308 to 350 would also be sent
   * here, since each such value gives (n - 1) / 50 = 6, so it would need a case in this switch.
   */
  private final ViewDataBinding bindingForRange301To307(DataBindingComponent rootComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // support_chat_support_image_widget is number 301 and builds TimeCardBinding for its one
      // tag.
      case  LAYOUT_SUPPORTCHATSUPPORTIMAGEWIDGET: {
        if ("layout/support_chat_support_image_widget_0".equals(tag)) {
          return new TimeCardBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_support_image_widget is invalid. Received: " + tag);
      }
      // support_chat_support_text_message has a single variant and builds SupportMessageBinding.
      case  LAYOUT_SUPPORTCHATSUPPORTTEXTMESSAGE: {
        if ("layout/support_chat_support_text_message_0".equals(tag)) {
          return new SupportMessageBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_support_text_message is invalid. Received: " + tag);
      }
      // support_chat_user_image_view accepts one tag and builds ImageTimeBinding.
      case  LAYOUT_SUPPORTCHATUSERIMAGEVIEW: {
        if ("layout/support_chat_user_image_view_0".equals(tag)) {
          return new ImageTimeBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_user_image_view is invalid. Received: " + tag);
      }
      // support_chat_user_text_message has one tag and builds SupportChatMessageBinding.
      case  LAYOUT_SUPPORTCHATUSERTEXTMESSAGE: {
        if ("layout/support_chat_user_text_message_0".equals(tag)) {
          return new SupportChatMessageBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_user_text_message is invalid. Received: " + tag);
      }
      // support_chat_validation_widget has a single variant and builds ValidationItemBinding.
      case  LAYOUT_SUPPORTCHATVALIDATIONWIDGET: {
        if ("layout/support_chat_validation_widget_0".equals(tag)) {
          return new ValidationItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_validation_widget is invalid. Received: " + tag);
      }
      // The tag spells supportchat_option_list_item without an underscore after support, which
      // matches the key used in the put for this constant. It builds SupportChatListItemBinding.
      case  LAYOUT_SUPPORTCHATOPTIONLISTITEM: {
        if ("layout/supportchat_option_list_item_0".equals(tag)) {
          return new SupportChatListItemBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for supportchat_option_list_item is invalid. Received: " + tag);
      }
      // view_progress is number 307, the highest value, and builds ProgressBinding for its one
      // tag.
      case  LAYOUT_VIEWPROGRESS: {
        if ("layout/view_progress_0".equals(tag)) {
          return new ProgressBinding(rootComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 301 to 307 that has no case in the switch above.
    return null;
  }

  /**
   * Single-view entry point. It converts the layout id to its number, requires a tag, and picks a
   * range method by block of fifty. The result is a new binding for view, or null for an
   * unregistered layout. It throws for a missing tag, and the range methods throw for an unknown
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent rootComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why no constant uses 0.
    // For example, a layout id absent from the static block gives 0 here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // An unregistered layout skips the tag check entirely and falls to the final return, so its
    // view may have no tag without causing an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. The range methods receive
      // the tag as an Object and compare it against string literals.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view carries no tag fails here with RuntimeException,
        // before any range method runs. The range methods therefore never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // each lookup method covers a block of 50 consecutive layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 arrive here. For example, activity_login has number 4, and (4 - 1) / 50
        // = 0.
        case 0: {
          return bindingForRange1To50(rootComponent, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100 arrive here. For example, fragment_claim_detail has number 54, and (54
        // - 1) / 50 = 1.
        case 1: {
          return bindingForRange51To100(rootComponent, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150 arrive here. For example, item_order has number 146, and (146 - 1) /
        // 50 = 2.
        case 2: {
          return bindingForRange101To150(rootComponent, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200 arrive here. For example, item_sold_out_product has number 194, and
        // (194 - 1) / 50 = 3.
        case 3: {
          return bindingForRange151To200(rootComponent, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 250 arrive here. For example, item_store has number 202, and (202 - 1) /
        // 50 = 4.
        case 4: {
          return bindingForRange201To250(rootComponent, view, localizedLayoutId, tag);
        }
        // Numbers 251 to 300 arrive here. For example, mozart_custom_tab has number 274, and (274
        // - 1) / 50 = 5.
        case 5: {
          return bindingForRange251To300(rootComponent, view, localizedLayoutId, tag);
        }
        // Numbers 301 to 307 arrive here. For example, view_progress has number 307, and (307 - 1)
        // / 50 = 6.
        case 6: {
          return bindingForRange301To307(rootComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id with no entry in layoutCodes, and for any quotient with no case
    // above. For example, a number of 351 gives (351 - 1) / 50 = 7, which matches no case.
    return null;
  }

  /**
   * Overload that takes several root views for one layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent rootComponent, View[] views, int layoutId) {
    // A null or empty array returns null before layoutCodes is consulted, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: 0 means the layout id was not put in the static
    // block.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the other mappers this one depends on. The list holds exactly one entry, a new
   * instance of the DataBinderMapperImpl class from the androidx base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the backing array is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The package is written out in full because this class has the same simple name,
    // DataBinderMapperImpl. Without the qualified name the reference would resolve to this class
    // instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
