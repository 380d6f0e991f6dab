/*
 * Counts a contact as complete only when both first name and phone pass
 * StringUtils.isNotNullOrEmpty.
 */
package app.model

import app.extensions.StringUtils

fun UserProfile.isContactComplete() =
      StringUtils.isNotNullOrEmpty(firstName) &&
      StringUtils.isNotNullOrEmpty(phone)
