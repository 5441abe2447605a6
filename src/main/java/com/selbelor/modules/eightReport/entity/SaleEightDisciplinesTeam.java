/*
 * Maps one row of table sale_eight_disciplines_team through MyBatis-Plus, with every field bound
 * to the column named in its TableField annotation. Each row holds one person's details (sub
 * account, name, phone, mail, team role) under a head record identified by headId, plus remarks, a
 * source type, twenty generic fbk1 to fbk20 slots and a free-form extended field. The closeOrder
 * field reads and writes column is_close_order, so the explicit column name is required there.
 * SrmLength caps each string's length, from 50 up to 1000 characters for remarks and extendField.
 * Dict ties teamRole to dictionary code SRM8DTeamRole, and every value, including flags and steps,
 * is kept as a String. Lombok Data generates the accessors that the mapper and the
 * Schema-documented API use.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sale_eight_disciplines_team
 */
@Data
@TableName("sale_eight_disciplines_team")
@Tag(name = "sale_eight_disciplines_team对象", description = "8D报告D1成立小组")
public class SaleEightDisciplinesTeam extends BaseEntity {

	/**
	 * A fixed version id means Java serialization accepts earlier serialized instances after a
	 * recompile, as long as field changes stay compatible. Changing the value makes those stored
	 * or transmitted objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField(value = "head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50)
	private String headId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;
	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**8D报告编号*/
	@TableField(value = "eight_disciplines_number")
	@Schema(description = "8D报告编号")
	@SrmLength(max = 100)
	private String eightDisciplinesNumber;
	/**行号*/
	@TableField(value = "item_number")
	@Schema(description = "行号")
	@SrmLength(max = 50)
	private String itemNumber;
	/**供应商id*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商id")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**子账号*/
	@TableField(value = "sub_account")
	@Schema(description = "子账号")
	@SrmLength(max = 50)
	private String subAccount;
	/**姓名*/
	@TableField(value = "name")
	@Schema(description = "姓名")
	@SrmLength(max = 100)
	private String name;
	/**小组角色*/
	@TableField(value = "team_role")
	@Schema(description = "小组角色")
	@SrmLength(max = 100)
	@Dict("SRM8DTeamRole")
	private String teamRole;
	/**流程步骤：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价*/
	@TableField(value = "report_flow_step")
	@Schema(description = "流程步骤：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价")
	@SrmLength(max = 50)
	private String reportFlowStep;
	/**电话*/
	@TableField(value = "phone")
	@Schema(description = "电话")
	@SrmLength(max = 50)
	private String phone;
	/**邮箱*/
	@TableField(value = "mail")
	@Schema(description = "邮箱")
	@SrmLength(max = 100)
	private String mail;
	/**关闭标识*/
	@TableField(value = "is_close_order")
	@Schema(description = "关闭标识")
	@SrmLength(max = 50)
	private String closeOrder;
	/**需方备注*/
	@TableField(value = "purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**供方备注*/
	@TableField(value = "supplier_remark")
	@Schema(description = "供方备注")
	@SrmLength(max = 1000)
	private String supplierRemark;
	/**来源类型*/
	@TableField(value = "source_type")
	@Schema(description = "来源类型")
	@SrmLength(max = 100)
	private String sourceType;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	private String extendField;
}
