/*
 * Holds one price-evaluation standard header record, which MyBatis-Plus maps onto table
 * purchase_price_evaluation_standard_head. Each stored field is tied to its column by the string
 * in @TableField, so renaming a Java field does not change the column, but editing that string
 * does. The class has no behavior of its own. Lombok generates the accessors, and the annotations
 * carry column names, maximum lengths, OpenAPI descriptions, dictionary and keyword markers, and
 * date formats for whatever code reads them. Status codes such as documentStatus and auditStatus
 * are Strings, so callers must compare against "1", not the integer 1. Prices and ranges are
 * BigDecimal, but taxRate and priceBase are Strings and need parsing before any arithmetic.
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
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_price_evaluation_standard_head")
@Tag(name="purchase_price_evaluation_standard_head对象", description="核价标准-核价标准")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePriceEvaluationStandardHead extends BaseHeadEntity {
    /**
     * This is the fixed version identifier for Java serialization, which applies if the class is
     * serializable through its parent. If it changes, streams written with the old value are
     * rejected on read with InvalidClassException. Adding or removing fields while keeping it at
     * 1L leaves old streams readable, with missing fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

	/**关联ID*/
	@TableField(value = "relation_id")
	@Schema(description = "关联ID")
	@SrmLength(max = 50)
	private String relationId;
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
	/**管理模板编号*/
	@TableField(value = "management_template_number")
	@Schema(description = "管理模板编号")
    @SrmLength(max = 100)
	@BusinessNumber
	private String managementTemplateNumber;
	/**管理模板名称*/
	@TableField(value = "management_template_name")
	@Schema(description = "管理模板名称")
    @SrmLength(max = 100)
	private String managementTemplateName;
	/**管理模板版本*/
	@TableField(value = "management_template_version")
	@Schema(description = "管理模板版本")
    @SrmLength(max = 100)
	private String managementTemplateVersion;
	/**管理模板账号*/
	@TableField(value = "management_template_account")
	@Schema(description = "管理模板账号")
    @SrmLength(max = 50)
	private String managementTemplateAccount;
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
	private String documentNumber;
	/**单据状态0新建1启用2禁用*/
	@TableField(value = "document_status")
	@Schema(description = "单据状态0新建1启用2禁用")
    @SrmLength(max = 100)
	private String documentStatus;
	/**核价标题*/
	@TableField(value = "price_title")
	@Schema(description = "核价标题")
	@SrmLength(max = 100)
	private String priceTitle;
	/**物料ID*/
	@TableField(value = "material_id")
	@Schema(description = "物料ID")
	@SrmLength(max = 50)
	private String materialId;
	/**物料编码*/
	@TableField(value = "material_number")
	@Schema(description = "物料编码")
    @SrmLength(max = 100)
	private String materialNumber;
	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	private String materialDesc;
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
	/**采购单位*/
	@TableField(value = "purchase_unit")
	@Dict("unitCode")
	@Schema(description = "采购单位")
	@SrmLength(max = 100)
	private String purchaseUnit;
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
	/**是否审批*/
	@TableField(value = "is_audited")
	@Schema(description = "是否审批")
	@SrmLength(max = 100)
	private String isAudit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;
	/**单据版本号*/
	@TableField(value = "document_version")
	@SrmLength(max = 10)
	private String documentVersion;
	/**是否生成价格*/
	@TableField(value = "generate_price")
	@SrmLength(max = 10)
	private String generatePrice;
	/**价格生效日期*/
	@TableField(value = "effective_date")
	@Schema(description = "价格生效日期")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date effectiveDate;
	/**价格失效日期*/
	@TableField(value = "expiry_date")
	@Schema(description = "价格失效日期")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date expiryDate;
	/**是否发布*/
	@TableField(value = "publish")
	@SrmLength(max = 10)
	private String publish;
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
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;

	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;

	/**自动核价幅度(负向)*/
	@TableField(value = "negative_range")
	@Schema(description = "自动核价幅度(负向)")
	@SrmLength(max = 12)
	private BigDecimal negativeRange;

	/**自动核价幅度(正向)*/
	@TableField(value = "forward_range")
	@Schema(description = "自动核价幅度(正向)")
	@SrmLength(max = 12)
	private BigDecimal forwardRange;

	/**确认截止时间*/
	@TableField(value = "deadline")
	@Schema(description = "确认截止时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date deadline;
    @Excel(name = "价格依据",width = 15)
	@TableField(value = "price_reason")
    @SrmLength(max = 1000)
	private String priceReason;
}
