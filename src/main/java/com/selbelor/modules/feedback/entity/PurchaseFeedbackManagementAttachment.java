/*
 * A data row in the table purchase_feedback_management_attachment that records one attachment tied
 * to a business document through headId. It holds the attachment's id, name, path and save type,
 * its upload time, the uploading account and sub-account, and ten spare text columns, fbk1 to
 * fbk10. Each field is mapped by MyBatis-Plus to the snake_case column named in its @TableField.
 * The same field annotations also set Excel column headers and widths, the Swagger model
 * description and order, and maximum lengths through @SrmLength: 50 for ids, 1000 for attachment
 * name and path, and 100 for the rest. The class has no hand-written methods. Lombok generates its
 * accessors, equality and string form. headId is the only string field without @Excel, so Excel
 * export through that annotation has no column for it. uploadTime is written to JSON as yyyy-MM-dd
 * HH:mm:ss in GMT+8. Spring binds request values to it with the same pattern, and the Excel format
 * matches it.
 */
package com.selbelor.modules.feedback.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * Lombok generates getters, setters, equals, hashCode and toString. Because of chain = true, each
 * setter returns this, so new
 * PurchaseFeedbackManagementAttachment().setHeadId(h).setAttachmentName(n) builds a row in one
 * expression. callSuper = false means equals and hashCode compare only the fields declared here
 * and ignore anything inherited from BaseEntity. Two rows with the same values here are therefore
 * equal even if their inherited values differ. toString also lists only these fields.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_feedback_management_attachment")
@ApiModel(value = "purchase_feedback_management_attachment对象", description = "附件列表")
public class PurchaseFeedbackManagementAttachment extends BaseEntity {
    /**
     * The version is fixed at 1 so that, if the class is serializable through BaseEntity, adding
     * or removing fields does not make Java compute a different version and reject data serialized
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    /**业务单据id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "业务单据id",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**供应商账号*/
    @Excel(name = "供应商账号",width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 100)
    private java.lang.String toElsAccount;

    /**创建人ID*/
    @Excel(name = "创建人ID",width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 4)
    @SrmLength(max = 50)
    private java.lang.String createById;

    /**修改人ID*/
    @Excel(name = "修改人ID",width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 5)
    @SrmLength(max = 50)
    private java.lang.String updateById;

    /**fbk1*/
    @Excel(name = "fbk1",width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 6)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2",width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 7)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3",width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4",width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5",width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6",width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7",width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8",width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9",width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10",width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**上传时间*/
    @Excel(name = "上传时间",width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "upload_time")
    @ApiModelProperty(value = "上传时间",position = 16)
    private Date uploadTime;

    /**附件id*/
    @Excel(name = "附件id",width = 15)
    @TableField(value = "attachment_id")
    @ApiModelProperty(value = "附件id",position = 17)
    @SrmLength(max = 50)
    private java.lang.String attachmentId;

    /**附件名称*/
    @Excel(name = "附件名称",width = 15)
    @TableField(value = "attachment_name")
    @ApiModelProperty(value = "附件名称",position = 18)
    @SrmLength(max = 1000)
    private java.lang.String attachmentName;

    /**附件路径*/
    @Excel(name = "附件路径",width = 15)
    @TableField(value = "attachment_path")
    @ApiModelProperty(value = "附件路径",position = 19)
    @SrmLength(max = 1000)
    private java.lang.String attachmentPath;

    /**附件保存类型*/
    @Excel(name = "附件保存类型",width = 15)
    @TableField(value = "attachment_save_type")
    @ApiModelProperty(value = "附件保存类型",position = 20)
    @SrmLength(max = 100)
    private java.lang.String attachmentSaveType;

    /**文件上传方账号*/
    @Excel(name = "文件上传方账号",width = 15)
    @TableField(value = "upload_els_account")
    @ApiModelProperty(value = "文件上传方账号",position = 21)
    @SrmLength(max = 100)
    private java.lang.String uploadElsAccount;

    /**文件上传方子账号*/
    @Excel(name = "文件上传方子账号",width = 15)
    @TableField(value = "upload_sub_account")
    @ApiModelProperty(value = "文件上传方子账号",position = 22)
    @SrmLength(max = 100)
    private java.lang.String uploadSubAccount;

}
