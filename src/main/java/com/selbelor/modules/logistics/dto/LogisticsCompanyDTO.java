/*
 * Carries one shipment's tracking summary: the carrier code and name with their icons, the source
 * carrier, the tracking number, the current status, and the latest progress and time. Lombok @Data
 * generates the accessors, equals, hashCode and toString. latestTime is held as a String.
 */
package com.selbelor.modules.logistics.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
* @description: 物流平台DTO
*/
@Data
public class LogisticsCompanyDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 快递公司代码
     */
    private String shipperCode;

    /**
     * 物流单号
     */
    private String logisticCode;

    /**
     * 详细物流信息
     */
    private String message;

    /**
     * 快递公司名称
     */
    private String companyName;

    /**
     * 快递公司名称Icon
     */
    private String companyNameIcon;

    /**
     * 来源快递公司
     */
    private String sourceCompany;

    /**
     * 来源快递公司Icon
     */
    private String sourceCompanyIcon;

    /**
     * 当前状态
     */
    private String currentStatus;

    /**
     * 当前物流信息
     */
    private String current;

    /**
     * 最新进度
     */
    private String latestProgress;

    /**
     * 最新时间
     */
    private String latestTime;

}
