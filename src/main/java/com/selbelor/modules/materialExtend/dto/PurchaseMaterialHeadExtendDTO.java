/*
 * Holds one material record as a flat set of labelled values: material master data, purchasing and
 * unit settings, workflow and ERP flags, a long run of numbered fbk extension properties, and
 * supplier contact details. Nothing is computed or checked; values are stored by setters that
 * return the instance for chaining and read back unchanged by getters. toString, equals and
 * hashCode each read every property through those getters. equals and hashCode visit the
 * properties in the same order, with the nine Integer properties moved to the front of both.
 * Because both depend on every mutable property, any setter call changes how an instance compares
 * and hashes.
 */
package com.selbelor.modules.materialExtend.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

// Material master fields and their extension fields, each annotated with a display name.
public class PurchaseMaterialHeadExtendDTO {
	
	/**
	 * Each field's meaning comes only from its FieldDescribe name, so the numbered fbk fields
	 * should be read by that label, not by position. Yes/no fields hold the strings "0" for no and
	 * "1" for yes rather than booleans. purchaseType holds the strings "1" to "4" as its label
	 * lists them. sourceType holds SRM or SAP. purchaseUnitMolecular and purchaseUnitDenominator
	 * are the two parts of one unit conversion ratio. materialDesc, purchaseOrgName, productLine,
	 * extendFields and leadTime are typed Object, so they may carry any value shape.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * "模板编号"
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /**
     * "模板名称"
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * "模板版本"
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    /**
     * "模板账号"
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /**
     * "物料编码"
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    /**
     * "物料名称"
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;
    /**
     * "物料描述"
     */
    @FieldDescribe(name = "物料描述")
    private Object materialDesc;
    /**
     * "物料组编码"
     */
    @FieldDescribe(name = "物料组编码")
    private String materialGroup;
    /**
     * "物料组名称"
     */
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;
    /**
     * "物料类型编码"
     */
    @FieldDescribe(name = "物料类型编码")
    private String materialType;
    /**
     * "物料类型名称"
     */
    @FieldDescribe(name = "物料类型名称")
    private String materialTypeName;
    /**
     * "物料分类编码"
     */
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;
    /**
     * "物料分类名称"
     */
    @FieldDescribe(name = "物料分类名称")
    private String cateName;
    /**
     * "物料品牌"
     */
    @FieldDescribe(name = "物料品牌")
    private String brand;
    /**
     * "物料分类级别编码"
     */
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;
    /**
     * "最小订单量"
     */
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;
    /**
     * "最小包装量"
     */
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    /**
     * "采购周期"
     */
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;
    /**
     * "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)"
     */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
    private String purchaseType;
    /**
     * "检验方式"
     */
    @FieldDescribe(name = "检验方式")
    private String checkWay;
    /**
     * "集团级删除"
     */
    @FieldDescribe(name = "集团级删除")
    private String blocDel;
    /**
     * "采购组织编码"
     */
    @FieldDescribe(name = "采购组织编码")
    private String purchaseOrg;
    /**
     * "采购单位转换分子"
     */
    @FieldDescribe(name = "采购单位转换分子")
    private Integer purchaseUnitMolecular;
    /**
     * "安全库存量"
     */
    @FieldDescribe(name = "安全库存量")
    private String safetyStock;
    /**
     * "采购单位转换分母"
     */
    @FieldDescribe(name = "采购单位转换分母")
    private Integer purchaseUnitDenominator;
    /**
     * "采购组织描述"
     */
    @FieldDescribe(name = "采购组织描述")
    private Object purchaseOrgName;
    /**
     * "毛重"
     */
    @FieldDescribe(name = "毛重")
    private String grossWeight;
    /**
     * "净重"
     */
    @FieldDescribe(name = "净重")
    private String netWeight;
    /**
     * "订单单位"
     */
    @FieldDescribe(name = "订单单位")
    private String orderUnit;
    /**
     * "库存单位"
     */
    @FieldDescribe(name = "库存单位")
    private String repertoryUnit;
    /**
     * "基本计量单位"
     */
    @FieldDescribe(name = "基本计量单位")
    private String baseUnit;
    /**
     * "采购单位"
     */
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    /**
     * "重量单位"
     */
    @FieldDescribe(name = "重量单位")
    private String weightUnit;
    /**
     * "来源类型(SRM、SAP)"
     */
    @FieldDescribe(name = "来源类型(SRM、SAP)")
    private String sourceType;
    /**
     * "物料型号"
     */
    @FieldDescribe(name = "物料型号")
    private String materialModel;
    /**
     * "物料规格"
     */
    @FieldDescribe(name = "物料规格")
    private String materialSpec;
    /**
     * "激活采购中的QM"
     */
    @FieldDescribe(name = "激活采购中的QM")
    private String qmActivate;
    /**
     * "检验类型"
     */
    @FieldDescribe(name = "检验类型")
    private String checkType;
    /**
     * "是否质检:0：否、1：是"
     */
    @FieldDescribe(name = "是否质检:0：否、1：是")
    private String checkQuality;
    /**
     * "是否冻结:0：否、1：是"
     */
    @FieldDescribe(name = "是否冻结:0：否、1：是")
    private String freeze;
    /**
     * "是否锁定:0：否、1：是"
     */
    @FieldDescribe(name = "是否锁定:0：否、1：是")
    private String locked;
    /**
     * "自动生成物料编码"
     */
    @FieldDescribe(name = "自动生成物料编码")
    private String autoCreateCode;
    /**
     * "活动标识"
     */
    @FieldDescribe(name = "活动标识")
    private String activateIndicator;
    /**
     * "库位号"
     */
    @FieldDescribe(name = "库位号")
    private String storageLocationCode;
    /**
     * "产品线"
     */
    @FieldDescribe(name = "产品线")
    private Object productLine;
    /**
     * "不足容差率"
     */
    @FieldDescribe(name = "不足容差率")
    private BigDecimal lackTolerance;
    /**
     * "超量容差率"
     */
    @FieldDescribe(name = "超量容差率")
    private BigDecimal overTolerance;
    /**
     * "ERP料号"
     */
    @FieldDescribe(name = "ERP料号")
    private String erpMaterialNumber;
    /**
     * "物料特性编码"
     */
    @FieldDescribe(name = "物料特性编码")
    private String specialityCode;
    /**
     * "物料特性名称"
     */
    @FieldDescribe(name = "物料特性名称")
    private String specialityCame;
    /**
     * "物料特性分类编码"
     */
    @FieldDescribe(name = "物料特性分类编码")
    private String specialityCateCode;
    /**
     * "物料特性分类名称"
     */
    @FieldDescribe(name = "物料特性分类名称")
    private String specialityCateCame;
    /**
     * "材质"
     */
    @FieldDescribe(name = "材质")
    private String texture;
    /**
     * "电商链接"
     */
    @FieldDescribe(name = "电商链接")
    private String electricityLink;
    /**
     * "图片"
     */
    @FieldDescribe(name = "图片")
    private String picture;
    /**
     * "申请部门"
     */
    @FieldDescribe(name = "申请部门")
    private String applyDept;
    /**
     * "长"
     */
    @FieldDescribe(name = "长")
    private BigDecimal materialLength;
    /**
     * "宽"
     */
    @FieldDescribe(name = "宽")
    private BigDecimal materialWide;
    /**
     * "高"
     */
    @FieldDescribe(name = "高")
    private BigDecimal materialHigh;
    /**
     * "温度条件"
     */
    @FieldDescribe(name = "温度条件")
    private String temperatureCondition;
    /**
     * "存储条件"
     */
    @FieldDescribe(name = "存储条件")
    private String storageCondition;
    /**
     * "最小剩余货架寿命"
     */
    @FieldDescribe(name = "最小剩余货架寿命")
    private String minShelfLife;
    /**
     * "总货架寿命"
     */
    @FieldDescribe(name = "总货架寿命")
    private String totalShelfLife;
    /**
     * "旧物料号"
     */
    @FieldDescribe(name = "旧物料号")
    private String oldMaterialNumber;
    /**
     * "配额安排"
     */
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;
    /**
     * "审批id"
     */
    @FieldDescribe(name = "审批id")
    private String flowId;
    /**
     * "任务id"
     */
    @FieldDescribe(name = "任务id")
    private String taskId;
    /**
     * "审批状态"
     */
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**
     * "是否传入ERP 0：否、1：是"
     */
    @FieldDescribe(name = "是否传入ERP 0：否、1：是")
    private String writeErp;
    /**
     * "工厂编码"
     */
    @FieldDescribe(name = "工厂编码")
    private String factory;
    /**
     * "工厂名称"
     */
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    /**
     * "采购组编码"
     */
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;
    /**
     * "采购组描述"
     */
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;
    /**
     * "是否批次管理:0：否、1：是"
     */
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;
    /**
     * "是否目录物料:0：否、1：是"
     */
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;
    /**
     * "是否资产管理:0：否、1：是"
     */
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;
    /**
     * "是否启用货源清单 0：否、1：是"
     */
    @FieldDescribe(name = "是否启用货源清单 0：否、1：是")
    private String source;
    /**
     * "工厂级删除(ERP) 0：否、1：是"
     */
    @FieldDescribe(name = "工厂级删除(ERP) 0：否、1：是")
    private String factoryDel;
    /**
     * "收货处理时间"
     */
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;
    /**
     * "JIT标识0：否、1：是"
     */
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    /**
     * "备注"
     */
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * "扩展字段"
     */
    @FieldDescribe(name = "扩展字段")
    private Object extendFields;
    /**
     * "商品类别"
     */
    @FieldDescribe(name = "商品类别")
    private String fbk1;
    /**
     * "长度/宽度/高度的尺寸单位 "
     */
    @FieldDescribe(name = "长度/宽度/高度的尺寸单位 ")
    private String fbk2;
    /**
     * "国际文件号(GTIN)"
     */
    @FieldDescribe(name = "国际文件号(GTIN)")
    private String fbk3;
    /**
     * "帐面库存单位的可选计量单位 "
     */
    @FieldDescribe(name = "帐面库存单位的可选计量单位 ")
    private String fbk4;
    /**
     * "体积单位"
     */
    @FieldDescribe(name = "体积单位")
    private String fbk5;
    /**
     * "货架寿命到期日期计算舍入规则"
     */
    @FieldDescribe(name = "货架寿命到期日期计算舍入规则")
    private String fbk6;
    /**
     * "剩余效期"
     */
    @FieldDescribe(name = "剩余效期")
    private Integer fbk7;
    /**
     * "总效期"
     */
    @FieldDescribe(name = "总效期")
    private Integer fbk8;
    /**
     * "档案编号"
     */
    @FieldDescribe(name = "档案编号")
    private String fbk9;
    /**
     * "生产单位"
     */
    @FieldDescribe(name = "生产单位")
    private String fbk10;
    /**
     * "价签品名"
     */
    @FieldDescribe(name = "价签品名")
    private String fbk11;
    /**
     * "价签规格"
     */
    @FieldDescribe(name = "价签规格")
    private String fbk12;
    /**
     * "价签单位"
     */
    @FieldDescribe(name = "价签单位")
    private String fbk13;
    /**
     * "价签零售价"
     */
    @FieldDescribe(name = "价签零售价")
    private BigDecimal fbk14;
    /**
     * "通用名"
     */
    @FieldDescribe(name = "通用名")
    private String fbk15;
    /**
     * "备注"
     */
    @FieldDescribe(name = "备注")
    private String fbk16;
    /**
     * "其他备注"
     */
    @FieldDescribe(name = "其他备注")
    private String fbk17;
    /**
     * "是否维价品种"
     */
    @FieldDescribe(name = "是否维价品种")
    private String fbk18;
    /**
     * "是否中药单包"
     */
    @FieldDescribe(name = "是否中药单包")
    private String fbk19;
    /**
     * "基药属性编码"
     */
    @FieldDescribe(name = "基药属性编码")
    private String fbk20;
    /**
     * "ABC分类属性编码"
     */
    @FieldDescribe(name = "ABC分类属性编码")
    private String fbk21;
    /**
     * "是否金额品种"
     */
    @FieldDescribe(name = "是否金额品种")
    private String fbk22;
    /**
     * "是否贵重药品"
     */
    @FieldDescribe(name = "是否贵重药品")
    private String fbk23;
    /**
     * "是否异形品 "
     */
    @FieldDescribe(name = "是否异形品 ")
    private String fbk24;
    /**
     * "国家限价"
     */
    @FieldDescribe(name = "国家限价")
    private BigDecimal fbk25;
    /**
     * "商品从税收分类"
     */
    @FieldDescribe(name = "商品从税收分类")
    private String fbk26;
    /**
     * "是否协议品种"
     */
    @FieldDescribe(name = "是否协议品种")
    private String fbk27;
    /**
     * "必备品种分类"
     */
    @FieldDescribe(name = "必备品种分类")
    private String fbk28;
    /**
     * "零售开单不拆小包装标志"
     */
    @FieldDescribe(name = "零售开单不拆小包装标志")
    private String fbk29;
    /**
     * "是否玻璃瓶液体"
     */
    @FieldDescribe(name = "是否玻璃瓶液体")
    private String fbk30;
    /**
     * "国家基药价"
     */
    @FieldDescribe(name = "国家基药价")
    private BigDecimal fbk31;
    /**
     * "医院零售价"
     */
    @FieldDescribe(name = "医院零售价")
    private BigDecimal fbk32;
    /**
     * "提前期"
     */
    @FieldDescribe(name = "提前期")
    private Object leadTime;
    /**
     * "版本号"
     */
    @FieldDescribe(name = "版本号")
    private Integer dataVersion;
    /**
     * "全国指导价"
     */
    @FieldDescribe(name = "全国指导价")
    private BigDecimal fbk33;
    /**
     * "商品助记码"
     */
    @FieldDescribe(name = "商品助记码")
    private String fbk34;
    /**
     * "配送不拆中包装"
     */
    @FieldDescribe(name = "配送不拆中包装")
    private String fbk35;
    /**
     * "统采商品"
     */
    @FieldDescribe(name = "统采商品")
    private String fbk36;
    /**
     * "采购模式"
     */
    @FieldDescribe(name = "采购模式")
    private String fbk37;
    /**
     * "规格"
     */
    @FieldDescribe(name = "规格")
    private String fbk38;
    /**
     * "该物料的科目设置组 "
     */
    @FieldDescribe(name = "该物料的科目设置组 ")
    private String fbk39;
    /**
     * "是否营养素"
     */
    @FieldDescribe(name = "是否营养素")
    private String fbk40;
    /**
     * "是否慢病品种"
     */
    @FieldDescribe(name = "是否慢病品种")
    private String fbk41;
    /**
     * "拆零品种"
     */
    @FieldDescribe(name = "拆零品种")
    private String fbk42;
    /**
     * "采购模式备注"
     */
    @FieldDescribe(name = "采购模式备注")
    private String fbk43;
    /**
     * "发改委低价药品清单 "
     */
    @FieldDescribe(name = "发改委低价药品清单 ")
    private String fbk44;
    /**
     * "商品状态编码 "
     */
    @FieldDescribe(name = "商品状态编码 ")
    private String fbk45;
    /**
     * "商品状态描述 "
     */
    @FieldDescribe(name = "商品状态描述 ")
    private String fbk46;
    /**
     * "相应省份中标价格"
     */
    @FieldDescribe(name = "相应省份中标价格")
    private BigDecimal fbk47;
    /**
     * "中标状态 "
     */
    @FieldDescribe(name = "中标状态 ")
    private String fbk48;
    /**
     * "中标备注"
     */
    @FieldDescribe(name = "中标备注")
    private String fbk49;
    /**
     * "含套装商品 "
     */
    @FieldDescribe(name = "含套装商品 ")
    private String fbk50;
    /**
     * "税收分类编码"
     */
    @FieldDescribe(name = "税收分类编码")
    private String fbk51;
    /**
     * "GMP证书号"
     */
    @FieldDescribe(name = "GMP证书号")
    private String fbk52;
    /**
     * "GMP认证日期"
     */
    @FieldDescribe(name = "GMP认证日期")
    private Date fbk53;
    /**
     * "GMP认证效期"
     */
    @FieldDescribe(name = "GMP认证效期")
    private Date fbk54;
    /**
     * "旧商品编码"
     */
    @FieldDescribe(name = "旧商品编码")
    private String fbk55;
    /**
     * "剂型"
     */
    @FieldDescribe(name = "剂型")
    private String fbk56;
    /**
     * "批准文号"
     */
    @FieldDescribe(name = "批准文号")
    private String fbk57;
    /**
     * "批准文号期限"
     */
    @FieldDescribe(name = "批准文号期限")
    private Date fbk58;
    /**
     * "验收标准"
     */
    @FieldDescribe(name = "验收标准")
    private String fbk59;
    /**
     * "性状"
     */
    @FieldDescribe(name = "性状")
    private String fbk60;
    /**
     * "功效"
     */
    @FieldDescribe(name = "功效")
    private String fbk61;
    /**
     * "养护措施"
     */
    @FieldDescribe(name = "养护措施")
    private String fbk62;
    /**
     * "GSP类别"
     */
    @FieldDescribe(name = "GSP类别")
    private String fbk63;
    /**
     * "注册商标"
     */
    @FieldDescribe(name = "注册商标")
    private String fbk64;
    /**
     * "执行标准效期"
     */
    @FieldDescribe(name = "执行标准效期")
    private String fbk65;
    /**
     * "药品标志"
     */
    @FieldDescribe(name = "药品标志")
    private String fbk66;
    /**
     * "是否处方"
     */
    @FieldDescribe(name = "是否处方")
    private String fbk67;
    /**
     * "参与处方划价"
     */
    @FieldDescribe(name = "参与处方划价")
    private String fbk68;
    /**
     * "医保品种"
     */
    @FieldDescribe(name = "医保品种")
    private String fbk69;
    /**
     * "重点养护"
     */
    @FieldDescribe(name = "重点养护")
    private String fbk70;
    /**
     * "冷藏品种"
     */
    @FieldDescribe(name = "冷藏品种")
    private String fbk71;
    /**
     * "是否收集电子监管码 "
     */
    @FieldDescribe(name = "是否收集电子监管码 ")
    private String fbk72;
    /**
     * "含麻标识"
     */
    @FieldDescribe(name = "含麻标识")
    private String fbk73;
    /**
     * "含特标识"
     */
    @FieldDescribe(name = "含特标识")
    private String fbk74;
    /**
     * "进口标志"
     */
    @FieldDescribe(name = "进口标志")
    private String fbk75;
    /**
     * "中药标志"
     */
    @FieldDescribe(name = "中药标志")
    private String fbk76;
    /**
     * "其它药品属性"
     */
    @FieldDescribe(name = "其它药品属性")
    private String fbk77;
    /**
     * "双人验收"
     */
    @FieldDescribe(name = "双人验收")
    private String fbk78;
    /**
     * "出库可不收集电子监管码 "
     */
    @FieldDescribe(name = "出库可不收集电子监管码 ")
    private String fbk79;
    /**
     * "生产许可证有效期限 "
     */
    @FieldDescribe(name = "生产许可证有效期限 ")
    private Date fbk80;
    /**
     * "OTC属性"
     */
    @FieldDescribe(name = "OTC属性")
    private String fbk81;
    /**
     * "生产许可证号"
     */
    @FieldDescribe(name = "生产许可证号")
    private String fbk82;
    /**
     * "商品SPU数"
     */
    @FieldDescribe(name = "商品SPU数")
    private String fbk83;
    /**
     * "生产单位注册基金"
     */
    @FieldDescribe(name = "生产单位注册基金")
    private String fbk84;
    /**
     * "生产单位注册地址"
     */
    @FieldDescribe(name = "生产单位注册地址")
    private String fbk85;
    /**
     * "储存方法"
     */
    @FieldDescribe(name = "储存方法")
    private String fbk86;

