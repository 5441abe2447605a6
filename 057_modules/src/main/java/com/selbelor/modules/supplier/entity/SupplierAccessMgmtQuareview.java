/*
 * Holds one qualification-review record in supplier access management, mapped by MyBatis-Plus to
 * the supplier_access_mgmt_quareview table through the @TableName and per-field @TableField
 * annotations. Lombok's @Data generates accessors, and @Accessors(chain = true) makes each setter
 * return this, so updates can be chained in one expression. Because @EqualsAndHashCode sets
 * callSuper = false and @ToString keeps its default, equality, hashing and toString use only the
 * fields declared here and ignore anything inherited from BaseEntity. The three date fields share
 * one "yyyy-MM-dd" pattern across Jackson (fixed to GMT+8), Spring request binding, fastjson and
 * Excel, so a change to one pattern should be made to all four. Flag fields drop the "is_" prefix
 * of their columns (must maps to is_must, shiftTo to is_shift_to, limited to is_limited) and hold
 * the flag as a String, which @Dict ties to the "yn" dictionary.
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
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商准入(资质审查)
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_access_mgmt_quareview")
@ApiModel(value = "supplier_access_mgmt_quareview对象", description = "准入管理-供应商准入(资质审查)")
@Accessors(chain = true)
@ToString
public class SupplierAccessMgmtQuareview extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 附件id
     */
    @Excel(name = "附件id", width = 15)
    @TableField(value = "attachment_id")
    @ApiModelProperty(value = "附件id", position = 3)
    @SrmLength(max = 50)
    private String attachmentId;
    /**
     * 附件名称
     */
    @Excel(name = "附件名称", width = 15)
    @TableField(value = "attachment_name")
    @ApiModelProperty(value = "附件名称", position = 4)
    @SrmLength(max = 1000)
    private String attachmentName;
    /**
     * 附件路径
     */
    @Excel(name = "附件路径", width = 15)
    @TableField(value = "attachment_path")
    @ApiModelProperty(value = "附件路径", position = 5)
    @SrmLength(max = 1000)
    private String attachmentPath;
    /**
     * 附件保存类型
     */
    @Excel(name = "附件保存类型", width = 15)
    @TableField(value = "attachment_save_type")
    @ApiModelProperty(value = "附件保存类型", position = 6)
    @SrmLength(max = 100)
    private String attachmentSaveType;
    /**
     * 是否必须：0否，1是
     */
    @Excel(name = "是否必须：0否，1是", width = 15)
    @TableField(value = "is_must")
    @ApiModelProperty(value = "是否必须：0否，1是", position = 7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * 是否已转供应商认证资料
     */
    @TableField(value = "is_shift_to")
    @ApiModelProperty(value = "是否已转供应商认证资料", position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String shiftTo;

    /**
     * 准入策略编号
     */
    @TableField(value = "policy_number")
    @ApiModelProperty(value = "准入策略编号", position = 38)
    @SrmLength(max = 100)
    private String policyNumber;

    /**
     * 认证机构
     */
    @Excel(name = "认证机构", width = 15)
    @TableField(value = "certification_org")
    @ApiModelProperty(value = "认证机构", position = 8)
    @SrmLength(max = 100)
    private String certificationOrg;
    /**
     * 认证标准
     */
    @Excel(name = "认证标准", width = 15)
    @TableField(value = "certification_sta")
    @ApiModelProperty(value = "认证标准", position = 9)
    @SrmLength(max = 100)
    private String certificationSta;
    /**
     * 认证编号
     */
    @Excel(name = "认证编号", width = 15)
    @TableField(value = "certification_no")
    @ApiModelProperty(value = "认证编号", position = 10)
    @SrmLength(max = 100)
    private String certificationNo;
    /**
     * 认证名称
     */
    @Excel(name = "认证名称", width = 15)
    @TableField(value = "certification_name")
    @ApiModelProperty(value = "认证名称", position = 11)
    @SrmLength(max = 100)
    private String certificationName;
    /**
     * 认证日期
     */
    @Excel(name = "认证日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "certification_date")
    @ApiModelProperty(value = "认证日期", position = 12)
    private Date certificationDate;
    /**
     * 认证内容
     */
    @Excel(name = "认证内容", width = 15)
    @TableField(value = "certification_content")
    @ApiModelProperty(value = "认证内容", position = 13)
    @SrmLength(max = 100)
    private String certificationContent;
    /**
     * 生效日期
     */
    @Excel(name = "生效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期", position = 14)
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @Excel(name = "失效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期", position = 15)
    private Date expiryDate;

    /**
     * 认证状态：0-未生效，1-生效，2-失效
     */
    @Excel(name = "认证状态：0-未生效，1-生效，2-失效", width = 15)
    @TableField(value = "certification_status")
    @ApiModelProperty(value = "认证状态：0-未生效，1-生效，2-失效", position = 16)
    @Dict(dicCode = "quareviewCertificationStatus")
    @SrmLength(max = 100)
    private String certificationStatus;


    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 17)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 文件类型
     */
    @Excel(name = "文件类型", width = 15)
    @TableField(value = "file_type")
    @ApiModelProperty(value = "文件类型", position = 8)
    @Dict(dicCode = "srmAccessMgmtFileType")
    @SrmLength(max = 100)
    private String fileType;

    /**
     * 是否有限期：0否，1是
     */
    @Excel(name = "是否有限期：0否，1是", width = 15)
    @TableField(value = "is_limited")
    @ApiModelProperty(value = "是否有限期：0否，1是", position = 8)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String limited;

    /**
     * 文件模板id
     */
    @Excel(name = "文件模板id", width = 15)
    @TableField(value = "attachment_template_id")
    @ApiModelProperty(value = "文件模板id", position = 3)
    @SrmLength(max = 50)
    private String attachmentTemplateId;
    /**
     * 文件模板名称
     */
    @Excel(name = "文件模板名称", width = 15)
    @TableField(value = "attachment_template_name")
    @ApiModelProperty(value = "文件模板名称", position = 4)
    @SrmLength(max = 100)
    private String attachmentTemplateName;
    /**
     * 文件模板路径
     */
    @Excel(name = "文件模板路径", width = 15)
    @TableField(value = "attachment_template_path")
    @ApiModelProperty(value = "文件模板路径", position = 5)
    @SrmLength(max = 100)
    private String attachmentTemplatePath;
    /**
     * 文件模板保存类型
     */
    @Excel(name = "文件模板保存类型", width = 15)
    @TableField("attachment_template_save_type")
    @ApiModelProperty(value = "文件模板保存类型", position = 6)
    @SrmLength(max = 100)
    private String attachmentTemplateSaveType;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段 ", position = 18)
    private String fbk1;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段 ", position = 19)
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段 ", position = 20)
    @SrmLength(max = 1000)
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段 ", position = 21)
    @SrmLength(max = 1000)
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段 ", position = 22)
    @SrmLength(max = 1000)
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段 ", position = 23)
    @SrmLength(max = 1000)
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @SrmLength(max = 1000)
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @SrmLength(max = 1000)
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @SrmLength(max = 1000)
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段 ", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @SrmLength(max = 1000)
    private String fbk10;
    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段 ", width = 15)
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段 ", position = 28)
    private String extendFields;

}
