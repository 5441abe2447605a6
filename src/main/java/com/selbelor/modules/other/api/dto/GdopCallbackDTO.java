/*
 * Carries one callback about a business object: its type, id, code, action, outcome and the object
 * itself. All values are Strings, so flags such as T/F or true/false arrive unconverted and
 * callers must compare the text.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-args constructor takes the nine fields in declaration order, so reordering them
 * changes its signature. The toString includes Object's toString, and with no serialVersionUID
 * declared, one is computed from the class.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class GdopCallbackDTO implements Serializable {

    /**
     * 业务对象类型。该属性可以用来区分跟谁回调状态
     */
    private String businessType;
    /**
     * 业务对象uuid
     */
    private String businessId;
    /**
     * 数据键
     */
    private String dataKey;
    /**
     * 动作：SAVE、SUBMIT、CANCEL、DELETE
     */
    private String activity;
    /**
     * 业务对象编码
     */
    private String businessCode;

    /**
     * 回调结果:T/F; F表示失败
     */
    private String businessStatus;
    /**
     * 条码
     */
    private String barCode;

    /**
     * true：审核通过/流程结束
     * false：审核打回/反审核
     */
    private String checkStatus;
    /**
     * 业务对象
     */
    private String maindata;

}
