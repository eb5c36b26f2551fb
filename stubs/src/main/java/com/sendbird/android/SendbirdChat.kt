/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): init, the current user's connection and the event handlers, written from the app's callers; the state lives in the in-memory store (com.sendbird.android.internal.ChatStore). */
package com.sendbird.android

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.ChatStore
import com.sendbird.android.user.User

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

/**
 * The entry of the chat client. Every handler is called on the main thread.
 */
object SendbirdChat {
    /** The application context, set by [init]; the store keeps sent files in its cache folder. */
    @Volatile
    internal var context: Context? = null
        private set
    @Volatile
    private var myCurrentUser: User? = null
    @Volatile
    private var myConnectionState = ConnectionState.CLOSED
    private val myConnectionHandlers = LinkedHashMap<String, ConnectionHandler>()
    private val myChannelHandlers = LinkedHashMap<String, GroupChannelHandler>()
    /** Kept only: the store has no background to disconnect in. */
    private var myAutoBackgroundDetection = true

    /** The connected user, null while not connected. */
    val currentUser: User?
        @JvmName("currentUserOrNull") get() = myCurrentUser

    @JvmStatic
    fun getCurrentUser(): User? = myCurrentUser

    @JvmStatic
    fun getConnectionState(): ConnectionState = myConnectionState

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun init(appId: String, context: Context, handler: InitResultHandler) {
        if (appId.isEmpty()) {
            ChatStore.post { handler.onInitFailed(SendbirdException("The app id is empty", ChatStore.ERROR_INVALID_PARAMETER)) }
            return
        }
        this.context = context.applicationContext
        ChatStore.post { handler.onInitSucceed() }
    }

    /**
     * Connects [userId]; a user the store keeps with an access token needs that token.
     */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: (User?, SendbirdException?) -> Unit) {
        myConnectionState = ConnectionState.CONNECTING
        ChatStore.call({ user: User?, e ->
            myConnectionState = if (user != null) ConnectionState.OPEN else ConnectionState.CLOSED
            handler(user, e)
            user?.let { connectionHandlers().forEach { it.onConnected(user.userId) } }
        }) {
            if (!isInitialized()) throw SendbirdException("SendbirdChat.init was not called", ChatStore.ERROR_NOT_INITIALIZED)
            myCurrentUser?.takeIf { it.userId != userId }?.let { ChatStore.disconnect(it) }
            ChatStore.connect(userId, accessToken).also { myCurrentUser = it }
        }
    }

    @JvmStatic
    fun disconnect(handler: (() -> Unit)?) {
        val user = myCurrentUser
        myCurrentUser = null
        myConnectionState = ConnectionState.CLOSED
        user?.let { ChatStore.disconnect(it) }
        ChatStore.post {
            handler?.invoke()
            user?.let { connectionHandlers().forEach { it.onDisconnected(user.userId) } }
        }
    }

    /** Changes the current user's nickname and profile url; a null keeps the old one. */
    @JvmStatic
    fun updateCurrentUserInfo(nickname: String?, profileUrl: String?, handler: ((SendbirdException?) -> Unit)?) =
        ChatStore.call({ _: Unit?, e -> handler?.invoke(e) }) { ChatStore.updateUser(ChatStore.requireUser().userId, nickname, profileUrl) }

    @JvmStatic
    fun setAutoBackgroundDetection(autoBackgroundDetection: Boolean) {
        myAutoBackgroundDetection = autoBackgroundDetection
    }

    @JvmStatic
    @Synchronized
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        myConnectionHandlers[identifier] = handler
    }

    @JvmStatic
    @Synchronized
    fun removeConnectionHandler(identifier: String): ConnectionHandler? = myConnectionHandlers.remove(identifier)

    @JvmStatic
    @Synchronized
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        myChannelHandlers[identifier] = handler
    }

    @JvmStatic
    @Synchronized
    fun removeChannelHandler(identifier: String): GroupChannelHandler? = myChannelHandlers.remove(identifier)

    @Synchronized
    private fun connectionHandlers() = myConnectionHandlers.values.toList()

    @Synchronized
    internal fun channelHandlers() = myChannelHandlers.values.toList()

    /** Forgets the connection, for ChatStore.clear. */
    internal fun reset() {
        myCurrentUser = null
        myConnectionState = ConnectionState.CLOSED
    }
}
