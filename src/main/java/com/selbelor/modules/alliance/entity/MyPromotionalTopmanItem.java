/*
 * Holds one promoter row of a "my promotion" record as a MyBatis-Plus entity mapped to table
 * mcn_my_promotional_topman_item, with each field bound to its snake_case column through
 * @TableField. Lombok @Data generates getters, setters and toString, and @Accessors(chain = true)
 * makes each setter return this so calls can be chained. Because @EqualsAndHashCode sets callSuper
 * = false, equals and hashCode compare only the fields declared here, so two rows that differ only
 * in inherited BaseEntity fields count as equal. Every field except platform and headId carries
 * @Excel with width 15. The platform and sampleStatus fields also carry @Dict with the codes
 * sourcePlatform and billStatus. The @ApiModelProperty positions run from 2 to 16 and set the
 * field order in the Swagger model.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 我的推广-达人信息行
 */
@Data
@TableName("mcn_my_promotional_topman_item")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "mcn_my_promotional_topman_item对象", description = "我的推广-达人信息行")
public class MyPromotionalTopmanItem extends BaseEntity{
    /**
     * Java serialization checks this fixed value against the one stored in serialized data. If it
     * changes, instances serialized under the old value fail to deserialize with
     * InvalidClassException, so keep it as is when adding or removing fields.
     */
    private static final long serialVersionUID = 1L;
    /**来源平台*/
    @TableField(value = "platform")
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    /**对方Els账号*/
    @Excel(name = "对方Els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "对方Els账号", position = 2)
    private java.lang.String toElsAccount;
    /**头表ID*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 3)
    private java.lang.String headId;
    /**达人ELS账号*/
    @Excel(name = "达人ELS账号", width = 15)
    @TableField(value = "topman_els_account")
    @ApiModelProperty(value = "达人ELS账号", position = 4)
    private java.lang.String topmanElsAccount;
    /**企业名称*/
    @Excel(name = "企业名称", width = 15)
    @TableField(value = "company_name")
    @ApiModelProperty(value = "企业名称", position = 5)
    private java.lang.String companyName;
    /**达人子账号*/
    @Excel(name = "达人子账号", width = 15)
    @TableField(value = "topman_sub_account")
    @ApiModelProperty(value = "达人子账号", position = 6)
    private java.lang.String topmanSubAccount;
    /**达人ID*/
    @Excel(name = "达人ID", width = 15)
    @TableField(value = "topman_id")
    @ApiModelProperty(value = "达人ID", position = 7)
    private java.lang.String topmanId;
    /**达人名称*/
    @Excel(name = "达人名称", width = 15)
    @TableField(value = "topman_name")
    @ApiModelProperty(value = "达人名称", position = 8)
    private java.lang.String topmanName;
    /**关联样品寄送单号*/
    @Excel(name = "关联样品寄送单号", width = 15)
    @TableField(value = "sample_no")
    @ApiModelProperty(value = "关联样品寄送单号", position = 9)
    private java.lang.String sampleNo;
    /**样品寄送单状态*/
    @Excel(name = "样品寄送单状态", width = 15)
    @TableField(value = "sample_status")
    @ApiModelProperty(value = "样品寄送单状态", position = 10)
    @Dict(dicCode = "billStatus")
    private java.lang.String sampleStatus;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 11)
    private java.lang.String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    private java.lang.String fbk5;
}
