/*
 * Maps one row of the purchase_eight_disciplines_team table, a member of the D1 team in an 8D
 * report, to a Java object that MyBatis-Plus reads and writes column by column through each
 * @TableField name. Lombok @Data generates the accessors, and inherited BaseEntity fields come
 * along with every instance. All values, including the D0 to D8 flow step and the team role looked
 * up under the SRM8DTeamRole dictionary code, are plain strings, so nothing here checks that a
 * step or role is one of the allowed codes. @SrmLength sets a maximum for each field: 50 for ids
 * and accounts, 100 for names and fbk columns, 1000 for remarks and extendField. The closeOrder
 * field is stored in the is_close_order column, so queries must use that column name.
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
 * @Description: purchase_eight_disciplines_team
 */
@Data
@TableName("purchase_eight_disciplines_team")
@Tag(name = "purchase_eight_disciplines_team对象", description = "8D报告D1成立小组")
public class PurchaseEightDisciplinesTeam extends BaseEntity {

    /**
     * Fixed at 1L so that Java serialization checks this value instead of computing one from the
     * class shape. Adding a field therefore does not break reading older serialized instances.
     * Changing this number makes previously serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 业务账号
     */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private java.lang.String busAccount;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 8D报告编号
     */
    @TableField("eight_disciplines_number")
    @Schema(description = "8D报告编号")
    @SrmLength(max = 100)
    private java.lang.String eightDisciplinesNumber;

    /**
     * 行号
     */
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 50)
    private java.lang.String itemNumber;

    /**
     * 供应商id
     */
    @TableField("to_els_account")
    @Schema(description = "供应商id")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 子账号
     */
    @TableField("sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private java.lang.String subAccount;
    /**
     * 姓名
     */
    @TableField("name")
    @Schema(description = "姓名")
    @SrmLength(max = 100)
    private java.lang.String name;
    /**
     * 小组角色
     */
    @TableField("team_role")
    @Schema(description = "小组角色")
    @SrmLength(max = 100)
    @Dict("SRM8DTeamRole")
    private java.lang.String teamRole;
    /**
     * 流程步骤
     */
    @TableField("report_flow_step")
    @Schema(description = "流程步骤：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价")
    @SrmLength(max = 50)
    private java.lang.String reportFlowStep;
    /**
     * 电话
     */
    @TableField("phone")
    @Schema(description = "电话")
    @SrmLength(max = 50)
    private java.lang.String phone;
    /**
     * 邮箱
     */
    @TableField("mail")
    @Schema(description = "邮箱")
    @SrmLength(max = 100)
    private java.lang.String mail;
    /**
     * 关闭标识
     */
    @TableField("is_close_order")
    @Schema(description = "关闭标识")
    @SrmLength(max = 50)
    private java.lang.String closeOrder;
    /**
     * 需方备注
     */
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
    /**
     * 供方备注
     */
    @TableField("supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;
    /**
     * 来源类型
     */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private java.lang.String extendField;
}
