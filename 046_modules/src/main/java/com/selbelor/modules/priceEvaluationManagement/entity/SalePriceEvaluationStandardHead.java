/*
 * Holds one row of the sale_price_evaluation_standard_head table, with each field bound to its
 * column by @TableField so MyBatis-Plus can read and write the row, and @Schema supplying the
 * OpenAPI description. Lombok @Data generates the getters, setters and toString. Amounts such as
 * materialCostPrice, processPrice, price, netPrice, negativeRange and forwardRange are BigDecimal,
 * while taxRate and priceBase are kept as strings. Jackson writes effectiveDate, expiryDate and
 * deadline as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring binds request values in that same pattern.
 * Five fields near the end carry @Excel headings of width 15, and priceReason is also limited by
 * @SrmLength to 1000.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_price_evaluation_standard_head
 */
@Data
@TableName("sale_price_evaluation_standard_head")
@Tag(name = "sale_price_evaluation_standard_head对象", description = "核价标准头")
@ReadConfig(ReadConfigType.HEAD)
@EqualsAndHashCode(callSuper = false)
public class SalePriceEvaluationStandardHead extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	/**relationId*/
	@TableField("relation_id")
	@Schema(description = "relationId")
	private String relationId;
	/**模板编号*/
	@TableField("template_number")
	@Schema(description = "模板编号")
	private String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
	private String templateName;
	/**模板版本*/
	@TableField("template_version")
	@Schema(description = "模板版本")
	private String templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@Schema(description = "模板账号")
	private String templateAccount;
	/**对方账号*/
	@TableField("to_els_account")
	@Schema(description = "对方账号")
	private String toElsAccount;
	/**managementTemplateName*/
	@TableField("management_template_name")
	@Schema(description = "managementTemplateName")
	private String managementTemplateName;
	/**managementTemplateVersion*/
	@TableField("management_template_version")
	@Schema(description = "managementTemplateVersion")
	private String managementTemplateVersion;
	/**managementTemplateAccount*/
	@TableField("management_template_account")
	@Schema(description = "managementTemplateAccount")
	private String managementTemplateAccount;
	/**managementTemplateNumber*/
	@TableField("management_template_number")
	@Schema(description = "managementTemplateNumber")
	private String managementTemplateNumber;
	/**联查id*/
	@TableField("document_id")
	@Schema(description = "联查id")
	private Object documentId;
	/**父节点id*/
	@TableField("document_parent_id")
	@Schema(description = "父节点id")
	private Object documentParentId;
	/**业务账号*/
	@TableField("bus_account")
	@Schema(description = "业务账号")
	private String busAccount;
	/**单据编号*/
	@TableField("document_number")
	@Schema(description = "单据编号")
	@KeyWord
	private String documentNumber;
	/**单据状态0新建1启用2禁用*/
	@TableField("document_status")
	@Schema(description = "单据状态0新建1启用2禁用")
	private String documentStatus;
	/**单据状态0新建*/
	@TableField("sale_document_status")
	@Schema(description = "单据状态0新建")
	private Object saleDocumentStatus;
	/**核价标题*/
	@TableField("price_title")
	@Schema(description = "核价标题")
	private String priceTitle;
	/**物料ID*/
	@TableField("material_id")
	@Schema(description = "物料ID")
	private String materialId;
	/**物料编码*/
	@TableField("material_number")
	@Schema(description = "物料编码")
	private String materialNumber;
	/**物料描述*/
	@TableField("material_desc")
	@Schema(description = "物料描述")
	private String materialDesc;
	/**物料规格*/
	@TableField("material_spec")
	@Schema(description = "物料规格")
	private String materialSpec;
	/**物料组*/
	@TableField("material_group")
	@Schema(description = "物料组")
	private String materialGroup;
	/**物料名称*/
	@TableField("material_name")
	@Schema(description = "物料名称")
	private String materialName;
	/**物料组名称*/
	@TableField("material_group_name")
	@Schema(description = "物料组名称")
	private String materialGroupName;
	/**未税材料成本*/
	@TableField("material_cost_price")
	@Schema(description = "未税材料成本")
	private BigDecimal materialCostPrice;
	/**未税加工成本*/
	@TableField("process_price")
	@Schema(description = "未税加工成本")
	private BigDecimal processPrice;
	/**未税其他费用*/
	@TableField("other_price")
	@Schema(description = "未税其他费用")
	private BigDecimal otherPrice;
	/**含税单价*/
	@TableField("price")
	@Schema(description = "含税单价")
	private BigDecimal price;
	/**未税单价*/
	@TableField("net_price")
	@Schema(description = "未税单价")
	private BigDecimal netPrice;
	/**税码*/
	@TableField("tax_code")
	@Schema(description = "税码")
	private String taxCode;
	/**税率*/
	@TableField("tax_rate")
	@Schema(description = "税率")
	private String taxRate;
	/**币别*/
	@TableField("currency")
	@Schema(description = "币别")
	private String currency;
	/**价格基数*/
	@TableField("price_base")
	@Schema(description = "价格基数")
	private String priceBase;
	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
	private String company;
	/**公司名称*/
	@TableField("company_name")
	@Schema(description = "公司名称")
	private String companyName;
	/**采购组织*/
	@TableField("purchase_org")
	@Schema(description = "采购组织")
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField("purchase_org_name")
	@Schema(description = "采购组织名称")
	private String purchaseOrgName;
	/**采购组*/
	@TableField("purchase_group")
	@Schema(description = "采购组")
	private String purchaseGroup;
	/**采购组名称*/
	@TableField("purchase_group_name")
	@Schema(description = "采购组名称")
	private String purchaseGroupName;
	/**工厂代码*/
	@TableField("factory")
	@Schema(description = "工厂代码")
	private String factory;
	/**工厂名称*/
	@TableField("factory_name")
	@Schema(description = "工厂名称")
	private String factoryName;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField("audit_status")
	@Dict("srmAuditStatus")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	private String auditStatus;
	/**审批流程编号*/
	@TableField("flow_id")
	@Schema(description = "审批流程编号")
	private String flowId;
	/**备注*/
	@TableField("remark")
	@Schema(description = "备注")
	private String remark;
	/**创建人ID*/
	@TableField("create_by_id")
	@Schema(description = "创建人ID")
	private String createById;
	/**修改人ID*/
	@TableField("update_by_id")
	@Schema(description = "修改人ID")
	private String updateById;
	/**fbk1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@Schema(description = "fbk6")
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@Schema(description = "fbk7")
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@Schema(description = "fbk8")
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@Schema(description = "fbk9")
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@Schema(description = "fbk10")
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@Schema(description = "fbk11")
	private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@Schema(description = "fbk12")
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@Schema(description = "fbk13")
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@Schema(description = "fbk14")
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@Schema(description = "fbk15")
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@Schema(description = "fbk16")
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@Schema(description = "fbk17")
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@Schema(description = "fbk18")
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@Schema(description = "fbk19")
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@Schema(description = "fbk20")
	private String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	private String extendField;
	/**是否审批*/
	@TableField("is_audited")
	@Schema(description = "是否审批")
	private String audited;
	/**purchaseUnit*/
	@TableField("purchase_unit")
	@Schema(description = "purchaseUnit")
	private String purchaseUnit;
	/**单据版本*/
	@TableField("document_version")
	@Schema(description = "单据版本")
	private String documentVersion;
	/**是否生成价格*/
	@TableField("generate_price")
	@Schema(description = "是否生成价格")
	private String generatePrice;
	/**价格生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("effective_date")
	@Schema(description = "价格生效日期")
	private Date effectiveDate;
	/**价格失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("expiry_date")
	@Schema(description = "价格失效日期")
	private Date expiryDate;
	/**是否发布供应商*/
	@TableField("publish")
	@Schema(description = "是否发布供应商")
	private String publish;
	/**自动核价幅度(负向)*/
	@TableField("negative_range")
	@Schema(description = "自动核价幅度(负向)")
	private BigDecimal negativeRange;
	/**自动核价幅度(正向)*/
	@TableField("forward_range")
	@Schema(description = "自动核价幅度(正向)")
	private BigDecimal forwardRange;
	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField("supplier_code")
	@Schema(description = "供应商ERP编码")
	private String supplierCode;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
	@Schema(description = "供应商名称")
	private String supplierName;
	/**采购商名称*/
	@Excel(name = "采购商名称", width = 15)
	@TableField("purchase_name")
	@Schema(description = "采购商名称")
	private String purchaseName;
	/**供应商行ID*/
	@Excel(name = "供应商行ID", width = 15)
	@TableField("evaluation_supplier_id")
	@Schema(description = "供应商行ID")
	private String evaluationSupplierId;
	/**确认截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("deadline")
	@Schema(description = "确认截止时间")
	private Date deadline;
	/**价格依据*/
	@Excel(name = "价格依据", width = 15)
	@TableField("price_reason")
	@SrmLength(max=1000)
	private String priceReason;
}
