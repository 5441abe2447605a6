/*
 * Sale-side counterpart holding a standard score, an actual score and a list of sale-side item
 * grade rows, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.eightReport.vo;

import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesItemGrad;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SaleEightDisciplinesItemGradVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal scoreStandard;
    private BigDecimal actualScore;
    private List<SaleEightDisciplinesItemGrad> configGradList;
}
