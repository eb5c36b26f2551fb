package com.mitetro.common.android.services.networking.calls.payments
