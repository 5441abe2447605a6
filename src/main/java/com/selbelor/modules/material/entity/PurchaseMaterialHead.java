/*
 * Defines the MyBatis-Plus entity for one row of the purchase_material_head table. Each persisted
 * field is bound to a column by its @TableField name, while the fields marked exist = false are
 * carried in memory only. Lombok @Data generates the accessors, and @Accessors(chain = true) makes
 * each setter return this, so calls such as setMaterialNumber(a).setMaterialName(b) can be
 * chained. The generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseHeadEntity. Yes/no flags tagged with @Dict("yn") are strings holding "0" or
 * "1" according to their own comments, and several quantity-like values such as safetyStock and
 * grossWeight are stored as strings rather than numbers.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_material_head对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_material_head")
@Tag(name="purchase_material_head对象", description="物料主数据头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialHead extends BaseHeadEntity {

	/**
	 * Java serialization compares this value when an instance is read back. Keeping it fixed at 1
	 * means adding or removing fields here does not by itself make earlier serialized instances
	 * unreadable. Without an explicit value, one would be computed from the class shape and would
	 * change with every field edit.
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板编号*/
	@TableField("template_number")
  	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;
	
	/**模板名称*/
	@TableField("template_name")
  	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	
	/**模板版本*/
	@TableField("template_version")
  	@Schema(description = "模板版本")
	private Integer templateVersion;
	
	/**模板账号*/
	@TableField("template_account")
  	@Schema(description = "模板账号")
	@SrmLength(max = 100)
	private String templateAccount;
	
	/**物料编码*/
	@TableField("material_number")
  	@Schema(description = "物料编码")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String materialNumber;
	
	/**物料名称*/
	@TableField("material_name")
  	@Schema(description = "物料名称")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String materialName;
	
	/**物料描述*/
	@TableField("material_desc")
  	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
	private String materialDesc;
	
	/**物料组编码*/
	@TableField("material_group")
  	@Schema(description = "物料组编码")
	@Dict(value = "MaterialGroup")
	@SrmLength(max = 100)
	private String materialGroup;
	
	/**物料组名称*/
	@TableField("material_group_name")
  	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
	private String materialGroupName;
	
	/**物料类型编码*/
	@TableField("material_type")
  	@Schema(description = "物料类型编码")
	@SrmLength(max = 100)
	private String materialType;
	
	/**物料类型名称*/
	@TableField("material_type_name")
  	@Schema(description = "物料类型名称")
	@SrmLength(max = 100)
	private String materialTypeName;
	
	/**物料分类编码*/
	@TableField("cate_code")
  	@Schema(description = "物料分类编码")
	@KeyWord
	@SrmLength(max = 100)
	private String cateCode;
	
	/**物料分类名称*/
	@TableField("cate_name")
  	@Schema(description = "物料分类名称")
	@KeyWord
	@SrmLength(max = 100)
	private String cateName;
	
	/**物料品牌*/
	@TableField("brand")
  	@Schema(description = "物料品牌")
	@SrmLength(max = 100)
	private String brand;
	
	/**物料分类级别编码*/
	@TableField("cate_level_code")
  	@Schema(description = "物料分类级别编码")
	@SrmLength(max = 100)
	private String cateLevelCode;
	
	/**最小订单量*/
	@TableField("min_order_quantity")
  	@Schema(description = "最小订单量")
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;
	
	/**最小包装量*/
	@TableField("min_pack_quantity")
  	@Schema(description = "最小包装量")
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;
	
	/**采购周期*/
	@TableField("purchase_cycle")
  	@Schema(description = "采购周期")
	@SrmLength(max = 100)
	private String purchaseCycle;
	
	/**采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)*/
	@TableField("purchase_type")
  	@Schema(description = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
	@Dict(value = "purchaseType")
	@SrmLength(max = 100)
	private String purchaseType;
	
	/**检验方式*/
	@TableField("check_way")
  	@Schema(description = "检验方式")
	@SrmLength(max = 100)
	private String checkWay;
	
	/**集团级删除*/
	@TableField("bloc_del")
  	@Schema(description = "集团级删除")
	@SrmLength(max = 100)
	@Dict(value = "yn")
	private String blocDel;
	
	/**采购组织编码*/
	@TableField("purchase_org")
  	@Schema(description = "采购组织编码")
	@SrmLength(max = 100)
	private String purchaseOrg;
	
	/**安全库存量*/
	@TableField("safety_stock")
  	@Schema(description = "安全库存量")
	@SrmLength(max = 100)
	private String safetyStock;
	
	/**采购组织描述*/
	@TableField("purchase_org_name")
  	@Schema(description = "采购组织描述")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	
	/**毛重*/
	@TableField("gross_weight")
  	@Schema(description = "毛重")
	@SrmLength(max = 100)
	private String grossWeight;
	
	/**净重*/
	@TableField("net_weight")
  	@Schema(description = "净重")
	@SrmLength(max = 100)
	private String netWeight;
	
	/**库存单位*/
	@Dict(value = "unitCode")
	@TableField("repertory_unit")
  	@Schema(description = "库存单位")
	@SrmLength(max = 100)
	private String repertoryUnit;
	
	/**基本单位*/
	@TableField("base_unit")
  	@Schema(description = "基本单位")
	@Dict(value = "unitCode")
	@SrmLength(max = 100)
	private String baseUnit;
	
	/**采购单位*/
	@Dict(value = "unitCode")
	@TableField("purchase_unit")
  	@Schema(description = "采购单位")
	@SrmLength(max = 100)
	private String purchaseUnit;
	
	/**来源类型(SRM、SAP)*/
	@TableField("source_type")
  	@Schema(description = "来源类型(SRM、SAP)")
	@Dict(value = "srmMaterialSourceType")
	@SrmLength(max = 100)
	private String sourceType;
	
	/**物料型号*/
	@TableField("material_model")
  	@Schema(description = "物料型号")
	@SrmLength(max = 100)
	private String materialModel;
	
	/**物料规格*/
	@TableField("material_spec")
  	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;
	
	/**激活采购中的QM*/
	@TableField("qm_activate")
  	@Schema(description = "激活采购中的QM")
	@SrmLength(max = 100)
	private String qmActivate;
	
	/**检验类型*/
	@TableField("check_type")
  	@Schema(description = "检验类型")
	@SrmLength(max = 100)
	private String checkType;
	
	/**是否质检:0：否、1：是*/
	@TableField("is_check_quality")
  	@Schema(description = "是否质检:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String checkQuality;
	
	/**是否冻结:0：否、1：是*/
	@TableField("is_freeze")
  	@Schema(description = "是否冻结:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String freeze;
	
	/**是否锁定:0：否、1：是*/
	@TableField("is_locked")
  	@Schema(description = "是否锁定:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String locked;
	
	/**是否自动生成物料编号:0：否、1：是*/
	@TableField("auto_create_code")
  	@Schema(description = "是否自动生成物料编号:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String autoCreateCode;
	
	/**活动标识*/
	@TableField("activate_indicator")
  	@Schema(description = "活动标识")
	@SrmLength(max = 100)
	private String activateIndicator;
	
	/**库位号*/
	@TableField("storage_location_code")
  	@Schema(description = "库位号")
	@SrmLength(max = 100)
	private String storageLocationCode;
	
	/**产品线*/
	@TableField("product_line")
  	@Schema(description = "产品线")
	@SrmLength(max = 100)
	private String productLine;
	
	/**不足容差率*/
	@TableField("lack_tolerance")
  	@Schema(description = "不足容差率")
	@SrmLength(max = 12)
	private BigDecimal lackTolerance;
	
	/**超量容差率*/
	@TableField("over_tolerance")
  	@Schema(description = "超量容差率")
	@SrmLength(max = 12)
	private BigDecimal overTolerance;
	
	/**ERP料号*/
	@TableField("erp_material_number")
  	@Schema(description = "ERP料号")
	@SrmLength(max = 100)
	private String erpMaterialNumber;
	
	/**物料特性编码*/
	@TableField("speciality_code")
  	@Schema(description = "物料特性编码")
	@SrmLength(max = 100)
	private String specialityCode;
	
	/**物料特性名称*/
	@TableField("speciality_came")
  	@Schema(description = "物料特性名称")
	@SrmLength(max = 100)
	private String specialityCame;
	
	/**物料特性分类编码*/
	@TableField("speciality_cate_code")
  	@Schema(description = "物料特性分类编码")
	@SrmLength(max = 100)
	private String specialityCateCode;
	
	/**物料特性分类名称*/
	@TableField("speciality_cate_came")
  	@Schema(description = "物料特性分类名称")
	@SrmLength(max = 100)
	private String specialityCateCame;
	
	/**材质*/
	@TableField("texture")
  	@Schema(description = "材质")
	@SrmLength(max = 100)
	private String texture;
	
	/**电商链接*/
	@TableField("electricity_link")
  	@Schema(description = "电商链接")
	@SrmLength(max = 100)
	private String electricityLink;
	
	/**图片*/
	@TableField("picture")
  	@Schema(description = "图片")
	private String picture;
	
	/**申请部门*/
	@TableField("apply_dept")
  	@Schema(description = "申请部门")
	@SrmLength(max = 100)
	private String applyDept;
	
	/**长*/
	@TableField("material_length")
  	@Schema(description = "长")
	@SrmLength(max = 12)
	private BigDecimal materialLength;
	
	/**宽*/
	@TableField("material_wide")
  	@Schema(description = "宽")
	@SrmLength(max = 12)
	private BigDecimal materialWide;
	
	/**高*/
	@TableField("material_high")
  	@Schema(description = "高")
	@SrmLength(max = 12)
	private BigDecimal materialHigh;
	
	/**温度条件*/
	@TableField("temperature_condition")
  	@Schema(description = "温度条件")
	@SrmLength(max = 100)
	private String temperatureCondition;
	
	/**存储条件*/
	@TableField("storage_condition")
  	@Schema(description = "存储条件")
	@SrmLength(max = 100)
	private String storageCondition;
	
	/**最小剩余货架寿命*/
	@TableField("min_shelf_life")
  	@Schema(description = "最小剩余货架寿命")
	@SrmLength(max = 100)
	private String minShelfLife;
	
	/**总货架寿命*/
	@TableField("total_shelf_life")
  	@Schema(description = "总货架寿命")
	@SrmLength(max = 100)
	private String totalShelfLife;
	
	/**旧物料号*/
	@TableField("old_material_number")
  	@Schema(description = "旧物料号")
	@SrmLength(max = 100)
	private String oldMaterialNumber;
	
	/**配额安排*/
	@TableField("quota_arrangement")
  	@Schema(description = "配额安排")
	@SrmLength(max = 100)
	private String quotaArrangement;
	
	/**审批id*/
	@TableField("flow_id")
  	@Schema(description = "审批id")
	@SrmLength(max = 50)
	private String flowId;
	
	/**任务id*/
	@TableField("task_id")
  	@Schema(description = "任务id")
	@SrmLength(max = 50)
	private String taskId;
	
	/**审批状态*/
	@TableField("audit_status")
  	@Schema(description = "审批状态")
	@SrmLength(max = 100)
	@Dict(value = "srmAuditStatus")
	private String auditStatus;
	
	/**提交状态*/
	@TableField("submit_status")
  	@Schema(description = "提交状态")
	@SrmLength(max = 100)
	@Dict(value = "submitStatus")
	private String submitStatus;
	
	/**是否需要审批*/
	@Schema(description = "是否需要审批")
	@SrmLength(max = 100)
	@TableField(value = "is_need_audit")
	@Dict(value = "yn")
	private String needAudit;
	
	/**是否传入ERP 0：否、1：是*/
	@TableField("is_write_erp")
  	@Schema(description = "是否传入ERP 0：否、1：是")
	@SrmLength(max = 100)
	@Dict(value = "yn")
	private String writeErp;
	
	/**工厂编码*/
	@TableField("factory")
  	@Schema(description = "工厂编码")
	@SrmLength(max = 100)
	private String factory;
	
	/**工厂名称*/
	@TableField("factory_name")
  	@Schema(description = "工厂名称")
	@SrmLength(max = 100)
	private String factoryName;
	
	/**采购组编码*/
	@TableField("purchase_group")
  	@Schema(description = "采购组编码")
	@SrmLength(max = 100)
	private String purchaseGroup;
	
	/**采购组描述*/
	@TableField("purchase_group_name")
  	@Schema(description = "采购组描述")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	
	/**是否批次管理:0：否、1：是*/
	@TableField("is_batch")
  	@Schema(description = "是否批次管理:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String batch;
	
	/**是否目录物料:0：否、1：是*/
	@TableField("is_catalog")
  	@Schema(description = "是否目录物料:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String catalog;
	
	/**是否资产管理:0：否、1：是*/
	@TableField("is_asset")
  	@Schema(description = "是否资产管理:0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String asset;
	
	/**是否启用货源清单0：否、1：是*/
	@TableField("is_source")
  	@Schema(description = "是否启用货源清单0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String source;
	
	/**工厂级删除(ERP)0：否、1：是*/
	@TableField("factory_del")
  	@Schema(description = "工厂级删除(ERP)0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String factoryDel;
	
	/**是否提前期*/
	@TableField("if_lead_time")
  	@Schema(description = "是否提前期")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String ifLeadTime;
	
	/**提前期*/
	@TableField("lead_time")
  	@Schema(description = "提前期")
	@SrmLength(max = 100)
	private String leadTime;
	
	/**收货处理时间*/
	@TableField("receiving_time")
  	@Schema(description = "收货处理时间")
	@SrmLength(max = 100)
	private String receivingTime;
	
	/**JIT标识0：否、1：是*/
	@TableField("is_jit")
  	@Schema(description = "JIT标识0：否、1：是")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private String jit;
	
	/**备注*/
	@TableField("remark")
  	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	
	/**扩展字段*/
	@TableField("extend_fields")
  	@Schema(description = "扩展字段")
	private String extendFields;

	/**备用字段*/
	@TableField("fbk1")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;
	
	/**备用字段*/
	@TableField("fbk2")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;
	
	/**备用字段*/
	@TableField("fbk3")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;
	
	/**备用字段*/
	@TableField("fbk4")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;
	
	/**备用字段*/
	@TableField("fbk5")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;
	
	/**备用字段*/
	@TableField("fbk6")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;
	
	/**备用字段*/
	@TableField("fbk7")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;
	
	/**备用字段*/
	@TableField("fbk8")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;
	
	/**备用字段*/
	@TableField("fbk9")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;
	
	/**备用字段*/
	@TableField("fbk10")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;
	
	/**备用字段*/
	@TableField("fbk11")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk11;
	
	/**备用字段*/
	@TableField("fbk12")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk12;
	
	/**备用字段*/
	@TableField("fbk13")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk13;
	
	/**备用字段*/
	@TableField("fbk14")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk14;
	
	/**备用字段*/
	@TableField("fbk15")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk15;
	
	/**备用字段*/
	@TableField("fbk16")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk16;
	
	/**备用字段*/
	@TableField("fbk17")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk17;
	
	/**备用字段*/
	@TableField("fbk18")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk18;
	
	/**备用字段*/
	@TableField("fbk19")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk19;
	
	/**备用字段*/
	@TableField("fbk20")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk20;
	
	/**备用字段*/
	@TableField("fbk21")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk21;
	
	/**备用字段*/
	@TableField("fbk22")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk22;
	
	/**备用字段*/
	@TableField("fbk23")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk23;
	
	/**备用字段*/
	@TableField("fbk24")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk24;
	
	/**备用字段*/
	@TableField("fbk25")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk25;
	
	/**备用字段*/
	@TableField("fbk26")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk26;
	
	/**备用字段*/
	@TableField("fbk27")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk27;
	
	/**备用字段*/
	@TableField("fbk28")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk28;
	
	/**备用字段*/
	@TableField("fbk29")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk29;
	
	/**备用字段*/
	@TableField("fbk30")
  	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk30;
	
	/**来源id*/
	@TableField("source_id")
  	@Schema(description = "来源id")
	@SrmLength(max = 50)
	private String sourceId;

	/**来源系统*/
	@TableField("source_system")
  	@Schema(description = "来源系统")
	@Dict(value = "srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;

	/**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@Dict(value = "returnState")
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField("return_state")
	@SrmLength(max = 100)
	private String returnState;
	/**接口返回信息*/
	@Schema(description = "接口返回信息")
	@TableField("interface_msg")
	@SrmLength(max = 100)
	private String interfaceMsg;

	/**送货安排*/
  	@Schema(description = "送货安排")
	@Dict(value="deliveryArrange")
	@TableField("delivery_arrange")
	@SrmLength(max = 100)
	private String deliveryArrange;
	
	/**
	 * Because exist = false, MyBatis-Plus leaves this field out of generated insert, update and
	 * select statements. It is never filled from the table, so it stays null on entities loaded by
	 * a query unless a caller sets it. It can still be set through the chained setter and carried
	 * along with the object.
	 */
	@TableField(exist = false)
	private String materialId;
	
	/**
	 * This is also excluded from SQL by exist = false, so it does not survive a database round
	 * trip. Being a primitive boolean, it defaults to false, and every entity freshly loaded by a
	 * query reports false. For a primitive boolean, Lombok names the getter isFromEditPage()
	 * rather than getFromEditPage(), which matters to callers and to bean-based serializers that
	 * map it to the property name fromEditPage.
	 */
	@TableField(exist =  false)
	private boolean fromEditPage;
	
	/**配额协议*/
	@Schema(description = "配额协议")
	@TableField("quota_strategy")
	@SrmLength(max = 100)
	private String quotaStrategy;

	/**配额方式*/
	@Schema(description = "配额方式")
	@TableField("quota_way")
	@SrmLength(max = 100)
	private String quotaWay;

	/**推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送*/
	@Schema(description = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField("interface_status")
	@Dict(value = "interfaceStatus")
	@SrmLength(max = 100)
	private String interfaceStatus;

	/**商城接口返回信息*/
	@Schema(description = "商城接口返回信息")
	@TableField("interface_message")
	@SrmLength(max = 4000)
	private String interfaceMessage;

	/**制造商*/
	@Schema(description = "制造商")
	@TableField("manufacturer")
	private String manufacturer;

	/**制造商零件号*/
	@Schema(description = "制造商零件号")
	@TableField("manufacturer_partno")
	private String manufacturerPartno;

	/**海关编号*/
	@Schema(description = "海关编号")
	@TableField("customs_number")
	private String customsNumber;

	/**原产地*/
	@Schema(description = "原产地")
	@TableField("country_of_origin")
	private String countryOfOrigin;

	/**公司*/
	@Schema(description = "公司")
	@TableField("company")
	private String company;

	/**库存地点*/
	@Schema(description = "库存地点")
	@TableField("storage_location")
	private String storageLocation;

	/**是否启用序列号：0-否，1-是*/
	@Schema(description = "是否启用序列号：0-否，1-是")
	@TableField("is_serial")
	@Dict(value = "yn")
	private String serial;

	/**是否政府监管：0-否，1-是*/
	@Schema(description = "是否政府监管：0-否，1-是")
	@TableField("is_regulated_by_government")
	@Dict(value = "yn")
	private String regulatedByGovernment;

	/**监管类型*/
	@Schema(description = "监管类型")
	@TableField("regulatory_type")
	private String regulatoryType;

	/**是否易制毒：0-否，1-是*/
	@Schema(description = "是否易制毒：0-否，1-是")
	@TableField("is_produce_poison")
	@Dict(value = "yn")
	private String producePoison;

	/**是否易制爆：0-否，1-是*/
	@Schema(description = "是否易制爆：0-否，1-是")
	@TableField("is_explode")
	@Dict(value = "yn")
	private String explode;

	/**物料特性值*/
	@Schema(description = "物料特性值")
	@TableField("material_characteristic_values")
	private String materialCharacteristicValues;

	/**物料特性单位*/
	@Schema(description = "物料特性单位")
	@TableField("material_characteristic_unit")
	private String materialCharacteristicUnit;

	/**长度单位*/
	@Schema(description = "长度单位")
	@TableField("length_unit")
	@Dict(value = "unitCode")
	private String lengthUnit;

	/**体积*/
	@Schema(description = "体积")
	@TableField("volume")
	private String volume;

	/**体积单位*/
	@Schema(description = "体积单位")
	@TableField("volumetric_unit")
	@Dict(value = "unitCode")
	private String volumetricUnit;

	/**采购单位转换分子*/
	@Schema(description = "采购单位转换分子")
	@TableField("purchase_unit_molecular")
	private Integer purchaseUnitMolecular;

	/**采购单位转换分母*/
	@Schema(description = "采购单位转换分母")
	@TableField("purchase_unit_denominator")
	private Integer purchaseUnitDenominator;

	/**订单单位*/
	@Schema(description = "订单单位")
	@TableField("order_unit")
	private String orderUnit;

	/**重量单位*/
	@Schema(description = "重量单位")
	@TableField("weight_unit")
	@Dict(value = "unitCode")
	private String weightUnit;

	/**采购员*/
	@Schema(description = "采购员")
	@TableField("buyer")
	private String buyer;

	/**来料检验员*/
	@Schema(description = "来料检验员")
	@TableField("incoming_material_inspector")
	private String incomingMaterialInspector;

	/**供应商管理员*/
	@Schema(description = "供应商管理员")
	@TableField("supplier_administrator")
	private String supplierAdministrator;

	/**质量主管*/
	@Schema(description = "质量主管")
	@TableField("quality_supervisor")
	private String qualitySupervisor;

	/**工厂负责人*/
	@Schema(description = "工厂负责人")
	@TableField("factory_director")
	private String factoryDirector;

	/**供应负责人*/
	@Schema(description = "供应负责人")
	@TableField("supply_director")
	private String supplyDirector;

	/**质量负责人*/
	@Schema(description = "质量负责人")
	@TableField("quality_director")
	private String qualityDirector;

	/**服务体系*/
	@Schema(description = "服务体系")
	@TableField("service_system")
	private String serviceSystem;

	/**集采供应*/
	@Schema(description = "集采供应")
	@TableField("aggregate_supply")
	private String aggregateSupply;

	/**集群体系*/
	@Schema(description = "集群体系")
	@TableField("cluster_system")
	private String clusterSystem;

	/**操作类型 (create/update/delete) of a synchronised material*/
	@TableField(exist = false)
	private String operationType;

	/**产品组*/
	@TableField("product_group")
	private String productGroup;

	/**审核表ID (purchase_material_audit_head)*/
	@Schema(description = "审核表ID (purchase_material_audit_head)")
	@TableField("audit_relation_id")
	private String auditRelationId;

	/**包装方式*/
	@Schema(description = "包装方式")
	@TableField("package_method")
	private String packageMethod;

	/**总长*/
	@Schema(description = "总长")
	@TableField("total_length")
	private String totalLength;

	/**总宽*/
	@Schema(description = "总宽")
	@TableField("total_wide")
	private String totalWide;

	/**业务类型*/
	@Schema(description = "业务类型")
	@TableField("business_type")
	private String businessType;

	/**材质类型*/
	@Schema(description = "材质类型")
	@TableField("material_quality_type")
	private String materialQualityType;

	/**手提袋工艺*/
	@Schema(description = "手提袋工艺")
	@TableField("handbag_technology")
	private String handbagTechnology;

	/**增加印刷色数*/
	@Schema(description = "增加印刷色数")
	@TableField("add_print_color")
	private String addPrintColor;

	/**减少印刷色数*/
	@Schema(description = "减少印刷色数")
	@TableField("reduce_print_color")
	private String reducePrintColor;

	/**印刷品工艺*/
	@Schema(description = "印刷品工艺")
	@TableField("print_technology")
	private String printTechnology;

	/**胶带工艺*/
	@Schema(description = "胶带工艺")
	@TableField("tape_technology")
	private String tapeTechnology;

	/**增加胶带厚度*/
	@Schema(description = "增加胶带厚度")
	@TableField("add_tape_thickness")
	private String addTapeThickness;

	/**减少胶带厚度*/
	@Schema(description = "减少胶带厚度")
	@TableField("reduce_tape_thickness")
	private String reduceTapeThickness;

	/**纸箱附加工艺*/
	@Schema(description = "纸箱附加工艺")
	@TableField("box_additional_technology")
	private String boxAdditionalTechnology;

	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField("bus_account")
	private String busAccount;
}
