/*
 * Implements LayoutProvider with a replaceable factory that produces LayoutContent.
 */
package app.layout2

public class LazyLayoutProvider(
    private var factory: () -> LayoutContent,
) : LayoutProvider
