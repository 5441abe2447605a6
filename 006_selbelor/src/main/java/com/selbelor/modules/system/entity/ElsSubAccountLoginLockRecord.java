/*
 * Maps one row of the table els_subAccount_login_lock_record, which records a lock placed on a
 * sub-account's login: the sub-account, its user name, when the lock began (lockDate) and how long
 * it lasts (lockTime, a plain Integer whose unit the code does not fix). Five spare text columns,
 * fbk1 to fbk5, carry no set meaning here. Lombok's @Data generates the accessors, and @SrmLength
 * caps each string field's length (50 for the sub-account, 100 for the rest). The two non-string
 * fields carry no @SrmLength, so no length rule applies to them.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Setting callSuper to false makes equals and hashCode compare only the fields declared in this
 * class, ignoring everything inherited from BaseEntity. For example, two lock records for the same
 * sub-account with identical lockDate, lockTime and spare fields compare equal even if their
 * inherited values differ.
 */
@Data
@TableName("els_subAccount_login_lock_record")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "用户登录锁定记录表", description = "用户登录锁定记录表")
public class ElsSubAccountLoginLockRecord extends BaseEntity {
    /**
     * Fixed version number checked by Java serialization. Changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * els子账号
     */
    @Schema(description = "els子账号")
    @TableField(value = "els_sub_account")
    @SrmLength(max = 50, scopeTitle = "els子账号", scopeI18key = "i18n_field_Jey_16832e1")
    private String elsSubAccount;
    /**
     * 账号名
     */
    @Schema(description = "账号名")
    @TableField(value = "user_name")
    @SrmLength(max = 100, scopeTitle = "账号名", scopeI18key = "i18n_title_accoutName")
    private String userName;
    /**
     * 锁定时间
     */
    @Schema(description = "锁定时间")
    @TableField(value = "lock_date")
    private Date lockDate;
    /**
     * 锁定时长
     */
    @Schema(description = "锁定时长")
    @TableField(value = "lock_time")
    private Integer lockTime;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
}
