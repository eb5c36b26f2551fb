package com.mitetro.consumer.android.ui.messagecentrebird.messages
