/*
 * Holds one row of the els_email_config table as a MyBatis-Plus entity, binding each persisted
 * field to its column through @TableField, while errorMsg is marked exist = false so it lives only
 * in memory and is never read from or written to the table. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and callSuper = false leaves inherited BaseEntity fields out of
 * equality, so two configs with the same mail settings but different base fields compare equal.
 * Exactly three fields, the host, account and password, carry @SrmNotEmpty, and most fields carry
 * @SrmLength bounds of 100, except port and weight at 10 and sortOrder at 8. Fields tagged with
 * @Dict name a dictionary code, such as srmEnabledStatus for status, MailProtocolType for type and
 * yn for enabled. The Swagger @ApiModel and @ApiModelProperty metadata, ordered by position,
 * describe the object in generated API documentation.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 邮箱配置
 */
@Data
@TableName("els_email_config")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_email_config对象", description = "邮箱配置")
public class ElsEmailConfig extends BaseEntity {

    /**
     * Java serialization compares this fixed value when it reads an instance back, so copies
     * written earlier keep loading after fields are added or removed as long as it stays 1L.
     * Changing it makes any previously serialized instance fail to load with an
     * InvalidClassException, even when the field layout still matches.
     */
    private static final long serialVersionUID = 1L;

    /**邮箱域名*/
    @SrmNotEmpty
    @ApiModelProperty(value = "邮箱域名", position = 2)
    @TableField(value = "email_host")
    @SrmLength(max = 100, scopeTitle = "邮箱域名", scopeI18key = "")
    private String emailHost;
    
    /**邮箱账号*/
    @SrmNotEmpty
    @ApiModelProperty(value = "邮箱账号", position = 3)
    @TableField(value = "email_username")
    @SrmLength(max = 100, scopeTitle = "邮箱账号", scopeI18key = "i18n_field_jdUR_439fd411")
    @BusinessNumber
    private String emailUsername;
    
    /**邮箱密码*/
    @SrmNotEmpty
    @ApiModelProperty(value = "邮箱密码", position = 4)
    @TableField(value = "email_password")
    @SrmLength(max = 100, scopeTitle = "邮箱密码", scopeI18key = "i18n_field_jdwo_43a070fe")
    private String emailPassword;

    /**邮件抄送人*/
    @ApiModelProperty(value = "邮件CC", position = 4)
    @TableField(value = "email_cc")
    @SrmLength(max = 100, scopeTitle = "邮件抄送人", scopeI18key = "i18n_field_jIBdL_1c34df55")
    private String emailCc;
    
    /**邮箱服务器端口*/
    @ApiModelProperty(value = "邮箱服务器端口", position = 5)
    @TableField(value = "email_port")
    @SrmLength(max = 10, scopeTitle = "邮箱服务器端口", scopeI18key = "i18n_field_jdBSAOV_5afe4aa5")
    private Integer emailPort;

    /**状态*/
    @ApiModelProperty(value = "使用状态", position = 6)
    @TableField(value = "status")
    @Dict("srmEnabledStatus")
    @SrmLength(max = 100, scopeTitle = "使用状态", scopeI18key = "i18n_field_KjzE_25e91b54")
    private String status;
    
    /**协议*/
    @TableField(value = "type")
    @Dict("MailProtocolType")
    @SrmLength(max = 100, scopeTitle = "协议", scopeI18key = "")
    private String type;
    
    /**协议*/
    @TableField(value = "protocol")
    @SrmLength(max = 100, scopeTitle = "protocol", scopeI18key = "protocol")
    private String protocol;
    
    /**域*/
    @TableField(value = "email_domained")
    @SrmLength(max = 100, scopeTitle = "域", scopeI18key = "")
    private String emailDomained;
    
    /**属性*/
    @TableField(value = "props")
    private String props;

    /**是否可用*/
    @ApiModelProperty(value = "是否可用", position = 6)
    @TableField(value = "is_enabled")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否可用", scopeI18key = "i18n_field_enable")
    private String enabled;
    
    /**权重*/
    @ApiModelProperty(value = "权重", position = 7)
    @TableField(value = "weight")
    @SrmLength(max = 10, scopeTitle = "权重", scopeI18key = "i18n_alert_bs_d12ea")
    private Integer weight;

    /**排序*/
    @ApiModelProperty(value = "排序", position = 8)
    @TableField(value = "sort_order")
    @SrmLength(max = 8, scopeTitle = "排序", scopeI18key = "i18n_title_sort")
    private Integer sortOrder;

    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 9)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;
    
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 10)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
    
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 11)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 12)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "默认值", scopeI18key = "")
    private String fbk4;

    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 13)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;

    /**错误msg*/
    @TableField(exist = false)
    private String errorMsg;

    /**测试邮箱地址*/
    @SrmLength(max = 100, scopeTitle = "测试收件人", scopeI18key = "")
    @TableField(value = "test_email")
    private String testEmail;
}
