/*
 * Maps rows of the purchase_award_opinion table to a MyBatis-Plus entity. Each row holds an award
 * opinion tied to a parent record by headId and to a line by itemNumber, plus an attachment path,
 * a remark, ten generic fbk slots and an extension field. Lombok generates the accessors, setters
 * that return the entity for chaining, and equals/hashCode. Each string carries an SrmLength cap;
 * only awardOpinion and remark name a title and i18n key in that rule.
 */
package com.selbelor.modules.inquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName(value = "purchase_award_opinion")
@ApiModel(value="purchase_award_opinion对象", description="授标意见")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseAwardOpinion extends BaseHeadEntity {

	/**
	 * A fixed serialization id. Changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 2)
	@SrmLength(max=50)
	private String headId;

	/**授标意见*/
	@TableField(value = "award_opinion")
	@ApiModelProperty(value = "授标意见",position = 3)
	@SrmLength(max=100,scopeTitle = "授标意见",scopeI18key = "i18n_field_lBII_2ed15c51")
	private String awardOpinion;

	/**附件*/
	@TableField(value = "file_path")
	@ApiModelProperty(value = "附件",position = 4)
	@SrmLength(max=100)
	private String filePath;

	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 6)
	@SrmLength(max=1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 7)
	@SrmLength(max=100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 8)
	@SrmLength(max=100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 9)
	@SrmLength(max=100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 10)
	@SrmLength(max=100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 11)
	@SrmLength(max=100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 12)
	@SrmLength(max=100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 13)
	@SrmLength(max=100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 14)
	@SrmLength(max=100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 15)
	@SrmLength(max=100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 16)
	@SrmLength(max=100)
	private String fbk10;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 27)
	@SrmLength(max=100)
	private String extendField;

	/**询价单行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "询价单行号",position = 5)
	@SrmLength(max=100)
	private String itemNumber;
}
