/*
 * Maps one row of the sale_contract_acceptance table to a Java object through MyBatis-Plus, with
 * each field bound to its column by @TableField. Lombok @Data generates the getters, setters,
 * toString, equals and hashCode. By Lombok's default, equals and hashCode compare only the fields
 * declared here, not those inherited from BaseHeadEntity. Most String fields carry @SrmLength
 * caps, from 50 up to 1000 for remark, and the two Object fields, acceptanceInstructions and
 * extendFields, carry none. Fields with @Dict hold codes looked up in the named dictionary, such
 * as yn for the sign flags and srmCurrency for both currency and localCurrency. For
 * reconciliationNumber, updateStrategy IGNORED makes MyBatis-Plus write the column on updates even
 * when the value is null, so setting it to null clears it in the database; participateQuantity is
 * marked exist = false, so it is never read from or written to the table. happenTime is formatted
 * as yyyy-MM-dd HH:mm:ss, and JSON output renders it in GMT+8.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: sale_contract_acceptance
 */
@Data
@TableName("sale_contract_acceptance")
@Tag(name = "sale_contract_acceptance对象", description = "销售合同验收")
@ReadConfig(ReadConfigType.HEAD)
public class SaleContractAcceptance extends BaseHeadEntity {
	/**
	 * This id is fixed at 1. If instances are stored or sent through Java serialization, changing
	 * it makes data written under the old id fail to read back, with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@Schema(description= "关联id")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**采购账号*/
	@Schema(description = "采购账号")
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**采购ELS账号*/
	@Schema(description = "采购ELS账号")
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**创建方*/
	@Schema(description = "创建方")
	@TableField("create_account")
	@SrmLength(max = 100)
	private String createAccount;

