/*
 * Maps one row of table sale_material_head_base to a Java object through MyBatis-Plus. Each field
 * is tied to its column by an explicit @TableField name, so renaming a field leaves the SQL
 * untouched. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 * @Accessors(chain = true) makes each setter return this, so calls can be chained, as in new
 * SaleMaterialHeadBase().setProductType(a).setRemark(b). With @EqualsAndHashCode(callSuper =
 * false), fields inherited from BaseEntity play no part in equals or hashCode, so two objects that
 * differ only in those fields count as equal. The two Date fields are written to JSON as
 * yyyy-MM-dd in GMT+8 and read from request parameters in the same pattern, so any time of day is
 * lost on a round trip. Most @Dict annotations name a dictionary code. A few, such as company,
 * purchaseOrg and sortName1 to sortName4, instead give a SQL-like condition with a ${field}
 * placeholder, plus a dictTable and a concat display expression.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 商品基础信息
 */
@Data
@TableName("sale_material_head_base")
@ApiModel(value="sale_material_head_base对象", description="商品首营（新）基础信息")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleMaterialHeadBase extends BaseEntity {

	/**
	 * Because this version number is fixed, Java serialization does not work one out from the
	 * class's fields. Adding or removing a field therefore leaves it unchanged, and older
	 * serialized forms still load: fields they lack are left at their defaults rather than failing
	 * the version check. It only matters when instances actually pass through Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**商品类型*/
	@ApiModelProperty(value = "商品类型",position = 2)
	@TableField(value = "product_type")
	@Dict(dicCode = "srmProductType")
	private java.lang.String productType;
	/**生产厂商*/
	@ApiModelProperty(value = "生产厂商",position = 160)
	@TableField(value = "factory_name")
	private java.lang.String factoryName;
    /**图片*/
    @ApiModelProperty(value = "图片",position = 3)
	@TableField(value = "picture")
	private java.lang.String picture;
	/**期初首营标志*/
	@ApiModelProperty(value = "期初首营标志",position = 4)
	@TableField(value = "first_flag")
	@Dict(dicCode = "srmFirstFlag")
	private java.lang.String firstFlag;
	/**税收分类码*/
	@ApiModelProperty(value = "税收分类码",position = 5)
	@TableField(value = "tax_codes")
	private java.lang.String taxCodes;
	/**实地考察结论*/
	@ApiModelProperty(value = "实地考察结论",position = 6)
	@TableField(value = "field_study_conclusion")
	private java.lang.String fieldStudyConclusion;

	/**首营审批档案号*/
	@ApiModelProperty(value = "首营审批档案号",position = 7)
	@TableField(value = "record_no")
	private java.lang.String recordNo;
	/**商品名*/
	@ApiModelProperty(value = "商品名",position = 8)
	@TableField(value = "currency_name")
	private java.lang.String currencyName;
	/**首营日期*/
	@ApiModelProperty(value = "首营日期",position = 9)
	@TableField(value = "first_approve_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private java.util.Date firstApproveDate;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 10)
	@TableField(value = "remark")
	private java.lang.String remark;

	/**准入策略编号*/
	@ApiModelProperty(value = "准入策略编号",position = 11)
	@TableField(value = "policy_number")
	private java.lang.String policyNumber;
	/**准入策略备注*/
	@ApiModelProperty(value = "准入策略备注",position = 12)
	@TableField(value = "policy_remark")
	private java.lang.String policyRemark;
	/**仓储类型*/
	@ApiModelProperty(value = "仓储类型",position = 13)
	@TableField(value = "storage_type")
	@Dict(dicCode = "storageType")
	private java.lang.String storageType;
	/**是否有商品编码*/
	@ApiModelProperty(value = "是否有商品编码",position = 14)
	@TableField(value = "exist_number")
	@Dict(dicCode = "yn")
	private java.lang.String existNumber;
	/**是否为进口*/
	@ApiModelProperty(value = "是否为进口",position = 15)
	@TableField(value = "is_import")
	@Dict(dicCode = "yn")
	private java.lang.String imports;
	/**供应商类型*/
	@ApiModelProperty(value = "供应商类型",position = 16)
	@TableField(value = "account_group")
	@Dict(dicCode = "srmAccountGroup")
	private java.lang.String accountGroup;
	/**单据状态*/
	@ApiModelProperty(value = "单据状态",position = 17)
	@TableField(value = "document_status")
	@Dict(dicCode = "documentStatusFirst")
	private java.lang.String documentStatus;
	/**业务账号*/
	@ApiModelProperty(value = "业务账号",position = 18)
	@TableField(value = "bus_account")
	private java.lang.String busAccount;
	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 19)
	@TableField(value = "relation_id")
	private java.lang.String relationId;
	/**是否电子签章*/
	@ApiModelProperty(value = "是否电子签章",position = 20)
	@TableField(value = "is_sign")
	@Dict(dicCode = "yn")
	private java.lang.String sign;
	/**是否发起签署*/
	@ApiModelProperty(value = "是否发起签署",position = 21)
	@TableField(value = "is_start_sign")
	@Dict(dicCode = "yn")
	private java.lang.String startSign;
	/**是否签署完成*/
	@ApiModelProperty(value = "是否签署完成",position = 22)
	@TableField(value = "is_end_sign")
	@Dict(dicCode = "yn")
	private java.lang.String endSign;
	/**准入策略描述*/
	@ApiModelProperty(value = "准入策略描述",position = 23)
	@TableField(value = "policy_desc")
	private java.lang.String policyDesc;
	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 24)
	@TableField(value = "template_number")
	private java.lang.String templateNumber;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 25)
	@TableField(value = "template_name")
	private java.lang.String templateName;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position = 26)
	@TableField(value = "template_version")
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 27)
	@TableField(value = "template_account")
	private java.lang.String templateAccount;
	/**审批id*/
	@ApiModelProperty(value = "审批id",position = 28)
	@TableField(value = "flow_id")
	private java.lang.String flowId;
	/**任务id*/
	@ApiModelProperty(value = "任务id",position = 29)
	@TableField(value = "task_id")
	private java.lang.String taskId;
	/**审批状态*/
	@ApiModelProperty(value = "审批状态",position = 30)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private java.lang.String auditStatus;

	/**createById*/
	@ApiModelProperty(value = "createById",position = 31)
	@TableField(value = "create_by_id")
	private java.lang.String createById;
	/**updateById*/
	@ApiModelProperty(value = "updateById",position = 32)
	@TableField(value = "update_by_id")
	private java.lang.String updateById;
	//==========================商品信息==============================
	/**品名*/
	@ApiModelProperty(value = "品名",position = 33)
	@TableField(value = "product_name")
	private java.lang.String productName;
	/**通用名*/
	@ApiModelProperty(value = "通用名",position = 34)
	@KeyWord
	@TableField(value = "common_name")
	private java.lang.String commonName;
	/**品牌*/
	@ApiModelProperty(value = "品牌",position = 35)
	@TableField(value = "brand")
	private java.lang.String brand;
	/**原产国*/
	@ApiModelProperty(value = "原产国",position = 36)
	@TableField(value = "country_origin")
	private java.lang.String countryOrigin;
	/**原产地*/
	@ApiModelProperty(value = "原产地",position = 37)
	@TableField(value = "place_origin")
	private java.lang.String placeOrigin;
	/**生产单位*/
	@ApiModelProperty(value = "生产单位",position = 38)
	@TableField(value = "production_unit")
	private java.lang.String productionUnit;
	/**单位*/
	@ApiModelProperty(value = "单位",position = 39)
	@Dict(dicCode = "unitCode")
	@TableField(value = "basic_unit_measurement")
	private java.lang.String basicUnitMeasurement;
	/**商品税率*/
	@ApiModelProperty(value = "商品税率",position = 40)
	@TableField(value = "tax_rate")
	@Dict(dicCode = "TAKLV")
	private java.lang.String taxRate;
	/**商品条码*/
	@ApiModelProperty(value = "商品条码",position = 41)
	@TableField(value = "bar_code")
	private java.lang.String barCode;
	/**物料规格*/
	@ApiModelProperty(value = "物料规格",position = 42)
	@TableField(value = "material_spec")
	private java.lang.String materialSpec;
	/**单片规格*/
	@ApiModelProperty(value = "单片规格",position = 43)
	@TableField(value = "single_piece_spec")
	private java.lang.String singlePieceSpec;
	/**储存条件*/
	@ApiModelProperty(value = "储存条件",position = 44)
	@TableField(value = "storage_conditions")
	@Dict(dicCode = "srmStoragecondition")
	private java.lang.String storageConditions;
	/**税收分类编码*/
	@ApiModelProperty(value = "税收分类编码",position = 45)
	@TableField(value = "tax_classification_code")
	private java.lang.String taxClassificationCode;
	//==========================主数据关联字段更新==============================
	/**单据编码*/
	@ApiModelProperty(value = "单据编码",position = 46)
	@KeyWord
	@TableField(value = "product_request_number")
	private java.lang.String productRequestNumber;
	//==========================供应商信息==============================
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 47)
	@TableField(value = "supplier_name")
	private java.lang.String supplierName;
	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码",position = 48)
	@TableField(value = "supplier_code")
	private java.lang.String supplierCode;
	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号",position = 49)
	@TableField(value = "to_els_account")
	private java.lang.String toElsAccount;
	/**联系人*/
	@ApiModelProperty(value = "联系人",position = 50)
	@TableField(value = "contracts")
	private java.lang.String contracts;
	/**联系电话*/
	@ApiModelProperty(value = "联系电话",position = 51)
	@TableField(value = "contract_phone")
	private java.lang.String contractPhone;
	/**质检部门电话*/
	@ApiModelProperty(value = "质检部门电话",position = 52)
	@TableField(value = "qt_phone")
	private java.lang.String qtPhone;

	//==========================商品流程信息==============================
	/**商品属性*/
	@ApiModelProperty(value = "商品属性",position = 53)
	@TableField(value = "product_attribute")
	@Dict(dicCode = "CommodityApproval")
	private java.lang.String productAttribute;
	/**送提货方式*/
	@ApiModelProperty(value = "送提货方式",position = 54)
	@TableField(value = "delivery_pick_up_method")
	private java.lang.String deliveryPickUpMethod;
	/**付款规则(结算)*/
	@ApiModelProperty(value = "付款规则(结算)",position = 55)
	@TableField(value = "payment_rules")
	@Dict(dicCode = "paymentTerm")
	private java.lang.String paymentRules;

	//==========================品类以上信息==============================
	/**品类经理*/
	@ApiModelProperty(value = "品类经理",position = 56)
	@TableField(value = "category_manager")
	private java.lang.String categoryManager;
	/**公司*/
	@ApiModelProperty(value = "公司",position = 57)
	@TableField(value = "company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private java.lang.String company;
	/**经营属性*/
	@ApiModelProperty(value = "经营属性",position = 58)
	@TableField(value = "business_attributes")
	@Dict(dicCode = "JYXZ ")
	private java.lang.String businessAttributes;
	/**是否可退*/
	@ApiModelProperty(value = "是否可退",position = 59)
	@TableField(value = "returnable")
	@Dict(dicCode = "yn")
	private java.lang.String returnable;
	/**商品状态*/
	@ApiModelProperty(value = "商品状态",position = 60)
	@TableField(value = "product_status")
	@Dict(dicCode = "ZZSPZT_ID")
	private java.lang.String productStatus;
	/**当前审批人姓名*/
	@ApiModelProperty(value = "当前审批人姓名",position = 61)
	@TableField(value = "audit_name")
	private java.lang.String auditName;

	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position = 62)
	@TableField(value = "material_number")
	private java.lang.String materialNumber;

	/**旧物料编码*/
	@ApiModelProperty(value = "旧物料编码",position = 63)
	@TableField(value = "old_material_number")
	private java.lang.String oldMaterialNumber;
	//==============流程中间信息====================================================
	/**采购组织编码*/
	@ApiModelProperty(value = "采购组织编码",position = 64)
	@TableField(value = "purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private java.lang.String purchaseOrg;

	//流程中间商品信息
	/**商品ID*/
	@ApiModelProperty(value = "商品ID",position = 65)
	@TableField(value = "commodity_id")
	private java.lang.String commodityId;
	/**验收标准*/
	@ApiModelProperty(value = "验收标准",position = 66)
	@TableField(value = "acceptance_standard")
	private java.lang.String acceptanceStandard;
	/**申请原因*/
	@ApiModelProperty(value = "申请原因",position = 67)
	@TableField(value = "reason")
	private java.lang.String reason;
	/**独立单元*/
	@ApiModelProperty(value = "独立单元",position = 68)
	@TableField(value = "entry_name")
	@Dict(dicCode = "lijianEntryId")
	private java.lang.String entryName;
	/**采购负责人*/
	@ApiModelProperty(value = "采购负责人",position = 69)
	@TableField(value = "purchase_principal")
	private java.lang.String purchasePrincipal;
	/**销售负责人*/
	@ApiModelProperty(value = "销售负责人",position = 70)
	@TableField(value = "sale_principal")
	private java.lang.String salePrincipal;
	/**剂型*/
	@ApiModelProperty(value = "剂型",position = 71)
	@TableField(value = "dosage_form")
	@Dict(dicCode = "ZZJX")
	private java.lang.String dosageForm;
	/**首营记录id*/
	@ApiModelProperty(value = "首营记录id",position = 72)
	@TableField(value = "first_id")
	private java.lang.String firstId;
	/**生产厂商id*/
	@ApiModelProperty(value = "生产厂商id",position = 73)
	@TableField(value = "factory_id")
	private java.lang.String factoryId;
	/**申请日期*/
	@ApiModelProperty(value = "申请日期",position = 74)
	@TableField(value = "application_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private java.util.Date applicationDate;
	/**质量负责人*/
	@ApiModelProperty(value = "质量负责人",position = 75)
	@TableField(value = "qualitymanagerman")
	private java.lang.String qualitymanagerman;
	/**质量负责人id*/
	@ApiModelProperty(value = "质量负责人id",position = 76)
	@TableField(value = "qualitymanagermanid")
	private java.lang.String qualitymanagermanid;
	/**服用时间*/
	@ApiModelProperty(value = "服用时间",position = 77)
	@TableField(value = "duration_administration")
	private java.lang.String durationAdministration;
	/**独家经销（省、市）*/
	@ApiModelProperty(value = "独家经销（省、市）",position = 78)
	@TableField(value = "exclusive_distribution")
	@Dict(dicCode = "ExclusiveDistribution")
	private java.lang.String exclusiveDistribution;
	/**批准文号*/
	@ApiModelProperty(value = "批准文号",position = 78)
	@KeyWord
	@TableField(value = "approval_number")
	private java.lang.String approvalNumber;
	/**GMP认证号*/
	@ApiModelProperty(value = "GMP认证号",position = 78)
	@TableField(value = "gmp_certification_number")
	private java.lang.String gmpCertificationNumber;
	/**生产许可证号*/
	@ApiModelProperty(value = "生产许可证号",position = 78)
	@TableField(value = "production_license_number")
	private java.lang.String productionLicenseNumber;
	/**驳回原因*/
	@ApiModelProperty(value = "驳回原因",position = 10)
	@TableField(value = "rejected_reason")
	private java.lang.String rejectedReason;
	/**商品类别*/
	@ApiModelProperty(value = "商品类别",position = 5)
	@TableField(value = "commodity_category")
	@Dict(dicCode = "srmCommodityCategory")
	private java.lang.String commodityCategory;
	/**别名*/
	@ApiModelProperty(value = "别名",position = 86)
	@TableField(value = "alias")
	private java.lang.String alias;
	/**别名*/
	@ApiModelProperty(value = "别名",position = 86)
	@TableField(value = "alias1")
	private java.lang.String alias1;
	/**别名*/
	@ApiModelProperty(value = "别名",position = 86)
	@TableField(value = "alias2")
	private java.lang.String alias2;
	/**旧编码*/
	@ApiModelProperty(value = "旧编码",position = 87)
	@TableField(value = "goods_no")
	private java.lang.String goodsNo;
	/**行业标准码*/
	@ApiModelProperty(value = "行业标准码",position = 89)
	@TableField(value = "standard_no")
	private java.lang.String standardNo;
	/**商标*/
	@ApiModelProperty(value = "商标",position = 90)
	@TableField(value = "trademark")
	private java.lang.String trademark;
	/**简称*/
	@ApiModelProperty(value = "简称",position = 91)
	@TableField(value = "goods_short_name")
	private java.lang.String goodsShortName;
	/**独立包装标志*/
	@ApiModelProperty(value = "独立包装标志",position = 92)
	@TableField(value = "alone_pack_flag")
	@Dict(dicCode = "yn")
	private java.lang.String alonePackFlag;
	/**英文名称*/
	@ApiModelProperty(value = "英文名称",position = 93)
	@TableField(value = "good_seng_name")
	private java.lang.String goodSengName;
	/**学名*/
	@ApiModelProperty(value = "学名",position = 94)
	@TableField(value = "goods_formal_name")
	private java.lang.String goodsFormalName;
	/**拼音*/
	@ApiModelProperty(value = "拼音",position = 95)
	@TableField(value = "goods_pinyin")
	private java.lang.String goodsPinyin;
	/**有效期*/
	@ApiModelProperty(value = "有效期",position = 96)
	@TableField(value = "valid_period")
	private java.lang.Integer validPeriod;

	/**期间单位*/
	@ApiModelProperty(value = "期间单位",position = 97)
	@TableField(value = "period_unit")
	@Dict(dicCode = "srmPeriodunit")
	private java.lang.String periodUnit;
	/**进项税*/
	@ApiModelProperty(value = "进项税",position = 98)
	@TableField(value = "supply_tax_rate")
	private java.lang.String supplyTaxRate;
	/**销项税*/
	@ApiModelProperty(value = "销项税",position = 67)
	@TableField(value = "sales_tax_rate")
	@Dict(dicCode = "TAKLV")
	private java.lang.String salesTaxRate;

	/**厂家负责期*/
	@ApiModelProperty(value = "厂家负责期",position = 100)
	@TableField(value = "resp_period")
	private java.lang.Integer respPeriod;
	/**使用属性*/
	@ApiModelProperty(value = "使用属性",position = 101)
	@TableField(value = "acc_flag")
	@Dict(dicCode = "srmAccflag")
	private java.lang.String accFlag;
	/**产品说明*/
	@ApiModelProperty(value = "产品说明",position = 102)
	@TableField(value = "functions")
	private java.lang.String functions;
	/**使用状态*/
	@ApiModelProperty(value = "使用状态",position = 103)
	@TableField(value = "use_status")
	@Dict(dicCode = "srmUsestatus")
	private java.lang.String useStatus;
	/**代传标志*/
	@ApiModelProperty(value = "代传标志",position = 104)
	@TableField(value = "default_agt_flag")
	@Dict(dicCode = "defaultagtflag")
	private java.lang.String defaultAgtFlag;
	/**医药行业标志*/
	@ApiModelProperty(value = "医药行业标志",position = 105)
	@TableField(value = "gsp_flag")
	@Dict(dicCode = "yn")
	private java.lang.String gspFlag;

	/**生产许可证号*/
	@ApiModelProperty(value = "生产许可证号",position = 106)
	@TableField(value = "permit_no")
	private java.lang.String permitNo;
	/**注册证号*/
	@ApiModelProperty(value = "注册证号",position = 107)
	@TableField(value = "regist_doc_no")
	private java.lang.String registDocNo;

	/**储存条件*/
	@ApiModelProperty(value = "储存条件",position = 108)
	@TableField(value = "storage_condition")
	@Dict(dicCode = "srmStoragecondition")
	private java.lang.String storageCondition;
	/**运输条件*/
	@ApiModelProperty(value = "运输条件",position = 109)
	@TableField(value = "trans_condition")
	@Dict(dicCode = "srmTranscondition")
	private java.lang.String transCondition;

	/**剂型*/
	@ApiModelProperty(value = "剂型",position = 110)
	@TableField(value = "medicine_type_name")
	private java.lang.String medicineTypeName;
	/**经营类别*/
	@ApiModelProperty(value = "经营类别",position = 111)
	@TableField(value = "busis_cope_name")
	private java.lang.String busisCopeName;
	/**基药标志*/
	@ApiModelProperty(value = "基药标志",position = 112)
	@TableField(value = "medicine_sort")
	@Dict(dicCode = "srmMedicinesort")
	private java.lang.String medicineSort;

	/**货品证照分类*/
	@ApiModelProperty(value = "货品证照分类",position = 113)
	@TableField(value = "gsp_category_id")
	@Dict(dicCode = "goodsLicenseCate")
	private java.lang.String gspCategoryId;

	/**OTC标志*/
	@ApiModelProperty(value = "OTC标志",position = 114)
	@TableField(value = "otc_flag")
	@Dict(dicCode = "otcProperties")
	private java.lang.String otcFlag;

	/**社保药标志*/
	@ApiModelProperty(value = "社保药标志",position = 115)
	@TableField(value = "security_flag")
	@Dict(dicCode = "yn")
	private java.lang.String securityFlag;
	/**特管药品*/
	@ApiModelProperty(value = "特管药品",position = 116)
	@TableField(value = "special_ctrl")
	@Dict(dicCode = "srmSpecialctrl")
	private java.lang.String specialCtrl;
	/**特殊药品*/
	@ApiModelProperty(value = "特殊药品",position = 117)
	@TableField(value = "special_drug")
	@Dict(dicCode = "srmSpecialdrug")
	private java.lang.String specialDrug;
	/**双人作业标志*/
	@ApiModelProperty(value = "双人作业标志",position = 118)
	@TableField(value = "againchk_flag")
	@Dict(dicCode = "yn")
	private java.lang.String againchkFlag;
	/**进口药品标志*/
	@ApiModelProperty(value = "进口药品标志",position = 119)
	@TableField(value = "import_flag")
	@Dict(dicCode = "yn")
	private java.lang.String importFlag;
	/**冷链品种标志*/
	@ApiModelProperty(value = "冷链品种标志",position = 120)
	@TableField(value = "cold_flag")
	@Dict(dicCode = "yn")
	private java.lang.String coldFlag;
	/**存储温度下限*/
	@ApiModelProperty(value = "存储温度下限",position = 121)
	@TableField(value = "temperature_down")
	private java.lang.Integer temperatureDown;
	/**存储温度上限*/
	@ApiModelProperty(value = "存储温度上限",position = 122)
	@TableField(value = "temperature_up")
	private java.lang.Integer temperatureUp;
	/**运输时限*/
	@ApiModelProperty(value = "运输时限",position = 123)
	@TableField(value = "transport_time")
	private java.lang.Integer transportTime;
	/**疗程*/
	@ApiModelProperty(value = "疗程",position = 124)
	@TableField(value = "treatment")
	private java.lang.String treatment;
	/**用法用量*/
	@ApiModelProperty(value = "用法用量",position = 125)
	@TableField(value = "dosage")
	private java.lang.String dosage;
	/**用药时间*/
	@ApiModelProperty(value = "用药时间",position = 126)
	@TableField(value = "use_goods_time")
	private java.lang.String useGoodsTime;
	/**诊断信息*/
	@ApiModelProperty(value = "诊断信息",position = 127)
	@TableField(value = "diagnostic_info")
	private java.lang.String diagnosticInfo;
	/**期初货品*/
	@ApiModelProperty(value = "期初货品",position = 128)
	@TableField(value = "init_flag")
	@Dict(dicCode = "yn")
	private java.lang.String initFlag;
	/**电子监管标志*/
	@ApiModelProperty(value = "电子监管标志",position = 129)
	@TableField(value = "ecode_flag")
	@Dict(dicCode = "yn")
	private java.lang.String ecodeFlag;
	/**连锁编码*/
	@ApiModelProperty(value = "连锁编码",position = 130)
	@TableField(value = "instruction")
	private java.lang.Integer instruction;
	/**药品本位码*/
	@ApiModelProperty(value = "药品本位码",position = 131)
	@TableField(value = "drug_standard_code")
	private java.lang.String drugStandardCode;
	/**说明书标签*/
	@ApiModelProperty(value = "说明书标签",position = 132)
	@TableField(value = "state_book")
	private java.lang.String stateBook;
	/**兴奋剂标志*/
	@ApiModelProperty(value = "兴奋剂标志",position = 133)
	@TableField(value = "doping_flag")
	@Dict(dicCode = "srmDopingflag")
	private java.lang.String dopingFlag;
	/**允许仓库拆零标志*/
	@ApiModelProperty(value = "允许仓库拆零标志",position = 134)
	@TableField(value = "allow_zero_flag")
	@Dict(dicCode = "yn")
	private java.lang.String allowZeroFlag;
	/**最小请货数量*/
	@ApiModelProperty(value = "最小请货数量",position = 135)
	@TableField(value = "min_req_goods_qty")
	private java.lang.Integer minReqGoodsQty;
	/**可请标记*/
	@ApiModelProperty(value = "可请标记",position = 136)
	@TableField(value = "can_req_flag")
	@Dict(dicCode = "yn")
	private java.lang.String canReqFlag;
	/**分类ID*/
	@ApiModelProperty(value = "分类ID",position = 137)
	@TableField(value = "sort_id")
	private java.lang.Integer sortId;
	/**一级分类*/
	@ApiModelProperty(value = "一级分类",position = 138)
	@TableField(value = "sort_name1")
	@Dict(dicCode = "cate_code = '${sortName1}' ",dicText = "concat(cate_code,'_',cate_name)", dictTable = "purchase_material_code")
	private java.lang.String sortName1;
	/**二级分类*/
	@ApiModelProperty(value = "二级分类",position = 139)
	@TableField(value = "sort_name2")
	@Dict(dicCode = "cate_code = '${sortName2}' ",dicText = "concat(cate_code,'_',cate_name)", dictTable = "purchase_material_code")
	private java.lang.String sortName2;
	/**三级分类*/
	@ApiModelProperty(value = "三级分类",position = 140)
	@TableField(value = "sort_name3")
	@Dict(dicCode = "cate_code = '${sortName3}' ",dicText = "concat(cate_code,'_',cate_name)", dictTable = "purchase_material_code")
	private java.lang.String sortName3;
	/**首营审批档案号*/
	@ApiModelProperty(value = "首营审批档案号",position = 141)
	@TableField(value = "first_approve_doc_no")
	private java.lang.String firstApproveDocNo;
	/**品种操作码*/
	@ApiModelProperty(value = "品种操作码",position = 142)
	@TableField(value = "variety_op_code")
	private java.lang.String varietyOpCode;
	/**品种名称*/
	@ApiModelProperty(value = "品种名称",position = 143)
	@TableField(value = "variety_name")
	private java.lang.String varietyName;
	/**品类操作码*/
	@ApiModelProperty(value = "品类操作码",position = 144)
	@TableField(value = "variety_desc_op_code")
	private java.lang.String varietyDescOpCode;
	/**品类分类编码*/
	@ApiModelProperty(value = "品类分类编码",position = 145)
	@TableField(value = "variety_desc_no")
	private java.lang.String varietyDescNo;
	/**品类名称*/
	@ApiModelProperty(value = "品类名称",position = 146)
	@TableField(value = "variety_desc_name")
	private java.lang.String varietyDescName;
	/**冷藏标志*/
	@ApiModelProperty(value = "冷藏标志",position = 147)
	@TableField(value = "frozen_flag")
	@Dict(dicCode = "yn")
	private java.lang.String frozenFlag;
	/**集采/地采标志*/
	@ApiModelProperty(value = "集采/地采标志",position = 148)
	@TableField(value = "gro_col_flag")
	@Dict(dicCode = "srmDroColFlag")
	private java.lang.String groColFlag;
	/**上市许可持有人ID*/
	@ApiModelProperty(value = "上市许可持有人ID",position = 149)
	@TableField(value = "mah_id")
	private java.lang.Integer mahId;
	/**上市许可持有人*/
	@ApiModelProperty(value = "上市许可持有人",position = 150)
	@TableField(value = "mah")
	private java.lang.String mah;
	/**成分名*/
	@ApiModelProperty(value = "成分名",position = 151)
	@TableField(value = "ingredient_name")
	private java.lang.String ingredientName;
	/**年度单品标志*/
	@ApiModelProperty(value = "年度单品标志",position = 152)
	@TableField(value = "annual_single_flag")
	@Dict(dicCode = "yn")
	private java.lang.String annualSingleFlag;
	/**网络禁销标志*/
	@ApiModelProperty(value = "网络禁销标志",position = 153)
	@TableField(value = "internet_sales_flag")
	@Dict(dicCode = "internetSalesFlag")
	private java.lang.String internetSalesFlag;
	/**定位分类标志*/
	@ApiModelProperty(value = "定位分类标志",position = 154)
	@TableField(value = "location_flag")
	@Dict(dicCode = "locationFlag")
	private java.lang.String locationFlag;
	/**品种ID*/
	@ApiModelProperty(value = "品种ID",position = 155)
	@TableField(value = "variety_id")
	private java.lang.Integer varietyId;
	/**品类ID*/
	@ApiModelProperty(value = "品类ID",position = 156)
	@TableField(value = "variety_desc_id")
	private java.lang.Integer varietyDescId;
	/**采购部门ID*/
	@ApiModelProperty(value = "采购部门ID",position = 157)
	@TableField(value = "dept_id")
	private java.lang.Integer deptId;
	/**采购部门*/
	@ApiModelProperty(value = "采购部门",position = 158)
	@TableField(value = "dept_name")
	private java.lang.String deptName;
	/**品牌ID*/
	@ApiModelProperty(value = "品牌ID",position = 159)
	@TableField(value = "brand_id")
	private java.lang.Integer brandId;
	/**生产厂商操作码*/
	@ApiModelProperty(value = "生产厂商操作码",position = 160)
	@TableField(value = "factory_op_code")
	private java.lang.String factoryOpCode;
	/**经营类别*/
	@ApiModelProperty(value = "经营类别",position = 161)
	@TableField(value = "busis_cope")
	@Dict(dicCode = "srmGoodsBusinessCate")
	private java.lang.String busisCope;
	/**剂型*/
	@ApiModelProperty(value = "剂型",position = 162)
	@TableField(value = "medicine_type")
	@Dict(dicCode = "srmMedicinetype")
	private java.lang.String medicineType;
	/**中成药标志*/
	@ApiModelProperty(value = "中成药标志",position = 163)
	@TableField(value = "chinese_flag")
	@Dict(dicCode = "yn")
	private java.lang.String chineseFlag;

	/**四级分类*/
	@ApiModelProperty(value = "四级分类",position = 140)
	@TableField(value = "sort_name4")
	@Dict(dicCode = "cate_code = '${sortName4}' ",dicText = "concat(cate_code,'_',cate_name)", dictTable = "purchase_material_code")
	private java.lang.String sortName4;
	/**erp首营主键id*/
	@ApiModelProperty(value = "erp首营主键id",position = 166)
	@TableField(value = "operationid")
	private java.lang.String operationid;
	/**商品首营单erp接口返回状态*/
	@ApiModelProperty(value = "商品首营单erp接口返回状态",position = 167)
	@TableField(value = "one_status")
	@Dict(dicCode = "interfaceStatus")
	private java.lang.String oneStatus;
	/**商品首营单接口返回信息*/
	@ApiModelProperty(value = "商品首营单接口返回信息",position = 168)
	@TableField(value = "one_msg")
	private java.lang.String oneMsg;
	/**附件行接口返回状态*/
	@ApiModelProperty(value = "附件行接口返回状态",position = 169)
	@TableField(value = "two_status")
	@Dict(dicCode = "interfaceStatus")
	private java.lang.String twoStatus;
	/**附件行接口返回信息*/
	@ApiModelProperty(value = "附件行接口返回信息",position = 170)
	@TableField(value = "two_msg")
	private java.lang.String twoMsg;
	/**证照接口返回状态*/
	@ApiModelProperty(value = "证照接口返回状态",position = 171)
	@TableField(value = "three_status")
	@Dict(dicCode = "interfaceStatus")
	private java.lang.String threeStatus;
	/**证照接口返回信息*/
	@ApiModelProperty(value = "证照接口返回信息",position = 172)
	@TableField(value = "three_msg")
	private java.lang.String threeMsg;
	/**商品操作码*/
	@ApiModelProperty(value = "商品操作码",position = 172)
	@TableField(value = "opcode")
	private java.lang.String opcode;


	/**
	 * Raw JSON text of the record before an edit, stored as an opaque string; nothing in this
	 * entity parses or validates it, so a malformed value is persisted as given and only fails
	 * where it is later read.
	 */
	@TableField(value = "update_before_data")
	@ApiModelProperty(value = "修改前数据json字符串", position = 7)
	private java.lang.String updateBeforeData;

	/**
	 * Raw JSON text of the record after an edit, paired with updateBeforeData; the entity does not
	 * check that both are present or that they describe the same record.
	 */
	@TableField(value = "update_after_data")
	@ApiModelProperty(value = "修改后数据json字符串", position = 8)
	private java.lang.String updateAfterData;

	/**
	 * JSON text listing the fields that changed between the before and after snapshots; it is a
	 * separate column, so it can drift out of step with the two snapshots if only one of them is
	 * rewritten.
	 */
	@TableField(value = "update_field_data")
	@ApiModelProperty(value = "修改字段数据json字符串", position = 9)
	private java.lang.String updateFieldData;

	/**
	 * Flag stored as an Integer in column is_allow_modify while the field is named allowModify;
	 * MyBatis-Plus maps by the explicit column name, so renaming the field does not change the
	 * column but renaming the column value does.
	 */
	@ApiModelProperty(value = "是否允许修改", position = 9)
	@TableField(value = "is_allow_modify")
	private java.lang.Integer allowModify;

	/**是否修改*/
	@TableField(value = "is_modified")
	@ApiModelProperty(value = "是否修改", position = 9)
	private java.lang.String modified;
}
