/*
 * Maps one row of the integrated_business_data_links table through MyBatis-Plus, and Lombok @Data
 * generates the accessors, equals, hashCode and toString. Each row links a current node, given by
 * its module type and id, to its parent node's module type and id, groups the link under an
 * integrated ID, and marks the node as head or item. The @SrmLength checks cap the module,
 * node-type and five spare fields at 100 characters, while the three id fields have no length
 * check.
 */
package com.selbelor.modules.integrated.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 业务节点链表
 */
@Data
@TableName("integrated_business_data_links")
@Tag(name="integrated_business_data_links对象", description="业务节点链表")
public class IntegratedBusinessDataLinks  extends BaseEntity {
    /**
     * Pins the serialization identifier, so Java deserialization of stored instances does not fail
     * just because the class was recompiled; it matters only when instances go through Java
     * serialization.
     */
    private static final long serialVersionUID = 1L;

    /**单据联查ID*/
	@Schema(description = "单据联查ID")
    @TableField(value = "integrated_id")
    private String integratedId;

    /**上节点模块*/
	@Schema(description = "上节点模块")
	@TableField(value = "business_parent_type")
	@SrmLength(max = 100,  scopeTitle = "上节点模块",scopeI18key ="")
    private String businessParentType;

	/**当前节点模块*/
	@Schema(description = "当前节点模块")
	@TableField(value = "business_type")
	@SrmLength(max = 100,  scopeTitle = "当前节点模块",scopeI18key ="")
	private String businessType;

	/**上节点id*/
	@Schema(description = "上节点id")
	@TableField(value = "business_parent_id")
	private String businessParentId;

	/**当前节点id*/
	@Schema(description = "当前节点id")
	@TableField(value = "business_id")
    private String businessId;

	/**节点类型(head/item)*/
	@Schema(description = "节点类型(head/item)")
	@TableField(value = "business_data_type")
	@SrmLength(max = 100,  scopeTitle = "节点类型",scopeI18key ="")
	private String businessDataType;

    /**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100,  scopeTitle = "备用字段1",scopeI18key ="")
    private String fbk1;

    /**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100,  scopeTitle = "备用字段2",scopeI18key ="")
    private String fbk2;

    /**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100,  scopeTitle = "备用字段3",scopeI18key ="")
    private String fbk3;

    /**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100,  scopeTitle = "备用字段4",scopeI18key ="")
    private String fbk4;

    /**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100,  scopeTitle = "备用字段5",scopeI18key ="")
    private String fbk5;
}
