/*
 * Maps one row of the mcn_topMan_els_add_mark table, keyed by sub-account, talent ID and platform,
 * and uses MyBatis-Plus annotations to bind its fields to columns. Lombok generates the accessors,
 * and each setter returns this so calls can be chained. equals and hashCode compare only the
 * fields declared here, so two marks with the same own fields are equal even when their BaseEntity
 * values differ.
 */
package com.selbelor.modules.enterpriseresource.entity;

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
 * @Description: mcn_topMan_els_add_mark
 */
@Data
@TableName("mcn_topMan_els_add_mark")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_topMan_els_add_mark 对象", description = "达人添加到企业标记，幂等控制等")
public class TopManElsAddMarkEntity extends BaseEntity {

    /**
     * Pinned serial version; changing it stops instances serialized under the current value from
     * deserializing.
     */
    private static final long serialVersionUID = 3443092534942933113L;

    /**
     * 子账号，暂时无用，预留
     */
    @ApiModelProperty(value = "子账号，暂时无用，预留")
    @TableField("sub_account")
    private String subAccount;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID")
    @TableField("topman_id")
    private String topmanId;

    /**
     * 平台
     */
    @ApiModelProperty(value = "平台")
    @TableField("platform")
    private String platform;

    private String fbk1;
    private String fbk2;
    private String fbk3;

    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识", hidden = true)
    @TableField(value = "is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;

}
