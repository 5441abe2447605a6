/*
 * Maps one row of the purchase_barcode_level_head table to a MyBatis-Plus entity, adding barcode
 * and template fields to those inherited from BaseHeadEntity. Each field is bound to the column
 * named in its @TableField. Lombok @Data generates the getters, setters and toString. Because
 * @EqualsAndHashCode sets callSuper to false, equals and hashCode compare only the fields declared
 * here, so two rows with different inherited fields but identical barcode data count as equal.
 * That matters when instances are put in sets or used as map keys. @SrmLength sets a maximum
 * length on most string fields, and @Dict names a dictionary code on the status and type fields.
 * @Schema supplies the OpenAPI descriptions. Several values are held as text even where they read
 * as numbers, such as barcodeQuantity, the child-barcode limit. Only templateVersion is an
 * Integer. Callers parsing barcodeQuantity must handle null and non-numeric text.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_barcode_level_head
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_barcode_level_head")
@Tag(name = "purchase_barcode_level_head对象", description = "采购条码层级头表")
public class PurchaseBarcodeLevelHead extends BaseHeadEntity {
    /**
     * Pinning the serial version keeps the serialized form compatible while fields change
     * compatibly. Changing this value makes Java serialization reject earlier serialized instances
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
    private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
    private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
    private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 100)
    private String templateAccount;
	/**供应商账号*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商账号")
	@SrmLength(max = 50)
    private String toElsAccount;
	/**采购商名称*/
	@TableField(value = "purchase_name")
	@Schema(description = "采购商名称")
	@SrmLength(max = 100)
    private String purchaseName;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
    private String supplierName;
	/**单据编号*/
	@TableField(value = "level_number")
	@KeyWord
	@Schema(description = "单据编号")
	@SrmLength(max = 100)
	@BusinessNumber
    private String levelNumber;
	/**状态*/
	@TableField(value = "level_status")
	@Schema(description = "状态")
	@Dict("barcodeLevelStatus")
	@SrmLength(max = 100)
    private String levelStatus;
	/**条码*/
	@TableField(value = "barcode")
	@Schema(description = "条码")
	@SrmLength(max = 100)
    private String barcode;
	/**条码类型（字典）*/
	@TableField(value = "barcode_type")
	@Schema(description = "条码类型（字典）")
	@Dict("barcodeType")
	@SrmLength(max = 100)
    private String barcodeType;
	/**条码状态*/
	@TableField(value = "barcode_status")
	@Schema(description = "条码状态")
	@Dict("srmEnabledStatus")
	@SrmLength(max = 100)
    private String barcodeStatus;
	/**子级条码限值*/
	@TableField(value = "barcode_quantity")
	@Schema(description = "子级条码限值")
	@SrmLength(max = 100)
    private String barcodeQuantity;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
    private String remark;
	/**公司*/
	@Schema(description = "公司")
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**工厂*/
	@Schema(description = "工厂")
	@TableField(value = "factory")
	@SrmLength(max = 100)
	private String factory;
    /**fbk1*/
    @TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
}
