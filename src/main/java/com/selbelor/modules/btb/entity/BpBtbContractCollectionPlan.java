/*
 * Holds one row of the B2B contract collection plan table, where each row describes a single
 * collection installment of a contract: its amounts and tax, its dates, its invoicing, approval
 * and collection states, and its manager and department. MyBatis-Plus maps each persisted field to
 * the column named in its TableField annotation. The Excel and ApiModelProperty annotations give
 * the same field its spreadsheet header and its API documentation entry. Fields marked exist =
 * false travel in memory and JSON but never reach the table. Lombok supplies the accessors, and
 * the chained setters return the entity itself, so several values can be set in one expression.
 */
package com.selbelor.modules.btb.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Each row points to its contract through headId and also carries the contract number, name, type
 * and customer account beside the installment data. Lombok generates equals and hashCode with
 * callSuper = false, so they compare only the fields declared here and ignore everything inherited
 * from BaseEntity; two rows that differ only in inherited fields count as equal in sets and map
 * keys. The persisted BigDecimal amounts are independent of each other, and nothing here keeps
 * them consistent. For example, raising the tax-excluding amount from 100 to 110 leaves a
 * tax-included amount of 113 and a tax of 13 untouched.
 */
@TableName("bp_btb_contract_collection_plan")
@ApiModel(value = "bp_btb_contract_collection_plan对象", description = "B2B合同收款计划")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class BpBtbContractCollectionPlan extends BaseEntity {
    /**
     * Fixes the Java serialization version at 1 rather than letting it be computed from the class
     * shape, so adding or removing fields does not by itself make earlier serialized instances
     * unreadable. When older data is read, fields absent from it stay at their defaults, which is
     * null for every field here. Changing this value makes reads of previously serialized
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * B2B合同id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "B2B合同id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 客户ELS号
     */
    @Excel(name = "客户ELS号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "客户ELS号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 合同编号
     */
    @Excel(name = "合同编号", width = 15)
    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同编号", position = 4)
    @SrmLength(max = 255)
    @KeyWord
    private String contractNumber;
    /**
     * 阶段
     */
    @Excel(name = "阶段", width = 15)
    @TableField(value = "stage")
    @ApiModelProperty(value = "阶段", position = 5)
    @SrmLength(max = 255)
    @Dict(dicCode = "bToBstage")
    private String stage;
    /**
     * 款项类型
     */
    @Excel(name = "款项类型", width = 15)
    @TableField(value = "payment_type")
    @ApiModelProperty(value = "款项类型", position = 6)
    @SrmLength(max = 255)
    @Dict(dicCode = "paymentTypeOptions")
    private String paymentType;
    /**
     * 税率
     */
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 7)
    @SrmLength(max = 255)
    @Dict(dicCode = "salesContractTaxRate")
    private String taxRate;
    /**
     * 含税金额
     */
    @Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_included_amount")
    @ApiModelProperty(value = "含税金额", position = 8)
    private BigDecimal taxIncludedAmount;
    /**
     * 不含税金额
     */
    @Excel(name = "不含税金额", width = 15)
    @TableField(value = "tax_excluding_amount")
    @ApiModelProperty(value = "不含税金额", position = 9)
    private BigDecimal taxExcludingAmount;
    /**
     * 税额
     */
    @Excel(name = "税额", width = 15)
    @TableField(value = "tax")
    @ApiModelProperty(value = "税额", position = 10)
    private BigDecimal tax;
    /**
     * 订阅费期间
     */
    @Excel(name = "订阅费期间", width = 15)
    @TableField(value = "subscription_fee_period")
    @ApiModelProperty(value = "订阅费期间", position = 11)
    @SrmLength(max = 255)
    private String subscriptionFeePeriod;
    /**
     * 首年标识
     */
    @Excel(name = "首年标识", width = 15)
    @TableField(value = "first_year_mark")
    @ApiModelProperty(value = "首年标识", position = 12)
    @SrmLength(max = 255)
    @Dict(dicCode = "yn")
    private String firstYearMark;
    /**
     * 备注
     */
    @Excel(name = " 备注", width = 15)
    @TableField(value = "remarks")
    @ApiModelProperty(value = " 备注", position = 13)
    @SrmLength(max = 255)
    private String remarks;
    /**
     * 起始日期
     */
    @Excel(name = "起始日期", width = 15,format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "start_date")
    @ApiModelProperty(value = "起始日期", position = 14)
    private Date startDate;
    /**
     * 截止日期
     */
    @Excel(name = "截止日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_date")
    @ApiModelProperty(value = "截止日期", position = 15)
    private Date endDate;
    /**
     * 商务经理
     */
    @Excel(name = "商务经理", width = 15)
    @TableField(value = "business_manager")
    @ApiModelProperty(value = "商务经理", position = 16)
    @SrmLength(max = 255)
    private String businessManager;
    /**
     * 合同名称
     */
    @Excel(name = "合同名称", width = 15)
    @TableField(value = "contract_name")
    @ApiModelProperty(value = "合同名称", position = 17)
    @SrmLength(max = 255)
    @KeyWord
    private String contractName;
    /**
     * 开票状态
     */
    @Excel(name = "开票状态", width = 15)
    @TableField(value = "invoicing_status")
    @ApiModelProperty(value = "开票状态", position = 18)
    @SrmLength(max = 255)
    @Dict(dicCode = "invoicingStatus")
    private String invoicingStatus;
    /**
     * 审批状态
     */
    @Excel(name = "审批状态", width = 15)
    @TableField(value = "approval_status")
    @ApiModelProperty(value = "审批状态", position = 19)
    @SrmLength(max = 255)
    @Dict(dicCode = "srmAuditStatus")
    private String approvalStatus;
    /**
     * 收款状态
     */
    @Excel(name = "收款状态", width = 15)
    @TableField(value = "collection_status")
    @ApiModelProperty(value = "收款状态", position = 20)
    @SrmLength(max = 255)
    @Dict(dicCode = "collectionStatus")
    private String collectionStatus;
    /**
     * 开票金额
     */
    @Excel(name = "开票金额", width = 15)
    @TableField(value = "invoicing_amount")
    @ApiModelProperty(value = "开票金额", position = 21)
    private BigDecimal invoicingAmount;
    /**
     * 收款金额
     */
    @Excel(name = "收款金额", width = 15)
    @TableField(value = "collection_amount")
    @ApiModelProperty(value = "收款金额", position = 22)
    private BigDecimal collectionAmount;
    /**
     * 合同占比
     */
    @Excel(name = "合同占比", width = 15)
    @TableField(value = "contract_percentage")
    @ApiModelProperty(value = "合同占比", position = 23)
    @SrmLength(max = 255)
    private String contractPercentage;
    /**
     * 排序
     */
    @Excel(name = "排序", width = 15)
    @TableField(value = "sort")
    @ApiModelProperty(value = "排序", position = 24)
    private Integer sort;
    /**
     * 开票公司
     */
    @Excel(name = "开票公司", width = 15)
    @TableField(value = "invoicing_company")
    @ApiModelProperty(value = "开票公司", position = 25)
    @SrmLength(max = 255)
    private String invoicingCompany;
    /**
     * 开票公司名称
     */
    @Excel(name = "开票公司名称", width = 15)
    @TableField(value = "invoicing_company_name")
    @ApiModelProperty(value = "开票公司名称", position = 26)
    @SrmLength(max = 255)
    private String invoicingCompanyName;
    /**
     * 开票日期
     */
    @Excel(name = "开票日期", width = 15)
    @TableField(value = "invoicing_date")
    @ApiModelProperty(value = "开票日期", position = 27)
    private String invoicingDate;
    /**
     * 计划收款日期
     */
    @Excel(name = "计划收款日期", width = 15,format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_collection_date")
    @ApiModelProperty(value = "计划收款日期", position = 28)
    private Date planCollectionDate;
    /**
     * 付款描述
     */
    @Excel(name = "付款描述", width = 15)
    @TableField(value = "payment_desc")
    @ApiModelProperty(value = "付款描述", position = 29)
    @SrmLength(max = 255)
    private String paymentDesc;
    /**
     * 收款日期
     */
    @Excel(name = "收款日期", width = 15)
    @TableField(value = "collection_date")
    @ApiModelProperty(value = "收款日期", position = 30)
    private String collectionDate;
    /**
     * 未开票金额
     */
    @Excel(name = "未开票金额", width = 15)
    @TableField(value = "uninvoiced_amount")
    @ApiModelProperty(value = "未开票金额", position = 31)
    private BigDecimal uninvoicedAmount;
    /**
     * 未收款金额
     */
    @Excel(name = "未收款金额", width = 15)
    @TableField(value = "uncollected_amount")
    @ApiModelProperty(value = "未收款金额", position = 32)
    private BigDecimal uncollectedAmount;
    /**
     * 状态（有效、无效）
     */
    @Excel(name = "状态（有效、无效）", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "状态（有效、无效）", position = 33)
    @Dict(dicCode = "yn")
    @SrmLength(max = 255)
    private String status;
    /**
     * 无效原因
     */
    @Excel(name = "无效原因", width = 15)
    @TableField(value = "invalid_reason")
    @ApiModelProperty(value = "无效原因", position = 34)
    @SrmLength(max = 255)
    private String invalidReason;
    /**
     * 合同类型
     */
    @Excel(name = "合同类型", width = 15)
    @TableField(value = "contract_type")
    @ApiModelProperty(value = "合同类型", position = 35)
    @SrmLength(max = 255)
    @Dict(dicCode = "contractTypeOptions")
    private String contractType;
    /**
     * 分期
     */
    @Excel(name = "分期", width = 15)
    @TableField(value = "by_stages")
    @ApiModelProperty(value = "分期", position = 36)
    @SrmLength(max = 255)
    @Dict(dicCode = "byStages")
    private String byStages;
    /**
     * 收款部门名称
     */
    @Excel(name = "收款部门名称", width = 15)
    @TableField(value = "collection_department")
    @ApiModelProperty(value = "收款部门名称", position = 37)
    @SrmLength(max = 255)
    private String collectionDepartment;


    /**
     * 备用字段1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 38)
    @SrmLength(max = 50)
    private String fbk1;
    /**
     * 备用字段2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 39)
    @SrmLength(max = 50)
    private String fbk2;
    /**
     * 备用字段3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 40)
    @SrmLength(max = 50)
    private String fbk3;
    /**
     * 备用字段4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 41)
    @SrmLength(max = 50)
    private String fbk4;
    /**
     * 备用字段5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 42)
    @SrmLength(max = 50)
    private String fbk5;
    /**
     * 备用字段6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 43)
    @SrmLength(max = 50)
    private String fbk6;
    /**
     * 备用字段7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 44)
    @SrmLength(max = 50)
    private String fbk7;
    /**
     * 备用字段8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 45)
    @SrmLength(max = 50)
    private String fbk8;
    /**
     * 备用字段9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 46)
    @SrmLength(max = 50)
    private String fbk9;
    /**
     * 名称
     */
    @Excel(name = "name", width = 15)
    @TableField(value = "name")
    @ApiModelProperty(value = "name", position = 47)
    @SrmLength(max = 255)
    private String name;
    /**
     * 备用字段10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 48)
    @SrmLength(max = 50)
    private String fbk10;

    /**
     * 商务经理Id
     */
    @Excel(name = "商务经理Id", width = 15)
    @TableField(value = "business_manager_id")
    @ApiModelProperty(value = "商务经理Id", position = 48)
    @SrmLength(max = 50)
    private String businessManagerId;

    /**
     * 开票申请状态
     */
    @Excel(name = "开票申请状态", width = 15)
    @TableField(value = "apply_invoice_status")
    @ApiModelProperty(value = "开票申请状态", position = 48)
    @SrmLength(max = 50)
    @Dict(dicCode = "applyInvoiceStatus")
    private String applyInvoiceStatus;

    /**
     * 收款部门id
     */
    @Excel(name = "收款部门id", width = 15)
    @TableField(value = "collection_department_id")
    @ApiModelProperty(value = "收款部门id", position = 48)
    @SrmLength(max = 50)
    private String collectionDepartmentId;

    /**
     * 参与数量
     */
    @TableField(value = "participate_quantity",exist = false)
    private Integer participateQuantity;


    /**
     * exist = false removes this field from the SQL that MyBatis-Plus generates, so the standard
     * mapper methods neither select nor write it. As with participateQuantity above, it is null on
     * entities those methods load, and any value set on it is dropped on insert or update. Lombok
     * still generates a getter and a chained setter, and Jackson serializes it through them, so it
     * can appear in API requests and responses. Unlike the mapped collection department fields, it
     * carries no Excel, ApiModelProperty or SrmLength annotation.
     */
    @TableField(exist = false)
    private String collectionDept;

    /**
     * This BigDecimal lies outside the table. It sits beside the persisted collectionAmount and
     * uncollectedAmount but is tied to neither, so setting it changes neither of them, and its
     * value is lost when the entity is saved. Like the other unmapped fields, it stays null unless
     * code fills it after loading. Summing it with BigDecimal.add on a null value throws
     * NullPointerException.
     */
    @TableField(exist = false)
    private BigDecimal collectionFee;

    /**
     * This field is a String, not a Date, so the yyyy-MM-dd JsonFormat and DateTimeFormat handling
     * used by startDate, endDate and planCollectionDate does not apply. Whatever text is set here
     * is returned as is, and the same holds for the persisted invoicingDate and collectionDate
     * strings. Because the GMT+8 zone shifts the Date fields, a Date at 16:00 UTC is rendered as
     * the next calendar day, while text kept here is never shifted. Being unmapped, this field
     * never reaches the table, so a time recorded only here disappears on save.
     */
    @TableField(exist = false)
    private String collectionTime;
}
