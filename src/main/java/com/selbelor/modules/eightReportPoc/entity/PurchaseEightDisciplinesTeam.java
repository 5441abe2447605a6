/*
 * Maps one row of the purchase_eight_disciplines_team table, which the Swagger description calls a
 * member of the D1 team in an 8D report, onto a MyBatis-Plus entity whose string fields match
 * their columns through @TableField. Lombok @Data writes the accessors, and @Accessors(chain =
 * true) makes each setter return this, so calls like new
 * PurchaseEightDisciplinesTeam().setHeadId(h).setName(n) can be chained. Each @SrmLength sets a
 * maximum length: 50 for the ids and phone, 100 for names, roles and fbk1 to fbk20, and 1000 for
 * the remarks and extendField. The close field maps to the is_close column, and reportFlowStep
 * holds one step code from D0 to D8. Lombok's generated equals and hashCode use only the fields
 * declared here by default and leave out those inherited from BaseEntity.
 */
package com.selbelor.modules.eightReportPoc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @desc purchase_eight_disciplines_team对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_eight_disciplines_team")
@ApiModel(value = "purchase_eight_disciplines_team对象", description = "8D报告D1成立小组")
public class PurchaseEightDisciplinesTeam extends BaseEntity {

    /**
     * The value is fixed at 1, so adding or removing fields does not by itself change the version
     * identifier that Java serialization compares when it reads back a stored instance, provided
     * the class is serializable through BaseEntity. Change it by hand when a field change makes
     * older serialized data incompatible.
     */
    private static final long serialVersionUID = 1L;

    /** headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /** 业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;
    /** 关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 4)
    @SrmLength(max = 50)
    private String relationId;
    /** 8D报告编号*/
    @TableField(value = "eight_disciplines_number")
    @ApiModelProperty(value = "8D报告编号", position = 5)
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;
    /** 行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 6)
    @SrmLength(max = 50)
    private String itemNumber;
    /** 供应商id*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;
    /** 子账号*/
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "子账号", position = 8)
    @SrmLength(max = 50)
    private String subAccount;
    /** 姓名*/
    @TableField(value = "name")
    @ApiModelProperty(value = "姓名", position = 9)
    @SrmLength(max = 100)
    private String name;
    /** 小组角色*/
    @TableField(value = "team_role")
    @ApiModelProperty(value = "小组角色", position = 10)
    @SrmLength(max = 100)
    private String teamRole;
    /** 流程步骤：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价*/
    @TableField(value = "report_flow_step")
    @ApiModelProperty(value = "流程步骤：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价", position = 11)
    @SrmLength(max = 50)
    private String reportFlowStep;
    /** 电话*/
    @TableField(value = "phone")
    @ApiModelProperty(value = "电话", position = 12)
    @SrmLength(max = 50)
    private String phone;
    /** 邮箱*/
    @TableField(value = "mail")
    @ApiModelProperty(value = "邮箱", position = 13)
    @SrmLength(max = 100)
    private String mail;
    /** 关闭标识*/
    @TableField(value = "is_close")
    @ApiModelProperty(value = "关闭标识", position = 14)
    @SrmLength(max = 50)
    private String close;
    /** 需方备注*/
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 15)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /** 供方备注*/
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 16)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /** 来源类型*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 17)
    @SrmLength(max = 100)
    private String sourceType;
    /** fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 18)
    @SrmLength(max = 100)
    private String fbk1;
    /** fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 19)
    @SrmLength(max = 100)
    private String fbk2;
    /** fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 20)
    @SrmLength(max = 100)
    private String fbk3;
    /** fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 21)
    @SrmLength(max = 100)
    private String fbk4;
    /** fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 22)
    @SrmLength(max = 100)
    private String fbk5;
    /** fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 23)
    @SrmLength(max = 100)
    private String fbk6;
    /** fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 24)
    @SrmLength(max = 100)
    private String fbk7;
    /** fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 25)
    @SrmLength(max = 100)
    private String fbk8;
    /** fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 26)
    @SrmLength(max = 100)
    private String fbk9;
    /** fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 27)
    @SrmLength(max = 100)
    private String fbk10;
    /** fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 28)
    @SrmLength(max = 100)
    private String fbk11;
    /** fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 29)
    @SrmLength(max = 100)
    private String fbk12;
    /** fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 30)
    @SrmLength(max = 100)
    private String fbk13;
    /** fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 31)
    @SrmLength(max = 100)
    private String fbk14;
    /** fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 32)
    @SrmLength(max = 100)
    private String fbk15;
    /** fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 33)
    @SrmLength(max = 100)
    private String fbk16;
    /** fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 34)
    @SrmLength(max = 100)
    private String fbk17;
    /** fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 35)
    @SrmLength(max = 100)
    private String fbk18;
    /** fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 36)
    @SrmLength(max = 100)
    private String fbk19;
    /** fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 37)
    @SrmLength(max = 100)
    private String fbk20;
    /** 扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 38)
    @SrmLength(max = 1000)
    private String extendField;

}
