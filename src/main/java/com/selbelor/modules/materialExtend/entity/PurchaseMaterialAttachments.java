/*
 * Holds one qualification-attachment row of purchase_material_attachments. Lombok generates
 * getters, setters that return this for chaining, and toString, while equals and hashCode skip
 * inherited BaseEntity fields. On each field, @TableField binds the column, @Excel sets the export
 * header, @ApiModelProperty feeds the API docs, @Dict attaches a dictionary code and @SrmLength
 * declares a maximum length. Flags such as must, shiftTo and limited are strings whose columns
 * keep the is_ prefix. The three dates are read and written as yyyy-MM-dd, and Jackson renders
 * them in GMT+8, so an instant at 20:00 UTC is written as the following day.
 */
package com.selbelor.modules.materialExtend.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: 准入资质附件资料
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_attachments")
@ApiModel(value="purchase_material_attachments对象", description="")
@ReadConfig(ReadConfigType.ITEM)
@ToString
public class PurchaseMaterialAttachments extends BaseEntity {

    /**
     * Kept fixed at 1L so that, under Java serialization, a stream written before fields were
     * added or removed still matches this class's version. Changing the value makes any earlier
     * stream fail with InvalidClassException. Leaving it alone does not keep field data
     * compatible: fields missing from the stream come back as null.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField(value = "bus_account")
    private String busAccount;

    /**商品类别*/
    @ApiModelProperty(value = "商品类别", position = 5)
    @Dict(dicCode = "srmCommodityCategory")
    @TableField(value = "commodity_category")
    private String commodityCategory;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**头id*/
    @SrmLength(max = 50)
    @ApiModelProperty(value = "头id",position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**附件id*/
    @Excel(name = "附件id", width = 15)
    @ApiModelProperty(value = "附件id",position = 3)
    @TableField(value = "attachment_id")
    private String attachmentId;

    /**附件名称*/
    @Excel(name = "附件名称", width = 15)
    @ApiModelProperty(value = "附件名称",position = 4)
    @TableField(value = "attachment_name")
    private String attachmentName;

    /**附件路径*/
    @Excel(name = "附件路径", width = 15)
    @ApiModelProperty(value = "附件路径",position = 5)
    @TableField(value = "attachment_path")
    private String attachmentPath;

    /**附件保存类型*/
    @Excel(name = "附件保存类型", width = 15)
    @ApiModelProperty(value = "附件保存类型",position = 6)
    @TableField(value = "attachment_save_type")
    private String attachmentSaveType;

    /**是否必须*/
    @Excel(name = "是否必须：0否，1是", width = 15)
    @ApiModelProperty(value = "是否必须：0否，1是",position = 7)
    @TableField(value = "is_must")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**是否已转供应商认证资料*/
    @ApiModelProperty(value = "是否已转供应商认证资料",position = 6)
    @TableField(value = "is_shift_to")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String shiftTo;

    /**准入策略编号*/
    @ApiModelProperty(value = "准入策略编号",position = 38)
    @TableField(value = "policy_number")
    @SrmLength(max = 100)
    private String policyNumber;

    /**认证机构*/
    @Excel(name = "认证机构", width = 15)
    @ApiModelProperty(value = "认证机构",position = 8)
    @TableField(value = "certification_org")
    @SrmLength(max = 100)
    private String certificationOrg;

    /**认证标准*/
    @Excel(name = "认证标准", width = 15)
    @ApiModelProperty(value = "认证标准",position = 9)
    @TableField(value = "certification_sta")
    @SrmLength(max = 100)
    private String certificationSta;

    /**认证编号*/
    @Excel(name = "认证编号", width = 15)
    @ApiModelProperty(value = "认证编号",position = 10)
    @TableField(value = "certification_no")
    @SrmLength(max = 100)
    private String certificationNo;

    /**认证名称*/
    @Excel(name = "认证名称", width = 15)
    @ApiModelProperty(value = "认证名称",position = 11)
    @TableField(value = "certification_name")
    @SrmLength(max = 100)
    private String certificationName;

    /**认证日期*/
    @Excel(name = "认证日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "认证日期",position = 12)
    @TableField(value = "certification_date")
    private Date certificationDate;

    /**认证内容*/
    @Excel(name = "认证内容", width = 15)
    @ApiModelProperty(value = "认证内容",position = 13)
    @TableField(value = "certification_content")
    @SrmLength(max = 100)
    private String certificationContent;

    /**生效日期*/
    @Excel(name = "生效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "生效日期",position = 14)
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /**失效日期*/
    @Excel(name = "失效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期",position = 15)
    @TableField(value = "expiry_date")
    private Date expiryDate;

    /**认证状态：0-未生效，1-生效，2-失效*/
    @Excel(name = "认证状态：0-未生效，1-生效，2-失效", width = 15)
    @ApiModelProperty(value = "认证状态：0-未生效，1-生效，2-失效",position = 16)
    @TableField(value = "certification_status")
    @Dict(dicCode = "quareviewCertificationStatus")
    @SrmLength(max = 100)
    private String certificationStatus;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position = 17)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**经营范围*/
    @Excel(name = "经营范围", width = 15)
    @ApiModelProperty(value = "经营范围",position = 17)
    @TableField(value = "business_scope")
    @Dict(dicCode = "srmBusinessScope")
    private String businessScope;

    /**文件类型*/
    @Excel(name = "文件类型", width = 15)
    @ApiModelProperty(value = "文件类型",position = 8)
    @TableField(value = "file_type")
    @Dict(dicCode = "srmAccessMgmtFileType")
    @SrmLength(max = 100)
    private String fileType;

    /**是否有限期*/
    @Excel(name = "是否有限期：0否，1是", width = 15)
    @ApiModelProperty(value = "是否有限期：0否，1是",position = 8)
    @TableField(value = "is_limited")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String limited;

    /**文件模板id*/
    @Excel(name = "文件模板id", width = 15)
    @ApiModelProperty(value = "文件模板id",position = 3)
    @TableField(value = "attachment_template_id")
    @SrmLength(max = 50)
    private String attachmentTemplateId;

    /**文件模板名称*/
    @Excel(name = "文件模板名称", width = 15)
    @ApiModelProperty(value = "文件模板名称",position = 4)
    @TableField(value = "attachment_template_name")
    @SrmLength(max = 100)
    private String attachmentTemplateName;

    /**文件模板路径*/
    @Excel(name = "文件模板路径", width = 15)
    @ApiModelProperty(value = "文件模板路径",position = 5)
    @TableField(value = "attachment_template_path")
    @SrmLength(max = 100)
    private String attachmentTemplatePath;

    /**文件模板保存类型*/
    @Excel(name = "文件模板保存类型", width = 15)
    @ApiModelProperty(value = "文件模板保存类型",position = 6)
    @TableField(value = "attachment_template_save_type")
    @SrmLength(max = 100)
    private String attachmentTemplateSaveType;

    /**0：未审批，1：审批中，2：审批通过，3：审批拒绝*/
    @Excel(name = "审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝 ", width = 15)
    @ApiModelProperty(value = "0审批接受，1审批拒绝 ",position = 18)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmItemCheckStatus")
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 19)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 20)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 21)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 22)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 23)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 24)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 25)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 26)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段 ", width = 15)
    @ApiModelProperty(value = "备用字段 ",position = 27)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**拓展字段*/
    @Excel(name = "扩展字段 ", width = 15)
    @ApiModelProperty(value = "扩展字段 ",position = 38)
    @TableField(value = "extend_fields")
    @SrmLength(max = 100)
    private String extendFields;

    /**证照类型ID*/
    @Excel(name = " 证照类型ID", width = 15)
    @ApiModelProperty(value = "证照类型ID ",position = 38)
    @TableField(value = "licensetypeid")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmLicensetypeid")
    private String licensetypeid;

    /**证照管控分类ID*/
    @Excel(name = " 证照管控分类ID", width = 15)
    @ApiModelProperty(value = "证照管控分类ID",position = 38)
    @TableField(value = "categoryid")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmCategoryid")
    private String categoryid;

    @Excel(name = " ERP细单ID", width = 15)
    @ApiModelProperty(value = "ERP细单ID",position = 38)
    @TableField(value = "operationdtlid")
    @SrmLength(max = 100)
    private String operationdtlid;

    @Excel(name = " ERP返回SEQid", width = 15)
    @ApiModelProperty(value = "ERP返回SEQid",position = 38)
    @TableField(value = "seqId")
    @SrmLength(max = 100)
    private String seqId;

}
