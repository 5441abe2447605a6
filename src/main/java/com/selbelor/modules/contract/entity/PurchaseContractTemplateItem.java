/*
 * Maps one row of the purchase_contract_template_item table as a line under a contract template
 * head, linked to it by headId and ordered by itemNumber. Lombok generates accessors, equals,
 * hashCode and toString. The length rules in @SrmLength cap most string fields at 100 characters
 * and the id fields at 50. itemContent and originalContent are typed Object and carry no length
 * cap. extendField also has no cap. itemType carries the dictionary code srmItemType through
 * @Dict.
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
import lombok.experimental.Accessors;

@TableName("purchase_contract_template_item")
@Data
@Accessors(chain = true)
@ApiModel(value="purchase_contract_template_item对象", description="采购合同模板行")
public class PurchaseContractTemplateItem extends BaseEntity {

    /**
     * Java serialization uses this fixed id, so adding or removing fields does not change the
     * class's version id. Without it, the id would be computed from the class shape and could
     * change when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 3)
    private Integer itemNumber;
    /**
     * 项目id
     */
    @TableField(value = "item_id")
    @ApiModelProperty(value = "项目id",position = 4)
    @SrmLength(max = 50)
    private String itemId;
    /**
     * 项目名称
     */
    @TableField(value = "item_name")
    @ApiModelProperty(value = "项目名称",position = 5)
    @SrmLength(max = 100)
    private String itemName;
    /**
     * 项目类型
     */
    @TableField(value = "item_type")
    @ApiModelProperty(value = "项目类型",position = 6)
    @Dict(dicCode = "srmItemType")
    @SrmLength(max = 100)
    private String itemType;
    /**
     * 项目内容
     */
    @TableField(value = "item_content")
    @ApiModelProperty(value = "项目内容",position = 7)
    private Object itemContent;
    /**
     * 项目版本
     */
    @TableField(value = "item_version")
    @ApiModelProperty(value = "项目版本",position = 8)
    @SrmLength(max = 100)
    private String itemVersion;
    /**
     * 初始项目内容
     */
    @TableField(value = "original_content")
    @ApiModelProperty(value = "初始项目内容",position = 9)
    private Object originalContent;
    /**
     * 变更标识
     */
    @TableField(value = "change_flag")
    @ApiModelProperty(value = "变更标识",position = 10)
    @SrmLength(max = 100)
    private String changeFlag;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 11)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 12)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 13)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 14)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 15)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 16)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 17)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 18)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 19)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 20)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 21)
    private String extendField;
}
