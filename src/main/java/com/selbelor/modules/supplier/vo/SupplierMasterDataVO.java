/*
 * Carries a supplier master record between the web layer and the services. It extends
 * SupplierMasterData with business-registration details such as capital, registration numbers,
 * dates, status and industry classification, mapped to columns through MyBatis-Plus @TableField.
 * It also holds child collections: addresses, bank accounts, contacts, organisations,
 * certificates, ten custom tables and freeze records. @Valid on a child field makes bean
 * validation descend into each element, so validating the record checks the head and those
 * attached rows together, while a null list is skipped. Jackson writes and reads the Date fields
 * in GMT+8, some as yyyy-MM-dd and most as yyyy-MM-dd HH:mm:ss, and Spring binds form parameters
 * with the same patterns. Change-tracking, paging and push fields travel with the record;
 * functionName, functionTelphone, option, operationType and billNo are marked as non-columns.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.expandForm.entity.SupplierExpandForm;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok builds the all-args constructor from the non-static fields declared in this class only,
 * in source order. Adding, removing or moving a field therefore changes its parameter list and
 * breaks any positional caller. Jackson relies on the no-args constructor. toString prints the
 * superclass output first and then walks every field, child lists included, so a record with many
 * child rows prints at length. For the boolean isPurchase, Lombok generates isPurchase() and
 * setPurchase(boolean), so bean-property binding sees it as purchase.
 */
@Getter
@Setter
@ToString(callSuper = true)
@ReadConfig(ReadConfigType.HEAD)
@AllArgsConstructor
@NoArgsConstructor
/**
 * 供应商主数据表VO实体类
 */
public class SupplierMasterDataVO extends SupplierMasterData {
    /**
     * Keep this at 1L while previously serialized instances must stay readable, since changing it
     * makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 企业评分
     */
    @Schema(description = "企业评分")
    @TableField(value = "percentile_score")
    private Integer percentileScore;

    /**
     * 人员规模
     */
    @Schema(description = "人员规模")
    @TableField(value = "staff_num_range")
    @SrmLength(max = 100)
    private String staffNumRange;

