package com.selbelor.modules.material.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 采购物品数据准入DTO
 *
 */
@Data
public class PurchaseMaterialAccessHeadDTO {

	/**
	 * 采购物品数据准入表Id
	 */
	private String sourceId;

	/**
	 * 商品状态
	 */
	private String commodityStatus;

	/**
	 * 处理类型
	 */
	@Dict(dicCode = "processType")
	private String processType;

	/**
	 * 关联供应商账号
	 */
	private String toElsAccount;

	/**
	 * 是否变更
	 */
	@Dict(dicCode = "yn")
	private String isChange;

	/**
	 * 供应商名称
	 */
	private String supplierName;

	/**
	 * 供应商编号
	 */
	private String supplierCode;

	/**
	 * 联系人
	 */
	private String contracts;

	/**
	 * 联系电话
	 */
	private String contractPhone;

	/**
	 * QT电话
	 */
	private String qtPhone;

	/**
	 * 客户电话
	 */
	private String customerPhone;

	/**
	 * 预约拜访编号
	 */
	private String appointmentVisitNumber;

	/**
	 * 公司
	 */
	private String company;

	/**
	 * 采购组织
	 */
	private String purchaseOrg;

	/**
	 * 品类经理
	 */
	private String categoryManager;

	/**
	 * 模板号
	 */
	private String templateNumber;

	/**
	 *  模板名称
	 */
	private String templateName;

	/**
	 * 版本
	 */
	private String templateVersion;

	/**
	 * 所属账户
	 */
	private String templateAccount;

	/**
	 *  源单据编码
	 */
	private String sourceDocumentCode;

	/**
	 * 物料编号
	 */
	private String materialNumber;

	/**
	 * 物料名称
	 */
	private String materialName;

	/**
	 * 历史物料号
	 */
	private String historyMaterialNumber;

	/**
	 * 助记码
	 */
	private String mnemonicCode;

	/**
	 *  规则类型
	 */
	private String ruleType;

	/**
	 * 原产国
	 */
	@Dict(dicCode = "countryoforigin")
	private String countryOrigin;

	/**
	 * 条形码
	 */
	private String barCode;

	/**
	 * 口味
	 */
	private String taste;

	/**
	 * 最小包装总单位
	 */
	private BigDecimal minTotalUnitQuantity;

	/**
	 * 大包装数量
	 */
	private BigDecimal largePackageQuantity;

	/**
	 * 小包装尺寸-长
	 */
	private String smallPackageSizeLength;

	/**
	 * 大包装体积
	 */
	private String largePackageVolume;

	/**
	 * 大包装尺寸-宽
	 */
	private String largePackageSizeWidth;

	/**
	 * 物品普通分类编码
	 */
	@Dict(dicCode = "ZZLB_ID")
	private String categoryCode;

	/**
	 * 药品处方分类
	 */
	@Dict(dicCode = "ZYPCFFL")
	private String drugPrescriptionClassification;

	/**
	 * 国家药品编号
	 */
	private String nationalDrugCode;

	/**
	 * 月份
	 */
	private String month;

	/**
	 * 生产许可证号
	 */
	private String productionLicenseNumber;

	/**
	 * 储存条件
	 */
	@Dict(dicCode = "RAUBE")
	private String storageConditions;

	/**
	 * 资料类型
	 */
	@Dict(dicCode = "productFileType")
	private String informationType;

	/**
	 * 通用名
	 */
	private String commonName;

	/**
	 * 产地
	 */
	private String placeOrigin;

	/**
	 * 税率
	 */
	@Dict(dicCode = "TAKLV")
	private String taxRate;

	/**
	 * 销售税率
	 */
	@Dict(dicCode = "TAKLV")
	private String saleTaxRate;

	/**
	 * 基本单位
	 */
	@Dict(dicCode = "ZRFC_MD_GET_T006A")
	private String basicUnit;

	/**
	 * 成分
	 */
	private String composition;

	/**
	 * 规格型号
	 */
	private String specifications;

	/**
	 * 转换系数
	 */
	private String conversionCoefficient;

	/**
	 * 小包装重量
	 */
	private String smallPackageWeight;

	/**
	 * 小包装尺寸-宽
	 */
	private String smallPackageSizeWidth;

	/**
	 * 中包装体积
	 */
	private String mediumPackageVolume;

	/**
	 * 大包装尺寸-高
	 */
	private String largePackageSizeHeight;

	/**
	 * 批准文号
	 */
	private String approvalNumber;

	/**
	 * 处方药非处方药属性(OTC)
	 */
	@Dict(dicCode = "ZZOTCSX")
	private String otcProperties;

	/**
	 * 国家药品标准编号(NDA)
	 */
	private String nationalDrugStandardCode;

	/**
	 * 注册证有效期-始
	 */
	private Date validityPeriodTime;

	/**
	 * 注册证上面资本金,生产单位
	 */
	private String registeredCapitalProductionUnit;

	/**
	 * 储存方式
	 */
	private String storageMethod;

	/**
	 * 企划分类
	 */
	private String planningClassification;

	/**
	 * 生产单位
	 */
	private String productionUnit;

	/**
	 * 税分类编码
	 */
	private String taxClassificationCode;

	/**
	 * 是否包括野生动物
	 */
	@Dict(dicCode = "yn")
	private String whetherWildlifeIsIncluded;

	/**
	 * 单片规格（mg）
	 */
	private String singlePieceSpec;

	/**
	 * 中包装数量
	 */
	private BigDecimal mediumPackageQuantity;

	/**
	 * 小包装尺寸-高
	 */
	private String smallPackageSizeHeight;

	/**
	 * 大包装尺寸-长
	 */
	private String largePackageSizeLength;

	/**
	 * 剂型
	 */
	@Dict(dicCode = "ZZJX")
	private String dosageForm;

	/**
	 * 行业分类
	 */
	@Dict(dicCode = "ZHYFL")
	private String industryClassification;

	/**
	 * 执行标准
	 */
	private String implStandard;

	/**
	 * 注册商标
	 */
	private String registeredTrademark;

	/**
	 * 生产有效期
	 */
	private Date validityPeriodProductionTime;

	/**
	 * 注册证上面地址,生产单位
	 */
	private String registeredAddressProductionUnit;

	/**
	 * 储存类型
	 */
	@Dict(dicCode = "storageType")
	private String storageType;

	/**
	 * 是否同步至SAP
	 */
	@Dict(dicCode = "yn")
	private String synchronousSap;

	/**
	 * 备用字段1
	 */
	private String fbk1;

	/**
	 * 备用字段2
	 */
	private String fbk2;

	/**
	 * 备用字段3
	 */
	private String fbk3;

	/**
	 * 备用字段4
	 */
	private String fbk4;

	/**
	 * 备用字段5
	 */
	private String fbk5;

	/**
	 * 备用字段6
	 */
	private String fbk6;

	/**
	 * 备用字段7
	 */
	private String fbk7;

	/**
	 * 备用字段8
	 */
	private String fbk8;

	/**
	 * 备用字段9
	 */
	private String fbk9;

	/**
	 * 备用字段10
	 */
	private String fbk10;

	/**
	 * 产品属性
	 */
	private String productAttribute;

	/**
	 * 扣率类型
	 */
	private String deductionType;

	/**
	 * 包装材质
	 */
	private String packagingMaterials;

	/**
	 * 上市许可持有人
	 */
	private String marketingAuthorizationHolder;

	/**
	 * 有效期(批准文号)
	 */
	private String validityPeriodApproval;

	/**
	 * 有效期(生产许可证)
	 */
	private String validityPeriodProductionLicense;

}
