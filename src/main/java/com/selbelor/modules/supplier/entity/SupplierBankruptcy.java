/*
 * Maps one row of the supplier_bankruptcy table through MyBatis-Plus, with each field bound to a
 * column by @TableField and described for the OpenAPI schema by @Schema. Lombok @Data generates
 * the accessors, equals, hashCode and toString, and since callSuper is false, two instances
 * compare equal on these fields alone, ignoring whatever BaseEntity holds. submitTime is parsed
 * from and written to JSON as yyyy-MM-dd, with JSON output rendered in GMT+8, so any time of day
 * is dropped. Most string fields carry an SrmLength maximum, while respondent, caseNo, applicant
 * and extendField carry none.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 破产重整
 */
@Data
@TableName("supplier_bankruptcy")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "supplier_bankruptcy对象", description = "破产重整")
public class SupplierBankruptcy extends BaseEntity {
    /**
     * Fixing the serial version keeps the serialized form stable when fields are added or removed,
     * instead of letting the JVM derive a new one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**对应企业信息表id*/
    @TableField(value = "head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**公开/发布日期*/
    @TableField(value = "submit_time")
    @Schema(description = "公开/发布日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date submitTime;
    /**被申请人*/
    @TableField(value = "respondent")
    @Schema(description = "被申请人")
    private String respondent;
    /**案号*/
    @TableField(value = "case_no")
    @Schema(description = "案号")
    private String caseNo;
    /**案件类型*/
    @TableField(value = "case_type")
    @Schema(description = "案件类型")
    @SrmLength(max = 100)
    private String caseType;
    /**申请对象（applicantGid-申请人gid,applicantName-申请人名称）*/
    @TableField(value = "applicant")
    @Schema(description = "申请对象（applicantGid-申请人gid,applicantName-申请人名称）")
    private String applicant;
    /**新/旧*/
    @TableField(value = "distinction")
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
    private String distinction;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /**
     * The four template fields share the same mapping pattern and have no Javadoc of their own, so
     * the Schema descriptions are the only field text that reaches the API docs.
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * templateAccount is capped at 50 rather than the 100 used by the other template fields,
     * matching the limit on headId.
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * fbk1 through fbk10 each map to a column of the same name and carry the same SrmLength
     * maximum of 100, so a change to one limit is normally repeated across all ten.
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10 is the last column mapped here, and the class adds no methods beyond those Lombok
     * generates.
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    
}
