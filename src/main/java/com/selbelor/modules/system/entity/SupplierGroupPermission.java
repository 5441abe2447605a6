package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商权限组的菜单权限，一行为组的一个菜单
 */
@TableName("els_supplier_group_permission")
@ApiModel(value = "els_supplier_group_permission对象", description = "供应商权限组菜单权限")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierGroupPermission extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * groupId holds a SupplierGroup id. The group's menus are all rows with that groupId, one
     * permissionId each.
     */
    @ApiModelProperty(value = "权限组ID", position = 2)
    @TableField("group_id")
    private String groupId;

    /**
     * Points to the same menu permission ids that FastPermission uses.
     */
    @ApiModelProperty(value = "菜单权限ID", position = 3)
    @TableField("permission_id")
    private String permissionId;
}
