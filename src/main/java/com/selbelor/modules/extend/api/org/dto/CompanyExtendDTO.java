package com.selbelor.modules.extend.api.org.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 公司的扩展表(Company)扩展字段表实体类
 */
@Data
public class CompanyExtendDTO implements Serializable {

	/** 公司扩展数据ID **/
	private String id;
	/** 公司编码 **/
	private String code;
	/** 核验状态 **/
	private String verifyStatus;
	/** 使用状态 **/
	private String useStatus;
	/** 使用状态备注 **/
	private String useStatusRemarks;
	/** 是否平台方 0：否  1：是 默认否 **/
	private String isPlatform;
	/** 平台账号 **/
	private String elsAccount;
	/** 企业全程 **/
	private String name;
	/** 纳税人识别号 **/
	private String creditCode;
	/** 企业简称 **/
	private String shortName;
	/** 所属国家Els库 **/
	private String elsCountry;
	/** 所属省份Els库 **/
	private String elsBase;
	/** 所属城市Els库 **/
	private String elsCity;
	/** 所属区域Els库 **/
	private String elsDistrict;
	/** 所属国家国标库 **/
	private String countryCode;
	/** 所属省份国标库 **/
	private String baseCode;
	/** 所属城市国标库 **/
	private String cityCode;
	/** 所属区域国标库 **/
	private String districtCode;
	/** 所处街道 **/
	private String address;
	/** 所处街道名称 **/
	private String addressName;
	/** 区县编码信息 **/
	private int[] addressInfo;
	/** 行业 **/
	private String industry;
	/** 行业大类 **/
	private String industryCategory;
	/** 行业大类 **/
	private String industryCategoryBig;
	/** 行业中类 **/
	private String industryCategoryMiddle;
	/** 行业小类 **/
	private String industryCategorySmall;
	/** 主页 **/
	private String homepageUrl;
	/** 经营任务 **/
	private String businessScope;
	/** 注册的地点 **/
	private String registeredAddress;
	/** 注册资本 **/
	private BigDecimal registeredCapital;
	/** 注册的日期(经营开始日期status 0) **/
	private java.time.Instant registerDate;
	/** 人数范围 **/
	private String staffNumRange;
	/** 经营开始日期 **/
	private java.time.Instant fromTime;
	/** 营业执照URL **/
	private String businessLicense;
	/** 类型 1.东财2.天眼查 **/
	private Integer type;
	/** 债务承担主体名称 **/
	private String bondName;
	/** 是否是小微企业，0，否，1是 **/
	private String isMicroEnt;
	/** 是否是境外，0，否，1是 **/
	private String isOverseas;
	/** 用债券情况 1是 0否 **/
	private String usedBondName;
	/** 工商注册号 **/
	private String regNumber;
	/** 企业评分(分) 大于0：有评分，0：企业处于幼年期暂未评分 **/
	private BigDecimal percentileScore;
	/** 登记机关 **/
	private String regInstitute;
	/** 核准日期 **/
	private java.time.Instant approvedTime;
	/** 参保人数 **/
	private Integer socialStaffNum;
	/** 类型 **/
	private String tags;
	/** 税号 **/
	private String taxNumber;
	/** 英文名称 **/
	private String englishName;
	/** 机构代码 **/
	private String orgNumber;
	/** 登记状态 **/
	private String regStatus;
	/** 成立日期 **/
	private java.time.Instant establishTime;
	/** 修改时间 **/
	private java.time.Instant updateTimes;
	/** 债券类型 **/
	private String bondType;
	/** 法定代表人 **/
	private String legalPersonName;
	/** 经营结束日期 **/
	private java.time.Instant toTime;
	/** 经营实收金额 **/
	private String actualCapital;
	/** 公司类型 **/
	private String companyOrgType;
	/** 曾用名称 **/
	private String historyNames;
	/**
	 * Boxed Integer rather than int, so null (value not supplied) stays distinct from 0 once the
	 * object is serialized or copied; callers reading it through the Lombok-generated getBondNum
	 * must handle null before unboxing.
	 */
	private Integer bondNum;
	/** 注册资本货币单位 **/
	private String regCapitalCurrency;
	/** 实收资本货币符号 **/
	private String actualCapitalCurrency;
	/** 吊销日期 **/
	private java.time.Instant revokeDate;
	/** 吊销原因 **/
	private String revokeReason;
	/** 注销日期 **/
	private java.time.Instant cancelDate;
	/** 注销原因 **/
	private String cancelReason;
	/** 是否暂存 **/
	private String isStaging;
	/**	暂存原因 **/
	private String stageReason;
	/** 来源应用ID **/
	private Integer sourceAppId;
	/** 备注 **/
	private String remark;
	/** 国家区域 **/
	private String countryId;
	/** 省级区域 **/
	private String provinceId;
	/** 省级区域名称 **/
	private String provinceName;
	/** 市级区域 **/
	private String cityId;
	/** 区县级区域 **/
	private String districtId;
	/** 街道 **/
	private String streetId;
	/** ELS公司性质 **/
	private String companyType;
	/** 客户类型 **/
	private String customerType;
	/** 合作伙伴 **/
	private Long partners;
	/** 联系电话 **/
	private String telephone;
	/** 外部系统编码 **/
	private String outerSysCode;
	/** 是否采购方 **/
	private String isPurchaser;
	/** 意向采购方 **/
	private Long intendedPurchaser;
	/** 是否供应商 **/
	private String ifSupplier;
	/** 是首次企业认证 **/
	private String firstEnable;
	/** 客户等级 **/
	private Long customerLevelId;
	/** 经营类目 **/
	private String categoryIds;
	/** 业务经理Id **/
	private Long salerId;
	/** 业务经理 **/
	private String salerName;
	/** 供应商负责人 **/
	private String contractName;
	/** 供应商电话 **/
	private String contractTel;
	/** 供应商邮箱 **/
	private String contractEmail;
	/** 营业执照 **/
	private String idNoPath;
	/** 项目类型 **/
	private String projectType;
	/** 外部商户Id **/
	private String outMerchantId;
	/** 证书 1-关闭 0-开启 销售方 **/
	private Integer saleCert;
	/** 证书 1-关闭 0-开启 供应方 **/
	private Integer supplyCert;
	/** 网商审批流ID  网商查询结果返回errcode=exist的审批流ID **/
	private String mybankActive;
	/** 能否邀请二方 1-开启  2-关闭 **/
	private Integer canInviteUser;

	/** 获取当前公司 跳转标记 **/
	private String currentCompanyFlag;

}
