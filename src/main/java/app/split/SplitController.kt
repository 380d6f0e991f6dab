package app.split

/**
 * The split-screen controller the orders board is built with. The graph hands one out; no caller
 * asks it for anything yet.
 */
class SplitController
