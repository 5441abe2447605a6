/*
 * MyBatis-Plus entity for table mcn_topMan_els_collect. It records that a sub-account has
 * collected a top man (topmanId) on a platform, along with three free-text note columns and a
 * deletion flag stored in is_deleted. The platform and deleted fields are tagged with the
 * sourcePlatform and del_flag dictionary codes through @Dict. The deleted field is hidden from the
 * Swagger model.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained accessors make setters return this, so calls can be strung together. Because callSuper
 * is false, equals and hashCode compare only the fields declared here and ignore everything
 * inherited from BaseEntity.
 */
@TableName("mcn_topMan_els_collect")
@ApiModel(value="mcn_topMan_els_collect对象", description="达人收藏表")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class TopManCollectBean extends BaseEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1596541235884651L;

    /**平台*/
    @TableField("platform")
    @ApiModelProperty(value = "平台")
    @Dict(dicCode = "sourcePlatform")
    private String platform;

    /** 子账号*/
    @ApiModelProperty(value = "子账号")
    @TableField("sub_account")
    private String subAccount;


    /**达人ID*/
    @ApiModelProperty(value = "达人ID")
    @TableField("topman_id")
    private String topmanId;

    /**备注 1*/
    @ApiModelProperty(value = "备注")
    @TableField("fbk1")
    private String fbk1;

    /**备注 2*/
    @ApiModelProperty(value = "备注")
    @TableField("fbk2")
    private String fbk2;

    /**备注 3*/
    @ApiModelProperty(value = "备注")
    @TableField("fbk3")
    private String fbk3;

    /**删除状态*/
    @ApiModelProperty(value = "删除标识", hidden=true)
    @TableField("is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;
}
