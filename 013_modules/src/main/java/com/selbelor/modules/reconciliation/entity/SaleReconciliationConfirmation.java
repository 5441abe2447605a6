/*
 * A MyBatis-Plus entity for the `sale_reconciliation_confirmation` table, holding one sales
 * reconciliation confirmation letter. It records the compiling party and the counterparty, the
 * reconciliation date range, the currencies on each side, and the separate document, signing,
 * e-signature and approval statuses, each stored as a code string. Code fields carry `@Dict`
 * codes, and `company` carries an SQL-style condition on `purchase_organization_info` built from
 * its own value. Both dates use the `yyyy-MM-dd` pattern, and JSON output is rendered in GMT+8.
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

@Data
@Accessors(chain = true)
@TableName("sale_reconciliation_confirmation")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="sale_reconciliation_confirmation对象", description="销售往来对账确认函表")
public class SaleReconciliationConfirmation extends BaseEntity {

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**relationId*/
	@ApiModelProperty(value = "relationId",position = 2)
	@TableField(value = "relation_id")
	private String relationId;
	/**编制单位*/
	@ApiModelProperty(value = "编制单位名称",position = 3)
	@TableField(value = "els_account_name")
	private String elsAccountName;
	/**采购ELS号*/
	@ApiModelProperty(value = "采购ELS号",position = 4)
    @TableField(value = "to_els_account")
	private String toElsAccount;
	/**数据创建方ELS账号*/
	@TableField(value = "create_account")
    @ApiModelProperty(value = "数据创建方ELS账号",position = 5)
    private String createAccount;
	/**业务账户（采购账户）*/
	@ApiModelProperty(value = "业务账号(采购账号)",position = 5)
	@TableField(value = "bus_account")
	private String busAccount;
	/**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码",position = 6)
	@TableField(value = "supplier_code")
	private String supplierCode;
	/**对方单位名称*/
	@ApiModelProperty(value = "对方单位名称",position = 7)
	@TableField(value = "supplier_name")
	private String supplierName;
	/**公司代码*/
	@ApiModelProperty(value = "公司代码",position = 8)
	@TableField(value = "company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
	private String company;
	/**单据编号*/
	@ApiModelProperty(value = "单据编号",position = 9)
	@TableField(value = "prepared_by_number")
	@KeyWord
	private String preparedByNumber;

	/**单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)*/
	@ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)",position = 10)
	@TableField(value = "prepared_by_status")
	@Dict(dicCode = "preparedByStatus")
	private String preparedByStatus;

	/**对账开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "对账开始日期",position = 11)
	@TableField(value = "begin_date")
	private Date beginDate;
	/**对账结束日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "对账结束日期",position = 12)
	@TableField(value = "end_date")
	private Date endDate;
	/**编制方本位币*/
	@ApiModelProperty(value = "编制方本位币",position = 13)
	@Dict(dicCode = "srmCurrency")
	@TableField(value = "local_currency")
	private String localCurrency;
	/**对方本位币*/
	@ApiModelProperty(value = "对方本位币",position = 14)
	@Dict(dicCode = "srmCurrency")
	@TableField(value = "to_local_currency")
	private String toLocalCurrency;
	/**协同方式*/
	@ApiModelProperty(value = "协同方式",position = 15)
	@TableField(value = "is_teamwork")
	@Dict(dicCode = "srmReconciliationCoordinationWay")
	private String teamwork;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 16)
	@TableField(value = "remark")
	private String remark;
	/**是否电子签章*/
	@ApiModelProperty(value = "是否电子签章：0-否 1-是",position = 17)
	@TableField(value = "is_sign")
	@Dict(dicCode = "yn")
	private String sign;
    /**签署状态*/
    @ApiModelProperty(value = "签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 " +
            "3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档",position = 18)
    @TableField(value = "sign_status")
    @Dict(dicCode = "srmConfirmationSignStatus")
    private String signStatus;
	/**
	 * This field is independent of `signStatus` above, and its codes are numbered differently.
	 * Here 1 means no signing is needed, while in `signStatus` that case is 4. Values set from one
	 * field must not be copied into the other. Codes 4 to 7 are described as returned by the third
	 * party.
	 */
	@ApiModelProperty(value = "电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传",position = 19)
	@TableField(value = "electronic_sign_status")
	@Dict(dicCode = "srmElectronicSignStatus")
	private String electronicSignStatus;
	/**是否已发起签署*/
	@ApiModelProperty(value = "是否已发起签署：0-否1-是",position = 20)
	@TableField(value = "is_sign_initiate")
	@Dict(dicCode = "yn")
	private String signInitiate;
	/**是否审批*/
	@ApiModelProperty(value = "是否审批",position = 21)
	@TableField(value = "is_audit")
	@Dict(dicCode = "yn")
	private String audit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批",position = 22)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**审批流程编号*/
	@ApiModelProperty(value = "审批流程编号",position = 23)
	@TableField(value = "flow_id")
	private String flowId;
	/**
	 * The four `template*` fields are plain mapped columns. `templateVersion` is an `Integer`, so
	 * it is null until set rather than 0.
	 */
	@ApiModelProperty(value = "模板编号",position = 24)
	@TableField(value = "template_number")
	private String templateNumber;
	@ApiModelProperty(value = "模板名称",position = 25)
	@TableField(value = "template_name")
	private String templateName;
	@ApiModelProperty(value = "模板版本",position = 26)
	@TableField(value = "template_version")
	private Integer templateVersion;
	@ApiModelProperty(value = "模板账号",position = 27)
	@TableField(value = "template_account")
	private String templateAccount;
	/**
	 * Extension data is kept as a single string column, and this class does not parse it.
	 */
	@ApiModelProperty(value = "扩展字段",position = 28)
	@TableField(value = "extend_fields")
	private String extendFields;
	/**
	 * `fbk1` through `fbk10` each map one-to-one onto the column of the same name. Their Swagger
	 * description is only that name, with positions 29 to 38 in order.
	 */
	@ApiModelProperty(value = "fbk1",position = 29)
	@TableField(value = "fbk1")
	private String fbk1;
	@ApiModelProperty(value = "fbk2",position = 30)
	@TableField(value = "fbk2")
	private String fbk2;
	@ApiModelProperty(value = "fbk3",position = 31)
	@TableField(value = "fbk3")
	private String fbk3;
	@ApiModelProperty(value = "fbk4",position = 32)
	@TableField(value = "fbk4")
	private String fbk4;
	@ApiModelProperty(value = "fbk5",position = 33)
	@TableField(value = "fbk5")
	private String fbk5;
	@ApiModelProperty(value = "fbk6",position = 34)
	@TableField(value = "fbk6")
	private String fbk6;
	@ApiModelProperty(value = "fbk7",position = 35)
	@TableField(value = "fbk7")
	private String fbk7;
	@ApiModelProperty(value = "fbk8",position = 36)
	@TableField(value = "fbk8")
	private String fbk8;
	@ApiModelProperty(value = "fbk9",position = 37)
	@TableField(value = "fbk9")
	private String fbk9;
	/**
	 * `fbk10` is the last generic column. Adding `fbk11` would need a matching `fbk11` column in
	 * the table, or MyBatis-Plus SQL would reference a column that does not exist.
	 */
	@ApiModelProperty(value = "fbk10",position = 38)
	@TableField(value = "fbk10")
	private String fbk10;
	/**
	 * With `exist = false`, MyBatis-Plus leaves this field out of generated inserts, updates and
	 * selects. It is null on a freshly loaded entity unless calling code fills it in. Its Swagger
	 * position 81 places it after `amountUnit` (72), even though it is declared first.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 81)
	private Integer participateQuantity;
	/**单位*/
	@ApiModelProperty(value = "amount_unit",position = 72)
	@TableField(value = "amount_unit")
	private String amountUnit;

}
