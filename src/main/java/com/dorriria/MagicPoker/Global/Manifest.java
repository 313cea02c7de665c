package com.dorriria.MagicPoker.Global;

public final class Manifest {
    public static final class permission {
        /**
         * This name is prefixed with the app package, as GCM requires for C2D message delivery.
         */
        public static final String C2D_MESSAGE = "com.dorriria.MagicPoker.Global.permission.C2D_MESSAGE";
    }
}
