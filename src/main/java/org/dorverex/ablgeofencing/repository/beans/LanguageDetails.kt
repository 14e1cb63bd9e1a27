/*
 * Pairs a language code with its display name; isSelected stays mutable.
 */
package org.dorverex.ablgeofencing.repository.beans

data class LanguageDetails(val code: String, val name: String, var isSelected: Boolean)
