/*
 * Lists stockout suggestion states; fromOrdinal maps an int back to one and returns
 * SUGGEST_TO_USER for any ordinal that matches none.
 */
package stockout

enum class StockoutSuggestionStatus {
	STOCKOUT_SUGGESTION_INFO, SUGGEST_TO_USER, STOCKOUT_SUGGESTION_SUCCESS, STOCKOUT_SUGGESTION_ERROR;
	companion object {
		private  val values: Array<StockoutSuggestionStatus> = values()
		fun fromOrdinal(ordinal: Int):StockoutSuggestionStatus = values.firstOrNull { ordinal == it.ordinal }
				?:SUGGEST_TO_USER

	}
}
