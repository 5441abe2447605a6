/*
 * Maps one row of the vmi_board_his table to a MyBatis-Plus entity, with each field bound by
 * @TableField to a snake_case column of its own. It holds data only: Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter
 * return this so calls can be chained. Because @EqualsAndHashCode sets callSuper to false,
 * equality and hashing use only the fields declared here and ignore anything inherited from
 * BaseEntity. The Swagger annotations give each field a label and a position for the generated API
 * documentation.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: vmi_board_his
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("vmi_board_his")
@ApiModel(value = "vmi_board_his对象", description = "VMI看板历史")
public class VmiBoardHis extends BaseEntity {

    /**
     * Pins the stream version id used by Java serialization, so it does not change when fields are
     * added or reordered.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a plain string of at most 50 characters; no foreign-key type or check ties it to
     * another entity here.
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max=50)
    private String relationId;

    /**
     * The version number is text rather than a number, so ordering or comparing versions by this
     * column is lexical.
     */
    @ApiModelProperty(value = "版本号", position = 3)
    @TableField(value = "version_number")
    @SrmLength(max=100)
    private String versionNumber;

    /**
     * The supplier is carried in two forms: this account string, capped at 50, and the ERP code
     * below, capped at 100. Both are set independently, with nothing here keeping them consistent.
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max=50)
    private String toElsAccount;

    @ApiModelProperty(value = "供应商ERP编号", position = 5)
    @TableField(value = "supplier_code")
    @SrmLength(max=100)
    private String supplierCode;

    @ApiModelProperty(value = "供应商公司名称", position = 6)
    @TableField(value = "supplier_name")
    @SrmLength(max=100)
    private String supplierName;

    /**
     * Free text, separate from the numeric warningPoint below; nothing in this class sets one from
     * the other.
     */
    @ApiModelProperty(value = "预警", position = 7)
    @TableField(value = "warning")
    @SrmLength(max=100)
    private String warning;

    @ApiModelProperty(value = "采购员", position = 8)
    @TableField(value = "buyer")
    @SrmLength(max=100)
    private String buyer;

    @ApiModelProperty(value = "计划员", position = 9)
    @TableField(value = "planner")
    @SrmLength(max=100)
    private String planner;

    @ApiModelProperty(value = "物料编号", position = 10)
    @TableField(value = "material_number")
    @SrmLength(max=100)
    private String materialNumber;

    /**
     * Kept alongside materialNumber as a second identifier for the material, with a 50 character
     * cap instead of 100.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;

    @ApiModelProperty(value = "物料描述", position = 11)
    @TableField(value = "material_desc")
    @SrmLength(max=1000)
    private String materialDesc;

    @ApiModelProperty(value = "物料名称", position = 12)
    @TableField(value = "material_name")
    @SrmLength(max=100)
    private String materialName;

    @ApiModelProperty(value = "物料组编码", position = 13)
    @TableField(value = "material_group")
    @SrmLength(max=100)
    private String materialGroup;

    @ApiModelProperty(value = "物料组名称", position = 14)
    @TableField(value = "material_group_name")
    @SrmLength(max=100)
    private String materialGroupName;

    @ApiModelProperty(value = "工厂", position = 15)
    @TableField(value = "factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'" ,dictTable = "purchase_organization_info" ,dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max=100)
    private String factory;
    

    @ApiModelProperty(value = "工厂名称", position = 16)
    @TableField(value = "factory_name")
    @SrmLength(max=100)
    private String factoryName;

    /**
     * Uses the same lookup table and text expression as factory, but the placeholder names
     * storageLocation and the category filter is 'location'.
     */
    @ApiModelProperty(value = "库存地点", position = 17)
    @TableField(value = "storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'" ,dictTable = "purchase_organization_info" ,dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

    @ApiModelProperty(value = "库位", position = 54)
    @TableField(value = "storage_bin")
    @SrmLength(max = 100)
    private String storageBin;

    @ApiModelProperty(value = "物料类型", position = 18)
    @TableField(value = "material_type")
    @SrmLength(max=100)
    private String materialType;

    @ApiModelProperty(value = "物料类型名称", position = 19)
    @TableField(value = "material_type_name")
    @SrmLength(max=100)
    private String materialTypeName;

    @ApiModelProperty(value = "物料分类", position = 20)
    @TableField(value = "cate_code")
    @SrmLength(max=100)
    private String cateCode;

    @ApiModelProperty(value = "物料分类名称", position = 21)
    @TableField(value = "cate_name")
    @SrmLength(max=100)
    private String cateName;

    @ApiModelProperty(value = "物料品牌", position = 22)
    @TableField(value = "brand")
    @SrmLength(max=100)
    private String brand;

    @ApiModelProperty(value = "替代料", position = 23)
    @TableField(value = "replace_material")
    @SrmLength(max=100)
    private String replaceMaterial;

    /**
     * Stored as a string of up to 100 characters, so a share such as 30% or 0.3 is kept exactly as
     * entered and not parsed.
     */
    @ApiModelProperty(value = "份额", position = 24)
    @TableField(value = "portion")
    @SrmLength(max=100)
    private String portion;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "采购提前期", position = 25)
    @TableField(value = "lead_time")
    private Date leadTime;

    /**
     * Serialized and bound in the same way as leadTime, including the GMT+8 shift.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "收货处理时间", position = 26)
    @TableField(value = "receiving_time")
    private Date receivingTime;

    @ApiModelProperty(value = "制造商", position = 27)
    @TableField(value = "manufacturer")
    @SrmLength(max=100)
    private String manufacturer;

    /**
     * BigDecimal keeps quantities exact, so values such as 0.1 + 0.2 add to 0.3 with no binary
     * rounding error.
     */
    @ApiModelProperty(value = "备货责任数量", position = 28)
    @TableField(value = "duty_quantity")
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;

    @ApiModelProperty(value = "发货在途数量", position = 29)
    @TableField(value = "on_way_quantity")
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;

    @ApiModelProperty(value = "收货地址", position = 30)
    @TableField(value = "delivery_address")
    @SrmLength(max=100)
    private String deliveryAddress;

    /**
     * On-hand stock is a separate column from supplierInventory below; this class neither stores
     * nor computes a total across the two.
     */
    @ApiModelProperty(value = "现存量", position = 31)
    @TableField(value = "standing_stock")
    @SrmLength(max = 12)
    private BigDecimal standingStock;

    @ApiModelProperty(value = "供应量", position = 32)
    @TableField(value = "supply_stock")
    @SrmLength(max = 12)
    private BigDecimal supplyStock;

    /**
     * A numeric threshold stored next to the text warning field; no comparison with the stock
     * figures happens in this entity.
     */
    @ApiModelProperty(value = "预警点", position = 33)
    @TableField(value = "warning_point")
    @SrmLength(max = 12)
    private BigDecimal warningPoint;

    /**
     * The upper and lower stock limits are independent columns, and nothing here checks that the
     * upper limit is not below the lower one.
     */
    @ApiModelProperty(value = "库存上限", position = 34)
    @TableField(value = "storage_upper")
    @SrmLength(max = 12)
    private BigDecimal storageUpper;

    @ApiModelProperty(value = "库存下限", position = 35)
    @TableField(value = "storage_downline")
    @SrmLength(max = 12)
    private BigDecimal storageDownline;

    @ApiModelProperty(value = "库存单位", position = 36)
    @TableField(value = "repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /**
     * Stored as given, with no computation done here; a null leaves the column value to whatever
     * mapping the persistence layer applies to nulls.
     */
    @ApiModelProperty(value = "预计日均消耗", position = 37)
    @TableField(value = "daily_consumption")
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;

    /**
     * Max and min suggested replenishment quantities are two separate values with no ordering
     * check between them in this class.
     */
    @ApiModelProperty(value = "最大建议补货量", position = 38)
    @TableField(value = "max_replenishment_quantity")
    @SrmLength(max = 12)
    private BigDecimal maxReplenishmentQuantity;

    @ApiModelProperty(value = "最小建议补货量", position = 39)
    @TableField(value = "min_replenishment_quantity")
    @SrmLength(max = 12)
    private BigDecimal minReplenishmentQuantity;

    @ApiModelProperty(value = "供应商库存", position = 40)
    @TableField(value = "supplier_inventory")
    @SrmLength(max = 12)
    private BigDecimal supplierInventory;

    @ApiModelProperty(value = "供应商库存可消耗天数", position = 41)
    @TableField(value = "supplier_inventory_day")
    private Integer supplierInventoryDay;

    @ApiModelProperty(value = "未来日需求", position = 42)
    @TableField(value = "future_day_need")
    @SrmLength(max = 12)
    private BigDecimal futureDayNeed;

    /**
     * Also an Integer day count with no length annotation; it is stored as supplied rather than
     * derived in this class.
     */
    @ApiModelProperty(value = "可消耗天数", position = 43)
    @TableField(value = "consume_day")
    private Integer consumeDay;

    /**
     * The purchaser remark and the supplier remark each allow up to 1000 characters, matching
     * materialDesc.
     */
    @ApiModelProperty(value = "采购方备注", position = 44)
    @TableField(value = "purchase_remark")
    @SrmLength(max=1000)
    private String purchaseRemark;

    @ApiModelProperty(value = "供应商备注", position = 45)
    @TableField(value = "sale_remark")
    @SrmLength(max=1000)
    private String saleRemark;

    /**
     * fbk1 through fbk20 are twenty string fields of the same shape, each mapped to a column with
     * its own name, labelled with that name in Swagger, and capped at 100 characters.
     */
    @ApiModelProperty(value = "fbk1", position = 46)
    @TableField(value = "fbk1")
    @SrmLength(max=100)
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 47)
    @TableField(value = "fbk2")
    @SrmLength(max=100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 48)
    @TableField(value = "fbk3")
    @SrmLength(max=100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 49)
    @TableField(value = "fbk4")
    @SrmLength(max=100)
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 50)
    @TableField(value = "fbk5")
    @SrmLength(max=100)
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 51)
    @TableField(value = "fbk6")
    @SrmLength(max=100)
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 52)
    @TableField(value = "fbk7")
    @SrmLength(max=100)
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 53)
    @TableField(value = "fbk8")
    @SrmLength(max=100)
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 54)
    @TableField(value = "fbk9")
    @SrmLength(max=100)
    private String fbk9;

    @ApiModelProperty(value = "fbk10", position = 55)
    @TableField(value = "fbk10")
    @SrmLength(max=100)
    private String fbk10;

    @ApiModelProperty(value = "fbk11", position = 56)
    @TableField(value = "fbk11")
    @SrmLength(max=100)
    private String fbk11;

    @ApiModelProperty(value = "fbk12", position = 57)
    @TableField(value = "fbk12")
    @SrmLength(max=100)
    private String fbk12;

    @ApiModelProperty(value = "fbk13", position = 58)
    @TableField(value = "fbk13")
    @SrmLength(max=100)
    private String fbk13;

    @ApiModelProperty(value = "fbk14", position = 59)
    @TableField(value = "fbk14")
    @SrmLength(max=100)
    private String fbk14;

    @ApiModelProperty(value = "fbk15", position = 60)
    @TableField(value = "fbk15")
    @SrmLength(max=100)
    private String fbk15;

    @ApiModelProperty(value = "fbk16", position = 61)
    @TableField(value = "fbk16")
    @SrmLength(max=100)
    private String fbk16;

    @ApiModelProperty(value = "fbk17", position = 62)
    @TableField(value = "fbk17")
    @SrmLength(max=100)
    private String fbk17;

    @ApiModelProperty(value = "fbk18", position = 63)
    @TableField(value = "fbk18")
    @SrmLength(max=100)
    private String fbk18;

    @ApiModelProperty(value = "fbk19", position = 64)
    @TableField(value = "fbk19")
    @SrmLength(max=100)
    private String fbk19;

    @ApiModelProperty(value = "fbk20", position = 65)
    @TableField(value = "fbk20")
    @SrmLength(max=100)
    private String fbk20;

}
