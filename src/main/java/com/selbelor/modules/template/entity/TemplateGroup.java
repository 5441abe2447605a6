/*
 * Maps one row of the els_template_group table to a MyBatis-Plus entity for template groups,
 * adding group fields to whatever BaseEntity inherits, and describes each field for Swagger
 * through its position value. Lombok generates the accessors, and chain = true makes each setter
 * return this, so calls can be chained, as in new
 * TemplateGroup().setGroupCode("A").setSortOrder(1). Because callSuper = false, equals and
 * hashCode compare only the fields declared here, so two groups whose inherited fields differ but
 * whose own fields all match count as equal. Each field names its column explicitly, so renaming a
 * Java field does not change the column it reads.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 业务模板分组
 */
@Data
@TableName("els_template_group")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_template_group对象", description = "业务模板分组")
public class TemplateGroup extends BaseEntity {
    /**
     * A fixed serial version keeps previously serialized instances readable after fields are added
     * or removed, as long as it stays 1L; changing it makes older serialized forms fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**头id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;

    /**分组编码*/
    @TableField("group_code")
    @ApiModelProperty(value = "分组编码", position = 3)
    private String groupCode;

    /**分组名*/
    @TableField("group_name")
    @ApiModelProperty(value = "分组名", position = 3)
    private String groupName;

    /**分组名国际化key*/
    @TableField("group_name_i18n_key")
    @ApiModelProperty(value = "分组名国际化key", position = 4)
    private String groupNameI18nKey;

    /**分组类型*/
    @TableField("group_type")
    @ApiModelProperty(value = "分组类型", position = 3)
    private String groupType;
    /**序号*/
    @TableField("sort_order")
    @ApiModelProperty(value = "序号",position = 5)
    private Integer sortOrder;

    /**
     * 扩展
     */
    @TableField(value = "extend")
    @ApiModelProperty(value = "扩展",position = 23)
    private String extend;
	
	/**
	 * fbk1 through fbk20 are twenty free string columns, each mapped to a column of the same name.
	 * Their Swagger positions run one after another from 6 for fbk1 to 25 for fbk20. Adding
	 * another spare field needs both a matching column in the table and its own TableField
	 * annotation.
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 6)
	private String fbk1;
    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 7)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 8)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 9)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 10)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 11)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 12)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 13)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 14)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 15)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position = 16)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 17)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 18)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 19)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 20)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 21)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 22)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 23)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 24)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 25)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 26)
    private String extendField;
}
