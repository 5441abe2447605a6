/*
 * Holds rectification feedback for a report: code, status and conclusion as SrmLength-bounded
 * strings, plus a deleted marker.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
*@Description: 整改反馈
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleRectificationVO implements Serializable {

    /** 考察编号*/
    @SrmLength(max = 100)
    private String reportCode;

    /** 整改状态 */
    @SrmLength(max = 100)
    private String rectificationStatus;

    /** 整改结论*/
    @SrmLength(max = 1000)
    private String rectificationConclusion;

    /**
     * Primitive int, so it is 0 when never set and can never be null; unlike the strings it has no
     * length rule.
     */
    private int deleted;
}
