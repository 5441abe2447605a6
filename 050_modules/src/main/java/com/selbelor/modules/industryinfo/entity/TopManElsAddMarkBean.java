/*
 * Maps one row of table mcn_topMan_els_add_mark through MyBatis-Plus, tying a platform code and
 * sub-account to a topman ID, plus three free-form remark columns.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and chain = true makes each setter return this, so several
 * setters can be chained in one expression.
 */
@Data
@TableName("mcn_topMan_els_add_mark")
@ApiModel(value="mcn_topMan_els_add_mark 对象", description="达人收藏表")
@Accessors(chain = true)
public class TopManElsAddMarkBean extends BaseEntity {

    private static final long serialVersionUID = 1596541235884651L;

    @TableField("platform")
    @ApiModelProperty(value = "平台")
    @Dict(dicCode = "sourcePlatform")
    private String platform;

    @ApiModelProperty(value = "子账号")
    @TableField("sub_account")
    private String subAccount;

    @ApiModelProperty(value = "达人ID")
    @TableField("topman_id")
    private String topmanId;

    @ApiModelProperty(value = "备注")
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备注")
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备注")
    @TableField("fbk3")
    private String fbk3;

    /**
     * With exist = false, MyBatis-Plus leaves this field out of generated SQL, so its value is
     * never read from or written to the table.
     */
    @TableField(exist = false)
    private Integer deleted;
}
