/*
 * Holds one line of a supplier access strategy, mapped by MyBatis-Plus to table
 * supplier_access_mgmt_strategy_item and tied to its header row through headId. Fields with a
 * @TableField column are stored. Fields marked exist = false are never read from or written to the
 * table and only carry template and certification data alongside a line, with their dates bound
 * and printed as yyyy-MM-dd. Coded fields such as accessLink, must, limited, fileType,
 * certificationStatus and shiftTo are resolved through their named @Dict dictionaries, and
 * @SrmLength caps string lengths. Lombok generates setters that return this for chaining, and
 * equals/hashCode ignore BaseEntity fields, so two lines differing only in inherited values
 * compare equal.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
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
 * @Description: supplier_access_mgmt_strategy_item对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_access_mgmt_strategy_item")
@ApiModel(value = "supplier_access_mgmt_strategy_item对象", description = "供应商管理-准入策略维护(行)")
public class SupplierAccessMgmtStrategyItem extends BaseEntity {
    /**
     * Fixed at 1L so that, when instances go through Java serialization, a stream written earlier
     * still deserializes after compatible field changes; changing this value makes previously
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 文件模板id
     */
    @Excel(name = "文件模板id", width = 15)
    @TableField(value = "attachment_id")
    @ApiModelProperty(value = "文件模板id",position = 3)
    @SrmLength(max = 50, scopeTitle = "文件模板id", scopeI18key = "i18n_field_QIIrWW_ca4bc1e8")
    private String attachmentId;

    /**
     * 文件模板名称
     */
    @Excel(name = "文件模板名称", width = 15)
    @TableField(value = "attachment_name")
    @ApiModelProperty(value = "文件模板名称",position = 4)
    @SrmLength(max = 100, scopeTitle = "文件模板名称", scopeI18key = "i18n_field_QIIrRL_ca565c50")
    private String attachmentName;

    /**
     * 文件模板路径
     */
    @Excel(name = "文件模板路径", width = 15)
    @TableField(value = "attachment_path")
    @ApiModelProperty(value = "文件模板路径",position = 5)
    @SrmLength(max = 100, scopeTitle = "文件模板路径", scopeI18key = "")
    private String attachmentPath;

    /**
     * 文件模板保存类型
     */
    @Excel(name = "文件模板保存类型", width = 15)
    @TableField(value = "attachment_save_type")
    @ApiModelProperty(value = "文件模板保存类型",position = 6)
    @SrmLength(max = 100, scopeTitle = "文件模板保存类型", scopeI18key = "")
    private String attachmentSaveType;

    /**
     * 准入环节：0-资质审查，1-样品检测，2-现场考察
     */
    @Excel(name = "准入环节：0-资质审查，1-样品检测，2-现场考察", width = 15)
    @TableField(value = "access_link")
    @ApiModelProperty(value = "准入环节：0-资质审查，1-样品检测，2-现场考察",position = 7)
    @Dict(dicCode = "srmAccessMgmtAccessLink")
    @SrmLength(max = 100, scopeTitle = "准入环节", scopeI18key = "i18n_field_rNSy_266c2152")
    private String accessLink;

    /**
     * 是否必须：0否，1是
     */
    @Excel(name = "是否必须：0否，1是", width = 15)
    @TableField(value = "is_must")
    @ApiModelProperty(value = "是否必须：0否，1是",position = 8)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否必须", scopeI18key = "i18n_massProdPpapItemList57a_whetherMust")
    private String must;

    /**
     * 是否有限期：0否，1是
     */
    @Excel(name = "是否有限期：0否，1是", width = 15)
    @TableField(value = "is_limited")
    @ApiModelProperty(value = "是否有限期：0否，1是",position = 8)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否有限期", scopeI18key = "i18n_field_KQjWA_c7c98c61")
    private String limited;

    /**
     * 文件类型
     */
    @Excel(name = "文件类型", width = 15)
    @TableField(value = "file_type")
    @ApiModelProperty(value = "文件类型",position = 8)
    @Dict(dicCode = "srmAccessMgmtFileType")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "i18n_field_fileType")
    private String fileType;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 9)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段 ",position = 10)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段 ",position = 11)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段 ",position = 12)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段 ",position = 13)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段 ",position = 14)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段 ",position = 15)
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段 ",position = 16)
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段 ",position = 17)
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段 ",position = 18)
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段 ",position = 19)
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

    /**
     * extendFields
     */
    @Excel(name = "扩展字段 ", width = 15)
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段 ",position = 30)
    private Object extendFields;

    /**
     * attachmentTemplateId
     */
    @TableField(exist = false)
    private String attachmentTemplateId;

    /**
     * attachmentTemplateName
     */
    @TableField(exist = false)
    private String attachmentTemplateName;
 
    /**
     * attachmentTemplatePath
     */
    @TableField(exist = false)
    private String attachmentTemplatePath;

    /**
     * attachmentTemplateSaveType
     */
    @TableField(exist = false)
    private String attachmentTemplateSaveType;

    /**
     * certificationOrg
     */
    @TableField(exist = false)
    private String certificationOrg;

    /**
     * certificationSta
     */
    @TableField(exist = false)
    private String certificationSta;

    /**
     * certificationNo
     */
    @TableField(exist = false)
    private String certificationNo;

    /**
     * certificationName
     */
    @TableField(exist = false)
    private String certificationName;

    /**
     * certificationDate
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(exist = false)
    private Date certificationDate;

    /**
     * certificationContent
     */
    @TableField(exist = false)
    private String certificationContent;

    /**
     * effectiveDate
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(exist = false)
    private Date effectiveDate;

    /**
     * expiryDate
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(exist = false)
    private Date expiryDate;

    /**
     * certificationStatus
     */
    @Dict(dicCode = "quareviewCertificationStatus")
    @TableField(exist = false)
    private String certificationStatus;

    /**
     * shiftTo
     */
    @TableField(exist = false)
    @Dict(dicCode = "yn")
    private String shiftTo;
}
