/*
 * Holds one header record of a subject file and maps it to table lp_subject_file_head through
 * MyBatis-Plus, with each field bound to its column by @TableField. Lombok @Data writes the
 * getters and setters, and @Accessors(chain = true) makes each setter return this, so calls can
 * chain as in new SubjectFileHead().setSubjectNumber(a).setStatus(b). Because @EqualsAndHashCode
 * sets callSuper = false, equals and hashCode compare only the fields declared here, so two heads
 * that differ only in fields inherited from BaseHeadEntity count as equal. Type, status and year
 * are stored as code strings, and each carries a @Dict dicCode; subjectType uses the code
 * "addressType". The number, name and year fields also carry the project's @KeyWord annotation.
 * The Swagger positions run from 2 to 23 in field order and set the order of these properties in
 * the API model.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 标的档案头信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("lp_subject_file_head")
@ApiModel(value = "lp_subject_file_head对象", description = "标的档案头信息")
public class SubjectFileHead extends BaseHeadEntity {
   
    
    /**
     * Java serialization checks this value when it reads an object back. If the value changes,
     * streams written with the old value fail to load, so any field change that must stay readable
     * keeps 1L.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    private java.lang.String templateNumber;
    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    private java.lang.String templateName;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private java.lang.String templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 5)
    private java.lang.String templateAccount;
	/**标的编码*/
	@TableField(value = "subject_number")
	@ApiModelProperty(value = "标的编码",position = 6)
    @KeyWord
	private java.lang.String subjectNumber;
	/**标的名称*/
	@TableField(value = "subject_name")
	@ApiModelProperty(value = "标的名称",position = 7)
    @KeyWord
	private java.lang.String subjectName;
	/**标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@TableField(value = "subject_type")
	@ApiModelProperty(value = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱",position = 8)
    @Dict(dicCode = "addressType")
    private java.lang.String subjectType;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 9)
	private java.lang.String remark;
	/**状态，０:新建、1:有效、2:冻结*/
	@TableField(value = "status")
	@ApiModelProperty(value = "状态，０:新建、1:有效、2:冻结",position = 10)
    @Dict(dicCode = "subjectFileStatus")
	private java.lang.String status;
	/**标的年份*/
    @TableField(value = "subject_year")
    @ApiModelProperty(value = "标的年份",position = 11)
    @Dict(dicCode = "subjectYear")
    @KeyWord
	private java.lang.String subjectYear;

    /**创建人ID*/
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 12)
    private java.lang.String createById;
    /**修改人ID*/
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 13)
    private String updateById;
    /**备用字段1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1",position = 14)
    private java.lang.String fbk1;
    /**备用字段2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2",position = 15)
    private java.lang.String fbk2;
    /**备用字段3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3",position = 16)
    private java.lang.String fbk3;
    /**备用字段4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4",position = 17)
    private java.lang.String fbk4;
    /**备用字段5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5",position = 18)
    private java.lang.String fbk5;
    /**备用字段6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6",position = 19)
    private java.lang.String fbk6;
    /**备用字段7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7",position = 20)
    private java.lang.String fbk7;
    /**备用字段8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8",position = 21)
    private java.lang.String fbk8;
    /**备用字段9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9",position = 22)
    private java.lang.String fbk9;
    /**备用字段10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10",position = 23)
    private java.lang.String fbk10;
}
