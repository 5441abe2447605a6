/*
 * Carries one purchasing material record between the API and a MyBatis-Plus table. Each persisted
 * field is bound to a snake_case column through @TableField. The five fields marked exist = false
 * (materialId, fromEditPage, sapPushFailMsg, company, companyName) are not mapped to columns. Most
 * values are Strings, including flags described as "0" for no and "1" for yes, weights and shelf
 * lives, while quantities, tolerances and dimensions are BigDecimal. Fields also carry @Dict
 * dictionary codes, @SrmLength maxima and @KeyWord or @BusinessNumber markers. Lombok generates
 * every accessor, so the class needs no particular order of calls.
 */
package com.selbelor.modules.mainData.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor from
 * the fields below. Because callSuper = false, equals and hashCode ignore everything inherited
 * from BaseDTO: two instances that differ only in BaseDTO fields compare equal and share a hash,
 * which matters if they are put in a Set or used as map keys. With chain = true each setter
 * returns this, so calls can be chained, as in new
 * PurchaseMaterialHeadInfoDTO().setMaterialNumber(n).setFactory(f). The Swagger position values on
 * the fields set documentation order, not declaration order, and several of them repeat.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
public class PurchaseMaterialHeadInfoDTO extends BaseDTO {

	/**
	 * Fixed stream version for Java serialization. Keeping it at 1 lets instances serialized
	 * before a field change still deserialize. Changing it makes older serialized forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private Integer templateVersion;

	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 100)
	private String templateAccount;

	/**物料编码*/
	@TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String materialNumber;

	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String materialName;

