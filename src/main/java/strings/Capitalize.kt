package strings

/**
 * Every word with its first letter in upper case ("pizzas y pastas" -> "Pizzas Y Pastas").
 */
fun String.capitalizeEverything(): String = split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
