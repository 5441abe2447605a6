/*
 * Holds supplier master data (inherited) together with business registration details, before and
 * after snapshots of enterprise, address, bank and contact data, plus organisation and custom
 * record lists. Lombok generates the accessors, equals, hashCode and toString, and chained setters
 * return this so calls can be strung together. Equality ignores inherited supplier fields, so two
 * objects that differ only in those fields compare equal. Each date field marked with the fastjson
 * format annotation is written as "yyyy-MM-dd HH:mm:ss" text instead of a timestamp.
 */
package com.selbelor.modules.supplier.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * @Description: 供应商主数据及企业信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierMasterDataAndEnterpriseInfoDTO extends SupplierMasterDataDTO {

	/**
	 * Only matters to Java serialization, which applies if the superclass is Serializable; keep
	 * the value fixed while stored or sent forms must stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it stays null until set; nothing in this class computes or limits its
	 * range.
	 */
	private Integer percentileScore;
	/**
	 * 企业人数范围
	 */
	private String staffNumRange;

	/**
	 * 企业营业期限自
	 */
	// 日期格式化
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date fromTime;
	/**
	 * 企业类型
	 */
	private String type;



	/**
	 * 债券名称（只有债券企业才有）
	 */
	private String bondBame;
	/**
	 * 是否微型企业
	 */
	private String microEnt;
	/**
	 * 用债券简称（只用债券企业才有)
	 */
	private String usedBondName;
	/**
	 * 注册号
	 */
	private String regNumber;
	/**
	 * 注册资本
	 */
	private String regCapital;
	/**
	 * 企业名称
	 */
	private String name;
	/**
	 * 注册机关
	 */
	private String regInstitute;
	/**
	 * 注册地址
	 */
	private String regLocation;
	/**
	 * 企业所属行业
	 */
	private String industry;
	/**
	 * 核准时间
	 */
	// 日期格式化
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date approvedTime;
	/**
	 * 更新时间
	 */
	// 日期格式化
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateTimes;
	/**
	 * 企业参保人数
	 */
	private Integer socialStaffNum;
	/**
	 * 企业标签
	 */
	private String tags;
	/**
	 * 税号
	 */
	private String taxNumber;
	/**
	 * 企业经营范围
	 */
	private String businessScope;
	private String property3;
	private String alias;
	/**
	 * 组织机构代码
	 */
	private String orgNumber;
	/**
	 * 企业注册状态
	 */
	private String regStatus;
	/**
	 * 成立日期
	 */
	// 日期格式化
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date establishTime;
	/**
	 * 债券类型（只有债券企业才有）
	 */
	private String bondType;
	/**
	 * 法定人姓名
	 */
	private String legalPersonName;
	/**
	 * 企业营业期限至
	 */
	// 日期格式化
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date toTime;
	/**
	 * 实际缴纳资本
	 */
	private String actualCapital;
	/**
	 * 企业法定类型
	 */
	private String companyOrgType;
	/**
	 * 所在省
	 */
	private String base;
	/**
	 * 地区
	 */
	private String area;
	/**
	 * 国家
	 */
	private String country;
	/**
	 * 统一社会信用代码
	 */
	private String creditCode;
	/**
	 * 企业曾用名
	 */
	private String historyNames;
	/**
	 * Declared as a String despite the List suffix, so callers must turn any list of former names
	 * into text before setting it.
	 */
	private String historyNameList;
	/**
	 *	债券编码(只用债券企业才有)
	 */
	private String bondNum;
	/**
	 * 注册资本币种
	 */
	private String regCapitalCurrency;
	/**
	 * 实缴资本币种
	 */
	private String actualCapitalCurrency;
	/**
	 * 企业邮箱
	 */
	private String email;
	/**
	 * 企业官网
	 */
	private String websiteList;
	/**
	 * 联系电话
	 */
	private String phoneNumber;
	/**
	 * 吊销日期
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date revokeDate;
	/**
	 * 吊销原因
	 */
	private String revokeReason;
	/**
	 * 注销日期
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date cancelDate;
	/**
	 * 注销原因
	 */
	private String cancelReason;
	/**
	 * 城市
	 */
	private String city;
	/**
	 * 区县
	 */
	private String district;
	/**
	 * 分类维度中文名称
	 */
	private String category;
	/**
	 * 分类维度大类
	 */
	private String categoryBig;
	/**
	 * 分类维度中类
	 */
	private String categoryMiddle;
	/**
	 * 分类维度小类
	 */
	private String categorySmall;

	/**
	 * Kept as one raw String with no parsing here, so any structure inside it is up to its
	 * producer and consumer.
	 */
	private String extendFields;
	/**
	 * Each of the forty fbk slots is a separate plain String with its own generated getter and
	 * setter, so adding a slot means adding a field, not growing an array.
	 */
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;
	private String fbk21;
	private String fbk22;
	private String fbk23;
	private String fbk24;
	private String fbk25;
	private String fbk26;
	private String fbk27;
	private String fbk28;
	private String fbk29;
	private String fbk30;
	private String fbk31;
	private String fbk32;
	private String fbk33;
	private String fbk34;
	private String fbk35;
	private String fbk36;
	private String fbk37;
	private String fbk38;
	private String fbk39;
	/**
	 * Last of the numbered slots; unset slots stay null and appear as null in toString.
	 */
	private String fbk40;
	/**
	 * 注册时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date registerDate;
	/**
	 * 营业执照
	 */
	private String businessLicense;
	/**
	 * Plain Strings with no format or validation here; stagingReason is not checked against
	 * staging.
	 */
	private String staging;
	private String stagingReason;
	/**
	 * 公司logo
	 */
	private String enterpriseLogo;
	/**
	 * 变更后及变更前企业信息
	 */
	private ElsEnterpriseInfoDTO elsEnterpriseInfoNew;
	/**
	 * Pairs with elsEnterpriseInfoNew as the old side of a change; both are nested objects that
	 * toString and equals descend into.
	 */
	private ElsEnterpriseInfoDTO elsEnterpriseInfoOld;


	/**
	 * 企业地址信息内容
	 */
	private List<SupplierAddressInfoDTO> supplierAddressInfoList;

	/**
	 * 变更后企业地址信息内容
	 */
	private List<SupplierAddressInfoDTO> supplierAddressInfoListNew;


	/**
	 * 变更前企业地址信息内容
	 */
	private List<SupplierAddressInfoDTO> supplierAddressInfoListOld;
	/**
	 * 企业银行信息
	 */
	private List<SupplierBankInfoDTO> supplierBankInfoList;

	/**
	 * 变更后企业银行信息内容
	 */
	private List<SupplierBankInfoDTO> supplierBankInfoListNew;

	/**
	 * 变更前企业银行信息内容
	 */
	private List<SupplierBankInfoDTO> supplierBankInfoListOld;


	/**
	 * 企业联系人信息
	 */
	private List<SupplierContactsInfoDTO> supplierContactsInfoList;

	/**
	 * 变更后企业联系人信息
	 */
	private List<SupplierContactsInfoDTO> supplierContactsInfoListNew;

	/**
	 * 变更前企业联系人信息
	 */
	private List<SupplierContactsInfoDTO> supplierContactsInfoListOld;

	/**
	 * 企业组织信息
	 */
	private List<SupplierOrgInfoDTO> supplierOrgInfoList;

	/**
	 * 企业附加信息list
	 */
	private List<SupplierMasterCustomDTO> supplierMasterCustom1List;
	/**
	 * Lists two through ten have no initializer, so each is null, not empty, until set; callers
	 * should check for null before iterating.
	 */
	private List<SupplierMasterCustomDTO> supplierMasterCustom2List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom3List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom4List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom5List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom6List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom7List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom8List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom9List;
	private List<SupplierMasterCustomDTO> supplierMasterCustom10List;

	/**
	 * Attachment data is held as raw JSON text and is not parsed in this class.
	 */
	private String supplierInfoChangeAttachmentJson;
	/**
	 * Primitive boolean named with an is prefix: Lombok generates isPurchase() and setPurchase(),
	 * so fastjson exposes it as "purchase", and it reads false when never set.
	 */
	private boolean isPurchase;

	/**
	 * Plain String identifier with no link checked here to the New and Old snapshot fields.
	 */
	private String supplierInfoChangeId;

}
