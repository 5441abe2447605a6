/*
 * Maps one row of the purchase_material_head_extends table to a MyBatis-Plus entity that holds
 * extended product master data, on top of whatever BaseHeadEntity contributes. Each field pairs a
 * @TableField column name with a Swagger label and display order. Fields marked with @Dict also
 * carry a dictionary code or lookup expression for the project's dictionary annotation. Lombok
 * @Data generates accessors, equals, hashCode and toString, and @Accessors(chain = true) makes
 * every setter return the entity, so calls such as setHeadId(a).setProductName(b) can be chained.
 * Many values stay as String even when they hold dates, rates or quantities, so callers must parse
 * them before computing.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_material_head_extends
 */
@Data
@TableName("purchase_material_head_extends")
@ApiModel(value = "purchase_material_head_extends对象", description = "商品主数据拓展")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseMaterialHeadExtends extends BaseHeadEntity {
	/**
	 * This constant only matters when the object goes through Java serialization. Keeping it fixed
	 * lets forms serialized before fields were added still be read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This field, like every field declared in this class, feeds the Lombok-generated equals and
	 * hashCode. Inherited BaseHeadEntity fields do not, because callSuper defaults to false, so
	 * two rows that differ only in inherited fields compare equal.
	 */
	@ApiModelProperty(value = "head_id",position = 2)
	@TableField(value = "head_id")
	private String headId;
	/**
	 * Free text with no length limit declared here; fbk5 is the only field with one.
	 */
	@ApiModelProperty(value = "品名",position = 3)
	@TableField(value = "product_name")
	private String productName;
	@ApiModelProperty(value = "通用名",position = 4)
	@TableField(value = "common_name")
	private String commonName;
	/**
	 * Kept as a String, so leading zeros in a code survive, which a numeric type would drop.
	 */
	@ApiModelProperty(value = "行业标准码",position = 4)
	@TableField(value = "standard_no")
	private String standardNo;
	@ApiModelProperty(value = "原产国",position = 5)
	@TableField(value = "country_origin")
	private String countryOrigin;
	@ApiModelProperty(value = "原产地",position = 6)
	@TableField(value = "place_origin")
	private String placeOrigin;
	@ApiModelProperty(value = "生产单位",position = 7)
	@TableField(value = "production_unit")
	private String productionUnit;
	/**
	 * Labelled 单位 (unit), but the column is basic_unit_measurement. Nothing in this class
	 * restricts the values it can hold.
	 */
	@ApiModelProperty(value = "单位",position = 8)
	@TableField(value = "basic_unit_measurement")
	private String basicUnitMeasurement;
	/**
	 * Text form of the holder. mah further down carries the same label, and mahId holds an Integer
	 * id.
	 */
	@ApiModelProperty(value = "上市许可持有人",position = 9)
	@TableField(value = "marketing_authorization_holder")
	private String marketingAuthorizationHolder;
	@ApiModelProperty(value = "成分",position = 10)
	@TableField(value = "composition")
	private String composition;
	/**
	 * A rate stored as text under dictionary code TAKLV, the same code salesTaxRate uses.
	 * supplyTaxRate has no dictionary code, so only these two are tagged with TAKLV.
	 */
	@ApiModelProperty(value = "商品税率",position = 11)
	@TableField(value = "tax_rate")
	@Dict(dicCode = "TAKLV")
	private String taxRate;
	@ApiModelProperty(value = "商品条码", position = 12)
	@TableField(value = "bar_code")
	private String barCode;
	@ApiModelProperty(value = "单片规格",position = 13)
	@TableField(value = "single_piece_spec")
	private String singlePieceSpec;
	/**
	 * A quantity held as a String, so text comparison puts "10" before "9". Convert it to a number
	 * before sorting or summing.
	 */
	@ApiModelProperty(value = "最小单位总数量", position = 14)
	@TableField(value = "min_total_unit_quantity")
	private String minTotalUnitQuantity;
	@ApiModelProperty(value = "剂型", position = 15)
	@TableField(value = "dosage_form")
	private String dosageForm;
	@ApiModelProperty(value = "批准文号", position = 16)
	@TableField(value = "approval_number")
	private String approvalNumber;
	@ApiModelProperty(value = "药品处方分类", position = 17)
	@TableField(value = "drug_prescription_classification")
	private String drugPrescriptionClassification;
	/**
	 * Raw text, not a Date, so neither the JSON date pattern nor the GMT+8 zone used by creDate
	 * applies to it.
	 */
	@ApiModelProperty(value = "批件有效期", position = 18)
	@TableField(value = "validity_period_approval")
	private String validityPeriodApproval;
	@ApiModelProperty(value = "执行标准", position = 19)
	@TableField(value = "impl_standard")
	private String implStandard;
	@ApiModelProperty(value = "注册商标", position = 20)
	@TableField(value = "registered_trademark")
	private String registeredTrademark;
	/**
	 * Text version of 有效期. validPeriod carries the same label as an Integer, read together with
	 * periodUnit.
	 */
	@ApiModelProperty(value = "有效期", position = 21)
	@TableField(value = "validity_period")
	private String validityPeriod;
	/**
	 * Coded by srmStoragecondition, a code storageMethod shares. storageCondition (singular,
	 * Integer) has no dictionary code.
	 */
	@ApiModelProperty(value = "储存条件", position = 22)
	@TableField(value = "storage_conditions")
	@Dict(dicCode = "srmStoragecondition")
	private String storageConditions;
	@ApiModelProperty(value = "GMP认证号", position = 23)
	@TableField(value = "gmp_certification_number")
	private String gmpCertificationNumber;
	/**
	 * Certification date stored as free text, so no format is enforced on read or write.
	 */
	@ApiModelProperty(value = "GMP认证日期", position = 24)
	@TableField(value = "gmp_certification_date")
	private String gmpCertificationDate;
	@ApiModelProperty(value = "GMP认证效期", position = 25)
	@TableField(value = "gmp_certification_validity_period")
	private String gmpCertificationValidityPeriod;
	@ApiModelProperty(value = "类别", position = 26)
	@TableField(value = "category_code")
	private String categoryCode;
	/**
	 * Uses its own otcProperties dictionary code, while otcFlag uses the generic yn code.
	 */
	@ApiModelProperty(value = "OTC属性", position = 27)
	@TableField(value = "otc_properties")
	@Dict(dicCode = "otcProperties")
	private String otcProperties;
	@ApiModelProperty(value = "生产许可证号", position = 28)
	@TableField(value = "production_license_number")
	private String productionLicenseNumber;
	@ApiModelProperty(value = "储存方法", position = 29)
	@TableField(value = "storage_method")
	@Dict(dicCode = "srmStoragecondition")
	private String storageMethod;
	@ApiModelProperty(value = "税收分类编码", position = 30)
	@TableField(value = "tax_classification_code")
	private String taxClassificationCode;
	@ApiModelProperty(value = "积分类别", position = 31)
	@TableField(value = "points_category")
	private String pointsCategory;
	/**
	 * Column product_request_number, labelled 单据编码 (document code).
	 */
	@ApiModelProperty(value = "单据编码", position = 32)
	@TableField(value = "product_request_number")
	private String productRequestNumber;
	@ApiModelProperty(value = "供应商名称", position = 33)
	@TableField(value = "supplier_name")
	private String supplierName;
	@ApiModelProperty(value = "供应商编码", position = 34)
	@TableField(value = "supplier_code")
	private String supplierCode;
	/**
	 * Labelled 供应商账号 (supplier account) and stored in column to_els_account.
	 */
	@ApiModelProperty(value = "供应商账号", position = 35)
	@TableField(value = "to_els_account")
	private String toElsAccount;
	/**
	 * Labelled 联系人 (contact) even though the column is named contracts; contractPhone pairs with
	 * it.
	 */
	@ApiModelProperty(value = "联系人", position = 36)
	@TableField(value = "contracts")
	private String contracts;
	@ApiModelProperty(value = "联系电话", position = 37)
	@TableField(value = "contract_phone")
	private String contractPhone;
	@ApiModelProperty(value = "质检部门电话", position = 38)
	@TableField(value = "qt_phone")
	private String qtPhone;
	@ApiModelProperty(value = "供应对象", position = 39)
	@TableField(value = "supply_object")
	private String supplyObject;
	@ApiModelProperty(value = "商品属性", position = 40)
	@TableField(value = "product_attribute")
	private String productAttribute;
	@ApiModelProperty(value = "送提货方式", position = 41)
	@TableField(value = "delivery_pick_up_method")
	private String deliveryPickUpMethod;
	@ApiModelProperty(value = "付款规则(结算)", position = 42)
	@TableField(value = "payment_rules")
	private String paymentRules;
	@ApiModelProperty(value = "品类经理", position = 43)
	@TableField(value = "category_manager")
	private String categoryManager;
	@ApiModelProperty(value = "公司", position = 44)
	@TableField(value = "company")
	private String company;
	@ApiModelProperty(value = "经营属性", position = 45)
	@TableField(value = "business_attributes")
	private String businessAttributes;
	/**
	 * A yes/no-style value held as a plain String with no dictionary code, unlike the flag fields
	 * tagged yn.
	 */
	@ApiModelProperty(value = "是否可退", position = 46)
	@TableField(value = "returnable")
	private String returnable;
	@ApiModelProperty(value = "商品状态", position = 47)
	@TableField(value = "product_status")
	private String productStatus;
	@ApiModelProperty(value = "商品类型", position = 48)
	@TableField(value = "commodity_type")
	private String commodityType;
	@ApiModelProperty(value = "国家医保目录", position = 49)
	@TableField(value = "national_medical_insurance_directory")
	private String nationalMedicalInsuranceDirectory;
	@ApiModelProperty(value = "验收标准", position = 50)
	@TableField(value = "acceptance_standard")
	private String acceptanceStandard;
	/**
	 * Same for o2oSaleable and b2cSaleable: text without a dictionary code, so this class does not
	 * limit their values.
	 */
	@ApiModelProperty(value = "O2O是否可售", position = 51)
	@TableField(value = "o2o_saleable")
	private String o2oSaleable;
	@ApiModelProperty(value = "B2C是否可售", position = 52)
	@TableField(value = "b2c_saleable")
	private String b2cSaleable;
	@ApiModelProperty(value = "申请原因", position = 53)
	@TableField(value = "reason")
	private String reason;
	@ApiModelProperty(value = "独立单元", position = 54)
	@TableField(value = "entry_name")
	private String entryName;
	/**
	 * Labelled 商品名 (trade name); the column is currency_name.
	 */
	@ApiModelProperty(value = "商品名", position = 55)
	@TableField(value = "currency_name")
	private String currencyName;
	@ApiModelProperty(value = "产地", position = 56)
	@TableField(value = "prod_area")
	private String prodArea;
	/**
	 * Labelled 旧编码 (old code).
	 */
	@ApiModelProperty(value = "旧编码", position = 57)
	@TableField(value = "goods_no")
	private String goodsNo;
	@ApiModelProperty(value = "生产厂商", position = 58)
	@TableField(value = "factory_name")
	private String factoryName;
	@ApiModelProperty(value = "简称", position = 60)
	@TableField(value = "goods_short_name")
	private String goodsShortName;
	/**
	 * Tagged with the yn dictionary code like the other yes/no flags below. The stored value
	 * itself stays a String.
	 */
	@ApiModelProperty(value = "独立包装标志", position = 61)
	@TableField(value = "alone_pack_flag")
	@Dict(dicCode = "yn")
	private String alonePackFlag;
	/**
	 * Labelled 英文名称 (English name); the column is good_seng_name.
	 */
	@ApiModelProperty(value = "英文名称", position = 62)
	@TableField(value = "good_seng_name")
	private String goodSengName;
	@ApiModelProperty(value = "学名", position = 63)
	@TableField(value = "goods_formal_name")
	private String goodsFormalName;
	@ApiModelProperty(value = "拼音", position = 64)
	@TableField(value = "goods_pinyin")
	private String goodsPinyin;
	/**
	 * A boxed Integer, so null means not set rather than 0. The label matches validityPeriod, but
	 * this value is numeric and paired with periodUnit.
	 */
	@ApiModelProperty(value = "有效期", position = 65)
	@TableField(value = "valid_period")
	private Integer validPeriod;
	/**
	 * Labelled 期间单位 (period unit) and coded by srmPeriodunit.
	 */
	@ApiModelProperty(value = "期间单位", position = 131)
	@TableField(value = "period_unit")
	@Dict(dicCode = "srmPeriodunit")
	private String periodUnit;
	/**
	 * Input tax is plain text with no dictionary code, while the sales tax just below is tagged
	 * TAKLV.
	 */
	@ApiModelProperty(value = "进项税", position = 66)
	@TableField(value = "supply_tax_rate")
	private String supplyTaxRate;
	@ApiModelProperty(value = "销项税", position = 67)
	@TableField(value = "sales_tax_rate")
    @Dict(dicCode = "TAKLV")
	private String salesTaxRate;
	/**
	 * Shares the label 生产许可证号 with productionLicenseNumber, but the two map to separate columns.
	 */
	@ApiModelProperty(value = "生产许可证号", position = 68)
	@TableField(value = "permit_no")
	private String permitNo;
	@ApiModelProperty(value = "产品说明", position = 69)
	@TableField(value = "functions")
	private String functions;
	@ApiModelProperty(value = "使用状态", position = 70)
	@TableField(value = "use_status")
	@Dict(dicCode = "newUsestatus")
	private String useStatus;
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "建立日期", position = 71)
	@TableField(value = "cre_date")
	private Date creDate;
	/**
	 * Same formatting and binding rules as creDate.
	 */
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "最后修改日期", position = 72)
	@TableField(value = "sys_modify_date")
	private Date sysModifyDate;
	/**
	 * Labelled 采购员 (purchaser). It is separate from supplierName despite the similar spelling.
	 */
	@ApiModelProperty(value = "采购员", position = 73)
	@TableField(value = "supplyer_name")
	private String supplyerName;
	@ApiModelProperty(value = "代传标志", position = 74)
	@TableField(value = "default_agt_flag")
	@Dict(dicCode = "defaultagtflag")
	private String defaultAgtFlag;
	@ApiModelProperty(value = "医药行业标志", position = 75)
	@TableField(value = "gsp_flag")
	@Dict(dicCode = "yn")
	private String gspFlag;
	@ApiModelProperty(value = "质量标准", position = 76)
	@TableField(value = "standard_type")
	private String standardType;
	/**
	 * Shares the label 批准文号 with approvalNumber but maps to its own column.
	 */
	@ApiModelProperty(value = "批准文号", position = 77)
	@TableField(value = "approve_doc_no")
	private String approveDocNo;
	@ApiModelProperty(value = "注册证号", position = 78)
	@TableField(value = "regist_doc_no")
	private String registDocNo;
	/**
	 * Integer counterpart to storageConditions, with no dictionary code attached.
	 */
	@ApiModelProperty(value = "储存条件", position = 79)
	@TableField(value = "storage_condition")
	private Integer storageCondition;
	@ApiModelProperty(value = "运输条件", position = 80)
	@TableField(value = "trans_condition")
	@Dict(dicCode = "srmTranscondition")
	private String transCondition;
	/**
	 * Coded by srmMedicinetype, like medicineType. dosageForm shares the 剂型 label but has no code.
	 */
	@ApiModelProperty(value = "剂型", position = 81)
	@TableField(value = "medicine_type_name")
    @Dict(dicCode = "srmMedicinetype")
	private String medicineTypeName;
	/**
	 * The text field carries dictionary srmGoodsBusinessCate, while busisCope with the same label
	 * is a bare Integer.
	 */
	@ApiModelProperty(value = "经营类别", position = 82)
	@TableField(value = "busis_cope_name")
    @Dict(dicCode = "srmGoodsBusinessCate")
	private String busisCopeName;
	@ApiModelProperty(value = "基药标志", position = 83)
	@TableField(value = "medicine_sort")
	@Dict(dicCode = "srmMedicinesort")
	private String medicineSort;
	/**
	 * Despite the Id in its name, this is a String, described by dictionary goodsLicenseCate.
	 */
	@ApiModelProperty(value = "货品证照分类", position = 84)
	@TableField(value = "gsp_category_id")
    @Dict(dicCode = "goodsLicenseCate")
	private String gspCategoryId;
	@ApiModelProperty(value = "OTC标志", position = 85)
	@TableField(value = "otc_flag")
	@Dict(dicCode = "yn")
	private String otcFlag;
	@ApiModelProperty(value = "社保药标志", position = 86)
	@TableField(value = "security_flag")
	@Dict(dicCode = "yn")
	private String securityFlag;
	/**
	 * Labelled 特管药品, with its own srmSpecialctrl code; specialDrug uses srmSpecialdrug.
	 */
	@ApiModelProperty(value = "特管药品", position = 116)
	@TableField(value = "special_ctrl")
	@Dict(dicCode = "srmSpecialctrl")
	private String specialCtrl;
	@ApiModelProperty(value = "特殊药品", position = 117)
	@TableField(value = "special_drug")
	@Dict(dicCode = "srmSpecialdrug")
	private String specialDrug;
	@ApiModelProperty(value = "双人作业标志", position = 89)
	@TableField(value = "againchk_flag")
	@Dict(dicCode = "yn")
	private String againchkFlag;
	@ApiModelProperty(value = "进口药品标志", position = 90)
	@TableField(value = "import_flag")
	@Dict(dicCode = "yn")
	private String importFlag;
	@ApiModelProperty(value = "冷链品种标志", position = 91)
	@Dict(dicCode = "yn")
	@TableField(value = "cold_flag")
	private String coldFlag;
	/**
	 * Whole degrees only, for example 2 here and 8 in temperatureUp. Nothing in this class checks
	 * that the lower bound stays at or below the upper one.
	 */
	@ApiModelProperty(value = "存储温度下限", position = 92)
	@TableField(value = "temperature_down")
	private Integer temperatureDown;
	@ApiModelProperty(value = "存储温度上限", position = 93)
	@TableField(value = "temperature_up")
	private Integer temperatureUp;
	/**
	 * An Integer with no unit declared here, so its unit is defined outside this class.
	 */
	@ApiModelProperty(value = "运输时限", position = 94)
	@TableField(value = "transport_time")
	private Integer transportTime;
	@ApiModelProperty(value = "疗程", position = 95)
	@TableField(value = "treatment")
	private String treatment;
	@ApiModelProperty(value = "用法用量", position = 96)
	@TableField(value = "dosage")
	private String dosage;
	@ApiModelProperty(value = "用药时间", position = 97)
	@TableField(value = "use_goods_time")
	private String useGoodsTime;
	@ApiModelProperty(value = "诊断信息", position = 98)
	@TableField(value = "diagnostic_info")
	private String diagnosticInfo;
	@ApiModelProperty(value = "期初货品", position = 99)
	@TableField(value = "init_flag")
	@Dict(dicCode = "yn")
	private String initFlag;
	@ApiModelProperty(value = "电子监管标志", position = 100)
	@TableField(value = "ecode_flag")
	@Dict(dicCode = "yn")
	private String ecodeFlag;
	/**
	 * Another yn-coded flag, stored as text like ecodeFlag above.
	 */
	@ApiModelProperty(value = "医保电子监管标志", position = 100)
	@TableField(value = "ybe_code_flag")
	@Dict(dicCode = "yn")
	private String ybeCodeFlag;
	@ApiModelProperty(value = "使用属性", position = 101)
	@TableField(value = "acc_flag")
    @Dict(dicCode = "srmAccflag")
	private String accFlag;
	/**
	 * Labelled 连锁编码 (chain code) but stored as an Integer in column instruction.
	 */
	@ApiModelProperty(value = "连锁编码", position = 101)
	@TableField(value = "instruction")
	private Integer instruction;
	@ApiModelProperty(value = "药品本位码", position = 102)
	@TableField(value = "drug_standard_code")
	private String drugStandardCode;
	@ApiModelProperty(value = "说明书标签", position = 103)
	@TableField(value = "state_book")
	private String stateBook;
	@ApiModelProperty(value = "兴奋剂标志", position = 104)
	@TableField(value = "doping_flag")
	@Dict(dicCode = "srmDopingflag")
	private String dopingFlag;
	/**
	 * A flag kept as a String without a dictionary code, unlike most ...Flag fields here.
	 */
	@ApiModelProperty(value = "允许仓库拆零标志", position = 105)
	@TableField(value = "allow_zero_flag")
	private String allowZeroFlag;
	/**
	 * A boxed Integer: null means no minimum is set, as distinct from 0.
	 */
	@ApiModelProperty(value = "最小请货数量", position = 106)
	@TableField(value = "min_req_goods_qty")
	private Integer minReqGoodsQty;
	@ApiModelProperty(value = "可请标记", position = 107)
	@TableField(value = "can_req_flag")
	private String canReqFlag;
    @ApiModelProperty(value = "分类ID", position = 108)
	@TableField(value = "sort_id")
	private Integer sortId;
	@ApiModelProperty(value = "一级分类", position = 109)
	@Dict(dicCode = "cate_code = '${sortName1}' ", dictTable="purchase_material_code",dicText ="concat(cate_code,'_',cate_name)" )
	@TableField(value = "sort_name1")
	private String sortName1;
	/**
	 * Same lookup against purchase_material_code, keyed on this field's own value.
	 */
	@ApiModelProperty(value = "二级分类", position = 110)
	@Dict(dicCode = "cate_code = '${sortName2}' ", dictTable="purchase_material_code",dicText ="concat(cate_code,'_',cate_name)" )
	@TableField(value = "sort_name2")
	private String sortName2;
	/**
	 * Third level, using the same table and concat expression.
	 */
	@ApiModelProperty(value = "三级分类", position = 111)
	@Dict(dicCode = "cate_code = '${sortName3}' ", dictTable="purchase_material_code",dicText ="concat(cate_code,'_',cate_name)" )
	@TableField(value = "sort_name3")
	private String sortName3;
	/**
	 * Fourth level, built the same way as the three levels above.
	 */
	@ApiModelProperty(value = "四级分类", position = 111)
	@Dict(dicCode = "cate_code = '${sortName4}' ", dictTable="purchase_material_code",dicText ="concat(cate_code,'_',cate_name)" )
	@TableField(value = "sort_name4")
	private String sortName4;
	@ApiModelProperty(value = "首营审批档案号", position = 112)
	@TableField(value = "first_approve_doc_no")
	private String firstApproveDocNo;
	@ApiModelProperty(value = "品种操作码", position = 113)
	@TableField(value = "variety_op_code")
	private String varietyOpCode;
	@ApiModelProperty(value = "品种名称", position = 114)
	@TableField(value = "variety_name")
	private String varietyName;
	@ApiModelProperty(value = "品类操作码", position = 115)
	@TableField(value = "variety_desc_op_code")
	private String varietyDescOpCode;
	@ApiModelProperty(value = "品类分类编码", position = 116)
	@TableField(value = "variety_desc_no")
	private String varietyDescNo;
	@ApiModelProperty(value = "品类名称", position = 117)
	@TableField(value = "variety_desc_name")
	private String varietyDescName;
	@ApiModelProperty(value = "冷藏标志", position = 118)
    @TableField(value = "frozen_flag")
    @Dict(dicCode = "yn")
	private String frozenFlag;
	/**
	 * Coded by srmDroColFlag rather than yn, so it can hold values beyond yes/no.
	 */
	@ApiModelProperty(value = "集采/地采标志", position = 119)
    @TableField(value = "gro_col_flag")
    @Dict(dicCode = "srmDroColFlag")
	private String groColFlag;
	/**
	 * The numeric id sits beside the text in mah and marketingAuthorizationHolder. Nothing here
	 * keeps the three values in step.
	 */
	@ApiModelProperty(value = "上市许可持有人ID", position = 120)
	@TableField(value = "mah_id")
	private Integer mahId;
	@ApiModelProperty(value = "上市许可持有人", position = 121)
	@TableField(value = "mah")
	private String mah;
	@ApiModelProperty(value = "成分名", position = 122)
	@TableField(value = "ingredient_name")
	private String ingredientName;
	@ApiModelProperty(value = "年度单品标志", position = 123)
    @TableField(value = "annual_single_flag")
    @Dict(dicCode = "yn")
	private String annualSingleFlag;
	@ApiModelProperty(value = "网络禁销标志", position = 124)
    @TableField(value = "internet_sales_flag")
    @Dict(dicCode = "internetSalesFlag")
	private String internetSalesFlag;
	@ApiModelProperty(value = "定位分类标志", position = 125)
    @TableField(value = "location_flag")
    @Dict(dicCode = "locationFlag")
	private String locationFlag;
	@ApiModelProperty(value = "建立人", position = 126)
	@TableField(value = "input_man_name")
	private String inputManName;
	/**
	 * The Integer id for variety; varietyOpCode and varietyName hold the matching text.
	 */
	@ApiModelProperty(value = "品种ID", position = 127)
	@TableField(value = "variety_id")
	private Integer varietyId;
	@ApiModelProperty(value = "品类ID", position = 128)
	@TableField(value = "variety_desc_id")
	private Integer varietyDescId;
	@ApiModelProperty(value = "采购部门ID", position = 129)
	@TableField(value = "dept_id")
	private Integer deptId;
	@ApiModelProperty(value = "采购部门", position = 130)
	@TableField(value = "dept_name")
	private String deptName;
	@ApiModelProperty(value = "品牌ID", position = 131)
	@TableField(value = "brand_id")
	private Integer brandId;
	@ApiModelProperty(value = "生产厂商操作码", position = 132)
	@TableField(value = "factory_op_code")
	private String factoryOpCode;
	@ApiModelProperty(value = "经营类别", position = 133)
	@TableField(value = "busis_cope")
	private Integer busisCope;
	@ApiModelProperty(value = "剂型", position = 134)
    @TableField(value = "medicine_type")
    @Dict(dicCode = "srmMedicinetype")
	private String medicineType;
	/**
	 * goodsId is numeric, while goodsNo further up keeps the old code as text.
	 */
	@ApiModelProperty(value = "货品ID", position = 135)
	@TableField(value = "goods_id")
	private Integer goodsId;
    @ApiModelProperty(value = "中成药标志", position = 136)
    @TableField(value = "chinese_flag")
    @Dict(dicCode = "yn")
    private String chineseFlag;
	@ApiModelProperty(value = "生产厂商ID", position = 137)
	@TableField(value = "factory_id")
	private Integer factoryId;
	@ApiModelProperty(value = "建立人ID", position = 138)
	@TableField(value = "input_man_id")
	private Integer inputManId;
	/**
	 * A String id, whereas inputManId is an Integer, so the two are not directly comparable.
	 */
	@ApiModelProperty(value = "createById", position = 139)
	@TableField(value = "create_by_id")
	private String createById;
	@ApiModelProperty(value = "updateById", position = 140)
	@TableField(value = "update_by_id")
	private String updateById;
    @ApiModelProperty(value = "dataVersion", position = 141)
    @TableField(value = "data_version")
    private Integer dataVersion;
    @ApiModelProperty(value = "操作码", position = 142)
    @TableField(value = "opcode")
    private String opcode;
	/**
	 * Shares the label 商品类型 with commodityType, but only this field carries the srmProductType
	 * code.
	 */
	@ApiModelProperty(value = "商品类型", position = 2)
	@TableField(value = "product_type")
	@Dict(dicCode = "srmProductType")
	private String productType;
	@ApiModelProperty(value = "物料规格", position = 144)
	@TableField(value = "material_spec")
	private String materialSpec;
	@ApiModelProperty(value = "采购负责人", position = 69)
	@TableField(value = "purchase_principal")
	private String purchasePrincipal;
	/**
	 * The order of annotations does not matter. The column is business_category, coded by
	 * srmCommodityCategory.
	 */
	@TableField(value = "business_category")
    @Dict(dicCode = "srmCommodityCategory")
	@ApiModelProperty(value = "GSP经营类别", position = 55)
	private String businessCategory;

	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * A boxed Integer labelled 厂家负责期; a null value means not set.
	 */
	@ApiModelProperty(value = "厂家负责期", position = 134)
	@TableField(value = "resp_period")
	private Integer respPeriod;

	/**
	 * Labelled 修改原因 (modification reason); it is separate from reason, which is labelled as the
	 * application reason.
	 */
	@ApiModelProperty(value = "修改原因", position = 55)
	@TableField(value = "modify_reason")
	private String modifyReason;
}
