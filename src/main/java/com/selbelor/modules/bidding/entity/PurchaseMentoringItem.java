/*
 * Holds one row of the purchase_mentoring_item table, a purchaser-side question-and-answer line,
 * as a MyBatis-Plus entity whose fields map through @TableField to the named columns. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString. @Accessors(chain = true) makes
 * each setter return this, so a row can be filled in one chained expression. Every field is a
 * String, and @SrmLength caps most of them at 50, 100 or 1000 characters; the answer and remark
 * also give a title and i18n key for their length messages. The answer status is bound through
 * @Dict to the srmSendStatus dictionary code.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_mentoring_item对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_mentoring_item")
@ApiModel(value="purchase_mentoring_item对象", description="采购方答疑信息行")
public class PurchaseMentoringItem extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	
	 /** 答题次数*/
	@TableField("item_number")
	@ApiModelProperty(value = "答题次数", position = 2)
	@SrmLength(max = 100)
	private String itemNumber;
	
	
	 /** 头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id", position = 3)
	@SrmLength(max = 50)
	private String headId;
	
	
	 /** relationId*/
	@TableField("relation_id")
	@ApiModelProperty(value = "relationId", position = 4)
	@SrmLength(max = 50)
	private String relationId;
	
	
	 /** 采购商名称*/
	@TableField("purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 5)
	@SrmLength(max = 100)
	private String purchaseName;
	
	
	 /** 供应商ELS号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商ELS号", position = 6)
	@SrmLength(max = 50)
	private String toElsAccount;
	
	
	 /** 供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 7)
	@SrmLength(max = 100)
	private String supplierName;
	
	
	 /** 答疑单号*/
	@TableField("mentoring_number")
	@ApiModelProperty(value = "答疑单号", position = 8)
	@SrmLength(max = 100)
	private String mentoringNumber;
	
	
	 /** 疑问答案*/
	@TableField("mentoring_answer")
	@ApiModelProperty(value = "疑问答案", position = 9)
	@SrmLength(max = 100,scopeTitle="疑问答案",scopeI18key="i18n_title_questionAnswer")
	private String mentoringAnswer;
	
	
	 /** 附件*/
	@TableField("file_address")
	@ApiModelProperty(value = "附件", position = 10)
	private String fileAddress;
	
	
	 /** 查看状态*/
	@TableField("view_status")
	@ApiModelProperty(value = "查看状态", position = 11)
	@SrmLength(max = 100)
	private String viewStatus;
	
	
	/** 回答状态*/
	@TableField(value ="answer_status")
	@ApiModelProperty(value = "发布状态", position = 12)
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max =100)
	private String answerStatus;
	
	
	 /** 备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 13)
	@SrmLength(max = 1000,scopeTitle="备注",scopeI18key="i18n_saleBarcodeInfoHeadList_remark")
	private String remark;
	
	
	 /** 备用字段1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段1", position = 14)
	@SrmLength(max = 100)
	private String fbk1;
	
	
	 /** 备用字段2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2", position = 15)
	@SrmLength(max = 100)
	private String fbk2;
	
	
	 /** 备用字段3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3", position = 16)
	@SrmLength(max = 100)
	private String fbk3;
	
	
	 /** 备用字段4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4", position = 17)
	@SrmLength(max = 100)
	private String fbk4;
	
	
	 /** 备用字段5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5", position = 18)
	@SrmLength(max = 100)
	private String fbk5;
	
	
	 /** 备用字段6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段6", position = 19)
	@SrmLength(max = 100)
	private String fbk6;
	
	
	 /** 备用字段7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段7", position = 20)
	@SrmLength(max = 100)
	private String fbk7;
	
	
	 /** 备用字段8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段8", position = 21)
	@SrmLength(max = 100)
	private String fbk8;
	
	
	 /** 备用字段9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段9", position = 22)
	@SrmLength(max = 100)
	private String fbk9;
	
	
	 /** 备用字段10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段10", position = 23)
	@SrmLength(max = 100)
	private String fbk10;
	
	
}
