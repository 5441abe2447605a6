/*
 * Declares performance-detail queries keyed by month and year, which are always passed as separate
 * strings. One query lists the supplier accounts that have an OTD score. The other three each
 * return count records filtered by a list of alert grades: one each for total OTD score, demand
 * quantity and receive quantity.
 */
package com.selbelor.modules.extend.api.service.other;

import com.selbelor.modules.extend.api.dto.other.PerformanceDetailCountExtVo;

import java.util.List;

/**
 * The three count methods share a signature and result type and differ only in which total they
 * compute.
 */
public interface PerformanceDetailExtendRpcService {
    /**
     * 查询有OTD得分的供应商账号
     * @param month
     * @param year
     * @return
     */
    List<String> selectOTDElsAccount(String month, String year);

    /**
     * OTD得分,需求数量,接收数量
     * @param alertGrade
     * @param month
     * @param year
     * @return
     */
    List<PerformanceDetailCountExtVo> countTotalOtdScore(List<String> alertGrade,String month, String year);

    /**
     * OTD得分,需求数量,接收数量
     * @param alertGrade
     * @param month
     * @param year
     * @return
     */
    List<PerformanceDetailCountExtVo> countTotalDemandQuantity(List<String> alertGrade,String month, String year);

    /**
     * OTD得分,需求数量,接收数量
     * @param alertGrade
     * @param month
     * @param year
     * @return
     */
    List<PerformanceDetailCountExtVo> countTotalReceiveQuantity(List<String> alertGrade,String month, String year);
}
