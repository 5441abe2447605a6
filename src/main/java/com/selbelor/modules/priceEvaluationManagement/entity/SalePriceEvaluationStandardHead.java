/*
 * Represents one row of the sale_price_evaluation_standard_head table as a MyBatis-Plus entity,
 * adding template, material, pricing, organisation, supplier and approval columns to the fields
 * inherited from BaseHeadEntity. Each field is tied to its column by an explicit @TableField name,
 * and Lombok's @Data generates the getters and setters, so the class holds state but runs no logic
 * of its own. Because accessors are chained, each setter returns this and callers can fill an
 * instance in one expression. Swagger annotations describe the fields for API documentation, and
 * the Jackson and Spring annotations set how the three Date fields travel as text.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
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
 * @Description: sale_price_evaluation_standard_head
 */
@Data
@TableName("sale_price_evaluation_standard_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_price_evaluation_standard_head对象", description = "核价标准头")
@ReadConfig(ReadConfigType.HEAD)
public class SalePriceEvaluationStandardHead extends BaseHeadEntity {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@TableField("relation_id")
    @ApiModelProperty(value = "relationId",position = 2)
    private String relationId;
	/**
	 * Template columns are plain text; this class checks neither their format nor their presence.
	 */
	@TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 3)
    private String templateNumber;
	@TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 4)
    private String templateName;
	@TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 5)
    private String templateVersion;
	@TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;
	@TableField("to_els_account")
    @ApiModelProperty(value = "对方账号",position = 6)
    private String toElsAccount;
	/**
	 * A second, separate set of template columns; nothing in this class links it to the template
	 * fields above.
	 */
	@TableField("management_template_name")
    @ApiModelProperty(value = "managementTemplateName",position = 7)
    private String managementTemplateName;
	@TableField("management_template_version")
    @ApiModelProperty(value = "managementTemplateVersion",position = 8)
    private String managementTemplateVersion;
	@TableField("management_template_account")
    @ApiModelProperty(value = "managementTemplateAccount",position = 9)
    private String managementTemplateAccount;
	@TableField("management_template_number")
    @ApiModelProperty(value = "managementTemplateNumber",position = 10)
    private String managementTemplateNumber;
	/**
	 * Declared as Object rather than a concrete type, so readers get whatever the mapper or JSON
	 * binding supplied and must cast before use; documentParentId and saleDocumentStatus follow
	 * the same rule.
	 */
	@TableField("document_id")
    @ApiModelProperty(value = "联查id",position = 11)
    private Object documentId;
	@TableField("document_parent_id")
    @ApiModelProperty(value = "父节点id",position = 12)
    private Object documentParentId;
	@TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 13)
    private String busAccount;
	/**
	 * documentNumber is the only field marked with the project's KeyWord annotation.
	 */
	@TableField("document_number")
    @ApiModelProperty(value = "单据编号",position = 14)
	@KeyWord
    private String documentNumber;
	/**
	 * Status codes are stored as text, so comparisons must use string values such as "1" rather
	 * than the number 1; auditStatus follows the same rule.
	 */
	@TableField("document_status")
    @ApiModelProperty(value = "单据状态0新建1启用2禁用",position = 15)
    private String documentStatus;
	@TableField("sale_document_status")
    @ApiModelProperty(value = "单据状态0新建",position = 15)
    private Object saleDocumentStatus;
	@TableField("price_title")
    @ApiModelProperty(value = "核价标题",position = 16)
    private String priceTitle;
	@TableField("material_id")
    @ApiModelProperty(value = "物料ID",position = 17)
    private String materialId;
	@TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 18)
    private String materialNumber;
	@TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 19)
    private String materialDesc;
	@TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 20)
    private String materialSpec;
	@TableField("material_group")
    @ApiModelProperty(value = "物料组",position = 21)
    private String materialGroup;
	@TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 22)
    private String materialName;
	@TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 23)
    private String materialGroupName;
	/**
	 * The three untaxed cost parts and the two unit prices are BigDecimal so decimal amounts stay
	 * exact; no code here derives price or netPrice from the parts, so whoever sets them must keep
	 * them consistent.
	 */
	@TableField("material_cost_price")
    @ApiModelProperty(value = "未税材料成本",position = 24)
    private BigDecimal materialCostPrice;
	@TableField("process_price")
    @ApiModelProperty(value = "未税加工成本",position = 25)
    private BigDecimal processPrice;
	@TableField("other_price")
    @ApiModelProperty(value = "未税其他费用",position = 26)
    private BigDecimal otherPrice;
	@TableField("price")
    @ApiModelProperty(value = "含税单价",position = 27)
    private BigDecimal price;
	@TableField("net_price")
    @ApiModelProperty(value = "未税单价",position = 28)
    private BigDecimal netPrice;
	@TableField("tax_code")
    @ApiModelProperty(value = "税码",position = 29)
    private String taxCode;
	/**
	 * The tax rate is text while the prices are BigDecimal, so any price arithmetic must first
	 * parse it, for example with new BigDecimal(taxRate), which throws NullPointerException on
	 * null and NumberFormatException on non-numeric text; priceBase is text in the same way.
	 */
	@TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 30)
    private String taxRate;
	@TableField("currency")
    @ApiModelProperty(value = "币别",position = 31)
    private String currency;
	@TableField("price_base")
    @ApiModelProperty(value = "价格基数",position = 32)
    private String priceBase;
	/**
	 * Each organisational unit is stored as a code column plus a separate name column, and setting
	 * one does not update the other.
	 */
	@TableField("company")
    @ApiModelProperty(value = "公司代码",position = 33)
    private String company;
	@TableField("company_name")
    @ApiModelProperty(value = "公司名称",position = 34)
    private String companyName;
	@TableField("purchase_org")
    @ApiModelProperty(value = "采购组织",position = 35)
    private String purchaseOrg;
	@TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称",position = 36)
    private String purchaseOrgName;
	@TableField("purchase_group")
    @ApiModelProperty(value = "采购组",position = 37)
    private String purchaseGroup;
	@TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称",position = 38)
    private String purchaseGroupName;
	@TableField("factory")
    @ApiModelProperty(value = "工厂代码",position = 39)
    private String factory;
	@TableField("factory_name")
    @ApiModelProperty(value = "工厂名称",position = 40)
    private String factoryName;
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 41)
    private String auditStatus;
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号",position = 42)
    private String flowId;
	@TableField("remark")
    @ApiModelProperty(value = "备注",position = 43)
    private String remark;
    /**
     * These columns use the default TableField fill strategy, so they hold a value only when code
     * assigns one before insert or update.
     */
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 44)
    private String createById;
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 45)
    private String updateById;
	/**
	 * Twenty generic text columns, fbk1 to fbk20, each map one-to-one to the column of the same
	 * name, and nothing in this class gives them a meaning.
	 */
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 46)
    private String fbk1;
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 47)
    private String fbk2;
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 48)
    private String fbk3;
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 49)
    private String fbk4;
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 50)
    private String fbk5;
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 51)
    private String fbk6;
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 52)
    private String fbk7;
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 53)
    private String fbk8;
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 54)
    private String fbk9;
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 55)
    private String fbk10;
	@TableField("fbk11")
    @ApiModelProperty(value = "fbk11",position = 56)
    private String fbk11;
	@TableField("fbk12")
    @ApiModelProperty(value = "fbk12",position = 57)
    private String fbk12;
	@TableField("fbk13")
    @ApiModelProperty(value = "fbk13",position = 58)
    private String fbk13;
	@TableField("fbk14")
    @ApiModelProperty(value = "fbk14",position = 59)
    private String fbk14;
	@TableField("fbk15")
    @ApiModelProperty(value = "fbk15",position = 60)
    private String fbk15;
	@TableField("fbk16")
    @ApiModelProperty(value = "fbk16",position = 61)
    private String fbk16;
	@TableField("fbk17")
    @ApiModelProperty(value = "fbk17",position = 62)
    private String fbk17;
	@TableField("fbk18")
    @ApiModelProperty(value = "fbk18",position = 63)
    private String fbk18;
	@TableField("fbk19")
    @ApiModelProperty(value = "fbk19",position = 64)
    private String fbk19;
	@TableField("fbk20")
    @ApiModelProperty(value = "fbk20",position = 65)
    private String fbk20;
	/**
	 * Any structure held inside this text column is up to the code that reads and writes it.
	 */
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 66)
    private String extendField;
	/**
	 * The Java field is called audit but the column is is_audit; the explicit column name is
	 * needed because the default camel-case mapping would look for a column named audit.
	 */
	@TableField("is_audit")
    @ApiModelProperty(value = "是否审批",position = 67)
    private String audit;
	@TableField("purchase_unit")
    @ApiModelProperty(value = "purchaseUnit",position = 68)
    private String purchaseUnit;
	@TableField("document_version")
    @ApiModelProperty(value = "单据版本",position = 69)
    private String documentVersion;
	/**
	 * This yes/no flag, like audit and publish, is text, so its accepted values are fixed by
	 * callers rather than by the type.
	 */
	@TableField("generate_price")
    @ApiModelProperty(value = "是否生成价格",position = 70)
    private String generatePrice;
	/**
	 * Jackson reads and writes this field as yyyy-MM-dd HH:mm:ss in GMT+8, so 14:00 in JSON means
	 * 06:00 UTC, while Spring form and query binding uses the same pattern through DateTimeFormat.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("effective_date")
    @ApiModelProperty(value = "价格生效日期",position = 71)
    private Date effectiveDate;
	/**
	 * Nothing here checks that expiryDate falls after effectiveDate.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("expiry_date")
    @ApiModelProperty(value = "价格失效日期",position = 72)
    private Date expiryDate;
	@TableField("publish")
    @ApiModelProperty(value = "是否发布供应商",position = 73)
    private String publish;
	/**
	 * Two separate BigDecimal bounds; the class checks neither their sign nor that either one is
	 * set.
	 */
	@TableField("negative_range")
    @ApiModelProperty(value = "自动核价幅度(负向)",position = 74)
    private BigDecimal negativeRange;
	@TableField("forward_range")
    @ApiModelProperty(value = "自动核价幅度(正向)",position = 75)
    private BigDecimal forwardRange;
	/**
	 * Only these five supplier fields carry the Excel annotation, each with its header text and a
	 * column width of 15.
	 */
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 10)
    private String supplierCode;
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 11)
    private String supplierName;
	@Excel(name = "采购商名称", width = 15)
	@TableField("purchase_name")
    @ApiModelProperty(value = "采购商名称",position = 11)
    private String purchaseName;
	@Excel(name = "供应商行ID", width = 15)
	@TableField("evaluation_supplier_id")
    @ApiModelProperty(value = "供应商行ID",position = 11)
    private String evaluationSupplierId;
	/**
	 * Same JSON and form date handling as effectiveDate, with the fixed GMT+8 zone on the Jackson
	 * side.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("deadline")
    @ApiModelProperty(value = "确认截止时间",position = 30)
    private Date deadline;
	/**
	 * priceReason is the only field with a length constraint, a maximum of 1000 through SrmLength,
	 * and it has no ApiModelProperty, so it carries no Swagger description.
	 */
	@Excel(name = "价格依据", width = 15)
	@TableField("price_reason")
	@SrmLength(max = 1000)
	private String priceReason;

}
