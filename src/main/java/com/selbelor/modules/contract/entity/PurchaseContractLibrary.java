/*
 * Maps one row of the purchase_contract_library table, an entry of the contract clause library, to
 * a MyBatis-Plus entity: each field names its column through @TableField and carries Swagger
 * metadata plus length limits (100 characters, 50 for flowId), while itemContent and extendField
 * have no limit. itemType holds one of the codes 1 to 4 listed on that field, and itemType and
 * auditStatus are tagged with the dictionary codes srmItemType and srmAuditStatus. Lombok
 * generates accessors, with setters returning this so calls can be chained. Its equals and
 * hashCode default to callSuper false, so two instances compare equal on these fields alone,
 * ignoring anything inherited from BaseEntity. The fields fbk1 to fbk10 and extendField are free
 * string columns that this class gives no fixed meaning.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 
 * @TableName purchase_contract_library
 */
@TableName(value = "purchase_contract_library")
@Data
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
@ApiModel(value="purchase_contract_library对象", description="条款库")
public class PurchaseContractLibrary extends BaseEntity {

	/**
	 * Fixed at 1 so Java serialization keeps the same identifier when fields are added or removed;
	 * a derived value would change and make instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 项目名称
	 */
	@ApiModelProperty(value = "项目名称",position = 2)
	@TableField(value = "item_name")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "项目名称", scopeI18key = "i18n_field_projectName")
	private String itemName;

	/**
	 * 项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单
	 */
	@ApiModelProperty(value = "项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单",position = 3)
	@TableField(value = "item_type")
	@Dict(dicCode = "srmItemType")
	@SrmLength(max = 100)
	private String itemType;

	/**
	 * 项目内容
	 */
	@ApiModelProperty(value = "项目内容",position = 4)
	@TableField(value = "item_content")
	private Object itemContent;

	/**
	 * 项目版本
	 */
	@ApiModelProperty(value = "项目版本",position = 5)
	@TableField(value = "item_version")
	@SrmLength(max = 100)
	private String itemVersion;

	/**
	 * 审批状态
	 */
	@ApiModelProperty(value = "审批状态",position = 6)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**
	 * 流程id
	 */
	@ApiModelProperty(value = "流程id",position = 7)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**
	 * fbk1
	 */
	@ApiModelProperty(value = "fbk1",position = 8)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * fbk2
	 */
	@ApiModelProperty(value = "fbk2",position = 9)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * fbk3
	 */
	@ApiModelProperty(value = "fbk3",position = 10)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * fbk4
	 */
	@ApiModelProperty(value = "fbk4",position = 11)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * fbk5
	 */
	@ApiModelProperty(value = "fbk5",position = 12)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * fbk6
	 */
	@ApiModelProperty(value = "fbk6",position = 13)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * fbk7
	 */
	@ApiModelProperty(value = "fbk7",position = 14)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * fbk8
	 */
	@ApiModelProperty(value = "fbk8",position = 15)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * fbk9
	 */
	@ApiModelProperty(value = "fbk9",position = 16)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * fbk10
	 */
	@ApiModelProperty(value = "fbk10",position = 17)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * 扩展字段
	 */
	@ApiModelProperty(value = "扩展字段",position = 18)
	@TableField(value = "extend_field")
	private String extendField;
}
