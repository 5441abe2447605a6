/*
 * Holds one row of table els_third_auth: the credentials for calling an external application,
 * namely its type, base URL, key and secret, plus five spare string columns fbk1 to fbk5 that this
 * class gives no meaning. Each field names its column explicitly with @TableField rather than
 * relying on name mapping. The appType code is tied to the dictionary code appType through @Dict,
 * and the comment documents 0 as the interface platform. Lombok supplies chaining setters and an
 * equals/hashCode that leaves out BaseEntity fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 第三方系统凭证配置
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_third_auth")
@ApiModel(value = "els_third_auth对象", description = "第三方系统凭证配置")
public class ThirdAuth extends BaseEntity {

    /**
     * Fixes the serialization version so stored or transmitted instances stay compatible when
     * fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用类型，0:接口平台
     */
    @ApiModelProperty(value = "应用类型，0:接口平台", position = 2)
    @TableField("app_type")
    @Dict(dicCode = "appType")
    private String appType;

    /**
     * 应用URL
     */
    @ApiModelProperty(value = "应用URL", position = 3)
    @TableField("app_url")
    private String appUrl;

    /**
     * 应用key
     */
    @ApiModelProperty(value = "应用key", position = 3)
    @TableField("app_key")
    private String appKey;

    /**
     * 应用secret
     */
    @ApiModelProperty(value = "应用secret", position = 4)
    @TableField("app_secret")
    private String appSecret;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 5)
    @TableField("fbk1")
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 6)
    @TableField("fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 7)
    @TableField("fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 8)
    @TableField("fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 9)
    @TableField("fbk5")
    private String fbk5;

}
