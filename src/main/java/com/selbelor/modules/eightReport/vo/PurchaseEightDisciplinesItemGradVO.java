/*
 * Groups a standard score and an actual score with a list of purchase-side item grade rows; Lombok
 * generates accessors, equals and hashCode.
 */
package com.selbelor.modules.eightReport.vo;

import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesItemGrad;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class PurchaseEightDisciplinesItemGradVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal scoreStandard;
    private BigDecimal actualScore;
    private List<PurchaseEightDisciplinesItemGrad> configGradList;

}
