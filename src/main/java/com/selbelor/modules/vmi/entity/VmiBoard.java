/*
 * Maps one row of the vmi_board table to a Java object that MyBatis-Plus reads and writes and that
 * is exchanged as JSON. Each field is bound to its column by @TableField and described for the API
 * schema by @Schema, and Lombok generates the accessors. The Date fields are written to and parsed
 * from JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8, so an instant at 00:00:00 UTC appears with time
 * 08:00:00. Spring's @DateTimeFormat applies the same pattern when such a value is bound from a
 * request parameter. The custom @KeyWord, @Dict and @SrmLength markers are left to the code that
 * reads them.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("vmi_board")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "vmi_board对象", description = "VMI看板")
public class VmiBoard extends BaseEntity{

    /**
     * Fixed serial version; bump it if the serialized form changes incompatibly, otherwise leave
     * it so stored or transferred instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**供应商ELS账号*/
    @Schema(description = "供应商ELS账号")
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编号*/
    @Schema(description = "供应商ERP编号")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商公司名称*/
    @Schema(description = "供应商公司名称")
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**预警*/
    @Schema(description = "预警")
    @TableField(value = "warning")
    @SrmLength(max = 100)
    private String warning;
    /**采购员*/
    @Schema(description = "采购员")
    @TableField(value = "buyer")
    @SrmLength(max = 100)
    private String buyer;
    /**计划员*/
    @Schema(description = "计划员")
    @TableField(value = "planner")
    @SrmLength(max = 100)
    private String planner;
    /**物料编号*/
    @Schema(description = "物料编号")
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料唯一标识*/
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;
    /**物料描述*/
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料名称*/
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;
    /**物料组编码*/
    @Schema(description = "物料组编码")
    @TableField(value = "material_group")
    @Dict("materialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料组名称*/
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;
    /**工厂*/
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;
    /**工厂名称*/
    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;
    /**库存地点*/
    @Schema(description = "库存地点")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;
    /**库位*/
    @Schema(description = "库位")
    @TableField(value = "storage_bin")
    @SrmLength(max = 100)
    private String storageBin;
    /**物料类型*/
    @Schema(description = "物料类型")
    @TableField(value = "material_type")
    @SrmLength(max = 100)
    private String materialType;
    /**物料分类*/
    @Schema(description = "物料分类")
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料品牌*/
    @Schema(description = "物料品牌")
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private String brand;
    /**替代料*/
    @Schema(description = "替代料")
    @TableField(value = "replace_material")
    @SrmLength(max = 100)
    private String replaceMaterial;
    /**份额*/
    @Schema(description = "份额")
    @TableField(value = "`portion`")
    @SrmLength(max = 100)
    private String portion;
    /**采购提前期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "采购提前期")
    @TableField(value = "lead_time")
    private Date leadTime;
    /**收货处理时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "收货处理时间")
    @TableField(value = "receiving_time")
    private Date receivingTime;
    /**制造商*/
    @Schema(description = "制造商")
    @TableField(value = "manufacturer")
    @SrmLength(max = 100)
    private String manufacturer;
    /**备货责任数量*/
    @Schema(description = "备货责任数量")
    @TableField(value = "duty_quantity")
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;
    /**发货在途数量*/
    @Schema(description = "发货在途数量")
    @TableField(value = "on_way_quantity")
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;
    /**收货地址*/
    @Schema(description = "收货地址")
    @TableField(value = "delivery_address")
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**现存量*/
    @Schema(description = "现存量")
    @TableField(value = "standing_stock")
    @SrmLength(max = 12)
    private BigDecimal standingStock;
    /**供应量*/
    @Schema(description = "供应量")
    @TableField(value = "supply_stock")
    @SrmLength(max = 12)
    private BigDecimal supplyStock;
    /**预警点*/
    @Schema(description = "预警点")
    @TableField(value = "warning_point")
    @SrmLength(max = 12)
    private BigDecimal warningPoint;
    /**库存上限*/
    @Schema(description = "库存上限")
    @TableField(value = "storage_upper")
    @SrmLength(max = 12)
    private BigDecimal storageUpper;
    /**库存下限*/
    @Schema(description = "库存下限")
    @TableField(value = "storage_downline")
    @SrmLength(max = 12)
    private BigDecimal storageDownline;
    /**库存单位*/
    @Schema(description = "库存单位")
    @TableField(value = "repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;
    /**预计日均消耗*/
    @Schema(description = "预计日均消耗")
    @TableField(value = "daily_consumption")
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;
    /**最大建议补货量*/
    @Schema(description = "最大建议补货量")
    @TableField(value = "max_replenishment_quantity")
    @SrmLength(max = 12)
    private BigDecimal maxReplenishmentQuantity;
    /**最小建议补货量*/
    @Schema(description = "最小建议补货量")
    @TableField(value = "min_replenishment_quantity")
    @SrmLength(max = 12)
    private BigDecimal minReplenishmentQuantity;
    /**供应商库存*/
    @Schema(description = "供应商库存")
    @TableField(value = "supplier_inventory")
    @SrmLength(max = 12)
    private BigDecimal supplierInventory;
    /**供应商库存可消耗天数*/
    @Schema(description = "供应商库存可消耗天数")
    @TableField(value = "supplier_inventory_day")
    private Integer supplierInventoryDay;
    /**未来日需求*/
    @Schema(description = "未来日需求")
    @TableField(value = "future_day_need")
    @SrmLength(max = 12)
    private BigDecimal futureDayNeed;
    /**可消耗天数*/
    @Schema(description = "可消耗天数")
    @TableField(value = "consume_day")
    private Integer consumeDay;
    /**采购方备注*/
    @Schema(description = "采购方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供应商备注*/
    @Schema(description = "供应商备注")
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000)
    private String saleRemark;
    /**FBK1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**FBK2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**FBK3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**FBK4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**FBK5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**FBK6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**FBK7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**FBK8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**FBK9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**FBK10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**FBK11*/
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**FBK12*/
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**FBK13*/
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**FBK14*/
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**FBK15*/
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**FBK16*/
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**FBK17*/
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**FBK18*/
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**FBK19*/
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**FBK20*/
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**物料类型名称*/
    @Schema(description = "物料类型名称")
    @TableField(value = "material_type_name")
    @SrmLength(max = 100)
    private String materialTypeName;
    /**物料分类名称*/
    @Schema(description = "物料分类名称")
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    private String cateName;
    /**批次*/
    @Schema(description = "批次")
    @TableField(value = "charg")
    private String charg;
    /**特殊库存标识*/
    @Schema(description = "特殊库存标识")
    @TableField(value = "sobkz")
    private String sobkz;
    /**客户编号*/
    @Schema(description = "客户编号")
    @TableField(value = "kunnr")
    private String kunnr;
}
