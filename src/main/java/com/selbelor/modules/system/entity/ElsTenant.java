/*
 * MyBatis-Plus entity for one row of the els_tenant table, building on the shared columns
 * inherited from BaseEntity. Each persisted field names its column through @TableField. The
 * linkman, phone and email fields are marked exist = false, so they travel with the object but are
 * never read from or written to the table. Lombok generates the accessors, and chain-style setters
 * return this, so calls can be strung together. The expiry date is written to JSON as yyyy-MM-dd
 * in the GMT+8 zone and bound from request parameters with the same pattern, so any time of day is
 * dropped in both directions. Account status and source type carry @Dict codes that name the
 * dictionaries their stored values belong to.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 租户管理
 */
@Data
@TableName("els_tenant")
@ApiModel(value = "els_tenant对象", description = "租户管理")
@Accessors(chain = true)
public class ElsTenant extends BaseEntity {

    /**
     * Fixed serial version, so Java serialization of a tenant does not depend on a version
     * computed from the class shape; adding or removing fields keeps old serialized instances
     * readable unless this value is changed.
     */
    private static final long serialVersionUID = 1L;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 2)
    @TableField("company_name")
    @KeyWord
    private String companyName;
    /**账号状态*/
    @ApiModelProperty(value = "账号状态1：正常；2：冻结",position = 3)
    @TableField("account_status")
    @Dict(dicCode = "tenantAccountStatus")
    private String accountStatus;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期",position = 4)
    @TableField("expiry_date")
    private Date expiryDate;
    /**来源类型*/
    @ApiModelProperty(value = "来源类型",position = 5)
    @TableField("source_type")
    @Dict(dicCode = "tenantSourceType")
    private String sourceType;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 6)
    @TableField("remark")
    private String remark;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 7)
    @TableField("fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 8)
    @TableField("fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 9)
    @TableField("fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 10)
    @TableField("fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 11)
    @TableField("fbk5")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 12)
    @TableField("fbk6")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 13)
    @TableField("fbk7")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 14)
    @TableField("fbk8")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 15)
    @TableField("fbk9")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 16)
    @TableField("fbk10")
    private String fbk10;

    /**
     * 租户属性
     */
    @TableField("tenant_attribute")
    private String tenantAttribute;
    /**
     * 公司简称
     */
    @TableField("company_short_name")
    private String companyShortName;
    /**
     * 公司logo
     */
    @TableField("company_logo")
    private String companyLogo;

    /**
     * 联系人
     */
    @TableField(exist = false)
    private String linkman;
    /**
     * 联系方式
     */
    @TableField(exist = false)
    private String phone;
    /**
     * 邮箱
     */
    @TableField(exist = false)
    private String email;

}
