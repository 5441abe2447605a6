/*
 * Maps one row of the mcn_purchaser_talent_work_summary table, a list of creator works, to a
 * MyBatis-Plus entity that also carries Swagger documentation. Lombok generates getters, setters,
 * toString, equals and hashCode, and the setters return this so calls can be chained. Each field
 * names its column through @TableField, so renaming a Java field leaves the column it reads and
 * writes unchanged.
 */
package com.selbelor.modules.purchasercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared in this class, so
 * two objects that differ only in inherited BaseEntity fields count as equal.
 */
@TableName(value = "mcn_purchaser_talent_work_summary")
@ApiModel(value="mcn_purchaser_talent_work_summary对象", description="达人作品管理列表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaserTalentWorkSummary extends BaseEntity {

    /**
     * The position values order the properties in the generated API documentation, running from 1
     * to 28 in declaration order, so a new field should take the next free number.
     */
    @ApiModelProperty(value = "对方ELS账号", position = 1)
    @TableField("to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "业务模板编码", position = 2)
    @TableField("template_number")
    private String templateNumber;

    @ApiModelProperty(value = "业务模板名称", position = 3)
    @TableField("template_name")
    private String templateName;

    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private String templateVersion;

    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    private String templateAccount;

    @ApiModelProperty(value = "单据编号", position = 6)
    @TableField("bill_number")
    @KeyWord
    private String billNumber;

    @ApiModelProperty(value = "单据状态", position = 7)
    @TableField("bill_status")
    private String billStatus;

    /**
     * brand is a Long while the other descriptive fields are strings, so its column must hold
     * numbers that fit a 64-bit integer.
     */
    @ApiModelProperty(value = "品牌", position = 8)
    @TableField("brand")
    private Long brand;

    @ApiModelProperty(value = "项目名称", position = 9)
    @TableField("project_name")
    private String projectName;

    @ApiModelProperty(value = "项目负责人", position = 10)
    @TableField("project_person")
    private String projectPerson;

    @ApiModelProperty(value = "作品行状态", position = 11)
    @TableField("item_status")
    private String itemStatus;

    @ApiModelProperty(value = "作品", position = 12)
    @TableField("works")
    private String works;

    @ApiModelProperty(value = "作品描述", position = 13)
    @TableField("works_description")
    private String worksDescription;

    @ApiModelProperty(value = "作者", position = 14)
    @TableField("author")
    private String author;

    /**
     * createDate maps the create_date column to a java.util.Date, which holds both date and time
     * to the millisecond.
     */
    @ApiModelProperty(value = "创作时间", position = 15)
    @TableField("create_date")
    private Date createDate;

    @ApiModelProperty(value = "作品评价", position = 16)
    @TableField("works_assess")
    private String worksAssess;

    @ApiModelProperty(value = "操作列", position = 17)
    @TableField("action_column")
    private String actionColumn;

    @ApiModelProperty(value = "备注", position = 18)
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk1")
    @JsonIgnore
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk2")
    @JsonIgnore
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk3")
    @JsonIgnore
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk4")
    @JsonIgnore
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk5")
    @JsonIgnore
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk6")
    @JsonIgnore
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk7")
    @JsonIgnore
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk8")
    @JsonIgnore
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField("fbk9")
    @JsonIgnore
    private String fbk9;

    /**
     * fbk10 is the last spare column, and its position of 28 is the highest in the class.
     */
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField("fbk10")
    @JsonIgnore
    private String fbk10;
}
