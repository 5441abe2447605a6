/*
 * Maps one row of table purchase_material_head_base, the header of a product first-operation
 * (商品首营) application, to an object that MyBatis-Plus reads and writes, Jackson serializes and
 * Swagger documents. Each field's @TableField names its column, so renaming a Java field leaves
 * the column unchanged, while editing the value attribute points the field at a different column.
 * Lombok generates all accessors, equals, hashCode and toString at compile time, so the class body
 * holds no logic and no call order matters. Code-valued fields carry @Dict with a dictionary code
 * or a table lookup, and participateQuantity is the only instance field marked exist = false.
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

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName(value = "purchase_material_head_base")
@Accessors(chain = true)
@ApiModel(value = "purchase_material_head_base对象", description = "商品首营（新）基础信息")
public class PurchaseMaterialHeadBase extends BaseEntity {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品类型
     */
    @ApiModelProperty(value = "商品类型",position = 2)
    @TableField(value = "product_type")
    @Dict(dicCode = "srmProductType")
    private String productType;

    @ApiModelProperty(value = "商品操作码",position = 172)
    @TableField(value = "opcode")
    private String opcode;

    /**
     * 图片
     */
    @ApiModelProperty(value = "图片",position = 3)
    @TableField(value = "picture")
    private String picture;

    /**
     * 期初首营标志
     */
    @ApiModelProperty(value = "期初首营标志",position = 4)
    @TableField(value = "first_flag")
    @Dict(dicCode = "srmFirstFlag")
    private String firstFlag;

    /**
     * 税收分类码
     */
    @ApiModelProperty(value = "税收分类码",position = 5)
    @TableField(value = "tax_codes")
    private String taxCodes;

    /**
     * 实地考察结论
     */
    @ApiModelProperty(value = "实地考察结论",position = 6)
    @TableField(value = "field_study_conclusion")
    private String fieldStudyConclusion;

    /**
     * 首营审批档案号
     */
    @ApiModelProperty(value = "首营审批档案号",position = 7)
    @TableField(value = "record_no")
    private String recordNo;

    /**
     * 商品名
     */
    @ApiModelProperty(value = "商品名",position = 8)
    @TableField(value = "currency_name")
    private String currencyName;

    /**
     * 首营日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "首营日期",position = 9)
    @TableField(value = "first_approve_date")
    private Date firstApproveDate;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 10)
    @TableField(value = "remark")
    private String remark;

    /**
     * 准入策略编号
     */
    @ApiModelProperty(value = "准入策略编号",position = 11)
    @TableField(value = "policy_number")
    private String policyNumber;

    /**
     * 准入策略备注
     */
    @ApiModelProperty(value = "准入策略备注",position = 12)
    @TableField(value = "policy_remark")
    private String policyRemark;

    /**
     * 仓储类型
     */
    @ApiModelProperty(value = "仓储类型",position = 13)
    @TableField(value = "storage_type")
    @Dict(dicCode = "storageType")
    private String storageType;

    /**
     * 是否有商品编码
     */
    @ApiModelProperty(value = "是否有商品编码",position = 14)
    @TableField(value = "exist_number")
    @Dict(dicCode = "yn")
    private String existNumber;

    /**
     * 是否为进口
     */
    @ApiModelProperty(value = "是否为进口",position = 15)
    @TableField(value = "is_import")
    @Dict(dicCode = "yn")
    private String imports;

    /**
     * 供应商类型
     */
    @ApiModelProperty(value = "供应商类型",position = 16)
    @TableField(value = "account_group")
    @Dict(dicCode = "srmAccountGroup")
    private String accountGroup;

    /**
     * 单据状态
     */
    @ApiModelProperty(value = "单据状态",position = 17)
    @TableField(value = "document_status")
    @Dict(dicCode = "documentStatusFirst")
    private String documentStatus;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 18)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 19)
    @TableField(value = "relation_id")
    private String relationId;


    /**
     * This flag and the next two use the shared yn dictionary. The Java names drop the is_ prefix
     * that the columns carry, so code calls getSign() while SQL filters on is_sign.
     */
    @ApiModelProperty(value = "是否电子签章", position = 20)
    @TableField(value = "is_sign")
    @Dict(dicCode = "yn")
    private String sign;

    /**
     * Stored as a yn code string rather than a boolean, so comparisons must use the dictionary's
     * codes, and a null column stays null instead of being read as either answer.
     */
    @ApiModelProperty(value = "是否发起签署", position = 21)
    @TableField(value = "is_start_sign")
    @Dict(dicCode = "yn")
    private String startSign;

    @ApiModelProperty(value = "是否签署完成", position = 22)
    @TableField(value = "is_end_sign")
    @Dict(dicCode = "yn")
    private String endSign;

    /**
     * 准入策略描述
     */
    @ApiModelProperty(value = "准入策略描述", position = 23)
    @TableField(value = "policy_desc")
    private String policyDesc;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 24)
    @TableField(value = "template_number")
    private String templateNumber;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 25)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 26)
    @TableField(value = "template_version")
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号", position = 27)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 审批id
     */
    @ApiModelProperty(value = "审批id", position = 28)
    @TableField(value = "flow_id")
    private String flowId;

    @ApiModelProperty(value = "任务id", position = 29)
    @TableField(value = "task_id")
    private String taskId;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 30)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * Declared here rather than inherited, so unlike BaseEntity state it takes part in this
     * class's equals and hashCode.
     */
    @ApiModelProperty(value = "createById", position = 31)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * Like createById, this field is included in equality because it is declared in this class.
     */
    @ApiModelProperty(value = "updateById", position = 32)
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * 品名
     */
    @ApiModelProperty(value = "品名", position = 33)
    @TableField(value = "product_name")
    private String productName;

    /**
     * 通用名
     */
    @ApiModelProperty(value = "通用名", position = 34)
    @TableField(value = "common_name")
    @KeyWord
    private String commonName;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌", position = 35)
    @TableField(value = "brand")
    private String brand;

    /**
     * 原产国
     */
    @ApiModelProperty(value = "原产国", position = 36)
    @TableField(value = "country_origin")
    private String countryOrigin;

    /**
     * 原产地
     */
    @ApiModelProperty(value = "原产地", position = 37)
    @TableField(value = "place_origin")
    private String placeOrigin;

    @ApiModelProperty(value = "生产单位", position = 38)
    @TableField(value = "production_unit")
    private String productionUnit;

    /**
     * Holds a code from the unitCode dictionary, not free text. The column name
     * basic_unit_measurement is what SQL filters on, not the field's Swagger label.
     */
    @ApiModelProperty(value = "单位", position = 39)
    @TableField(value = "basic_unit_measurement")
    @Dict(dicCode = "unitCode")
    private String basicUnitMeasurement;

    /**
     * A String code under dictionary TAKLV, the same dictionary that salesTaxRate uses.
     * supplyTaxRate, by contrast, is a bare Integer with no dictionary, so values cannot be
     * compared directly across these three tax fields.
     */
    @ApiModelProperty(value = "商品税率", position = 40)
    @TableField(value = "tax_rate")
    @Dict(dicCode = "TAKLV")
    private String taxRate;

    /**
     * Kept as a String, so a barcode such as 0012345 keeps its leading zeros, which an Integer
     * field would drop.
     */
    @ApiModelProperty(value = "商品条码", position = 41)
    @TableField(value = "bar_code")
    private String barCode;

    @ApiModelProperty(value = "物料规格", position = 42)
    @TableField(value = "material_spec")
    private String materialSpec;

    @ApiModelProperty(value = "单片规格", position = 43)
    @TableField(value = "single_piece_spec")
    private String singlePieceSpec;

    /**
     * storage_conditions here and storage_condition further down are two separate columns that
     * share the srmStoragecondition dictionary. Writing one leaves the other untouched.
     */
    @ApiModelProperty(value = "储存条件", position = 44)
    @TableField(value = "storage_conditions")
    @Dict(dicCode = "srmStoragecondition")
    private String storageConditions;

    /**
     * The tax_classification_code column is distinct from tax_codes, which appears earlier under a
     * similar label. Each is set and read on its own.
     */
    @ApiModelProperty(value = "税收分类编码", position = 45)
    @TableField(value = "tax_classification_code")
    private String taxClassificationCode;

    /**
     * 单据编码
     */
    @ApiModelProperty(value = "单据编码",position = 46)
    @TableField(value = "product_request_number")
    @KeyWord
    private String productRequestNumber;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 47)
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码",position = 48)
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * Supplier account in column to_els_account, separate from busAccount (bus_account). Lombok
     * exposes it as getToElsAccount.
     */
    @ApiModelProperty(value = "供应商账号", position = 49)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人",position = 50)
    @TableField(value = "contracts")
    private String contracts;

    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话",position = 51)
    @TableField(value = "contract_phone")
    private String contractPhone;
    /**
     * 质检部门电话
     */
    @ApiModelProperty(value = "质检部门电话",position = 52)
    @TableField(value = "qt_phone")
    private String qtPhone;

    /**
     * 商品属性
     */
    @ApiModelProperty(value = "商品属性",position = 53)
    @TableField(value = "product_attribute")
    @Dict(dicCode = "CommodityApproval")
    private String productAttribute;

    /**
     * 送提货方式
     */
    @ApiModelProperty(value = "送提货方式",position = 54)
    @TableField(value = "delivery_pick_up_method")
    private String deliveryPickUpMethod;

    /**
     * 付款规则(结算)
     */
    @ApiModelProperty(value = "付款规则(结算)",position = 55)
    @TableField(value = "payment_rules")
    @Dict(dicCode = "paymentTerm")
    private String paymentRules;

    /**
     * 品类经理
     */
    @ApiModelProperty(value = "品类经理",position = 56)
    @TableField(value = "category_manager")
    private String categoryManager;

    /**
     * 公司
     */
    @ApiModelProperty(value = "公司",position = 57)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 经营属性
     */
    @ApiModelProperty(value = "经营属性",position = 58)
    @TableField(value = "business_attributes")
    @Dict(dicCode = "JYXZ ")
    private String businessAttributes;

    /**
     * 是否可退
     */
    @ApiModelProperty(value = "是否可退",position = 59)
    @TableField(value = "returnable")
    @Dict(dicCode = "yn")
    private String returnable;

    /**
     * 商品状态
     */
    @ApiModelProperty(value = "商品状态",position = 60)
    @TableField(value = "product_status")
    @Dict(dicCode = "ZZSPZT_ID")
    private String productStatus;

    /**
     * 当前审批人姓名
     */
    @ApiModelProperty(value = "当前审批人姓名",position = 61)
    @TableField(value = "audit_name")
    private String auditName;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码",position = 62)
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 旧物料编码
     */
    @ApiModelProperty(value = "旧物料编码",position = 63)
    @TableField(value = "old_material_number")
    private String oldMaterialNumber;

    /**
     * 采购组织编码
     */
    @ApiModelProperty(value = "采购组织编码",position = 64)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**
     * 商品ID
     * 货品ID
     */
    @ApiModelProperty(value = "商品ID 货品ID",position = 65)
    @TableField(value = "commodity_id")
    @KeyWord
    private String commodityId;

    /**
     * 验收标准
     */
    @ApiModelProperty(value = "验收标准",position = 66)
    @TableField(value = "acceptance_standard")
    private String acceptanceStandard;

    /**
     * 申请原因
     */
    @ApiModelProperty(value = "申请原因",position = 67)
    @TableField(value = "reason")
    private String reason;

    /**
     * 独立单元
     */
    @ApiModelProperty(value = "独立单元",position = 68)
    @TableField(value = "entry_name")
    @Dict(dicCode = "lijianEntryId")
    private String entryName;

    /**
     * 采购负责人
     */
    @ApiModelProperty(value = "采购负责人",position = 69)
    @TableField(value = "purchase_principal")
    private String purchasePrincipal;

    /**
     * 销售负责人
     */
    @ApiModelProperty(value = "销售负责人",position = 70)
    @TableField(value = "sale_principal")
    private String salePrincipal;

    /**
     * 剂型
     */
    @ApiModelProperty(value = "剂型",position = 71)
    @TableField(value = "dosage_form")
    @Dict(dicCode = "ZZJX")
    private String dosageForm;

    /**
     * 首营记录id
     */
    @ApiModelProperty(value = "首营记录id",position = 72)
    @TableField(value = "first_id")
    private String firstId;

    /**
     * 生产厂商id
     */
    @ApiModelProperty(value = "生产厂商id",position = 73)
    @TableField(value = "factory_id")
    private String factoryId;

    /**
     * 申请日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "申请日期",position = 74)
    @TableField(value = "application_date")
    private Date applicationDate;
    /**
     * 质量负责人
     */
    @ApiModelProperty(value = "质量负责人",position = 75)
    @TableField(value = "qualitymanagerman")
    private String qualitymanagerman;

    /**
     * 质量负责人id
     */
    @ApiModelProperty(value = "质量负责人id",position = 76)
    @TableField(value = "qualitymanagermanid")
    private String qualitymanagermanid;

    /**
     * 服用时间
     */
    @ApiModelProperty(value = "服用时间",position = 77)
    @TableField(value = "duration_administration")
    private String durationAdministration;

    /**
     * 独家经销（省、市）
     */
    @ApiModelProperty(value = "独家经销（省、市）",position = 78)
    @TableField(value = "exclusive_distribution")
    @Dict(dicCode = "ExclusiveDistribution")
    private String exclusiveDistribution;


    /**
     * 批准文号
     */
    @ApiModelProperty(value = "批准文号",position = 78)
    @TableField(value = "approval_number")
    @KeyWord
    private String approvalNumber;

    /**
     * GMP认证号
     */
    @ApiModelProperty(value = "GMP认证号",position = 78)
    @TableField(value = "gmp_certification_number")
    private String gmpCertificationNumber;

    /**
     * 生产许可证号
     */
    @ApiModelProperty(value = "生产许可证号",position = 78)
    @TableField(value = "production_license_number")
    private String productionLicenseNumber;

    /**
     * 驳回原因
     */
    @ApiModelProperty(value = "驳回原因",position = 10)
    @TableField(value = "rejected_reason")
    private String rejectedReason;

    /**
     * 商品类别
     */

    @ApiModelProperty(value = "商品类别",position = 5)
    @TableField(value = "commodity_category")
    @Dict(dicCode = "srmCommodityCategory")
    private String commodityCategory;

    /**
     * The three columns alias, alias1 and alias2 share the same Swagger label and position 86. The
     * generated docs therefore cannot tell them apart by label, and code must select them by field
     * name.
     */
    @ApiModelProperty(value = "别名", position = 86)
    @TableField(value = "alias")
    private String alias;

    @ApiModelProperty(value = "别名", position = 86)
    @TableField(value = "alias1")
    private String alias1;

    @ApiModelProperty(value = "别名", position = 86)
    @TableField(value = "alias2")
    private String alias2;

    /**
     * The goods_no column is a separate column from old_material_number, although both are
     * documented as old codes.
     */
    @ApiModelProperty(value = "旧编码", position = 87)
    @TableField(value = "goods_no")
    private String goodsNo;

    @ApiModelProperty(value = "行业标准码", position = 89)
    @TableField(value = "standard_no")
    private String standardNo;

    @ApiModelProperty(value = "商标", position = 90)
    @TableField(value = "trademark")
    private String trademark;

    @ApiModelProperty(value = "简称", position = 91)
    @TableField(value = "goods_short_name")
    private String goodsShortName;

    /**
     * yn-coded String, like most flags in this class. A few flags use their own dictionaries
     * instead, for example otcFlag and dopingFlag.
     */
    @ApiModelProperty(value = "独立包装标志", position = 92)
    @TableField(value = "alone_pack_flag")
    @Dict(dicCode = "yn")
    private String alonePackFlag;

    @ApiModelProperty(value = "英文名称", position = 93)
    @TableField(value = "good_seng_name")
    private String goodSengName;

    @ApiModelProperty(value = "学名", position = 94)
    @TableField(value = "goods_formal_name")
    private String goodsFormalName;

    @ApiModelProperty(value = "拼音", position = 95)
    @TableField(value = "goods_pinyin")
    private String goodsPinyin;

    /**
     * Only the number is stored here; its unit comes from periodUnit through the srmPeriodunit
     * dictionary. A validPeriod of 24 therefore means 24 of whatever unit that code selects.
     */
    @ApiModelProperty(value = "有效期", position = 96)
    @TableField(value = "valid_period")
    private Integer validPeriod;

    @ApiModelProperty(value = "期间单位", position = 97)
    @TableField(value = "period_unit")
    @Dict(dicCode = "srmPeriodunit")
    private String periodUnit;

    /**
     * An Integer with no dictionary, so it holds a plain number. This differs from taxRate and
     * salesTaxRate, which hold TAKLV codes as strings.
     */
    @ApiModelProperty(value = "进项税", position = 98)
    @TableField(value = "supply_tax_rate")
    private Integer supplyTaxRate;

    /**
     * Its Swagger position is 67, the same as reason, so this field is listed far from the other
     * fields near it.
     */
    @ApiModelProperty(value = "销项税", position = 67)
    @TableField(value = "sales_tax_rate")
    @Dict(dicCode = "TAKLV")
    private String salesTaxRate;

    @ApiModelProperty(value = "厂家负责期", position = 100)
    @TableField(value = "resp_period")
    private Integer respPeriod;

    @ApiModelProperty(value = "使用属性", position = 101)
    @TableField(value = "acc_flag")
    @Dict(dicCode = "srmAccflag")
    private String accFlag;

    @ApiModelProperty(value = "产品说明", position = 102)
    @TableField(value = "functions")
    private String functions;

    @ApiModelProperty(value = "使用状态", position = 103)
    @TableField(value = "use_status")
    @Dict(dicCode = "srmUsestatus")
    private String useStatus;

    @ApiModelProperty(value = "代传标志", position = 104)
    @TableField(value = "default_agt_flag")
    @Dict(dicCode = "defaultagtflag")
    private String defaultAgtFlag;

    @ApiModelProperty(value = "医药行业标志", position = 105)
    @TableField(value = "gsp_flag")
    @Dict(dicCode = "yn")
    private String gspFlag;

    /**
     * The permit_no column is separate from production_license_number, although both carry the
     * same 生产许可证号 label. Each is written independently.
     */
    @ApiModelProperty(value = "生产许可证号", position = 106)
    @TableField(value = "permit_no")
    private String permitNo;

    @ApiModelProperty(value = "注册证号", position = 107)
    @TableField(value = "regist_doc_no")
    private String registDocNo;

    @ApiModelProperty(value = "储存条件", position = 108)
    @TableField(value = "storage_condition")
    @Dict(dicCode = "srmStoragecondition")
    private String storageCondition;

    @ApiModelProperty(value = "运输条件", position = 109)
    @TableField(value = "trans_condition")
    @Dict(dicCode = "srmTranscondition")
    private String transCondition;

    /**
     * One of three dosage-form fields. medicine_type_name is plain text, medicine_type holds an
     * srmMedicinetype code and dosage_form holds a ZZJX code. Nothing here keeps the three
     * consistent with each other.
     */
    @ApiModelProperty(value = "剂型", position = 110)
    @TableField(value = "medicine_type_name")
    private String medicineTypeName;

    /**
     * Free-text name beside busisCope, which stores the srmGoodsBusinessCate code. The two are
     * separate columns and are not linked by this class.
     */
    @ApiModelProperty(value = "经营类别", position = 111)
    @TableField(value = "busis_cope_name")
    private String busisCopeName;

    @ApiModelProperty(value = "基药标志", position = 112)
    @TableField(value = "medicine_sort")
    @Dict(dicCode = "srmMedicinesort")
    private String medicineSort;

    @ApiModelProperty(value = "货品证照分类", position = 113)
    @TableField(value = "gsp_category_id")
    @Dict(dicCode = "goodsLicenseCate")
    private String gspCategoryId;

    /**
     * Uses the otcProperties dictionary rather than yn, so its values are not yn codes even though
     * the field name ends in Flag.
     */
    @ApiModelProperty(value = "OTC标志", position = 114)
    @TableField(value = "otc_flag")
    @Dict(dicCode = "otcProperties")
    private String otcFlag;

    @ApiModelProperty(value = "社保药标志", position = 115)
    @TableField(value = "security_flag")
    @Dict(dicCode = "yn")
    private String securityFlag;

    @ApiModelProperty(value = "特管药品", position = 116)
    @TableField(value = "special_ctrl")
    @Dict(dicCode = "srmSpecialctrl")
    private String specialCtrl;

    @ApiModelProperty(value = "特殊药品", position = 117)
    @TableField(value = "special_drug")
    @Dict(dicCode = "srmSpecialdrug")
    private String specialDrug;

    @ApiModelProperty(value = "双人作业标志", position = 118)
    @TableField(value = "againchk_flag")
    @Dict(dicCode = "yn")
    private String againchkFlag;

    /**
     * The import_flag column is separate from is_import, which maps to the imports field. Both use
     * yn and are written independently.
     */
    @ApiModelProperty(value = "进口药品标志", position = 119)
    @TableField(value = "import_flag")
    @Dict(dicCode = "yn")
    private String importFlag;

    /**
     * The cold_flag column is separate from frozen_flag, which maps to frozenFlag further down.
     */
    @ApiModelProperty(value = "冷链品种标志", position = 120)
    @TableField(value = "cold_flag")
    @Dict(dicCode = "yn")
    private String coldFlag;

    /**
     * An Integer, so only whole-number bounds fit. It pairs with temperatureUp, and this class
     * does not enforce that the lower bound, say 2, stays below the upper bound, say 8.
     */
    @ApiModelProperty(value = "存储温度下限", position = 121)
    @TableField(value = "temperature_down")
    private Integer temperatureDown;

    @ApiModelProperty(value = "存储温度上限", position = 122)
    @TableField(value = "temperature_up")
    private Integer temperatureUp;

    @ApiModelProperty(value = "运输时限", position = 123)
    @TableField(value = "transport_time")
    private Integer transportTime;

    @ApiModelProperty(value = "疗程", position = 124)
    @TableField(value = "treatment")
    private String treatment;

    @ApiModelProperty(value = "用法用量", position = 125)
    @TableField(value = "dosage")
    private String dosage;

    @ApiModelProperty(value = "用药时间", position = 126)
    @TableField(value = "use_goods_time")
    private String useGoodsTime;

    @ApiModelProperty(value = "诊断信息", position = 127)
    @TableField(value = "diagnostic_info")
    private String diagnosticInfo;

    @ApiModelProperty(value = "期初货品", position = 128)
    @TableField(value = "init_flag")
    @Dict(dicCode = "yn")
    private String initFlag;

    @ApiModelProperty(value = "电子监管标志", position = 129)
    @TableField(value = "ecode_flag")
    @Dict(dicCode = "yn")
    private String ecodeFlag;

    /**
     * The column is named instruction, but Swagger documents it as 连锁编码. As an Integer it cannot
     * hold letters or leading zeros, so 00123 is stored as 123.
     */
    @ApiModelProperty(value = "连锁编码", position = 130)
    @TableField(value = "instruction")
    private Integer instruction;

    @ApiModelProperty(value = "药品本位码", position = 131)
    @TableField(value = "drug_standard_code")
    private String drugStandardCode;

    @ApiModelProperty(value = "说明书标签", position = 132)
    @TableField(value = "state_book")
    private String stateBook;

    @ApiModelProperty(value = "兴奋剂标志", position = 133)
    @TableField(value = "doping_flag")
    @Dict(dicCode = "srmDopingflag")
    private String dopingFlag;

    @ApiModelProperty(value = "允许仓库拆零标志", position = 134)
    @TableField(value = "allow_zero_flag")
    @Dict(dicCode = "yn")
    private String allowZeroFlag;

    /**
     * Nullable Integer, so an unset quantity is null rather than 0. Callers doing arithmetic on it
     * must handle the null case first.
     */
    @ApiModelProperty(value = "最小请货数量", position = 135)
    @TableField(value = "min_req_goods_qty")
    private Integer minReqGoodsQty;

    @ApiModelProperty(value = "可请标记", position = 136)
    @TableField(value = "can_req_flag")
    @Dict(dicCode = "yn")
    private String canReqFlag;

    /**
     * Numeric ID held beside the four text sortName levels. This class does not tie them together.
     */
    @ApiModelProperty(value = "分类ID", position = 137)
    @TableField(value = "sort_id")
    private Integer sortId;

    @ApiModelProperty(value = "一级分类", position = 138)
    @TableField(value = "sort_name1")
    @Dict(dicCode = "cate_code = '${sortName1}' ",
            dictTable = "purchase_material_code",
            dicText = "concat(cate_code,'_',cate_name)")
    private String sortName1;

    /**
     * Same table lookup as sortName1, keyed by the ${sortName2} placeholder. Renaming the field
     * means editing the placeholder inside the string as well.
     */
    @ApiModelProperty(value = "二级分类", position = 139)
    @TableField(value = "sort_name2")
    @Dict(dicCode = "cate_code = '${sortName2}' ",
            dictTable = "purchase_material_code",
            dicText = "concat(cate_code,'_',cate_name)")
    private String sortName2;

    /**
     * Third level of the same pattern against purchase_material_code, keyed by ${sortName3}.
     */
    @ApiModelProperty(value = "三级分类", position = 140)
    @TableField(value = "sort_name3")
    @Dict(dicCode = "cate_code = '${sortName3}' ",
            dictTable = "purchase_material_code",
            dicText = "concat(cate_code,'_',cate_name)")
    private String sortName3;

    /**
     * The first_approve_doc_no column is separate from record_no, which carries the same 首营审批档案号
     * label. The two are not synchronized.
     */
    @ApiModelProperty(value = "首营审批档案号", position = 141)
    @TableField(value = "first_approve_doc_no")
    private String firstApproveDocNo;

    @ApiModelProperty(value = "品种操作码", position = 142)
    @TableField(value = "variety_op_code")
    private String varietyOpCode;

    @ApiModelProperty(value = "品种名称", position = 143)
    @TableField(value = "variety_name")
    private String varietyName;

    @ApiModelProperty(value = "品类操作码", position = 144)
    @TableField(value = "variety_desc_op_code")
    private String varietyDescOpCode;

    @ApiModelProperty(value = "品类分类编码", position = 145)
    @TableField(value = "variety_desc_no")
    private String varietyDescNo;

    @ApiModelProperty(value = "品类名称", position = 146)
    @TableField(value = "variety_desc_name")
    private String varietyDescName;

    @ApiModelProperty(value = "冷藏标志", position = 147)
    @TableField(value = "frozen_flag")
    @Dict(dicCode = "yn")
    private String frozenFlag;

    @ApiModelProperty(value = "集采/地采标志", position = 148)
    @TableField(value = "gro_col_flag")
    @Dict(dicCode = "srmDroColFlag")
    private String groColFlag;

    /**
     * IDs such as this one, varietyId, deptId and brandId are Integer, while firstId and factoryId
     * are String. They are not interchangeable as keys without conversion.
     */
    @ApiModelProperty(value = "上市许可持有人ID", position = 149)
    @TableField(value = "mah_id")
    private Integer mahId;

    @ApiModelProperty(value = "上市许可持有人", position = 150)
    @TableField(value = "mah")
    private String mah;

    @ApiModelProperty(value = "成分名", position = 151)
    @TableField(value = "ingredient_name")
    private String ingredientName;

    @ApiModelProperty(value = "年度单品标志", position = 152)
    @TableField(value = "annual_single_flag")
    @Dict(dicCode = "yn")
    private String annualSingleFlag;

    @ApiModelProperty(value = "网络禁销标志", position = 153)
    @TableField(value = "internet_sales_flag")
    @Dict(dicCode = "internetSalesFlag")
    private String internetSalesFlag;

    @ApiModelProperty(value = "定位分类标志", position = 154)
    @TableField(value = "location_flag")
    @Dict(dicCode = "locationFlag")
    private String locationFlag;

    @ApiModelProperty(value = "品种ID", position = 155)
    @TableField(value = "variety_id")
    private Integer varietyId;

    @ApiModelProperty(value = "品类ID", position = 156)
    @TableField(value = "variety_desc_id")
    private Integer varietyDescId;

    @ApiModelProperty(value = "采购部门ID", position = 157)
    @TableField(value = "dept_id")
    private Integer deptId;

    @ApiModelProperty(value = "采购部门", position = 158)
    @TableField(value = "dept_name")
    private String deptName;

    @ApiModelProperty(value = "品牌ID", position = 159)
    @TableField(value = "brand_id")
    private Integer brandId;

    @ApiModelProperty(value = "生产厂商操作码", position = 160)
    @TableField(value = "factory_op_code")
    private String factoryOpCode;

    /**
     * Shares Swagger position 160 with factoryOpCode, so the two appear side by side in the docs.
     * The name is stored as text and is not derived from factoryId.
     */
    @ApiModelProperty(value = "生产厂商", position = 160)
    @TableField(value = "factory_name")
    private String factoryName;

    @ApiModelProperty(value = "经营类别", position = 161)
    @TableField(value = "busis_cope")
    @Dict(dicCode = "srmGoodsBusinessCate")
    private String busisCope;

    /**
     * The coded counterpart of medicineTypeName, using the srmMedicinetype dictionary.
     */
    @ApiModelProperty(value = "剂型", position = 162)
    @TableField(value = "medicine_type")
    @Dict(dicCode = "srmMedicinetype")
    private String medicineType;

    @ApiModelProperty(value = "中成药标志", position = 163)
    @TableField(value = "chinese_flag")
    @Dict(dicCode = "yn")
    private String chineseFlag;

    /**
     * Fourth category level, declared after the other three but using the same lookup against
     * purchase_material_code. It is keyed by its own ${sortName4} placeholder.
     */
    @ApiModelProperty(value = "四级分类", position = 140)
    @TableField(value = "sort_name4")
    @Dict(dicCode = "cate_code = '${sortName4}' ",
            dictTable = "purchase_material_code",
            dicText = "concat(cate_code,'_',cate_name)")
    private String sortName4;

    /**
     * Stores the ERP-side primary key for this first-operation record as text in the operationid
     * column.
     */
    @ApiModelProperty(value = "erp首营主键id", position = 166)
    @TableField(value = "operationid")
    private String operationid;

    /**
     * Three status and message pairs (one_, two_, three_) hold the results for the product form,
     * the attachment rows and the licence interfaces. All three statuses use dictionary
     * interfaceStatus, and updating one pair leaves the other two as they were.
     */
    @ApiModelProperty(value = "商品首营单erp接口返回状态", position = 167)
    @TableField(value = "one_status")
    @Dict(dicCode = "interfaceStatus")
    private String oneStatus;

    /**
     * Free-text message returned alongside oneStatus, with no dictionary. It may stay null when no
     * message is returned.
     */
    @ApiModelProperty(value = "商品首营单接口返回信息", position = 168)
    @TableField(value = "one_msg")
    private String oneMsg;

    /**
     * Status for the attachment-row interface. It is set independently of oneStatus, so one call
     * can succeed while another fails.
     */
    @ApiModelProperty(value = "附件行接口返回状态", position = 169)
    @TableField(value = "two_status")
    @Dict(dicCode = "interfaceStatus")
    private String twoStatus;

    @ApiModelProperty(value = "附件行接口返回信息", position = 170)
    @TableField(value = "two_msg")
    private String twoMsg;

    /**
     * Status for the licence interface, paired with threeMsg below.
     */
    @ApiModelProperty(value = "证照接口返回状态", position = 171)
    @TableField(value = "three_status")
    @Dict(dicCode = "interfaceStatus")
    private String threeStatus;

    @ApiModelProperty(value = "证照接口返回信息", position = 172)
    @TableField(value = "three_msg")
    private String threeMsg;

    /**
     * exist = false keeps MyBatis-Plus from adding this field to its generated insert, update and
     * select SQL. The value is never persisted through this entity and is filled only by code or
     * by a custom query.
     */
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;


    /**
     * Raw JSON text in the update_before_data column. This class does no parsing, so readers must
     * deserialize it themselves, and the snapshot is not kept in step with the typed fields above.
     */
    @TableField(value = "update_before_data")
    @ApiModelProperty(value = "修改前数据json字符串",position = 7)
    private String updateBeforeData;

    /**
     * JSON snapshot taken after a change, stored as text the same way as updateBeforeData.
     */
    @TableField(value = "update_after_data")
    @ApiModelProperty(value = "修改后数据json字符串",position = 8)
    private String updateAfterData;

    /**
     * JSON describing which fields changed, kept separate from the before and after snapshots. It
     * shares Swagger position 9 with allowModify.
     */
    @TableField(value = "update_field_data")
    @ApiModelProperty(value = "修改字段数据json字符串",position = 9)
    private String updateFieldData;

    @TableField(value = "is_allow_modify")
    @ApiModelProperty(value = "是否允许修改",position = 9)
    private Integer allowModify;
}
