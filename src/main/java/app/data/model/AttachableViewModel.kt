package app.data.model

/**
 * Any view model which can be attached and disposed
 */
interface AttachableViewModel {

    /**
     * Called on activation of the view model
     */
    fun attach()

    /**
     * Called on release of the view model
     */
    fun dispose()
}
