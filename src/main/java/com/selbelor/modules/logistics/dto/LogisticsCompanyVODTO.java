/*
 * Adds the list of tracking events to the inherited summary, so one object carries both the
 * summary and its history.
 */
package com.selbelor.modules.logistics.dto;

import lombok.Data;

import java.util.List;

/**
* @description: 物流平台VO-DTO
*/
@Data
public class LogisticsCompanyVODTO extends LogisticsCompanyDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 物流内容
     */
    private List<LogisticsCompanyItemDTO> logisticsCompanyItemList;

}
