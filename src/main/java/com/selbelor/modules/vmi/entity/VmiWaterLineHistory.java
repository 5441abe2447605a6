/*
 * Maps one row of the vmi_water_line_history table to a Java object through MyBatis-Plus, holding
 * supplier, material, factory, storage-location, stock-limit, replenishment, template and relation
 * data, plus twenty generic text columns named fbk1 to fbk20. The class has no hand-written logic:
 * Lombok generates the accessors and equality methods, and the annotations carry the rest.
 * @TableField gives every column name explicitly, so renaming a Java field leaves its column
 * unchanged, while renaming a column string breaks the mapping. @Schema supplies the OpenAPI
 * description of each field. The project's @SrmLength, @KeyWord and @Dict annotations mark fields
 * for their own processors. The portion column is written with backticks so the generated SQL
 * sends it as a quoted identifier.
 */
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
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "vmi_water_line_history对象", description = "VMI水位线历史")
@TableName("vmi_water_line_history")
public class VmiWaterLineHistory extends BaseEntity  {

	/**
	 * Fixed serial version for Serializable inherited through BaseEntity; changing it makes
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /** 供应商ELS编号*/
    @Schema(description = "供应商ELS编号")
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 供应商ERP编号*/
    @Schema(description = "供应商ERP编号")
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /** 供应商名称*/
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /** 物料编号*/
    @Schema(description = "物料编号")
    @TableField("material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /** 物料唯一标识*/
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /** 物料分类*/
    @Schema(description = "物料分类")
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /** 物料分类名称*/
    @Schema(description = "物料分类名称")
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /** 物料描述*/
    @Schema(description = "物料描述")
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /** 物料名称*/
    @Schema(description = "物料名称")
    @TableField("material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /** 物料组编码*/
    @Schema(description = "物料组编码")
    @TableField("material_group")
    @SrmLength(max = 100)
    private String materialGroup;

    /** 物料组名称*/
    @Schema(description = "物料组名称")
    @TableField("material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /** 工厂*/
    @Schema(description = "工厂")
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;

    /** 工厂名称*/
    @Schema(description = "工厂名称")
    @TableField("factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /** 品牌*/
    @Schema(description = "品牌")
    @TableField("brand")
    @SrmLength(max = 100)
    private String brand;

    /** 物料类型*/
    @Schema(description = "物料类型")
    @TableField("material_type")
    @SrmLength(max = 100)
    private String materialType;

    /** 物料类型名称*/
    @Schema(description = "物料类型名称")
    @TableField("material_type_name")
    @SrmLength(max = 100)
    private String materialTypeName;

    /** 库存地点*/
    @Schema(description = "库存地点")
    @TableField("storage_location")
    @SrmLength(max = 100)
    private String storageLocation;

    /** 库位*/
    @Schema(description = "库位")
    @TableField("storage_bin")
    @SrmLength(max = 100)
    private String storageBin;

    /** 补货点*/
    @Schema(description = "补货点")
    @TableField("replenishment_points")
    @SrmLength(max = 12)
    private BigDecimal replenishmentPoints;

    /** 份额*/
    @Schema(description = "份额")
    @TableField("`portion`")
    @SrmLength(max = 100)
    private String portion;

    /** 库存上限*/
    @Schema(description = "库存上限")
    @TableField("storage_upper")
    @SrmLength(max = 12)
    private BigDecimal storageUpper;

    /** 库存下限*/
    @Schema(description = "库存下限")
    @TableField("storage_downline")
    @SrmLength(max = 12)
    private BigDecimal storageDownline;

    /** 库存单位*/
    @Schema(description = "库存单位")
    @TableField("repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /** 预计日均消耗*/
    @Schema(description = "预计日均消耗")
    @TableField("daily_consumption")
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;

    /** 替代料*/
    @Schema(description = "替代料")
    @TableField("replace_material")
    @SrmLength(max = 100)
    private String replaceMaterial;

    /** 预警标准*/
    @Schema(description = "预警标准")
    @TableField("warning_standard")
    @SrmLength(max = 100)
    @Dict("warningStandard")
    private String warningStandard;

    /** 供应来源*/
    @Schema(description = "供应来源")
    @TableField("supply_source")
    @SrmLength(max = 100)
    @Dict("supplySource")
    private String supplySource;

    /** 补货流程*/
    @Schema(description = "补货流程")
    @TableField("replenishment_process")
    @SrmLength(max = 100)
    @Dict("replenishmentProcess")
    private String replenishmentProcess;

    /** 采购员*/
    @Schema(description = "采购员")
    @TableField("buyer")
    @SrmLength(max = 100)
    private String buyer;

    /** 计划员*/
    @Schema(description = "计划员")
    @TableField("planner")
    @SrmLength(max = 100)
    private String planner;

    /** 备货责任数量*/
    @Schema(description = "备货责任数量")
    @TableField("duty_quantity")
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;

    /** 模板名称*/
    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;


    /** 模板版本*/
    @Schema(description = "模板版本")
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;


    /** 模板编码*/
    @Schema(description = "模板编码")
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    @Schema(description = "版本号")
    @TableField("version")
    private Integer version;

    /** fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** fbk11*/
    @Schema(description = "fbk11")
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** fbk12*/
    @Schema(description = "fbk12")
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** fbk13*/
    @Schema(description = "fbk13")
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** fbk14*/
    @Schema(description = "fbk14")
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** fbk15*/
    @Schema(description = "fbk15")
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** fbk16*/
    @Schema(description = "fbk16")
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** fbk17*/
    @Schema(description = "fbk17")
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** fbk18*/
    @Schema(description = "fbk18")
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** fbk19*/
    @Schema(description = "fbk19")
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** fbk20*/
    @Schema(description = "fbk20")
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /** 模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
