/*
 * Holds one row of the sale material develop item table, mapped to sale_material_develop_item
 * through MyBatis-Plus. Each column field also carries Excel export settings, Swagger property
 * data, a length bound through SrmLength and, for coded values, a Dict lookup. The company lookup
 * reads purchase_organization_info using a condition string that embeds this row's own company
 * value. Lombok's @Data generates accessors, equals, hashCode and toString. Chain mode makes the
 * generated setters return this instance, and the three hand-written Object setters return this
 * the same way, so values can be set in one expression.
 */
package com.selbelor.modules.materialDevelop.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_material_develop_item
 */
@Data
@TableName("sale_material_develop_item")
@Accessors(chain = true)
@ApiModel(value = "sale_material_develop_item对象", description = "销售新物料开发行表")
@ReadConfig(ReadConfigType.ITEM)
public class SaleMaterialDevelopItem extends BaseEntity {

	/**
	 * The id is set explicitly so Java serialization does not derive it from the class's shape.
	 * Adding or reordering fields here therefore leaves instances serialized earlier readable.
	 * Changing this number makes those instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 联查id
	 */
	@Excel(name = "联查id", width = 15)
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 2)
	@SrmLength(max = 65535)
	private java.lang.Object documentId;
	/**
	 * 流程行Id(全流程唯一)
	 */
	@Excel(name = "流程行Id(全流程唯一)", width = 15)
	@TableField(value = "document_item_id")
	@ApiModelProperty(value = "流程行Id(全流程唯一)", position = 3)
	@SrmLength(max = 65535)
	private java.lang.Object documentItemId;
	/**
	 * 父节点id
	 */
	@Excel(name = "父节点id", width = 15)
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 4)
	@SrmLength(max = 65535)
	private java.lang.Object documentParentId;
	/**
	 * 关联id
	 */
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 5)
    @SrmLength(max = 50)
	private java.lang.String relationId;
	/**
	 * 头表id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 6)
    @SrmLength(max = 50)
	private java.lang.String headId;
	/**
	 * 对方账号
	 */
	@Excel(name = "对方账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "对方账号", position = 7)
    @SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**
	 * 供应商ERP编码
	 */
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 8)
    @SrmLength(max = 100)
	private java.lang.String supplierCode;
	/**
	 * 供应商名称
	 */
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
	private java.lang.String supplierName;
	/**
	 * 采购商名称
	 */
	@Excel(name = "采购商名称", width = 15)
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 10)
    @SrmLength(max = 100)
	private java.lang.String purchaseName;
	/**
	 * 物料开发单号
	 */
	@Excel(name = "物料开发单号", width = 15)
	@TableField(value = "material_develop_number")
	@ApiModelProperty(value = "物料开发单号", position = 11)
    @SrmLength(max = 100)
	private java.lang.String materialDevelopNumber;
	/**
	 * 物料开发单行号
	 */
	@Excel(name = "物料开发单行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "物料开发单行号", position = 12)
    @SrmLength(max = 100)
	private java.lang.String itemNumber;
	/**
	 * 行状态
	 */
	@Excel(name = "行状态", width = 15)
	@TableField(value = "item_status")
	@ApiModelProperty(value = "行状态", position = 13)
	@Dict(dicCode = "srmMaterialDevelopStatus")
    @SrmLength(max = 100)
	private java.lang.String itemStatus;
	/**
	 * 发布时间
	 */
	@Excel(name = "发布时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间", position = 14)
	private java.util.Date publishTime;
	/**
	 * 预计反馈时间
	 */
	@Excel(name = "预计反馈时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "estimate_time")
	@ApiModelProperty(value = "预计反馈时间", position = 15)
	private java.util.Date estimateTime;
	/**
	 * 实际反馈时间
	 */
	@Excel(name = "实际反馈时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "actual_time")
	@ApiModelProperty(value = "实际反馈时间", position = 16)
	private java.util.Date actualTime;
	/**
	 * 批次号
	 */
	@Excel(name = "批次号", width = 15)
	@TableField(value = "batch_number")
	@ApiModelProperty(value = "批次号", position = 17)
    @SrmLength(max = 100)
	private java.lang.String batchNumber;
	/**
	 * 供应商处理结果
	 */
	@Excel(name = "供应商处理结果", width = 15)
	@TableField(value = "supplier_result")
	@ApiModelProperty(value = "供应商处理结果", position = 18)
	@Dict(dicCode = "srmSupplierResult")
    @SrmLength(max = 100)
	private java.lang.String supplierResult;
	/**
	 * 样板所需天数
	 */
	@Excel(name = "样板所需天数", width = 15)
	@TableField(value = "sample_days")
	@ApiModelProperty(value = "样板所需天数", position = 19)
    @SrmLength(max = 12)
	private java.math.BigDecimal sampleDays;
	/**
	 * 是否无法商谈：0:否、1：是
	 */
	@Excel(name = "是否无法商谈：0:否、1：是", width = 15)
	@TableField(value = "is_un_review")
	@ApiModelProperty(value = "是否无法商谈：0:否、1：是", position = 20)
    @SrmLength(max = 10)
	private java.lang.String unReview;
	/**
	 * 供应商电话
	 */
	@Excel(name = "供应商电话", width = 15)
	@TableField(value = "supplier_tel")
	@ApiModelProperty(value = "供应商电话", position = 21)
    @SrmLength(max = 100)
	private java.lang.String supplierTel;
	/**
	 * 供应商说明
	 */
	@Excel(name = "供应商说明", width = 15)
	@TableField(value = "supplier_desc")
	@ApiModelProperty(value = "供应商说明", position = 22)
    @SrmLength(max = 200)
	private java.lang.String supplierDesc;
	/**
	 * 供应商规格
	 */
	@Excel(name = "供应商规格", width = 15)
	@TableField(value = "supplier_spec")
	@ApiModelProperty(value = "供应商规格", position = 23)
    @SrmLength(max = 200)
	private java.lang.String supplierSpec;
	/**
	 * 供应商建议
	 */
	@Excel(name = "供应商建议", width = 15)
	@TableField(value = "supplier_suggest")
	@ApiModelProperty(value = "供应商建议", position = 24)
    @SrmLength(max = 200)
	private java.lang.String supplierSuggest;
	/**
	 * 供应商结论
	 */
	@Excel(name = "供应商结论", width = 15)
	@TableField(value = "supplier_conclusion")
	@ApiModelProperty(value = "供应商结论", position = 25)
    @SrmLength(max = 200)
	private java.lang.String supplierConclusion;
	/**
	 * 供方处理备注
	 */
	@Excel(name = "供方处理备注", width = 15)
	@TableField(value = "supplier_result_remark")
	@ApiModelProperty(value = "供方处理备注", position = 26)
    @SrmLength(max = 200)
	private java.lang.String supplierResultRemark;
	/**
	 * 供方附件
	 */
	@Excel(name = "供方附件", width = 15)
	@TableField(value = "supplier_attachment")
	@ApiModelProperty(value = "供方附件", position = 27)
    @SrmLength(max = 100)
	private java.lang.String supplierAttachment;
	/**
	 * 需方处理结果：0:不接受、1：接受、2：等待反馈
	 */
	@Excel(name = "需方处理结果：0:不接受、1：接受、2：等待反馈", width = 15)
	@TableField(value = "purchase_result")
	@ApiModelProperty(value = "需方处理结果：0:不接受、1：接受、2：等待反馈", position = 28)
	@Dict(dicCode = "srmPurchaseResult")
    @SrmLength(max = 10)
	private java.lang.String purchaseResult;
	/**
	 * 需方结论
	 */
	@Excel(name = "需方结论", width = 15)
	@TableField(value = "purchase_conclusion")
	@ApiModelProperty(value = "需方结论", position = 29)
    @SrmLength(max = 200)
	private java.lang.String purchaseConclusion;
	/**
	 * 需方处理备注
	 */
	@Excel(name = "需方处理备注", width = 15)
	@TableField(value = "purchase_result_remark")
	@ApiModelProperty(value = "需方处理备注", position = 30)
    @SrmLength(max = 200)
	private java.lang.String purchaseResultRemark;
	/**
	 * 需方附件
	 */
	@Excel(name = "需方附件", width = 15)
	@TableField(value = "purchase_attachment")
	@ApiModelProperty(value = "需方附件", position = 31)
    @SrmLength(max = 100)
	private java.lang.String purchaseAttachment;
	/**
	 * 供方备注
	 */
	@Excel(name = "供方备注", width = 15)
	@TableField(value = "supplier_remark")
	@ApiModelProperty(value = "供方备注", position = 32)
    @SrmLength(max = 200)
	private java.lang.String supplierRemark;
	/**
	 * 需方备注
	 */
	@Excel(name = "需方备注", width = 15)
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 33)
    @SrmLength(max = 200)
	private java.lang.String purchaseRemark;
	/**
	 * 审批策略：0:否、1：是
	 */
	@Excel(name = "审批策略：0:否、1：是", width = 15)
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "审批策略：0:否、1：是", position = 34)
    @SrmLength(max = 10)
	private java.lang.String audit;
	/**
	 * 审批状态：-1：作废、0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
	 */
	@Excel(name = "审批状态：-1：作废、0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", width = 15)
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：-1：作废、0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 35)
    @SrmLength(max = 10)
	private java.lang.String auditStatus;
	/**
	 * 审批流程编号
	 */
	@Excel(name = "审批流程编号", width = 15)
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号", position = 36)
    @SrmLength(max = 50)
	private java.lang.String flowId;
	/**
	 * 工作流类型
	 */
	@Excel(name = "工作流类型", width = 15)
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 37)
    @SrmLength(max = 100)
	private java.lang.String workFlowType;
	/**
	 * fbk1
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 38)
    @SrmLength(max = 100)
	private java.lang.String fbk1;
	/**
	 * fbk2
	 */
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 39)
    @SrmLength(max = 100)
	private java.lang.String fbk2;
	/**
	 * fbk3
	 */
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 40)
    @SrmLength(max = 100)
	private java.lang.String fbk3;
	/**
	 * fbk4
	 */
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 41)
    @SrmLength(max = 100)
	private java.lang.String fbk4;
	/**
	 * fbk5
	 */
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 42)
    @SrmLength(max = 100)
	private java.lang.String fbk5;
	/**
	 * fbk6
	 */
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 43)
    @SrmLength(max = 100)
	private java.lang.String fbk6;
	/**
	 * fbk7
	 */
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 44)
    @SrmLength(max = 100)
	private java.lang.String fbk7;
	/**
	 * fbk8
	 */
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 45)
    @SrmLength(max = 100)
	private java.lang.String fbk8;
	/**
	 * fbk9
	 */
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 46)
    @SrmLength(max = 100)
	private java.lang.String fbk9;
	/**
	 * fbk10
	 */
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 47)
    @SrmLength(max = 100)
	private java.lang.String fbk10;
	/**
	 * fbk11
	 */
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 48)
    @SrmLength(max = 100)
	private java.lang.String fbk11;
	/**
	 * fbk12
	 */
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 49)
    @SrmLength(max = 100)
	private java.lang.String fbk12;
	/**
	 * fbk13
	 */
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 50)
    @SrmLength(max = 100)
	private java.lang.String fbk13;
	/**
	 * fbk14
	 */
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 51)
    @SrmLength(max = 100)
	private java.lang.String fbk14;
	/**
	 * fbk15
	 */
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 52)
    @SrmLength(max = 100)
	private java.lang.String fbk15;
	/**
	 * fbk16
	 */
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 53)
    @SrmLength(max = 100)
	private java.lang.String fbk16;
	/**
	 * fbk17
	 */
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 54)
    @SrmLength(max = 100)
	private java.lang.String fbk17;
	/**
	 * fbk18
	 */
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 55)
    @SrmLength(max = 100)
	private java.lang.String fbk18;
	/**
	 * fbk19
	 */
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 56)
    @SrmLength(max = 100)
	private java.lang.String fbk19;
	/**
	 * fbk20
	 */
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 57)
    @SrmLength(max = 100)
	private java.lang.String fbk20;
	/**
	 * 扩展字段
	 */
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 58)
    @SrmLength(max = 100)
	private java.lang.String extendField;
    /**
     * 是否协同
     */
    @FieldDescribe(name = "是否协同")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否协同", position = 100)
    private java.lang.String needCoordination;
	/**
	 * 付款条件
	 */
	@TableField(value = "payment_clause")
	@ApiModelProperty(value = "付款条件", position = 18)
	@Dict(dicCode = "paymentTerm")
	@SrmLength(max = 100,scopeI18key="i18n_field_paymentClause",scopeTitle="付款条件")
	private java.lang.String paymentClause;

	/**
	 * 币别
	 */
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别", position = 45)
	@Dict(dicCode = "currencyInvoice")
	@SrmLength(max = 100)
	private java.lang.String currency;
	/**
	 * 公司代码
	 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 48)
	@Dict(dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)",
			dicCode = "org_code = '${company}' and org_category_code = 'companyCode' and els_account = '3078053'")
	@SrmLength(max = 100)
	private java.lang.String company;
	/**
	 * 客户指定(Y/N)
	 */
	@TableField(value = "client")
	@ApiModelProperty(value = "客户指定", position = 17)
	@Dict(dicCode = "yn")
	private java.lang.String client;


	public SaleMaterialDevelopItem setDocumentId(Object documentId) {
		this.documentId = documentId;
		return this;
	}

	/**
	 * This uses the same chained form as setDocumentId. The reference is assigned directly, with
	 * no copy and no type or length check, so a mutable object passed in can still change after it
	 * is set.
	 */
	public SaleMaterialDevelopItem setDocumentItemId(Object documentItemId) {
		this.documentItemId = documentItemId;
		return this;
	}

	/**
	 * This is the third hand-written Object setter and it also returns this, so it can sit
	 * anywhere in a chain. For example, setDocumentItemId(a).setDocumentParentId(b) sets both ids
	 * on one instance. A null argument is accepted and stored as is.
	 */
	public SaleMaterialDevelopItem setDocumentParentId(Object documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

}
