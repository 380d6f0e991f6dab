/*
 * A row view model built from a single text string.
 */
package app.resources

class MessageText(text: String) : ItemRowViewModel(text)
