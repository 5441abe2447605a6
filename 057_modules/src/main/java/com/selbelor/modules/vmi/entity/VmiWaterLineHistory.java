/*
 * Holds one history row of VMI water-line settings for a supplier and material, read and written
 * through MyBatis-Plus against table vmi_water_line_history, with each field bound to the column
 * named in its @TableField. The row records who supplies what (supplier account, code and name),
 * where it is stocked (factory, storage location, bin), and the stock thresholds as BigDecimal
 * values: replenishment point, upper and lower limits, expected daily consumption and duty
 * quantity. Template name, version, number and account, a relation id and twenty spare fbk text
 * columns carry the rest. Swagger reads the @ApiModelProperty labels and positions to describe the
 * fields in API documentation.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("vmi_water_line_history")
@ApiModel(value = "vmi_water_line_history对象", description = "VMI水位线历史")
public class VmiWaterLineHistory extends BaseEntity {

    /**
     * The fixed value means Java serialization does not derive the version from the class layout.
     * Adding or removing fields therefore does not by itself make previously serialized instances
     * incompatible. Fields missing from an older stream stay at their defaults, which is null for
     * every field declared here.
     */
    private static final long serialVersionUID = 1L;

    /**供应商ELS编号*/
    @ApiModelProperty(value = "供应商ELS编号", position = 2)
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编号*/
    @ApiModelProperty(value = "供应商ERP编号", position = 3)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /**物料编号*/
    @ApiModelProperty(value = "物料编号", position = 5)
    @TableField("material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /**物料唯一标识*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;

    /**物料分类Code*/
    @ApiModelProperty(value = "物料分类", position = 6)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称", position = 7)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 8)
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 9)
    @TableField("material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**物料组编码*/
    @ApiModelProperty(value = "物料组编码", position = 10)
    @TableField("material_group")
    @SrmLength(max = 100)
    private String materialGroup;

    /**物料组名称*/
    @ApiModelProperty(value = "物料组名称", position = 11)
    @TableField("material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**工厂*/
    @ApiModelProperty(value = "工厂", position = 12)
    @TableField("factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称*/
    @ApiModelProperty(value = "工厂名称", position = 13)
    @TableField("factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**品牌*/
    @ApiModelProperty(value = "品牌", position = 14)
    @TableField("brand")
    @SrmLength(max = 100)
    private String brand;

    /**物料类型*/
    @ApiModelProperty(value = "物料类型", position = 15)
    @TableField("material_type")
    @SrmLength(max = 100)
    private String materialType;

    /**物料类型名称*/
    @ApiModelProperty(value = "物料类型名称", position = 16)
    @TableField("material_type_name")
    @SrmLength(max = 100)
    private String materialTypeName;

    /**库存地点*/
    @ApiModelProperty(value = "库存地点", position = 17)
    @TableField("storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

    /**库位*/
    @ApiModelProperty(value = "库位", position = 54)
    @TableField("storage_bin")
    @SrmLength(max = 100)
    private String storageBin;

    /**补货点*/
    @ApiModelProperty(value = "补货点", position = 18)
    @TableField("replenishment_points")
    @SrmLength(max = 12)
    private BigDecimal replenishmentPoints;

    /**份额*/
    @ApiModelProperty(value = "份额", position = 19)
    @TableField("portion")
    @SrmLength(max = 100)
    private String portion;

    /**库存上限*/
    @ApiModelProperty(value = "库存上限", position = 20)
    @TableField("storage_upper")
    @SrmLength(max = 12)
    private BigDecimal storageUpper;

    /**库存下限*/
    @ApiModelProperty(value = "库存下限", position = 21)
    @TableField("storage_downline")
    @SrmLength(max = 12)
    private BigDecimal storageDownline;

    /**库存单位*/
    @ApiModelProperty(value = "库存单位", position = 22)
    @TableField("repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /**预计日均消耗*/
    @ApiModelProperty(value = "预计日均消耗", position = 23)
    @TableField("daily_consumption")
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;

    /**替代料*/
    @ApiModelProperty(value = "替代料", position = 24)
    @TableField("replace_material")
    @SrmLength(max = 100)
    private String replaceMaterial;

    /**预警标准*/
    @ApiModelProperty(value = "预警标准", position = 25)
    @TableField("warning_standard")
    @SrmLength(max = 100)
    @Dict(dicCode="warningStandard")
    private String warningStandard;

    /**供应来源*/
    @ApiModelProperty(value = "供应来源", position = 26)
    @TableField("supply_source")
    @SrmLength(max = 100)
    @Dict(dicCode="supplySource")
    private String supplySource;

    /**补货流程*/
    @ApiModelProperty(value = "补货流程", position = 27)
    @TableField("replenishment_process")
    @SrmLength(max = 100)
    @Dict(dicCode="replenishmentProcess")
    private String replenishmentProcess;

    /**采购员*/
    @ApiModelProperty(value = "采购员", position = 28)
    @TableField("buyer")
    @SrmLength(max = 100)
    private String buyer;

    /**计划员*/
    @ApiModelProperty(value = "计划员", position = 29)
    @TableField("planner")
    @SrmLength(max = 100)
    private String planner;

    /**备货责任数量*/
    @ApiModelProperty(value = "备货责任数量", position = 30)
    @TableField("duty_quantity")
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 31)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 32)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板编码*/
    @ApiModelProperty(value = "模板编码", position = 33)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**版本号*/
    @ApiModelProperty(value = "版本号", position = 34)
    @TableField("version")
    private Integer version;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 35)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 36)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 37)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 38)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 39)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 40)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 41)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 42)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 43)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 44)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 45)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 46)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 47)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 48)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 49)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 50)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 51)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 52)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 53)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 54)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 55)
    @SrmLength(max = 50)
    private String relationId;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

}
