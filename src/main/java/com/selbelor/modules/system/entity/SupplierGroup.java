package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商权限组：采购方把供应商分组，每组授予一组菜单权限（els_supplier_group_permission），
 * 组内供应商（els_supplier_group_item）登录后看到的是组的菜单
 */
@TableName("els_supplier_group")
@ApiModel(value = "els_supplier_group对象", description = "供应商权限组")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierGroup extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Other tables point to a group through groupId, for example els_supplier_group_permission. So
     * changing groupCode or groupName leaves those links intact, while deleting the group does
     * not.
     */
    @ApiModelProperty(value = "权限组编码", position = 2)
    @TableField("group_code")
    @SrmLength(max = 100)
    private String groupCode;

    @ApiModelProperty(value = "权限组名称", position = 3)
    @TableField("group_name")
    @SrmLength(max = 100)
    private String groupName;

    /**
     * remark allows up to 500, five times the code and name limit.
     */
    @ApiModelProperty(value = "备注", position = 4)
    @TableField("remark")
    @SrmLength(max = 500)
    private String remark;
}
