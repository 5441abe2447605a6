/*
 * Holds one row of the purchase_contract_library_his table as a MyBatis-Plus entity: each field is
 * bound to its column by @TableField, and the columns it shares with other entities come from
 * BaseEntity. Lombok's @Data generates the getters and setters, and @Accessors(chain = true) makes
 * every setter return this, so a row can be filled in one chained expression. Most String fields
 * carry @SrmLength limits of 100 characters, with flowId at 50, while itemContent and extendField
 * carry none. itemType and auditStatus hold dictionary codes named by their @Dict annotations, and
 * itemName is the one field marked @KeyWord. itemContent is typed Object, so whatever a caller
 * stores there is handed to the mapper as it is.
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
import lombok.experimental.Accessors;

/**
 * 条款历史库
 */
@Data
@TableName("purchase_contract_library_his")
@ApiModel(value="purchase_contract_library_his对象", description="条款历史库")
@Accessors(chain = true)
public class PurchaseContractLibraryHis extends BaseEntity {
	
	/**
	 * Java serialization compares this fixed value when it reads an instance back. If it is
	 * changed, data serialized under the old value fails to deserialize with
	 * InvalidClassException, so leave it alone unless that break is wanted.
	 */
	private static final long serialVersionUID = 1L;
    
    /**
     * 行号
     */
	@ApiModelProperty(value = "行号", position = 2)
	@TableField("item_number")
	@SrmLength(max = 100)
	private String itemNumber;
	
    /**
     * 项目名称
     */
	@ApiModelProperty(value = "项目名称", position = 2)
	@TableField("item_name")
	@KeyWord
	@SrmLength(max = 100)
	private String itemName;
	
    /**
     * 项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单
     */
	@ApiModelProperty(value = "项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单", position = 3)
	@TableField("item_type")
	@Dict(dicCode = "srmItemType")
	@SrmLength(max = 100)
	private String itemType;
	
    /**
     * 项目内容
     */
	@ApiModelProperty(value = "项目内容", position = 4)
	@TableField("item_content")
	private Object itemContent;
	
    /**
     * 项目版本
     */
	@ApiModelProperty(value = "项目版本", position = 5)
	@TableField("item_version")
	@SrmLength(max = 100)
	private String itemVersion;
	
    /**
     * 审批状态
     */
	@ApiModelProperty(value = "审批状态", position = 6)
	@TableField("audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	
    /**
     * 流程id
     */
	@ApiModelProperty(value = "流程id", position = 7)
	@TableField("flow_id")
	@SrmLength(max = 50)
	private String flowId;
	
    /**
     * fbk1
     */
	@ApiModelProperty(value = "fbk1", position = 8)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	
    /**
     * fbk2
     */
	@ApiModelProperty(value = "fbk2", position = 9)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	
    /**
     * fbk3
     */
	@ApiModelProperty(value = "fbk3", position = 10)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	
    /**
     * fbk4
     */
	@ApiModelProperty(value = "fbk4", position = 11)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	
    /**
     * fbk5
     */
	@ApiModelProperty(value = "fbk5", position = 12)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	
    /**
     * fbk6
     */
	@ApiModelProperty(value = "fbk6", position = 13)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	
    /**
     * fbk7
     */
	@ApiModelProperty(value = "fbk7", position = 14)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	
    /**
     * fbk8
     */
	@ApiModelProperty(value = "fbk8", position = 15)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	
    /**
     * fbk9
     */
	@ApiModelProperty(value = "fbk9", position = 16)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	
    /**
     * fbk10
     */
	@ApiModelProperty(value = "fbk10", position = 17)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	
    /**
     * 扩展字段
     */
	@ApiModelProperty(value = "扩展字段", position = 18)
	@TableField("extend_field")
	private String extendField;
	
}
