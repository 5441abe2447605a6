/*
 * Carries one line of a purchase quality check, with its source, order, material and inspection
 * result fields; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.quality.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
public class PurchaseQualityCheckItemDTO extends BaseDTO {

    /**
     * Java serialization compares this id, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String headId;
    private String relationId;
    private String sourceType;
    private String sourceNumber;
    private String sourceItemNumber;
    private String sourceItemId;
    private String checkType;
//订单信息
    private String orderNumber;
    private String orderItemNumber;
//检验信息
    private String 	materialNumber;		//	物料料号
    private String checkNumber;
    private String 	itemNumber;			//	行号ID
    private String	materialName;		//	物料名称
    private String		materialDesc;		//规格描述
    private String cateCode;
    /**
     * Quantities are BigDecimal so counts and batch sizes keep exact decimal values without
     * floating-point rounding.
     */
    private BigDecimal		checkQuantity;		//数量
    private BigDecimal 	actualBatch;		//实际批量
    private String 	sampleSize;		//样本大小
    private String 		orderUnit;			//单位
    private BigDecimal 	checkDamageQuantity;//	检验损失数
    private BigDecimal 	numberDefectiveProducts;//	不合格品数
    private String 	checkStandards;		//检验标准
    private String 	testResult;			//检验结果
    private String 	decisionConclusion;	//判定结论
    private String 	badReasons;			//不良原因
    private String 	badClassification;	//不良分类
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String materialId;/*物料ID*/

    private String documentId;
    private String documenItemtId;
    private String documentParentId;



}
