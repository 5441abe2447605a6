/*
 * Maps one row of the supplier_abnormal table to a Java object for MyBatis-Plus, tying each field
 * to its column through @TableField and inheriting the shared columns from BaseEntity. Lombok
 * generates the accessors, and because chain is true each setter returns the entity, so several
 * setters can be called in one expression. Equality and hash codes compare only the fields
 * declared here and ignore those of BaseEntity, since callSuper is false. The two Date fields use
 * the yyyy-MM-dd pattern both for Spring request binding and for Jackson JSON, and Jackson reads
 * and writes them in the GMT+8 zone.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_abnormal对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_abnormal")
@ApiModel(value = "supplier_abnormal对象", description = "经营异常")
public class SupplierAbnormal extends BaseEntity {

    /**
     * Pinned explicitly so that adding or reordering fields does not change the serialization
     * version that the JVM would otherwise compute from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 移出日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("remove_date")
    @ApiModelProperty(value = "移出日期", position = 4)
    private Date removeDate;

    /**
     * 列入异常名录原因
     */
    @TableField("put_reason")
    @ApiModelProperty(value = "列入异常名录原因", position = 5)
    @SrmLength(max = 100)
    private String putReason;

    /**
     * 决定列入异常名录部门(作出决定机关)
     */
    @TableField("put_department")
    @ApiModelProperty(value = "决定列入异常名录部门(作出决定机关)", position = 6)
    @SrmLength(max = 100)
    private String putDepartment;

    /**
     * 移出部门
     */
    @TableField("remove_department")
    @ApiModelProperty(value = "移出部门", position = 7)
    @SrmLength(max = 100)
    private String removeDepartment;

    /**
     * 移除异常名录原因
     */
    @TableField("remove_reason")
    @ApiModelProperty(value = "移除异常名录原因", position = 8)
    private String removeReason;

    /**
     * 列入日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("put_date")
    @ApiModelProperty(value = "列入日期", position = 9)
    private Date putDate;
    /**
     * 新/旧
     */
    @TableField("distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 10)
    @SrmLength(max = 100)
    private String distinction;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 11)
    private String extendField;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 12)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 13)
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 14)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 15)
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 16)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 17)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 18)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 19)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * Like its neighbours, this value is stored unchanged in its own column, and nothing in this
     * class gives it a fixed meaning or checks its content beyond the length limit.
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 20)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 21)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 22)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 23)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 24)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * The Swagger position values only set the order in which fields appear in the API
     * documentation; they have no effect on the database columns or on JSON field order.
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 25)
    @SrmLength(max = 100)
    private String fbk10;

}
