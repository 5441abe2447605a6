package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. Because callSuper is
 * false, equals and hashCode compare only the fields declared here and skip everything inherited
 * from BaseEntity. Two instances whose own fields all match are therefore equal even when their
 * inherited values differ.
 */
@Data
@TableName("els_tenant")
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_tenant对象", description="租户管理")
public class ElsTenant extends BaseEntity {
    /**
     * Fixed version id for Java serialization. Changing it makes streams written under the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**公司名称*/
    @Schema(description =  "公司名称")
    @TableField(value = "company_name")
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    private String companyName;
    /**账号状态1：正常；2：冻结*/
    @Schema(description =  "账号状态1：正常；2：冻结")
    @TableField(value = "account_status")
    @Dict("tenantAccountStatus")
    @SrmLength(max = 50, scopeTitle = "账号状态", scopeI18key = "i18n_field_accountStatus")
    private String accountStatus;
    /**租户属性*/
    @TableField(value = "tenant_attribute")
    private String tenantAttribute;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description =  "失效日期")
    @TableField(value = "expiry_date")
    private Date expiryDate;
    /**来源类型*/
    @Schema(description =  "来源类型")
    @TableField(value = "source_type")
    @Dict("tenantSourceType")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;
    /**备注*/
    @Schema(description =  "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;
    /**fbk1*/
    @Schema(description =  "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @Schema(description =  "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @Schema(description =  "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @Schema(description =  "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @Schema(description =  "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @Schema(description =  "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @Schema(description =  "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @Schema(description =  "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @Schema(description =  "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @Schema(description =  "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**公司简称*/
    @Schema(description =  "公司简称")
    @TableField(value = "company_short_name")
    @SrmLength(max = 100, scopeTitle = "公司简称", scopeI18key = "i18n_field_RCIL_264dcb7c")
    private String companyShortName;
    /**公司logo*/
    @Schema(description =  "公司logo")
    @TableField(value = "company_logo")
    @SrmLength(max = 1000, scopeTitle = "公司logo", scopeI18key = "i18n_field_enterpriseLogo")
    private String companyLogo;
    /**背景图*/
    @Schema(description =  "背景图")
    @TableField(value = "company_background")
    @SrmLength(max = 1000, scopeTitle = "背景图", scopeI18key = "i18n_field_qOP_1f03c3b")
    private String companyBackground;
    /**登录页布局*/
    @Schema(description =  "登录页布局")
    @TableField(value = "login_layout")
    @SrmLength(max = 1000, scopeTitle = "登录页布局", scopeI18key = "i18n_field_EHExF_b338b358")
    private String loginLayout;

}
