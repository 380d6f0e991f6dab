/*
 * Declares injection entry points for three order fragments, a messaging service, a partner
 * service, two activities and one dialog. Each method has its own name, so the call site chooses
 * the method explicitly instead of relying on overload resolution.
 */
package app.di

import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity
import com.valvavan.restaurants.presentation.screens.profile.view.activity.ProfileActivity
import com.valvavan.restaurants.services.PartnerService
import dialogs.ProductSoldOutDialog
import orders.CookingOrdersFragment
import orders.FinishedOrdersFragment
import orders.NewOrdersFragment

/**
 * Public, and not extended by AppComponent.
 */
interface ServiceInjector {
    fun injectOrdersFragment(target: NewOrdersFragment)
    fun injectFinishedFragment(target: FinishedOrdersFragment)
    fun injectCookingFragment(target: CookingOrdersFragment)
    fun injectFirebaseService(target: ValvavanFirebaseMessagingService)
    fun injectPartnerService(target: PartnerService)
    fun injectKanbanActivity(target: KanbanActivity)
    fun injectDialogCanceledOrders(target: ProductSoldOutDialog)
    fun injectProfileActivity(target: ProfileActivity)
}
