/*
 * Maps one row of the sale_material_inventory table through MyBatis-Plus, recording a supplier's
 * stock of one material. Each row holds the purchaser and supplier accounts and names, both sides'
 * material codes, a batch number and a unit. Stock quantities are kept as BigDecimal per category:
 * unrestricted, in transit, in inspection, limited, blocked and returned. @TableField binds each
 * field to its column, @SrmLength sets a maximum on most fields, @KeyWord marks party and material
 * identifiers, and @Dict ties the unit and status codes to the unitCode and valid_status
 * dictionaries. Lombok @Data generates the accessors, and twenty spare text columns plus a data
 * version end the record.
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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商库存管理
 */
@Data
@TableName("sale_material_inventory")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_material_inventory对象", description = "供应商库存管理")
public class SaleMaterialInventory extends BaseEntity {
	
	/**
	 * Java serialization checks this fixed value instead of one computed from the class shape, so
	 * adding or removing fields does not by itself make earlier serialized instances unreadable.
	 * With callSuper set to false, the generated equals and hashCode compare only fields declared
	 * here, so two rows that differ only in BaseEntity fields count as equal. importDate uses the
	 * yyyy-MM-dd pattern in Jackson (GMT+8), fastjson and Spring binding, so any time of day is
	 * dropped when it is written out.
	 */
	private static final long serialVersionUID = 1L;
    
	/**关联ID*/
	@Schema(description = "关联ID")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**采购方els账号*/
	@TableField(value = "purchase_els_account")
	@KeyWord
	@SrmLength(max = 50)
	private String purchaseElsAccount;
	/**采购方名称*/
	@TableField(value = "purchase_name")
	@KeyWord
	@SrmLength(max = 100)
	private String purchaseName;
	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**物料编码*/
	@Schema(description = "物料编码")
	@TableField("material_number")
	@KeyWord
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料ID*/
	@Schema(description = "物料ID")
	@TableField("material_id")
	@SrmLength(max = 50)
	private String materialId;
	/**物料名称*/
	@Schema(description = "物料名称")
	@TableField(value = "material_name")
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@Schema(description = "物料描述")
	@TableField("material_desc")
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
	@TableField("to_material_number")
	@SrmLength(max = 100)
	private String toMaterialNumber;
	/**供应商物料ID*/
	@Schema(description = "供应商物料ID")
	@TableField("to_material_id")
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
	@TableField("batch_number")
	@SrmLength(max = 100)
	private String batchNumber;
	/**库存单位*/
	@Schema(description = "库存单位")
	@TableField("repertory_unit")
	@Dict("unitCode")
	@SrmLength(max = 100)
	private String repertoryUnit;
	/**非限制库存*/
	@Schema(description = "非限制库存")
	@TableField("urestricted_stock")
	@SrmLength(max = 12)
	private BigDecimal urestrictedStock;
	/**在途库存*/
	@Schema(description = "在途库存")
	@TableField("on_way_stock")
	@SrmLength(max = 12)
	private BigDecimal onWayStock;
	/**质检中*/
	@Schema(description = "质检中")
	@TableField("check_in_stock")
	@SrmLength(max = 12)
	private BigDecimal checkInStock;
	/**限制库存*/
	@Schema(description = "限制库存")
	@TableField("limited_stock")
	@SrmLength(max = 12)
	private BigDecimal limitedStock;
	/**冻结库存*/
	@Schema(description = "冻结库存")
	@TableField("blocking_stock")
	@SrmLength(max = 12)
	private BigDecimal blockingStock;
	/**退货*/
	@Schema(description = "退货")
	@TableField("refund_stock")
	@SrmLength(max = 12)
	private BigDecimal refundStock;
	/**状态*/
	@Schema(description = "状态")
	@TableField("status")
	@Dict("valid_status")
	@SrmLength(max = 100)
	private String status;
	/**导入日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "导入日期")
	@TableField("import_date")
	private Date importDate;
	/**备注*/
	@Schema(description = "备注")
	@TableField("remark")
	@SrmLength(max = 1000)
	private String remark;
	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@Schema(description = "备用字段6")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@Schema(description = "备用字段7")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@Schema(description = "备用字段8")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@Schema(description = "备用字段9")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@Schema(description = "备用字段10")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**备用字段11*/
	@Schema(description = "备用字段11")
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**备用字段12*/
	@Schema(description = "备用字段12")
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**备用字段13*/
	@Schema(description = "备用字段13")
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**备用字段14*/
	@Schema(description = "备用字段14")
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**备用字段15*/
	@Schema(description = "备用字段15")
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**备用字段16*/
	@Schema(description = "备用字段16")
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**备用字段17*/
	@Schema(description = "备用字段17")
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**备用字段18*/
	@Schema(description = "备用字段18")
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**备用字段19*/
	@Schema(description = "备用字段19")
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**备用字段20*/
	@Schema(description = "备用字段20")
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;


    /**版本号*/
	@Schema(description = "版本号")
	@TableField("data_version")
	private Integer dataVersion;

}
