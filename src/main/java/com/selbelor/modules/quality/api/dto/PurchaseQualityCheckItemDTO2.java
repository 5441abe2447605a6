/*
 * Carries one quality-inspection line as a plain data object. Lombok @Data generates getters,
 * setters, toString, equals and hashCode for the instance fields, and chain=true makes each setter
 * return this so calls can be chained. Because callSuper=false, equals and hashCode compare only
 * the fields declared here and ignore anything inherited from BaseDTO.
 */
package com.selbelor.modules.quality.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 检验单行表
 */
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class PurchaseQualityCheckItemDTO2 extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**父表id*/
	private String headId;
	/**关联id*/
	private String relationId;
	/**来源类型*/
	private String sourceType;
	/**来源单号*/
	private String sourceNumber;
	/**来源行号*/
	private String sourceItemNumber;
	/**来源行id*/
	private String sourceItemId;
	/**检验类别sap*/
	private String checkType;
	/**采购订单号*/
	private String orderNumber;
	/**采购订单行号*/
	private String orderItemNumber;
	/**物料编码*/
	private String materialNumber;
	/**检验单号*/
	private String checkNumber;
	/**检验单行号*/
	private String itemNumber;
	/**物料名称*/
	private String materialName;
	/**物料描述*/
	private String materialDesc;
	/**物料组code*/
	private String cateCode;
	/**检验数量*/
	private BigDecimal checkQuantity;
	/**实际批量*/
	private BigDecimal actualBatch;
	/**样本数量*/
	private String sampleSize;
	/**单位*/
	private String orderUnit;
	/**检验损坏数量*/
	private BigDecimal checkDamageQuantity;
	/**检测不良数量*/
	private BigDecimal numberDefectiveProducts;
	/**检验标准*/
	private String checkStandards;
	/**检验结果*/
	private String testResult;
	/**决策结论*/
	private String decisionConclusion;
	/**缺陷原因*/
	private String badReasons;
	/**不良验收*/
	private String badClassification;
	/**备注*/
	private String fbk1;
	/**
	 * fbk2 to fbk10 have no comment of their own; like fbk1 they are plain strings.
	 */
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	/**物料id*/
	private String materialId;

    private String documentId;

	/**
	 * Lombok derives the accessors from this spelling exactly (getDocumenItemtId), so renaming the
	 * field also renames its accessors and any property name built from them.
	 */
	private String documenItemtId;

	private String documentParentId;

	private String cateName;
	private String materialGroup;
	private String materialGroupName;

}
