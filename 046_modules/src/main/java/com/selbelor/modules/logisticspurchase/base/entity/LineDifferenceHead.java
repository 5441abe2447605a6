/*
 * Maps one row of the lp_line_difference_head table to a Java object through MyBatis-Plus, which
 * pairs each field with the column named in its @TableField annotation. Fields inherited from
 * BaseEntity come along with it. The @Schema texts describe each field in the OpenAPI
 * documentation. The dictionary codes named in @Dict are attached to sourceType, transportType and
 * subjectYear, and transportType is the only field that also carries an @Excel column definition.
 * ebiddingItemStatus is marked exist = false, so MyBatis-Plus leaves it out of the SQL it builds:
 * it is never read from or written to the table and only holds a value that code sets on the
 * object.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared in
 * this class; by default the generated equals and hashCode do not call the superclass, so two
 * instances that differ only in BaseEntity fields compare as equal.
 */
@Data
@TableName("lp_line_difference_head")
@Tag(name = "lp_line_difference_head对象", description = "线路差异报表头信息")
public class LineDifferenceHead extends BaseEntity {

    /**
     * Java serialization checks this id when reading an object back, so changing it makes
     * instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**来源单号*/
    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;

    /**SourceId*/
    @TableField("source_id")
    @Schema(description = "SourceId")
    private String sourceId;

    /**来源类型, 1-询价；2-竞价；3-导入*/
    @TableField("source_type")
    @Schema(description = "来源类型, 1-询价；2-竞价；3-导入")
    @Dict("lpSourceType")
    private String sourceType;

    /**供应商账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    private String toElsAccount;

    /**供应商ERP编码*/
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    private String supplierCode;

    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    private String supplierName;

    /**标的编码*/
    @TableField("subject_number")
    @Schema(description = "标的编码")
    private String subjectNumber;

    /**标的名称*/
    @TableField("subject_name")
    @Schema(description = "标的名称")
    private String subjectName;

    /**标的id*/
    @TableField("subject_file_head_id")
    @Schema(description = "标的id")
    private String subjectFileHeadId;

    /**综合价*/
    @TableField("total_net_amount")
    @Schema(description = "综合价")
    private BigDecimal totalNetAmount;

    /**运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
    @Excel(name = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱", width = 15)
    @TableField("transport_type")
    @Dict("addressType")
    @Schema(description = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    private String transportType;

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

    /**版本号*/
    @TableField("data_version")
    @Schema(description = "版本号")
    private Integer dataVersion;

    /**标的年份*/
    @TableField("subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    private String subjectYear;

    /**竞价单行状态*/
    @TableField(exist = false)
    @Schema(description = "竞价单行状态")
    private String ebiddingItemStatus;
}
