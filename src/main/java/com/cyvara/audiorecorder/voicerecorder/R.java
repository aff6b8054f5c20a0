package com.cyvara.audiorecorder.voicerecorder;

public final class R {
    public static final class anim {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class navigation {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] noAttributes = new int[0];
        public static final int[] attributeIds = new int[]{
                2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946,
                2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952,
                2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958,
                2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964,
                2130969965
        };
    }

    public static final class xml {
    }
}
