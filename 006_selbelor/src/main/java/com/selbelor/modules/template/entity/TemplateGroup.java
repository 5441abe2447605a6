/*
 * Maps one row of table els_template_group to a MyBatis-Plus entity, with each instance field
 * bound to the column named in its @TableField and described for OpenAPI through @Schema. Lombok
 * @Data generates the getters, setters and toString, and @EqualsAndHashCode(callSuper = false)
 * builds equals and hashCode only from the fields declared here, so two groups that differ only in
 * inherited BaseEntity state compare equal. Most fields carry @SrmLength with a maximum length and
 * a display title; extend has none, and sortOrder applies it to an Integer with max 11. The tile
 * flag enableTile is held as a String mapped to column is_enable_tile.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 业务模板分组
 */

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_template_group")
@Tag(name="els_template_group对象", description="业务模板分组")
public class TemplateGroup extends BaseEntity {
    
	/**
	 * Pinned for Java serialization: keeping this value lets instances serialized before a field
	 * change still be read back, while changing it makes such reads fail with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
    @Schema(description = "头id")
	@SrmLength(max = 50, scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee56f")
	private String headId;
	/**分组编码*/
	@TableField(value = "group_code")
    @Schema(description = "分组编码")
	@SrmLength(max = 100, scopeTitle = "分组编码",scopeI18key = "i18n_title_blockEncoding")
	private String groupCode;
	/**分组名*/
	@TableField(value = "group_name")
    @Schema(description = "分组名")
	@SrmLength(max = 100, scopeTitle = "分组名",scopeI18key = "i18n_title_groupName")
	private String groupName;
	/**分组名国际化key*/
	@TableField(value = "group_name_i18n_key")
    @Schema(description = "分组名国际化key")
	@SrmLength(max = 100, scopeTitle = "分组名国际化key",scopeI18key = "i18n_field_zVRRtEWWW_d89f3580")
	private String groupNameI18nKey;
	/**分组类型*/
	@TableField(value = "group_type")
    @Schema(description = "分组类型")
	@SrmLength(max = 100, scopeTitle = "分组类型",scopeI18key = "i18n_title_groupType")
	private String groupType;
	/**序号*/
	@TableField(value = "sort_order")
    @Schema(description = "序号")
	@SrmLength(max = 11, scopeTitle = "序号",scopeI18key = "i18n_alert_seq")
	private Integer sortOrder;
	/**是否平铺*/
	@TableField(value = "is_enable_tile")
    @Schema(description = "是否平铺")
	@SrmLength(max = 100, scopeTitle = "是否平铺",scopeI18key = "i18n_alert_seq")
	private String enableTile;

	/**扩展*/
	@TableField(value = "extend")
    @Schema(description = "扩展")
	private String extend;
	/**fbk1*/
	@TableField(value = "fbk1")
    @Schema(description = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "")
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
    @Schema(description = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "")
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
    @Schema(description = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "")
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
    @Schema(description = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "")
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
    @Schema(description = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "")
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
    @Schema(description = "fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6",scopeI18key = "")
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
    @Schema(description = "fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7",scopeI18key = "")
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
    @Schema(description = "fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8",scopeI18key = "")
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
    @Schema(description = "fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9",scopeI18key = "")
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
    @Schema(description = "fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10",scopeI18key = "")
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
    @Schema(description = "fbk11")
	@SrmLength(max = 100, scopeTitle = "fbk11",scopeI18key = "")
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
    @Schema(description = "fbk12")
	@SrmLength(max = 100, scopeTitle = "fbk12",scopeI18key = "")
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
    @Schema(description = "fbk13")
	@SrmLength(max = 100, scopeTitle = "fbk13",scopeI18key = "")
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
    @Schema(description = "fbk14")
	@SrmLength(max = 100, scopeTitle = "fbk14",scopeI18key = "")
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
    @Schema(description = "fbk15")
	@SrmLength(max = 100, scopeTitle = "fbk15",scopeI18key = "")
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
    @Schema(description = "fbk16")
	@SrmLength(max = 100, scopeTitle = "fbk16",scopeI18key = "")
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
    @Schema(description = "fbk17")
	@SrmLength(max = 100, scopeTitle = "fbk17",scopeI18key = "")
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
    @Schema(description = "fbk18")
	@SrmLength(max = 100, scopeTitle = "fbk18",scopeI18key = "")
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
    @Schema(description = "fbk19")
	@SrmLength(max = 100, scopeTitle = "fbk19",scopeI18key = "")
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
    @Schema(description = "fbk20")
	@SrmLength(max = 100, scopeTitle = "fbk20",scopeI18key = "")
	private String fbk20;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100, scopeTitle = "扩展字段",scopeI18key = "i18n_field_extendField")
	private String extendField;
}
