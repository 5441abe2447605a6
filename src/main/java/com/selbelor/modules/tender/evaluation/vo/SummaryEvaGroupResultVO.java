/*
 * Holds the summary of evaluation results for one evaluation group, bundling the business account,
 * the group, its evaluation principles, the suppliers and the result rows. Lombok's @Data
 * generates the accessors, and equals/hashCode compare only this class's fields, not those
 * inherited from BaseEntity.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 评标结果汇总明细
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SummaryEvaGroupResultVO extends BaseEntity {
    private static final long serialVersionUID = -5085543748297205781L;

    @ApiModelProperty(value = "业务账号")
    private String busAccount;

    @ApiModelProperty(value = "评标条例组信息")
    private PurchaseTenderEvaluationGroupVO evaluationGroup;

    @ApiModelProperty(value = "评标原则信息")
    private PurchaseTenderEvaluationPrinciples evaluationPrinciples;

    @ApiModelProperty(value = "供应商条例列表")
    private List<SupplierVO> supplierList;

    /**
     * Each row is an untyped map, so this class fixes neither the keys nor the value types.
     */
    @ApiModelProperty(value = "汇总结果明细")
    private List<Map<String, Object>> resultList;




}
