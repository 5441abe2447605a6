/*
 * Holds one tracking event: its text and the time it happened. Here the time is a java.util.Date,
 * not a String like the summary's latestTime.
 */
package com.selbelor.modules.logistics.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.Date;

/**
* @description: 物流平台DTO
*/
@Data
public class LogisticsCompanyItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 物流内容
     */
    private String acceptStation;

    /**
     * 物流时间
     */
    private Date acceptTime;

}
