/*
 * Holds what a performance report scoring view needs: the score norm headers, the suppliers being
 * scored and a flag saying whether scoring is allowed. Lombok generates the getters, setters and
 * toString. The three-argument constructor stores the given lists by reference, without copying
 * them.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class PurchasePerformanceReportScoreVO {
    private static final long serialVersionUID = 1L;
    /**
     * 评分头信息集合
     */
    private List<ScoreNormHeadDTO> scoreList;
    /**
     * 供应商集合
     */
    private List<PurchasePerformanceReportSupplier> supplierList;
    /**
     * 是否可以评分
     */
    private boolean canScorer;

    public PurchasePerformanceReportScoreVO() {
    }
    public PurchasePerformanceReportScoreVO( List<ScoreNormHeadDTO> scoreList,List<PurchasePerformanceReportSupplier> supplierList,boolean canScorer) {
        this.scoreList = scoreList;
        this.supplierList = supplierList;
        this.canScorer = canScorer;
    }
}
