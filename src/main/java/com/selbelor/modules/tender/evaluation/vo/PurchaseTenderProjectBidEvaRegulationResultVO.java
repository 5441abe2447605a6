/*
 * Regulation result row with a sort position and nested per-material rows for a rejected supplier,
 * reusing this same type.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The material list starts empty rather than null, and equality ignores inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderProjectBidEvaRegulationResultVO extends PurchaseTenderProjectBidEvaRegulationResult {
    /**
     * 保持序号
     */
    private int keepOrder;

    /**
     * 否决供应商 - 物料集合
     */
    private List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = new ArrayList<>(0);
}
