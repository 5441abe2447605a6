package com.selbelor.modules.account.password.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 密码修改记录，用于校验新密码不与最近几次相同
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("els_password_update_record")
public class PasswordUpdateRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Schema(description = "子账号id")
    @TableField("account_id")
    private String accountId;

    @Schema(description = "子账号")
    @TableField("sub_account")
    private String subAccount;

    @Schema(description = "姓名")
    @TableField("realname")
    private String realname;

    /**
     * Encrypted form. A new password must be encrypted the same way before checkPassword compares
     * it.
     */
    @Schema(description = "密码（加密后）")
    @TableField("password")
    private String password;

    /**
     * Serialised as "yyyy-MM-dd HH:mm:ss" in GMT+8, whatever the server time zone.
     */
    @Schema(description = "修改时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("record_time")
    private Date recordTime;
}
