/*
 * Carries a supplier master-data record for transfer. It extends SupplierMasterData with
 * business-registration fields and with lists of related records (addresses, bank accounts,
 * contacts, organisations, audit entries, change heads, attachments, sample checks, contracts).
 * Scalar fields map to columns through @TableField, and @ApiModelProperty positions order them in
 * the Swagger model. Date fields serialize through Jackson in GMT+8 and bind from request
 * parameters through @DateTimeFormat. Because of that fixed zone, an instant at 16:00 UTC is
 * written as the next calendar day by the yyyy-MM-dd fields. Several code-like fields carry @Dict
 * with a dictionary code.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.selbelor.modules.supplier.entity.SupplierBankInfo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors for every field, plus a no-arg and an all-args constructor. The
 * all-args constructor takes only the fields declared here, in declaration order, so adding or
 * reordering a field changes its signature for every caller. callSuper makes toString include the
 * parent's toString output before these fields.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierMasterDataVO extends SupplierMasterData {
    
    /**
     * Fixed at 1L, so instances serialized before a field change still deserialize. If this value
     * is changed, streams written with the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**企业评分*/
    @ApiModelProperty(value = "企业评分", position = 2)
    @TableField(value = "percentile_score")
    private Integer percentileScore;

    /**
     * Unlike its neighbours, this field has no Javadoc. It keeps the staff-number range as free
     * text, not a number, so any range format the source supplies passes through unparsed.
     */
    @ApiModelProperty(value = "人员规模", position = 3)
    @TableField(value = "staff_num_range")
    private String staffNumRange;

    /** 经营开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "经营开始时间", position = 4)
    @TableField(value = "from_time")
    private Date fromTime;

    /** 法人类型*/
    @ApiModelProperty(value = "法人类型", position = 5)
    @TableField(value = "type")
    @Dict(dicCode = "legalPersonType")
    private String type;

    /**股票名*/
    @ApiModelProperty(value = "股票名", position = 6)
    @TableField(value = "bond_bame")
    private String bondBame;

    /**是否是小微企业*/
    @ApiModelProperty(value = "是否是小微企业 ", position = 7)
    @TableField(value = "is_micro_ent")
    @Dict(dicCode = "microEnt")
    private String microEnt;

    /**股票曾用名*/
    @ApiModelProperty(value = "股票曾用名", position = 8)
    @TableField(value = "used_bond_name")
    private String usedBondName;

    /**注册号*/
    @ApiModelProperty(value = "注册号", position = 9)
    @TableField(value = "reg_number")
    private String regNumber;

    /**注册资本*/
    @ApiModelProperty(value = "注册资本", position = 10)
    @TableField(value = "reg_capital")
    private String regCapital;

    /**登记机关*/
    @ApiModelProperty(value = "登记机关", position = 12)
    @TableField(value = "reg_institute")
    private String regInstitute;

    /**注册地址*/
    @ApiModelProperty(value = "注册地址", position = 13)
    @TableField(value = "reg_location")
    private String regLocation;

    /**行业*/
    @ApiModelProperty(value = "行业", position = 14)
    @TableField(value = "industry")
    private String industry;

    /**核准时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "核准时间", position = 15)
    @TableField(value = "approved_time")
    private Date approvedTime;

    /**更新时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "更新时间", position = 16)
    @TableField(value = "update_times")
    private Date updateTimes;

    /**参保人数*/
    @ApiModelProperty(value = "参保人数", position = 17)
    @TableField(value = "social_staff_num")
    private Integer socialStaffNum;

    /**企业标签*/
    @ApiModelProperty(value = "企业标签", position = 18)
    @TableField(value = "tags")
    private String tags;

    /**纳税人识别号*/
    @ApiModelProperty(value = "纳税人识别号", position = 19)
    @TableField(value = "tax_number")
    private String taxNumber;

    /**经营范围*/
    @ApiModelProperty(value = "经营范围", position = 20)
    @TableField(value = "business_scope")
    private String businessScope;

    /**英文名*/
    @ApiModelProperty(value = "英文名", position = 21)
    @TableField(value = "property3")
    private String property3;

    /**简称*/
    @ApiModelProperty(value = "简称", position = 22)
    @TableField(value = "alias")
    @KeyWord
    private String alias;

    /**组织机构代码*/
    @ApiModelProperty(value = "组织机构代码", position = 23)
    @TableField(value = "org_number")
    private String orgNumber;

    /**企业状态*/
    @ApiModelProperty(value = "企业状态", position = 24)
    @TableField(value = "reg_status")
    private String regStatus;

    /**成立日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "成立日期", position = 25)
    @TableField(value = "establish_time")
    private Date establishTime;

    /**股票类型*/
    @ApiModelProperty(value = "股票类型", position = 26)
    @TableField(value = "bond_type")
    private String bondType;

    /**法人*/
    @ApiModelProperty(value = "法人", position = 27)
    @TableField(value = "legal_person_name")
    @KeyWord
    private String legalPersonName;

    /**经营结束时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "经营结束时间", position = 28)
    @TableField(value = "to_time")
    private Date toTime;

    /**实收注册资金*/
    @ApiModelProperty(value = "实收注册资金", position = 29)
    @TableField(value = "actual_capital")
    private String actualCapital;

    /**企业类型*/
    @ApiModelProperty(value = "企业类型", position = 30)
    @TableField(value = "company_org_type")
    private String companyOrgType;

    /**省份简称*/
    @ApiModelProperty(value = "省份简称", position = 31)
    @TableField(value = "base")
    @Dict(dicCode = "provinceAlias")
    private String base;

    /**
     * Uses position 31 like base and country. Position alone therefore does not fix the order of
     * these three properties in the Swagger model. The value is a code looked up in the
     * srmAreaType dictionary.
     */
    @ApiModelProperty(value = "区域", position = 31)
    @TableField(value = "area")
    @Dict(dicCode = "srmAreaType")
    private String area;

    /**
     * Shares position 31 with base and area. It holds a code from the country dictionary rather
     * than a display name.
     */
    @ApiModelProperty(value = "国家", position = 31)
    @TableField(value = "country")
    @Dict(dicCode = "country")
    private String country;

    /**统一社会信用代码*/
    @ApiModelProperty(value = "统一社会信用代码", position = 32)
    @TableField(value = "credit_code")
    private String creditCode;

    /**曾用名*/
    @ApiModelProperty(value = "曾用名", position = 33)
    @TableField(value = "history_names")
    private String historyNames;

    /**曾用名*/
    @ApiModelProperty(value = "曾用名", position = 34)
    @TableField(value = "history_name_list")
    private String historyNameList;

    /**股票号*/
    @ApiModelProperty(value = "股票号", position = 35)
    @TableField(value = "bond_num")
    private String bondNum;

    /**注册资本币种*/
    @ApiModelProperty(value = "注册资本币种", position = 36)
    @TableField(value = "reg_capital_currency")
    private String regCapitalCurrency;

    /**实收注册资本币种*/
    @ApiModelProperty(value = "实收注册资本币种", position = 37)
    @TableField(value = "actual_capital_currency")
    private String actualCapitalCurrency;

    /**邮箱*/
    @ApiModelProperty(value = "邮箱", position = 38)
    @TableField(value = "email")
    private String email;

    /**网址*/
    @ApiModelProperty(value = "网址", position = 39)
    @TableField(value = "website_list")
    private String websiteList;

    /**企业联系方式*/
    @ApiModelProperty(value = "企业联系方式", position = 40)
    @TableField(value = "phone_number")
    private String phoneNumber;

    /**吊销日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "吊销日期", position = 41)
    @TableField(value = "revoke_date")
    private Date revokeDate;

    /**吊销原因*/
    @ApiModelProperty(value = "吊销原因", position = 42)
    @TableField(value = "revoke_reason")
    private String revokeReason;

    /**注销日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "注销日期", position = 43)
    @TableField(value = "cancel_date")
    private Date cancelDate;

    /**注销原因*/
    @ApiModelProperty(value = "注销原因", position = 44)
    @TableField(value = "cancel_reason")
    private String cancelReason;

    /**市*/
    @ApiModelProperty(value = "市", position = 45)
    @TableField(value = "city")
    private String city;

    /**区*/
    @ApiModelProperty(value = "区", position = 46)
    @TableField(value = "district")
    private String district;

    /**国民经济行业分类门类*/
    @ApiModelProperty(value = "国民经济行业分类门类", position = 47)
    @TableField(value = "category")
    private String category;

    /**国民经济行业分类大类*/
    @ApiModelProperty(value = "国民经济行业分类大类", position = 48)
    @TableField(value = "category_big")
    private String categoryBig;

    /**国民经济行业分类中类*/
    @ApiModelProperty(value = "国民经济行业分类中类", position = 49)
    @TableField(value = "category_middle")
    private String categoryMiddle;

    /**国民经济行业分类小类*/
    @ApiModelProperty(value = "国民经济行业分类小类", position = 50)
    @TableField(value = "category_small")
    private String categorySmall;

    /**注册时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "注册时间", position = 92)
    @TableField(value = "register_date")
    private Date registerDate;

    /**营业执照图*/
    @ApiModelProperty(value = "营业执照图", position = 93)
    @TableField(value = "business_license")
    private String businessLicense;

    /**是否暂存*/
    @ApiModelProperty(value = "是否暂存", position = 94)
    @TableField(value = "staging")
    private String staging;

    /**暂存原因*/
    @ApiModelProperty(value = "暂存原因", position = 95)
    @TableField(value = "staging_reason")
    private String stagingReason;
    
    /**地址信息*/
    private List<SupplierAddressInfo> supplierAddressInfoList;
    
    /**银行信息*/
    private List<SupplierBankInfo> supplierBankInfoList;

    /** 联系信息 */
    private List<SupplierContactsInfo> supplierContactsInfoList;
    
    /**组织结构信息*/
    private List<SupplierOrgInfo> supplierOrgInfoList;

    private ElsEnterpriseInfoDTO elsEnterpriseInfo;
    
    /**
     * Paging input for list queries. As an Integer it stays null when the client omits it, so any
     * reader must handle null.
     */
    private Integer pageNo;

    /**
     * Paired with pageNo. It is also a nullable Integer with no default set here.
     */
    private Integer pageSize;

    /**主数据审核记录*/
    private List<SupplierMasterDataAuditInfo> dataAuditInfos;

    /**
     * Information-change heads for this supplier. It is kept as a list alongside
     * supplierInfoChangeId, which identifies a single change.
     */
    private List<SupplierInfoChangeHead> supplierInfoChangeInfoList;

    /**
     * Attachments that belong to the information change, kept separate from the change heads
     * above.
     */
    private List<PurchaseAttachmentDTO> supplierInfoChangeAttachmentList;

    /**
     * Lombok names the accessors for a primitive boolean starting with "is" as isPurchase() and
     * setPurchase(). Jackson therefore sees the JSON property "purchase", not "isPurchase". As a
     * primitive it defaults to false when not set.
     */
    private boolean isPurchase;

    /**
     * Id of one information-change record, held as a string. It sits alongside the change list
     * above.
     */
    private String supplierInfoChangeId;

    /**
     * Sample-check heads linked to this supplier, carried as DTOs from the sample module.
     */
    private List<PurchaseSampleCheckHeadDTO> purchaseSampleCheckHeadDTOList;

    /**
     * exist = false tells MyBatis-Plus that no column backs this field. It is therefore left out
     * of the SQL generated for this type, and queries never fill it.
     */
    @TableField(exist = false)
    private String busAccount;

    /**
     * Contract records for the supplier. Like the other child lists here, it has no column mapping
     * and must be filled by code outside this class.
     */
    private List<SupplierContractInfo> supplierContractInfoList;
    
}
