package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_barcode_info_detail对象
 */
@Data
@TableName("purchase_barcode_info_detail")
@Tag(name = "purchase_barcode_info_detail对象", description = "采购条码明细表")
public class PurchaseBarcodeInfoDetail extends BaseEntity {

    /**
     * Java serialization compares this value with the one recorded in a serialized stream and
     * rejects a mismatch with InvalidClassException, so keeping it fixed at 1L lets instances
     * written before a field is added still be read, with the new field left at its default.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
	private String relationId;
	/**头表id*/
	@TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
	private String headId;
	/**单据编号*/
	@Excel(name = "单据编号", width = 15)
	@TableField("info_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
	private String infoNumber;
	/**单据行号*/
	@Excel(name = "单据行号", width = 15)
	@TableField("item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 100)
	private String itemNumber;
	/**原信息*/
	@Excel(name = "原信息", width = 15)
	@TableField("original_barcode")
    @Schema(description = "原信息")
    @SrmLength(max = 100)
	private String originalBarcode;
	/**条码*/
	@Excel(name = "条码", width = 15)
	@TableField("barcode")
    @Schema(description = "条码")
    @SrmLength(max = 100)
	private String barcode;
	/**允许打印份数*/
	@Excel(name = "允许打印份数", width = 15)
	@TableField("print_number")
    @Schema(description = "允许打印份数")
    @SrmLength(max = 11)
	private Integer printNumber;
	/**子级条码限值*/
	@Excel(name = "子级条码限值", width = 15)
	@TableField("barcode_quantity")
    @Schema(description = "子级条码限值")
    @SrmLength(max = 11)
	private Integer barcodeQuantity;
	/**条码类型，1-自动生成，2-自定义*/
	@Excel(name = "条码类型，1-自动生成，2-自定义", width = 15)
	@TableField("barcode_type")
    @Schema(description = "条码类型，1-自动生成，2-自定义")
	private Integer barcodeType;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
	private String extendField;
}
