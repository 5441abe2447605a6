/*
 * Stores one short-code mapping record, which pairs an original value with its short code value
 * under a dictionary-coded short code type and carries counterpart, relation, template and spare
 * text columns. MyBatis-Plus maps the class to table els_bar_code_short_code, and each field to
 * the column named in its @TableField. @Excel supplies export headers of width 15, and @SrmLength
 * caps string lengths: 50 for the counterpart account and relation id, 1000 for the remark, 100
 * for the other strings; the integer template version has no cap. Lombok @Data generates
 * accessors, toString, equals and hashCode, and without callSuper its equality compares only
 * fields declared here, not those inherited from BaseHeadEntity.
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

/**
 * @Description: 简码对照
 */
@Data
@TableName("els_bar_code_short_code")
@Tag(name="els_bar_code_short_code对象", description="简码对照")
public class ElsBarCodeShortCode extends BaseHeadEntity {
	
	/**
	 * The version is fixed rather than computed by Java serialization from the class shape. Adding
	 * or removing fields therefore keeps older serialized copies readable, with missing fields
	 * left at their defaults. Changing this number makes those copies fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**对方els账号*/
	@Excel(name = "对方els账号", width = 15)
    @Schema(description = "对方els账号")
	@TableField("to_els_account")
	@SrmLength(max = 50)
    private java.lang.String toElsAccount;
	/**关联id*/
	@Excel(name = "关联id", width = 15)
    @Schema(description = "关联id")
	@TableField("relation_id")
	@SrmLength(max = 50)
    private java.lang.String relationId;
	/**模板账号*/
	@Excel(name = "模板账号", width = 15)
    @Schema(description = "模板账号")
	@TableField("template_account")
	@SrmLength(max = 100)
    private java.lang.String templateAccount;
	/**模板编号*/
	@Excel(name = "模板编号", width = 15)
    @Schema(description = "模板编号")
	@TableField("template_number")
	@SrmLength(max = 100)
    private java.lang.String templateNumber;
	/**模板名称编号*/
	@Excel(name = "模板名称编号", width = 15)
    @Schema(description = "模板名称编号")
	@TableField("template_name")
	@SrmLength(max = 100)
    private java.lang.String templateName;
	/**模板版本*/
	@Excel(name = "模板版本", width = 15)
    @Schema(description = "模板版本")
	@TableField("template_version")
    private java.lang.Integer templateVersion;
	/**简码编号*/
	@Excel(name = "简码编号", width = 15)
    @Schema(description = "简码编号")
	@TableField("short_code_number")
    @KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
    private java.lang.String shortCodeNumber;
	/**简码类型*/
	@Excel(name = "简码类型", width = 15)
    @Schema(description = "简码类型")
	@TableField("short_code_type")
	@Dict("bar_code_short_code_type")
	@SrmLength(max = 100)
    private java.lang.String shortCodeType;
	/**原值*/
	@Excel(name = "原值", width = 15)
    @Schema(description = "原值")
	@TableField("original_value")
	@SrmLength(max = 100)
    private java.lang.String originalValue;
	/**简码值*/
	@Excel(name = "简码值", width = 15)
    @Schema(description = "简码值")
	@TableField("short_code_value")
	@SrmLength(max = 100)
    private java.lang.String shortCodeValue;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @Schema(description = "备注")
	@TableField("remark")
	@SrmLength(max = 1000)
    private java.lang.String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100)
    private java.lang.String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100)
    private java.lang.String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100)
    private java.lang.String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100)
    private java.lang.String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100)
    private java.lang.String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100)
    private java.lang.String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100)
    private java.lang.String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100)
    private java.lang.String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100)
    private java.lang.String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100)
    private java.lang.String fbk10;
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
    @Schema(description = "fbk11")
	@TableField("fbk11")
	@SrmLength(max = 100)
    private java.lang.String fbk11;
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
    @Schema(description = "fbk12")
	@TableField("fbk12")
	@SrmLength(max = 100)
    private java.lang.String fbk12;
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
    @Schema(description = "fbk13")
	@TableField("fbk13")
	@SrmLength(max = 100)
    private java.lang.String fbk13;
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
    @Schema(description = "fbk14")
	@TableField("fbk14")
	@SrmLength(max = 100)
    private java.lang.String fbk14;
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
    @Schema(description = "fbk15")
	@TableField("fbk15")
	@SrmLength(max = 100)
    private java.lang.String fbk15;
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
    @Schema(description = "fbk16")
	@TableField("fbk16")
	@SrmLength(max = 100)
    private java.lang.String fbk16;
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
    @Schema(description = "fbk17")
	@TableField("fbk17")
	@SrmLength(max = 100)
    private java.lang.String fbk17;
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
    @Schema(description = "fbk18")
	@TableField("fbk18")
	@SrmLength(max = 100)
    private java.lang.String fbk18;
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
    @Schema(description = "fbk19")
	@TableField("fbk19")
	@SrmLength(max = 100)
    private java.lang.String fbk19;
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
    @Schema(description = "fbk20")
	@TableField("fbk20")
	@SrmLength(max = 100)
    private java.lang.String fbk20;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @Schema(description = "扩展字段")
	@TableField("extend_field")
	@SrmLength(max = 100)
    private java.lang.String extendField;
}
