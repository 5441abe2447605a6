/*
 * Maps one row of the sale_reconciliation_confirmation table to a MyBatis-Plus entity, with each
 * field bound to its column by an explicit @TableField name. The explicit names matter wherever
 * the Java name differs from the column: teamwork, sign, signInitiate and audited read the
 * is_-prefixed columns, and preparedByNumber reads prepared_by_number. Status and flag fields are
 * Strings holding dictionary codes such as "0" to "5", not enums, so the code sets listed in the
 * descriptions are the only source of their meaning. The two date fields use yyyy-MM-dd. They are
 * written to JSON in GMT+8 and bound from request parameters with Spring's @DateTimeFormat, so
 * only the day survives a round trip.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_reconciliation_confirmation")
@Tag(name = "sale_reconciliation_confirmation对象", description = "销售往来对账确认函表")
@ReadConfig(ReadConfigType.HEAD)
public class SaleReconciliationConfirmation extends BaseEntity {
    /**
     * Fixed identifier for Java serialization of this class. If it changes, instances serialized
     * under the old value will no longer deserialize, so leave it at 1L unless that break is
     * intended.
     */
    private static final long serialVersionUID = 1L;
    /**
     * relationId
     */
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50 )
    private String relationId;
    /**
     * 编制单位名称
     */
    @Schema(description = "编制单位名称")
    @TableField("els_account_name")
    @SrmLength(max = 100 )
    private String elsAccountName;
    /**
     * 采购ELS号
     */
    @Schema(description = "采购ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50 )
    private String toElsAccount;
    /**
     * 数据创建方ELS账号
     */
    @TableField("create_account")
    @Schema(description = "数据创建方ELS账号")
    @SrmLength(max = 50 )
    private String createAccount;
    /**
     * 业务账号(采购账号)
     */
    @Schema(description = "业务账号(采购账号)")
    @TableField("bus_account")
    @SrmLength(max = 50 )
    private String busAccount;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField("supplier_code")
    @SrmLength(max = 100 )
    private String supplierCode;
    /**
     * 对方单位名称
     */
    @Schema(description = "对方单位名称")
    @TableField("supplier_name")
    @SrmLength(max = 100 )
    private String supplierName;
    /**
     * 公司代码
     */
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100 )
    private String company;
    /**
     * 单据编号
     */
    @Schema(description = "单据编号")
    @TableField("prepared_by_number")
    @KeyWord
    @SrmLength(max = 100 )
    private String preparedByNumber;
    /**
     * 单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)
     */
    @Schema(description = "单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)")
    @TableField("prepared_by_status")
    @Dict("preparedByStatus")
    @SrmLength(max = 100 )
    private String preparedByStatus;
    /**
     * 对账开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "对账开始日期")
    @TableField("begin_date")
    private Date beginDate;
    /**
     * 对账结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "对账结束日期")
    @TableField("end_date")
    private Date endDate;
    /**
     * 编制方本位币
     */
    @Schema(description = "编制方本位币")
    @TableField("local_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100 )
    private String localCurrency;
    /**
     * 对方本位币
     */
    @Schema(description = "对方本位币")
    @TableField("to_local_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100 )
    private String toLocalCurrency;
    /**
     * 协同方式
     */
    @Schema(description = "协同方式")
    @TableField("is_teamwork")
    @Dict("srmReconciliationCoordinationWay")
    @SrmLength(max = 100 )
    private String teamwork;
    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000 )
    private String remark;
    /**
     * 是否电子签章：0-否 1-是
     */
    @Schema(description = "是否电子签章：0-否 1-是")
    @TableField("is_sign")
    @Dict("yn")
    @SrmLength(max = 100 )
    private String sign;
    /**
     * 签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档
     */
    @Schema(description = "签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档")
    @TableField("sign_status")
    @Dict("srmConfirmationSignStatus")
    @SrmLength(max = 100 )
    private String signStatus;
    /**
     * 电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传
     */
    @Schema(description = "电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传")
    @TableField("electronic_sign_status")
    @Dict("srmElectronicSignStatus")
    @SrmLength(max = 100 )
    private String electronicSignStatus;
    /**
     * 是否已发起签署：0-否 1-是
     */
    @Schema(description = "是否已发起签署：0-否1-是")
    @TableField("is_sign_initiate")
    @Dict("yn")
    @SrmLength(max = 100 )
    private String signInitiate;
    /**
     * 是否审批
     */
    @Schema(description = "是否审批")
    @TableField("is_audited")
    @Dict("yn")
    @SrmLength(max = 100 )
    private String audited;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批")
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100 )
    private String auditStatus;
    /**
     * 审批流程编号
     */
    @Schema(description = "审批流程编号")
    @TableField("flow_id")
    @SrmLength(max = 50 )
    private String flowId;
    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100 )
    private String templateNumber;
    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100 )
    private String templateName;
    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField("template_version")
    @SrmLength(max = 100 )
    private String templateVersion;
    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 50 )
    private String templateAccount;
    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100 )
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100 )
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100 )
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100 )
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100 )
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100 )
    private String fbk6;
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    private String fbk7;
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    private String fbk8;
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100 )
    private String fbk9;
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100 )
    private String fbk10;
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    @Schema(description = "amount_unit")
    @TableField("amount_unit")
    @SrmLength(max = 100)
    private String amountUnit;
}
