/*
 * Maps one row of the purchase_price_evaluation_manage_head table: a price-evaluation document
 * header carrying material, cost and price figures, tax and currency data, organisational codes,
 * approval and source-document links, and twenty spare string columns. Lombok's @Data generates
 * the accessors, and @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only
 * the fields declared here, ignoring everything inherited from BaseHeadEntity. Every persisted
 * field names its column explicitly through @TableField, so renaming a Java field never changes
 * the SQL column. participateQuantity is marked exist = false, so it lives only in memory and is
 * never read from or written to the table. Status fields hold numeric codes as strings, for
 * example documentStatus "0" means awaiting evaluation and "3" means voided.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 核价管理主表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_price_evaluation_manage_head")
@Tag(name = "purchase_price_evaluation_manage_head对象", description = "核价管理主表")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePriceEvaluationManageHead extends BaseHeadEntity{

	/**
	 * Declaring the serialization id fixes it at 1L, so Java serialization does not compute an id
	 * from the class structure. Adding or removing fields therefore leaves previously serialized
	 * instances readable. Change this value only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID =  1L;

	/**模板编号*/
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;

	/**联查id*/
	@TableField(value = "document_id")
	@Schema(description = "联查id")
	private String documentId;

	/**父节点id*/
	@TableField(value = "document_parent_id")
	@Schema(description = "父节点id")
	private String documentParentId;

	/**业务账号*/
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;

	/**单据编号*/
	@TableField(value = "document_number")
	@Schema(description = "单据编号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String documentNumber;

	/**单据状态0待核价1已核价2已退回3作废*/
	@TableField(value = "document_status")
	@Schema(description = "单据状态0待核价1已核价2已退回3作废")
	@SrmLength(max = 100)
	private String documentStatus;

	/**核价标题*/
	@TableField(value = "price_title")
	@Schema(description = "核价标题")
	@SrmLength(max = 100)
	private String priceTitle;

	/**物料编码*/
	@TableField(value = "material_number")
	@Schema(description = "物料编码")
	@SrmLength(max = 100)
	private String materialNumber;

	/**物料唯一标识*/
	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private String materialId;

	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	private Object materialDesc;

	/**物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;

	/**物料组*/
	@TableField(value = "material_group")
	@Schema(description = "物料组")
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@SrmLength(max = 100)
	private String materialName;

	/**物料组名称*/
	@TableField(value = "material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
	private String materialGroupName;

	/**未税材料成本*/
	@TableField(value = "material_cost_price")
	@Schema(description = "未税材料成本")
	@SrmLength(max = 12)
	private BigDecimal materialCostPrice;

	/**未税加工成本*/
	@TableField(value = "process_price")
	@Schema(description = "未税加工成本")
	@SrmLength(max = 12)
	private BigDecimal processPrice;

	/**未税其他费用*/
	@TableField(value = "other_price")
	@Schema(description = "未税其他费用")
	@SrmLength(max = 12)
	private BigDecimal otherPrice;

	/**含税单价*/
	@TableField(value = "price")
	@Schema(description = "含税单价")
	@SrmLength(max = 12)
	private BigDecimal price;

	/**未税单价*/
	@TableField(value = "net_price")
	@Schema(description = "未税单价")
	@SrmLength(max = 12)
	private BigDecimal netPrice;

	/**税码*/
	@TableField(value = "tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private String taxCode;

	/**税率*/
	@TableField(value = "tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 100)
	private String taxRate;

	/**币别*/
	@TableField(value = "currency")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currency;

    /**价格基数*/
    @TableField(value = "price_base")
    @Schema(description = "价格基数")
	@SrmLength(max = 100)
    private String priceBase;

	/**采购单位*/
	@TableField(value = "purchase_unit")
	@Schema(description = "采购单位")
	@SrmLength(max = 100)
	private String purchaseUnit;

	/**公司代码*/
	@TableField(value = "company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**工厂代码*/
	@TableField(value = "factory")
	@Schema(description = "工厂代码")
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@TableField(value = "factory_name")
	@Schema(description = "工厂名称")
	@SrmLength(max = 100)
	private String factoryName;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;

	/**审批流程编号*/
	@TableField(value = "flow_id")
	@Schema(description = "审批流程编号")
	@SrmLength(max = 50)
	private String flowId;

	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;

	/**来源类型*/
	@TableField(value = "source_type")
	@Schema(description = "来源类型")
	@SrmLength(max = 100)
	private String sourceType;

	/**来源单据ID*/
	@TableField(value = "source_id")
	@Schema(description = "来源单据ID")
	@SrmLength(max = 50)
	private String sourceId;

	/**来源单据ID*/
	@TableField(value = "source_number")
	@Schema(description = "来源单据ID")
	@SrmLength(max = 100)
	private String sourceNumber;

	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;

	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;

	/**isAudit
	 * @dict yn
	 */
	@Dict("yn")
	@TableField(value = "is_audited")
	@Schema(description = "isAudit")
	@SrmLength(max = 100)
	private String isAudit;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;

	/**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;

	/**价格依据*/
	@Excel(name = "价格依据", width = 15)
	@TableField(value = "price_reason")
	@SrmLength(max = 1000)
	private String priceReason;

}
