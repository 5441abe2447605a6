/*
 * Describes one row of the purchase_reconciliation_confirmation table as a MyBatis-Plus entity,
 * which also serves as the JSON and Swagger model for a reconciliation confirmation letter between
 * a preparing party and a counterpart supplier. The class holds no logic of its own. Lombok
 * generates the accessors, equality and toString. Everything else comes from annotations read by
 * MyBatis-Plus, Jackson, fastjson, Spring binding and the project's Dict, KeyWord, ReadConfig and
 * SrmLength annotations. Status, currency and flag fields hold dictionary codes as strings,
 * amounts use BigDecimal, and the common columns come from BaseEntity.
 */
package com.selbelor.modules.confirm.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Accessors(chain = true) makes each generated setter return this, so calls can be chained, as in
 * new PurchaseReconciliationConfirmation().setCompany("1000").setRemark("x").
 * EqualsAndHashCode(callSuper = false) compares only the fields declared here. Two rows that
 * differ solely in inherited BaseEntity fields are therefore equal and hash alike.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_reconciliation_confirmation")
@ReadConfig(ReadConfigType.HEAD)
@ApiModel(value="purchase_reconciliation_confirmation对象", description="往来对账确认函")
public class PurchaseReconciliationConfirmation extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "relationId", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max=50)
    private java.lang.String relationId;

    @ApiModelProperty(value = "编制单位名称",position = 4)
    @TableField(value = "els_account_name")
    @SrmLength(max=100)
    private java.lang.String elsAccountName;

    @ApiModelProperty(value = "供应商ELS号",position = 5)
    @TableField(value = "to_els_account")
    @SrmLength(max=50)
    private java.lang.String toElsAccount;

    @TableField(value = "create_account")
    @ApiModelProperty(value = "数据创建方ELS账号",position = 5)
    @SrmLength(max=50)
    private java.lang.String createAccount;

    @ApiModelProperty(value = "供应商ERP编码",position = 6)
    @TableField(value = "supplier_code")
    @SrmLength(max=100)
    private java.lang.String supplierCode;

    @ApiModelProperty(value = "对方单位名称",position = 7)
    @TableField(value = "supplier_name")
    @SrmLength(max=100)
    private java.lang.String supplierName;

    /**
     * The Dict fragment puts this field's value in place of ${company} and limits
     * purchase_organization_info to rows whose org_category_code is companyCode. It builds the
     * label with concat, so a company of 1000 whose org_name is Head Office is shown as 1000_Head
     * Office.
     */
    @ApiModelProperty(value = "公司代码",position = 8)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max=100)
    private java.lang.String company;

    @ApiModelProperty(value = "单据编号",position = 9)
    @TableField(value = "prepared_by_number")
    @KeyWord
    @SrmLength(max=100)
    private java.lang.String preparedByNumber;

    /**
     * The state is held as a String, not a number, so a check for the confirmed state must compare
     * against "4", not the integer 4. Display text comes from the preparedByStatus dictionary.
     */
    @ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)",position = 10)
    @TableField(value = "prepared_by_status")
    @Dict(dicCode = "preparedByStatus")
    @SrmLength(max=100)
    private java.lang.String preparedByStatus;

    /**
     * JsonFormat writes and reads only the day, in GMT+8, so any time of day is lost in JSON
     * output. DateTimeFormat lets Spring bind the same yyyy-MM-dd form from request parameters.
     * endDate below follows the same two rules.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "对账开始日期",position = 11)
    @TableField(value = "begin_date")
    private java.util.Date beginDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "对账结束日期",position = 12)
    @TableField(value = "end_date")
    private java.util.Date endDate;

    /**
     * The preparing side's base currency and the counterpart's base currency are kept in separate
     * columns, and both take their codes from the srmCurrency dictionary. The two may therefore
     * differ, and nothing in this class converts between them.
     */
    @ApiModelProperty(value = "编制方本位币",position = 13)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max=100)
    private java.lang.String localCurrency;

    @ApiModelProperty(value = "对方本位币",position = 14)
    @TableField(value = "to_local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max=100)
    private java.lang.String toLocalCurrency;

    /**
     * The field name teamwork differs from its column is_teamwork, so the explicit TableField
     * value is what maps it. Without it, MyBatis-Plus would look for a teamwork column. The same
     * holds for sign, signInitiate, audit and same, which each drop the is_ prefix of their
     * columns.
     */
    @ApiModelProperty(value = "协同方式",position = 15)
    @TableField(value = "is_teamwork")
    @Dict(dicCode = "srmReconciliationCoordinationWay")
    @SrmLength(max=100)
    private java.lang.String teamwork;

    @ApiModelProperty(value = "备注",position = 16)
    @TableField(value = "remark")
    @SrmLength(max=1000)
    private java.lang.String remark;

    /**
     * sign, signInitiate and audit all use the yn dictionary. The two sign status fields below use
     * their own dictionaries, so their codes do not line up numerically with each other.
     */
    @ApiModelProperty(value = "是否电子签章：0-否 1-是",position = 17)
    @TableField(value = "is_sign")
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private java.lang.String sign;

    @ApiModelProperty(value = "签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档",position = 18)
    @TableField(value = "sign_status")
    @Dict(dicCode = "srmConfirmationSignStatus")
    @SrmLength(max=100)
    private java.lang.String signStatus;

    @ApiModelProperty(value = "电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传",position = 19)
    @TableField(value = "electronic_sign_status")
    @Dict(dicCode = "srmElectronicSignStatus")
    @SrmLength(max=100)
    private java.lang.String electronicSignStatus;

    @ApiModelProperty(value = "是否已发起签署：0-否1-是",position = 20)
    @TableField(value = "is_sign_initiate")
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private java.lang.String signInitiate;

    @ApiModelProperty(value = "是否审批",position = 21)
    @TableField(value = "is_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private java.lang.String audit;

    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批",position = 22)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max=100)
    private java.lang.String auditStatus;

    @ApiModelProperty(value = "审批流程编号",position = 23)
    @TableField(value = "flow_id")
    @SrmLength(max=50)
    private java.lang.String flowId;

    @ApiModelProperty(value = "模板编号",position = 24)
    @TableField(value = "template_number")
    @SrmLength(max=100)
    private java.lang.String templateNumber;

    @ApiModelProperty(value = "模板名称",position = 25)
    @TableField(value = "template_name")
    @SrmLength(max=100)
    private java.lang.String templateName;

    /**
     * The template version is kept as a string of at most 11 characters, not as a number.
     * Comparing versions as strings orders "10" before "9".
     */
    @ApiModelProperty(value = "模板版本",position = 26)
    @TableField(value = "template_version")
    @SrmLength(max=11)
    private java.lang.String templateVersion;

    @ApiModelProperty(value = "模板账号",position = 27)
    @TableField(value = "template_account")
    @SrmLength(max=50)
    private java.lang.String templateAccount;

    /**
     * extendFields has no SrmLength bound, unlike most string columns here. The same is true of
     * purchaseRemark, supplierRemark and differenceRemark further down.
     */
    @ApiModelProperty(value = "扩展字段",position = 28)
    @TableField(value = "extend_fields")
    private java.lang.String extendFields;

    /**
     * fbk1 through fbk10 are ten generic string columns, each bounded by SrmLength at 100 and
     * mapped to a column of the same name.
     */
    @ApiModelProperty(value = "fbk1", position = 29)
    @TableField(value = "fbk1")
    @SrmLength(max=100)
    private java.lang.String fbk1;

    @ApiModelProperty(value = "fbk2", position = 30)
    @TableField(value = "fbk2")
    @SrmLength(max=100)
    private java.lang.String fbk2;

    @ApiModelProperty(value = "fbk3", position = 31)
    @TableField(value = "fbk3")
    @SrmLength(max=100)
    private java.lang.String fbk3;

    @ApiModelProperty(value = "fbk4", position = 32)
    @TableField(value = "fbk4")
    @SrmLength(max=100)
    private java.lang.String fbk4;

    @ApiModelProperty(value = "fbk5", position = 33)
    @TableField(value = "fbk5")
    @SrmLength(max=100)
    private java.lang.String fbk5;

    @ApiModelProperty(value = "fbk6", position = 34)
    @TableField(value = "fbk6")
    @SrmLength(max=100)
    private java.lang.String fbk6;

    @ApiModelProperty(value = "fbk7", position = 35)
    @TableField(value = "fbk7")
    @SrmLength(max=100)
    private java.lang.String fbk7;

    @ApiModelProperty(value = "fbk8", position = 36)
    @TableField(value = "fbk8")
    @SrmLength(max=100)
    private java.lang.String fbk8;

    @ApiModelProperty(value = "fbk9", position = 37)
    @TableField(value = "fbk9")
    @SrmLength(max=100)
    private java.lang.String fbk9;

    @ApiModelProperty(value = "fbk10", position = 38)
    @TableField(value = "fbk10")
    @SrmLength(max=100)
    private java.lang.String fbk10;

    /**
     * sourceId, sourceType and sourceSystem are stored side by side. Only sourceSystem is
     * dictionary-backed, through srmSourceSystemType. The other two are free strings, bounded at
     * 50 and 100.
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 67)
    @SrmLength(max=50)
    private java.lang.String sourceId;

    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 68)
    @SrmLength(max=100)
    private java.lang.String sourceType;

    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 69)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max=100)
    private java.lang.String sourceSystem;

    /**
     * returnState is a string code resolved through the returnState dictionary. interfaceMsg
     * beside it is a free string bounded at 1000 characters and has no dictionary.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 70)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max=100)
    private java.lang.String returnState;

    @ApiModelProperty(value = "接口返回信息",position = 71)
    @TableField(value = "interface_msg")
    @SrmLength(max=1000)
    private java.lang.String interfaceMsg;

    /**
     * exist = false keeps this field out of every generated insert, update and select. It is null
     * after a load unless something sets it after the query. It is an Integer rather than an int,
     * so that null stays possible.
     */
    @ApiModelProperty(value = "参与数量",position = 14)
    @TableField(exist = false)
    private java.lang.Integer participateQuantity;

    /**
     * amountUnit is a plain bounded string with no dictionary, whereas reconciliationType below
     * has the tightest bound here, 10, and resolves through the reconciliationType dictionary.
     */
    @ApiModelProperty(value = "金额单位",position = 44)
    @TableField(value = "amount_unit")
    @SrmLength(max=100)
    private java.lang.String amountUnit;

    @ApiModelProperty(value = "对账类型",position = 45)
    @TableField(value = "reconciliation_type")
    @SrmLength(max=10)
    @Dict(dicCode = "reconciliationType")
    private java.lang.String reconciliationType;

    /**
     * The amounts are BigDecimal with no SrmLength bound. The totals have their own columns, and
     * nothing in this class sums arAmount and arEstimateAmount into totalArAmount, or apAmount and
     * apEstimateAmount into totalApAmount.
     */
    @ApiModelProperty(value = "应收账款(已开票)",position = 46)
    @TableField(value = "ar_amount")
    private java.math.BigDecimal arAmount;

    @ApiModelProperty(value = "应收账款(未开票)",position = 47)
    @TableField(value = "ar_estimate_amount")
    private java.math.BigDecimal arEstimateAmount;

    @ApiModelProperty(value = "应付账款",position = 48)
    @TableField(value = "ap_amount")
    private java.math.BigDecimal apAmount;

    @ApiModelProperty(value = "应付暂估",position = 49)
    @TableField(value = "ap_estimate_amount")
    private java.math.BigDecimal apEstimateAmount;

    @ApiModelProperty(value = "合计金额",position = 50)
    @TableField(value = "total_ar_amount")
    private java.math.BigDecimal totalArAmount;

    @ApiModelProperty(value = "合计金额",position = 50)
    @TableField(value = "total_ap_amount")
    private java.math.BigDecimal totalApAmount;

    /**
     * The supplier-side and purchaser-side transaction amounts are stored in separate columns.
     * This class does not compare them or compute a difference.
     */
    @ApiModelProperty(value = "供方交易金额（含税）",position = 51)
    @TableField(value = "supplier_total_transaction_amount")
    private java.math.BigDecimal supplierTotalTransactionAmount;

    @ApiModelProperty(value = "采方交易金额（含税）",position = 52)
    @TableField(value = "total_transaction_amount")
    private java.math.BigDecimal totalTransactionAmount;

    @ApiModelProperty(value = "供方对账联系人",position = 53)
    @TableField(value = "supplier_contactor")
    @SrmLength(max=100)
    private java.lang.String supplierContactor;

    @ApiModelProperty(value = "采方对账联系人",position = 54)
    @TableField(value = "reconciliation_contactor")
    @SrmLength(max=100)
    private java.lang.String reconciliationContactor;

    @ApiModelProperty(value = "供方联系方式",position = 55)
    @TableField(value = "supplier_contact_info")
    @SrmLength(max=100)
    private java.lang.String supplierContactInfo;

    @ApiModelProperty(value = "采方联系方式",position = 56)
    @TableField(value = "reconciliation_contact_info")
    @SrmLength(max=100)
    private java.lang.String reconciliationContactInfo;

    /**
     * same is a free string bounded at 100 with no Dict annotation. Unlike the yn-backed flags
     * above, it gets no dictionary display text.
     */
    @ApiModelProperty(value = "是否相符",position = 57)
    @TableField(value = "is_same")
    @SrmLength(max=100)
    private java.lang.String same;

    @ApiModelProperty(value = "采购负责人",position = 58)
    @TableField(value = "purchase_principal")
    @SrmLength(max=100)
    private java.lang.String purchasePrincipal;

    @ApiModelProperty(value = "采方备注",position = 59)
    @TableField(value = "purchase_remark")
    private java.lang.String purchaseRemark;

    @ApiModelProperty(value = "供方备注",position = 60)
    @TableField(value = "supplier_remark")
    private java.lang.String supplierRemark;

    @ApiModelProperty(value = "品类经理",position = 61)
    @TableField(value = "product_manager")
    @SrmLength(max=100)
    private java.lang.String productManager;

    @ApiModelProperty(value = "differenceRemark", position = 62)
    @TableField(value = "difference_remark")
    private java.lang.String differenceRemark;

    /**
     * completionTime carries both Jackson's JsonFormat and fastjson's JSONField with the same
     * pattern, so either serializer writes yyyy-MM-dd HH:mm:ss. Only the Jackson annotation fixes
     * GMT+8. Unlike beginDate and endDate, it has no DateTimeFormat, so Spring parameter binding
     * gets no pattern from it.
     */
    @TableField(value = "completion_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private java.util.Date completionTime;

    /**
     * completionDay is a plain string column with no format annotation or length bound. Nothing in
     * this class keeps it in step with completionTime.
     */
    @TableField(value = "completion_day")
    private java.lang.String completionDay;


}
