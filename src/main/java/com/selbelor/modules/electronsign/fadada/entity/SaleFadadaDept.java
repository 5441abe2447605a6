/*
 * Holds one supplier-side department record of the e-signature service, mapped by MyBatis-Plus to
 * table fadada_dept_sale, with each field bound to its column through @TableField and described
 * for the API docs through Swagger annotations. Lombok generates getters, setters that return this
 * for chaining, and equals/hashCode. Because callSuper is false, two records with the same fields
 * declared here compare equal even when their inherited BaseHeadEntity fields differ. Each string
 * carries an @SrmLength maximum, 50 or 100 characters, checked by that validator. The department
 * tree is expressed through deptId and parentDeptId.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 法大大部门（供方）
 */
@Data
@TableName("fadada_dept_sale")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "fadada_dept_sale对象", description = "法大大部门（供方）")
public class SaleFadadaDept extends BaseHeadEntity{

	/**
	 * A fixed serialVersionUID keeps serialized records readable after compatible field changes;
	 * changing this value makes earlier serialized forms fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**采购ELS账号*/
	@ApiModelProperty(value = "采购ELS账号",position = 2)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**公司名称*/
	@ApiModelProperty(value = "公司名称",position = 3)
	@TableField("company_name")
	@SrmLength(max = 100)
	private String companyName;
	/**srm机构账号ID*/
	@ApiModelProperty(value = "srm机构账号ID",position = 3)
	@TableField("org_id")
	@SrmLength(max = 50)
	private String orgId;
	/**法大大机构账号ID*/
	@ApiModelProperty(value = "法大大机构账号ID",position = 4)
	@TableField("open_corp_id")
	@SrmLength(max = 100)
	private String openCorpId;
	/**部门名称*/
	@ApiModelProperty(value = "部门名称",position = 5)
	@TableField("dept_name")
	@SrmLength(max = 100)
	private String deptName;
	/**部门排序号*/
	@ApiModelProperty(value = "部门排序号",position = 6)
	@TableField("dept_order_num")
	@SrmLength(max = 100)
	private String deptOrderNum;
	/**部门Id*/
	@ApiModelProperty(value = "父部门Id",position = 7)
	@TableField("dept_id")
	@SrmLength(max = 100)
	private String deptId;
	/**父部门Id*/
	@ApiModelProperty(value = "父部门Id",position = 8)
	@TableField("parent_dept_id")
	@SrmLength(max = 100)
	private String parentDeptId;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 9)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 10)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 11)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 12)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 13)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
}
