/*
 * Detail data for an OA price approval, holding only the info-record number.
 */
package com.selbelor.modules.oa.api.dto;

import lombok.Data;

@Data
public class OaPriceDetailDataDTO {
    /**
     * 信息记录编号（pe零件编号）
     */
    private String infoRecordNumber;
}
