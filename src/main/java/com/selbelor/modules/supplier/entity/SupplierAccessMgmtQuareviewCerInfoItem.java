/*
 * Describes one certification line under a qualification-review header. Each field maps through
 * @TableField to a column of supplier_access_mgmt_quareview_cerinfo_item, and headId holds the id
 * of the header the line belongs to. Lombok generates getters, plus setters that return the
 * instance so calls can be chained. It also generates equals and hashCode from the fields declared
 * here only, so two lines that differ only in inherited BaseEntity fields compare equal.
 * @SrmLength declares maximum string lengths, and @Dict attaches the dictionary codes
 * supplierScopeFileType to certificationType and yn to isLongTime. The three dates are parsed from
 * request parameters as yyyy-MM-dd and written to JSON in the same pattern using the GMT+8
 * calendar day, so an instant at 17:00 UTC appears as the following day.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: 资质审查-资质认证(行)
 */
@Data
@TableName("supplier_access_mgmt_quareview_cerinfo_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_access_mgmt_quareview_cerinfo_item对象", description = "资质审查-资质认证(行)")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierAccessMgmtQuareviewCerInfoItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 头id */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /** 认证类型 */
    @TableField("certification_type")
    @ApiModelProperty(value = "认证类型", position = 3)
    @SrmLength(max = 100)
    @Dict(dicCode = "supplierScopeFileType")
    private java.lang.String certificationType;

    /** 行信息 */
    @TableField("row_context")
    @ApiModelProperty(value = "行信息", position = 4)
    private java.lang.String rowContext;

    /** 认证机构 */
    @TableField("certification_org")
    @ApiModelProperty(value = "认证机构", position = 6)
    @SrmLength(max = 100)
    private java.lang.String certificationOrg;

    /** 认证标准 */
    @TableField("certification_sta")
    @ApiModelProperty(value = "认证标准", position = 7)
    @SrmLength(max = 100)
    private java.lang.String certificationSta;

    /** 认证名称 */
    @TableField("certification_name")
    @ApiModelProperty(value = "认证名称", position = 8)
    @SrmLength(max = 100)
    private java.lang.String certificationName;

    /** 认证编号 */
    @TableField("certification_no")
    @ApiModelProperty(value = "认证编号", position = 9)
    @SrmLength(max = 2000)
    private java.lang.String certificationNo;

    /** 认证日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("certification_date")
    @ApiModelProperty(value = "认证日期", position = 10)
    private Date certificationDate;

    /** 生效日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 11)
    private Date effectiveDate;

    /** 失效日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 12)
    private Date expiryDate;

    /** 是否长期有效 */
    @TableField("is_long_time")
    @ApiModelProperty(value = "是否必须：0否，1是", position = 12)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private java.lang.String isLongTime;

    /** 文件名称 */
    @TableField("file_name")
    @ApiModelProperty(value = "开户资料扫描件名称", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fileName;

    /** 文件地址 */
    @TableField("file_path")
    @ApiModelProperty(value = "开户资料扫描件地址", position = 14)
    @SrmLength(max = 100)
    private java.lang.String filePath;

    /** 备注 */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 15)
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /** 上传方 */
    @TableField("els_account")
    @ApiModelProperty(value = "上传方", position = 16)
    @SrmLength(max = 100)
    private java.lang.String elsAccount;

    /** 上传子账号 */
    @TableField("to_els_account")
    @ApiModelProperty(value = "上传子账号", position = 17)
    @SrmLength(max = 100)
    private java.lang.String toElsAccount;

    /** 附件 */
    @TableField("options")
    @ApiModelProperty(value = "附件", position = 18)
    @SrmLength(max = 1000)
    private java.lang.String options;
}
