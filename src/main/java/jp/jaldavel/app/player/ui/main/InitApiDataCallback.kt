/*
 * Function object that runs the activity's initApiData step when invoked.
 */
package jp.jaldavel.app.player.ui.main

class InitApiDataCallback(private val activity: MainActivity) : (() -> Unit) {
    override fun invoke() {
        activity.initApiData()
    }
}
