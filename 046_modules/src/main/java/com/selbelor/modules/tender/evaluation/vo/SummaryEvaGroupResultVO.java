/*
 * Carries one evaluation group's summary: the business account, the group with its evaluation
 * principles, the suppliers, and result rows held as string-keyed maps.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; since callSuper is not set, equals
 * and hashCode compare only the fields declared here, not BaseEntity's.
 */
@Data
public class SummaryEvaGroupResultVO extends BaseEntity {

	private static final long serialVersionUID = -5085543748297205781L;

	/**
	 * 业务账号
	 */
    private String busAccount;
    /**
     * 评审小组信息
     */
    private PurchaseTenderEvaluationGroupVO evaluationGroup;
    /**
     * 评审细则
     */
    private PurchaseTenderEvaluationPrinciples evaluationPrinciples;
    /**
     * 供应商信息
     */
    private List<SupplierVO> supplierList;
    /**
     * 评审结果列表
     */
    private List<Map<String, Object>> resultList;
}
