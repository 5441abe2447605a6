/*
 * Maps one row of the els_tenant table onto a MyBatis-Plus entity holding a tenant company's name,
 * account status, expiry date, source type, remark, ten generic fbk columns and login-page
 * branding. Each field binds to its column through TableField, and the ApiModelProperty positions
 * order the fields in Swagger output from 2 to 20. Lombok generates the accessors, so the class
 * holds no logic of its own. SrmLength declares a max length, a title and an i18n key for each
 * string field, and Dict attaches dictionary codes for other code to read.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Accessors(chain = true) makes each setter return this, so calls such as
 * setCompanyName(a).setRemark(b) can be chained. EqualsAndHashCode(callSuper = false) compares
 * only the fields declared here and ignores everything inherited from BaseEntity.
 */
@TableName("els_tenant")
@ApiModel(value = "els_tenant对象", description = "租户管理")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsTenant extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "公司名称", position = 2)
    @TableField(value = "company_name")
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    private String companyName;

    /**
     * Status is kept as a String, so the API description's values are the strings "1" and "2", not
     * numbers. The Dict code tenantAccountStatus links the field to a dictionary.
     */
    @ApiModelProperty(value = "账号状态1：正常；2：冻结", position = 3)
    @TableField(value = "account_status")
    @Dict(dicCode = "tenantAccountStatus")
    @SrmLength(max = 50, scopeTitle = "账号状态", scopeI18key = "i18n_field_accountStatus")
    private String accountStatus;

    /**
     * JSON keeps only the calendar day, computed in GMT+8, so an instant at 20:00 UTC serializes
     * as the following day. DateTimeFormat applies the same yyyy-MM-dd pattern when request
     * parameters are bound.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期", position = 4)
    @TableField(value = "expiry_date")
    private Date expiryDate;

    /**
     * Like accountStatus, the source is a dictionary-coded String, here under tenantSourceType,
     * with a declared max of 100.
     */
    @ApiModelProperty(value = "来源类型", position = 5)
    @TableField(value = "source_type")
    @Dict(dicCode = "tenantSourceType")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;

    @ApiModelProperty(value = "备注", position = 6)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1 to fbk10 share one shape: a String column of the same name with a declared max of 100.
     * They differ only in their position and i18n key.
     */
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 12)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 13)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 14)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 15)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @ApiModelProperty(value = "fbk10", position = 16)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @ApiModelProperty(value = "公司简称", position = 17)
    @TableField(value = "company_short_name")
    @SrmLength(max = 100, scopeTitle = "公司简称", scopeI18key = "i18n_field_RCIL_264dcb7c")
    private String companyShortName;

    /**
     * The logo, background and loginLayout columns declare a max of 1000 characters, ten times the
     * limit on the name fields.
     */
    @ApiModelProperty(value = "公司logo", position = 18)
    @TableField(value = "company_logo")
    @SrmLength(max = 1000, scopeTitle = "公司logo", scopeI18key = "i18n_field_enterpriseLogo")
    private String companyLogo;

    @ApiModelProperty(value = "背景图", position = 19)
    @TableField(value = "company_background")
    @SrmLength(max = 1000, scopeTitle = "背景图", scopeI18key = "i18n_field_qOP_1f03c3b")
    private String companyBackground;

    @ApiModelProperty(value = "登录页布局", position = 20)
    @TableField(value = "login_layout")
    @SrmLength(max = 1000, scopeTitle = "登录页布局", scopeI18key = "i18n_field_EHExF_b338b358")
    private String loginLayout;

}
