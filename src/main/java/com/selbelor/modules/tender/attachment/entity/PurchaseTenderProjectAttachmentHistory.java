/*
 * Maps each row of the purchase_tender_project_attachment_history table to one object through
 * MyBatis-Plus, with every declared field bound to the column named in its @TableField annotation.
 * Lombok generates the getters and setters, and the setters return this so calls can be chained.
 * Equality and hash codes are built only from the fields declared here, so two records that differ
 * only in fields inherited from BaseHeadEntity compare equal. The bid letter, evaluation principle
 * and evaluation method history fields are typed Object, so a setter accepts any value and the
 * caller must know what was stored. The check type is a string code, with 0 for pre-review and 1
 * for post-review, and it is not validated here.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_tender_project_attachment_history
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_attachment_history")
@ApiModel(value="purchase_tender_project_attachment_history对象", description="招标文件变更历史")
public class PurchaseTenderProjectAttachmentHistory extends BaseHeadEntity {
	/**
	 * Fixed at 1 so that Java serialization sees the same class version after field changes;
	 * altering it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
	@TableField("subpackage_id")
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
	@TableField("tender_project_id")
	private String tenderProjectId;
	/**审查方式 0-预审 1-后审*/
	@ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 4)
	@TableField("check_type")
	private String checkType;
	/**投标函历史信息*/
	@ApiModelProperty(value = "投标函历史信息", position = 5)
	@TableField("bid_letter_format_group_history")
	private Object bidLetterFormatGroupHistory;
	/**评标原则历史*/
	@ApiModelProperty(value = "评标原则历史", position = 6)
	@TableField("evaluation_principles_history")
	private Object evaluationPrinciplesHistory;
	/**评标办法历史*/
	@ApiModelProperty(value = "评标办法历史", position = 7)
	@TableField("evaluation_info_history")
	private Object evaluationInfoHistory;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 9)
	@TableField("fbk1")
	private String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 10)
	@TableField("fbk2")
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
	@TableField("fbk3")
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField("fbk4")
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField("fbk5")
	private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 14)
	@TableField("fbk6")
	private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField("fbk7")
	private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField("fbk8")
	private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField("fbk9")
	private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField("fbk10")
	private String fbk10;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 19)
	@TableField("create_by_id")
	private String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 20)
	@TableField("update_by_id")
	private String updateById;
	/**招标程序*/
	@ApiModelProperty(value = "招标程序", position = 21)
	@TableField("process_type")
	private String processType;

}
