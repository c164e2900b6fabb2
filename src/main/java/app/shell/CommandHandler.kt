package app.shell

import java.io.PrintWriter

/**
 * A lambda can serve as a handler. Returning false means the command was not recognised.
 */
internal fun interface CommandHandler {
    /**
     * Handles a command passed from a shell, writing the response to the specified [PrintWriter].
     * @param command The command to handle
     * @param out The [PrintWriter] where the output will be written
     * @param sourceArgs The original string array of args, passed as emitted by the shell
     * @return boolean flag indicating if the command was handled. True if the command was handled
     *  by the [CommandHandler], false if the provided [command] does not match anything supported
     *  by the [CommandHandler].
     */
    fun execute(command: String, out: PrintWriter, sourceArgs: Array<String>): Boolean

    companion object {
        const val startIndex = 0
    }

    /**
     * Static holder for the current [CommandHandler]
     */
    object CommandHandlerRegistry {
        /**
         * A single global slot that starts null. Assigning it replaces any previous handler.
         */
        var handler: CommandHandler? = null
    }
}
