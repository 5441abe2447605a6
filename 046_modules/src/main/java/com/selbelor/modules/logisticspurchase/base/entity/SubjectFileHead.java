/*
 * Maps one row of the lp_subject_file_head table onto a MyBatis-Plus entity, with each declared
 * field bound to its column by name through @TableField and the inherited head fields coming from
 * BaseHeadEntity. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so
 * the class holds only field declarations. Three coded fields, subjectType, status and
 * subjectYear, carry @Dict annotations that name a dictionary key, and subjectNumber, subjectName
 * and subjectYear carry @KeyWord. The @Schema descriptions feed the OpenAPI documentation, while
 * the remarks on the coded fields list the stored code values. The ten fbk columns are generic
 * strings with no meaning fixed by this class. Every column is held as a String, including codes
 * and the year.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: lp_subject_file_head
 */
@Data
@TableName("lp_subject_file_head")
@Tag(name = "lp_subject_file_head对象", description = "标的档案头信息")

public class SubjectFileHead extends BaseHeadEntity{
	/**
	 * Java compares this identifier when deserializing, so changing it makes streams written with
	 * the old value fail with InvalidClassException; leave it at 1L unless old serialized
	 * instances should be rejected.
	 */
	private static final long serialVersionUID = 1L;

    /**模板编号*/
	@TableField("template_number")
    @Schema(description = "模板编号")
    private String templateNumber;
    /**模板名称*/
	@TableField("template_name")
    @Schema(description = "模板名称")
    private String templateName;
    /**模板版本*/
	@TableField("template_version")
    @Schema(description = "模板版本")
    private String templateVersion;
    /**模板账号*/
	@TableField("template_account")
    @Schema(description = "模板账号")
    private String templateAccount;
    /**标的编码*/
	@TableField("subject_number")
    @Schema(description = "标的编码")
	@KeyWord
    private String subjectNumber;
    /**标的名称*/
	@TableField("subject_name")
    @Schema(description = "标的名称")
	@KeyWord
    private String subjectName;
    /**标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@TableField("subject_type")
    @Schema(description = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
	@Dict("addressType")
    private String subjectType;
    /**备注*/
	@TableField("remark")
    @Schema(description = "备注")
    private String remark;
    /**状态，０:新建、1:有效、2:冻结*/
	@TableField("status")
    @Schema(description = "状态，０:新建、1:有效、2:冻结")
	@Dict("subjectFileStatus")
    private String status;
    /** 标的年份 */
    @TableField("subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    @KeyWord
    private String subjectYear;
    /**创建人ID*/
	@TableField("create_by_id")
    @Schema(description = "创建人ID")
    private String createById;
    /**修改人ID*/
	@TableField("update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;
    /**备用字段1*/
	@TableField("fbk1")
    @Schema(description = "备用字段1")
    private String fbk1;
    /**备用字段2*/
	@TableField("fbk2")
    @Schema(description = "备用字段2")
    private String fbk2;
    /**备用字段3*/
	@TableField("fbk3")
    @Schema(description = "备用字段3")
    private String fbk3;
    /**备用字段4*/
	@TableField("fbk4")
    @Schema(description = "备用字段4")
    private String fbk4;
    /**备用字段5*/
	@TableField("fbk5")
    @Schema(description = "备用字段5")
    private String fbk5;
    /**备用字段6*/
	@TableField("fbk6")
    @Schema(description = "备用字段6")
    private String fbk6;
    /**备用字段7*/
	@TableField("fbk7")
    @Schema(description = "备用字段7")
    private String fbk7;
    /**备用字段8*/
	@TableField("fbk8")
    @Schema(description = "备用字段8")
    private String fbk8;
    /**备用字段9*/
	@TableField("fbk9")
    @Schema(description = "备用字段9")
    private String fbk9;
    /**备用字段10*/
	@TableField("fbk10")
    @Schema(description = "备用字段10")
    private String fbk10;



}
