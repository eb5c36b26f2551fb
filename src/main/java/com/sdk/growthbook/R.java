package com.sdk.growthbook;

@SuppressWarnings("unused")
public final class R {
    private R() { }

    public static final class string {
        public static final int androidx_startup = 0x7f110040;

        private string() { }
    }
}
