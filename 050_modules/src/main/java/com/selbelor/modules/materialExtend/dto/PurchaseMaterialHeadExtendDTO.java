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

}
