package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 达人收藏表
 */
@Data
@Accessors(chain = true)
@TableName("mcn_topMan_els_collect")
@ApiModel(value = "mcn_topMan_els_collect对象", description = "达人收藏表")
public class TopManCollectEntity extends BaseEntity {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1596541235884651L;

    /**平台*/
    @TableField("platform")
    @ApiModelProperty("平台")
    @Dict(dicCode = "sourcePlatform")
    private String platform;

    /**
     * 子账号
     */
    @ApiModelProperty("子账号")
    @TableField("sub_account")
    private String subAccount;

    /**
     * 达人ID
     */
    @ApiModelProperty("达人ID")
    @TableField("topman_id")
    private String topmanId;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("fbk2")
    private String fbk2;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("fbk3")
    private String fbk3;


    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识", hidden = true)
    @TableField("is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;


}
