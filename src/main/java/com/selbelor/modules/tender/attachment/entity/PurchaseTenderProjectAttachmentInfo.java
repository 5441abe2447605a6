package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A file of the tender documents of a subpackage (the tender file, the pre-qualification file and
 * their annexes), a line of the attachment head.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_attachment_info")
@ApiModel(value = "purchase_tender_project_attachment_info对象", description = "招标文件附件信息")
public class PurchaseTenderProjectAttachmentInfo extends BaseEntity {

    /**
     * Keeps the serialized form stable across builds of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set from the head's id when the files are saved through the head, whatever the page sent.
     */
    @ApiModelProperty(value = "招标文件头Id")
    @TableField("head_id")
    private String headId;

    /**
     * Set from the head's subpackage on save, so files always follow their head's subpackage.
     */
    @ApiModelProperty(value = "分包Id")
    @TableField("subpackage_id")
    private String subpackageId;

    /**
     * Not a column (exist = false): inserts and updates leave it out, and it is null unless filled
     * for display.
     */
    @ApiModelProperty(value = "分包名称")
    @TableField(exist = false)
    private String subpackageName;

    /**
     * Set from the head's project on save.
     */
    @ApiModelProperty(value = "招标项目Id")
    @TableField("tender_project_id")
    private String tenderProjectId;

    /**
     * The stored code is translated through the tenderAttachmentType dictionary for display.
     */
    @ApiModelProperty(value = "文件类型")
    @TableField("file_type")
    @Dict("tenderAttachmentType")
    private String fileType;

    @ApiModelProperty(value = "文件名称")
    @TableField("file_name")
    private String fileName;

    @ApiModelProperty(value = "文件路径")
    @TableField("file_path")
    private String filePath;

    /**
     * Kept as text, so sizes cannot be summed or compared as numbers without parsing them first.
     */
    @ApiModelProperty(value = "文件大小")
    @TableField("file_size")
    private String fileSize;

    @ApiModelProperty(value = "上传方账号")
    @TableField("upload_els_account")
    private String uploadElsAccount;

    @ApiModelProperty(value = "上传人子账号")
    @TableField("upload_sub_account")
    private String uploadSubAccount;

    @ApiModelProperty(value = "上传时间")
    @TableField("upload_time")
    private Date uploadTime;

    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "招标项目名称")
    @TableField("tender_project_name")
    private String tenderProjectName;

    @ApiModelProperty(value = "联系电话")
    @TableField("contacts_phone")
    private String contactsPhone;

    @ApiModelProperty(value = "线下发售账号")
    @TableField("offline_sale_account")
    private String offlineSaleAccount;
}
