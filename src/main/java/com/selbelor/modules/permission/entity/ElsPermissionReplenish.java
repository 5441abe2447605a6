/*
 * Maps one row of the els_permission_replenish table, linking a business type, a module field and
 * its content to a permission object, entity and entity id, plus a remark, ten generic fbk
 * columns, an extend field and a deletion flag. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so calls can be chained. The controller
 * uses this class both as the JSON body for add and edit and as the filter example that Spring
 * binds from request parameters when listing. Every string column carries an SrmLength max of 100,
 * except remark, which allows 1000. businessType and deleted carry Dict codes.
 */
package com.selbelor.modules.permission.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 权限补充表
 */
@Data
@Accessors(chain = true)
@TableName("els_permission_replenish")
@ApiModel(value = "els_permission_replenish对象", description = "权限补充表")
public class ElsPermissionReplenish extends BaseEntity {

    /**
     * A fixed serialization version means adding or removing fields does not change the id, so
     * data written before such a change still deserializes, with new fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 2)
    @TableField("business_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "permissionScope")
    private String businessType;
    /**
     * 类型字段
     */
    @ApiModelProperty(value = "类型字段", position = 3)
    @TableField("business_module_field")
    @SrmLength(max = 100)
    private String businessModuleField;
    /**
     * 字段内容
     */
    @ApiModelProperty(value = "字段内容", position = 4)
    @TableField("business_module_content")
    @SrmLength(max = 100)
    private String businessModuleContent;
    /**
     * 权限类型
     */
    @ApiModelProperty(value = "权限类型", position = 5)
    @TableField("permission_object")
    @SrmLength(max = 100)
    private String permissionObject;
    /**
     * 权限实体
     */
    @ApiModelProperty(value = "权限实体", position = 6)
    @TableField("permission_entity")
    @SrmLength(max = 100)

    private String permissionEntity;
    /**
     * 权限实体ID
     */
    @ApiModelProperty(value = "权限实体ID", position = 7)
    @TableField("permission_entity_id")
    @SrmLength(max = 100)
    private String permissionEntityId;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 8)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 9)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 10)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 11)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 12)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 13)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 14)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 15)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 16)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 17)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 18)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 19)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 删除状态
     */
    @Dict(dicCode = "del_flag")
    @TableField("is_deleted")
    private Integer deleted;


}
