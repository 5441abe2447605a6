/*
 * Carries a purchase-side config head together with its grade rows, so saves and updates can
 * receive both in one object; it inherits every head field.
 */
package com.selbelor.modules.eightReport.vo;

import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigGrad;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * toString includes the inherited head fields as well as the grade list.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEightDisciplinesConfigHeadVO extends PurchaseEightDisciplinesConfigHead {
    private static final long serialVersionUID = 1L;

    /**
     * 八大纪律供应商绩效考核评分等级标准表
     */
    private List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList;


}
