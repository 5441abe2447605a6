/*
 * Maps one row of the sale_barcode_print_head table to a MyBatis-Plus entity that inherits its
 * common head columns from BaseHeadEntity, with each field bound to its column through an explicit
 * @TableField name. Lombok generates the accessors, equals, hashCode, toString and the no-argument
 * constructor that the persistence layer uses to build instances. The @Excel names set the
 * spreadsheet column headers, and @SrmLength sets each text field's maximum length. The status and
 * record fields hold codes from the barcodePrintStatus and yn dictionaries. busNumber carries both
 * @KeyWord and @BusinessNumber, while printTemplateName carries only @KeyWord.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: sale_barcode_print_head对象
 */
@Data
@NoArgsConstructor
@TableName("sale_barcode_print_head")
@Tag(name = "sale_barcode_print_head对象", description = "销售条码打印头表")
public class SaleBarcodePrintHead extends BaseHeadEntity{

    /**
     * Fixed at 1L, so instances written with Java serialization can still be read after field
     * changes, as long as this value stays the same. Changing it makes previously serialized data
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**模板名称*/
    @Excel(name = "模板名称", width = 15)
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @Excel(name = "模板编码", width = 15)
    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @Excel(name = "模板版本", width = 15)
    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**模板账号*/
    @Excel(name = "模板账号", width = 15)
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购方账号*/
    @Excel(name = "采购方账号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "采购方账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**单据编号*/
    @Excel(name = "单据编号", width = 15)
    @TableField("bus_number")
    @Schema(description = "单据编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String busNumber;

    /**单据状态*/
    @Excel(name = "单据状态", width = 15)
    @TableField("status")
    @Schema(description = "单据状态")
    @Dict("barcodePrintStatus")
    @SrmLength(max = 100)
    private String status;

    /**打印入口*/
    @Excel(name = "打印入口", width = 15)
    @TableField("source")
    @Schema(description = "打印入口")
    @SrmLength(max = 100)
    private String source;

    /**打印模板名称*/
    @Excel(name = "打印模板名称", width = 15)
    @TableField("print_template_name")
    @Schema(description = "打印模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String printTemplateName;

    /**打印份数*/
    @Excel(name = "打印份数", width = 15)
    @TableField("print_number")
    @Schema(description = "打印份数")
    @SrmLength(max = 100)
    private String printNumber;

    /**是否记录*/
    @Excel(name = "是否记录", width = 15)
    @TableField("is_record")
    @Schema(description = "是否记录")
    @Dict("yn")
    @SrmLength(max = 100)
    private String record;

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

    /**扩展字段*/
    @Excel(name = "扩展字段",width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