	/**
	 * The fbkNN fields from here on carry their meaning only through the label. The numeric suffix
	 * does not follow a contiguous range, so a field cannot be located by its index.
	 */
	@FieldDescribe(name = "是否包含野生动物标识")
	private String fbk87;//是否包含野生动物标识
	/**
	 * The label string ends with a space, as several other labels here do, such as those on fbk2,
	 * fbk4 and fbk24. Code that finds fields by their exact label text must include that trailing
	 * space, or a trimmed lookup will not find this field.
	 */
	@FieldDescribe(name = "所含野生动物成分 ")
	private String fbk88;//所含野生动物成分
	/**
	 * The label asks a yes/no question but, unlike checkQuality or batch, names no 0/1 coding. The
	 * String type accepts any text, so code that reads this field cannot assume the two-value set
	 * used by the flags whose labels spell it out.
	 */
	@FieldDescribe(name = "是否DTP")
	private String fbk89;//是否DTP
	/**
	 * Holder of the marketing licence, stored as free text. This class enforces no length, so any
	 * limit comes from wherever the value is persisted or displayed, and an over-long value is
	 * only rejected there.
	 */
	@FieldDescribe(name = "上市许可持有人")
	private String fbk90;//上市许可持有人
	/**
	 * National drug code. It sits next to fbk92, the national drug standard code; the two are
	 * separate strings that are never checked against each other, so either may be null while the
	 * other is set.
	 */
	@FieldDescribe(name = "国家药品代码")
	private String fbk91;//国家药品代码
	/**
	 * Stored as a String rather than a number, so any leading zeros in the code are kept exactly
	 * as written. Converting it to a numeric type for sorting or matching would drop them and
	 * could make two distinct codes look alike.
	 */
	@FieldDescribe(name = "国家药品本位码")
	private String fbk92;//国家药品本位码
	/**
	 * Disease tag. One String holds the whole value, and the class neither splits nor validates
	 * it, so any multi-value encoding is entirely up to the code that writes it.
	 */
	@FieldDescribe(name = "病种标签")
	private String fbk93;//病种标签
	/**
	 * Yes/no label with no stated coding. Like the other flags in this run it is compared with
	 * String.equals, so "1" and "1 " are different values in both equals and hashCode.
	 */
	@FieldDescribe(name = "是否PB")
	private String fbk94;//是否PB
	/**
	 * Diversification flag. The class gives it no default, so a freshly built instance reports
	 * null here, which is neither a yes nor a no under any coding.
	 */
	@FieldDescribe(name = "是否多元化")
	private String fbk95;//是否多元化
	/**
	 * Business division as free text. equals compares it with case and spacing intact, so two
	 * records that differ only in letter case of this value are unequal.
	 */
	@FieldDescribe(name = "事业部")
	private String fbk96;//事业部
	/**
	 * Retail no-discount flag. It is independent of the price properties fbk170 to fbk173; nothing
	 * here ties the flag to whether those prices are present or what they hold.
	 */
	@FieldDescribe(name = "零售不打折标志")
	private String fbk97;//零售不打折标志
	/**
	 * Introduction positioning as plain text; the class defines no fixed set of values for it.
	 */
	@FieldDescribe(name = "引进定位")
	private String fbk98;//引进定位
	/**
	 * Centralised-purchase goods flag. fbk36 carries the label for centralised-purchase goods too;
	 * the two are different fields, and setting one leaves the other untouched, so a reader must
	 * pick the one its source fills.
	 */
	@FieldDescribe(name = "统采商品标识")
	private String fbk99;//统采商品标识
	/**
	 * Returnable flag, String-typed. A caller wanting a boolean must compare against whatever
	 * coding its source uses; Boolean.parseBoolean would read "1" as false, since it only accepts
	 * the text true.
	 */
	@FieldDescribe(name = "是否可退")
	private String fbk100;//是否可退
	/**
	 * Flag for excluding the item from member points, stored and compared only as text.
	 */
	@FieldDescribe(name = "不参与会员积分标志")
	private String fbk101;//不参与会员积分标志
	/**
	 * Medical-insurance flag. fbk69 has a closely related label for the insured variety; the two
	 * are separate properties with no rule linking them, so they can disagree.
	 */
	@FieldDescribe(name = "是否医保")
	private String fbk102;//是否医保
	/**
	 * Same label as temperatureCondition in the master fields. They are distinct properties and
	 * equals compares each on its own, so two records that agree on one and differ on the other
	 * are unequal.
	 */
	@FieldDescribe(name = "温度条件")
	private String fbk103;//温度条件
	/**
	 * Epidemic-prevention goods flag, held as free text with no coding named in its label.
	 */
	@FieldDescribe(name = "防疫商品")
	private String fbk104;//防疫商品
	/**
	 * Patent number as text. Its expiry is kept in fbk106 as a Date; nothing checks that one is
	 * present when the other is, or that the expiry belongs to this number.
	 */
	@FieldDescribe(name = "专利号")
	private String fbk105;//专利号
	/**
	 * This is a java.util.Date, which is mutable. The getter returns the same instance, so a
	 * caller that modifies it changes the DTO's state.
	 */
	@FieldDescribe(name = "专利有效期")
	private Date fbk106;//专利有效期
	/**
	 * Category manager, stored as free text. The value takes part in equals, hashCode and
	 * toString, so it appears in full whenever the object is printed.
	 */
	@FieldDescribe(name = "品类经理")
	private String fbk107;//品类经理
	/**
	 * "0" means the record has not been synced to SAP and "1" means it has. A null value matches
	 * neither, and callers must decide how to treat it.
	 */
	@FieldDescribe(name = "是否同步过sap:0否 1是")
	private String sapExist;//是否同步过sap:0否 1是
	/**
	 * The price fields from here through fbk173 are BigDecimal, to avoid floating-point rounding
	 * in monetary amounts.
	 */
	@FieldDescribe(name = "商品会员价")
	private BigDecimal fbk170;//商品会员价
	/**
	 * Minimum retail price. Nothing enforces that it is at most fbk172; for example 12.50 here
	 * with 9.90 in fbk172 is stored exactly as given, and any ordering check belongs to the code
	 * that fills or reads the pair.
	 */
	@FieldDescribe(name = "最低零售价")
	private BigDecimal fbk171;//最低零售价
	/**
	 * Maximum retail price, the counterpart of fbk171. equals and hashCode treat the two as
	 * unrelated properties, so swapping their values between records is simply a difference.
	 */
	@FieldDescribe(name = "最高零售价")
	private BigDecimal fbk172;//最高零售价
	/**
	 * Provincial filing price, a BigDecimal kept at whatever scale the caller passed, so the same
	 * amount at two scales counts as two different values in equals.
	 */
	@FieldDescribe(name = "省管备案价")
	private BigDecimal fbk173;//省管备案价
	/**
	 * Category code as text. It is separate from cateCode, the material classification code, and
	 * no code here maps one onto the other.
	 */
	@FieldDescribe(name = "类别编码")
	private String fbk174;//类别编码
	/**
	 * Net weight as a BigDecimal. The master field netWeight has the same label but is a String,
	 * so the same weight can sit in both forms, and each is compared on its own.
	 */
	@FieldDescribe(name = "净重")
	private BigDecimal fbk175;//净重
	/**
	 * Weight unit, sharing its label with weightUnit. Nothing ties this unit to fbk175 or fbk183;
	 * the pairing is only suggested by the labels and is never applied in this class.
	 */
	@FieldDescribe(name = "重量单位")
	private String fbk176;//重量单位
	/**
	 * Goods type as plain text with no fixed value set in this class.
	 */
	@FieldDescribe(name = "商品类型")
	private String fbk177;//商品类型
	/**
	 * Goods category as plain text. It has no link in code to fbk174 or cateCode, so the three can
	 * disagree.
	 */
	@FieldDescribe(name = "商品类目")
	private String fbk178;//商品类目
	/**
	 * Country of origin for non-preferential supply, kept separately from fbk182, which names the
	 * origin country; the two are set and compared independently.
	 */
	@FieldDescribe(name = "商品原产地（非特惠货源）")
	private String fbk179;  //商品原产地（非特惠货源）
	/**
	 * Labelled as a spare field, yet it is compared, hashed and printed like any other property,
	 * so writing anything into it changes equality and the hash.
	 */
	@FieldDescribe(name = "备用字段")
	private String fbk180;//备用字段
	/**
	 * Base unit of measure, the same label as baseUnit. The two are separate properties and may
	 * hold different values without any error.
	 */
	@FieldDescribe(name = "基本计量单位")
	private String fbk181;//基本计量单位
	/**
	 * Origin country, kept separately from fbk179 and never derived from it.
	 */
	@FieldDescribe(name = "商品原产地国家")
	private String fbk182;//商品原产地国家
	/**
	 * Gross weight as BigDecimal, unlike the String grossWeight with the same label; each is
	 * compared on its own, so matching one says nothing about the other.
	 */
	@FieldDescribe(name = "毛重")
	private BigDecimal fbk183;//毛重
	/**
	 * Length as BigDecimal. materialLength also holds a length, so fbk184 to fbk186 form a second,
	 * independent set of dimensions; fbk2's label names a unit for length, width and height, but
	 * no code applies it.
	 */
	@FieldDescribe(name = "长度")
	private BigDecimal fbk184;//长度
	/**
	 * Width, the middle of the second dimension set, paired with fbk184 and fbk186 only by label.
	 */
	@FieldDescribe(name = "宽度")
	private BigDecimal fbk185;//宽度
	/**
	 * Height, the last of the second dimension set. No volume or combined size is computed from
	 * these three anywhere in this class.
	 */
	@FieldDescribe(name = "高度")
	private BigDecimal fbk186;//高度
	/**
	 * GTIN text. The same label appears on fbk3 and fbk191, giving three independent GTIN
	 * properties; a reader looking for the GTIN must know which one its source writes.
	 */
	@FieldDescribe(name = "国际文件号(GTIN)")
	private String fbk187;//国际文件号(GTIN)
	/**
	 * Numerator for the base-unit conversion. It is repeated in fbk193 with the same label, and
	 * the two are independent fields.
	 */
	@FieldDescribe(name = "基本计量单位转换分子")
	private Integer fbk188;//基本计量单位转换分子
	/**
	 * Business volume as a BigDecimal. fbk194 carries the same label; the two are never compared
	 * with each other, and neither is derived from the other.
	 */
	@FieldDescribe(name = "业务量")
	private BigDecimal fbk189;//业务量
	/**
	 * Volume unit. fbk5 holds a property with the same label, and the two are independent and may
	 * differ.
	 */
	@FieldDescribe(name = "体积单位")
	private String fbk190;//体积单位
	/**
	 * Same label as fbk187, but a separate field. Populating one does not populate the other.
	 */
	@FieldDescribe(name = "国际文件号(GTIN)")
	private String fbk191;//国际文件号(GTIN)
	/**
	 * Same label as fbk4, except that fbk4's label ends in a space. Exact label lookups therefore
	 * see two different names for what reads as the same thing.
	 */
	@FieldDescribe(name = "帐面库存单位的可选计量单位")
	private String fbk192;//帐面库存单位的可选计量单位
	/**
	 * Integer, so only whole-number conversion values fit; a value such as 2.5 cannot be stored
	 * here, and binding one would fail before reaching this object.
	 */
	@FieldDescribe(name = "基本计量单位转换分子")
	private Integer fbk193;//基本计量单位转换分子
	/**
	 * Same label as fbk189. Neither property is derived from the other, and both take part in
	 * equality separately.
	 */
	@FieldDescribe(name = "业务量")
	private BigDecimal fbk194;//业务量
	/**
	 * Storage condition as text. storageCondition in the master fields and fbk196 share this
	 * label, so three properties carry it, two as String and one as Integer.
	 */
	@FieldDescribe(name = "存储条件")
	private String fbk195;//存储条件
	/**
	 * Same label as fbk195, but typed as Integer rather than String. A mapper that binds
	 * non-numeric text to this field will fail.
	 */
	@FieldDescribe(name = "存储条件")
	private Integer fbk196;//存储条件
	/**
	 * First-business flag as free text. It is the last numbered property; the supplier and contact
	 * fields follow it in equals, hashCode and toString.
	 */
	@FieldDescribe(name = "是否首营")
	private String fbk197;//是否首营
	/**
	 * Document number for the request, stored as text. Though it reads like an identifier, equals
	 * does not treat it as a key; it is just one property among all the others compared.
	 */
	@FieldDescribe(name = "单据编码")
	private String productRequestNumber;//单据编码
	/**
	 * Supplier name as free text. toElsAccount holds the matching supplier code, but nothing
	 * checks that the name and code refer to the same supplier.
	 */
	@FieldDescribe(name = "供应商名称")
	private String supplierName;//供应商名称
	/**
	 * Despite the name, this holds the supplier code according to its label.
	 */
	@FieldDescribe(name = "供应商编码")
	private String toElsAccount;//供应商编码
	/**
	 * Contact person, despite the field name.
	 */
	@FieldDescribe(name = "联系人")
	private String contracts;//联系人
	/**
	 * Contact phone as text, so formatting such as spaces or a leading plus sign is kept exactly,
	 * and the same number written two ways counts as two values.
	 */
	@FieldDescribe(name = "联系人电话")
	private String contractPhone;//联系人电话
	/**
	 * Quality-inspection department phone, kept apart from contractPhone and customerPhone and
	 * never filled from them.
	 */
	@FieldDescribe(name = "质检部门电话")
	private String qtPhone;//质检部门电话
	/**
	 * Customer-service phone as plain text, with no format enforced.
	 */
	@FieldDescribe(name = "客服电话")
	private String customerPhone;//客服电话
	/**
	 * Supply target as free text; the class gives it no fixed set of values.
	 */
	@FieldDescribe(name = "供应对象")
	private String supplyObject;//供应对象
	/**
	 * Labelled as supplier attribute, despite the product-oriented field name.
	 */
	@FieldDescribe(name = "供应商属性")
	private String productAttribute;//供应商属性

	/**
	 * Plain accessors follow. They return the stored reference or boxed value unchanged, so
	 * numeric getters may return null and must not be auto-unboxed without a null check.
	 */
	public String getTemplateNumber() {
		// Returns the template number exactly as last stored, or null if none was stored; no
		// trimming or defaulting happens on the way out.
		return templateNumber;
	}

	/**
	 * Template name as stored. A renamed template gives a new value here, and since equals
	 * compares this property, a record before and after the rename is unequal.
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * Returns a boxed Integer. Comparing two results with == tests identity, and for values
	 * outside the small Integer cache, such as 1000, two equal versions can fail ==, so compare
	 * them with equals.
	 */
	public Integer getTemplateVersion() {
		return templateVersion;
	}

	/**
	 * Template account as stored; no link to templateNumber or templateName is checked.
	 */
	public String getTemplateAccount() {
		return templateAccount;
	}

	/**
	 * Material code as stored. This class attaches no uniqueness to it, so several instances may
	 * carry the same code with different contents.
	 */
	public String getMaterialNumber() {
		return materialNumber;
	}

	/**
	 * Material name as stored, or null if never set.
	 */
	public String getMaterialName() {
		return materialName;
	}

	/**
	 * Declared Object, so the caller receives whatever runtime type was stored, or null; printing
	 * it uses that type's toString, and casting needs an instanceof check first.
	 */
	public Object getMaterialDesc() {
		return materialDesc;
	}

	/**
	 * Material group code; its display name is a separate property, so the two may be set out of
	 * step.
	 */
	public String getMaterialGroup() {
		return materialGroup;
	}

	public String getMaterialGroupName() {
		return materialGroupName;
	}

