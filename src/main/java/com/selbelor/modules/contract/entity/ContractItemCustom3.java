/*
 * Maps one row of the contract_item_custom_3 table to a Java object through MyBatis-Plus, and each
 * field is bound to its column by an explicit @TableField value, so renaming a Java field leaves
 * its column unchanged while editing the annotation value changes it. Each row holds a head id, a
 * to-ELS account, a contract number, an item number and thirty string columns, fbk1 to fbk30.
 * @SrmLength declares a maximum of 50 for head id and account and 100 for every other field.
 * Lombok setters return this, so values can be set in one chained call, and the Swagger positions
 * 2 to 35 order the fields in generated API docs.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: contract_item_custom_3
 */
@Data
@TableName("contract_item_custom_3")
@ApiModel(value="contract_item_custom_3对象", description="合同备用表")
@Accessors(chain = true)
public class ContractItemCustom3 extends BaseEntity {
    private static final long serialVersionUID = 1L;

	/**合同头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "合同头id",position = 2)
    @SrmLength(max = 50)
    private String headId;

	/**销售ELSAccount*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "销售ELSAccount",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

	/**合同单号*/
    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同单号",position = 4)
    @SrmLength(max = 100)
    private String contractNumber;

	/**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 5)
    @SrmLength(max = 100)
    private String itemNumber;

	/**备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 6)
    @SrmLength(max = 100)
    private String fbk1;

	/**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 7)
    @SrmLength(max = 100)
    private String fbk2;

	/**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private String fbk3;

	/**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private String fbk4;

	/**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk5;

	/**备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk6;

	/**备用字段*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk7;

	/**备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk8;

	/**备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk9;

	/**备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk10;

	/**备用字段*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk11;

	/**备用字段*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk12;

	/**备用字段*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk13;

	/**备用字段*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk14;

	/**备用字段*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk15;

	/**备用字段*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk16;

	/**备用字段*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk17;

	/**备用字段*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk18;

	/**备用字段*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk19;

	/**备用字段*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk20;

	/**备用字段*/
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk21;

	/**备用字段*/
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk22;

	/**备用字段*/
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk23;

	/**备用字段*/
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk24;

	/**备用字段*/
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk25;

	/**备用字段*/
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk26;

	/**备用字段*/
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk27;

	/**备用字段*/
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk28;

	/**备用字段*/
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk29;

	/**备用字段*/
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段",position = 35)
    @SrmLength(max = 100)
    private String fbk30;

}
