/*
 * Maps one row of the purchase_contract_acceptance table to a Java object through MyBatis-Plus.
 * Each persisted field is bound by @TableField to its named column, alongside whatever columns
 * BaseHeadEntity adds. Lombok @Data generates getters, setters, equals, hashCode and toString. The
 * amounts taxAmount and netAmount are BigDecimal, but taxRate and exchangeRate are strings, so any
 * calculation must parse them first. Jackson writes happenTime as yyyy-MM-dd HH:mm:ss in GMT+8,
 * and Spring binds request parameters with the same pattern. Only reconciliationNumber uses the
 * IGNORED update strategy, so an update by entity writes it even when null, which clears the
 * column.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_contract_acceptance对象
 */
@Data
@TableName("purchase_contract_acceptance")
@Tag(name = "purchase_contract_acceptance对象", description = "采购合同验收")
public class PurchaseContractAcceptance extends BaseHeadEntity {

	/**
	 * Fixed stream version id for Java serialization. Keeping it at 1L lets bytes written before a
	 * field was added or removed still deserialize, but such mismatches then go unnoticed instead
	 * of failing. Change it only if older serialized instances must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	/**关联id*/
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**采购ELS账号*/
	@Schema(description = "采购ELS账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**创建方*/
	@Schema(description = "创建方")
	@TableField(value = "create_account")
	@SrmLength(max = 50)
	private String createAccount;
	/**采购商名称*/
	@Schema(description = "采购商名称")
	@TableField(value = "purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;
	/**供应商名称*/
	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**验收单号*/
	@Schema(description = "验收单号")
	@TableField(value = "acceptance_numbers")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String acceptanceNumbers;
	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField(value = "purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**公司*/
	@Schema(description = "公司")
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**验收发生日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "验收发生日期")
	@TableField(value = "happen_time")
	private Date happenTime;
	/**采购组织名称*/
	@Schema(description = "采购组织名称")
	@TableField(value = "purchase_org_name")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组名称*/
	@Schema(description = "采购组名称")
	@TableField(value = "purchase_group_name")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**验收项目名称*/
	@Schema(description = "验收项目名称")
	@TableField(value = "acceptance_project_name")
	@SrmLength(max = 100)
	private String acceptanceProjectName;
	/**验收部门名称*/
	@Schema(description = "验收部门名称")
	@TableField(value = "acceptance_department_name")
	@SrmLength(max = 100)
	private String acceptanceDepartmentName;
	/**单据状态*/
	@Schema(description = "单据状态")
	@TableField("document_status")
	@Dict(value = "contractAcceptanceStatus")
	@SrmLength(max = 100)
	private String documentStatus;
	/**验收说明*/
	@Schema(description = "验收说明")
	@TableField(value = "acceptance_instructions")
	private Object acceptanceInstructions;
	/**验收项目*/
	@Schema(description = "验收项目")
	@TableField(value = "acceptance_project")
	@Dict(value = "srmAcceptanceProject")
	@SrmLength(max = 100)
	private String acceptanceProject;
	/**验收部门*/
	@Schema(description = "验收部门")
	@TableField(value = "acceptance_department")
	@SrmLength(max = 100)
	private String acceptanceDepartment;
	/**验收人*/
	@Schema(description = "验收人")
	@TableField(value = "acceptance_people")
	@SrmLength(max = 100)
	private String acceptancePeople;
	/**税码*/
	@Schema(description = "税码")
	@TableField(value = "tax_code")
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@Schema(description = "税率")
	@TableField(value = "tax_rate")
	@SrmLength(max = 100)
	private String taxRate;
	/**劳务服务含税金额*/
	@Schema(description = "劳务服务含税金额")
	@TableField(value = "tax_amount")
	@SrmLength(max = 12)
	private BigDecimal taxAmount;
	/**劳务服务未税金额*/
	@Schema(description = "劳务服务未税金额")
	@TableField(value = "net_amount")
	@SrmLength(max = 12)
	private BigDecimal netAmount;
	/**币别*/
	@Schema(description = "币别")
	@TableField(value = "currency")
	@Dict(value = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;
	/**本位币*/
	@Schema(description = "本位币")
	@TableField(value = "local_currency")
	@Dict(value = "srmCurrency")
	@SrmLength(max = 100)
	private String localCurrency;
	/**汇率*/
	@Schema(description = "汇率")
	@TableField(value = "exchange_rate")
	@SrmLength(max = 100)
	private String exchangeRate;
	/**对账标识*/
	@Schema(description = "对账标识")
	@TableField(value = "cost_status")
	@Dict(value = "srmAddCostStatus")
	@SrmLength(max = 100)
	private String costStatus;
	/**对账单号*/
	@Schema(description = "对账单号")
	@TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
	@SrmLength(max = 100)
	private String reconciliationNumber;
	/**是否电子签章*/
	@Schema(description = "是否电子签章")
	@TableField(value = "is_sign")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String sign;
	/**供方是否线上盖章*/
	@Schema(description = "供方是否线上盖章")
	@TableField(value = "is_online_sealed")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String onlineSealed;
	/**是否上传盖章文件*/
	@Schema(description = "是否上传盖章文件")
	@TableField(value = "is_sign_file_uploaded")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String signFileUploaded;
	/**电子签章状态*/
	@Schema(description = "电子签章状态")
	@TableField(value = "electronic_sign_status")
	@Dict(value = "srmElectronicSignStatus")
	@SrmLength(max = 100)
	private String electronicSignStatus;
	/**是否已发起签署*/
	@Schema(description = "是否已发起签署")
	@TableField(value = "is_sign_initiate")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String signInitiate;
	/**签署状态*/
	@Schema(description = "签署状态")
	@TableField(value = "sign_status")
	@Dict(value = "srmContractSignStatus")
	@SrmLength(max = 100)
	private String signStatus;
	/**主合同单号*/
	@Schema(description = "主合同单号")
	@TableField(value = "master_contract_number")
	@SrmLength(max = 100)
	private String masterContractNumber;
	/**合同类型*/
	@Schema(description = "合同类型")
	@TableField(value = "contract_type")
	@Dict(value = "srmContractType")
	@SrmLength(max = 100)
	private String contractType;
	/**合同名称*/
	@Schema(description = "合同名称")
	@TableField(value = "contract_name")
	@SrmLength(max = 100)
	private String contractName;
	/**合同描述*/
	@Schema(description = "合同描述")
	@TableField(value = "contract_desc")
	@SrmLength(max = 100)
	private String contractDesc;
	/**合同签约方*/
	@Schema(description = "合同签约方")
	@TableField(value = "contract_parties")
	@SrmLength(max = 100)
	private String contractParties;
	/**合同履约方*/
	@Schema(description = "合同履约方")
	@TableField(value = "contract_promise")
	@SrmLength(max = 100)
	private String contractPromise;
	/**合同开票方*/
	@Schema(description = "合同开票方")
	@TableField(value = "contract_drawer")
	@SrmLength(max = 100)
	private String contractDrawer;
	/**合同收款方*/
	@Schema(description = "合同收款方")
	@TableField(value = "contract_receiver")
	@SrmLength(max = 100)
	private String contractReceiver;
	/**模板编码*/
	@Schema(description = "模板编码")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	private String remark;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private Object extendFields;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;
	/**采购负责人*/
	@TableField(value = "purchase_principal")
	@Schema(description = "采购负责人")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**基准单位*/
	@Schema(description = "基准单位")
	@TableField(value = "standard_unit")
	@Dict(value = "srmExchangeUnit")
	@SrmLength(max = 100, scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
	private String standardUnit;
	/**项目编号*/
	@Schema(description = "项目编号")
	@TableField(value = "project_number")
	@SrmLength(max = 100, scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
	private String projectNumber;
	/**项目名称*/
	@TableField(value = "project_name")
	@Schema(description = "项目名称")
	@SrmLength(max = 100)
	private String projectName;
	/**资金来源*/
	@TableField(value = "fund_source")
	@Schema(description = "资金来源")
	@SrmLength(max = 100)
	private String fundSource;
		/**成本中心*/
	@TableField(value = "cost_center")
	@Schema(description = "成本中心")
	@SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
	private String costCenter;
	/**会计科目*/
	@TableField(value = "ledger_account")
	@Schema(description = "会计科目")
	@SrmLength(max = 100, scopeTitle = "会计科目")
	private String ledgerAccount;
}
