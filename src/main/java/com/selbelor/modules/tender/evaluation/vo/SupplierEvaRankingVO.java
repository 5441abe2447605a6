/*
 * Carries one supplier's evaluation ranking within a subpackage of a tender project: supplier
 * identity, overall and weighted scores, rank positions, status flags and a map of
 * per-evaluation-group summaries keyed by group id. Lombok generates the accessors, and the two
 * score fields on both classes use custom BigDecimal serializers for Jackson and fastjson output
 * alike.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.modules.tender.common.serializer.CustomerFastJsonBigDecimalSerialize;
import com.selbelor.modules.tender.common.serializer.CustomerJackJsonBigDecimalSerialize;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

@Data
public class SupplierEvaRankingVO implements Serializable{

    @Schema(description = "供应商名称")
    private String supplierName;

    @Schema(description = "供应商账号")
    private String supplierAccount;

    @Schema(description = "分包Id")
    private String subpackageId;

    @Schema(description = "项目ID")
    private String tenderProjectId;

    @Schema(description = "评审结果汇总")
    private Map<String, EvaGroupSummaryResult> result = new HashMap<>();

    @Schema(description = "总分")
    @JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
    @JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
    private BigDecimal totalScore;

    @Schema(description = "排序")
    private int order;

    @Schema(description = "评标组排序")
    private int groupOrder;

    @Schema(description = "是否作废：0-正常，1-废标")
    private String invalid;

    @Schema(description = "是否中标候选人:0-否 ，1-是")
    private String candidate;

    @Schema(description = "是否存在价格比较项")
    private boolean existPriceComparison;

    @Schema(description = "总报价")
    private BigDecimal totalQuote;

    @Schema(description = "权重得分")
    @JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
    @JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
    private BigDecimal weightScore;

    /**
     * Summary of one evaluation group for this supplier, built through the generated builder and
     * stored in the outer result map.
     */
    @Data
    @Builder
    public static class EvaGroupSummaryResult implements Serializable {

        private String evaGroupType;

        private String evaGroupName;

        private String evaGroupId;

        private String evaGroupResult;

        private String invalid;

        @JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
        @JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
        private BigDecimal totalScore;

        @JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
        @JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
        private BigDecimal weightScore;

        private BigDecimal weight;

        private int orderBy;

        private int groupOrder;

        private BigDecimal totalQuote;

        private List<PurchaseTenderProjectBidEvaRegulationResult> summaryRegulationResultList;
    }

    /**
     * Adds or replaces the entry for evaluationGroupId, so a second call with the same id keeps
     * only the last summary. It returns the live map, so changes made through the return value
     * also change this object.
     */
    public Map<String, EvaGroupSummaryResult> setResultMap(String evaGroupId, EvaGroupSummaryResult summaryResult) {
        result.put(evaGroupId,summaryResult);
        return result;
    }
}
