/*
 * Maps one reconciliation confirmation letter header to the purchase_reconciliation_confirmation
 * table through MyBatis-Plus. It holds the two parties, the reconciliation date range, each side's
 * base currency, and the status codes for the document, signing, electronic signing and approval.
 * It also holds the template reference, ten fbk extension columns, source tracking and write-back
 * results. All status and flag values are stored as strings, not numbers, so comparisons must use
 * string codes such as "4" rather than integers. Fields marked @Dict carry a dictionary code or a
 * lookup against purchase_organization_info, which the shared aspect annotation uses to produce
 * display text. Both dates are exchanged as yyyy-MM-dd: as JSON in GMT+8 and as bound request
 * parameters.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the accessors, and with chain = true every setter returns this, so calls like
 * setRemark(a).setSign("1") can be chained. Because callSuper = false, equals and hashCode compare
 * only the fields declared here and ignore anything inherited from BaseEntity. Two letters with
 * identical header data but different inherited values therefore count as equal in sets and map
 * keys.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_reconciliation_confirmation")
@ApiModel(value="purchase_reconciliation_confirmation对象", description="往来对账确认函")
public class PurchaseReconciliationConfirmation extends BaseEntity {

    /**
     * Pinned to 1L so serialized instances stay readable after fields are added. Changing it makes
     * previously serialized objects fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**relationId*/
    @ApiModelProperty(value = "relationId", position = 2)
    @TableField(value = "relation_id")
	private String relationId;
	/**编制单位名称*/
    @ApiModelProperty(value = "编制单位名称", position = 4)
    @TableField(value = "els_account_name")
	private String elsAccountName;
	/**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号", position = 5)
    @TableField(value = "to_els_account")
	private String toElsAccount;
    /**数据创建方ELS账号*/
	@TableField(value = "create_account")
	@ApiModelProperty(value = "数据创建方ELS账号", position = 5)
	private String createAccount;
	/**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @TableField(value = "supplier_code")
	private String supplierCode;
	/**对方单位名称*/
    @ApiModelProperty(value = "对方单位名称", position = 7)
    @TableField(value = "supplier_name")
	private String supplierName;
	/**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 8)
    @TableField(value = "company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String company;
	/**单据编号*/
    @ApiModelProperty(value = "单据编号", position = 9)
    @TableField(value = "prepared_by_number")
    @KeyWord
	private String preparedByNumber;
	/**单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)*/
    @ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)", position = 10)
    @TableField(value = "prepared_by_status")
	@Dict(dicCode = "preparedByStatus")
	private String preparedByStatus;
	/**对账开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "对账开始日期", position = 11)
    @TableField(value = "begin_date")
	private Date beginDate;
	/**对账结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "对账结束日期", position = 12)
    @TableField(value = "end_date")
	private Date endDate;
	/**编制方本位币*/
    @ApiModelProperty(value = "编制方本位币", position = 13)
    @TableField(value = "local_currency")
	@Dict(dicCode = "srmCurrency")
	private String localCurrency;
	/**对方本位币*/
    @ApiModelProperty(value = "对方本位币", position = 14)
    @TableField(value = "to_local_currency")
	@Dict(dicCode = "srmCurrency")
	private String toLocalCurrency;
	/**协同方式*/
    @ApiModelProperty(value = "协同方式", position = 15)
    @TableField(value = "is_teamwork")
	@Dict(dicCode = "srmReconciliationCoordinationWay")
	private String teamwork;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 16)
    @TableField(value = "remark")
	private String remark;
	/**是否电子签章：0-否 1-是*/
    @ApiModelProperty(value = "是否电子签章：0-否 1-是", position = 17)
    @TableField(value = "is_sign")
	@Dict(dicCode = "yn")
	private String sign;
	/**签署状态：1.未发起，未发起签署流程的状态2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态4.无需发起，是否启用电子签章=否的状态5.已归档，流程归档*/
    @ApiModelProperty(value = "签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档", position = 18)
    @TableField(value = "sign_status")
	@Dict(dicCode = "srmConfirmationSignStatus")
	private String signStatus;
  	/**电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传*/
    @ApiModelProperty(value = "电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传", position = 19)
    @TableField(value = "electronic_sign_status")
	@Dict(dicCode = "srmElectronicSignStatus")
	private String electronicSignStatus;
	/**是否已发起签署：0-否1-是*/
    @ApiModelProperty(value = "是否已发起签署：0-否1-是", position = 20)
    @TableField(value = "is_sign_initiate")
	@Dict(dicCode = "yn")
	private String signInitiate;
	/**是否审批*/
    @ApiModelProperty(value = "是否审批", position = 21)
    @TableField(value = "is_audit")
	@Dict(dicCode = "yn")
	private String audit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批", position = 22)
    @TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号", position = 23)
    @TableField(value = "flow_id")
	private String flowId;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 24)
    @TableField(value = "template_number")
	private String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 25)
    @TableField(value = "template_name")
	private String templateName;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 26)
    @TableField(value = "template_version")
	private Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 27)
    @TableField(value = "template_account")
	private String templateAccount;
	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 28)
    @TableField(value = "extend_fields")
	private String extendFields;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 29)
    @TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 30)
    @TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 31)
    @TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 32)
    @TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 33)
    @TableField(value = "fbk5")
	private String fbk5;
	/**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 34)
    @TableField(value = "fbk6")
	private String fbk6;
	/**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 35)
    @TableField(value = "fbk7")
	private String fbk7;
	/**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 36)
    @TableField(value = "fbk8")
	private String fbk8;
	/**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 37)
    @TableField(value = "fbk9")
	private String fbk9;
	/**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 38)
    @TableField(value = "fbk10")
	private String fbk10;
    @TableField(value = "source_id")
	@ApiModelProperty(value = "来源id", position = 67)
	private String sourceId;
    /**
     * Plain string with no dictionary translation, so API responses show whatever code was stored.
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 68)
    private String sourceType;
    /**
     * The only one of the three source fields translated for display, through the
     * srmSourceSystemType dictionary.
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 69)
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;
    /**
     * Records the outcome of pushing data back to the source system. The codes are 0 not pushed, 1
     * pushed, 2 push failed and 3 no push needed, each stored as a string and shown through the
     * returnState dictionary. A value of "2" is meant to be read together with interfaceMsg.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 70)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    private String returnState;
    @ApiModelProperty(value = "接口返回信息", position = 71)
    private String interfaceMsg;
	/**参与数量*/
	@ApiModelProperty(value = "参与数量", position = 14)
	@TableField(exist = false)
	private Integer participateQuantity;
	/**
	 * Persisted to the amount_unit column. Its API label is the raw column name rather than a
	 * descriptive title, so generated docs show "amount_unit" for this field.
	 */
	@ApiModelProperty(value = "amount_unit", position = 72)
	@TableField(value = "amount_unit")
	private String amountUnit;
}
