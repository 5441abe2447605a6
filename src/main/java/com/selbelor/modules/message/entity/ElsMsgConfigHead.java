/*
 * Holds one message-configuration header row of table els_msg_config_head, mapping each field to
 * its column through MyBatis-Plus TableField annotations, with Lombok generating the accessors. A
 * row is classified by business type and operate type, and is identified by a code and a name,
 * both marked KeyWord. On the purchase side it carries a notice object, assignees, roles and a
 * script; on the sale side it carries only a notice object and a script. Several string fields
 * carry a Dict code that names the dictionary their values come from, and SrmLength limits of 100
 * or 1000. The fields fbk1 to fbk10 and extendField are further string columns, each with an
 * SrmLength limit of 100.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because equals and hashCode are generated with callSuper = false, they compare only the fields
 * declared in this class and ignore every field inherited from BaseEntity. Two rows that differ
 * only in inherited fields are therefore equal and hash alike, which matters when instances are
 * put in sets or used as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_msg_config_head对象", description = "消息配置头")
@TableName("els_msg_config_head")
public class ElsMsgConfigHead extends BaseEntity {

    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**业务类型*/
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    @Dict("srmBusinessType")
    @SrmLength(max=100)
    private java.lang.String businessType;
    /**操作类型*/
    @TableField(value = "operate_type")
    @Schema(description = "操作类型")
    @Dict("srmOperateType")
    @SrmLength(max=100)
    private java.lang.String operateType;
    /**消息配置编码*/
    @TableField(value = "msg_config_code")
    @Schema(description = "消息配置编码")
    @KeyWord
    private java.lang.String msgConfigCode;
    /**消息配置名称*/
    @TableField(value = "msg_config_name")
    @Schema(description = "消息配置名称")
    @KeyWord
    private java.lang.String msgConfigName;

    /**
     * Job function column, whose values come from the dictionary coded exactly "JobFunction". That
     * code is capitalised, unlike the other dictionary codes in this class. The field shares the
     * SrmLength limit of 100 used by the type and notice-object fields.
     */
    @TableField(value = "job_function")
    @Schema(description = "职能")
    @Dict("JobFunction")
    @SrmLength(max=100)
    private java.lang.String jobFunction;
    /**采购方通知对象*/
    @Schema(description = "采购方通知对象")
    @TableField(value = "purchase_notice_obj")
    @SrmLength(max=100)
    @Dict("purchaseNoticeObj")
    private java.lang.String purchaseNoticeObj;
    /**采购方指定人*/
    @Schema(description = "采购方指定人")
    @TableField(value = "purchase_assignee")
    @SrmLength(max=1000)
    private java.lang.String purchaseAssignee;
    /**指定人ID*/
    @Schema(description = "指定人ID")
    @TableField(value = "purchase_assignee_id")
    private java.lang.String purchaseAssigneeId;

    /**采购方指定角色*/
    @Schema(description = "指定角色")
    @TableField(value = "purchase_role")
    private java.lang.String purchaseRole;
    /**指定角色ID*/
    @Schema(description = "指定角色ID")
    @TableField(value = "purchase_role_id")
    private java.lang.String purchaseRoleId;


    /**采购方自定义脚本*/
    @Schema(description = "采购方自定义脚本")
    @TableField(value = "purchase_script")
    private java.lang.String purchaseScript;

    /**供应方通知对象*/
    @Schema(description = "供应方通知对象")
    @TableField(value = "sale_notice_obj")
    @SrmLength(max=100)
    @Dict("saleNoticeObj")
    private java.lang.String saleNoticeObj;

    /**供应方自定义脚本*/
    @Schema(description = "供应方自定义脚本")
    @TableField(value = "sale_script")
    private java.lang.String saleScript;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max=1000,scopeTitle = "备注",scopeI18key="i18n_field_remark")
    private java.lang.String remark;
    /**状态*/
    @TableField(value = "status")
    @Dict("yn")
    private java.lang.String status;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max=100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max=100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max=100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max=100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max=100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max=100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max=100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max=100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max=100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max=100)
    private java.lang.String fbk10;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max=100)
    private java.lang.String extendField;
}
