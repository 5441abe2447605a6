/*
 * Maps one row of the els_app table, which holds an application's name, description, version, key,
 * secret, status and five free fields (fbk1 to fbk5), through MyBatis-Plus. The base entity
 * supplies whatever shared columns exist. Lombok generates accessors, and @Accessors(chain = true)
 * makes each setter return this, so calls can be chained, as in new
 * InterfaceApp().setAppName(n).setAppStatus(s). Because @EqualsAndHashCode sets callSuper to
 * false, equals and hashCode compare only the fields declared here, so two apps with different
 * inherited ids but identical fields count as equal. appStatus is resolved through the appStatus
 * dictionary, and appName and appDesc carry the @KeyWord marker.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 应用管理
 */
@Data
@TableName("els_app")
@ApiModel(value = "els_app对象", description = "应用管理")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class InterfaceApp extends BaseEntity {
    /**
     * Java serialization compares this fixed value when reading an object back, so stored or
     * transferred instances still load after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**应用名称*/
    @ApiModelProperty(value = "应用名称", position = 2)
    @TableField("app_name")
    @KeyWord
    private String appName;

    /**应用描述*/
    @ApiModelProperty(value = "应用描述", position = 3)
    @TableField("app_desc")
    @KeyWord
    private String appDesc;

    /**应用版本*/
    @ApiModelProperty(value = "应用版本", position = 4)
    @TableField("app_version")
    private String appVersion;

    /**应用key*/
    @ApiModelProperty(value = "应用key", position = 5)
    @TableField("app_key")
    private String appKey;

    /**应用secret*/
    @ApiModelProperty(value = "应用secret", position = 6)
    @TableField("app_secret")
    private String appSecret;

    /**应用状态0：启用、1：停用*/
    @ApiModelProperty(value = "应用状态0:启用、1:停用", position = 7)
    @TableField("app_status")
    @Dict(dicCode="appStatus")
    private String appStatus;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField("fbk1")
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField("fbk2")
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField("fbk3")
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField("fbk4")
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField("fbk5")
    private String fbk5;

}
