package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 预约演示：访客留下的联系方式
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_appoint_demo")
@ApiModel(value = "mcn_appoint_demo对象", description = "预约演示")
public class AppointDemo extends BaseEntity {
    /**
     * Stored in mcn_appoint_demo. Equality and hash ignore BaseEntity fields, so two records with
     * the same contact fields compare equal. Setters return this for chaining.
     */
    private static final long serialVersionUID = 1L;

    /** 企业名称 */
    @ApiModelProperty(value = "企业名称")
    @TableField("company_name")
    private String companyName;
    /** 联系人 */
    @ApiModelProperty(value = "联系人")
    @TableField("contact_name")
    private String contactName;
    /** 手机号 */
    @ApiModelProperty(value = "手机号")
    @TableField("phone")
    private String phone;
    /** 邮箱 */
    @ApiModelProperty(value = "邮箱")
    @TableField("email")
    private String email;
    /** 备注 */
    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;
}
