/*
 * Maps one row of the vmi_board_his table through MyBatis-Plus, with each field bound to the
 * column named in its TableField annotation and described for the OpenAPI schema by its Schema
 * annotation. A row holds supplier and material identifiers, factory and storage location, stock
 * and replenishment quantities as BigDecimal, day counts as Integer, remarks, and twenty spare
 * string columns fbk1 to fbk20. Lombok's Data generates the accessors, toString, equals and
 * hashCode; by Lombok's default the generated equals and hashCode compare only the fields declared
 * here, not those inherited from BaseEntity. The two Date fields use the same yyyy-MM-dd HH:mm:ss
 * pattern for Jackson JSON, with a fixed GMT+8 zone, and for Spring form or parameter binding, so
 * one value reads the same on both paths. The portion column name is written with backticks, so
 * the SQL that MyBatis-Plus builds refers to it as a quoted identifier.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: VMI看板历史
 */
@Data
@TableName("vmi_board_his")
@Tag(name = "vmi_board_his对象", description = "VMI看板历史")
public class VmiBoardHis extends BaseEntity {
    /**
     * Java serialization compares this fixed value when it reads an instance back. Data written
     * before fields were added or removed therefore still loads, as long as this number stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 版本号
     */
    @Schema(description = "版本号")
    @TableField("version_number")
    @SrmLength(max = 100)
    private String versionNumber;

    /**
     * 供应商ELS账号
     */
    @Schema(description = "供应商ELS账号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编号
     */
    @Schema(description = "供应商ERP编号")
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商公司名称
     */
    @Schema(description = "供应商公司名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 预警
     */
    @Schema(description = "预警")
    @TableField("warning")
    @SrmLength(max = 100)
    private String warning;

    /**
     * 采购员
     */
    @Schema(description = "采购员")
    @TableField("buyer")
    @SrmLength(max = 100)
    private String buyer;

    /**
     * 计划员
     */
    @Schema(description = "计划员")
    @TableField("planner")
    @SrmLength(max = 100)
    private String planner;

    /**
     * 物料编号
     */
    @Schema(description = "物料编号")
    @TableField("material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料名称
     */
    @Schema(description = "物料名称")
    @TableField("material_name")
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料组编码
     */
    @Schema(description = "物料组编码")
    @TableField("material_group")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @Schema(description = "物料组名称")
    @TableField("material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @Schema(description = "工厂名称")
    @TableField("factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 库存地点
     */
    @Schema(description = "库存地点")
    @TableField("storage_location")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 库位
     */
    @Schema(description = "库位")
    @TableField("storage_bin")
    @SrmLength(max = 100)
    private String storageBin;

    /**
     * 物料类型
     */
    @Schema(description = "物料类型")
    @TableField("material_type")
    @SrmLength(max = 100)
    private String materialType;

    /**
     * 物料类型名称
     */
    @Schema(description = "物料类型名称")
    @TableField("material_type_name")
    @SrmLength(max = 100)
    private String materialTypeName;

    /**
     * 物料分类
     */
    @Schema(description = "物料分类")
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @Schema(description = "物料分类名称")
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 物料品牌
     */
    @Schema(description = "物料品牌")
    @TableField("brand")
    @SrmLength(max = 100)
    private String brand;

    /**
     * 替代料
     */
    @Schema(description = "替代料")
    @TableField("replace_material")
    @SrmLength(max = 100)
    private String replaceMaterial;

    /**
     * 份额
     */
    @Schema(description = "份额")
    @TableField("`portion`")
    @SrmLength(max = 100)
    private String portion;

    /**
     * 采购提前期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "采购提前期")
    @TableField("lead_time")
    private Date leadTime;

    /**
     * 收货处理时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "收货处理时间")
    @TableField("receiving_time")
    private Date receivingTime;

    /**
     * 制造商
     */
    @Schema(description = "制造商")
    @TableField("manufacturer")
    @SrmLength(max = 100)
    private String manufacturer;

    /**
     * 备货责任数量
     */
    @Schema(description = "备货责任数量")
    @TableField("duty_quantity")
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;

    /**
     * 发货在途数量
     */
    @Schema(description = "发货在途数量")
    @TableField("on_way_quantity")
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;

    /**
     * 收货地址
     */
    @Schema(description = "收货地址")
    @TableField("delivery_address")
    @SrmLength(max = 100)
    private String deliveryAddress;

    /**
     * 现存量
     */
    @Schema(description = "现存量")
    @TableField("standing_stock")
    @SrmLength(max = 12)
    private BigDecimal standingStock;

    /**
     * 供应量
     */
    @Schema(description = "供应量")
    @TableField("supply_stock")
    @SrmLength(max = 12)
    private BigDecimal supplyStock;

    /**
     * 预警点
     */
    @Schema(description = "预警点")
    @TableField("warning_point")
    @SrmLength(max = 12)
    private BigDecimal warningPoint;

    /**
     * 库存上限
     */
    @Schema(description = "库存上限")
    @TableField("storage_upper")
    @SrmLength(max = 12)
    private BigDecimal storageUpper;

    /**
     * 库存下限
     */
    @Schema(description = "库存下限")
    @TableField("storage_downline")
    @SrmLength(max = 12)
    private BigDecimal storageDownline;

    /**
     * 库存单位
     */
    @Schema(description = "库存单位")
    @TableField("repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /**
     * 预计日均消耗
     */
    @Schema(description = "预计日均消耗")
    @TableField("daily_consumption")
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;

    /**
     * 最大建议补货量
     */
    @Schema(description = "最大建议补货量")
    @TableField("max_replenishment_quantity")
    @SrmLength(max = 12)
    private BigDecimal maxReplenishmentQuantity;

    /**
     * 最小建议补货量
     */
    @Schema(description = "最小建议补货量")
    @TableField("min_replenishment_quantity")
    @SrmLength(max = 12)
    private BigDecimal minReplenishmentQuantity;

    /**
     * 供应商库存
     */
    @Schema(description = "供应商库存")
    @TableField("supplier_inventory")
    @SrmLength(max = 12)
    private BigDecimal supplierInventory;

    /**
     * 供应商库存可消耗天数
     */
    @Schema(description = "供应商库存可消耗天数")
    @TableField("supplier_inventory_day")
    private Integer supplierInventoryDay;

    /**
     * 未来日需求
     */
    @Schema(description = "未来日需求")
    @TableField("future_day_need")
    @SrmLength(max = 12)
    private BigDecimal futureDayNeed;

    /**
     * 可消耗天数
     */
    @Schema(description = "可消耗天数")
    @TableField("consume_day")
    private Integer consumeDay;

    /**
     * 采购方备注
     */
    @Schema(description = "采购方备注")
    @TableField("purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供应商备注
     */
    @Schema(description = "供应商备注")
    @TableField("sale_remark")
    @SrmLength(max = 1000)
    private String saleRemark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

}