    /**
     * 经营开始时间
     */
    @Schema(description = "经营开始时间")
    @TableField(value = "from_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date fromTime;

    /**
     * 法人类型
     */
    @Schema(description = "法人类型")
    @TableField(value = "type")
    @Dict("legalPersonType")
    @SrmLength(max = 100)
    private String type;

    /**
     * 股票名
     */
    @Schema(description = "股票名")
    @TableField(value = "bond_bame")
    @SrmLength(max = 100)
    private String bondBame;

    /**
     * 是否是小微企业
     */
    @Schema(description = "是否是小微企业 ")
    @TableField(value = "is_micro_ent")
    @Dict("microEnt")
    @SrmLength(max = 1)
    private String microEnt;

    /**
     * 股票曾用名
     */
    @Schema(description = "股票曾用名")
    @TableField(value = "used_bond_name")
    @SrmLength(max = 100)
    private String usedBondName;

    /**
     * 注册号
     */
    @Schema(description = "注册号")
    @TableField(value = "reg_number")
    @SrmLength(max = 100)
    private String regNumber;

    /**
     * 注册资本
     */
    @Schema(description = "注册资本")
    @TableField(value = "reg_capital")
    @SrmLength(max = 100)
    private String regCapital;

    /**
     * 登记机关
     */
    @Schema(description = "登记机关")
    @TableField(value = "reg_institute")
    @SrmLength(max = 100)
    private String regInstitute;

    /**
     * 注册地址
     */
    @Schema(description = "注册地址")
    @TableField(value = "reg_location")
    @SrmLength(max = 1000)
    private String regLocation;

    /**
     * 行业
     */
    @Schema(description = "行业")
    @TableField(value = "industry")
    @SrmLength(max = 100)
    private String industry;

    /**
     * 核准时间
     */
    @Schema(description = "核准时间")
    @TableField(value = "approved_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date approvedTime;

    /**
     * 更新时间
     */
    @Schema(description = "更新时间")
    @TableField(value = "update_times")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTimes;

    /**
     * 参保人数
     */
    @Schema(description = "参保人数")
    @TableField(value = "social_staff_num")
    private Integer socialStaffNum;

    /**
     * 企业标签
     */
    @Schema(description = "企业标签")
    @TableField(value = "tags")
    @SrmLength(max = 1000)
    private String tags;

    /**
     * 纳税人识别号
     */
    @Schema(description = "纳税人识别号")
    @TableField(value = "tax_number")
    @SrmLength(max = 100)
    private String taxNumber;

    /**
     * 经营范围
     */
    @Schema(description = "经营范围")
    @TableField(value = "business_scope")
    private String businessScope;

    /**
     * 英文名
     */
    @Schema(description = "英文名")
    @TableField(value = "property3")
    @SrmLength(max = 100)
    private String property3;

    /**
     * 简称
     */
    @Schema(description = "简称")
    @TableField(value = "alias")
    @KeyWord
    @SrmLength(max = 100)
    private String alias;

    /**
     * 组织机构代码
     */
    @Schema(description = "组织机构代码")
    @TableField(value = "org_number")
    @SrmLength(max = 100)
    private String orgNumber;

    /**
     * 企业状态
     */
    @Schema(description = "企业状态")
    @TableField(value = "reg_status")
    @SrmLength(max = 100)
    private String regStatus;

    /**
     * 成立日期
     */
    @Schema(description = "成立日期")
    @TableField(value = "establish_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date establishTime;

    /**
     * 股票类型
     */
    @Schema(description = "股票类型")
    @TableField(value = "bond_type")
    @SrmLength(max = 100)
    private String bondType;

    /**
     * 法人
     */
    @Schema(description = "法人")
    @TableField(value = "legal_person_name")
    @KeyWord
    @SrmLength(max = 100)
    private String legalPersonName;

    /**
     * 经营结束时间
     */
    @Schema(description = "经营结束时间")
    @TableField(value = "to_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date toTime;

    /**
     * 实收注册资金
     */
    @Schema(description = "实收注册资金")
    @TableField(value = "actual_capital")
    @SrmLength(max = 100)
    private String actualCapital;

    /**
     * 企业类型
     */
    @Schema(description = "企业类型")
    @TableField(value = "company_org_type")
    @SrmLength(max = 100)
    private String companyOrgType;

    /**
     * 省份简称
     */
    @Schema(description = "省份简称")
    @TableField(value = "base")
    @Dict("provinceAlias")
    @SrmLength(max = 100)
    private String base;

    /**
     * 区域
     */
    @Schema(description = "区域")
    @TableField(value = "area")
    @Dict("srmAreaType")
    @SrmLength(max = 100)
    private String area;

    /**
     * 国家
     */
    @Schema(description = "国家")
    @TableField(value = "country")
    @SrmLength(max = 100)
    private String country;

    /**
     * 统一社会信用代码
     */
    @Schema(description = "统一社会信用代码")
    @TableField(value = "credit_code")
    @SrmLength(max = 100)
    private String creditCode;

    /**
     * 曾用名
     */
    @Schema(description = "曾用名")
    @TableField(value = "history_names")
    @SrmLength(max = 1000)
    private String historyNames;

    /**
     * 曾用名
     */
    @Schema(description = "曾用名")
    @TableField(value = "history_name_list")
    private String historyNameList;

    /**
     * 股票号
     */
    @Schema(description = "股票号")
    @TableField(value = "bond_num")
    @SrmLength(max = 100)
    private String bondNum;

    /**
     * 注册资本币种
     */
    @Schema(description = "注册资本币种")
    @TableField(value = "reg_capital_currency")
    @SrmLength(max = 100)
    private String regCapitalCurrency;

    /**
     * 实收注册资本币种
     */
    @Schema(description = "实收注册资本币种")
    @TableField(value = "actual_capital_currency")
    @SrmLength(max = 100)
    private String actualCapitalCurrency;

    /**
     * 邮箱
     */
    @Schema(description = "邮箱")
    @TableField(value = "email")
    @SrmLength(max = 100)
    private String email;

    /**
     * 网址
     */
    @Schema(description = "网址")
    @TableField(value = "website_list")
    @SrmLength(max = 1000)
    private String websiteList;

    /**
     * 企业联系方式
     */
    @Schema(description = "企业联系方式")
    @TableField(value = "phone_number")
    @SrmLength(max = 100)
    private String phoneNumber;

    /**
     * 吊销日期
     */
    @Schema(description = "吊销日期")
    @TableField(value = "revoke_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date revokeDate;

    /**
     * 吊销原因
     */
    @Schema(description = "吊销原因")
    @TableField(value = "revoke_reason")
    @SrmLength(max = 1000)
    private String revokeReason;

    /**
     * 注销日期
     */
    @Schema(description = "注销日期")
    @TableField(value = "cancel_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date cancelDate;

    /**
     * 注销原因
     */
    @Schema(description = "注销原因")
    @TableField(value = "cancel_reason")
    @SrmLength(max = 1000)
    private String cancelReason;

    /**
     * 市
     */
    @Schema(description = "市")
    @TableField(value = "city")
    @SrmLength(max = 100)
    private String city;

    /**
     * 区
     */
    @Schema(description = "区")
    @TableField(value = "district")
    @SrmLength(max = 100)
    private String district;

    /**
     * 国民经济行业分类门类
     */
    @Schema(description = "国民经济行业分类门类")
    @TableField(value = "category")
    @SrmLength(max = 100)
    private String category;

    /**
     * 国民经济行业分类大类
     */
    @Schema(description = "国民经济行业分类大类")
    @TableField(value = "category_big")
    @SrmLength(max = 100)
    private String categoryBig;

    /**
     * 国民经济行业分类中类
     */
    @Schema(description = "国民经济行业分类中类")
    @TableField(value = "category_middle")
    @SrmLength(max = 50)
    private String categoryMiddle;

    /**
     * 国民经济行业分类小类
     */
    @Schema(description = "国民经济行业分类小类")
    @TableField(value = "category_small")
    @SrmLength(max = 100)
    private String categorySmall;

    /**
     * 注册时间
     */
    @Schema(description = "注册时间")
    @TableField(value = "register_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date registerDate;

    /**
     * 营业执照图
     */
    @Schema(description = "营业执照图")
    @TableField(value = "business_license")
    private String businessLicense;

    /**
     * 是否暂存
     */
    @Schema(description = "是否暂存")
    @TableField(value = "staging")
    @SrmLength(max = 100)
    private String staging;

    /**
     * 暂存原因
     */
    @Schema(description = "暂存原因")
    @TableField(value = "staging_reason")
    @SrmLength(max = 1000)
    private String stagingReason;

    /**
     * 职能联系人名称
     **/
    @TableField(exist = false)
    @SrmLength(max = 100)
    @Schema(description = "职能联系人姓名")
    private String functionName;

    /**
     * 职能联系人手机号
     **/
    @TableField(exist = false)
    @SrmLength(max = 100)
    @Schema(description = "职能联系人手机号")
    private String functionTelphone;
    /**
     * 地址信息list
     **/
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierAddressInfoList", templateGroupName = "地址信息", templateGroupI18Key = "i18n_title_addressInfo")
    private List<SupplierAddressInfo> supplierAddressInfoList;
    /**
     * 银行信息list
     **/
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierBankInfoList", templateGroupName = "银行信息", templateGroupI18Key = "i18n_title_bankInfo")
    private List<SupplierBankInfo> supplierBankInfoList;
    /**
     * 联系人信息list
     **/
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierContactsInfoList", templateGroupName = "联系人信息", templateGroupI18Key = "i18n_title_contactInfo")
    private List<SupplierContactsInfo> supplierContactsInfoList;
    /**
     * 组织信息list
     **/
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierOrgInfoList", templateGroupName = "组织信息", templateGroupI18Key = "i18n_title_organizationInfo")
    private List<SupplierOrgInfo> supplierOrgInfoList;

    /**
     * 供应商证书信息list
     **/
    @Valid
    private List<PurchaseCertificatedInfo> supplierCertificatedInfoList;

    /**
     * 企业认证信息
     **/
    @Valid
    private ElsEnterpriseInfoDTO elsEnterpriseInfo;

    /**
     * 扩展信息（负责人、法人主体、纳税类别、搜索关键字、语言）
     **/
    private SupplierExpandForm expandForm;

    @Valid
    private List<SupplierMasterCustom1> supplierMasterCustom1List;
    @Valid
    private List<SupplierMasterCustom2> supplierMasterCustom2List;
    @Valid
    private List<SupplierMasterCustom3> supplierMasterCustom3List;
    @Valid
    private List<SupplierMasterCustom4> supplierMasterCustom4List;
    @Valid
    private List<SupplierMasterCustom5> supplierMasterCustom5List;
    @Valid
    private List<SupplierMasterCustom6> supplierMasterCustom6List;
    @Valid
    private List<SupplierMasterCustom7> supplierMasterCustom7List;
    @Valid
    private List<SupplierMasterCustom8> supplierMasterCustom8List;
    @Valid
    private List<SupplierMasterCustom9> supplierMasterCustom9List;
    @Valid
    private List<SupplierMasterCustom10> supplierMasterCustom10List;
    /**
     * 冻结信息list
     **/
    @Valid
    private List<SupplierMasterFrozen> supplierMasterFrozenList;
    /**
     * 冻结信息历史记录list
     **/
    @Valid
    private List<SupplierMasterFrozen> supplierMasterFrozenHistoryList;
    /**
     * 分页页码
     */
    private Integer pageNo;

    /**
     * 分页大小
     */
    private Integer pageSize;

    /**
     * Audit entries are validated element by element like the lists above, and a null list skips
     * validation.
     */
    @Valid
    private List<SupplierMasterDataAuditInfo> dataAuditInfos;
    private List<SupplierInfoChangeHead> supplierInfoChangeInfoList;
    /**
     * 供应商信息变更附件list
     */
    private List<PurchaseAttachmentDTO> supplierInfoChangeAttachmentList;
    /**
     * 是否属于采购信息，true：采购信息，false：供应商信息
     */
    private boolean isPurchase;
    /**
     * These change-tracking values have no length or format constraint. Being wrapper types or
     * strings, they stay null when the request omits them, whereas the primitive isPurchase above
     * defaults to false.
     */
    private String supplierInfoChangeId;
    /**
     * Integer rather than int, so a version the request leaves out stays null instead of turning
     * into 0.
     */
    private Integer supplierInfoChangeDataVersion;
    /**
     * Kept as a String of its own next to whatever id the superclass carries; nothing in this
     * class keeps the two in step.
     */
    private String supplierMasterDataId;
    private String auditChangeTypeCode;
    private String supplierInfoChangeNumber;



    private List<PurchaseMassTube> massTubeList;

    private List<PurchaseSalesman> salesmanList;

    /**
     * exist = false, so this field is not mapped to a column.
     */
    @TableField(exist = false)
    private String option;

    /**
     * SAP operation of a push: I creates, U updates (not a column)
     */
    @TableField(exist = false)
    private String operationType;

    /**
     * bill number of the form that caused a SAP push (not a column)
     */
    @TableField(exist = false)
    private String billNo;
}
