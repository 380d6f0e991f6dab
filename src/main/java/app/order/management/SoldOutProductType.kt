/*
 * The three fixed choices a SoldOutOption carries as its soldOutProductType.
 */
package app.order.management

enum class SoldOutProductType {
    DONT_EDIT_ORDER,

    EDIT_ORDER_AND_SEND_APPROVAL,

    CLIENT_DOES_NOT_RESPOND
}
