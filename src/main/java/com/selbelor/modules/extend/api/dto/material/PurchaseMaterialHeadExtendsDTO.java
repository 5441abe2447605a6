package com.selbelor.modules.extend.api.dto.material;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 采购主数据Head传输实体类
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseMaterialHeadExtendsDTO extends BaseDTO {
    /**
     * Lombok generates equals and hashCode from this class's fields only, because callSuper is
     * false. Two instances that differ only in fields inherited from BaseDTO therefore compare
     * equal and hash alike. Keep this in mind before using these objects as map keys or in sets.
     * The chained accessors make every setter return this, so calls can be strung together. The
     * serialVersionUID stays at 1 so that serialized copies still read back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**头表ID*/
    private String headId;
    /**商品名称*/
    private String productName;
    /**通用名称*/
    private String commonName;
    /**
     * Like most fields here, this value is held as a plain String. The class does no parsing or
     * format checking, and null is allowed.
     */
    private String standardNo;
    /**国产/进口*/
    private String countryOrigin;
    /**产地*/
    private String placeOrigin;
    /**生产厂家/品牌*/
    private String productionUnit;
    /**计量单位*/
    private String basicUnitMeasurement;
    /**上市许可持有人*/
    private String marketingAuthorizationHolder;
    /**成分含量*/
    private String composition;
    /**税率*/
    private String taxRate;
    /**条码*/
    private String barCode;
    /**单件规格*/
    private String singlePieceSpec;
    /**最小总单位数量*/
    private String minTotalUnitQuantity;
    /**剂型*/
    private String dosageForm;
    /**注册批准文号*/
    private String approvalNumber;
    /**处方属性*/
    private String drugPrescriptionClassification;
    /**有效期至*/
    private String validityPeriodApproval;
    /**执行标准*/
    private String implStandard;
    /**注册商标*/
    private String registeredTrademark;
    /**药品有效期*/
    private String validityPeriod;
    /**贮藏*/
    private String storageConditions;
    /**GMP证书编码*/
    private String gmpCertificationNumber;
    /**GMP认证日期*/
    private String gmpCertificationDate;
    /**GMP有效期至*/
    private String gmpCertificationValidityPeriod;
    /**
     * Neither this class nor its setters enforce any format or set of allowed values for this
     * code.
     */
    private String categoryCode;
    /**OTC属性*/
    private String otcProperties;
    /**生产许可证号*/
    private String productionLicenseNumber;
    /**保存方式*/
    private String storageMethod;
    /**税收分类编码*/
    private String taxClassificationCode;
    /**积分类型*/
    private String pointsCategory;
    /**
     * Null is accepted; Lombok's generated setters add no checks.
     */
    private String productRequestNumber;
    /**供应商*/
    private String supplierName;
    /**供应商编号*/
    private String supplierCode;
    /**供应商系统账号*/
    private String toElsAccount;
    /**供应商联系人*/
    private String contracts;
    /**供应商联系人电话*/
    private String contractPhone;
    /**QT联系电话*/
    private String qtPhone;
    /*** 供货对象*/
    private String supplyObject;
    /*** 商品属性*/
    private String productAttribute;
    /*** 配送或自取方式*/
    private String deliveryPickUpMethod;
    /**支付规则*/
    private String paymentRules;
    /**商品类型管理员*/
    private String categoryManager;
    /**公司名称*/
    private String company;
    /**业务属性*/
    private String businessAttributes;
    /**是否可退货*/
    private String returnable;
    /**商品状态*/
    private String productStatus;
    /**商品类型*/
    private String commodityType;
    /**国家医保目录*/
    private String nationalMedicalInsuranceDirectory;
    /**验收标准*/
    private String acceptanceStandard;
    /**是否O2O可售*/
    private String o2oSaleable;
    /**是否B2C可售*/
    private String b2cSaleable;
    /**入住原因*/
    private String reason;
    /**入住名称*/
    private String entryName;
    /**币种名称*/
    private String currencyName;
    /**所属地区*/
    private String prodArea;
    /**商品编码*/
    private String goodsNo;
    /**厂家名称*/
    private String factoryName;
    /**商品简称*/
    private String goodsShortName;
    /**单独包装标志*/
    private String alonePackFlag;
    /**商品英文名称*/
    private String goodSengName;
    /**商品正式名称*/
    private String goodsFormalName;
    /**商品拼音*/
    private String goodsPinyin;
    /**有效期*/
    private Integer validPeriod;
    /**有效期单位*/
    private String periodUnit;
    /**供货税率*/
    private String supplyTaxRate;
    /**销售税率*/
    private String salesTaxRate;
    /**许可证号*/
    private String permitNo;
    /**功能*/
    private String functions;
    /**启用状态*/
    private String useStatus;
    /**创建日期*/
    private Date creDate;
    /**更新时间*/
    private Date sysModifyDate;
    /**供应商名称*/
    private String supplyerName;
    /**默认代理商标志*/
    private String defaultAgtFlag;
    /**是否是GSP品类*/
    private String gspFlag;
    /**标准属性*/
    private String standardType;
    /**批准文号*/
    private String approveDocNo;
    /**注册证号*/
    private String registDocNo;
    /***储存条件*/
    private Integer storageCondition;
    /** 运输条件*/
    private String transCondition;
    /**医疗分类名称*/
    private String medicineTypeName;
    /**经营范围名称*/
    private String busisCopeName;
    /**管制分类*/
    private String medicineSort;
    /**gsp品类Id*/
    private String gspCategoryId;
    /**OTC标志*/
    private String otcFlag;
    /**安全标志*/
    private String securityFlag;
    /**是否特殊管控*/
    private String specialCtrl;
    /**是否是特殊管理药品*/
    private String specialDrug;
    /**是否需要重新复核*/
    private String againchkFlag;
    /**是否进口*/
    private String importFlag;
    /**是否冷链*/
    private String coldFlag;
    /**最低温度*/
    private Integer temperatureDown;
    /**最高温度*/
    private Integer temperatureUp;
    /**运输时间*/
    private Integer transportTime;
    /**主治(简述商品主治)*/
    private String treatment;
    /**用法用量(简述商品用法用量)*/
    private String dosage;
    /**用药时间*/
    private String useGoodsTime;
    /**诊疗信息(明确诊疗信息)*/
    private String diagnosticInfo;
    /**初始化标志*/
    private String initFlag;
    /**是否有电子码*/
    private String ecodeFlag;
    /**
     * Flag fields in this class are Strings rather than booleans. The class fixes no encoding for
     * true or false, so callers must agree on the values.
     */
    private String accFlag;
    /**说明书*/
    private Integer instruction;
    /**国家药品本位码*/
    private String drugStandardCode;
    /**
     * Null is accepted; Lombok's generated setters add no checks.
     */
    private String stateBook;
    /**是否含兴奋剂*/
    private String dopingFlag;
    /**是否可允许0*/
    private String allowZeroFlag;
    /**最低申领数量*/
    private Integer minReqGoodsQty;
    /**允许本商品申领*/
    private String canReqFlag;
    /**分类ID*/
    private Integer sortId;
    /**一级分类*/
    private String sortName1;
    /**二级分类*/
    private String sortName2;
    /**分类名称3*/
    private String sortName3;
    /**分类名称4*/
    private String sortName4;
    /**首营批准文号*/
    private String firstApproveDocNo;
    /**品种操作码*/
    private String varietyOpCode;
    /**品种名称*/
    private String varietyName;
    /**品种描述操作码*/
    private String varietyDescOpCode;
    /**品种描述编号*/
    private String varietyDescNo;
    /**品种描述名称*/
    private String varietyDescName;
    /**是否冷冻*/
    private String frozenFlag;
    /**
     * Flag fields in this class are Strings rather than booleans. The class fixes no encoding for
     * true or false, so callers must agree on the values.
     */
    private String groColFlag;
    /**上市许可持有人ID*/
    private Integer mahId;
    /**上市许可持有人*/
    private String mah;
    /**主要成分*/
    private String ingredientName;
    /**
     * Flag fields in this class are Strings rather than booleans. The class fixes no encoding for
     * true or false, so callers must agree on the values.
     */
    private String annualSingleFlag;
    /**是否允许互联网销售*/
    private String internetSalesFlag;
    /**是否可以进行地点维护*/
    private String locationFlag;
    /**录入人* */
    private String inputManName;
    /**品种ID*/
    private Integer varietyId;
    /**品种描述ID*/
    private Integer varietyDescId;
    /**所属部门ID*/
    private Integer deptId;
    /**部门名称* */
    private String deptName;
    /**品牌ID*/
    private Integer brandId;
    /**厂家操作码*/
    private String factoryOpCode;
    /**经营范围*/
    private Integer busisCope;
    /**医疗分类*/
    private String medicineType;
    /**商品id*/
    private Integer goodsId;
    /**是否中药*/
    private String chineseFlag;
    /**生产厂家ID*/
    private Integer factoryId;
    /**录入人id*/
    private Integer inputManId;
    /**创建人id*/
    private String createById;
    /**更新人id*/
    private String updateById;
    /**数据版本*/
    private Integer dataVersion;
    /**操作码*/
    private String opcode;
    /**商品类型*/
    private String productType;
    /**物料规格*/
    private String materialSpec;
    /**采购负责人*/
    private String purchasePrincipal;
    /**业务分类*/
    private String businessCategory;
    private String fbk5;
    /**
     * This is a boxed Integer with no default, so it is null until set. Unboxing it into an int
     * while it is unset throws a NullPointerException.
     */
    private Integer respPeriod;
    /**修改原因*/
    private String modifyReason;
}
