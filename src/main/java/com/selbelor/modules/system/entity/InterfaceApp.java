/*
 * Holds one row of els_app: an application's name, description, version, key, secret and status,
 * the account fields accountId, subAccount and realname, and five spare columns fbk1 to fbk5, all
 * as Strings. Each field maps to the column named in its TableField. Lombok's equals and hashCode
 * compare only these fields, not BaseEntity's, since callSuper stays false.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 应用管理
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("els_app")
@Tag(name = "els_app对象", description = "应用管理")
public class InterfaceApp extends BaseEntity {
    /**
     * Kept at 1; changing it makes previously serialized InterfaceApp instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用名称
     */
    @Schema(description = "应用名称")
    @TableField(value = "app_name")
    @KeyWord
    private String appName;
    /**
     * 应用描述
     */
    @Schema(description = "应用描述")
    @TableField(value = "app_desc")
    @KeyWord
    private String appDesc;
    /**
     * 应用版本
     */
    @Schema(description = "应用版本")
    @TableField(value = "app_version")
    private String appVersion;
    /**
     * 应用key
     */
    @Schema(description = "应用key")
    @TableField(value = "app_key")
    private String appKey;
    /**
     * 应用secret
     */
    @Schema(description = "应用secret")
    @TableField(value = "app_secret")
    private String appSecret;
    /**
     * 应用状态 0:启用 ，1:停用
     */
    @Schema(description = "应用状态0:启用、1:停用")
    @TableField(value = "app_status")
    @Dict(value = "appStatus")
    private String appStatus;
    /**
     * Only the column mapping and a Schema description are set here, with no KeyWord or Dict
     * annotation.
     */
    @TableField(value = "account_id")
    @Schema(description = "account_id")
    private String accountId;
    @TableField(value = "sub_account")
    @Schema(description = "子账号")
    private String subAccount;
    /**
     * The column name is realname with no underscore, matching the field exactly; the Schema
     * labels it as the user name.
     */
    @TableField(value = "realname")
    @Schema(description = "用户名")
    private String realname;

    /**
     * 备用字段
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2 to fbk5 follow fbk1's pattern: the column name equals the field name, and the Schema
     * description repeats it with no Chinese label.
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    private String fbk3;
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * A new spare field needs a matching column in els_app, since each TableField names its column
     * explicitly.
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    private String fbk5;
}
