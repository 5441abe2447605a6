/*
 * Holds one row of the purchase_material_inventory table, which MyBatis-Plus maps through each
 * @TableField column name, while Lombok @Data generates the getters, setters, equals, hashCode and
 * toString over these fields and BaseEntity supplies the shared columns. A row ties a purchaser
 * account to one material under two sets of codes: the purchaser's material number, ID and name,
 * and the supplier's own number, ID and name for the same item, plus the batch number. Stock for
 * that batch is split into six BigDecimal quantities: unrestricted, in transit, in inspection,
 * restricted, blocked and returned. BigDecimal keeps these as exact decimals rather than binary
 * floating point. Unit and status carry @Dict tags naming the unitCode and valid_status
 * dictionaries, and @SrmLength gives each field the maximum length it is validated against.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_material_inventory
 */
@Data
@TableName("purchase_material_inventory")
@Tag(name = "purchase_material_inventory对象", description = "供应商库存管理")
public class PurchaseMaterialInventory extends BaseEntity {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException. Adding or
     * removing fields while keeping 1L still lets older data load, with missing fields left at
     * their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**关联ID*/
    @Schema(description = "关联ID")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**采购商ELS账号*/
    @TableField(value = "purchase_els_account")
	@KeyWord
	@SrmLength(max = 50)
	private String purchaseElsAccount;
	/**采购商名称*/
    @TableField(value = "purchase_name")
	@KeyWord
	@SrmLength(max = 100)
	private String purchaseName;

    /**业务账号*/
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**物料编码（SRM)*/
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料ID*/
    @Schema(description = "物料ID")
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;
    /**物料名称*/
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;


    /**
     * The description allows up to 1000 characters, ten times the 100 allowed for the material
     * number and name above, so the column behind it must be at least that wide or longer
     * descriptions will pass validation and then be rejected by the database. Every supplier-side
     * field below starting with "to" mirrors a purchaser-side field above, keeping both parties'
     * codes in the same row.
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**供应方ELS账号*/
    @Schema(description = "供应方ELS账号")
    @TableField(value = "to_els_account")
	@KeyWord
	@SrmLength(max = 50)
	private String toElsAccount;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
	@KeyWord
	@SrmLength(max = 100)
	private String supplierName;
	/**供应商编码*/
    @Schema(description = "供应商编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商物料编码*/
    @Schema(description = "供应商物料编码")
    @TableField(value = "to_material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String toMaterialNumber;
    /**供应商物料ID*/
    @Schema(description = "供应商物料ID")
    @TableField(value = "to_material_id")
    @SrmLength(max = 50)
    private String toMaterialId;
    /**供应商物料名称*/
    @Schema(description = "供应商物料名称")
    @TableField(value = "to_material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String toMaterialName;
    /**批次号*/
    @Schema(description = "批次号")
    @TableField(value = "batch_number")
    @SrmLength(max = 100)
    private String batchNumber;
    /**库存单位*/
    @Schema(description = "库存单位")
    @TableField(value = "repertory_unit")
	@Dict("unitCode")
	@SrmLength(max = 100)
	private String repertoryUnit;
	/**非限制库存*/
    @Schema(description = "非限制库存")
    @TableField(value = "urestricted_stock")
    @SrmLength(max = 12)
    private BigDecimal urestrictedStock;
    /**在途库存*/
    @Schema(description = "在途库存")
    @TableField(value = "on_way_stock")
    @SrmLength(max = 12)
    private BigDecimal onWayStock;
    /**质检中*/
    @Schema(description = "质检中")
    @TableField(value = "check_in_stock")
    @SrmLength(max = 12)
    private BigDecimal checkInStock;
    /**限制库存*/
    @Schema(description = "限制库存")
    @TableField(value = "limited_stock")
    @SrmLength(max = 12)
    private BigDecimal limitedStock;
    /**冻结库存*/
    @Schema(description = "冻结库存")
    @TableField(value = "blocking_stock")
    @SrmLength(max = 12)
    private BigDecimal blockingStock;
    /**退货*/
    @Schema(description = "退货")
    @TableField(value = "refund_stock")
    @SrmLength(max = 12)
    private BigDecimal refundStock;
    /**状态*/
    @Schema(description = "状态")
    @TableField(value = "status")
    @Dict("valid_status")
    @SrmLength(max = 100)
    private String status;


    @Schema(description = "导入日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "import_date")
	private Date importDate;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
	@SrmLength(max = 1000)
	private String remark;
    /**备用字段1*/
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    /**备用字段2*/
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    /**备用字段3*/
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    /**备用字段4*/
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    /**备用字段5*/
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    /**备用字段6*/
    @Schema(description = "备用字段6")
    @TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    /**备用字段7*/
    @Schema(description = "备用字段7")
    @TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    /**备用字段8*/
    @Schema(description = "备用字段8")
    @TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    /**备用字段9*/
    @Schema(description = "备用字段9")
    @TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    /**备用字段10*/
    @Schema(description = "备用字段10")
    @TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
    /**备用字段11*/
    @Schema(description = "备用字段11")
    @TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
    /**备用字段12*/
    @Schema(description = "备用字段12")
    @TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
    /**备用字段13*/
    @Schema(description = "备用字段13")
    @TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
    /**备用字段14*/
    @Schema(description = "备用字段14")
    @TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
    /**备用字段15*/
    @Schema(description = "备用字段15")
    @TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
    /**备用字段16*/
    @Schema(description = "备用字段16")
    @TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
    /**备用字段17*/
    @Schema(description = "备用字段17")
    @TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
    /**备用字段18*/
    @Schema(description = "备用字段18")
    @TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
    /**备用字段19*/
    @Schema(description = "备用字段19")
    @TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
    /**备用字段20*/
    @Schema(description = "备用字段20")
    @TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
    /**版本号*/
    @Schema(description = "版本号")
    @TableField(value = "data_version")
  	private Integer dataVersion;
}
