package com.mitetro.consumer.android.ui.assistedjob
