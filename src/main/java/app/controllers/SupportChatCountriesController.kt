package app.controllers

/**
 * The support chat's available countries, as [SupportChatBubbleController] reads them.
 */
interface SupportChatCountriesController : SupportChatBubbleController
