package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * Entity mapping material header columns to the purchase_material_head_extend table.
 */
@TableName("purchase_material_head_extend")
@ApiModel(value="purchase_material_head_extend对象", description="商品首营")
public class PurchaseMaterialHeadExtend extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
	private java.lang.String templateNumber;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
	private java.lang.String templateName;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position = 4)
    @TableField(value = "template_version")
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 5)
    @TableField(value = "template_account")
	private java.lang.String templateAccount;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position = 6)
    @TableField(value = "material_number")
	@KeyWord
	private java.lang.String materialNumber;
	/**物料名称*/
	@ApiModelProperty(value = "物料名称",position = 7)
    @TableField(value = "material_name")
	@KeyWord
	private java.lang.String materialName;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position = 8)
    @TableField(value = "material_desc")
	private java.lang.Object materialDesc;
	/**物料组编码*/
	@ApiModelProperty(value = "物料组编码",position = 9)
    @TableField(value = "material_group")
	@KeyWord
	private java.lang.String materialGroup;
	@ApiModelProperty(value = "物料组名称",position = 10)
    @TableField(value = "material_group_name")
	private java.lang.String materialGroupName;
	/**物料类型编码*/
	@ApiModelProperty(value = "物料类型编码",position = 11)
    @TableField(value = "material_type")
	private java.lang.String materialType;
	/**物料类型名称*/
	@ApiModelProperty(value = "物料类型名称",position = 12)
    @TableField(value = "material_type_name")
	private java.lang.String materialTypeName;
	/**物料分类编码*/
	@ApiModelProperty(value = "物料分类编码",position = 13)
    @TableField(value = "cate_code")
	private java.lang.String cateCode;
	/**物料分类名称*/
	@ApiModelProperty(value = "物料分类名称",position = 14)
    @TableField(value = "cate_name")
	private java.lang.String cateName;
	/**物料品牌*/
	@ApiModelProperty(value = "物料品牌",position = 15)
    @TableField(value = "brand")
	private java.lang.String brand;
	/**物料分类级别编码*/
	@ApiModelProperty(value = "物料分类级别编码",position = 16)
    @TableField(value = "cate_level_code")
	private java.lang.String cateLevelCode;
	/**最小订单量*/
	@ApiModelProperty(value = "最小订单量",position = 17)
    @TableField(value = "min_order_quantity")
	private java.math.BigDecimal minOrderQuantity;
	/**最小包装量*/
	@ApiModelProperty(value = "最小包装量",position = 18)
    @TableField(value = "min_pack_quantity")
	private java.math.BigDecimal minPackQuantity;

	@ApiModelProperty(value = "采购周期",position = 19)
	@TableField(value = "purchase_cycle")
	private java.lang.String purchaseCycle;

	@ApiModelProperty(value = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)",position = 20)
	@TableField(value = "purchase_type")
	private java.lang.String purchaseType;
	/**检验方式*/
	@ApiModelProperty(value = "检验方式",position = 21)
    @TableField(value = "check_way")
	private java.lang.String checkWay;

	@ApiModelProperty(value = "集团级删除",position = 22)
	@TableField(value = "bloc_del")
	private java.lang.String blocDel;

	@ApiModelProperty(value = "采购组织编码",position = 23)
	@TableField(value = "purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String purchaseOrg;
	/**采购单位转换分子*/
	@ApiModelProperty(value = "采购单位转换分子",position = 24)
	@TableField(value = "purchase_unit_molecular")
	private java.lang.Integer purchaseUnitMolecular;
	/**安全库存量*/
	@ApiModelProperty(value = "安全库存量",position = 25)
	@TableField(value = "safety_stock")
	private java.lang.String safetyStock;
	/**采购单位转换分母*/
	@ApiModelProperty(value = "采购单位转换分母",position = 26)
	@TableField(value = "purchase_unit_denominator")
	private java.lang.Integer purchaseUnitDenominator;

	@ApiModelProperty(value = "采购组织描述",position = 27)
	@TableField(value = "purchase_org_name")
	private java.lang.Object purchaseOrgName;

	@ApiModelProperty(value = "毛重",position = 28)
	@TableField(value = "gross_weight")
	private java.lang.String grossWeight;

	@ApiModelProperty(value = "净重",position = 29)
	@TableField(value = "net_weight")
	private java.lang.String netWeight;

	@ApiModelProperty(value = "订单单位",position = 30)
	@TableField(value = "order_unit")
	private java.lang.String orderUnit;

	@ApiModelProperty(value = "库存单位",position = 31)
	@TableField(value = "repertory_unit")
	private java.lang.String repertoryUnit;

	@ApiModelProperty(value = "基本计量单位",position = 32)
	@TableField(value = "base_unit")
	private java.lang.String baseUnit;

	@ApiModelProperty(value = "采购单位",position = 33)
	@TableField(value = "purchase_unit")
	private java.lang.String purchaseUnit;

	@ApiModelProperty(value = "重量单位",position = 34)
	@TableField(value = "weight_unit")
	private java.lang.String weightUnit;

	@ApiModelProperty(value = "来源类型(SRM、SAP)",position = 35)
	@TableField(value = "source_type")
	private java.lang.String sourceType;

	@ApiModelProperty(value = "物料型号",position = 36)
	@TableField(value = "material_model")
	private java.lang.String materialModel;

	@ApiModelProperty(value = "物料规格",position = 37)
	@TableField(value = "material_spec")
	private java.lang.String materialSpec;

	@ApiModelProperty(value = "激活采购中的QM",position = 38)
	@TableField(value = "qm_activate")
	private java.lang.String qmActivate;

	@ApiModelProperty(value = "检验类型",position = 39)
	@TableField(value = "check_type")
	private java.lang.String checkType;

	@ApiModelProperty(value = "是否质检:0：否、1：是",position = 40)
	@TableField(value = "is_check_quality")
	private java.lang.String checkQuality;

	@ApiModelProperty(value = "是否冻结:0：否、1：是",position = 41)
	@TableField(value = "is_freeze")
	private java.lang.String freeze;

	@ApiModelProperty(value = "是否锁定:0：否、1：是",position = 42)
	@TableField(value = "is_locked")
	private java.lang.String locked;

	@ApiModelProperty(value = "自动生成物料编码",position = 43)
	@TableField(value = "auto_create_code")
	private java.lang.String autoCreateCode;

	@ApiModelProperty(value = "活动标识",position = 44)
	@TableField(value = "activate_indicator")
	private java.lang.String activateIndicator;

	@ApiModelProperty(value = "库位号",position = 45)
	@TableField(value = "storage_location_code")
	private java.lang.String storageLocationCode;

	@ApiModelProperty(value = "产品线",position = 46)
	@TableField(value = "product_line")
	private java.lang.Object productLine;

	@ApiModelProperty(value = "不足容差率",position = 47)
	@TableField(value = "lack_tolerance")
	private java.math.BigDecimal lackTolerance;

	@ApiModelProperty(value = "超量容差率",position = 48)
	@TableField(value = "over_tolerance")
	private java.math.BigDecimal overTolerance;

	@ApiModelProperty(value = "ERP料号",position = 49)
	@TableField(value = "erp_material_number")
	private java.lang.String erpMaterialNumber;

	@ApiModelProperty(value = "物料特性编码",position = 50)
	@TableField(value = "speciality_code")
	private java.lang.String specialityCode;

	@ApiModelProperty(value = "物料特性名称",position = 51)
	@TableField(value = "speciality_came")
	private java.lang.String specialityCame;

	@ApiModelProperty(value = "物料特性分类编码",position = 52)
	@TableField(value = "speciality_cate_code")
	private java.lang.String specialityCateCode;

	@ApiModelProperty(value = "物料特性分类名称",position = 53)
	@TableField(value = "speciality_cate_came")
	private java.lang.String specialityCateCame;

	@ApiModelProperty(value = "材质",position = 54)
	@TableField(value = "texture")
	private java.lang.String texture;

	@ApiModelProperty(value = "电商链接",position = 55)
	@TableField(value = "electricity_link")
	private java.lang.String electricityLink;

	@ApiModelProperty(value = "图片",position = 56)
	@TableField(value = "picture")
	private java.lang.String picture;

	@ApiModelProperty(value = "申请部门",position = 57)
	@TableField(value = "apply_dept")
	private java.lang.String applyDept;

	@ApiModelProperty(value = "长",position = 58)
	@TableField(value = "material_length")
	private BigDecimal materialLength;

	@ApiModelProperty(value = "宽",position = 59)
	@TableField(value = "material_wide")
	private BigDecimal materialWide;

	@ApiModelProperty(value = "高",position = 60)
	@TableField(value = "material_high")
	private BigDecimal materialHigh;

	@ApiModelProperty(value = "温度条件",position = 61)
	@TableField(value = "temperature_condition")
	private java.lang.String temperatureCondition;

	@ApiModelProperty(value = "存储条件",position = 62)
	@TableField(value = "storage_condition")
	private java.lang.String storageCondition;

	@ApiModelProperty(value = "最小剩余货架寿命",position = 63)
	@TableField(value = "min_shelf_life")
	private java.lang.String minShelfLife;

	@ApiModelProperty(value = "总货架寿命",position = 64)
	@TableField(value = "total_shelf_life")
	private java.lang.String totalShelfLife;

	@ApiModelProperty(value = "旧物料号",position = 65)
	@TableField(value = "old_material_number")
	private java.lang.String oldMaterialNumber;

	@ApiModelProperty(value = "配额安排",position = 66)
	@TableField(value = "quota_arrangement")
	private java.lang.String quotaArrangement;

	@ApiModelProperty(value = "审批id",position = 67)
	@TableField(value = "flow_id")
	private java.lang.String flowId;

	@ApiModelProperty(value = "任务id",position = 68)
	@TableField(value = "task_id")
	private java.lang.String taskId;
	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 69)
	@TableField(value = "audit_status")
	private java.lang.String auditStatus;

	@ApiModelProperty(value = "是否传入ERP 0：否、1：是",position = 70)
	@TableField(value = "is_write_erp")
	private java.lang.String writeErp;

	@ApiModelProperty(value = "工厂编码",position = 71)
	@TableField(value = "factory")
	private java.lang.String factory;

	@ApiModelProperty(value = "工厂名称",position = 72)
	@TableField(value = "factory_name")
	private java.lang.String factoryName;

	@ApiModelProperty(value = "采购组编码",position = 73)
	@TableField(value = "purchase_group")
	private java.lang.String purchaseGroup;

	@ApiModelProperty(value = "采购组描述",position = 74)
	@TableField(value = "purchase_group_name")
	private java.lang.String purchaseGroupName;

	/**是否批次管理 0：否；1：是*/
	@ApiModelProperty(value = "是否批次管理:0：否、1：是",position = 75)
	@TableField(value = "is_batch")
	private java.lang.String batch;

	/**是否目录物料 0：否；1：是*/
	@ApiModelProperty(value = "是否目录物料:0：否、1：是",position = 76)
	@TableField(value = "is_catalog")
	private java.lang.String catalog;

	@ApiModelProperty(value = "是否资产管理:0：否、1：是",position = 77)
	@TableField(value = "is_asset")
	private java.lang.String asset;

	@ApiModelProperty(value = "是否启用货源清单 0：否、1：是",position = 78)
	@TableField(value = "is_source")
	private java.lang.String source;

	@ApiModelProperty(value = "工厂级删除(ERP) 0：否、1：是",position = 79)
	@TableField(value = "factory_del")
	private java.lang.String factoryDel;

	@ApiModelProperty(value = "收货处理时间",position = 80)
	@TableField(value = "receiving_time")
	private java.lang.String receivingTime;

	@ApiModelProperty(value = "JIT标识0：否、1：是",position = 81)
	@TableField(value = "is_jit")
	private java.lang.String jit;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 82)
    @TableField(value = "remark")
	private java.lang.String remark;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 83)
    @TableField(value = "extend_fields")
	private java.lang.Object extendFields;
	/**商品类别*/
	@ApiModelProperty(value = "商品类别",position = 84)
	@TableField(value = "fbk1")
	@Dict(dicCode = "ATTYP")
	private java.lang.String fbk1;
	/**长度/宽度/高度的尺寸单位 */
	@ApiModelProperty(value = "长度/宽度/高度的尺寸单位 ",position = 85)
	@TableField(value = "fbk2")
	@Dict(dicCode = "CKGJILIANGDANWEI")
	private java.lang.String fbk2;
	/**国际文件号(GTIN)*/
	@ApiModelProperty(value = "国际文件号(GTIN)",position = 86)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;
	/**帐面库存单位的可选计量单位 */
	@ApiModelProperty(value = "帐面库存单位的可选计量单位 ",position = 87)
	@TableField(value = "fbk4")
	@Dict(dicCode = "ZRFC_MD_GET_T006A")
	private java.lang.String fbk4;
	/**体积单位*/
	@ApiModelProperty(value = "体积单位",position = 88)
	@TableField(value = "fbk5")
	@Dict(dicCode = "CubeUnit")
	private java.lang.String fbk5;
	/**货架寿命到期日期计算舍入规则*/
	@ApiModelProperty(value = "货架寿命到期日期计算舍入规则",position = 89)
	@TableField(value = "fbk6")
	@Dict(dicCode = "RDMHD")
	private java.lang.String fbk6;
	/**剩余效期*/
	@ApiModelProperty(value = "剩余效期",position = 90)
	@TableField(value = "fbk7")
	private java.lang.Integer fbk7;
	/**总效期*/
	@ApiModelProperty(value = "总效期",position = 91)
	@TableField(value = "fbk8")
	private java.lang.Integer fbk8;
	/**档案编号*/
	@ApiModelProperty(value = "档案编号",position = 92)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;
	/**生产单位*/
	@ApiModelProperty(value = "生产单位",position = 93)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;
	/**价签品名*/
	@ApiModelProperty(value = "价签品名",position = 94)
	@TableField(value = "fbk11")
	private java.lang.String fbk11;
	/**价签规格*/
	@ApiModelProperty(value = "价签规格",position = 95)
	@TableField(value = "fbk12")
	private java.lang.String fbk12;
	/**价签单位*/
	@ApiModelProperty(value = "价签单位",position = 96)
	@TableField(value = "fbk13")
	@Dict(dicCode = "ZRFC_MD_GET_T006A")
	private java.lang.String fbk13;
	/**价签零售价*/
	@ApiModelProperty(value = "价签零售价",position = 97)
	@TableField(value = "fbk14")
	private java.math.BigDecimal fbk14;
	/**通用名*/
	@ApiModelProperty(value = "通用名",position = 98)
	@TableField(value = "fbk15")
	private java.lang.String fbk15;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 99)
	@TableField(value = "fbk16")
	private java.lang.String fbk16;
	/**其他备注*/
	@ApiModelProperty(value = "其他备注",position = 100)
	@TableField(value = "fbk17")
	private java.lang.String fbk17;
	/**是否维价品种*/
	@ApiModelProperty(value = "是否维价品种",position = 101)
	@TableField(value = "fbk18")
	@Dict(dicCode = "yn")
	private java.lang.String fbk18;
	/**是否中药单包*/
	@ApiModelProperty(value = "是否中药单包",position = 102)
	@TableField(value = "fbk19")
	@Dict(dicCode = "yn")
	private java.lang.String fbk19;
	/**基药属性编码*/
	@ApiModelProperty(value = "基药属性编码",position = 103)
	@TableField(value = "fbk20")
	@Dict(dicCode = "ZZPHYSIC_AT_ID")
	private java.lang.String fbk20;
	/**ABC分类属性编码*/
	@ApiModelProperty(value = "ABC分类属性编码",position = 104)
	@TableField(value = "fbk21")
	private java.lang.String fbk21;
	/**是否金额品种*/
	@ApiModelProperty(value = "是否金额品种",position = 105)
	@TableField(value = "fbk22")
	@Dict(dicCode = "yn")
	private java.lang.String fbk22;
	/**是否贵重药品*/
	@ApiModelProperty(value = "是否贵重药品",position = 106)
	@TableField(value = "fbk23")
	@Dict(dicCode = "yn")
	private java.lang.String fbk23;
	/**是否异形品 */
	@ApiModelProperty(value = "是否异形品 ",position = 107)
	@TableField(value = "fbk24")
	@Dict(dicCode = "yn")
	private java.lang.String fbk24;
	/**国家限价*/
	@ApiModelProperty(value = "国家限价",position = 108)
	@TableField(value = "fbk25")
	private java.math.BigDecimal fbk25;
	/**商品从税收分类*/
	@ApiModelProperty(value = "商品从税收分类",position = 109)
	@TableField(value = "fbk26")
	@Dict(dicCode = "TAKLV")
	private java.lang.String fbk26;
	/**是否协议品种*/
	@ApiModelProperty(value = "是否协议品种",position = 110)
	@TableField(value = "fbk27")
	@Dict(dicCode = "yn")
	private java.lang.String fbk27;
	/**必备品种分类*/
	@ApiModelProperty(value = "必备品种分类",position = 111)
	@TableField(value = "fbk28")
	@Dict(dicCode = "yn")
	private java.lang.String fbk28;
	/**零售开单不拆小包装标志*/
	@ApiModelProperty(value = "零售开单不拆小包装标志",position = 112)
	@TableField(value = "fbk29")
	@Dict(dicCode = "yn")
	private java.lang.String fbk29;
	/**是否玻璃瓶液体*/
	@ApiModelProperty(value = "是否玻璃瓶液体",position = 113)
	@TableField(value = "fbk30")
	@Dict(dicCode = "yn")
	private java.lang.String fbk30;
	/**国家基药价*/
	@ApiModelProperty(value = "国家基药价",position = 114)
	@TableField(value = "fbk31")
	private java.math.BigDecimal fbk31;
	/**医院零售价*/
	@ApiModelProperty(value = "医院零售价",position = 115)
	@TableField(value = "fbk32")
	private java.math.BigDecimal fbk32;

	@ApiModelProperty(value = "提前期",position = 116)
	@TableField(value = "lead_time")
	private java.lang.Object leadTime;
	/**版本号*/
	@ApiModelProperty(value = "版本号",position = 117)
    @TableField(value = "data_version")
	private java.lang.Integer dataVersion;
	/**全国指导价*/
	@ApiModelProperty(value = "全国指导价",position = 118)
	@TableField(value = "fbk33")
	private java.math.BigDecimal fbk33;
	/**商品助记码*/
	@ApiModelProperty(value = "商品助记码",position = 119)
	@TableField(value = "fbk34")
	private java.lang.String fbk34;
	/**配送不拆中包装*/
	@ApiModelProperty(value = "配送不拆中包装",position = 120)
	@TableField(value = "fbk35")
	@Dict(dicCode = "yn")
	private java.lang.String fbk35;
	/**统采商品*/
	@ApiModelProperty(value = "统采商品",position = 121)
	@TableField(value = "fbk36")
	@Dict(dicCode = "yn")
	private java.lang.String fbk36;

}
