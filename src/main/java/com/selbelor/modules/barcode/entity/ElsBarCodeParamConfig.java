/*
 * Maps one barcode parameter configuration record to the table els_bar_code_param_config through
 * MyBatis-Plus, with each field tied to the column named in its TableField annotation. The same
 * fields are reused for spreadsheet export, where each becomes a column 15 wide headed by its
 * Excel name, and for the Swagger schema description. Lombok's Data generates the getters,
 * setters, equals, hashCode and toString, so a new field joins all of these with no further code.
 * SrmLength sets a maximum length per string field: 50 for the account, relation id, template
 * account and param serial number, 1000 for the remark, and 100 for the rest. Status, bus doc
 * type, default param and encryption arithmetic are tagged with Dict dictionary codes, so they
 * hold codes from those dictionaries rather than free text. templateVersion is an Integer and
 * carries no length limit, paramSerialNumber alone carries BusinessNumber, and fbk1 to fbk20 and
 * extendField share the same 100-character limit.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * 条码参数配置
 */
@Data
@TableName("els_bar_code_param_config")
@Tag(name = "els_bar_code_param_config对象", description = "条码参数配置")
public class ElsBarCodeParamConfig extends BaseHeadEntity  {
    /**
     * Java serialization compares this fixed value against the one stored with a serialized
     * instance and rejects the data with InvalidClassException on a mismatch, so changing it
     * breaks reading any instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**对方els账号*/
    @Excel(name = "对方els账号", width = 15)
    @Schema(description = "对方els账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**模板账号*/
    @Excel(name = "模板账号", width = 15)
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;
    /**模板编号*/
    @Excel(name = "模板编号", width = 15)
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板名称编号*/
    @Excel(name = "模板名称编号", width = 15)
    @Schema(description = "模板名称编号")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
    @Excel(name = "模板版本", width = 15)
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    private Integer templateVersion;
    /**参数编号*/
    @Excel(name = "参数编号", width = 15)
    @Schema(description = "参数编号")
    @TableField(value = "param_serial_number")
    @SrmLength(max = 50)
    @BusinessNumber
    private String paramSerialNumber;
    /**状态*/
    @Excel(name = "状态", width = 15)
    @Schema(description = "状态")
    @TableField(value = "status")
    @Dict("bar_code_param_config_status")
    @SrmLength(max = 100)
    private String status;
    /**业务单据类型*/
    @Excel(name = "业务单据类型", width = 15)
    @Schema(description = "业务单据类型")
    @TableField(value = "bus_doc_type")
    @Dict("barcodeBusinessType")
    @SrmLength(max = 100)
    private String busDocType;
    /**是否默认参数*/
    @Excel(name = "是否默认参数", width = 15)
    @Schema(description = "是否默认参数")
    @TableField(value = "default_param")
    @Dict("yn")
    @SrmLength(max = 100)
    private String defaultParam;
    /**加密算法*/
    @Excel(name = "加密算法", width = 15)
    @Schema(description = "加密算法")
    @TableField(value = "encryption_arithmetic")
    @Dict("bar_code_param_config_encryption_arithmetic")
    @SrmLength(max = 100)
    private String encryptionArithmetic;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @Excel(name = "fbk11", width = 15)
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @Excel(name = "fbk12", width = 15)
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @Excel(name = "fbk13", width = 15)
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @Excel(name = "fbk14", width = 15)
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @Excel(name = "fbk15", width = 15)
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @Excel(name = "fbk16", width = 15)
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @Excel(name = "fbk17", width = 15)
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @Excel(name = "fbk18", width = 15)
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @Excel(name = "fbk19", width = 15)
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @Excel(name = "fbk20", width = 15)
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
