/*
 * Maps one row of els_permission_group through MyBatis-Plus: a data permission group belonging to
 * a role, identified by a name and a code, with a sensitive field group list, a company and a
 * description. Lombok supplies chained setters and equals/hashCode that ignore BaseEntity fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 数据权限组
 */
@TableName("els_permission_group")
@ApiModel(value="els_permission_group对象", description="数据权限组")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PermissionGroup extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored in role_id and declared at most 50 characters; the text fields below allow 100 or
	 * 1000.
	 */
	@ApiModelProperty(value = "角色ID", position = 2)
	@TableField(value = "role_id")
	@SrmLength(max = 50)
	private String roleId;

    @ApiModelProperty(value = "分组名称", position = 3)
    @TableField(value = "group_name")
	@KeyWord
	@SrmLength(max = 100)
    private String groupName;

	/**
     * 分组编码
     */
    @ApiModelProperty(value = "分组编码", position = 4)
    @TableField(value = "group_code")
	@KeyWord
	@SrmLength(max = 100)
    private String groupCode;
    
    /**
     * 敏感字段组
     */
    @ApiModelProperty(value = "敏感字段组", position = 5)
    @TableField(value = "sensitive_field_groups")
	@SrmLength(max = 1000)
    private String sensitiveFieldGroups ;

    /**
     * 公司代码
     */
    @TableField(value = "company")
    private String company;
    /**
     * 描述
     */
    @ApiModelProperty(value = "描述", position = 5)
    @TableField(value = "description")
	@SrmLength(max = 1000)
    private String description;

    /**
     * exist = false keeps subAccount out of the table mapping, so MyBatis-Plus never reads or
     * writes it as a column; it only holds a value set in memory.
     */
    @TableField(exist = false)
    private String subAccount;
}
