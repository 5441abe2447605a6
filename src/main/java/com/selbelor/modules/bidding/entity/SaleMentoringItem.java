/*
 * Maps one row of the sale_mentoring_item table to a MyBatis-Plus entity: each field names its
 * column through @TableField and carries a Swagger label whose position sets its order in the API
 * docs. Lombok generates the accessors, and @Accessors(chain = true) makes each setter return
 * this, so setters can be chained. Because @EqualsAndHashCode has callSuper = false, equals and
 * hashCode compare only the fields declared here and ignore everything inherited from BaseEntity.
 * Two rows with the same values but different inherited fields therefore count as equal. Most
 * string fields carry an @SrmLength max of 100, 50 or 1000. fileAddress has no such annotation.
 * viewStatus is also tied to the srmHandleFlag code through @Dict.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 销售方答疑信息行
 */
@TableName("sale_mentoring_item")
@ApiModel(value="sale_mentoring_item对象", description="销售方答疑信息行")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleMentoringItem extends BaseEntity {

	/**
	 * If instances are serialized through the Serializable contract, this fixed value must stay
	 * the same. Java checks it when reading objects back, and a mismatch causes an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Swagger label calls this the answer count, but it is stored as a string of up to 100
	 * characters. Any arithmetic must therefore parse it first, and a blank or non-numeric value
	 * has to be handled at that point.
	 */
	@TableField(value = "item_number")
	@ApiModelProperty(value = "答题次数", position = 2)
	@SrmLength(max = 100)
	private String itemNumber;

	/**
	 * 头id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 3)
	@SrmLength(max = 50)
	private String headId;
	/**
	 * relationId
	 */
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "relationId", position = 4)
	@SrmLength(max = 50)
	private String relationId;
	/**
	 * 采购商名称
	 */
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 5)
	@SrmLength(max = 100)
	private String purchaseName;
	/**
	 * 采购商ELS号
	 */
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购商ELS号", position = 6)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**
	 * 供应商名称
	 */
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 7)
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * 答疑单号
	 */
	@TableField(value = "mentoring_number")
	@ApiModelProperty(value = "答疑单号", position = 8)
	@SrmLength(max = 100)
	private String mentoringNumber;
	/**
	 * 疑问答案
	 */
	@TableField(value = "mentoring_answer")
	@ApiModelProperty(value = "疑问答案", position = 9)
	@SrmLength(max = 100)
	private String mentoringAnswer;
	/**
	 * 附件
	 */
	@TableField(value = "file_address")
	@ApiModelProperty(value = "附件", position = 10)
	private String fileAddress;
	/**
	 * 查看状态
	 */
	@TableField(value = "view_status")
	@ApiModelProperty(value = "查看状态", position = 11)
	@Dict(dicCode = "srmHandleFlag")
	@SrmLength(max = 100)
	private String viewStatus;
	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 12)
	@SrmLength(max = 1000)
	private String remark;
	
	/**
	 * 备用字段1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段1", position = 13)
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * 备用字段2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段2", position = 14)
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * 备用字段3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段3", position = 15)
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * 备用字段4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段4", position = 16)
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * 备用字段5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段5", position = 17)
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * 备用字段6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段6", position = 18)
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * 备用字段7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段7", position = 19)
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * 备用字段8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段8", position = 20)
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * 备用字段9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段9", position = 21)
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * 备用字段10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段10", position = 22)
	@SrmLength(max = 100)
	private String fbk10;
}
