/*
 * Maps one row of the sale_material_inventory table through MyBatis-Plus. Each row links a
 * purchaser's material to the supplier's own material code, name and ID, and holds six BigDecimal
 * stock quantities split by stock category, along with status, import date, remark, twenty spare
 * text columns and a data version. Each field is bound to its column by @TableField and given a
 * Swagger position. Most string and decimal fields also carry an @SrmLength maximum. Lombok
 * generates getters and setters that return this for chaining, and equals and hashCode that leave
 * out BaseEntity's fields because callSuper is false. Fields marked @KeyWord, or @Dict with the
 * unitCode or valid_status codes, are handled by the project's aspect annotations.
 */
package com.selbelor.modules.material.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * @类名: SaleMaterialInventory
 * @说明: 供应商库存管理
 */

@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sale_material_inventory")
@Accessors(chain = true)
@ApiModel(value="sale_material_inventory对象", description="供应商库存管理")
public class SaleMaterialInventory extends BaseEntity {

    /** 版本号 */
    private static final long serialVersionUID = 1L;

    /** 关联ID */
    @ApiModelProperty(value = "关联ID", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /** 采购商ELS账号 */
    @TableField(value = "purchase_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String purchaseElsAccount;

    /** 采购商 */
    @TableField(value = "purchase_name")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;

    /** 业务账号 */
    @ApiModelProperty(value = "业务账号", position = 3)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /** 物料编码 */
    @ApiModelProperty(value = "物料编码", position = 4)
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /** 物料ID */
    @ApiModelProperty(value = "物料ID", position = 5)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /** 物料名称 */
    @ApiModelProperty(value = "物料名称", position = 6)
    @TableField(value = "material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /** 物料描述 */
    @ApiModelProperty(value = "物料描述", position = 7)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /** 供应方ELS账号 */
    @ApiModelProperty(value = "供应方ELS账号", position = 8)
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 供应商名称 */
    @ApiModelProperty(value = "供应商名称", position = 9)
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /** 供应商编码 */
    @ApiModelProperty(value = "供应商编码", position = 10)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /** 供应商物料编码 */
    @ApiModelProperty(value = "供应商物料编码", position = 11)
    @TableField(value = "to_material_number")
    @SrmLength(max = 100)
    private String toMaterialNumber;

    /** 供应商物料ID */
    @ApiModelProperty(value = "供应商物料ID", position = 12)
    @TableField(value = "to_material_id")
    @SrmLength(max = 50)
    private String toMaterialId;

    /** 供应商物料名称 */
    @ApiModelProperty(value = "供应商物料名称", position = 13)
    @TableField(value = "to_material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String toMaterialName;

    /** 批次号 */
    @ApiModelProperty(value = "批次号", position = 14)
    @TableField(value = "batch_number")
    @SrmLength(max = 100)
    private String batchNumber;

    /** 库存单位 */
    @ApiModelProperty(value = "库存单位", position = 15)
    @TableField(value = "repertory_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /**
     * 非限制库存
     */
    @ApiModelProperty(value = "非限制库存", position = 16)
    @TableField(value = "urestricted_stock")
    @SrmLength(max = 12)
    private BigDecimal urestrictedStock;

    /**
     * 在途库存
     */
    @ApiModelProperty(value = "在途库存", position = 17)
    @TableField(value = "on_way_stock")
    @SrmLength(max = 12)
    private BigDecimal onWayStock;
    /**
     * 质检中
     */
    @ApiModelProperty(value = "质检中", position = 18)
    @TableField(value = "check_in_stock")
    @SrmLength(max = 12)
    private BigDecimal checkInStock;
    /**
     * 限制库存
     */
    @ApiModelProperty(value = "限制库存", position = 19)
    @TableField(value = "limited_stock")
    @SrmLength(max = 12)
    private BigDecimal limitedStock;
    /**
     * 冻结库存
     */
    @ApiModelProperty(value = "冻结库存", position = 20)
    @TableField(value = "blocking_stock")
    @SrmLength(max = 12)
    private BigDecimal blockingStock;
    /**
     * 退货
     */
    @ApiModelProperty(value = "退货", position = 21)
    @TableField(value = "refund_stock")
    @SrmLength(max = 12)
    private BigDecimal refundStock;

    /** 状态 */
    @ApiModelProperty(value = "状态", position = 22)
    @TableField(value = "status")
    @Dict(dicCode = "valid_status")
    @SrmLength(max = 100)
    private String status;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "导入日期", position = 23)
    @TableField(value = "import_date")
    private Date importDate;

    @ApiModelProperty(value = "备注", position = 24)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    @ApiModelProperty(value = "备用字段1", position = 25)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "备用字段2", position = 26)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "备用字段3", position = 27)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "备用字段4", position = 28)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "备用字段5", position = 29)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "备用字段6", position = 30)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "备用字段7", position = 31)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "备用字段8", position = 32)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "备用字段9", position = 33)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * The spare fields are declared one by one rather than as a collection, because each needs its
     * own column mapping. Adding an fbk21 would need a matching column and the next position, 45,
     * which would then clash with dataVersion's.
     */
    @ApiModelProperty(value = "备用字段10", position = 34)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @ApiModelProperty(value = "备用字段11", position = 35)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @ApiModelProperty(value = "备用字段12", position = 36)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @ApiModelProperty(value = "备用字段13", position = 37)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @ApiModelProperty(value = "备用字段14", position = 38)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @ApiModelProperty(value = "备用字段15", position = 39)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @ApiModelProperty(value = "备用字段16", position = 40)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @ApiModelProperty(value = "备用字段17", position = 41)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @ApiModelProperty(value = "备用字段18", position = 42)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @ApiModelProperty(value = "备用字段19", position = 43)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20 is the last spare column, at position 44. Anything inserted after it moves the
     * position sequence that Swagger uses to order the model's properties.
     */
    @ApiModelProperty(value = "备用字段20", position = 44)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @ApiModelProperty(value = "版本号", position = 45)
    @TableField(value = "data_version")
    private Integer dataVersion;


}
