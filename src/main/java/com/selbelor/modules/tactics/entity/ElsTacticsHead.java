/*
 * Holds one strategy header record, mapped by MyBatis-Plus to the els_tactics_head table, with
 * each field bound to its column through @TableField and the shared columns inherited from
 * BaseEntity. Lombok @Data generates the accessors, equals, hashCode and toString, so the class
 * carries no hand-written methods. Per the schema descriptions, tacticsObject selects whether
 * tacticsEntity holds a group code, a role code or a sub-account, so those two fields must be set
 * as a pair. Business type, status and object hold codes from the named @Dict dictionaries, each
 * @SrmLength caps its field's size, and fbk1 to fbk10 are spare string columns.
 */
package com.selbelor.modules.tactics.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_tactics_head对象
 */
@Data
@TableName("els_tactics_head")
@Tag(name="els_tactics_head对象", description="策略头")
public class ElsTacticsHead extends BaseEntity {

    /**
     * Fixes the serialization version at 1 rather than letting the JVM compute one from the class
     * shape, so adding, removing or retyping fields does not by itself change the identifier.
     * Changing this value makes any instance serialized under the old value fail to deserialize
     * with InvalidClassException, so leave it unchanged unless old serialized copies are meant to
     * be rejected.
     */
    private static final long serialVersionUID = 1L;

	/**业务类型*/
	@TableField(value = "business_type")
	@Schema(description = "业务类型")
	@Dict("srmBusinessType")
	@SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "")
    private String businessType;
	/**策略编号*/
	@TableField(value = "tactics_number")
	@Schema(description = "策略编号")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "策略编号", scopeI18key = "")
	@BusinessNumber
    private String tacticsNumber;
	/**策略名称*/
	@TableField(value = "tactics_name")
	@Schema(description = "策略名称")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "策略名称", scopeI18key = "")
    private String tacticsName;
	/**策略描述*/
	@TableField(value = "tactics_desc")
	@Schema(description = "策略描述")
	@SrmLength(max = 1000, scopeTitle = "策略描述", scopeI18key = "")
    private String tacticsDesc;
	/**策略版本*/
	@TableField(value = "tactics_version")
	@Schema(description = "策略版本")
	@SrmLength(max = 11, scopeTitle = "策略版本", scopeI18key = "")
    private Integer tacticsVersion;
	/**策略状态*/
	@TableField(value = "tactics_status")
	@Schema(description = "策略状态：0：启用、1：禁用、2:新建]")
	@Dict("srmTacticsStatus")
	@SrmLength(max = 1, scopeTitle = "策略状态", scopeI18key = "")
    private String tacticsStatus;
	/**策略对象*/
	@TableField(value = "tactics_object")
	@Schema(description = "策略对象：group：采购组、role：角色、person：负责人")
	@Dict("srmTacticsObject")
	@SrmLength(max = 100, scopeTitle = "策略对象", scopeI18key = "")
    private String tacticsObject;
	/**策略实体*/
	@TableField(value = "tactics_entity")
	@Schema(description = "策略实体(组编码,角色编码,子账号)")
	@SrmLength(max = 100, scopeTitle = "策略实体", scopeI18key = "")
    private String tacticsEntity;
	/**优先级*/
	@TableField(value = "priority_level")
	@Schema(description = "优先级")
	@SrmLength(max = 100, scopeTitle = "优先级", scopeI18key = "")
    private String priorityLevel;
	/**备用字段1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100, scopeTitle = "备用字段6", scopeI18key = "")
    private String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100, scopeTitle = "备用字段7", scopeI18key = "")
    private String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100, scopeTitle = "备用字段8", scopeI18key = "")
    private String fbk8;
	/**备用字段9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100, scopeTitle = "备用字段9", scopeI18key = "")
    private String fbk9;
	/**备用字段10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100, scopeTitle = "备用字段10", scopeI18key = "")
    private String fbk10;

}
