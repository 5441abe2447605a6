/*
 * MyBatis-Plus maps this entity to the purchase_eight_disciplines_team table, one row per team
 * member recorded for the D1 (team formation) step of an 8D report. Lombok generates getters and
 * setters, and @Accessors(chain = true) makes each setter return this, so calls can be chained.
 * Because callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * anything inherited from BaseEntity. Every field names its column explicitly and carries an
 * @SrmLength limit, and the Swagger positions run from 2 to 38 in declaration order.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @description: 8D报告-小组成员对象 purchase_eight_disciplines_team
 */
@Data
@TableName("purchase_eight_disciplines_team")
@ApiModel(value = "purchase_eight_disciplines_team对象", description = "8D报告D1成立小组")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseEightDisciplinesTeam extends BaseEntity {

    /**
     * Serialization version ID, kept fixed at 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each string field here has an explicit column name and a maximum length; IDs and account
     * fields like this one are limited to 50 characters.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;

    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;

    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 4)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * The report number allows up to 100 characters, double the 50 allowed for the ID fields
     * around it.
     */
    @TableField("eight_disciplines_number")
    @ApiModelProperty(value = "8D报告编号", position = 5)
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;

    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 6)
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * Swagger describes this field as the supplier id, although it is named as an account; it is
     * limited to 50 characters like the other IDs.
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商id", position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField("sub_account")
    @ApiModelProperty(value = "子账号", position = 8)
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * Display name of the member, up to 100 characters; phone and mail below carry contact
     * details.
     */
    @TableField("name")
    @ApiModelProperty(value = "姓名", position = 9)
    @SrmLength(max = 100)
    private String name;

    /**
     * Tagged with dictionary code SRM8DTeamRole, so the value is meant to be one of that
     * dictionary's role codes rather than free text.
     */
    @TableField("team_role")
    @ApiModelProperty(value = "小组角色", position = 10)
    @SrmLength(max = 100)
    @Dict(dicCode = "SRM8DTeamRole")
    private String teamRole;

    /**
     * Holds one of the step codes D0 to D8 listed in the description, for example D1 for team
     * formation, stored as a string of up to 50 characters.
     */
    @TableField("report_flow_step")
    @ApiModelProperty(value = "流程步骤：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价", position = 11)
    @SrmLength(max = 50)
    private String reportFlowStep;

    @TableField("phone")
    @ApiModelProperty(value = "电话", position = 12)
    @SrmLength(max = 50)
    private String phone;

    @TableField("mail")
    @ApiModelProperty(value = "邮箱", position = 13)
    @SrmLength(max = 100)
    private String mail;

    @TableField("is_close")
    @ApiModelProperty(value = "关闭标识", position = 14)
    @SrmLength(max = 50)
    private String close;

    /**
     * Buyer-side remark, up to 1000 characters; supplierRemark below holds the supplier side with
     * the same limit.
     */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 15)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 16)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * Free-form source type string of up to 100 characters, with no dictionary attached.
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 17)
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * fbk1 to fbk20 are general-purpose columns, each up to 100 characters, with Swagger positions
     * 18 to 37 following the field order.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 18)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 19)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 20)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 21)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 22)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 23)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 24)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 25)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 26)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 27)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 28)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 29)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 30)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 31)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 32)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 33)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 34)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 35)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 36)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 37)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * Extension field, up to 1000 characters, which is longer than any fbk column.
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 38)
    @SrmLength(max = 1000)
    private String extendField;

}
