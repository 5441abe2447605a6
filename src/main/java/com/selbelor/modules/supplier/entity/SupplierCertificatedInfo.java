/*
 * Maps one row of the supplier_certificated_info table to an object through MyBatis-Plus: each
 * field is bound to its column by @TableField, and further columns come from BaseEntity. Lombok
 * @Data generates the getters, setters, toString, equals and hashCode. By Lombok's default, the
 * generated equals and hashCode compare only the fields declared here, not the inherited ones. The
 * three Date fields bind request parameters in yyyy-MM-dd form and serialize to JSON in that
 * pattern at GMT+8, so an instant at 16:00 UTC appears as the next calendar day. Every String
 * field except extendFields carries an @SrmLength max of 50, 100 or 1000.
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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_certificated_info对象
 */
@Data
@TableName("supplier_certificated_info")
@Tag(name = "supplier_certificated_info对象", description = "供应商认证资料信息")
public class SupplierCertificatedInfo extends BaseEntity {

    /**
     * If instances go through Java serialization, this value is fixed rather than computed from
     * the class shape. Adding or removing fields such as the fbk columns therefore does not by
     * itself make previously serialized objects fail the version check on reading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField("head_id")
    @Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 采购ELS账号
     */
    @TableField("to_els_account")
    @Schema(description = "采购ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 行号
     */
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 认证类型
     */
    @TableField("certification_type")
    @Schema(description = "认证类型")
    @SrmLength(max = 100)
    private String certificationType;

    /**
     * 认证机构
     */
    @TableField("certification_org")
    @Schema(description = "认证机构")
    @SrmLength(max = 100)
    private String certificationOrg;

    /**
     * 认证标准
     */
    @TableField("certification_sta")
    @Schema(description = "认证标准")
    @SrmLength(max = 100)
    private String certificationSta;

    /**
     * 认证名称
     */
    @TableField("certification_name")
    @Schema(description = "认证名称")
    @SrmLength(max = 100)
    private String certificationName;

    /**
     * 认证编号
     */
    @TableField("certification_no")
    @Schema(description = "认证编号")
    @SrmLength(max = 100)
    private String certificationNo;

    /**
     * 认证日期
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @TableField("certification_date")
    @Schema(description = "认证日期")
    private Date certificationDate;

    /**
     * 生效日期
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;

    /**
     * 失效日期
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;

    /**
     * 开户资料扫描件名称
     */
    @TableField("file_name")
    @Schema(description = "开户资料扫描件名称")
    @SrmLength(max = 100)
    private String fileName;

    /**
     * 开户资料扫描件地址
     */
    @TableField("file_path")
    @Schema(description = "开户资料扫描件地址")
    @SrmLength(max = 100)
    private String filePath;

    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * 备用字段
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 备用字段
     */
    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 备用字段
     */
    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 备用字段
     */
    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 备用字段
     */
    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 备用字段
     */
    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 备用字段
     */
    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 备用字段
     */
    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 备用字段
     */
    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 备用字段
     */
    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 备用字段
     */
    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 备用字段
     */
    @TableField("fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;

    /**
     * 备用字段
     */
    @TableField("fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;

    /**
     * 备用字段
     */
    @TableField("fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;

    /**
     * 备用字段
     */
    @TableField("fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;

    /**
     * 备用字段
     */
    @TableField("fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;

    /**
     * 备用字段
     */
    @TableField("fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;

    /**
     * 备用字段
     */
    @TableField("fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;

    /**
     * 备用字段
     */
    @TableField("fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;

    /**
     * 备用字段
     */
    @TableField("fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;

    /**
     * 备用字段
     */
    @TableField("fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;

}
