/*
 * Maps one row of the mcn_enterprise_organ_item table to a MyBatis-Plus entity, with each field
 * bound to its column by @TableField. Lombok generates the getters and setters. With chain = true,
 * the setters return this, so values can be set in one chained expression. The generated equals
 * and hashCode compare only the fields declared here and skip those inherited from BaseEntity.
 * headId carries the id of the head record that a row belongs to. The Swagger annotations order
 * the documented properties from position 2 upward. The fbk1 to fbk10 columns are still read and
 * written through the table mapping, but @JsonIgnore leaves them out of JSON output and input.
 */
package com.selbelor.modules.enterpriseorgan.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_enterprise_organ_item
 */
@Data
@TableName("mcn_enterprise_organ_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_enterprise_organ_item对象", description = "企业机构行信息")
public class ElsTopManEnterpriseOrganItem extends BaseEntity {

    /**
     * Fixed version tag that Java serialization checks when this class is serialized through its
     * supertype. Changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**头表信息id*/
    @ApiModelProperty(value = "头表信息id",position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**企业账号*/
    @ApiModelProperty(value = "企业账号",position = 3)
    @TableField(value = "enterprise_account")
    private String enterpriseAccount;

    /**平台*/
    @ApiModelProperty(value = "平台",position = 4)
    @TableField(value = "platform")
    private String platform;

    /**达人id*/
    @ApiModelProperty(value = "达人id",position = 5)
    @TableField(value = "top_main_id")
    private String topMainId;

    /**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 6)
    @TableField(value = "bill_status")
    private String billStatus;

    /**确定状态*/
    @ApiModelProperty(value = "确定状态",position = 7)
    @TableField(value = "confirm_status")
    private String confirmStatus;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 8)
    @TableField(value = "remark")
    private Object remark;

    /**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 9)
	@TableField(value = "fbk1")
    @JsonIgnore
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 10)
	@TableField(value = "fbk2")
    @JsonIgnore
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 11)
	@TableField(value = "fbk3")
    @JsonIgnore
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 12)
	@TableField(value = "fbk4")
    @JsonIgnore
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 13)
	@TableField(value = "fbk5")
    @JsonIgnore
	private String fbk5;

	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 14)
	@TableField(value = "fbk6")
    @JsonIgnore
	private String fbk6;

	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 15)
	@TableField(value = "fbk7")
    @JsonIgnore
	private String fbk7;

	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 16)
	@TableField(value = "fbk8")
    @JsonIgnore
	private String fbk8;

	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 17)
	@TableField(value = "fbk9")
    @JsonIgnore
	private String fbk9;

	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 18)
	@TableField(value = "fbk10")
    @JsonIgnore
	private String fbk10;

}
