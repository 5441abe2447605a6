/*
 * Pairs an inspection standard item with a remark and the purchaser's scoring result and score,
 * with text lengths limited by SrmLength.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash code compare all five instance fields, so two items with equal ids but
 * different scores are unequal.
 */
@NoArgsConstructor
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class PurchaseInspectionItemVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form compatible when the unchanged class is
     * recompiled.
     */
    private static final long serialVersionUID = 1L;

    private String inspectionStandardItemId;//考察项id

    @SrmLength(max = 1000)
    private String remark;


    /**
     * 采购方评分考察项id
     */
    private String id;

    /**
     * 采购方评分考察结果
     */
    @SrmLength(max = 100, scopeI18key = "i18n_field_nRCUzBmyR_9ba8961a",scopeTitle = "采购方评分考察结果")
    private String inspectResult;

    /**
     * 采购方评分单项得分
     */
    @SrmLength(max = 12, scopeI18key = "i18n_field_nRCUztdjz_8838c9c8",scopeTitle = "采购方评分单项得分")
    private String inspectScore;


}
