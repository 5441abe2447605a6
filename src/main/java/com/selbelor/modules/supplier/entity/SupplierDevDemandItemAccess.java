/*
 * Maps one row of the supplier_dev_demand_item_access table, an access document attached to a
 * supplier development demand line, to a MyBatis-Plus entity whose fields bind to columns through
 * @TableField. @SrmLength sets a maximum length on each string column, and @Dict names the
 * dictionary code for the coded status, type and source fields. Lombok @Data generates the
 * accessors. Because callSuper is false, equals and hashCode compare only the fields declared
 * here, so two rows that differ only in BaseEntity fields count as equal.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: supplier_dev_demand_item_access对象
 */
@Data
@TableName("supplier_dev_demand_item_access")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "supplier_dev_demand_item_access对象", description = "供应商开发需求(行)-准入单")
public class SupplierDevDemandItemAccess extends BaseEntity {

	/**
	 * Fixes the serialization version, so adding or removing fields does not change the identifier
	 * Java would otherwise compute.
	 */
	private static final long serialVersionUID = 1L;

	/**edit:单据头表id*/
	@TableField("head_id")
	@Schema(description = "单据头表id")
	@SrmLength(max = 50)
	private String headId;
	/**
	 * Has the same 50-character limit as headId, but no Schema description, so generated API docs
	 * list it without one.
	 */
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * Holds a code from the srmDevDemandItemAccessSourceType dictionary rather than free text, and
	 * also has no Schema description.
	 */
	@TableField("source_type")
	@Dict("srmDevDemandItemAccessSourceType")
	@SrmLength(max = 100)
	private String sourceType;

	/**edit:准入单号*/
	@TableField("access_number")
	@Schema(description = "准入单号")
	@SrmLength(max = 100)
	private String accessNumber;
	/**edit:供应商账号*/
	@TableField("to_els_account")
	@Schema(description = "供应商ELS账号")
	@SrmLength(max = 100)
	private String toElsAccount;
	/**edit:供应商*/
	@TableField("supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;
	/**edit:准入状态*/
	@TableField("access_status")
	@Schema(description = "准入状态：0-新建，1-已发布")
	@SrmLength(max = 100)
	@Dict("accessStatus")
	private String accessStatus;
	/**edit:准入类型*/
	@TableField("access_type")
	@Schema(description = "准入类型：0-新增供应商，1-新增物料分类")
	@Dict("srmAccessMgmtAccessType")
	@SrmLength(max = 100)
	private String accessType;

	/**
	 * Is declared as Object and, unlike every other column field here, has no SrmLength limit, so
	 * that length check never rejects it.
	 */
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	private Object extendField;
	/**备用字段fbk1*/
	@TableField("fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段fbk2*/
	@TableField("fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段fbk3*/
	@TableField("fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段fbk4*/
	@TableField("fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段fbk5*/
	@TableField("fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段fbk6*/
	@TableField("fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段fbk7*/
	@TableField("fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段fbk8*/
	@TableField("fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段fbk9*/
	@TableField("fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段fbk10*/
	@TableField("fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;



}