	/**
	 * Material type code. The type name is stored separately, and setting this code leaves the
	 * name unchanged.
	 */
	public String getMaterialType() {
		return materialType;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	/**
	 * Classification code. cateName and cateLevelCode describe the same classification only by
	 * label; no code keeps the three consistent.
	 */
	public String getCateCode() {
		return cateCode;
	}

	public String getCateName() {
		return cateName;
	}

	/**
	 * Brand as free text, with case and spacing kept exactly.
	 */
	public String getBrand() {
		return brand;
	}

	/**
	 * Classification level code as a String, so if it holds numbers, "10" sorts before "9" as text
	 * unless it is parsed first.
	 */
	public String getCateLevelCode() {
		return cateLevelCode;
	}

	/**
	 * Minimum order quantity as BigDecimal, returned at the scale it was stored with; 5 and 5.00
	 * come back as different objects that equals treats as different.
	 */
	public BigDecimal getMinOrderQuantity() {
		return minOrderQuantity;
	}

	/**
	 * Minimum pack quantity. Nothing relates it to minOrderQuantity; a pack of 12 with a minimum
	 * order of 10, for example, is stored as given.
	 */
	public BigDecimal getMinPackQuantity() {
		return minPackQuantity;
	}

	/**
	 * Purchase cycle as text. Any numeric use needs parsing, and a non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public String getPurchaseCycle() {
		return purchaseCycle;
	}

	/**
	 * Per its label one of "1" to "4", but the getter returns whatever was stored, so a caller
	 * switching on it needs a default branch for other text and a null check.
	 */
	public String getPurchaseType() {
		return purchaseType;
	}

	/**
	 * Inspection method as free text with no coding named in its label.
	 */
	public String getCheckWay() {
		return checkWay;
	}

	/**
	 * Group-level delete marker as text. Unlike factoryDel, its label names no 0/1 coding, so its
	 * value set is not fixed in this class.
	 */
	public String getBlocDel() {
		return blocDel;
	}

	/**
	 * Purchasing organisation code. Its description is stored separately as an Object and is not
	 * looked up from this code.
	 */
	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	/**
	 * Returns a boxed Integer. Unboxing it into an int throws a NullPointerException when the
	 * numerator was never populated.
	 */
	public Integer getPurchaseUnitMolecular() {
		return purchaseUnitMolecular;
	}

	/**
	 * Safety stock is a String, not a number, so comparing it with a quantity such as
	 * minOrderQuantity needs parsing first.
	 */
	public String getSafetyStock() {
		return safetyStock;
	}

	/**
	 * Same unboxing rule as the numerator. A null or zero result must be rejected before it is
	 * used as a divisor.
	 */
	public Integer getPurchaseUnitDenominator() {
		return purchaseUnitDenominator;
	}

	/**
	 * Object-typed description of the purchasing organisation. Cast only after an instanceof
	 * check, since the stored runtime type is whatever the writer passed.
	 */
	public Object getPurchaseOrgName() {
		return purchaseOrgName;
	}

	/**
	 * Gross weight text as stored. The numeric gross weight, if a source provides one, is held
	 * separately in fbk183.
	 */
	public String getGrossWeight() {
		return grossWeight;
	}

	public String getNetWeight() {
		return netWeight;
	}

	/**
	 * Order unit code. orderUnit, repertoryUnit, baseUnit and purchaseUnit are four separate unit
	 * properties; the purchase-unit conversion pair is stored beside them but never applied in
	 * this class.
	 */
	public String getOrderUnit() {
		return orderUnit;
	}

	public String getRepertoryUnit() {
		return repertoryUnit;
	}

	/**
	 * Base unit of measure. fbk181 carries the same label and may hold a different value.
	 */
	public String getBaseUnit() {
		return baseUnit;
	}

	/**
	 * Purchase unit. The molecular and denominator pair relates to it only by label; no conversion
	 * is computed here.
	 */
	public String getPurchaseUnit() {
		return purchaseUnit;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	/**
	 * Per the label SRM or SAP, but no check enforces it; a lower-case "sap" would be returned
	 * unchanged and compared as a different value.
	 */
	public String getSourceType() {
		return sourceType;
	}

	public String getMaterialModel() {
		return materialModel;
	}

	public String getMaterialSpec() {
		return materialSpec;
	}

	/**
	 * Flag for QM in purchasing, returned as text with no coding named in the label.
	 */
	public String getQmActivate() {
		return qmActivate;
	}

	public String getCheckType() {
		return checkType;
	}

	/**
	 * The label codes "0" as no and "1" as yes. Comparing with "1".equals(getCheckQuality())
	 * yields false for null instead of throwing, which calling equals on the result would do.
	 */
	public String getCheckQuality() {
		return checkQuality;
	}

	/**
	 * Frozen flag, coded "0" or "1" per the label; null means neither value was stored.
	 */
	public String getFreeze() {
		return freeze;
	}

	/**
	 * Locked flag, with the same coding as freeze. The two are independent, so a record may be
	 * frozen and unlocked or the reverse.
	 */
	public String getLocked() {
		return locked;
	}

	/**
	 * Auto-generate material code setting as free text.
	 */
	public String getAutoCreateCode() {
		return autoCreateCode;
	}

	/**
	 * Activity indicator as free text with no coding named in its label.
	 */
	public String getActivateIndicator() {
		return activateIndicator;
	}

	public String getStorageLocationCode() {
		return storageLocationCode;
	}

	/**
	 * Product line as Object. Equality against another instance uses the runtime type's own
	 * equals, so its meaning depends on what was stored.
	 */
	public Object getProductLine() {
		return productLine;
	}

	/**
	 * Shortfall tolerance rate as BigDecimal. The class implies no unit or percentage scale, so 5
	 * and 0.05 are both accepted and mean whatever the writer intended.
	 */
	public BigDecimal getLackTolerance() {
		return lackTolerance;
	}

	public BigDecimal getOverTolerance() {
		return overTolerance;
	}

	/**
	 * ERP material number, kept separately from materialNumber and oldMaterialNumber; none of the
	 * three is derived from another.
	 */
	public String getErpMaterialNumber() {
		return erpMaterialNumber;
	}

	public String getSpecialityCode() {
		return specialityCode;
	}

	/**
	 * Characteristic name, paired with specialityCode only by label.
	 */
	public String getSpecialityCame() {
		return specialityCame;
	}

	public String getSpecialityCateCode() {
		return specialityCateCode;
	}

	/**
	 * Characteristic classification name, paired by label with specialityCateCode.
	 */
	public String getSpecialityCateCame() {
		return specialityCateCame;
	}

	public String getTexture() {
		return texture;
	}

	/**
	 * E-commerce link as plain text. Nothing checks that it is a well-formed URL, so callers
	 * opening it must validate it themselves.
	 */
	public String getElectricityLink() {
		return electricityLink;
	}

	/**
	 * Picture reference as text; the class does not check what it points to.
	 */
	public String getPicture() {
		return picture;
	}

	public String getApplyDept() {
		return applyDept;
	}

	/**
	 * Length as BigDecimal. Multiplying length, width and height needs all three to be non-null,
	 * since calling multiply on a null reference throws.
	 */
	public BigDecimal getMaterialLength() {
		return materialLength;
	}

	public BigDecimal getMaterialWide() {
		return materialWide;
	}

	public BigDecimal getMaterialHigh() {
		return materialHigh;
	}

	/**
	 * Temperature condition text. fbk103 holds a value with the same label, and the two are not
	 * kept in step.
	 */
	public String getTemperatureCondition() {
		return temperatureCondition;
	}

	/**
	 * Storage condition text. fbk195 and fbk196 share this label, so the same condition can appear
	 * in three places.
	 */
	public String getStorageCondition() {
		return storageCondition;
	}

	/**
	 * Minimum remaining shelf life as text. fbk7, an Integer, is labelled remaining validity and
	 * is stored separately.
	 */
	public String getMinShelfLife() {
		return minShelfLife;
	}

	public String getTotalShelfLife() {
		return totalShelfLife;
	}

	/**
	 * Old material number as stored, independent of the current materialNumber.
	 */
	public String getOldMaterialNumber() {
		return oldMaterialNumber;
	}

	public String getQuotaArrangement() {
		return quotaArrangement;
	}

	/**
	 * Approval flow id as a String; nothing here links it to taskId or auditStatus.
	 */
	public String getFlowId() {
		return flowId;
	}

	/**
	 * Task id as text, never parsed in this class.
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * Audit status as text. The class defines no set of states and no allowed transitions.
	 */
	public String getAuditStatus() {
		return auditStatus;
	}

	/**
	 * Write-to-ERP flag, "0" or "1" per its label; null is returned when nothing was stored.
	 */
	public String getWriteErp() {
		return writeErp;
	}

	/**
	 * Factory code. factoryName holds the name, set separately and not looked up from this code.
	 */
	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		return factoryName;
	}

	/**
	 * Purchasing group code. purchaseGroupName holds its description, set separately.
	 */
	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	/**
	 * Batch-management flag, coded "0" or "1" per its label.
	 */
	public String getBatch() {
		return batch;
	}

	/**
	 * Catalogue-material flag, coded "0" or "1" per its label.
	 */
	public String getCatalog() {
		return catalog;
	}

	public String getAsset() {
		return asset;
	}

	/**
	 * Label: whether the source list is enabled, coded "0" or "1".
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Factory-level delete marker in ERP, "0" or "1" per its label, independent of blocDel.
	 */
	public String getFactoryDel() {
		return factoryDel;
	}

	/**
	 * Goods-receipt processing time as text; any numeric use needs parsing.
	 */
	public String getReceivingTime() {
		return receivingTime;
	}

	/**
	 * JIT flag coded "0" or "1" per its label.
	 */
	public String getJit() {
		return jit;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Extension values as an Object. Callers must check the runtime type before using it as a map
	 * or list, since any type may have been stored.
	 */
	public Object getExtendFields() {
		return extendFields;
	}

	/**
	 * Goods category. fbk178 has a label of similar sense and is a separate property.
	 */
	public String getFbk1() {
		return fbk1;
	}

	/**
	 * Unit for length, width and height per its label; the link to fbk184 to fbk186 is by label
	 * only, and nothing converts those values with it.
	 */
	public String getFbk2() {
		return fbk2;
	}

	/**
	 * GTIN text, one of three same-labelled properties together with fbk187 and fbk191.
	 */
	public String getFbk3() {
		return fbk3;
	}

	/**
	 * Alternative unit for the book inventory unit per its label. fbk192 repeats the label without
	 * the trailing space.
	 */
	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	/**
	 * Remaining validity as Integer. Auto-unboxing a null throws NullPointerException, so test for
	 * null before arithmetic.
	 */
	public Integer getFbk7() {
		return fbk7;
	}

	/**
	 * Total validity as Integer. Nothing requires fbk7 to be at most fbk8; for example 400 and 365
	 * are stored as given.
	 */
	public Integer getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	/**
	 * Price-tag retail price as BigDecimal. 12.5 and 12.50 are unequal under BigDecimal.equals, so
	 * prices compared through equals must share a scale.
	 */
	public BigDecimal getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	/**
	 * Price-maintained variety flag as text, with no coding named in its label.
	 */
	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	public String getFbk21() {
		return fbk21;
	}

	public String getFbk22() {
		return fbk22;
	}

	public String getFbk23() {
		return fbk23;
	}

	public String getFbk24() {
		return fbk24;
	}

	/**
	 * National price cap as BigDecimal. No comparison with the tag price fbk14 is made, so a tag
	 * price above the cap is stored without complaint.
	 */
	public BigDecimal getFbk25() {
		return fbk25;
	}

	public String getFbk26() {
		return fbk26;
	}

	public String getFbk27() {
		return fbk27;
	}

	public String getFbk28() {
		return fbk28;
	}

	public String getFbk29() {
		return fbk29;
	}

	public String getFbk30() {
		return fbk30;
	}

	/**
	 * National basic-drug price as BigDecimal, independent of the other prices.
	 */
	public BigDecimal getFbk31() {
		return fbk31;
	}

	/**
	 * Hospital retail price as BigDecimal, stored at the scale it was given.
	 */
	public BigDecimal getFbk32() {
		return fbk32;
	}

	/**
	 * Lead time as Object. A numeric-looking value might be a String or a Number depending on the
	 * writer, and those are never equal to each other.
	 */
	public Object getLeadTime() {
		return leadTime;
	}

	/**
	 * Version number as Integer. equals and hashCode include it, so incrementing it changes both
	 * even when nothing else differs.
	 */
	public Integer getDataVersion() {
		return dataVersion;
	}

	/**
	 * National guide price as BigDecimal, independent of fbk25 and fbk31.
	 */
	public BigDecimal getFbk33() {
		return fbk33;
	}

	public String getFbk34() {
		return fbk34;
	}

	public String getFbk35() {
		return fbk35;
	}

	public String getFbk36() {
		return fbk36;
	}

	public String getFbk37() {
		return fbk37;
	}

	/**
	 * Specification text. materialSpec in the master fields holds a similar value and is a
	 * separate property.
	 */
	public String getFbk38() {
		return fbk38;
	}

	public String getFbk39() {
		return fbk39;
	}

	public String getFbk40() {
		return fbk40;
	}

	public String getFbk41() {
		return fbk41;
	}

	public String getFbk42() {
		return fbk42;
	}

	public String getFbk43() {
		return fbk43;
	}

	public String getFbk44() {
		return fbk44;
	}

	public String getFbk45() {
		return fbk45;
	}

	public String getFbk46() {
		return fbk46;
	}

	/**
	 * Provincial winning-bid price as BigDecimal, stored at the scale given.
	 */
	public BigDecimal getFbk47() {
		return fbk47;
	}

	public String getFbk48() {
		return fbk48;
	}

	public String getFbk49() {
		return fbk49;
	}

	public String getFbk50() {
		return fbk50;
	}

	public String getFbk51() {
		return fbk51;
	}

	public String getFbk52() {
		return fbk52;
	}

	/**
	 * GMP certification date. Date.equals compares the millisecond instant, so the same calendar
	 * day at two different times of day counts as two values.
	 */
	public Date getFbk53() {
		return fbk53;
	}

	/**
	 * GMP certification expiry as Date. Nothing checks that it falls after fbk53.
	 */
	public Date getFbk54() {
		return fbk54;
	}

	public String getFbk55() {
		return fbk55;
	}

	public String getFbk56() {
		return fbk56;
	}

	public String getFbk57() {
		return fbk57;
	}

	/**
	 * Approval number expiry as Date, independent of the approval number text in fbk57.
	 */
	public Date getFbk58() {
		return fbk58;
	}

	public String getFbk59() {
		return fbk59;
	}

	public String getFbk60() {
		return fbk60;
	}

	public String getFbk61() {
		return fbk61;
	}

	public String getFbk62() {
		return fbk62;
	}

	public String getFbk63() {
		return fbk63;
	}

	public String getFbk64() {
		return fbk64;
	}

	public String getFbk65() {
		return fbk65;
	}

	public String getFbk66() {
		return fbk66;
	}

	/**
	 * Prescription flag as text, with no coding named in its label.
	 */
	public String getFbk67() {
		return fbk67;
	}

	public String getFbk68() {
		return fbk68;
	}

	public String getFbk69() {
		return fbk69;
	}

	public String getFbk70() {
		return fbk70;
	}

	public String getFbk71() {
		return fbk71;
	}

    public String getFbk72() {
        return fbk72;
    }

    public String getFbk73() {
        return fbk73;
    }

    public String getFbk74() {
        return fbk74;
    }

    public String getFbk75() {
        return fbk75;
    }

    public String getFbk76() {
        return fbk76;
    }

    public String getFbk77() {
        return fbk77;
    }

    public String getFbk78() {
        return fbk78;
    }

    public String getFbk79() {
        return fbk79;
    }

    /**
     * Production licence expiry as Date. The licence number is kept separately in fbk82, and
     * neither requires the other.
     */
    public Date getFbk80() {
        return fbk80;
    }

    public String getFbk81() {
        return fbk81;
    }

    public String getFbk82() {
        return fbk82;
    }

    public String getFbk83() {
        return fbk83;
    }

    public String getFbk84() {
        return fbk84;
    }

    public String getFbk85() {
        return fbk85;
    }

    public String getFbk86() {
        return fbk86;
    }

    /**
     * Wild-animal flag. fbk88 lists the ingredients and is not cleared or checked when this flag
     * says no.
     */
    public String getFbk87() {
        return fbk87;
    }

    public String getFbk88() {
        return fbk88;
    }

    public String getFbk89() {
        return fbk89;
    }

    public String getFbk90() {
        return fbk90;
    }

    public String getFbk91() {
        return fbk91;
    }

    public String getFbk92() {
        return fbk92;
    }

    public String getFbk93() {
        return fbk93;
    }

    public String getFbk94() {
        return fbk94;
    }

    public String getFbk95() {
        return fbk95;
    }

    public String getFbk96() {
        return fbk96;
    }

    public String getFbk97() {
        return fbk97;
    }

    public String getFbk98() {
        return fbk98;
    }

    public String getFbk99() {
        return fbk99;
    }

    public String getFbk100() {
        return fbk100;
    }

    public String getFbk101() {
        return fbk101;
    }

    public String getFbk102() {
        return fbk102;
    }

    /**
     * Temperature condition text, separate from temperatureCondition in the master fields.
     */
    public String getFbk103() {
        return fbk103;
    }

    public String getFbk104() {
        return fbk104;
    }

    public String getFbk105() {
        return fbk105;
    }

    public Date getFbk106() {
        return fbk106;
    }

    public String getFbk107() {
        return fbk107;
    }

    /**
     * "1".equals(getSapExist()) is false both for "0" and for null, so that test alone cannot tell
     * a never-synced record from one with no marker; compare with "0" separately where the
     * difference matters.
     */
    public String getSapExist() {
        return sapExist;
    }

    /**
     * Member price as BigDecimal at its stored scale.
     */
    public BigDecimal getFbk170() {
        return fbk170;
    }

    public BigDecimal getFbk171() {
        return fbk171;
    }

    public BigDecimal getFbk172() {
        return fbk172;
    }

    public BigDecimal getFbk173() {
        return fbk173;
    }

    public String getFbk174() {
        return fbk174;
    }

    /**
     * Net weight as BigDecimal, alongside the String netWeight with the same label.
     */
    public BigDecimal getFbk175() {
        return fbk175;
    }

    /**
     * Weight unit text, separate from weightUnit.
     */
    public String getFbk176() {
        return fbk176;
    }

    public String getFbk177() {
        return fbk177;
    }

    public String getFbk178() {
        return fbk178;
    }

    public String getFbk179() {
        return fbk179;
    }

    public String getFbk180() {
        return fbk180;
    }

    public String getFbk181() {
        return fbk181;
    }

    public String getFbk182() {
        return fbk182;
    }

    /**
     * Gross weight as BigDecimal, alongside the String grossWeight.
     */
    public BigDecimal getFbk183() {
        return fbk183;
    }

    public BigDecimal getFbk184() {
        return fbk184;
    }

    public BigDecimal getFbk185() {
        return fbk185;
    }

    public BigDecimal getFbk186() {
        return fbk186;
    }

    /**
     * GTIN text, the middle of the three same-labelled GTIN properties.
     */
    public String getFbk187() {
        return fbk187;
    }

    /**
     * Base-unit conversion numerator as Integer; returns null when unset, and fbk193 may hold a
     * different value.
     */
    public Integer getFbk188() {
        return fbk188;
    }

    public BigDecimal getFbk189() {
        return fbk189;
    }

    public String getFbk190() {
        return fbk190;
    }

    /**
     * The third GTIN property, stored and compared separately from fbk3 and fbk187.
     */
    public String getFbk191() {
        return fbk191;
    }

    /**
     * Alternative inventory unit text, repeating fbk4's label.
     */
    public String getFbk192() {
        return fbk192;
    }

    /**
     * Second base-unit numerator, independent of fbk188; both must be null-checked before
     * unboxing.
     */
    public Integer getFbk193() {
        return fbk193;
    }

    public BigDecimal getFbk194() {
        return fbk194;
    }

    /**
     * Storage condition as text.
     */
    public String getFbk195() {
        return fbk195;
    }

    /**
     * Storage condition as Integer; null when unset, so unboxing needs a check.
     */
    public Integer getFbk196() {
        return fbk196;
    }

    /**
     * First-business flag as text.
     */
    public String getFbk197() {
        return fbk197;
    }

    /**
     * Document number text as stored.
     */
    public String getProductRequestNumber() {
        return productRequestNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Supplier code per its label, returned as text.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    /**
     * Contact person name per its label.
     */
    public String getContracts() {
        return contracts;
    }

    /**
     * Contact phone returned exactly as stored, including any spaces or dashes.
     */
    public String getContractPhone() {
        return contractPhone;
    }

    public String getQtPhone() {
        return qtPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getSupplyObject() {
        return supplyObject;
    }

    /**
     * Supplier attribute per its label.
     */
    public String getProductAttribute() {
        return productAttribute;
    }

    /**
     * Fluent setters return this and do no validation. Null is accepted and stored as is, which
     * replaces any earlier value.
     */
    public PurchaseMaterialHeadExtendDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
     * Overwrites the template name and returns the same instance, so a chain such as
     * dto.setTemplateNumber(a).setTemplateName(b) writes both fields of one object.
     */
    public PurchaseMaterialHeadExtendDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Boxed version; passing null clears it rather than defaulting to 0.
     */
    public PurchaseMaterialHeadExtendDTO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * Replaces the material code with no trimming, so " M1" and "M1" then stay different in equals
     * and hashCode.
     */
    public PurchaseMaterialHeadExtendDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    /**
     * This setter accepts any Object, so the stored runtime type is whatever the caller passed.
     * Readers must check the type before casting, or a ClassCastException follows.
     */
    public PurchaseMaterialHeadExtendDTO setMaterialDesc(Object materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    /**
     * Sets only the group code; the group name is neither looked up nor changed.
     */
    public PurchaseMaterialHeadExtendDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    /**
     * Sets the type code alone; materialTypeName keeps whatever value it had.
     */
    public PurchaseMaterialHeadExtendDTO setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }

    /**
     * Sets the classification code; cateName and cateLevelCode are left as they were.
     */
    public PurchaseMaterialHeadExtendDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's instance carries no aliasing risk; its
     * scale is kept, so 10 and 10.0 stay distinguishable.
     */
    public PurchaseMaterialHeadExtendDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    /**
     * Accepts any String, including values outside "1" to "4" and null.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCheckWay(String checkWay) {
        this.checkWay = checkWay;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBlocDel(String blocDel) {
        this.blocDel = blocDel;
        return this;
    }

    /**
     * Sets the organisation code; purchaseOrgName is independent and keeps its old value.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    /**
     * The molecular and denominator values are plain Integers that are set independently, with no
     * range check. Code that forms a ratio from them must guard against null and zero in the
     * denominator. For example, 10 over 1 gives 10, but a denominator of 0 fails in integer
     * division.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseUnitMolecular(Integer purchaseUnitMolecular) {
        this.purchaseUnitMolecular = purchaseUnitMolecular;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSafetyStock(String safetyStock) {
        this.safetyStock = safetyStock;
        return this;
    }

    /**
     * Pairs with setPurchaseUnitMolecular. Setting one does not change the other, so between the
     * two calls the pair can hold a mix of old and new parts.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseUnitDenominator(Integer purchaseUnitDenominator) {
        this.purchaseUnitDenominator = purchaseUnitDenominator;
        return this;
    }

    /**
     * Like the other Object-typed setters, this stores any value without conversion, so a String
     * cannot be assumed.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseOrgName(Object purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    /**
     * Weights are Strings, not numbers. Any arithmetic requires parsing, and the unit is kept
     * separately in weightUnit.
     */
    public PurchaseMaterialHeadExtendDTO setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }

    /**
     * Net weight as text, independent of fbk175.
     */
    public PurchaseMaterialHeadExtendDTO setNetWeight(String netWeight) {
        this.netWeight = netWeight;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    /**
     * Stores the unit name only; it does not convert grossWeight or netWeight.
     */
    public PurchaseMaterialHeadExtendDTO setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        return this;
    }

    /**
     * Accepts any text; "SRM" and "SAP" are only what the label lists.
     */
    public PurchaseMaterialHeadExtendDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setQmActivate(String qmActivate) {
        this.qmActivate = qmActivate;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }

    /**
     * Quality-check flag; any String is accepted, not only "0" or "1".
     */
    public PurchaseMaterialHeadExtendDTO setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setLocked(String locked) {
        this.locked = locked;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setAutoCreateCode(String autoCreateCode) {
        this.autoCreateCode = autoCreateCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setActivateIndicator(String activateIndicator) {
        this.activateIndicator = activateIndicator;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
        return this;
    }

    /**
     * Stores the caller's Object reference itself. If that object is mutable, later changes the
     * caller makes show through getProductLine and alter equals and hashCode.
     */
    public PurchaseMaterialHeadExtendDTO setProductLine(Object productLine) {
        this.productLine = productLine;
        return this;
    }

    /**
     * Tolerances are BigDecimal and are not range-checked here. Negative or very large values are
     * stored unchanged.
     */
    public PurchaseMaterialHeadExtendDTO setLackTolerance(BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }

    /**
     * Overrun tolerance; no relation to lackTolerance is enforced.
     */
    public PurchaseMaterialHeadExtendDTO setOverTolerance(BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setErpMaterialNumber(String erpMaterialNumber) {
        this.erpMaterialNumber = erpMaterialNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCode(String specialityCode) {
        this.specialityCode = specialityCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCame(String specialityCame) {
        this.specialityCame = specialityCame;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCateCode(String specialityCateCode) {
        this.specialityCateCode = specialityCateCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCateCame(String specialityCateCame) {
        this.specialityCateCame = specialityCateCame;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTexture(String texture) {
        this.texture = texture;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setElectricityLink(String electricityLink) {
        this.electricityLink = electricityLink;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    /**
     * Length as BigDecimal; width and height are set by their own setters, so a partial update
     * leaves the other two unchanged.
     */
    public PurchaseMaterialHeadExtendDTO setMaterialLength(BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialWide(BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialHigh(BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }

    /**
     * Shelf-life values are Strings. Comparing them as text orders "9" after "10", so parse them
     * before any numeric comparison.
     */
    public PurchaseMaterialHeadExtendDTO setMinShelfLife(String minShelfLife) {
        this.minShelfLife = minShelfLife;
        return this;
    }

    /**
     * Total shelf life as text; there is no check that it is at least minShelfLife.
     */
    public PurchaseMaterialHeadExtendDTO setTotalShelfLife(String totalShelfLife) {
        this.totalShelfLife = totalShelfLife;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setOldMaterialNumber(String oldMaterialNumber) {
        this.oldMaterialNumber = oldMaterialNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setQuotaArrangement(String quotaArrangement) {
        this.quotaArrangement = quotaArrangement;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Audit status as text; any value is accepted and no transition rules apply here.
     */
    public PurchaseMaterialHeadExtendDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setWriteErp(String writeErp) {
        this.writeErp = writeErp;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBatch(String batch) {
        this.batch = batch;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setAsset(String asset) {
        this.asset = asset;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSource(String source) {
        this.source = source;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFactoryDel(String factoryDel) {
        this.factoryDel = factoryDel;
        return this;
    }

    /**
     * Receiving time as text, stored without parsing.
     */
    public PurchaseMaterialHeadExtendDTO setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
        return this;
    }

	// Setters return this so calls can be chained.
	public PurchaseMaterialHeadExtendDTO setFbk172(final BigDecimal fbk172) {
		// The value is stored as given, with no null or range check. The same holds for every
		// setter in this class.
		this.fbk172 = fbk172;
		return this;
	}

	/**
	 * Provincial filing price, stored at the caller's scale.
	 */
	public PurchaseMaterialHeadExtendDTO setFbk173(final BigDecimal fbk173) {
		this.fbk173 = fbk173;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk174(final String fbk174) {
		this.fbk174 = fbk174;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk175(final BigDecimal fbk175) {
		this.fbk175 = fbk175;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk176(final String fbk176) {
		this.fbk176 = fbk176;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk177(final String fbk177) {
		this.fbk177 = fbk177;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk178(final String fbk178) {
		this.fbk178 = fbk178;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk179(final String fbk179) {
		this.fbk179 = fbk179;
		return this;
	}

	/**
	 * Spare field; anything written here still takes part in equals and hashCode.
	 */
	public PurchaseMaterialHeadExtendDTO setFbk180(final String fbk180) {
		this.fbk180 = fbk180;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk181(final String fbk181) {
		this.fbk181 = fbk181;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk182(final String fbk182) {
		this.fbk182 = fbk182;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk183(final BigDecimal fbk183) {
		this.fbk183 = fbk183;
		return this;
	}

	/**
	 * Length in the second dimension set; width and height are fbk185 and fbk186.
	 */
	public PurchaseMaterialHeadExtendDTO setFbk184(final BigDecimal fbk184) {
		this.fbk184 = fbk184;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk185(final BigDecimal fbk185) {
		this.fbk185 = fbk185;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk186(final BigDecimal fbk186) {
		this.fbk186 = fbk186;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk187(final String fbk187) {
		this.fbk187 = fbk187;
		return this;
	}

	/**
	 * Numerator as Integer; passing null clears it.
	 */
	public PurchaseMaterialHeadExtendDTO setFbk188(final Integer fbk188) {
		this.fbk188 = fbk188;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk189(final BigDecimal fbk189) {
		this.fbk189 = fbk189;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk190(final String fbk190) {
		this.fbk190 = fbk190;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk191(final String fbk191) {
		this.fbk191 = fbk191;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk192(final String fbk192) {
		this.fbk192 = fbk192;
		return this;
	}

	/**
	 * Second numerator, not kept in step with fbk188.
	 */
	public PurchaseMaterialHeadExtendDTO setFbk193(final Integer fbk193) {
		this.fbk193 = fbk193;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk194(final BigDecimal fbk194) {
		this.fbk194 = fbk194;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk195(final String fbk195) {
		this.fbk195 = fbk195;
		return this;
	}

	/**
	 * Storage condition as Integer, separate from the text fbk195.
	 */
	public PurchaseMaterialHeadExtendDTO setFbk196(final Integer fbk196) {
		this.fbk196 = fbk196;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk197(final String fbk197) {
		this.fbk197 = fbk197;
		return this;
	}

	/**
	 * The fields from here on are supplier and contact details. They are plain strings and are not
	 * validated.
	 */
	public PurchaseMaterialHeadExtendDTO setProductRequestNumber(final String productRequestNumber) {
		this.productRequestNumber = productRequestNumber;
		return this;
	}

	/**
	 * Supplier name; toElsAccount is not updated with it.
	 */
	public PurchaseMaterialHeadExtendDTO setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	/**
	 * The label calls this the supplier code, although the field name is toElsAccount. Keep the
	 * field name, since getters and toString refer to it.
	 */
	public PurchaseMaterialHeadExtendDTO setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setContracts(final String contracts) {
		this.contracts = contracts;
		return this;
	}

	/**
	 * Contact phone as text, stored without any formatting or normalisation.
	 */
	public PurchaseMaterialHeadExtendDTO setContractPhone(final String contractPhone) {
		this.contractPhone = contractPhone;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setQtPhone(final String qtPhone) {
		this.qtPhone = qtPhone;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setCustomerPhone(final String customerPhone) {
		this.customerPhone = customerPhone;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setSupplyObject(final String supplyObject) {
		this.supplyObject = supplyObject;
		return this;
	}

	/**
	 * Supplier attribute text; this is the last property in both the equals and the hashCode
	 * order.
	 */
	public PurchaseMaterialHeadExtendDTO setProductAttribute(final String productAttribute) {
		this.productAttribute = productAttribute;
		return this;
	}

	/**
	 * The output lists many header fields by getter in a fixed order, then fbk172 to fbk197, then
	 * the supplier and contact fields.
	 */
	@Override
	public String toString() {
		// Every value goes through a getter, so nulls print as "null" rather than failing. Contact
		// phone numbers appear in full in this text.
		return "PurchaseMaterialHeadExtendDTO(templateNumber=" + getTemplateNumber() + ", templateName=" + getTemplateName() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", materialNumber=" + getMaterialNumber() + ", materialName=" + getMaterialName() + ", materialDesc=" + getMaterialDesc() + ", materialGroup=" + getMaterialGroup() + ", materialGroupName=" + getMaterialGroupName() + ", materialType=" + getMaterialType() + ", materialTypeName=" + getMaterialTypeName() + ", cateCode=" + getCateCode() + ", cateName=" + getCateName() + ", brand=" + getBrand() + ", cateLevelCode=" + getCateLevelCode() + ", minOrderQuantity=" + getMinOrderQuantity() + ", minPackQuantity=" + getMinPackQuantity() + ", purchaseCycle=" + getPurchaseCycle() + ", purchaseType=" + getPurchaseType() + ", checkWay=" + getCheckWay() + ", blocDel=" + getBlocDel() + ", purchaseOrg=" + getPurchaseOrg() + ", purchaseUnitMolecular=" + getPurchaseUnitMolecular() + ", safetyStock=" + getSafetyStock() + ", purchaseUnitDenominator=" + getPurchaseUnitDenominator() + ", purchaseOrgName=" + getPurchaseOrgName() + ", grossWeight=" + getGrossWeight() + ", netWeight=" + getNetWeight() + ", orderUnit=" + getOrderUnit() + ", repertoryUnit=" + getRepertoryUnit() + ", baseUnit=" + getBaseUnit() + ", purchaseUnit=" + getPurchaseUnit() + ", weightUnit=" + getWeightUnit() + ", sourceType=" + getSourceType() + ", materialModel=" + getMaterialModel() + ", materialSpec=" + getMaterialSpec() + ", qmActivate=" + getQmActivate() + ", checkType=" + getCheckType() + ", checkQuality=" + getCheckQuality() + ", freeze=" + getFreeze() + ", locked=" + getLocked() + ", autoCreateCode=" + getAutoCreateCode() + ", activateIndicator=" + getActivateIndicator() + ", storageLocationCode=" + getStorageLocationCode() + ", productLine=" + getProductLine() + ", lackTolerance=" + getLackTolerance() + ", overTolerance=" + getOverTolerance() + ", erpMaterialNumber=" + getErpMaterialNumber() + ", specialityCode=" + getSpecialityCode() + ", specialityCame=" + getSpecialityCame() + ", specialityCateCode=" + getSpecialityCateCode() + ", specialityCateCame=" + getSpecialityCateCame() + ", texture=" + getTexture() + ", electricityLink=" + getElectricityLink() + ", picture=" + getPicture() + ", applyDept=" + getApplyDept() + ", materialLength=" + getMaterialLength() + ", materialWide=" + getMaterialWide() + ", materialHigh=" + getMaterialHigh() + ", temperatureCondition=" + getTemperatureCondition() + ", storageCondition=" + getStorageCondition() + ", minShelfLife=" + getMinShelfLife() + ", totalShelfLife=" + getTotalShelfLife() + ", oldMaterialNumber=" + getOldMaterialNumber() + ", quotaArrangement=" + getQuotaArrangement() + ", flowId=" + getFlowId() + ", taskId=" + getTaskId() + ", auditStatus=" + getAuditStatus() + ", writeErp=" + getWriteErp() + ", factory=" + getFactory() + ", factoryName=" + getFactoryName() + ", purchaseGroup=" + getPurchaseGroup() + ", purchaseGroupName=" + getPurchaseGroupName() + ", batch=" + getBatch() + ", catalog=" + getCatalog() + ", asset=" + getAsset() + ", source=" + getSource() + ", factoryDel=" + getFactoryDel() + ", receivingTime=" + getReceivingTime() + ", jit=" + getJit() + ", remark=" + getRemark() + ", extendFields=" + getExtendFields() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", fbk21=" + getFbk21() + ", fbk22=" + getFbk22() + ", fbk23=" + getFbk23() + ", fbk24=" + getFbk24() + ", fbk25=" + getFbk25() + ", fbk26=" + getFbk26() + ", fbk27=" + getFbk27() + ", fbk28=" + getFbk28() + ", fbk29=" + getFbk29() + ", fbk30=" + getFbk30() + ", fbk31=" + getFbk31() + ", fbk32=" + getFbk32() + ", leadTime=" + getLeadTime() + ", dataVersion=" + getDataVersion() + ", fbk33=" + getFbk33() + ", fbk34=" + getFbk34() + ", fbk35=" + getFbk35() + ", fbk36=" + getFbk36() + ", fbk37=" + getFbk37() + ", fbk38=" + getFbk38() + ", fbk39=" + getFbk39() + ", fbk40=" + getFbk40() + ", fbk41=" + getFbk41() + ", fbk42=" + getFbk42() + ", fbk43=" + getFbk43() + ", fbk44=" + getFbk44() + ", fbk45=" + getFbk45() + ", fbk46=" + getFbk46() + ", fbk47=" + getFbk47() + ", fbk48=" + getFbk48() + ", fbk49=" + getFbk49() + ", fbk50=" + getFbk50() + ", fbk51=" + getFbk51() + ", fbk52=" + getFbk52() + ", fbk53=" + getFbk53() + ", fbk54=" + getFbk54() + ", fbk55=" + getFbk55() + ", fbk56=" + getFbk56() + ", fbk57=" + getFbk57() + ", fbk58=" + getFbk58() + ", fbk59=" + getFbk59() + ", fbk60=" + getFbk60() + ", fbk61=" + getFbk61() + ", fbk62=" + getFbk62() + ", fbk63=" + getFbk63() + ", fbk64=" + getFbk64() + ", fbk65=" + getFbk65() + ", fbk66=" + getFbk66() + ", fbk67=" + getFbk67() + ", fbk68=" + getFbk68() + ", fbk69=" + getFbk69() + ", fbk70=" + getFbk70() + ", fbk71=" + getFbk71() + ", fbk72=" + getFbk72() + ", fbk73=" + getFbk73() + ", fbk74=" + getFbk74() + ", fbk75=" + getFbk75() + ", fbk76=" + getFbk76() + ", fbk77=" + getFbk77() + ", fbk78=" + getFbk78() + ", fbk79=" + getFbk79() + ", fbk80=" + getFbk80() + ", fbk81=" + getFbk81() + ", fbk82=" + getFbk82() + ", fbk83=" + getFbk83() + ", fbk84=" + getFbk84() + ", fbk85=" + getFbk85() + ", fbk86=" + getFbk86() + ", fbk87=" + getFbk87() + ", fbk88=" + getFbk88() + ", fbk89=" + getFbk89() + ", fbk90=" + getFbk90() + ", fbk91=" + getFbk91() + ", fbk92=" + getFbk92() + ", fbk93=" + getFbk93() + ", fbk94=" + getFbk94() + ", fbk95=" + getFbk95() + ", fbk96=" + getFbk96() + ", fbk97=" + getFbk97() + ", fbk98=" + getFbk98() + ", fbk99=" + getFbk99() + ", fbk100=" + getFbk100() + ", fbk101=" + getFbk101() + ", fbk102=" + getFbk102() + ", fbk103=" + getFbk103() + ", fbk104=" + getFbk104() + ", fbk105=" + getFbk105() + ", fbk106=" + getFbk106() + ", fbk107=" + getFbk107() + ", sapExist=" + getSapExist() + ", fbk170=" + getFbk170() + ", fbk171=" + getFbk171() + ", fbk172=" + getFbk172() + ", fbk173=" + getFbk173() + ", fbk174=" + getFbk174() + ", fbk175=" + getFbk175() + ", fbk176=" + getFbk176() + ", fbk177=" + getFbk177() + ", fbk178=" + getFbk178() + ", fbk179=" + getFbk179() + ", fbk180=" + getFbk180() + ", fbk181=" + getFbk181() + ", fbk182=" + getFbk182() + ", fbk183=" + getFbk183() + ", fbk184=" + getFbk184() + ", fbk185=" + getFbk185() + ", fbk186=" + getFbk186() + ", fbk187=" + getFbk187() + ", fbk188=" + getFbk188() + ", fbk189=" + getFbk189() + ", fbk190=" + getFbk190() + ", fbk191=" + getFbk191() + ", fbk192=" + getFbk192() + ", fbk193=" + getFbk193() + ", fbk194=" + getFbk194() + ", fbk195=" + getFbk195() + ", fbk196=" + getFbk196() + ", fbk197=" + getFbk197() + ", productRequestNumber=" + getProductRequestNumber() + ", supplierName=" + getSupplierName() + ", toElsAccount=" + getToElsAccount() + ", contracts=" + getContracts() + ", contractPhone=" + getContractPhone() + ", qtPhone=" + getQtPhone() + ", customerPhone=" + getCustomerPhone() + ", supplyObject=" + getSupplyObject() + ", productAttribute=" + getProductAttribute() + ")";
	}

    /**
     * Value equality over every property this method lists, compared in declaration order and read
     * through the getters. Two instances are equal only when each listed property is equal, with
     * two nulls counting as equal. Identity fields such as flowId, taskId and dataVersion are
     * compared too, so two copies of the same record in different workflow or version states are
     * never equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: skip the whole field walk. This also makes x.equals(x) true without
        // reading any getter.
        if (o == this) return true;
        // Rejects null and unrelated types. instanceof is false for null, so equals(null) returns
        // false and never throws.
        if (!(o instanceof PurchaseMaterialHeadExtendDTO)) return false;
        // The cast cannot fail here because the instanceof check above has already passed.
        final PurchaseMaterialHeadExtendDTO other = (PurchaseMaterialHeadExtendDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses to equal a plain instance. Without this check,
        // a.equals(b) could be true while b.equals(a) is false.
        if (!other.canEqual((Object) this)) return false;
        // Values come through the getters, not the fields, so a subclass that overrides a getter
        // changes what is compared here.
        final Object this$templateVersion = this.getTemplateVersion();
        // templateVersion is an Integer, so Integer.equals compares values: 1000 and 1000 match
        // even when two separate boxes would make == false.
        final Object other$templateVersion = other.getTemplateVersion();
        // Null-safe test: a null on one side only means unequal, and two nulls mean equal. A
        // non-null value decides through its own equals, so for numeric or date types the result
        // follows that type's rules, not a numeric comparison of this class.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        // The purchase-unit pair is compared part by part, as stored. Two pairs that give the same
        // ratio, such as 1 and 2 versus 2 and 4, are still unequal.
        final Object this$purchaseUnitMolecular = this.getPurchaseUnitMolecular();
        // Both sides come from getPurchaseUnitMolecular, declared Integer, so this is always
        // Integer.equals on values: 10 and 10 match, while 10 and null do not.
        final Object other$purchaseUnitMolecular = other.getPurchaseUnitMolecular();
        if (this$purchaseUnitMolecular == null ? other$purchaseUnitMolecular != null : !this$purchaseUnitMolecular.equals(other$purchaseUnitMolecular))
            return false;
        // The denominator is checked after the numerator; a numerator mismatch returns before this
        // line, so the denominator getter is not called in that case.
        final Object this$purchaseUnitDenominator = this.getPurchaseUnitDenominator();
        final Object other$purchaseUnitDenominator = other.getPurchaseUnitDenominator();
        if (this$purchaseUnitDenominator == null ? other$purchaseUnitDenominator != null : !this$purchaseUnitDenominator.equals(other$purchaseUnitDenominator))
            return false;
        // fbk7 and fbk8 come before the other fbk fields in this order. The checks are
        // independent, so the order only decides which mismatch ends the walk first. It never
        // changes the result.
        final Object this$fbk7 = this.getFbk7();
        // With fbk7 = 30 on both sides and fbk8 = 365 versus 366, the walk passes this check and
        // stops at the next one.
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        // dataVersion takes part in equality. An object that is reloaded or saved after an update
        // no longer equals a copy held from before.
        final Object this$dataVersion = this.getDataVersion();
        // Version 3 against version 4 ends the walk here, before any String property is read.
        final Object other$dataVersion = other.getDataVersion();
        if (this$dataVersion == null ? other$dataVersion != null : !this$dataVersion.equals(other$dataVersion))
            return false;
        // fbk188, fbk193 and fbk196 are checked here, out of numeric order. They are skipped in
        // the later fbk run, so each is still compared exactly once.
        final Object this$fbk188 = this.getFbk188();
        // All nine properties compared up to and including fbk196 are the class's Integer
        // properties; every later property is a String, BigDecimal, Date or Object.
        final Object other$fbk188 = other.getFbk188();
        if (this$fbk188 == null ? other$fbk188 != null : !this$fbk188.equals(other$fbk188)) return false;
        // fbk193 is compared only with the other's fbk193, never with fbk188: fbk188 = 1 and
        // fbk193 = 10 against fbk188 = 10 and fbk193 = 1 is unequal, though both hold the same two
        // numbers.
        final Object this$fbk193 = this.getFbk193();
        final Object other$fbk193 = other.getFbk193();
        if (this$fbk193 == null ? other$fbk193 != null : !this$fbk193.equals(other$fbk193)) return false;
        // Integer comparison; the String fbk195 with the same label is checked much later, so the
        // two storage-condition forms never meet.
        final Object this$fbk196 = this.getFbk196();
        final Object other$fbk196 = other.getFbk196();
        if (this$fbk196 == null ? other$fbk196 != null : !this$fbk196.equals(other$fbk196)) return false;
        // The template properties are each compared on their own. Matching templateNumber alone is
        // not enough for equality.
        final Object this$templateNumber = this.getTemplateNumber();
        // The first String property. String.equals is sensitive to case and spacing, so "T01" and
        // "t01" differ here.
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        // Template name is compared exactly, so a record before and after a template rename is
        // unequal.
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        // materialNumber does not act as a key here. Two objects with the same materialNumber and
        // any other difference are unequal.
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
            return false;
        // A single differing character in the name, including a full-width versus half-width form
        // of the same letter, makes the records unequal.
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        // materialDesc is declared Object, so runtime types matter: an Integer 1 and a Long 1 are
        // unequal, and a String "1" equals neither.
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
            return false;
        // Group code and group name are checked one after the other, and a mismatch in either
        // alone is enough.
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup))
            return false;
        final Object this$materialGroupName = this.getMaterialGroupName();
        final Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !this$materialGroupName.equals(other$materialGroupName))
            return false;
        final Object this$materialType = this.getMaterialType();
        final Object other$materialType = other.getMaterialType();
        if (this$materialType == null ? other$materialType != null : !this$materialType.equals(other$materialType))
            return false;
        final Object this$materialTypeName = this.getMaterialTypeName();
        final Object other$materialTypeName = other.getMaterialTypeName();
        if (this$materialTypeName == null ? other$materialTypeName != null : !this$materialTypeName.equals(other$materialTypeName))
            return false;
        // Classification code, name and level code are three separate checks; a match in one
        // implies nothing about the others.
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$cateLevelCode = this.getCateLevelCode();
        final Object other$cateLevelCode = other.getCateLevelCode();
        if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode))
            return false;
        // Quantity and cycle values are compared with the equals of their declared type. If that
        // type is BigDecimal, values differing only in scale, such as 1.0 and 1.00, are unequal.
        final Object this$minOrderQuantity = this.getMinOrderQuantity();
        final Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity))
            return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity))
            return false;
        final Object this$purchaseCycle = this.getPurchaseCycle();
        final Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !this$purchaseCycle.equals(other$purchaseCycle))
            return false;
        // purchaseType "2" against "02" is a mismatch; the strings are compared, not the numbers
        // they look like.
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
            return false;
        final Object this$checkWay = this.getCheckWay();
        final Object other$checkWay = other.getCheckWay();
        if (this$checkWay == null ? other$checkWay != null : !this$checkWay.equals(other$checkWay)) return false;
        final Object this$blocDel = this.getBlocDel();
        final Object other$blocDel = other.getBlocDel();
        if (this$blocDel == null ? other$blocDel != null : !this$blocDel.equals(other$blocDel)) return false;
        // Organisation code as text; the Object-typed organisation name is compared a few checks
        // later with its runtime type's equals.
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        // safetyStock is text, so "100" and "100.0" differ here even though they read as the same
        // amount.
        final Object this$safetyStock = this.getSafetyStock();
        final Object other$safetyStock = other.getSafetyStock();
        if (this$safetyStock == null ? other$safetyStock != null : !this$safetyStock.equals(other$safetyStock))
            return false;
        // Object-typed name: if one side holds a String and the other some other type carrying the
        // same text, String.equals returns false.
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        // Weight and unit fields are compared separately. The same weight recorded in different
        // units counts as different, and no conversion is applied.
        final Object this$grossWeight = this.getGrossWeight();
        final Object other$grossWeight = other.getGrossWeight();
        if (this$grossWeight == null ? other$grossWeight != null : !this$grossWeight.equals(other$grossWeight))
            return false;
        final Object this$netWeight = this.getNetWeight();
        final Object other$netWeight = other.getNetWeight();
        if (this$netWeight == null ? other$netWeight != null : !this$netWeight.equals(other$netWeight)) return false;
        // Each unit property is compared on its own; swapping the values of orderUnit and
        // purchaseUnit between two records makes them unequal.
        final Object this$orderUnit = this.getOrderUnit();
        final Object other$orderUnit = other.getOrderUnit();
        if (this$orderUnit == null ? other$orderUnit != null : !this$orderUnit.equals(other$orderUnit)) return false;
        final Object this$repertoryUnit = this.getRepertoryUnit();
        final Object other$repertoryUnit = other.getRepertoryUnit();
        if (this$repertoryUnit == null ? other$repertoryUnit != null : !this$repertoryUnit.equals(other$repertoryUnit))
            return false;
        final Object this$baseUnit = this.getBaseUnit();
        final Object other$baseUnit = other.getBaseUnit();
        if (this$baseUnit == null ? other$baseUnit != null : !this$baseUnit.equals(other$baseUnit)) return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
            return false;
        final Object this$weightUnit = this.getWeightUnit();
        final Object other$weightUnit = other.getWeightUnit();
        if (this$weightUnit == null ? other$weightUnit != null : !this$weightUnit.equals(other$weightUnit))
            return false;
        // sourceType is compared as text, so "SAP" and "sap" are unequal.
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$materialModel = this.getMaterialModel();
        final Object other$materialModel = other.getMaterialModel();
        if (this$materialModel == null ? other$materialModel != null : !this$materialModel.equals(other$materialModel))
            return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec))
            return false;
        final Object this$qmActivate = this.getQmActivate();
        final Object other$qmActivate = other.getQmActivate();
        if (this$qmActivate == null ? other$qmActivate != null : !this$qmActivate.equals(other$qmActivate))
            return false;
        final Object this$checkType = this.getCheckType();
        final Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        // checkQuality "1" against null fails here: the null side takes the first branch of the
        // test and finds the other side non-null.
        final Object this$checkQuality = this.getCheckQuality();
        final Object other$checkQuality = other.getCheckQuality();
        if (this$checkQuality == null ? other$checkQuality != null : !this$checkQuality.equals(other$checkQuality))
            return false;
        // freeze and locked are separate checks; equal freeze flags say nothing about locked.
        final Object this$freeze = this.getFreeze();
        final Object other$freeze = other.getFreeze();
        if (this$freeze == null ? other$freeze != null : !this$freeze.equals(other$freeze)) return false;
        final Object this$locked = this.getLocked();
        final Object other$locked = other.getLocked();
        if (this$locked == null ? other$locked != null : !this$locked.equals(other$locked)) return false;
        final Object this$autoCreateCode = this.getAutoCreateCode();
        final Object other$autoCreateCode = other.getAutoCreateCode();
        if (this$autoCreateCode == null ? other$autoCreateCode != null : !this$autoCreateCode.equals(other$autoCreateCode))
            return false;
        final Object this$activateIndicator = this.getActivateIndicator();
        final Object other$activateIndicator = other.getActivateIndicator();
        if (this$activateIndicator == null ? other$activateIndicator != null : !this$activateIndicator.equals(other$activateIndicator))
            return false;
        final Object this$storageLocationCode = this.getStorageLocationCode();
        final Object other$storageLocationCode = other.getStorageLocationCode();
        if (this$storageLocationCode == null ? other$storageLocationCode != null : !this$storageLocationCode.equals(other$storageLocationCode))
            return false;
        // productLine is an Object. Two List instances of different list classes with the same
        // elements match, because List.equals compares elements; arrays compare by identity.
        final Object this$productLine = this.getProductLine();
        final Object other$productLine = other.getProductLine();
        if (this$productLine == null ? other$productLine != null : !this$productLine.equals(other$productLine))
            return false;
        // lackTolerance and overTolerance are BigDecimal, so 0.05 and 0.050 are unequal here;
        // compareTo would call them equal, but it is not used.
        final Object this$lackTolerance = this.getLackTolerance();
        final Object other$lackTolerance = other.getLackTolerance();
        if (this$lackTolerance == null ? other$lackTolerance != null : !this$lackTolerance.equals(other$lackTolerance))
            return false;
        final Object this$overTolerance = this.getOverTolerance();
        final Object other$overTolerance = other.getOverTolerance();
        if (this$overTolerance == null ? other$overTolerance != null : !this$overTolerance.equals(other$overTolerance))
            return false;
        final Object this$erpMaterialNumber = this.getErpMaterialNumber();
        final Object other$erpMaterialNumber = other.getErpMaterialNumber();
        if (this$erpMaterialNumber == null ? other$erpMaterialNumber != null : !this$erpMaterialNumber.equals(other$erpMaterialNumber))
            return false;
        final Object this$specialityCode = this.getSpecialityCode();
        final Object other$specialityCode = other.getSpecialityCode();
        if (this$specialityCode == null ? other$specialityCode != null : !this$specialityCode.equals(other$specialityCode))
            return false;
        final Object this$specialityCame = this.getSpecialityCame();
        final Object other$specialityCame = other.getSpecialityCame();
        if (this$specialityCame == null ? other$specialityCame != null : !this$specialityCame.equals(other$specialityCame))
            return false;
        final Object this$specialityCateCode = this.getSpecialityCateCode();
        final Object other$specialityCateCode = other.getSpecialityCateCode();
        if (this$specialityCateCode == null ? other$specialityCateCode != null : !this$specialityCateCode.equals(other$specialityCateCode))
            return false;
        final Object this$specialityCateCame = this.getSpecialityCateCame();
        final Object other$specialityCateCame = other.getSpecialityCateCame();
        if (this$specialityCateCame == null ? other$specialityCateCame != null : !this$specialityCateCame.equals(other$specialityCateCame))
            return false;
        final Object this$texture = this.getTexture();
        final Object other$texture = other.getTexture();
        if (this$texture == null ? other$texture != null : !this$texture.equals(other$texture)) return false;
        final Object this$electricityLink = this.getElectricityLink();
        final Object other$electricityLink = other.getElectricityLink();
        if (this$electricityLink == null ? other$electricityLink != null : !this$electricityLink.equals(other$electricityLink))
            return false;
        final Object this$picture = this.getPicture();
        final Object other$picture = other.getPicture();
        if (this$picture == null ? other$picture != null : !this$picture.equals(other$picture)) return false;
        final Object this$applyDept = this.getApplyDept();
        final Object other$applyDept = other.getApplyDept();
        if (this$applyDept == null ? other$applyDept != null : !this$applyDept.equals(other$applyDept)) return false;
        // The dimension fields are compared one by one. A change in any single dimension makes the
        // objects unequal.
        final Object this$materialLength = this.getMaterialLength();
        final Object other$materialLength = other.getMaterialLength();
        if (this$materialLength == null ? other$materialLength != null : !this$materialLength.equals(other$materialLength))
            return false;
        final Object this$materialWide = this.getMaterialWide();
        final Object other$materialWide = other.getMaterialWide();
        if (this$materialWide == null ? other$materialWide != null : !this$materialWide.equals(other$materialWide))
            return false;
        final Object this$materialHigh = this.getMaterialHigh();
        final Object other$materialHigh = other.getMaterialHigh();
        if (this$materialHigh == null ? other$materialHigh != null : !this$materialHigh.equals(other$materialHigh))
            return false;
        // temperatureCondition and fbk103 share a label but are compared independently, in
        // separate places of this walk.
        final Object this$temperatureCondition = this.getTemperatureCondition();
        final Object other$temperatureCondition = other.getTemperatureCondition();
        if (this$temperatureCondition == null ? other$temperatureCondition != null : !this$temperatureCondition.equals(other$temperatureCondition))
            return false;
        final Object this$storageCondition = this.getStorageCondition();
        final Object other$storageCondition = other.getStorageCondition();
        if (this$storageCondition == null ? other$storageCondition != null : !this$storageCondition.equals(other$storageCondition))
            return false;
        // Shelf-life strings are compared as text, so "12" and "012" are unequal.
        final Object this$minShelfLife = this.getMinShelfLife();
        final Object other$minShelfLife = other.getMinShelfLife();
        if (this$minShelfLife == null ? other$minShelfLife != null : !this$minShelfLife.equals(other$minShelfLife))
            return false;
        final Object this$totalShelfLife = this.getTotalShelfLife();
        final Object other$totalShelfLife = other.getTotalShelfLife();
        if (this$totalShelfLife == null ? other$totalShelfLife != null : !this$totalShelfLife.equals(other$totalShelfLife))
            return false;
        final Object this$oldMaterialNumber = this.getOldMaterialNumber();
        final Object other$oldMaterialNumber = other.getOldMaterialNumber();
        if (this$oldMaterialNumber == null ? other$oldMaterialNumber != null : !this$oldMaterialNumber.equals(other$oldMaterialNumber))
            return false;
        final Object this$quotaArrangement = this.getQuotaArrangement();
        final Object other$quotaArrangement = other.getQuotaArrangement();
        if (this$quotaArrangement == null ? other$quotaArrangement != null : !this$quotaArrangement.equals(other$quotaArrangement))
            return false;
        // Workflow state (flowId, taskId, auditStatus) is part of equality. The same material at a
        // different workflow step is not equal.
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        // writeErp "0" against "1" ends the walk here, after all template, material, unit and
        // workflow properties before it have matched.
        final Object this$writeErp = this.getWriteErp();
        final Object other$writeErp = other.getWriteErp();
        if (this$writeErp == null ? other$writeErp != null : !this$writeErp.equals(other$writeErp)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        // batch, catalog, asset and source are four independent flag checks in a row; agreement on
        // one says nothing about the next.
        final Object this$batch = this.getBatch();
        final Object other$batch = other.getBatch();
        if (this$batch == null ? other$batch != null : !this$batch.equals(other$batch)) return false;
        final Object this$catalog = this.getCatalog();
        final Object other$catalog = other.getCatalog();
        if (this$catalog == null ? other$catalog != null : !this$catalog.equals(other$catalog)) return false;
        final Object this$asset = this.getAsset();
        final Object other$asset = other.getAsset();
        if (this$asset == null ? other$asset != null : !this$asset.equals(other$asset)) return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$factoryDel = this.getFactoryDel();
        final Object other$factoryDel = other.getFactoryDel();
        if (this$factoryDel == null ? other$factoryDel != null : !this$factoryDel.equals(other$factoryDel))
            return false;
        final Object this$receivingTime = this.getReceivingTime();
        final Object other$receivingTime = other.getReceivingTime();
        if (this$receivingTime == null ? other$receivingTime != null : !this$receivingTime.equals(other$receivingTime))
            return false;
        final Object this$jit = this.getJit();
        final Object other$jit = other.getJit();
        if (this$jit == null ? other$jit != null : !this$jit.equals(other$jit)) return false;
        // remark is compared in full, so a trailing newline in one copy is a difference.
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // extendFields is compared through its own equals. If it is a collection or map, that
        // means element by element, and for a list the order counts.
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
            return false;
        // The numbered fbk fields follow in numeric order except where noted. Each one is checked
        // in the same null-safe way as the named fields.
        final Object this$fbk1 = this.getFbk1();
        // The long numbered run starts here; fbk7 and fbk8 are not repeated in it because they
        // were compared with the Integer group.
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        // The run jumps from fbk6 to fbk9 because fbk7 and fbk8 were already checked at the start.
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        // fbk14 is a BigDecimal, so 12.5 and 12.50 fail here.
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$fbk21 = this.getFbk21();
        final Object other$fbk21 = other.getFbk21();
        if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
        final Object this$fbk22 = this.getFbk22();
        final Object other$fbk22 = other.getFbk22();
        if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
        final Object this$fbk23 = this.getFbk23();
        final Object other$fbk23 = other.getFbk23();
        if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
        final Object this$fbk24 = this.getFbk24();
        final Object other$fbk24 = other.getFbk24();
        if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
        // fbk25, the national price cap, is a BigDecimal compared with scale-sensitive equals.
        final Object this$fbk25 = this.getFbk25();
        final Object other$fbk25 = other.getFbk25();
        if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
        final Object this$fbk26 = this.getFbk26();
        final Object other$fbk26 = other.getFbk26();
        if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
        final Object this$fbk27 = this.getFbk27();
        final Object other$fbk27 = other.getFbk27();
        if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
        final Object this$fbk28 = this.getFbk28();
        final Object other$fbk28 = other.getFbk28();
        if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
        final Object this$fbk29 = this.getFbk29();
        final Object other$fbk29 = other.getFbk29();
        if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
        final Object this$fbk30 = this.getFbk30();
        final Object other$fbk30 = other.getFbk30();
        if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
        // fbk31 and fbk32 are BigDecimal prices compared one at a time, each at its stored scale.
        final Object this$fbk31 = this.getFbk31();
        final Object other$fbk31 = other.getFbk31();
        if (this$fbk31 == null ? other$fbk31 != null : !this$fbk31.equals(other$fbk31)) return false;
        final Object this$fbk32 = this.getFbk32();
        final Object other$fbk32 = other.getFbk32();
        if (this$fbk32 == null ? other$fbk32 != null : !this$fbk32.equals(other$fbk32)) return false;
        // leadTime sits between fbk32 and fbk33 in this order. Moving it would not change the
        // result, only which mismatch is found first.
        final Object this$leadTime = this.getLeadTime();
        final Object other$leadTime = other.getLeadTime();
        if (this$leadTime == null ? other$leadTime != null : !this$leadTime.equals(other$leadTime)) return false;
        // fbk33, a BigDecimal, follows leadTime in this walk.
        final Object this$fbk33 = this.getFbk33();
        final Object other$fbk33 = other.getFbk33();
        if (this$fbk33 == null ? other$fbk33 != null : !this$fbk33.equals(other$fbk33)) return false;
        final Object this$fbk34 = this.getFbk34();
        final Object other$fbk34 = other.getFbk34();
        if (this$fbk34 == null ? other$fbk34 != null : !this$fbk34.equals(other$fbk34)) return false;
        // fbk35 and fbk36 are text flags. fbk36 and fbk99 share a label meaning but are compared
        // separately, each only against its own counterpart.
        final Object this$fbk35 = this.getFbk35();
        final Object other$fbk35 = other.getFbk35();
        if (this$fbk35 == null ? other$fbk35 != null : !this$fbk35.equals(other$fbk35)) return false;
        final Object this$fbk36 = this.getFbk36();
        final Object other$fbk36 = other.getFbk36();
        if (this$fbk36 == null ? other$fbk36 != null : !this$fbk36.equals(other$fbk36)) return false;
        final Object this$fbk37 = this.getFbk37();
        final Object other$fbk37 = other.getFbk37();
        if (this$fbk37 == null ? other$fbk37 != null : !this$fbk37.equals(other$fbk37)) return false;
        final Object this$fbk38 = this.getFbk38();
        final Object other$fbk38 = other.getFbk38();
        if (this$fbk38 == null ? other$fbk38 != null : !this$fbk38.equals(other$fbk38)) return false;
        final Object this$fbk39 = this.getFbk39();
        final Object other$fbk39 = other.getFbk39();
        if (this$fbk39 == null ? other$fbk39 != null : !this$fbk39.equals(other$fbk39)) return false;
        final Object this$fbk40 = this.getFbk40();
        final Object other$fbk40 = other.getFbk40();
        if (this$fbk40 == null ? other$fbk40 != null : !this$fbk40.equals(other$fbk40)) return false;
        final Object this$fbk41 = this.getFbk41();
        final Object other$fbk41 = other.getFbk41();
        if (this$fbk41 == null ? other$fbk41 != null : !this$fbk41.equals(other$fbk41)) return false;
        final Object this$fbk42 = this.getFbk42();
        final Object other$fbk42 = other.getFbk42();
        if (this$fbk42 == null ? other$fbk42 != null : !this$fbk42.equals(other$fbk42)) return false;
        final Object this$fbk43 = this.getFbk43();
        final Object other$fbk43 = other.getFbk43();
        if (this$fbk43 == null ? other$fbk43 != null : !this$fbk43.equals(other$fbk43)) return false;
        final Object this$fbk44 = this.getFbk44();
        final Object other$fbk44 = other.getFbk44();
        if (this$fbk44 == null ? other$fbk44 != null : !this$fbk44.equals(other$fbk44)) return false;
        final Object this$fbk45 = this.getFbk45();
        final Object other$fbk45 = other.getFbk45();
        if (this$fbk45 == null ? other$fbk45 != null : !this$fbk45.equals(other$fbk45)) return false;
        final Object this$fbk46 = this.getFbk46();
        final Object other$fbk46 = other.getFbk46();
        if (this$fbk46 == null ? other$fbk46 != null : !this$fbk46.equals(other$fbk46)) return false;
        // fbk47, the winning-bid price, is a BigDecimal and compares with scale.
        final Object this$fbk47 = this.getFbk47();
        final Object other$fbk47 = other.getFbk47();
        if (this$fbk47 == null ? other$fbk47 != null : !this$fbk47.equals(other$fbk47)) return false;
        final Object this$fbk48 = this.getFbk48();
        final Object other$fbk48 = other.getFbk48();
        if (this$fbk48 == null ? other$fbk48 != null : !this$fbk48.equals(other$fbk48)) return false;
        final Object this$fbk49 = this.getFbk49();
        final Object other$fbk49 = other.getFbk49();
        if (this$fbk49 == null ? other$fbk49 != null : !this$fbk49.equals(other$fbk49)) return false;
        final Object this$fbk50 = this.getFbk50();
        final Object other$fbk50 = other.getFbk50();
        if (this$fbk50 == null ? other$fbk50 != null : !this$fbk50.equals(other$fbk50)) return false;
        final Object this$fbk51 = this.getFbk51();
        final Object other$fbk51 = other.getFbk51();
        if (this$fbk51 == null ? other$fbk51 != null : !this$fbk51.equals(other$fbk51)) return false;
        final Object this$fbk52 = this.getFbk52();
        final Object other$fbk52 = other.getFbk52();
        if (this$fbk52 == null ? other$fbk52 != null : !this$fbk52.equals(other$fbk52)) return false;
        // fbk53 and fbk54 are Date values; Date.equals compares millisecond instants, so the same
        // day at two different times is unequal.
        final Object this$fbk53 = this.getFbk53();
        final Object other$fbk53 = other.getFbk53();
        if (this$fbk53 == null ? other$fbk53 != null : !this$fbk53.equals(other$fbk53)) return false;
        final Object this$fbk54 = this.getFbk54();
        final Object other$fbk54 = other.getFbk54();
        if (this$fbk54 == null ? other$fbk54 != null : !this$fbk54.equals(other$fbk54)) return false;
        final Object this$fbk55 = this.getFbk55();
        final Object other$fbk55 = other.getFbk55();
        if (this$fbk55 == null ? other$fbk55 != null : !this$fbk55.equals(other$fbk55)) return false;
        final Object this$fbk56 = this.getFbk56();
        final Object other$fbk56 = other.getFbk56();
        if (this$fbk56 == null ? other$fbk56 != null : !this$fbk56.equals(other$fbk56)) return false;
        final Object this$fbk57 = this.getFbk57();
        final Object other$fbk57 = other.getFbk57();
        if (this$fbk57 == null ? other$fbk57 != null : !this$fbk57.equals(other$fbk57)) return false;
        // fbk58, a Date, is compared by instant in the same way as fbk53.
        final Object this$fbk58 = this.getFbk58();
        final Object other$fbk58 = other.getFbk58();
        if (this$fbk58 == null ? other$fbk58 != null : !this$fbk58.equals(other$fbk58)) return false;
        final Object this$fbk59 = this.getFbk59();
        final Object other$fbk59 = other.getFbk59();
        if (this$fbk59 == null ? other$fbk59 != null : !this$fbk59.equals(other$fbk59)) return false;
        final Object this$fbk60 = this.getFbk60();
        final Object other$fbk60 = other.getFbk60();
        if (this$fbk60 == null ? other$fbk60 != null : !this$fbk60.equals(other$fbk60)) return false;
        final Object this$fbk61 = this.getFbk61();
        final Object other$fbk61 = other.getFbk61();
        if (this$fbk61 == null ? other$fbk61 != null : !this$fbk61.equals(other$fbk61)) return false;
        final Object this$fbk62 = this.getFbk62();
        final Object other$fbk62 = other.getFbk62();
        if (this$fbk62 == null ? other$fbk62 != null : !this$fbk62.equals(other$fbk62)) return false;
        final Object this$fbk63 = this.getFbk63();
        final Object other$fbk63 = other.getFbk63();
        if (this$fbk63 == null ? other$fbk63 != null : !this$fbk63.equals(other$fbk63)) return false;
        final Object this$fbk64 = this.getFbk64();
        final Object other$fbk64 = other.getFbk64();
        if (this$fbk64 == null ? other$fbk64 != null : !this$fbk64.equals(other$fbk64)) return false;
        final Object this$fbk65 = this.getFbk65();
        final Object other$fbk65 = other.getFbk65();
        if (this$fbk65 == null ? other$fbk65 != null : !this$fbk65.equals(other$fbk65)) return false;
        final Object this$fbk66 = this.getFbk66();
        final Object other$fbk66 = other.getFbk66();
        if (this$fbk66 == null ? other$fbk66 != null : !this$fbk66.equals(other$fbk66)) return false;
        final Object this$fbk67 = this.getFbk67();
        final Object other$fbk67 = other.getFbk67();
        if (this$fbk67 == null ? other$fbk67 != null : !this$fbk67.equals(other$fbk67)) return false;
        final Object this$fbk68 = this.getFbk68();
        final Object other$fbk68 = other.getFbk68();
        if (this$fbk68 == null ? other$fbk68 != null : !this$fbk68.equals(other$fbk68)) return false;
        final Object this$fbk69 = this.getFbk69();
        final Object other$fbk69 = other.getFbk69();
        if (this$fbk69 == null ? other$fbk69 != null : !this$fbk69.equals(other$fbk69)) return false;
        final Object this$fbk70 = this.getFbk70();
        final Object other$fbk70 = other.getFbk70();
        if (this$fbk70 == null ? other$fbk70 != null : !this$fbk70.equals(other$fbk70)) return false;
        final Object this$fbk71 = this.getFbk71();
        final Object other$fbk71 = other.getFbk71();
        if (this$fbk71 == null ? other$fbk71 != null : !this$fbk71.equals(other$fbk71)) return false;
        final Object this$fbk72 = this.getFbk72();
        final Object other$fbk72 = other.getFbk72();
        if (this$fbk72 == null ? other$fbk72 != null : !this$fbk72.equals(other$fbk72)) return false;
        final Object this$fbk73 = this.getFbk73();
        final Object other$fbk73 = other.getFbk73();
        if (this$fbk73 == null ? other$fbk73 != null : !this$fbk73.equals(other$fbk73)) return false;
        final Object this$fbk74 = this.getFbk74();
        final Object other$fbk74 = other.getFbk74();
        if (this$fbk74 == null ? other$fbk74 != null : !this$fbk74.equals(other$fbk74)) return false;
        final Object this$fbk75 = this.getFbk75();
        final Object other$fbk75 = other.getFbk75();
        if (this$fbk75 == null ? other$fbk75 != null : !this$fbk75.equals(other$fbk75)) return false;
        final Object this$fbk76 = this.getFbk76();
        final Object other$fbk76 = other.getFbk76();
        if (this$fbk76 == null ? other$fbk76 != null : !this$fbk76.equals(other$fbk76)) return false;
        final Object this$fbk77 = this.getFbk77();
        final Object other$fbk77 = other.getFbk77();
        if (this$fbk77 == null ? other$fbk77 != null : !this$fbk77.equals(other$fbk77)) return false;
        final Object this$fbk78 = this.getFbk78();
        final Object other$fbk78 = other.getFbk78();
        if (this$fbk78 == null ? other$fbk78 != null : !this$fbk78.equals(other$fbk78)) return false;
        final Object this$fbk79 = this.getFbk79();
        final Object other$fbk79 = other.getFbk79();
        if (this$fbk79 == null ? other$fbk79 != null : !this$fbk79.equals(other$fbk79)) return false;
        // fbk80 is a Date; if one side holds a java.sql.Timestamp and the other a java.util.Date
        // for the same instant, the result can depend on which object's equals runs.
        final Object this$fbk80 = this.getFbk80();
        final Object other$fbk80 = other.getFbk80();
        if (this$fbk80 == null ? other$fbk80 != null : !this$fbk80.equals(other$fbk80)) return false;
        final Object this$fbk81 = this.getFbk81();
        final Object other$fbk81 = other.getFbk81();
        if (this$fbk81 == null ? other$fbk81 != null : !this$fbk81.equals(other$fbk81)) return false;
        final Object this$fbk82 = this.getFbk82();
        final Object other$fbk82 = other.getFbk82();
        if (this$fbk82 == null ? other$fbk82 != null : !this$fbk82.equals(other$fbk82)) return false;
        final Object this$fbk83 = this.getFbk83();
        final Object other$fbk83 = other.getFbk83();
        if (this$fbk83 == null ? other$fbk83 != null : !this$fbk83.equals(other$fbk83)) return false;
        final Object this$fbk84 = this.getFbk84();
        final Object other$fbk84 = other.getFbk84();
        if (this$fbk84 == null ? other$fbk84 != null : !this$fbk84.equals(other$fbk84)) return false;
        final Object this$fbk85 = this.getFbk85();
        final Object other$fbk85 = other.getFbk85();
        if (this$fbk85 == null ? other$fbk85 != null : !this$fbk85.equals(other$fbk85)) return false;
        final Object this$fbk86 = this.getFbk86();
        final Object other$fbk86 = other.getFbk86();
        if (this$fbk86 == null ? other$fbk86 != null : !this$fbk86.equals(other$fbk86)) return false;
        // fbk87 continues straight after fbk86; the numbered run stays in ascending order from
        // here to fbk107.
        final Object this$fbk87 = this.getFbk87();
        final Object other$fbk87 = other.getFbk87();
        if (this$fbk87 == null ? other$fbk87 != null : !this$fbk87.equals(other$fbk87)) return false;
        final Object this$fbk88 = this.getFbk88();
        final Object other$fbk88 = other.getFbk88();
        if (this$fbk88 == null ? other$fbk88 != null : !this$fbk88.equals(other$fbk88)) return false;
        final Object this$fbk89 = this.getFbk89();
        final Object other$fbk89 = other.getFbk89();
        if (this$fbk89 == null ? other$fbk89 != null : !this$fbk89.equals(other$fbk89)) return false;
        final Object this$fbk90 = this.getFbk90();
        final Object other$fbk90 = other.getFbk90();
        if (this$fbk90 == null ? other$fbk90 != null : !this$fbk90.equals(other$fbk90)) return false;
        final Object this$fbk91 = this.getFbk91();
        final Object other$fbk91 = other.getFbk91();
        if (this$fbk91 == null ? other$fbk91 != null : !this$fbk91.equals(other$fbk91)) return false;
        final Object this$fbk92 = this.getFbk92();
        final Object other$fbk92 = other.getFbk92();
        if (this$fbk92 == null ? other$fbk92 != null : !this$fbk92.equals(other$fbk92)) return false;
        final Object this$fbk93 = this.getFbk93();
        final Object other$fbk93 = other.getFbk93();
        if (this$fbk93 == null ? other$fbk93 != null : !this$fbk93.equals(other$fbk93)) return false;
        final Object this$fbk94 = this.getFbk94();
        final Object other$fbk94 = other.getFbk94();
        if (this$fbk94 == null ? other$fbk94 != null : !this$fbk94.equals(other$fbk94)) return false;
        final Object this$fbk95 = this.getFbk95();
        final Object other$fbk95 = other.getFbk95();
        if (this$fbk95 == null ? other$fbk95 != null : !this$fbk95.equals(other$fbk95)) return false;
        final Object this$fbk96 = this.getFbk96();
        final Object other$fbk96 = other.getFbk96();
        if (this$fbk96 == null ? other$fbk96 != null : !this$fbk96.equals(other$fbk96)) return false;
        final Object this$fbk97 = this.getFbk97();
        final Object other$fbk97 = other.getFbk97();
        if (this$fbk97 == null ? other$fbk97 != null : !this$fbk97.equals(other$fbk97)) return false;
        final Object this$fbk98 = this.getFbk98();
        final Object other$fbk98 = other.getFbk98();
        if (this$fbk98 == null ? other$fbk98 != null : !this$fbk98.equals(other$fbk98)) return false;
        final Object this$fbk99 = this.getFbk99();
        final Object other$fbk99 = other.getFbk99();
        if (this$fbk99 == null ? other$fbk99 != null : !this$fbk99.equals(other$fbk99)) return false;
        final Object this$fbk100 = this.getFbk100();
        final Object other$fbk100 = other.getFbk100();
        if (this$fbk100 == null ? other$fbk100 != null : !this$fbk100.equals(other$fbk100)) return false;
        final Object this$fbk101 = this.getFbk101();
        final Object other$fbk101 = other.getFbk101();
        if (this$fbk101 == null ? other$fbk101 != null : !this$fbk101.equals(other$fbk101)) return false;
        final Object this$fbk102 = this.getFbk102();
        final Object other$fbk102 = other.getFbk102();
        if (this$fbk102 == null ? other$fbk102 != null : !this$fbk102.equals(other$fbk102)) return false;
        // fbk103 text is compared independently of temperatureCondition.
        final Object this$fbk103 = this.getFbk103();
        final Object other$fbk103 = other.getFbk103();
        if (this$fbk103 == null ? other$fbk103 != null : !this$fbk103.equals(other$fbk103)) return false;
        final Object this$fbk104 = this.getFbk104();
        final Object other$fbk104 = other.getFbk104();
        if (this$fbk104 == null ? other$fbk104 != null : !this$fbk104.equals(other$fbk104)) return false;
        final Object this$fbk105 = this.getFbk105();
        final Object other$fbk105 = other.getFbk105();
        if (this$fbk105 == null ? other$fbk105 != null : !this$fbk105.equals(other$fbk105)) return false;
        // fbk106 is a Date: if a caller changed the instance returned by getFbk106, this
        // comparison sees the changed value.
        final Object this$fbk106 = this.getFbk106();
        final Object other$fbk106 = other.getFbk106();
        if (this$fbk106 == null ? other$fbk106 != null : !this$fbk106.equals(other$fbk106)) return false;
        // fbk107 closes the low-numbered run; sapExist comes next.
        final Object this$fbk107 = this.getFbk107();
        final Object other$fbk107 = other.getFbk107();
        if (this$fbk107 == null ? other$fbk107 != null : !this$fbk107.equals(other$fbk107)) return false;
        // sapExist is compared like the others, so a record before and after that flag changes is
        // unequal.
        final Object this$sapExist = this.getSapExist();
        final Object other$sapExist = other.getSapExist();
        if (this$sapExist == null ? other$sapExist != null : !this$sapExist.equals(other$sapExist)) return false;
        // The numbered run continues at fbk170. Any numbers between fbk107 and fbk170 do not take
        // part in equality in this method.
        final Object this$fbk170 = this.getFbk170();
        final Object other$fbk170 = other.getFbk170();
        if (this$fbk170 == null ? other$fbk170 != null : !this$fbk170.equals(other$fbk170)) return false;
        final Object this$fbk171 = this.getFbk171();
        final Object other$fbk171 = other.getFbk171();
        if (this$fbk171 == null ? other$fbk171 != null : !this$fbk171.equals(other$fbk171)) return false;
        // fbk172 is compared only with the other's fbk172; the minimum and maximum prices are
        // never compared with each other.
        final Object this$fbk172 = this.getFbk172();
        final Object other$fbk172 = other.getFbk172();
        if (this$fbk172 == null ? other$fbk172 != null : !this$fbk172.equals(other$fbk172)) return false;
        final Object this$fbk173 = this.getFbk173();
        final Object other$fbk173 = other.getFbk173();
        if (this$fbk173 == null ? other$fbk173 != null : !this$fbk173.equals(other$fbk173)) return false;
        final Object this$fbk174 = this.getFbk174();
        final Object other$fbk174 = other.getFbk174();
        if (this$fbk174 == null ? other$fbk174 != null : !this$fbk174.equals(other$fbk174)) return false;
        // fbk175, net weight as BigDecimal, is compared here, apart from the netWeight text far
        // above.
        final Object this$fbk175 = this.getFbk175();
        final Object other$fbk175 = other.getFbk175();
        if (this$fbk175 == null ? other$fbk175 != null : !this$fbk175.equals(other$fbk175)) return false;
        final Object this$fbk176 = this.getFbk176();
        final Object other$fbk176 = other.getFbk176();
        if (this$fbk176 == null ? other$fbk176 != null : !this$fbk176.equals(other$fbk176)) return false;
        final Object this$fbk177 = this.getFbk177();
        final Object other$fbk177 = other.getFbk177();
        if (this$fbk177 == null ? other$fbk177 != null : !this$fbk177.equals(other$fbk177)) return false;
        final Object this$fbk178 = this.getFbk178();
        final Object other$fbk178 = other.getFbk178();
        if (this$fbk178 == null ? other$fbk178 != null : !this$fbk178.equals(other$fbk178)) return false;
        final Object this$fbk179 = this.getFbk179();
        final Object other$fbk179 = other.getFbk179();
        if (this$fbk179 == null ? other$fbk179 != null : !this$fbk179.equals(other$fbk179)) return false;
        final Object this$fbk180 = this.getFbk180();
        final Object other$fbk180 = other.getFbk180();
        if (this$fbk180 == null ? other$fbk180 != null : !this$fbk180.equals(other$fbk180)) return false;
        final Object this$fbk181 = this.getFbk181();
        final Object other$fbk181 = other.getFbk181();
        if (this$fbk181 == null ? other$fbk181 != null : !this$fbk181.equals(other$fbk181)) return false;
        final Object this$fbk182 = this.getFbk182();
        final Object other$fbk182 = other.getFbk182();
        if (this$fbk182 == null ? other$fbk182 != null : !this$fbk182.equals(other$fbk182)) return false;
        // fbk183 to fbk186 are BigDecimal measurements, each scale-sensitive.
        final Object this$fbk183 = this.getFbk183();
        final Object other$fbk183 = other.getFbk183();
        if (this$fbk183 == null ? other$fbk183 != null : !this$fbk183.equals(other$fbk183)) return false;
        final Object this$fbk184 = this.getFbk184();
        final Object other$fbk184 = other.getFbk184();
        if (this$fbk184 == null ? other$fbk184 != null : !this$fbk184.equals(other$fbk184)) return false;
        final Object this$fbk185 = this.getFbk185();
        final Object other$fbk185 = other.getFbk185();
        if (this$fbk185 == null ? other$fbk185 != null : !this$fbk185.equals(other$fbk185)) return false;
        final Object this$fbk186 = this.getFbk186();
        final Object other$fbk186 = other.getFbk186();
        if (this$fbk186 == null ? other$fbk186 != null : !this$fbk186.equals(other$fbk186)) return false;
        // fbk187 is a GTIN; fbk191 is compared a few checks later and fbk3 much earlier.
        final Object this$fbk187 = this.getFbk187();
        final Object other$fbk187 = other.getFbk187();
        if (this$fbk187 == null ? other$fbk187 != null : !this$fbk187.equals(other$fbk187)) return false;
        // fbk188 is absent from this run because it was already compared near the top of the
        // method.
        final Object this$fbk189 = this.getFbk189();
        final Object other$fbk189 = other.getFbk189();
        if (this$fbk189 == null ? other$fbk189 != null : !this$fbk189.equals(other$fbk189)) return false;
        final Object this$fbk190 = this.getFbk190();
        final Object other$fbk190 = other.getFbk190();
        if (this$fbk190 == null ? other$fbk190 != null : !this$fbk190.equals(other$fbk190)) return false;
        // fbk191 is compared on its own, so the same GTIN stored in different slots on the two
        // sides does not count as a match.
        final Object this$fbk191 = this.getFbk191();
        final Object other$fbk191 = other.getFbk191();
        if (this$fbk191 == null ? other$fbk191 != null : !this$fbk191.equals(other$fbk191)) return false;
        final Object this$fbk192 = this.getFbk192();
        final Object other$fbk192 = other.getFbk192();
        if (this$fbk192 == null ? other$fbk192 != null : !this$fbk192.equals(other$fbk192)) return false;
        // fbk193 is absent here for the same reason: it was compared near the top.
        final Object this$fbk194 = this.getFbk194();
        final Object other$fbk194 = other.getFbk194();
        if (this$fbk194 == null ? other$fbk194 != null : !this$fbk194.equals(other$fbk194)) return false;
        // fbk195 is text; the Integer fbk196 with the same label was compared at the start.
        final Object this$fbk195 = this.getFbk195();
        final Object other$fbk195 = other.getFbk195();
        if (this$fbk195 == null ? other$fbk195 != null : !this$fbk195.equals(other$fbk195)) return false;
        // fbk196 was also compared near the top, so the run jumps from fbk195 to fbk197.
        final Object this$fbk197 = this.getFbk197();
        final Object other$fbk197 = other.getFbk197();
        if (this$fbk197 == null ? other$fbk197 != null : !this$fbk197.equals(other$fbk197)) return false;
        // Supplier and contact properties are part of equality. Changing a phone number alone is
        // enough to make two objects unequal.
        final Object this$productRequestNumber = this.getProductRequestNumber();
        final Object other$productRequestNumber = other.getProductRequestNumber();
        if (this$productRequestNumber == null ? other$productRequestNumber != null : !this$productRequestNumber.equals(other$productRequestNumber))
            return false;
        // supplierName is compared exactly, case and spacing included.
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        // The supplier code is compared separately from the name, so the same code with a
        // differently written name is unequal.
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$contracts = this.getContracts();
        final Object other$contracts = other.getContracts();
        if (this$contracts == null ? other$contracts != null : !this$contracts.equals(other$contracts)) return false;
        // contractPhone is text, so the same number written with and without separators is
        // unequal.
        final Object this$contractPhone = this.getContractPhone();
        final Object other$contractPhone = other.getContractPhone();
        if (this$contractPhone == null ? other$contractPhone != null : !this$contractPhone.equals(other$contractPhone))
            return false;
        final Object this$qtPhone = this.getQtPhone();
        final Object other$qtPhone = other.getQtPhone();
        if (this$qtPhone == null ? other$qtPhone != null : !this$qtPhone.equals(other$qtPhone)) return false;
        final Object this$customerPhone = this.getCustomerPhone();
        final Object other$customerPhone = other.getCustomerPhone();
        if (this$customerPhone == null ? other$customerPhone != null : !this$customerPhone.equals(other$customerPhone))
            return false;
        final Object this$supplyObject = this.getSupplyObject();
        final Object other$supplyObject = other.getSupplyObject();
        if (this$supplyObject == null ? other$supplyObject != null : !this$supplyObject.equals(other$supplyObject))
            return false;
        // productAttribute is the final check; passing it means every property compared above
        // matched.
        final Object this$productAttribute = this.getProductAttribute();
        final Object other$productAttribute = other.getProductAttribute();
        if (this$productAttribute == null ? other$productAttribute != null : !this$productAttribute.equals(other$productAttribute))
            return false;
        // Reached only when every listed property matched. A property added to the class but not
        // listed above would be ignored by equality.
        return true;
    }

    /**
     * Hook for symmetric equality with subclasses. Any instance of this class or a subclass is
     * accepted unless a subclass overrides this to narrow it. A subclass that adds compared fields
     * should override both this and equals, or mixed comparisons can stop being symmetric.
     */
    protected boolean canEqual(final Object other) {
        // instanceof also accepts subclasses and is false for null, so canEqual(null) returns
        // false.
        return other instanceof PurchaseMaterialHeadExtendDTO;
    }

    /**
     * The result depends on each property's current value, so changing any of them while the
     * object sits in a hash-based set or map key leaves it under a stale bucket and lookups miss
     * it.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next property, so the
        // position of a property in this sequence affects the final value.
        final int PRIME = 59;
        // Starts from 1, so an instance with every property null still hashes to a fixed non-zero
        // value.
        int result = 1;
        // Properties are read through getters, not fields, so a subclass that overrides a getter
        // changes the hash as well.
        final Object $templateVersion = this.getTemplateVersion();
        // A null property adds 43 instead of calling hashCode, so null never throws here. With
        // only this step and a null value, the result is 1 * 59 + 43 = 102.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        // With templateVersion = 2 and purchaseUnitMolecular = 10, the running value is (1 * 59 +
        // 2) * 59 + 10 = 61 * 59 + 10 = 3609, because Integer.hashCode returns the value itself.
        final Object $purchaseUnitMolecular = this.getPurchaseUnitMolecular();
        // Worked number: if both of the first two properties are null, the result is 102 * 59 + 43
        // = 6061. The int arithmetic wraps silently on overflow, which is expected after a few
        // dozen steps and is not an error.
        result = result * PRIME + ($purchaseUnitMolecular == null ? 43 : $purchaseUnitMolecular.hashCode());
        // With the first three properties null, the running value becomes 6061 * 59 + 43 = 357642.
        final Object $purchaseUnitDenominator = this.getPurchaseUnitDenominator();
        result = result * PRIME + ($purchaseUnitDenominator == null ? 43 : $purchaseUnitDenominator.hashCode());
        // fbk7, fbk8, fbk188, fbk193 and fbk196 are mixed in here, ahead of the rest of the
        // sequence. Moving them elsewhere yields different hash values for the same data, so
        // anything that stores or compares these values across runs would no longer match.
        final Object $fbk7 = this.getFbk7();
        // Continuing the all-null case: 357642 * 59 + 43 = 21100921.
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        // Then 21100921 * 59 + 43 = 1244954382, still below Integer.MAX_VALUE.
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $dataVersion = this.getDataVersion();
        // Here the all-null case first wraps: 1244954382 * 59 + 43 = 73452308581, which modulo
        // 2^32 leaves 437864549.
        result = result * PRIME + ($dataVersion == null ? 43 : $dataVersion.hashCode());
        // fbk188, fbk193 and fbk196 are mixed in only at this point and are skipped in the later
        // numbered run. Adding them again there would count them twice. That would still be
        // consistent, but it would change every hash value.
        final Object $fbk188 = this.getFbk188();
        // fbk188 contributes its Integer value as its hash; a value of 0 adds 0, which differs
        // from the 43 used for null.
        result = result * PRIME + ($fbk188 == null ? 43 : $fbk188.hashCode());
        final Object $fbk193 = this.getFbk193();
        result = result * PRIME + ($fbk193 == null ? 43 : $fbk193.hashCode());
        final Object $fbk196 = this.getFbk196();
        result = result * PRIME + ($fbk196 == null ? 43 : $fbk196.hashCode());
        // templateNumber is the first String. String.hashCode is built from its characters, so "1"
        // adds 49 and "0" adds 48 at this step.
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        // materialNumber adds its String hash. Two records with the same material number still
        // hash apart when any other property differs, barring collisions.
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        // materialDesc uses its runtime type's hashCode. An Integer 1 and a Long 1 both hash to 1,
        // yet equals separates them, which the contract allows.
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $materialGroupName = this.getMaterialGroupName();
        result = result * PRIME + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        final Object $materialType = this.getMaterialType();
        result = result * PRIME + ($materialType == null ? 43 : $materialType.hashCode());
        final Object $materialTypeName = this.getMaterialTypeName();
        result = result * PRIME + ($materialTypeName == null ? 43 : $materialTypeName.hashCode());
        final Object $cateCode = this.getCateCode();
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $cateName = this.getCateName();
        result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $cateLevelCode = this.getCateLevelCode();
        result = result * PRIME + ($cateLevelCode == null ? 43 : $cateLevelCode.hashCode());
        // BigDecimal hashes depend on scale as well as value, matching its scale-sensitive equals,
        // so 5 and 5.00 usually land in different buckets.
        final Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * PRIME + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        final Object $purchaseCycle = this.getPurchaseCycle();
        result = result * PRIME + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        // purchaseType "1" to "4" adds 49 to 52 at this step; "3", for example, adds 51.
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $checkWay = this.getCheckWay();
        result = result * PRIME + ($checkWay == null ? 43 : $checkWay.hashCode());
        final Object $blocDel = this.getBlocDel();
        result = result * PRIME + ($blocDel == null ? 43 : $blocDel.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $safetyStock = this.getSafetyStock();
        result = result * PRIME + ($safetyStock == null ? 43 : $safetyStock.hashCode());
        final Object $purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
        final Object $grossWeight = this.getGrossWeight();
        result = result * PRIME + ($grossWeight == null ? 43 : $grossWeight.hashCode());
        final Object $netWeight = this.getNetWeight();
        result = result * PRIME + ($netWeight == null ? 43 : $netWeight.hashCode());
        final Object $orderUnit = this.getOrderUnit();
        result = result * PRIME + ($orderUnit == null ? 43 : $orderUnit.hashCode());
        final Object $repertoryUnit = this.getRepertoryUnit();
        result = result * PRIME + ($repertoryUnit == null ? 43 : $repertoryUnit.hashCode());
        final Object $baseUnit = this.getBaseUnit();
        result = result * PRIME + ($baseUnit == null ? 43 : $baseUnit.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $weightUnit = this.getWeightUnit();
        result = result * PRIME + ($weightUnit == null ? 43 : $weightUnit.hashCode());
        // sourceType hashes by its characters, so "SAP" and "sap" give different values.
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $materialModel = this.getMaterialModel();
        result = result * PRIME + ($materialModel == null ? 43 : $materialModel.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $qmActivate = this.getQmActivate();
        result = result * PRIME + ($qmActivate == null ? 43 : $qmActivate.hashCode());
        final Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        // checkQuality "1" adds 49, "0" adds 48 and null adds 43, three distinct contributions at
        // this step.
        final Object $checkQuality = this.getCheckQuality();
        result = result * PRIME + ($checkQuality == null ? 43 : $checkQuality.hashCode());
        final Object $freeze = this.getFreeze();
        result = result * PRIME + ($freeze == null ? 43 : $freeze.hashCode());
        final Object $locked = this.getLocked();
        result = result * PRIME + ($locked == null ? 43 : $locked.hashCode());
        final Object $autoCreateCode = this.getAutoCreateCode();
        result = result * PRIME + ($autoCreateCode == null ? 43 : $autoCreateCode.hashCode());
        final Object $activateIndicator = this.getActivateIndicator();
        result = result * PRIME + ($activateIndicator == null ? 43 : $activateIndicator.hashCode());
        final Object $storageLocationCode = this.getStorageLocationCode();
        result = result * PRIME + ($storageLocationCode == null ? 43 : $storageLocationCode.hashCode());
        // productLine may be any type; its hashCode must agree with its equals for equal instances
        // of this class to keep hashing alike.
        final Object $productLine = this.getProductLine();
        result = result * PRIME + ($productLine == null ? 43 : $productLine.hashCode());
        final Object $lackTolerance = this.getLackTolerance();
        result = result * PRIME + ($lackTolerance == null ? 43 : $lackTolerance.hashCode());
        final Object $overTolerance = this.getOverTolerance();
        result = result * PRIME + ($overTolerance == null ? 43 : $overTolerance.hashCode());
        final Object $erpMaterialNumber = this.getErpMaterialNumber();
        result = result * PRIME + ($erpMaterialNumber == null ? 43 : $erpMaterialNumber.hashCode());
        final Object $specialityCode = this.getSpecialityCode();
        result = result * PRIME + ($specialityCode == null ? 43 : $specialityCode.hashCode());
        final Object $specialityCame = this.getSpecialityCame();
        result = result * PRIME + ($specialityCame == null ? 43 : $specialityCame.hashCode());
        final Object $specialityCateCode = this.getSpecialityCateCode();
        result = result * PRIME + ($specialityCateCode == null ? 43 : $specialityCateCode.hashCode());
        final Object $specialityCateCame = this.getSpecialityCateCame();
        result = result * PRIME + ($specialityCateCame == null ? 43 : $specialityCateCame.hashCode());
        final Object $texture = this.getTexture();
        result = result * PRIME + ($texture == null ? 43 : $texture.hashCode());
        final Object $electricityLink = this.getElectricityLink();
        result = result * PRIME + ($electricityLink == null ? 43 : $electricityLink.hashCode());
        final Object $picture = this.getPicture();
        result = result * PRIME + ($picture == null ? 43 : $picture.hashCode());
        final Object $applyDept = this.getApplyDept();
        result = result * PRIME + ($applyDept == null ? 43 : $applyDept.hashCode());
        // The three dimensions are hashed in length, width, height order, so swapping the length
        // and width values changes the result.
        final Object $materialLength = this.getMaterialLength();
        result = result * PRIME + ($materialLength == null ? 43 : $materialLength.hashCode());
        final Object $materialWide = this.getMaterialWide();
        result = result * PRIME + ($materialWide == null ? 43 : $materialWide.hashCode());
        final Object $materialHigh = this.getMaterialHigh();
        result = result * PRIME + ($materialHigh == null ? 43 : $materialHigh.hashCode());
        final Object $temperatureCondition = this.getTemperatureCondition();
        result = result * PRIME + ($temperatureCondition == null ? 43 : $temperatureCondition.hashCode());
        final Object $storageCondition = this.getStorageCondition();
        result = result * PRIME + ($storageCondition == null ? 43 : $storageCondition.hashCode());
        final Object $minShelfLife = this.getMinShelfLife();
        result = result * PRIME + ($minShelfLife == null ? 43 : $minShelfLife.hashCode());
        final Object $totalShelfLife = this.getTotalShelfLife();
        result = result * PRIME + ($totalShelfLife == null ? 43 : $totalShelfLife.hashCode());
        final Object $oldMaterialNumber = this.getOldMaterialNumber();
        result = result * PRIME + ($oldMaterialNumber == null ? 43 : $oldMaterialNumber.hashCode());
        final Object $quotaArrangement = this.getQuotaArrangement();
        result = result * PRIME + ($quotaArrangement == null ? 43 : $quotaArrangement.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        // auditStatus values that differ by one character differ by a small amount at this step;
        // the many later multiplications by 59 spread that gap through the whole int.
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $writeErp = this.getWriteErp();
        result = result * PRIME + ($writeErp == null ? 43 : $writeErp.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $factoryName = this.getFactoryName();
        result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
        final Object $batch = this.getBatch();
        result = result * PRIME + ($batch == null ? 43 : $batch.hashCode());
        final Object $catalog = this.getCatalog();
        result = result * PRIME + ($catalog == null ? 43 : $catalog.hashCode());
        final Object $asset = this.getAsset();
        result = result * PRIME + ($asset == null ? 43 : $asset.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $factoryDel = this.getFactoryDel();
        result = result * PRIME + ($factoryDel == null ? 43 : $factoryDel.hashCode());
        final Object $receivingTime = this.getReceivingTime();
        result = result * PRIME + ($receivingTime == null ? 43 : $receivingTime.hashCode());
        final Object $jit = this.getJit();
        result = result * PRIME + ($jit == null ? 43 : $jit.hashCode());
        // remark can be long text; String caches its hash after the first call, so repeated
        // hashing of the same String does not rescan it.
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        // extendFields contributes whatever its own type's hashCode returns. If that type hashes
        // by identity, two otherwise equal instances holding distinct but equal-looking containers
        // hash differently.
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
        // The numbered fbk properties follow in ascending order. The gaps in the numbering are
        // properties placed earlier in the sequence, not omissions.
        final Object $fbk1 = this.getFbk1();
        // The numbered run begins; fbk7 and fbk8 are not repeated after fbk6 because they were
        // mixed in with the Integer group.
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        // fbk14 price: 12.5 and 12.50 hash differently, in line with equals.
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $fbk21 = this.getFbk21();
        result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
        final Object $fbk22 = this.getFbk22();
        result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
        final Object $fbk23 = this.getFbk23();
        result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
        final Object $fbk24 = this.getFbk24();
        result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
        final Object $fbk25 = this.getFbk25();
        result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
        final Object $fbk26 = this.getFbk26();
        result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
        final Object $fbk27 = this.getFbk27();
        result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
        final Object $fbk28 = this.getFbk28();
        result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
        final Object $fbk29 = this.getFbk29();
        result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
        final Object $fbk30 = this.getFbk30();
        result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
        final Object $fbk31 = this.getFbk31();
        result = result * PRIME + ($fbk31 == null ? 43 : $fbk31.hashCode());
        final Object $fbk32 = this.getFbk32();
        result = result * PRIME + ($fbk32 == null ? 43 : $fbk32.hashCode());
        // leadTime sits between fbk32 and fbk33. Keep its position if stable hash values matter.
        final Object $leadTime = this.getLeadTime();
        result = result * PRIME + ($leadTime == null ? 43 : $leadTime.hashCode());
        // Order here only fixes the resulting number; equals compares in its own order, and the
        // two orders need not match for the contract to hold.
        final Object $fbk33 = this.getFbk33();
        result = result * PRIME + ($fbk33 == null ? 43 : $fbk33.hashCode());
        final Object $fbk34 = this.getFbk34();
        result = result * PRIME + ($fbk34 == null ? 43 : $fbk34.hashCode());
        final Object $fbk35 = this.getFbk35();
        result = result * PRIME + ($fbk35 == null ? 43 : $fbk35.hashCode());
        final Object $fbk36 = this.getFbk36();
        result = result * PRIME + ($fbk36 == null ? 43 : $fbk36.hashCode());
        final Object $fbk37 = this.getFbk37();
        result = result * PRIME + ($fbk37 == null ? 43 : $fbk37.hashCode());
        final Object $fbk38 = this.getFbk38();
        result = result * PRIME + ($fbk38 == null ? 43 : $fbk38.hashCode());
        final Object $fbk39 = this.getFbk39();
        result = result * PRIME + ($fbk39 == null ? 43 : $fbk39.hashCode());
        final Object $fbk40 = this.getFbk40();
        result = result * PRIME + ($fbk40 == null ? 43 : $fbk40.hashCode());
        final Object $fbk41 = this.getFbk41();
        result = result * PRIME + ($fbk41 == null ? 43 : $fbk41.hashCode());
        final Object $fbk42 = this.getFbk42();
        result = result * PRIME + ($fbk42 == null ? 43 : $fbk42.hashCode());
        final Object $fbk43 = this.getFbk43();
        result = result * PRIME + ($fbk43 == null ? 43 : $fbk43.hashCode());
        final Object $fbk44 = this.getFbk44();
        result = result * PRIME + ($fbk44 == null ? 43 : $fbk44.hashCode());
        final Object $fbk45 = this.getFbk45();
        result = result * PRIME + ($fbk45 == null ? 43 : $fbk45.hashCode());
        final Object $fbk46 = this.getFbk46();
        result = result * PRIME + ($fbk46 == null ? 43 : $fbk46.hashCode());
        final Object $fbk47 = this.getFbk47();
        result = result * PRIME + ($fbk47 == null ? 43 : $fbk47.hashCode());
        final Object $fbk48 = this.getFbk48();
        result = result * PRIME + ($fbk48 == null ? 43 : $fbk48.hashCode());
        final Object $fbk49 = this.getFbk49();
        result = result * PRIME + ($fbk49 == null ? 43 : $fbk49.hashCode());
        final Object $fbk50 = this.getFbk50();
        result = result * PRIME + ($fbk50 == null ? 43 : $fbk50.hashCode());
        final Object $fbk51 = this.getFbk51();
        result = result * PRIME + ($fbk51 == null ? 43 : $fbk51.hashCode());
        final Object $fbk52 = this.getFbk52();
        result = result * PRIME + ($fbk52 == null ? 43 : $fbk52.hashCode());
        // fbk53 is a Date, which hashes from its millisecond instant, so changing the time of day
        // alters the hash.
        final Object $fbk53 = this.getFbk53();
        result = result * PRIME + ($fbk53 == null ? 43 : $fbk53.hashCode());
        final Object $fbk54 = this.getFbk54();
        result = result * PRIME + ($fbk54 == null ? 43 : $fbk54.hashCode());
        final Object $fbk55 = this.getFbk55();
        result = result * PRIME + ($fbk55 == null ? 43 : $fbk55.hashCode());
        final Object $fbk56 = this.getFbk56();
        result = result * PRIME + ($fbk56 == null ? 43 : $fbk56.hashCode());
        final Object $fbk57 = this.getFbk57();
        result = result * PRIME + ($fbk57 == null ? 43 : $fbk57.hashCode());
        final Object $fbk58 = this.getFbk58();
        result = result * PRIME + ($fbk58 == null ? 43 : $fbk58.hashCode());
        final Object $fbk59 = this.getFbk59();
        result = result * PRIME + ($fbk59 == null ? 43 : $fbk59.hashCode());
        final Object $fbk60 = this.getFbk60();
        result = result * PRIME + ($fbk60 == null ? 43 : $fbk60.hashCode());
        final Object $fbk61 = this.getFbk61();
        result = result * PRIME + ($fbk61 == null ? 43 : $fbk61.hashCode());
        final Object $fbk62 = this.getFbk62();
        result = result * PRIME + ($fbk62 == null ? 43 : $fbk62.hashCode());
        final Object $fbk63 = this.getFbk63();
        result = result * PRIME + ($fbk63 == null ? 43 : $fbk63.hashCode());
        final Object $fbk64 = this.getFbk64();
        result = result * PRIME + ($fbk64 == null ? 43 : $fbk64.hashCode());
        final Object $fbk65 = this.getFbk65();
        result = result * PRIME + ($fbk65 == null ? 43 : $fbk65.hashCode());
        final Object $fbk66 = this.getFbk66();
        result = result * PRIME + ($fbk66 == null ? 43 : $fbk66.hashCode());
        final Object $fbk67 = this.getFbk67();
        result = result * PRIME + ($fbk67 == null ? 43 : $fbk67.hashCode());
        final Object $fbk68 = this.getFbk68();
        result = result * PRIME + ($fbk68 == null ? 43 : $fbk68.hashCode());
        final Object $fbk69 = this.getFbk69();
        result = result * PRIME + ($fbk69 == null ? 43 : $fbk69.hashCode());
        final Object $fbk70 = this.getFbk70();
        result = result * PRIME + ($fbk70 == null ? 43 : $fbk70.hashCode());
        final Object $fbk71 = this.getFbk71();
        result = result * PRIME + ($fbk71 == null ? 43 : $fbk71.hashCode());
        final Object $fbk72 = this.getFbk72();
        result = result * PRIME + ($fbk72 == null ? 43 : $fbk72.hashCode());
        final Object $fbk73 = this.getFbk73();
        result = result * PRIME + ($fbk73 == null ? 43 : $fbk73.hashCode());
        final Object $fbk74 = this.getFbk74();
        result = result * PRIME + ($fbk74 == null ? 43 : $fbk74.hashCode());
        final Object $fbk75 = this.getFbk75();
        result = result * PRIME + ($fbk75 == null ? 43 : $fbk75.hashCode());
        final Object $fbk76 = this.getFbk76();
        result = result * PRIME + ($fbk76 == null ? 43 : $fbk76.hashCode());
        final Object $fbk77 = this.getFbk77();
        result = result * PRIME + ($fbk77 == null ? 43 : $fbk77.hashCode());
        final Object $fbk78 = this.getFbk78();
        result = result * PRIME + ($fbk78 == null ? 43 : $fbk78.hashCode());
        final Object $fbk79 = this.getFbk79();
        result = result * PRIME + ($fbk79 == null ? 43 : $fbk79.hashCode());
        // fbk80 is a Date, hashed from its instant like fbk53.
        final Object $fbk80 = this.getFbk80();
        result = result * PRIME + ($fbk80 == null ? 43 : $fbk80.hashCode());
        final Object $fbk81 = this.getFbk81();
        result = result * PRIME + ($fbk81 == null ? 43 : $fbk81.hashCode());
        final Object $fbk82 = this.getFbk82();
        result = result * PRIME + ($fbk82 == null ? 43 : $fbk82.hashCode());
        final Object $fbk83 = this.getFbk83();
        result = result * PRIME + ($fbk83 == null ? 43 : $fbk83.hashCode());
        final Object $fbk84 = this.getFbk84();
        result = result * PRIME + ($fbk84 == null ? 43 : $fbk84.hashCode());
        final Object $fbk85 = this.getFbk85();
        result = result * PRIME + ($fbk85 == null ? 43 : $fbk85.hashCode());
        final Object $fbk86 = this.getFbk86();
        result = result * PRIME + ($fbk86 == null ? 43 : $fbk86.hashCode());
        final Object $fbk87 = this.getFbk87();
        result = result * PRIME + ($fbk87 == null ? 43 : $fbk87.hashCode());
        final Object $fbk88 = this.getFbk88();
        result = result * PRIME + ($fbk88 == null ? 43 : $fbk88.hashCode());
        final Object $fbk89 = this.getFbk89();
        result = result * PRIME + ($fbk89 == null ? 43 : $fbk89.hashCode());
        final Object $fbk90 = this.getFbk90();
        result = result * PRIME + ($fbk90 == null ? 43 : $fbk90.hashCode());
        final Object $fbk91 = this.getFbk91();
        result = result * PRIME + ($fbk91 == null ? 43 : $fbk91.hashCode());
        final Object $fbk92 = this.getFbk92();
        result = result * PRIME + ($fbk92 == null ? 43 : $fbk92.hashCode());
        final Object $fbk93 = this.getFbk93();
        result = result * PRIME + ($fbk93 == null ? 43 : $fbk93.hashCode());
        final Object $fbk94 = this.getFbk94();
        result = result * PRIME + ($fbk94 == null ? 43 : $fbk94.hashCode());
        final Object $fbk95 = this.getFbk95();
        result = result * PRIME + ($fbk95 == null ? 43 : $fbk95.hashCode());
        final Object $fbk96 = this.getFbk96();
        result = result * PRIME + ($fbk96 == null ? 43 : $fbk96.hashCode());
        final Object $fbk97 = this.getFbk97();
        result = result * PRIME + ($fbk97 == null ? 43 : $fbk97.hashCode());
        final Object $fbk98 = this.getFbk98();
        result = result * PRIME + ($fbk98 == null ? 43 : $fbk98.hashCode());
        final Object $fbk99 = this.getFbk99();
        result = result * PRIME + ($fbk99 == null ? 43 : $fbk99.hashCode());
        // fbk100 and the following flags are text, each adding its String hash or 43.
        final Object $fbk100 = this.getFbk100();
        result = result * PRIME + ($fbk100 == null ? 43 : $fbk100.hashCode());
        final Object $fbk101 = this.getFbk101();
        result = result * PRIME + ($fbk101 == null ? 43 : $fbk101.hashCode());
        final Object $fbk102 = this.getFbk102();
        result = result * PRIME + ($fbk102 == null ? 43 : $fbk102.hashCode());
        final Object $fbk103 = this.getFbk103();
        result = result * PRIME + ($fbk103 == null ? 43 : $fbk103.hashCode());
        final Object $fbk104 = this.getFbk104();
        result = result * PRIME + ($fbk104 == null ? 43 : $fbk104.hashCode());
        final Object $fbk105 = this.getFbk105();
        result = result * PRIME + ($fbk105 == null ? 43 : $fbk105.hashCode());
        // fbk106 is a Date: changing the instance returned by getFbk106 changes what this step
        // adds.
        final Object $fbk106 = this.getFbk106();
        result = result * PRIME + ($fbk106 == null ? 43 : $fbk106.hashCode());
        final Object $fbk107 = this.getFbk107();
        result = result * PRIME + ($fbk107 == null ? 43 : $fbk107.hashCode());
        // sapExist separates fbk107 from fbk170. No fbk number between those two is mixed in
        // anywhere in this method.
        final Object $sapExist = this.getSapExist();
        result = result * PRIME + ($sapExist == null ? 43 : $sapExist.hashCode());
        // fbk170 starts the high-numbered run, which covers 170 to 197 except 188, 193 and 196.
        final Object $fbk170 = this.getFbk170();
        result = result * PRIME + ($fbk170 == null ? 43 : $fbk170.hashCode());
        final Object $fbk171 = this.getFbk171();
        result = result * PRIME + ($fbk171 == null ? 43 : $fbk171.hashCode());
        final Object $fbk172 = this.getFbk172();
        result = result * PRIME + ($fbk172 == null ? 43 : $fbk172.hashCode());
        final Object $fbk173 = this.getFbk173();
        result = result * PRIME + ($fbk173 == null ? 43 : $fbk173.hashCode());
        final Object $fbk174 = this.getFbk174();
        result = result * PRIME + ($fbk174 == null ? 43 : $fbk174.hashCode());
        final Object $fbk175 = this.getFbk175();
        result = result * PRIME + ($fbk175 == null ? 43 : $fbk175.hashCode());
        final Object $fbk176 = this.getFbk176();
        result = result * PRIME + ($fbk176 == null ? 43 : $fbk176.hashCode());
        final Object $fbk177 = this.getFbk177();
        result = result * PRIME + ($fbk177 == null ? 43 : $fbk177.hashCode());
        final Object $fbk178 = this.getFbk178();
        result = result * PRIME + ($fbk178 == null ? 43 : $fbk178.hashCode());
        final Object $fbk179 = this.getFbk179();
        result = result * PRIME + ($fbk179 == null ? 43 : $fbk179.hashCode());
        final Object $fbk180 = this.getFbk180();
        result = result * PRIME + ($fbk180 == null ? 43 : $fbk180.hashCode());
        final Object $fbk181 = this.getFbk181();
        result = result * PRIME + ($fbk181 == null ? 43 : $fbk181.hashCode());
        final Object $fbk182 = this.getFbk182();
        result = result * PRIME + ($fbk182 == null ? 43 : $fbk182.hashCode());
        // fbk183 to fbk186 are BigDecimal measurements, hashed with their scale.
        final Object $fbk183 = this.getFbk183();
        result = result * PRIME + ($fbk183 == null ? 43 : $fbk183.hashCode());
        final Object $fbk184 = this.getFbk184();
        result = result * PRIME + ($fbk184 == null ? 43 : $fbk184.hashCode());
        final Object $fbk185 = this.getFbk185();
        result = result * PRIME + ($fbk185 == null ? 43 : $fbk185.hashCode());
        final Object $fbk186 = this.getFbk186();
        result = result * PRIME + ($fbk186 == null ? 43 : $fbk186.hashCode());
        // fbk187 and fbk191 hold GTINs in separate positions, so the same code in either slot
        // gives a different hash.
        final Object $fbk187 = this.getFbk187();
        result = result * PRIME + ($fbk187 == null ? 43 : $fbk187.hashCode());
        // fbk188 is absent here because it was already mixed in near the top. The same applies to
        // fbk193 and fbk196 further down.
        final Object $fbk189 = this.getFbk189();
        result = result * PRIME + ($fbk189 == null ? 43 : $fbk189.hashCode());
        final Object $fbk190 = this.getFbk190();
        result = result * PRIME + ($fbk190 == null ? 43 : $fbk190.hashCode());
        final Object $fbk191 = this.getFbk191();
        result = result * PRIME + ($fbk191 == null ? 43 : $fbk191.hashCode());
        final Object $fbk192 = this.getFbk192();
        result = result * PRIME + ($fbk192 == null ? 43 : $fbk192.hashCode());
        // fbk194 follows fbk192 directly; fbk193 was mixed in near the top.
        final Object $fbk194 = this.getFbk194();
        result = result * PRIME + ($fbk194 == null ? 43 : $fbk194.hashCode());
        final Object $fbk195 = this.getFbk195();
        result = result * PRIME + ($fbk195 == null ? 43 : $fbk195.hashCode());
        // fbk197 closes the numbered run; fbk196 was mixed in near the top.
        final Object $fbk197 = this.getFbk197();
        result = result * PRIME + ($fbk197 == null ? 43 : $fbk197.hashCode());
        // The supplier and contact properties come last, so a change to any of them alters only
        // the final few multiplication steps.
        final Object $productRequestNumber = this.getProductRequestNumber();
        // productRequestNumber starts the final nine supplier and contact steps.
        result = result * PRIME + ($productRequestNumber == null ? 43 : $productRequestNumber.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $contracts = this.getContracts();
        result = result * PRIME + ($contracts == null ? 43 : $contracts.hashCode());
        // Phone numbers hash as text, so separators change the value.
        final Object $contractPhone = this.getContractPhone();
        result = result * PRIME + ($contractPhone == null ? 43 : $contractPhone.hashCode());
        final Object $qtPhone = this.getQtPhone();
        result = result * PRIME + ($qtPhone == null ? 43 : $qtPhone.hashCode());
        final Object $customerPhone = this.getCustomerPhone();
        result = result * PRIME + ($customerPhone == null ? 43 : $customerPhone.hashCode());
        final Object $supplyObject = this.getSupplyObject();
        result = result * PRIME + ($supplyObject == null ? 43 : $supplyObject.hashCode());
        // Last step: with productAttribute null, the result is the previous value * 59 + 43,
        // wrapped to int.
        final Object $productAttribute = this.getProductAttribute();
        result = result * PRIME + ($productAttribute == null ? 43 : $productAttribute.hashCode());
        // The returned value can be any int, including negative values. Callers must not assume it
        // is non-negative or use it as an array index without masking it.
        return result;
    }

}