	/**采购商名称*/
	@Schema(description = "采购商名称")
	@TableField("purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;

	/**供应商名称*/
	@Schema(description = "供应商名称")
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	/**验收单号*/
	@Schema(description = "验收单号")
	@TableField("acceptance_numbers")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String acceptanceNumbers;

	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField("purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@Schema(description = "采购组织名称")
	@TableField("purchase_org_name")
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**采购组*/
	@Schema(description = "采购组")
	@TableField("purchase_group")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@Schema(description = "采购组名称")
	@TableField("purchase_group_name")
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**公司*/
	@Schema(description = "公司")
	@TableField("company")
	@SrmLength(max = 100)
	private String company;

	/**验收发生日期*/
	@Schema(description = "验收发生日期")
	@TableField("happen_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date happenTime;

	/**单据状态*/
	@Schema(description = "单据状态")
	@TableField("document_status")
	@Dict("contractAcceptanceStatus")
	@SrmLength(max = 100)
	private String documentStatus;

	/**验收说明*/
	@Schema(description = "验收说明")
	@TableField("acceptance_instructions")
	private Object acceptanceInstructions;

	/**验收项目*/
	@Schema(description = "验收项目")
	@TableField("acceptance_project")
	@Dict("srmAcceptanceProject")
	@SrmLength(max = 100)
	private String acceptanceProject;

	/**验收项目名称*/
	@Schema(description = "验收项目名称")
	@TableField("acceptance_project_name")
	@SrmLength(max = 100)
	private String acceptanceProjectName;

	/**验收部门*/
	@Schema(description = "验收部门")
	@TableField("acceptance_department")
	@SrmLength(max = 100)
	private String acceptanceDepartment;

	/**验收部门名称*/
	@Schema(description = "验收部门名称")
	@TableField("acceptance_department_name")
	@SrmLength(max = 100)
	private String acceptanceDepartmentName;

	/**验收人*/
	@Schema(description = "验收人")
	@TableField("acceptance_people")
	@SrmLength(max = 100)
	private String acceptancePeople;

	/**税码*/
	@Schema(description = "税码")
	@TableField("tax_code")
	@SrmLength(max = 100)
	private String taxCode;

	/**税率*/
	@Schema(description = "税率")
	@TableField("tax_rate")
	@SrmLength(max = 100)
	private String taxRate;

	/**劳务服务含税金额*/
	@Schema(description = "劳务服务含税金额")
	@TableField("tax_amount")
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	/**劳务服务未税金额*/
	@Schema(description = "劳务服务未税金额")
	@TableField("net_amount")
	@SrmLength(max = 12)
	private BigDecimal netAmount;

	/**币别*/
	@Schema(description = "币别")
	@TableField("currency")
	@Dict("srmCurrency")
	@SrmLength(max = 100)
	private String currency;

	/**本位币*/
	@Schema(description = "本位币")
	@TableField("local_currency")
	@Dict("srmCurrency")
	@SrmLength(max = 100)
	private String localCurrency;

	/**汇率*/
	@Schema(description = "汇率")
	@TableField("exchange_rate")
	@SrmLength(max = 100)
	private String exchangeRate;

	/**对账标识*/
	@Schema(description = "对账标识")
	@TableField("cost_status")
	@Dict("srmAddCostStatus")
	@SrmLength(max = 100)
	private String costStatus;

	/**对账单号*/
	@Schema(description = "对账单号")
	@TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
	@SrmLength(max = 100)
	private String reconciliationNumber;

	/**是否电子签章*/
	@Schema(description = "是否电子签章")
	@TableField("is_sign")
	@Dict("yn")
	@SrmLength(max = 100)
	private String sign;

	/**供方是否线上盖章*/
	@Schema(description = "供方是否线上盖章")
	@TableField("is_online_sealed")
	@Dict("yn")
	@SrmLength(max = 100)
	private String onlineSealed;

	/**是否上传盖章文件*/
	@Schema(description = "是否上传盖章文件")
	@TableField("is_sign_file_uploaded")
	@Dict("yn")
	@SrmLength(max = 100)
	private String signFileUploaded;

	/**电子签章状态*/
	@Schema(description = "电子签章状态")
	@TableField("electronic_sign_status")
	@Dict("srmElectronicSignStatus")
	@SrmLength(max = 100)
	private String electronicSignStatus;

	/**是否已发起签署*/
	@Schema(description = "是否已发起签署")
	@TableField("is_sign_initiate")
	@Dict("yn")
	@SrmLength(max = 100)
	private String signInitiate;

	/**签署状态*/
	@Schema(description = "签署状态")
	@TableField("sign_status")
	@Dict("srmContractSignStatus")
	@SrmLength(max = 100)
	private String signStatus;

	/**主合同单号*/
	@Schema(description = "主合同单号")
	@TableField("master_contract_number")
	@SrmLength(max = 100)
	private String masterContractNumber;

	/**合同类型*/
	@Schema(description = "合同类型")
	@TableField("contract_type")
	@Dict("srmContractType")
	@SrmLength(max = 100)
	private String contractType;

	/**合同名称*/
	@Schema(description = "合同名称")
	@TableField("contract_name")
	@SrmLength(max = 100)
	private String contractName;

	/**合同描述*/
	@Schema(description = "合同描述")
	@TableField("contract_desc")
	@SrmLength(max = 100)
	private String contractDesc;

	/**合同签约方*/
	@Schema(description = "合同签约方")
	@TableField("contract_parties")
	@SrmLength(max = 100)
	private String contractParties;

	/**合同履约方*/
	@Schema(description = "合同履约方")
	@TableField("contract_promise")
	@SrmLength(max = 100)
	private String contractPromise;

	/**合同开票方*/
	@Schema(description = "合同开票方")
	@TableField("contract_drawer")
	@SrmLength(max = 100)
	private String contractDrawer;

	/**合同收款方*/
	@Schema(description = "合同收款方")
	@TableField("contract_receiver")
	@SrmLength(max = 100)
	private String contractReceiver;

	/**模板编码*/
	@Schema(description = "模板编码")
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField("template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/**备注*/
	@Schema(description = "备注")
	@TableField("remark")
	@SrmLength(max = 1000)
	private String remark;

	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField("extend_fields")
	private Object extendFields;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;


	/**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;
}
