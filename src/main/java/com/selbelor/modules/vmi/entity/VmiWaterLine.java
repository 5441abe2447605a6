package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: vmi_water_line
 */
@Data
@TableName("vmi_water_line")
@Tag(name = "vmi_water_line对象", description = "VMI水位线")
public class VmiWaterLine extends BaseEntity {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商ELS编号
     */
    @Schema(description = "供应商ELS编号")
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 供应商ERP编号 */
    @Schema(description = "供应商ERP编号")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /** 供应商名称 */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 物料编号
     */
    @Schema(description = "物料编号")
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料唯一标识
     */
    @SrmLength(max = 50)
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    private String materialId;

    /**
     * 物料分类
     */
    @Schema(description = "物料分类")
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @Schema(description = "物料分类名称")
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料名称
     */
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料组编码
     */
    @Schema(description = "物料组编码")
    @TableField(value = "material_group")
    @Dict("materialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 品牌
     */
    @Schema(description = "品牌")
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private String brand;

    /**
     * 物料类型
     */
    @Schema(description = "物料类型")
    @TableField(value = "material_type")
    @SrmLength(max = 100)
    private String materialType;

    /**
     * 物料类型名称
     */
    @Schema(description = "物料类型名称")
    @TableField(value = "material_type_name")
    @SrmLength(max = 100)
    private String materialTypeName;

    /**
     * 库存地点
     */
    @Schema(description = "库存地点")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 库位
     */
    @Schema(description = "库位")
    @TableField(value = "storage_bin")
    @SrmLength(max = 100)
    private String storageBin;

    /**
     * 补货点
     */
    @Schema(description = "补货点")
    @TableField(value = "replenishment_points")
    @SrmLength(max = 12)
    private BigDecimal replenishmentPoints;

    /**
     * 份额
     */
    @Schema(description = "份额")
    @TableField(value = "`portion`")
    @SrmLength(max = 100)
    private String portion;

    /**
     * 库存上限
     */
    @Schema(description = "库存上限")
    @TableField(value = "storage_upper")
    @SrmLength(max = 12)
    private BigDecimal storageUpper;

    /**
     * 库存下限
     */
    @Schema(description = "库存下限")
    @TableField(value = "storage_downline")
    @SrmLength(max = 12)
    private BigDecimal storageDownline;

    /**
     * 库存单位
     */
    @Schema(description = "库存单位")
    @TableField(value = "repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /**
     * 预计日均消耗
     */
    @Schema(description = "预计日均消耗")
    @TableField(value = "daily_consumption")
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;

    /**
     * 替代料
     */
    @Schema(description = "替代料")
    @TableField(value = "replace_material")
    @SrmLength(max = 100)
    private String replaceMaterial;

    /**
     * 预警标准
     */
    @Schema(description = "预警标准")
    @TableField(value = "warning_standard")
    @Dict("warningStandard")
    @SrmLength(max = 100)
    private String warningStandard;

    /**
     * 供应来源
     */
    @Schema(description = "供应来源")
    @TableField(value = "supply_source")
    @Dict("supplySource")
    @SrmLength(max = 100)
    private String supplySource;

    /**
     * 补货流程
     */
    @Schema(description = "补货流程")
    @TableField(value = "replenishment_process")
    @Dict("replenishmentProcess")
    @SrmLength(max = 100)
    private String replenishmentProcess;

    /**
     * 采购员
     */
    @Schema(description = "采购员")
    @TableField(value = "buyer")
    @SrmLength(max = 100)
    private String buyer;

    /**
     * 计划员
     */
    @Schema(description = "计划员")
    @TableField(value = "planner")
    @SrmLength(max = 100)
    private String planner;

    /**
     * 备货责任数量
     */
    @Schema(description = "备货责任数量")
    @TableField(value = "duty_quantity")
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
