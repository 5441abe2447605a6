/*
 * Carries one supplier's evaluation result for a tender: identity, weight, total and weighted
 * scores, the per-regulation result list, the task item it belongs to, a void flag and the
 * group-level verdict. Lombok @Data supplies accessors, equals, hashCode and toString, and the
 * Swagger schema annotations document each field for the API.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.serializer.CustomerFastJsonBigDecimalSerialize;
import com.selbelor.modules.tender.common.serializer.CustomerJackJsonBigDecimalSerialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Tag(name = "供应商评审结果信息")
@Data
public class SupplierVO implements Serializable {
    @Schema(description = "供应商账号")
    private String supplierAccount;

    @Schema(description = "供应商名称")
    private String supplierName;

    @Schema(description = "权重")
    @SrmLength(max = 12)
    private BigDecimal weights;

    /**
     * Both score fields share one custom BigDecimal serializer for Jackson and for fastjson, so
     * either JSON path renders them the same way.
     */
    @Schema(description = "供应商条例组总分")
    @JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
    @JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
    private BigDecimal totalScore;

    @Schema(description = "供应商条例组总分")
    @JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
    @JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
    private BigDecimal weightScore;

    @Schema(description = "条例结果")
    @Valid
    private List<PurchaseTenderProjectBidEvaRegulationResultVO> bidEvaRegulationResultList;

    @Schema(description = "评标任务项Id")
    private String judgesTaskItemId;

    /**
     * Stored as a free String; the accepted values are not constrained here.
     */
    @Schema(description = "是否作废")
    private  String invalid;

    /**
     * Holds "0" for does not conform and "1" for conforms, kept as a String.
     */
    @Schema(description = "条例组汇总结果：0-不符合，1-符合")
    private String evaGroupResult;
}
