/*
 * Maps one row of the els_permission_group table through MyBatis-Plus, describing a data
 * permission group by role ID, name, code, company and description, with shared columns inherited
 * from BaseEntity. Lombok @Data generates the accessors, equals, hashCode and toString, and
 * @SrmLength caps the lengths of the string columns.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 账号数据权限组
 */
@Data
@TableName("els_permission_group")
@Tag(name="els_permission_group对象", description="数据权限组")
public class PermissionGroup extends BaseEntity {
	
	/**
	 * Fixed serialization version, so serialized instances stay readable only while this value is
	 * kept in step with field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**角色ID*/
	@Schema(description = "角色ID")
	@TableField("role_id")
    @SrmLength(max = 50 )
	private java.lang.String roleId;
	/**分组名称*/
	@Schema(description = "分组名称")
	@TableField("group_name")
    @SrmLength(max = 100 )
    @KeyWord
	private java.lang.String groupName;
	/**分组编码*/
	@Schema(description = "分组编码")
	@TableField("group_code")
    @SrmLength(max = 100)
    @KeyWord
	private java.lang.String groupCode;
	/**单位*/
	@Dict("company")
	@TableField("company")
	private java.lang.String company;
	/**描述*/
	@Schema(description = "描述")
	@TableField("description")
    @SrmLength(max = 1000)
	private java.lang.String description;

	/**
	 * Marked exist = false, so MyBatis-Plus leaves it out of generated SQL; it is carried only in
	 * memory and never read from or written to this table.
	 */
	@TableField(exist = false)
	private String subAccount;

}
