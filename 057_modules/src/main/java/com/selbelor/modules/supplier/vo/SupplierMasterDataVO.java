/*
 * Carries one supplier master record together with its registration details and sub-tables, so a
 * single object can be bound from a request body or returned as a response. It extends
 * SupplierMasterData and adds company registration fields, each tied to a column through
 * @TableField. It also adds child lists: addresses, banks, contacts, organisations, certificates,
 * ten custom lists, frozen records, audit info, change heads, attachments and others. Lombok
 * generates a getter and setter for every field, and @Valid makes bean validation descend into the
 * nested lists that carry it. Date fields are written to JSON as GMT+8 by Jackson, while Spring's
 * @DateTimeFormat handles form and query-parameter binding.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierFinance;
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

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @desc   : 供应商信息维护Dto
 */
@ReadConfig(ReadConfigType.HEAD)
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierMasterDataVO extends SupplierMasterData {
    /**
     * Fixed at 1L, so Java serialization no longer derives a class hash from the field list, and
     * adding or reordering fields does not by itself break deserialising older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than an int, so an absent score stays null instead of becoming 0; it has
     * no SrmLength annotation because it is not text.
     */
    @ApiModelProperty(value = "企业评分",position = 2)
    @TableField("percentile_score")
    @Getter
    @Setter
    private Integer percentileScore;

    /**
     * Kept as free text of up to 100 characters (the SrmLength max) rather than a number, so a
     * range label can be stored as given.
     */
    @ApiModelProperty(value = "人员规模",position = 3)
    @TableField("staff_num_range")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String staffNumRange;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "经营开始时间",position = 4)
    @TableField("from_time")
    @Getter
    @Setter
    private Date fromTime;

    /**
     * The SrmLength max of 100 applies to the stored value; the Dict annotation only names the
     * legalPersonType dictionary that value belongs to.
     */
    @ApiModelProperty(value = "法人类型",position = 5)
    @TableField("type")
    @Dict(dicCode = "legalPersonType")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String type;

    @ApiModelProperty(value = "股票名",position = 6)
    @TableField("bond_bame")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String bondBame;

    /**
     * Column is_micro_ent, with a length limit of one character, so it holds a single-character
     * code from the microEnt dictionary.
     */
    @ApiModelProperty(value = "是否是小微企业 ",position = 7)
    @TableField("is_micro_ent")
    @Dict(dicCode = "microEnt")
    @SrmLength(max = 1)
    @Getter
    @Setter
    private String microEnt;

    @ApiModelProperty(value = "股票曾用名",position = 8)
    @TableField("used_bond_name")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String usedBondName;

    @ApiModelProperty(value = "注册号",position = 9)
    @TableField("reg_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String regNumber;

    @ApiModelProperty(value = "注册资本",position = 10)
    @TableField("reg_capital")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String regCapital;

    @ApiModelProperty(value = "登记机关",position = 12)
    @TableField("reg_institute")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String regInstitute;

    @ApiModelProperty(value = "注册地址",position = 13)
    @TableField("reg_location")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String regLocation;

    @ApiModelProperty(value = "行业",position = 14)
    @TableField("industry")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String industry;

    /**
     * Unlike fromTime, this pattern includes the time. A date-only string such as the one fromTime
     * accepts will not match it, whether it arrives as JSON or as a bound parameter.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "核准时间",position = 15)
    @TableField("approved_time")
    @Getter
    @Setter
    private Date approvedTime;

    /**
     * Mapped to its own column, update_times, and uses the same full date-time pattern and GMT+8
     * output zone as approvedTime.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "更新时间",position = 16)
    @TableField("update_times")
    @Getter
    @Setter
    private Date updateTimes;

    /**
     * Integer, so it is null when the count is unknown rather than 0.
     */
    @ApiModelProperty(value = "参保人数",position = 17)
    @TableField("social_staff_num")
    @Getter
    @Setter
    private Integer socialStaffNum;

    @ApiModelProperty(value = "企业标签",position = 18)
    @TableField("tags")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String tags;

    @ApiModelProperty(value = "纳税人识别号",position = 19)
    @TableField("tax_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String taxNumber;

    /**
     * Carries no SrmLength limit, unlike the registration fields around it, so no length check is
     * declared for it here.
     */
    @ApiModelProperty(value = "经营范围",position = 20)
    @TableField("business_scope")
    @Getter
    @Setter
    private String businessScope;

    @ApiModelProperty(value = "英文名",position = 21)
    @TableField("property3")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String property3;

    @ApiModelProperty(value = "简称",position = 22)
    @TableField("alias")
    @KeyWord
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String alias;

    @ApiModelProperty(value = "组织机构代码",position = 23)
    @TableField("org_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String orgNumber;

    @ApiModelProperty(value = "企业状态",position = 24)
    @TableField("reg_status")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String regStatus;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "成立日期",position = 25)
    @TableField("establish_time")
    @Getter
    @Setter
    private Date establishTime;

    @ApiModelProperty(value = "股票类型",position = 26)
    @TableField("bond_type")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String bondType;

    @ApiModelProperty(value = "法人",position = 27)
    @TableField("legal_person_name")
    @KeyWord
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String legalPersonName;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "经营结束时间",position = 28)
    @TableField("to_time")
    @Getter
    @Setter
    private Date toTime;

    @ApiModelProperty(value = "实收注册资金",position = 29)
    @TableField("actual_capital")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String actualCapital;

    @ApiModelProperty(value = "企业类型",position = 30)
    @TableField("company_org_type")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String companyOrgType;

    /**
     * base, area and country share Swagger position 31. Of the three, only base and area name a
     * dictionary: provinceAlias for base and srmAreaType for area.
     */
    @ApiModelProperty(value = "省份简称",position = 31)
    @TableField("base")
    @Dict(dicCode = "provinceAlias")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String base;

    @ApiModelProperty(value = "区域",position = 31)
    @TableField("area")
    @Dict(dicCode = "srmAreaType")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String area;

    @ApiModelProperty(value = "国家",position = 31)
    @TableField("country")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String country;

    @ApiModelProperty(value = "统一社会信用代码",position = 32)
    @TableField("credit_code")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String creditCode;

    /**
     * Capped at 1000 characters, while historyNameList below, mapped to column history_name_list,
     * carries no SrmLength limit at all.
     */
    @ApiModelProperty(value = "曾用名",position = 33)
    @TableField("history_names")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String historyNames;

    @ApiModelProperty(value = "曾用名",position = 34)
    @TableField("history_name_list")
    @Getter
    @Setter
    private String historyNameList;

    @ApiModelProperty(value = "股票号",position = 35)
    @TableField("bond_num")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String bondNum;

    @ApiModelProperty(value = "注册资本币种",position = 36)
    @TableField("reg_capital_currency")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String regCapitalCurrency;

    @ApiModelProperty(value = "实收注册资本币种",position = 37)
    @TableField("actual_capital_currency")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String actualCapitalCurrency;

    @ApiModelProperty(value = "邮箱",position = 38)
    @TableField("email")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String email;

    @ApiModelProperty(value = "网址",position = 39)
    @TableField("website_list")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String websiteList;

    @ApiModelProperty(value = "企业联系方式",position = 40)
    @TableField("phone_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String phoneNumber;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "吊销日期",position = 41)
    @TableField("revoke_date")
    @Getter
    @Setter
    private Date revokeDate;

    @ApiModelProperty(value = "吊销原因",position = 42)
    @TableField("revoke_reason")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String revokeReason;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "注销日期",position = 43)
    @TableField("cancel_date")
    @Getter
    @Setter
    private Date cancelDate;

    @ApiModelProperty(value = "注销原因",position = 44)
    @TableField("cancel_reason")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String cancelReason;

    @ApiModelProperty(value = "市",position = 45)
    @TableField("city")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String city;

    @ApiModelProperty(value = "区",position = 46)
    @TableField("district")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String district;

    @ApiModelProperty(value = "国民经济行业分类门类",position = 47)
    @TableField("category")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String category;

    @ApiModelProperty(value = "国民经济行业分类大类",position = 48)
    @TableField("category_big")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String categoryBig;

    /**
     * Its limit is 50 characters, half that of the other three industry-category levels, so a
     * value that passes for them can fail here.
     */
    @ApiModelProperty(value = "国民经济行业分类中类",position = 49)
    @TableField("category_middle")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String categoryMiddle;

    @ApiModelProperty(value = "国民经济行业分类小类",position = 50)
    @TableField("category_small")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String categorySmall;

    /**
     * Date-only, like fromTime, so the GMT+8 day-shift example given there applies here too.
     */
    @JsonFormat(timezone ="GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "注册时间", position = 92)
    @TableField("register_date")
    @Getter
    @Setter
    private Date registerDate;

    /**
     * No SrmLength limit is declared, so the whole stored string is accepted whatever its length.
     */
    @ApiModelProperty(value = "营业执照图", position = 93)
    @TableField("business_license")
    @Getter
    @Setter
    private String businessLicense;

    /**
     * Stored as a string of up to 100 characters rather than as a boolean; stagingReason below
     * allows up to 1000.
     */
    @ApiModelProperty(value = "是否暂存", position = 94)
    @TableField("staging")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String staging;

    @ApiModelProperty(value = "暂存原因", position = 95)
    @TableField("staging_reason")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String stagingReason;

    /**
     * exist = false keeps MyBatis-Plus from mapping this and functionTelphone to any column, so
     * they travel only in the object itself and are not persisted through this mapping.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "职能联系人姓名", position = 7)
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String functionName;

    @TableField(exist = false)
    @ApiModelProperty(value = "职能联系人手机号", position = 8)
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String functionTelphone;

    @Getter
    @Setter
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierAddressInfoList",templateGroupName = "地址信息", templateGroupI18Key = "i18n_title_addressInfo")
    private List<SupplierAddressInfo> supplierAddressInfoList;

    @Getter
    @Setter
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierBankInfoList",templateGroupName = "银行信息", templateGroupI18Key = "i18n_title_bankInfo")
    private List<SupplierBankInfo> supplierBankInfoList;

    @Getter
    @Setter
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierContactsInfoList",templateGroupName = "联系人信息", templateGroupI18Key = "i18n_title_contactInfo")
    private List<SupplierContactsInfo> supplierContactsInfoList;

    @Getter
    @Setter
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierOrgInfoList", templateGroupName = "组织信息", templateGroupI18Key = "i18n_title_organizationInfo")
    private List<SupplierOrgInfo> supplierOrgInfoList;

    /**
     * Cascades validation like the lists above but declares no SrmObjGroupMsg, as is also true of
     * elsEnterpriseInfo and the ten custom lists.
     */
    @Getter
    @Setter
    @Valid
    private List<SupplierCertificatedInfo> supplierCertificatedInfoList;

    @Getter
    @Setter
    @Valid
    private ElsEnterpriseInfoDTO elsEnterpriseInfo;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom1> supplierMasterCustom1List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom2> supplierMasterCustom2List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom3> supplierMasterCustom3List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom4> supplierMasterCustom4List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom5> supplierMasterCustom5List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom6> supplierMasterCustom6List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom7> supplierMasterCustom7List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom8> supplierMasterCustom8List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom9> supplierMasterCustom9List;

    @Getter
    @Setter
    @Valid
    private List<SupplierMasterCustom10> supplierMasterCustom10List;

    /**
     * 冻结列表信息
     */
    @Getter
    @Setter
    @Valid
    private List<SupplierMasterFrozen> supplierMasterFrozenList;

    /**
     * 冻结历史列表信息
     */
    @Getter
    @Setter
    @Valid
    private List<SupplierMasterFrozen> supplierMasterFrozenHistoryList;

    /**
     * 供应商资质信息
     */
    @Getter
    @Setter
    @Valid
    private List<SupplierMasterDataAuditInfo> dataAuditInfos;

    @Getter
    @Setter
    private List<SupplierInfoChangeHead>  supplierInfoChangeInfoList;

    /**
     * 附件
     */
    @Getter
    @Setter
    private List<PurchaseAttachmentDTO> supplierInfoChangeAttachmentList;

    /**
     * For a boolean field named isPurchase, Lombok generates isPurchase() and setPurchase().
     * Jackson therefore reads and writes the JSON property as "purchase", and the primitive type
     * defaults to false when the property is absent.
     */
    @Getter
    @Setter
    private boolean isPurchase;

    @Getter
    @Setter
    private String supplierInfoChangeId;

    /**
     * Integer, so a missing version stays null rather than 0; it pairs with supplierInfoChangeId
     * above.
     */
    @Getter
    @Setter
    private Integer supplierInfoChangeDataVersion;

    @Getter
    @Setter
    private String supplierMasterDataId;

    @Getter
    @Setter
    private String auditChangeTypeCode;

    /**
     * 单据编号
     */
    @Getter
    @Setter
    private String  supplierInfoChangeNumber;

    /**
     * Both this and massTubeList1 hold PurchaseMassTube, as financeList and financeList1 both hold
     * SupplierFinance; nothing in this class relates one list of a pair to the other.
     */
    @Getter
    @Setter
    private List<PurchaseMassTube> massTubeList;

    @Getter
    @Setter
    private List<PurchaseMassTube> massTubeList1;

    @Getter
    @Setter
    private List<SupplierFinance> financeList;

    @Getter
    @Setter
    private List<SupplierFinance> financeList1;

    /**
     * Salesman records come from the qualification module's entity, not the supplier module's,
     * unlike the other child lists.
     */
    @Getter
    @Setter
    private List<PurchaseSalesman> salesmanList;

    /**
     * Like functionName, this is excluded from MyBatis-Plus column mapping by exist = false.
     */
    @Getter
    @Setter
    @TableField(exist = false)
    private String option;

    @Getter
    @Setter
    private String searchItems;

}