	/**物料描述*/
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 7)
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料组编码*/
	@TableField("material_group")
	@ApiModelProperty(value = "物料组编码", position = 8)
	@Dict(dicCode = "MaterialGroup")
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@TableField("material_group_name")
	@ApiModelProperty(value = "物料组名称", position = 9)
	@SrmLength(max = 100)
	private String materialGroupName;

	/**物料类型编码*/
	@TableField("material_type")
	@ApiModelProperty(value = "物料类型编码", position = 10)
	@SrmLength(max = 100)
	private String materialType;

	/**物料类型名称*/
	@TableField("material_type_name")
	@ApiModelProperty(value = "物料类型名称", position = 11)
	@SrmLength(max = 100)
	private String materialTypeName;

	/**物料分类编码*/
	@TableField("cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 12)
	@KeyWord
	@SrmLength(max = 100)
	private String cateCode;

	/**物料分类名称*/
	@TableField("cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 13)
	@KeyWord
	@SrmLength(max = 100)
	private String cateName;

	/**物料品牌*/
	@TableField("brand")
	@ApiModelProperty(value = "物料品牌", position = 14)
	@SrmLength(max = 100)
	private String brand;

	/**物料分类级别编码*/
	@TableField("cate_level_code")
	@ApiModelProperty(value = "物料分类级别编码", position = 15)
	@SrmLength(max = 100)
	private String cateLevelCode;

	/**最小订单量*/
	@TableField("min_order_quantity")
	@ApiModelProperty(value = "最小订单量", position = 16)
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;

	/**最小包装量*/
	@TableField("min_pack_quantity")
	@ApiModelProperty(value = "最小包装量", position = 17)
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;

	/**采购周期*/
	@TableField("purchase_cycle")
	@ApiModelProperty(value = "采购周期", position = 18)
	@SrmLength(max = 100)
	private String purchaseCycle;

	/**采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)*/
	@TableField("purchase_type")
	@ApiModelProperty(value = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)", position = 19)
	@Dict(dicCode = "purchaseType")
	@SrmLength(max = 100)
	private String purchaseType;

	/**检验方式*/
	@TableField("check_way")
	@ApiModelProperty(value = "检验方式", position = 20)
	@SrmLength(max = 100)
	private String checkWay;

	/**集团级删除*/
	@TableField("bloc_del")
	@ApiModelProperty(value = "集团级删除", position = 21)
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String blocDel;

	/**采购组织编码*/
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织编码", position = 21)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**安全库存量*/
	@TableField("safety_stock")
	@ApiModelProperty(value = "安全库存量", position = 24)
	@SrmLength(max = 100)
	private String safetyStock;

	/**采购组织描述*/
	@TableField("purchase_org_name")
	@ApiModelProperty(value = "采购组织描述", position = 26)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**毛重*/
	@TableField("gross_weight")
	@ApiModelProperty(value = "毛重", position = 27)
	@SrmLength(max = 100)
	private String grossWeight;

	/**净重*/
	@TableField("net_weight")
	@ApiModelProperty(value = "净重", position = 28)
	@SrmLength(max = 100)
	private String netWeight;

	/**库存单位*/
	@TableField("repertory_unit")
	@ApiModelProperty(value = "库存单位", position = 30)
	@SrmLength(max = 100)
	private String repertoryUnit;

	/**基本单位*/
	@TableField("base_unit")
	@ApiModelProperty(value = "基本单位", position = 31)
	@SrmLength(max = 100)
	private String baseUnit;

	/**采购单位*/
	@TableField("purchase_unit")
	@ApiModelProperty(value = "采购单位", position = 32)
	@SrmLength(max = 100)
	private String purchaseUnit;

	/**来源类型(SRM、SAP)*/
	@TableField("source_type")
	@ApiModelProperty(value = "来源类型(SRM、SAP)", position = 34)
	@Dict(dicCode = "srmMaterialSourceType")
	@SrmLength(max = 100)
	private String sourceType;

	/**物料型号*/
	@TableField("material_model")
	@ApiModelProperty(value = "物料型号", position = 35)
	@SrmLength(max = 100)
	private String materialModel;

	/**物料规格*/
	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 36)
	@SrmLength(max = 100)
	private String materialSpec;

	/**激活采购中的QM*/
	@TableField("qm_activate")
	@ApiModelProperty(value = "激活采购中的QM", position = 37)
	@SrmLength(max = 100)
	private String qmActivate;

	/**检验类型*/
	@TableField("check_type")
	@ApiModelProperty(value = "检验类型", position = 38)
	@SrmLength(max = 100)
	private String checkType;

	/**是否质检:0：否、1：是*/
	@TableField("is_check_quality")
	@ApiModelProperty(value = "是否质检:0：否、1：是", position = 39)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String checkQuality;

	/**是否冻结:0：否、1：是*/
	@TableField("is_freeze")
	@ApiModelProperty(value = "是否冻结:0：否、1：是", position = 40)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String freeze;

	/**是否锁定:0：否、1：是*/
	@TableField("is_locked")
	@ApiModelProperty(value = "是否锁定:0：否、1：是", position = 41)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String locked;

	/**是否自动生成物料编号:0：否、1：是*/
	@TableField("auto_create_code")
	@ApiModelProperty(value = "是否自动生成物料编号:0：否、1：是", position = 41)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String autoCreateCode;

	/**活动标识*/
	@TableField("activate_indicator")
	@ApiModelProperty(value = "活动标识", position = 42)
	@SrmLength(max = 100)
	private String activateIndicator;

	/**库位号*/
	@TableField("storage_location_code")
	@ApiModelProperty(value = "库位号", position = 43)
	@SrmLength(max = 100)
	private String storageLocationCode;

	/**产品线*/
	@TableField("product_line")
	@ApiModelProperty(value = "产品线", position = 44)
	@SrmLength(max = 100)
	private String productLine;

	/**不足容差率*/
	@TableField("lack_tolerance")
	@ApiModelProperty(value = "不足容差率", position = 45)
	@SrmLength(max = 12)
	private BigDecimal lackTolerance;

	/**超量容差率*/
	@TableField("over_tolerance")
	@ApiModelProperty(value = "超量容差率", position = 46)
	@SrmLength(max = 12)
	private BigDecimal overTolerance;

	/**ERP料号*/
	@TableField("erp_material_number")
	@ApiModelProperty(value = "ERP料号", position = 47)
	@SrmLength(max = 100)
	private String erpMaterialNumber;

	/**物料特性编码*/
	@TableField("speciality_code")
	@ApiModelProperty(value = "物料特性编码", position = 48)
	@SrmLength(max = 100)
	private String specialityCode;

	/**物料特性名称*/
	@TableField("speciality_came")
	@ApiModelProperty(value = "物料特性名称", position = 49)
	@SrmLength(max = 100)
	private String specialityCame;

	/**物料特性分类编码*/
	@TableField("speciality_cate_code")
	@ApiModelProperty(value = "物料特性分类编码", position = 50)
	@SrmLength(max = 100)
	private String specialityCateCode;

	/**物料特性分类名称*/
	@TableField("speciality_cate_came")
	@ApiModelProperty(value = "物料特性分类名称", position = 51)
	@SrmLength(max = 100)
	private String specialityCateCame;

	/**材质*/
	@TableField("texture")
	@ApiModelProperty(value = "材质", position = 52)
	@SrmLength(max = 100)
	private String texture;

	/**电商链接*/
	@TableField("electricity_link")
	@ApiModelProperty(value = "电商链接", position = 53)
	@SrmLength(max = 100)
	private String electricityLink;

	/**图片*/
	@TableField("picture")
	@ApiModelProperty(value = "图片", position = 54)
	private String picture;

	/**申请部门*/
	@TableField("apply_dept")
	@ApiModelProperty(value = "申请部门", position = 55)
	@SrmLength(max = 100)
	private String applyDept;

	/**长*/
	@TableField("material_length")
	@ApiModelProperty(value = "长", position = 56)
	@SrmLength(max = 12)
	private BigDecimal materialLength;

	/**宽*/
	@TableField("material_wide")
	@ApiModelProperty(value = "宽", position = 57)
	@SrmLength(max = 12)
	private BigDecimal materialWide;

	/**高*/
	@TableField("material_high")
	@ApiModelProperty(value = "高", position = 58)
	@SrmLength(max = 12)
	private BigDecimal materialHigh;

	/**温度条件*/
	@TableField("temperature_condition")
	@ApiModelProperty(value = "温度条件", position = 59)
	@SrmLength(max = 100)
	private String temperatureCondition;

	/**存储条件*/
	@TableField("storage_condition")
	@ApiModelProperty(value = "存储条件", position = 60)
	@SrmLength(max = 100)
	private String storageCondition;

	/**最小剩余货架寿命*/
	@TableField("min_shelf_life")
	@ApiModelProperty(value = "最小剩余货架寿命", position = 61)
	@SrmLength(max = 100)
	private String minShelfLife;

	/**总货架寿命*/
	@TableField("total_shelf_life")
	@ApiModelProperty(value = "总货架寿命", position = 62)
	@SrmLength(max = 100)
	private String totalShelfLife;

	/**旧物料号*/
	@TableField("old_material_number")
	@ApiModelProperty(value = "旧物料号", position = 63)
	@SrmLength(max = 100)
	private String oldMaterialNumber;

	/**配额安排*/
	@TableField("quota_arrangement")
	@ApiModelProperty(value = "配额安排", position = 64)
	@SrmLength(max = 100)
	private String quotaArrangement;

	/**审批id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批id", position = 65)
	@SrmLength(max = 50)
	private String flowId;

	/**任务id*/
	@TableField("task_id")
	@ApiModelProperty(value = "任务id", position = 66)
	@SrmLength(max = 50)
	private String taskId;

	/**审批状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态", position = 67)
	@SrmLength(max = 100)
	@Dict(dicCode="srmAuditStatus")
	private String auditStatus;

	/**提交状态*/
	@TableField("submit_status")
	@ApiModelProperty(value = "提交状态", position = 118)
	@SrmLength(max = 100)
	@Dict(dicCode="submitStatus")
	private String submitStatus;

	/**是否需要审批*/
	@ApiModelProperty(value = "是否需要审批", position = 119)
	@SrmLength(max = 100)
	@TableField("is_need_audit")
	@Dict(dicCode="yn")
	private String needAudit;

	/**是否传入ERP 0：否、1：是*/
	@TableField("is_write_erp")
	@ApiModelProperty(value = "是否传入ERP 0：否、1：是", position = 68)
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String writeErp;

	/**工厂编码*/
	@TableField("factory")
	@ApiModelProperty(value = "工厂编码", position = 69)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@TableField("factory_name")
	@ApiModelProperty(value = "工厂名称", position = 70)
	@SrmLength(max = 100)
	private String factoryName;

	/**采购组编码*/
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组编码", position = 71)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组描述*/
	@TableField("purchase_group_name")
	@ApiModelProperty(value = "采购组描述", position = 72)
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**是否批次管理:0：否、1：是*/
	@TableField("is_batch")
	@ApiModelProperty(value = "是否批次管理:0：否、1：是", position = 73)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String batch;

	/**是否目录物料:0：否、1：是*/
	@TableField("is_catalog")
	@ApiModelProperty(value = "是否目录物料:0：否、1：是", position = 74)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String catalog;

	/**是否资产管理:0：否、1：是*/
	@TableField("is_asset")
	@ApiModelProperty(value = "是否资产管理:0：否、1：是", position = 75)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String asset;

	/**是否启用货源清单0：否、1：是*/
	@TableField("is_source")
	@ApiModelProperty(value = "是否启用货源清单0：否、1：是", position = 76)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String source;

	/**工厂级删除(ERP)0：否、1：是*/
	@TableField("factory_del")
	@ApiModelProperty(value = "工厂级删除(ERP)0：否、1：是", position = 77)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String factoryDel;

	/**是否提前期*/
	@TableField("if_lead_time")
	@ApiModelProperty(value = "是否提前期", position = 78)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String ifLeadTime;

	/**提前期*/
	@TableField("lead_time")
	@ApiModelProperty(value = "提前期", position = 78)
	@SrmLength(max = 100)
	private String leadTime;

	/**收货处理时间*/
	@TableField("receiving_time")
	@ApiModelProperty(value = "收货处理时间", position = 79)
	@SrmLength(max = 100)
	private String receivingTime;

	/**JIT标识0：否、1：是*/
	@TableField("is_jit")
	@ApiModelProperty(value = "JIT标识0：否、1：是", position = 80)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String jit;



	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 23)
	@SrmLength(max = 1000)
	private String remark;

	/**扩展字段*/
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 24)
	private String extendFields;

	/**备用字段*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
	private String fbk10;

	/**备用字段*/
	@TableField("fbk11")
	@ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
	private String fbk11;

	/**备用字段*/
	@TableField("fbk12")
	@ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max = 100)
	private String fbk12;

	/**备用字段*/
	@TableField("fbk13")
	@ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max = 100)
	private String fbk13;

	/**备用字段*/
	@TableField("fbk14")
	@ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max = 100)
	private String fbk14;

	/**备用字段*/
	@TableField("fbk15")
	@ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max = 100)
	private String fbk15;

	/**备用字段*/
	@TableField("fbk16")
	@ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max = 100)
	private String fbk16;

	/**备用字段*/
	@TableField("fbk17")
	@ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max = 100)
	private String fbk17;

	/**备用字段*/
	@TableField("fbk18")
	@ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max = 100)
	private String fbk18;

	/**备用字段*/
	@TableField("fbk19")
	@ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max = 100)
	private String fbk19;

	/**备用字段*/
	@TableField("fbk20")
	@ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max = 100)
	private String fbk20;

	/**备用字段*/
	@TableField("fbk21")
	@ApiModelProperty(value = "备用字段", position = 103)
	@SrmLength(max = 100)
	private String fbk21;

	/**备用字段*/
	@TableField("fbk22")
	@ApiModelProperty(value = "备用字段", position = 104)
	@SrmLength(max = 100)
	private String fbk22;

	/**备用字段*/
	@TableField("fbk23")
	@ApiModelProperty(value = "备用字段", position = 105)
	@SrmLength(max = 100)
	private String fbk23;

	/**备用字段*/
	@TableField("fbk24")
	@ApiModelProperty(value = "备用字段", position = 106)
	@SrmLength(max = 100)
	private String fbk24;

	/**备用字段*/
	@TableField("fbk25")
	@ApiModelProperty(value = "备用字段", position = 107)
	@SrmLength(max = 100)
	private String fbk25;

	/**备用字段*/
	@TableField("fbk26")
	@ApiModelProperty(value = "备用字段", position = 108)
	@SrmLength(max = 100)
	private String fbk26;

	/**备用字段*/
	@TableField("fbk27")
	@ApiModelProperty(value = "备用字段", position = 109)
	@SrmLength(max = 100)
	private String fbk27;

	/**备用字段*/
	@TableField("fbk28")
	@ApiModelProperty(value = "备用字段", position = 110)
	@SrmLength(max = 100)
	private String fbk28;

	/**备用字段*/
	@TableField("fbk29")
	@ApiModelProperty(value = "备用字段", position = 111)
	@SrmLength(max = 100)
	private String fbk29;

	/**备用字段*/
	@TableField("fbk30")
	@ApiModelProperty(value = "备用字段", position = 112)
	@SrmLength(max = 100)
	private String fbk30;

	/**来源id*/
	@TableField("source_id")
	@ApiModelProperty(value = "来源id", position = 45)
	@SrmLength(max = 50)
	private String sourceId;

	/**来源系统*/
	@TableField("source_system")
	@ApiModelProperty(value = "来源系统", position = 46)
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;

    /**
     * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 47)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
	@SrmLength(max = 100)
    private String returnState;
    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 48)
    @TableField("interface_msg")
	@SrmLength(max = 100)
    private String interfaceMsg;

	/**
	 * 送货安排
	 */
	@ApiModelProperty(value = "送货安排", position = 117)
	@Dict(dicCode="deliveryArrange")
	@TableField("delivery_arrange")
	@SrmLength(max = 100)
	private String deliveryArrange;

	/**
	 * 物料id
	 */
	@TableField(exist = false)
	private String materialId;

	/**
	 * 是否从编辑页面
	 */
	@TableField(exist = false)
	private boolean fromEditPage;

	/**
	 * 配额协议
	 */
	@ApiModelProperty(value = "配额协议", position = 117)
	@TableField("quota_strategy")
	@SrmLength(max=100)
	private String quotaStrategy;

	/**
	 * 配额方式
	 */
	@ApiModelProperty(value = "配额方式", position = 117)
	@TableField("quota_way")
	@SrmLength(max=100)
	private String quotaWay;


	/**
	 * Status of the push to the mall interface. The description lists code 0 for not pushed, 1 for
	 * pushed, 2 for push failed and 3 for no push needed, translated through the interfaceStatus
	 * dictionary. This field is separate from returnState, so the two push channels keep
	 * independent states. This annotation sets no position, so Swagger places it by its default
	 * ordering.
	 */
	@ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "interface_status")
	@Dict(dicCode="interfaceStatus")
	@SrmLength(max=100)
	private String interfaceStatus;

	@ApiModelProperty("商城接口返回信息")
	@TableField("interface_message")
	@SrmLength(max=4000)
	private String interfaceMessage;


	@ApiModelProperty("试制编码")
	@TableField(value = "pilot_code")
	private String pilotCode;

	/**
	 * Free-form material state stored as a raw String. It has no dictionary code, unlike the
	 * "yn"-coded freeze and locked flags, so no code-to-label translation is attached to it.
	 */
	@ApiModelProperty("物料状态")
	@TableField(value = "maintenance_state")
	private String maintenanceState;

	@ApiModelProperty("制造商料号")
	@TableField(value = "manufacturer_number")
	private String manufacturerNumber;

	/**
	 * Humidity sensitivity class, stored as an unconstrained String with no dictionary code.
	 */
	@ApiModelProperty("湿敏等级")
	@TableField(value = "humidity_sensitivity_class")
	private String humiditySensitivityClass;

	/**
	 * Shelf-life validity held as a String, not a Date. The yyyy-MM-dd formatting that applies to
	 * whitelistExpireTime does not apply here, and the value is passed through as written.
	 */
	@ApiModelProperty("有效期（保质期）")
	@TableField(value = "validity")
	private String validity;

	/**
	 * Plant-level material status, separate from maintenanceState. It pairs with the factory code
	 * rather than with the record as a whole. It is stored as a raw String with no dictionary
	 * code.
	 */
	@ApiModelProperty("工厂特定物料状态")
	@TableField(value = "plant_specific_material_status")
	private String plantSpecificMaterialStatus;

	/**
	 * Material data version as a String, distinct from templateVersion, which is an Integer. Text
	 * ordering of this value does not match numeric ordering: "10" sorts before "9".
	 */
	@ApiModelProperty("版本")
	@TableField(value = "material_data_version")
	private String materialDataVersion;

	/**
	 * Unit for the weight fields grossWeight and netWeight, which are themselves Strings. A weight
	 * is only meaningful together with this unit.
	 */
	@ApiModelProperty("重量单位")
	@TableField(value = "weight_unit")
	private String weightUnit;

	/**
	 * Numerator of the purchase-unit conversion, stored as a String. The ratio is numerator
	 * divided by denominator: "10" and "3" give 10/3, about 3.333. Code using the pair must parse
	 * both values and guard against a blank or zero denominator before dividing.
	 */
	@ApiModelProperty("采购单位转换分子")
	@TableField(value = "purchase_unit_molecular")
	private String purchaseUnitMolecular;

	/**
	 * Denominator matching purchaseUnitMolecular. It is also a String, so "0" or an empty value is
	 * not rejected by this class.
	 */
	@ApiModelProperty("采购单位转换分母")
	@TableField(value = "purchase_unit_denominator")
	private String purchaseUnitDenominator;

	/**
	 * Material maturity, stored as an unconstrained String with no dictionary code.
	 */
	@ApiModelProperty("物料成熟度")
	@TableField(value = "material_maturity")
	private String materialMaturity;

	/**
	 * Project number, stored as an unconstrained String with no length maximum.
	 */
	@ApiModelProperty("项目号")
	@TableField(value = "project_number")
	private String projectNumber;

	/**
	 * Error text from a push of the material to SAP. Since exist = false, it is never written to
	 * or read from the table. It lives only on this object, for example while a response is built,
	 * and is lost once the object is discarded.
	 */
	@ApiModelProperty("SAP推送物料错误信息记录")
	@TableField(exist = false)
	private String sapPushFailMsg;

	/**
	 * Stored in a column literally named min, as a String. The class places no constraint between
	 * min and max. Comparing them as text gives wrong answers: "10" sorts before "9", so both must
	 * be parsed as numbers first.
	 */
	@ApiModelProperty("MIN")
	@TableField(value = "min")
	private String min;

	/**
	 * Upper counterpart of min, with the same String type and no length maximum. A value here is
	 * not checked against min.
	 */
	@ApiModelProperty("MAX")
	@TableField(value = "max")
	private String max;
	/**
	 * 是否白名单
	 */
	@ApiModelProperty("是否白名单")
	@Dict(dicCode="yn")
	@TableField(value = "in_whitelist")
	private String inWhitelist;
	@JsonFormat(timezone="GMT+8" ,pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty("白名单失效时间")
	@TableField(value = "whitelist_expire_time")
	private Date whitelistExpireTime;

	@TableField(exist = false)
	@SrmLength(max=100)
	private String company;

	/**
	 * Display name matching company. It is not persisted either, and has the same maximum of 100.
	 */
	@TableField(exist = false)
	@SrmLength(max=100)
	private String companyName;

	/**
	 * OTS and PPAP flag, translated through the "YORN" dictionary rather than the "yn" dictionary
	 * used by the other yes/no fields. Do not assume its codes match the "0"/"1" convention
	 * described for those fields.
	 */
	@ApiModelProperty(value = "是否OTS&PPAP")
	@Dict(dicCode="YORN")
	@TableField(value="ots_or_ppap")
	private String otsOrPpap;
	/**
	 * PPAP status as a raw String, with no dictionary code, unlike the otsOrPpap flag above it.
	 */
	@ApiModelProperty(value = "PPAP状态")
	@TableField(value="ppap_status")
	private String ppapStatus;
	/**
	 * Special procurement type, a plain String with no dictionary code. It is separate from
	 * purchaseType, whose codes 1 to 4 are translated through the purchaseType dictionary.
	 */
	@ApiModelProperty(value = "特殊采购类型")
	@TableField(value="special_type")
	private String specialType;
}
