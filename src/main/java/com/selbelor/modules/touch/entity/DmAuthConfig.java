/*
 * Maps one row of table mcn_dm_auth_config, a private-message authorization code binding, to a
 * MyBatis-Plus entity holding platform, auth code, auth type and the sub-account and company the
 * code is limited to. Lombok generates setters that return this for chaining, and equals/hashCode
 * that compare only these fields, never those inherited from BaseEntity.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @description: mcn_dm_auth_config对象
 */
@Data
@Accessors(chain = true)
@TableName("mcn_dm_auth_config")
@ApiModel(value = "mcn_dm_auth_config对象", description = "私信授权码绑定配置")
@EqualsAndHashCode(callSuper = false)
public class DmAuthConfig extends BaseEntity {

    /**
     * Pinned so Java serialization does not derive a version from the field layout, which would
     * otherwise change whenever a column is added.
     */
    private static final long serialVersionUID = 1L;

    /**平台*/
    @ApiModelProperty(value = "平台", position = 2)
    @TableField("platform")
    private java.lang.String platform;
    /**授权号*/
    @ApiModelProperty(value = "授权号", position = 3)
    @TableField("auth_code")
    private java.lang.String authCode;
    /**授权类型*/
    @ApiModelProperty(value = "授权类型", position = 4)
    @TableField("auth_type")
    private java.lang.String authType;
    /**限制子账号*/
    @ApiModelProperty(value = "限制子账号", position = 5)
    @TableField("sub_account")
    private java.lang.String subAccount;
    /**限制公司*/
    @ApiModelProperty(value = "限制公司", position = 6)
    @TableField("sub_company")
    private java.lang.String subCompany;

}
