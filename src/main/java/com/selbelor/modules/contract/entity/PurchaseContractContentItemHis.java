/*
 * Maps one row of the purchase_contract_content_item_his table to a MyBatis-Plus entity, with each
 * field bound to its column through @TableField. Lombok generates the getters and setters, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained. Because of
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity, so two objects that differ only in inherited fields count
 * as equal. Most string fields carry an @SrmLength limit of 50 or 100. itemType and sourceType
 * also carry @Dict dictionary codes, and the @ApiModelProperty positions run from 2 to 23 in field
 * order.
 */
package com.selbelor.modules.contract.entity;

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
 * @Description: purchase_contract_content_item_his对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_contract_content_item_his")
@ApiModel(value="purchase_contract_content_item_his对象", description="采购合同条款历史行")
public class PurchaseContractContentItemHis extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across recompiles as long as the
     * fields stay compatible. Changing this value makes Java serialization reject data written
     * under the old value with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id",position = 3)
	@SrmLength(max = 50)
	private java.lang.String headId;	
	/**行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "行号",position =4)
	private java.lang.Integer itemNumber;
	/**项目id*/
	@TableField("item_id")
	@ApiModelProperty(value = "项目id",position =5)
	@SrmLength(max = 50)
	private java.lang.String itemId;
	/**项目名称*/
	@TableField("item_name")
	@ApiModelProperty(value = "项目名称",position =6)
	@SrmLength(max = 100)
	private java.lang.String itemName;
	/**项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单*/
	@TableField("item_type")
	@ApiModelProperty(value = "项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单",position =7)
	@Dict(dicCode = "srmItemType")
	@SrmLength(max = 100)
	private java.lang.String itemType;
	/**项目内容*/
	@TableField("item_content")
	@ApiModelProperty(value = "项目内容",position =8)
	private java.lang.String itemContent;
	/**项目版本*/
	@TableField("item_version")
	@ApiModelProperty(value = "项目版本",position =9)
	@SrmLength(max = 100)
	private java.lang.String itemVersion;
	/**初始项目内容*/
	@TableField("original_content")
	@ApiModelProperty(value = "初始项目内容",position =10)
	private java.lang.Object originalContent;
	/**变更标识*/
	@TableField("change_flag")
	@ApiModelProperty(value = "变更标识",position =11)
	@SrmLength(max = 100)
	private java.lang.String changeFlag;
	/**来源类型：1、合同模板；2、合同库*/
	@TableField("source_type")
	@ApiModelProperty(value = "来源类型：1、合同模板；2、合同库",position =12)
	@Dict(dicCode = "srmContractContentSourceType")
	@SrmLength(max = 100)
	private java.lang.String sourceType;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position =13)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position =14)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position =15)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position =16)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position =17)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position =18)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position =19)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position =20)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position =21)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position =22)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position =23)
	private java.lang.String extendField;
}
