/*
 * Names the control kinds a tag can render as; Tag.setComponentType stores the constant's name()
 * string rather than the enum itself.
 */
package com.selbelor.modules.industryinfo.weboption;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * 选项渲染控件类型
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum OptionComponentType {

    RButton,

    RCascader,

    /**
     * 复选框
     */
    RCheckbox,

    /**
     * 自定义选择器
     */
    RCustomSelect,

    /**
     * 选择器
     */
    RSelect,

    RMultipleChoice,
    ;


}
