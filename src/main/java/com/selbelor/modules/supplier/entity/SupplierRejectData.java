/*
 * Maps each row of the supplier_reject_data table, described in the API docs as a supplier
 * blacklist, to one Java object through MyBatis-Plus. Every column here is a plain String, and
 * each field names its column explicitly, so renaming a Java field leaves the table mapping
 * unchanged. Lombok generates the accessors, equality and chained setters. Swagger reads the
 * position values to order the fields in the generated API model.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName("supplier_reject_data")
@ApiModel(value = "supplier_reject_data对象", description = "供应商黑名单")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierRejectData extends BaseHeadEntity {
    /**
     * A fixed serialVersionUID keeps older serialized instances readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Documentation positions for this class start at 2 and rise by one per field down to 33.
     */
    @ApiModelProperty(value = "toElsAccount", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "采购商名称", position = 3)
    @TableField(value = "purchase_name")
    private String purchaseName;

    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    @KeyWord
    private String supplierName;

    @ApiModelProperty(value = "供应商编码", position = 5)
    @TableField(value = "supplier_code")
    private String supplierCode;

    @ApiModelProperty(value = "统一社会信用代码", position = 6)
    @TableField(value = "credit_code")
    @KeyWord
    private String creditCode;

    @ApiModelProperty(value = "来源", position = 7)
    @TableField(value = "source")
    private String source;

    @ApiModelProperty(value = "模板编号", position = 8)
    @TableField(value = "template_number")
    private String templateNumber;

    @ApiModelProperty(value = "版本", position = 9)
    @TableField(value = "template_version")
    private String templateVersion;

    @ApiModelProperty(value = "模板名称", position = 10)
    @TableField(value = "template_name")
    private String templateName;

    @ApiModelProperty(value = "模板账号", position = 11)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * The record id is kept as a String, not a number, so any id format the column holds passes
     * through unchanged.
     */
    @ApiModelProperty(value = "企业基本信息记录修改id", position = 12)
    @TableField(value = "enterprise_info_record_id")
    private String enterpriseInfoRecordId;

    /**
     * The fbk1 to fbk20 fields map one to one onto same-named columns and have no other meaning in
     * this class.
     */
    @ApiModelProperty(value = "fbk1", position = 13)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 14)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 15)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 16)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 17)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 18)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 19)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 20)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 21)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * name sits at position 22, between fbk9 and fbk10, so in the docs it appears in that slot
     * rather than after the fbk fields.
     */
    @ApiModelProperty(value = "name", position = 22)
    @TableField(value = "name")
    private String name;

    @ApiModelProperty(value = "fbk10", position = 23)
    @TableField(value = "fbk10")
    private String fbk10;

    @ApiModelProperty(value = "fbk11", position = 24)
    @TableField(value = "fbk11")
    private String fbk11;

    @ApiModelProperty(value = "fbk12", position = 25)
    @TableField(value = "fbk12")
    private String fbk12;

    @ApiModelProperty(value = "fbk13", position = 26)
    @TableField(value = "fbk13")
    private String fbk13;

    @ApiModelProperty(value = "fbk14", position = 27)
    @TableField(value = "fbk14")
    private String fbk14;

    @ApiModelProperty(value = "fbk15", position = 28)
    @TableField(value = "fbk15")
    private String fbk15;

    @ApiModelProperty(value = "fbk16", position = 29)
    @TableField(value = "fbk16")
    private String fbk16;

    @ApiModelProperty(value = "fbk17", position = 30)
    @TableField(value = "fbk17")
    private String fbk17;

    @ApiModelProperty(value = "fbk18", position = 31)
    @TableField(value = "fbk18")
    private String fbk18;

    @ApiModelProperty(value = "fbk19", position = 32)
    @TableField(value = "fbk19")
    private String fbk19;

    /**
     * fbk20 has the highest position, 33, so it is listed last in the generated model.
     */
    @ApiModelProperty(value = "fbk20", position = 33)
    @TableField(value = "fbk20")
    private String fbk20;
}
