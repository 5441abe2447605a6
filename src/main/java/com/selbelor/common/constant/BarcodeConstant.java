package com.selbelor.common.constant;

import java.util.Collections;
import java.util.List;

/**
 * 条码模块常量
 */
public final class BarcodeConstant {

    /**
     * 不在设计画布上显示的元素类型：这类模板行、打印行单独作为隐藏行返回给前端
     */
    public static final List<String> HIDE_ELEMENT_TYPE = Collections.singletonList("hidden");

    /**
     * The class only holds constants and is not meant to be instantiated.
     */
    private BarcodeConstant() {
    }
}
