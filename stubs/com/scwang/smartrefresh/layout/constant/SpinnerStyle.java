package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (1.x is not served by the registry): how a
 * header moves while pulled. Headers read it from a layout attribute by ordinal; this stand-in's
 * layout always moves the header with the content (Translate).
 */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
