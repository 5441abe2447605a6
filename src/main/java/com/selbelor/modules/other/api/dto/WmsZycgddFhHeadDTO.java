/*
 * Models an order header for the warehouse, made of identifier, supplier and order-type Strings, a
 * BigDecimal quantity and a details list of line-item DTOs. Lombok @Data generates the accessors,
 * equals, hashCode and toString. Java serialization of a header also serializes its details list,
 * so the list's contents must be serializable as well.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class WmsZycgddFhHeadDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 仓库号
     */
    private String whseid;

    /**
     * 货主
     */
    private String storerkey;

    /**
     * 合同编号----子订单与主订单使用同一合同编号
     */
    private String externpokey;

    /**
     * 主订单编号
     */
    private String externalpokey2;

    /**
     * 原始单号
     */
    private String sellersreference;

    /**
     * 供应商编码
     */
    private String sellername;

    /**
     * 订单分列 给电芯订单推送子订单编号
     */
    private String addwho;

    /**
     * 备注
     */
    private String notes;

    /**
     *    订单类型 CGRK-1 普通采购入库
     */
    private String rtxbsart;

    /**
     * 供应商发货时间
     */
    private String expectedreceiptdate;

    /**
     * 数量
     */
    private BigDecimal openqty;



    /**
     * potype and the c_ fields below are plain Strings with no checks, so any value, including
     * null, is carried as is.
     */
    private String potype;
    private String c_state;

    private String c_city;

    private String c_country;

    /**
     * 号段---进仓和出仓使用
     */
    private String c_street;

    /**
     *  阀门等重要材料可追溯(为是否存在)
     */
    private String c_address1;

    /**
     *订单明细
     */
    private List<WmsZycgddFhItemDTO> details;




}
