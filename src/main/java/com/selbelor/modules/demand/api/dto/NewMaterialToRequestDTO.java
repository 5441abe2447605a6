/*
 * Carries one new-material request as a flat data object. It holds the template that produced it,
 * the material master attributes, and the purchasing, quality and storage settings. It also holds
 * the approval ids and ERP interface results, thirty generic fbk string slots, and a nested list
 * of item DTOs. Nearly every field is a String, even yes/no flags, which take "0" for no and "1"
 * for yes. Quantities, tolerances and the three dimensions are BigDecimal, and templateVersion is
 * an Integer. No field is initialized, so any of them, including itemDTOS and the untyped
 * extendFields, can be null until a caller sets it.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field declared
 * below. Because of chain = true, each setter returns this rather than void, so calls can be
 * chained, as in new NewMaterialToRequestDTO().setMaterialNumber(a).setFactory(b). With callSuper
 * = false, equals and hashCode compare only the fields declared in this class and ignore
 * everything inherited from BaseDTO. Two instances whose own fields all match are therefore equal
 * even if their BaseDTO fields differ, which matters when these objects sit in sets or serve as
 * map keys. A field added here is picked up by these generated methods automatically, with no
 * extra code.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class NewMaterialToRequestDTO extends BaseDTO {

    /**
     * Pins the serialization version at 1 instead of letting the JVM compute one from the class
     * shape. If this class is serializable through BaseDTO, adding or removing fields then does
     * not by itself make a stream written earlier fail to read with an InvalidClassException.
     * Fields missing from the stream come back as their defaults, which is null for every field
     * here.
     */
    private static final long serialVersionUID = 1L;


    /**模板编号*/
    @FieldDescribe(name="模板编号")
    private String templateNumber;
    /**模板名称*/
    @FieldDescribe(name="模板名称")
    private String templateName;
    /**模板版本*/
    @FieldDescribe(name="模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @FieldDescribe(name="模板账号")
    private String templateAccount;

    /**物料编码*/
    @FieldDescribe(name="物料编码")
    private String materialNumber;
    /**物料名称*/
    @FieldDescribe(name="物料名称")
    private String materialName;
    /**物料描述*/
    @FieldDescribe(name="物料描述")
    private String materialDesc;
    /**物料组编码*/
    @FieldDescribe(name="物料组编码")
    private String materialGroup;
    /**物料组名称*/
    @FieldDescribe(name="物料组名称")
    private String materialGroupName;
    /**物料类型编码*/
    @FieldDescribe(name="物料类型编码")
    private String materialType;
    /**物料类型名称*/
    @FieldDescribe(name="物料类型名称")
    private String materialTypeName;
    /**物料分类编码*/
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;
    /**物料分类名称*/
    @FieldDescribe(name = "物料分类名称")
    private String cateName;
    /**物料品牌*/
    @FieldDescribe(name = "物料品牌")
    private String brand;
    /**物料分类级别编码*/
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;

    /**最小订单量*/
    @FieldDescribe(name="最小订单量")
    private BigDecimal minOrderQuantity;
    /**最小包装量*/
    @FieldDescribe(name="最小包装量")
    private BigDecimal minPackQuantity;
    /**采购周期*/
    @FieldDescribe(name="采购周期")
    private String purchaseCycle;
    /**采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)*/
    @FieldDescribe(name="采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
    private String purchaseType;
    /**检验方式*/
    @FieldDescribe(name="检验方式")
    private String checkWay;
    /**集团级删除*/
    @FieldDescribe(name="集团级删除")
    private String blocDel;
    /**采购组织编码*/
    @FieldDescribe(name="采购组织编码")
    private String purchaseOrg;
    /**安全库存量*/
    @FieldDescribe(name="安全库存量")
    private String safetyStock;
    /**采购组织描述*/
    @FieldDescribe(name="采购组织描述")
    private String purchaseOrgName;
    /**毛重*/
    @FieldDescribe(name="毛重")
    private String grossWeight;
    /**净重*/
    @FieldDescribe(name="净重")
    private String netWeight;
    /**库存单位*/
    @FieldDescribe(name="库存单位")
    private String repertoryUnit;
    /**基本单位*/
    @FieldDescribe(name="基本单位")
    private String baseUnit;
    /**采购单位*/
    @FieldDescribe(name="采购单位")
    private String purchaseUnit;
    /** 来源类型（SRM、SAP）*/
    @FieldDescribe(name = "来源类型(SRM、SAP)")
    private String sourceType;
    /** 物料型号*/
    @FieldDescribe(name = "物料型号")
    private String materialModel;
    /** 物料规格*/
    @FieldDescribe(name = "物料规格")
    private String materialSpec;
    /**激活采购中的QM*/
    @FieldDescribe(name = "激活采购中的QM")
    private String qmActivate;
    /**检验类型*/
    @FieldDescribe(name = "检验类型")
    private String checkType;
    /**是否质检:0：否、1：是*/
    @FieldDescribe(name = "是否质检:0：否、1：是")
    private String checkQuality;
    /**是否冻结:0：否、1：是*/
    @FieldDescribe(name = "是否冻结:0：否、1：是")
    private String freeze;
    /**是否锁定:0：否、1：是*/
    @FieldDescribe(name = "是否锁定:0：否、1：是")
    private String locked;
    /**是否自动生成物料编号:0：否、1：是*/
    @FieldDescribe(name = "是否自动生成物料编号:0：否、1：是")
    private String autoCreateCode;
    /**活动标识*/
    @FieldDescribe(name = "活动标识")
    private String activateIndicator;
    /**库位号*/
    @FieldDescribe(name = "库位号")
    private String storageLocationCode;
    /**产品线*/
    @FieldDescribe(name = "产品线")
    private String productLine;
    /**不足容差率*/
    @FieldDescribe(name = "不足容差率")
    private BigDecimal lackTolerance;
    /**超量容差率*/
    @FieldDescribe(name = "超量容差率")
    private BigDecimal overTolerance;
    /** ERP料号*/
    @FieldDescribe(name = "ERP料号")
    private String erpMaterialNumber;
    /**物料特性编码*/
    @FieldDescribe(name = "物料特性编码")
    private String specialityCode;
    /**物料特性名称*/
    @FieldDescribe(name = "物料特性名称")
    private String specialityCame;
    /**物料特性分类编码*/
    @FieldDescribe(name = "物料特性分类编码")
    private String specialityCateCode;
    /**物料特性分类名称*/
    @FieldDescribe(name = "物料特性分类名称")
    private String specialityCateCame;
    /**材质*/
    @FieldDescribe(name = "材质")
    private String texture;
    /**电商链接*/
    @FieldDescribe(name = "电商链接")
    private String electricityLink;
    /**图片*/
    @FieldDescribe(name = "图片")
    private String picture;
    /**申请部门*/
    @FieldDescribe(name = "申请部门")
    private String applyDept;
    /**长*/
    @FieldDescribe(name = "长")
    private BigDecimal materialLength;
    /**宽*/
    @FieldDescribe(name = "宽")
    private BigDecimal materialWide;
    /**高*/
    @FieldDescribe(name = "高")
    private BigDecimal materialHigh;
    /**温度条件 */
    @FieldDescribe(name = "温度条件")
    private String temperatureCondition;
    /**存储条件*/
    @FieldDescribe(name = "存储条件")
    private String storageCondition;
    /**最小剩余货架寿命*/
    @FieldDescribe(name = "最小剩余货架寿命")
    private String minShelfLife;
    /**总货架寿命*/
    @FieldDescribe(name = "总货架寿命")
    private String totalShelfLife;
    /**旧物料号*/
    @FieldDescribe(name = "旧物料号")
    private String oldMaterialNumber;
    /**配额安排*/
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;
    /**审批id*/
    @FieldDescribe(name = "审批id")
    private String flowId;
    /**任务id*/
    @FieldDescribe(name = "任务id")
    private String taskId;
    /**审批状态*/
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**是否传入ERP 0：否、1：是*/
    @FieldDescribe(name = "是否传入ERP 0：否、1：是")
    private String writeErp;
    /**工厂编码*/
    @FieldDescribe(name = "工厂编码")
    private String factory;
    /**工厂名称*/
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    /**采购组编码*/
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;
    /**采购组描述*/
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;
    /**是否批次管理:0：否、1：是*/
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;
    /**是否目录物料:0：否、1：是*/
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;
    /**是否资产管理:0：否、1：是*/
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;
    /**是否启用货源清单0：否、1：是*/
    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;
    /**工厂级删除(ERP)0：否、1：是*/
    @FieldDescribe(name = "工厂级删除(ERP)0：否、1：是")
    private String factoryDel;
    /**是否提前期*/
    @Dict(dicCode = "yn")
    @FieldDescribe(name = "是否提前期")
    private String ifLeadTime;
    /**提前期*/
    @FieldDescribe(name = "提前期")
    private String leadTime;

    /**收货处理时间*/
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;
    /** JIT标识0：否、1：是*/
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    /**备注*/
    @FieldDescribe(name="备注")
    private String remark;

    /**拓展字段*/
    private Object extendFields;

    /** 生产日期 */
    @FieldDescribe(name = "生产日期")
    private String fbk1;
    /** 生产批号 */
    @FieldDescribe(name = "生产批号")
    private String fbk2;
    /** 保质期 */
    @FieldDescribe(name = "保质期")
    private String fbk3;
    /** 生产厂家 */
    @FieldDescribe(name = "生产厂家")
    private String fbk4;
    /** 预留字段5 */
    private String fbk5;
    /** 预留字段6 */
    private String fbk6;
    /** 预留字段7 */
    private String fbk7;
    /** 预留字段8 */
    private String fbk8;
    /** 预留字段9 */
    private String fbk9;
    /** 预留字段10 */
    private String fbk10;
    /** 预留字段11 */
    private String fbk11;
    /** 预留字段12 */
    private String fbk12;
    /** 预留字段13 */
    private String fbk13;
    /** 预留字段14 */
    private String fbk14;
    /** 预留字段15 */
    private String fbk15;
    /** 预留字段16 */
    private String fbk16;
    /** 预留字段17 */
    private String fbk17;
    /** 预留字段18 */
    private String fbk18;
    /** 预留字段19 */
    private String fbk19;
    /** 预留字段20 */
    private String fbk20;
    /** 预留字段21 */
    private String fbk21;
    /** 预留字段22 */
    private String fbk22;
    /** 预留字段23 */
    private String fbk23;
    /** 预留字段24 */
    private String fbk24;
    /** 预留字段25 */
    private String fbk25;
    /** 预留字段26 */
    private String fbk26;
    /** 预留字段27 */
    private String fbk27;
    /** 预留字段28 */
    private String fbk28;
    /** 预留字段29 */
    private String fbk29;
    /** 预留字段30 */
    private String fbk30;

    /** 来源物料id */
    private String sourceId;

    /** 货源安排  */
    private String deliveryArrange;
    /** 配额策略  */
    private String quotaStrategy;
    /** 配额方式  */
    private String quotaWay;
    /** 接口状态  */
    private String interfaceStatus;
    /** 接口异常信息  */
    private String interfaceMessage;
    /** 行业领域  */
    private String industrySector;
    /** 订货单位  */
    private String orderUnit;
    /** 外部物料组  */
    private String externalMaterialGroup;
    /** 实验室/设计办公室  */
    private String laboratory;
    /**  使用方式 */
    private String usageStatus;
    /**  体积 */
    private String volume;
    /** 堆叠方式  */
    private String stackingMethod;
    /** 配送周期  */
    private String deliveryCycle;
    /** 物流方式  */
    private String deliveryMethod;

    /** 采购属性  */
    private String purchaseAttribute;

    /**明细列表*/
    private List<NewMaterialItemToRequestDTO> itemDTOS;


}
