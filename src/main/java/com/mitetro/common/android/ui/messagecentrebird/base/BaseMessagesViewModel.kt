package com.mitetro.common.android.ui.messagecentrebird.base

import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.sendbird.android.SendbirdChat

open class BaseMessagesViewModel : HipViewModel() {
  /**
   * The timestamp suffix gives each instance its own id, so removal touches only this handler.
   */
  private val CONNECTION_HANDLER_ID = javaClass.name + System.currentTimeMillis()
  val connectionStatusLiveData = MutableLiveData<SendbirdConnectionStatus>()

  /**
   * Connects the current user through [SendBirdUIKit]. If the connection succeeded
   * the [connectionStatusLiveData] holds the current user and a [ReadyStatus] === [ReadyStatus.READY]
   * else, it holds the current user as null and a [ReadyStatus] === [ReadyStatus.ERROR]
   */

  fun connect() {
    // Double check to ensure sendbird is initialized
    initSendbirdIfNeeded()
    // A null user is posted as ERROR whatever e holds; setting value needs the main thread.
    SendBirdUIKit.connect { currentUser, e ->
      when {
        currentUser != null -> {
          connectionStatusLiveData.value =
            SendbirdConnectionStatus(user = currentUser, status = ReadyStatus.READY)
        }
        else -> {
          connectionStatusLiveData.value =
            SendbirdConnectionStatus(user = null, status = ReadyStatus.ERROR)
        }
      }
    }
  }

  fun removeConnectionHandler() {
    // Removal is attempted only once SendbirdChat is initialized.
    if(SendbirdChat.isInitialized())
      SendbirdChat.removeConnectionHandler(CONNECTION_HANDLER_ID)
  }

  /**
   * Double check to ensure the SendbirdChat
   * has been initialized .
   *
   */

  private fun initSendbirdIfNeeded() {
    val context = HipApplication.getAppContext()
    context.appServicesComponent.messageCentreSyncer.initIfNeeded(context)
  }

}
