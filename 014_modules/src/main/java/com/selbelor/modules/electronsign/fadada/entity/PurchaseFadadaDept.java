/*
 * Maps a purchase-side department record of the e-sign service to a database table through
 * MyBatis-Plus. Each row links an SRM organization account (orgId) to the service's organization
 * id (openCorpId) and holds the department's name, order number, own id and parent id. Every
 * column is a String length-checked by SrmLength, and common header columns come from
 * BaseHeadEntity. The dept_id column holds the department's own id, while the parent link sits in
 * parentDeptId. The five fbk columns share one shape, text of up to 100 characters.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates getters and setters for these fields, and TableName binds the class to its
 * table.
 */
@Data
@TableName("fadada_dept_purchase")
@Tag(name = "fadada_dept_purchase对象", description = "法大大部门（采方）")
public class PurchaseFadadaDept extends BaseHeadEntity {

	/**
	 * Fixed serialization version for the entity.
	 */
	private static final long serialVersionUID = 1L;

	/**srm机构账号ID*/
	@Schema(description = "srm机构账号ID")
	@TableField(value = "org_id")
	@SrmLength(max = 50)
	private String orgId;
	/**法大大机构账号ID*/
	@Schema(description = "法大大机构账号ID")
	@TableField(value = "open_corp_id")
	@SrmLength(max = 100)
	private String openCorpId;
	/**部门名称*/
	@Schema(description = "部门名称")
	@TableField(value = "dept_name")
	@SrmLength(max = 100)
	private String deptName;
	/**部门排序号*/
	@Schema(description = "部门排序号")
	@TableField(value = "dept_order_num")
	@SrmLength(max = 100)
	private String deptOrderNum;
	/**父部门ID*/
	@Schema(description = "父部门Id")
	@TableField(value = "dept_id")
	@SrmLength(max = 100)
	private String deptId;
	/**父部门ID*/
	@Schema(description = "父部门Id")
	@TableField(value = "parent_dept_id")
	@SrmLength(max = 100)
	private String parentDeptId;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
}
