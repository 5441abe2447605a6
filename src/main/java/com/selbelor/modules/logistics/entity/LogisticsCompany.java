/*
 * Holds a shipment's tracking summary as a Lombok data bean extending BaseEntity: carrier code,
 * waybill number, note, carrier and sender names with icons, current status and its value, and
 * latest progress with its time. Each text field is capped at 100 characters by SrmLength, and the
 * latest time is kept as a String rather than a Date.
 */
package com.selbelor.modules.logistics.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 物流信息
 */
@Data
@Tag(name = "LogisticsCompany", description = "物流信息")
public class LogisticsCompany extends BaseEntity {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after field changes, since Java
	 * will not derive a new one.
	 */
	private static final long serialVersionUID = 1L;

    /** 快递编码  */
    @SrmLength(max = 100)
    private String shipperCode;
    /** 运单号  */
    @SrmLength(max = 100)
    private String logisticCode;
    /** 备注  */
    @SrmLength(max = 100)
    private String message;
    /** 公司名称  */
    @SrmLength(max = 100)
    private String companyName;
    /** 公司图标  */
    @SrmLength(max = 100)
    private String companyNameIcon;
    /** 发出公司  */
    @SrmLength(max = 100)
    private String sourceCompany;
    /** 发出公司图标 */
    @SrmLength(max = 100)
    private String sourceCompanyIcon;
    /** 当前状态  */
    @SrmLength(max = 100)
    private String currentStatus;
    /** 当前状态值  */
    @SrmLength(max = 100)
    private String current;
    /** 最新进展  */
    @SrmLength(max = 100)
    private String latestProgress;
    /** 最新状态时间  */
    @SrmLength(max = 100)
    private String latestTime;


}
