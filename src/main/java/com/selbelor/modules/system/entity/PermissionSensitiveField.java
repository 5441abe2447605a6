/*
 * MyBatis-Plus entity for rows of els_permission_sensitive_field. Each row ties a data permission
 * group and a business type to one field code and the masking rule applied to it. Lombok generates
 * getters and setters, and the setters return this so calls can be chained. Lombok's
 * @EqualsAndHashCode here leaves callSuper at its default of false, so equality and hash codes
 * compare only the fields declared in this class, not those inherited from BaseEntity. @Excel sets
 * the spreadsheet column headers, @ApiModelProperty sets the API documentation order, and @Dict
 * links businessType and replaceType to the named dictionary codes.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: els_permission_sensitive_field
 */
@Data
@Accessors(chain = true)
@TableName("els_permission_sensitive_field")
@ApiModel(value = "els_permission_sensitive_field对象", description = "敏感字段配置")
@ToString
@EqualsAndHashCode
public class PermissionSensitiveField extends BaseEntity {
	/**
	 * A fixed serialization version, so that changing this class does not by itself break reading
	 * instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/** 数据权限组ID */
	@TableField(value="group_id")
	@ApiModelProperty(value = "数据权限组ID", position = 2)
	private String groupId;
    /** 业务类型 */
	@Excel(name = "业务类型", width = 15)
    @TableField(value = "business_type")
	@ApiModelProperty(value = "业务类型", position = 3)
	@Dict(dicCode = "permissionScope")
    private java.lang.String businessType;
    /** 字段编码 */
	@Excel(name = "字段编码", width = 15)
    @TableField(value = "field_code")
	@ApiModelProperty(value = "字段编码", position = 4)
    private java.lang.String fieldCode;
	/** 字段名称 */
	@Excel(name = "字段名称", width = 15)
	@TableField(value = "field_name")
	@ApiModelProperty(value = "字段名称", position = 4)
	private java.lang.String fieldName;
    /** 脱敏类型：1:整个值替换成*,2:保留前3位其余为*,3:保留前3后4位其余为* */
	@Excel(name = "脱敏类型：1:整个值替换成*,2:保留前3位其余为*,3:保留前3后4位其余为*", width = 15)
    @TableField(value = "replace_type")
	@ApiModelProperty(value = "脱敏类型：1:整个值替换成*,2:保留前3位其余为*,3:保留前3后4位其余为*", position = 5)
	@Dict(dicCode = "sensitiveReplaceTypep")
    private java.lang.String replaceType;
    /** 备注 */
	@Excel(name = "备注", width = 15)
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 6)
    private java.lang.String remark;
    /** fbk1 */
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 7)
    private java.lang.String fbk1;
    /** fbk2 */
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 8)
    private java.lang.String fbk2;
    /** fbk3 */
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 9)
    private java.lang.String fbk3;
    /** fbk4 */
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 10)
    private java.lang.String fbk4;
    /** fbk5 */
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 11)
    private java.lang.String fbk5;
}
