/*
 * Plain serializable data for a cancellation: warehouse, owner, purchase order number, order type,
 * who cancelled, why and when.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok supplies accessors, equals, hashCode and toString; the cancellation time stays a String,
 * so its format is never checked here.
 */
@Data
public class WmsZycgddQxDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 仓库编号
     */
    private String whseid;
    /**
     * 货主编号
     */
    private String storerkey;
    /**
     *采购订单号
     */
    private String externpokey;

    /**
     *订单类型代码
     */
    private String potype;

    /**
     *取消人
     */
    private String rtxcancelwho;

    /**
     *取消原因
     */
    private String rtxcancelreason;

    /**
     *取消时间
     */
    private String rtxcanceldate;
   
    

}
