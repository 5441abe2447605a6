/*
 * Holds one row of table fadada_sign_attachment_purchase, a file in a purchase-side electronic
 * signing task. Each row links to its business document through headId, relationId and itemNumber,
 * and records upload details, string flags documented as 0 for no and 1 for yes, the identifiers
 * and URLs returned by the signing service, and the signed result. Lombok generates getters and
 * setters, and each setter returns this so calls can be chained. The generated equals and hashCode
 * compare only fields declared here and ignore those inherited from BaseEntity. Field annotations
 * drive column mapping, Excel export, Swagger documentation, SrmLength checks and Dict dictionary
 * codes.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 法大大签署文件（采购）
 */
@Data
@TableName("fadada_sign_attachment_purchase")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "fadada_sign_attachment_purchase对象", description = "法大大签署文件（采购）")
public class FadadaSignAttachmenPurchase extends BaseEntity {

    /**
     * Fixed at 1L so the serialized form stays tied to this constant rather than to a value
     * computed from the class shape. If it is changed, Java serialization rejects instances
     * written under the old value with InvalidClassException, so it should change only when old
     * serialized data no longer needs to be read.
     */
    private static final long serialVersionUID = 1L;

    /**业务单据id*/
    @TableField("head_id")
    @ApiModelProperty(value = "业务单据id",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 4)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**业务单据行id*/
    @Excel(name = "业务单据行id", width = 15)
    @TableField("item_number")
    @ApiModelProperty(value = "业务单据行id",position = 5)
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    /**业务类型*/
    @Excel(name = "业务类型", width = 15)
    @TableField("business_type")
    @ApiModelProperty(value = "业务类型",position = 6)
    @SrmLength(max = 100)
    private java.lang.String businessType;

    /**文件类型*/
    @Excel(name = "文件类型", width = 15)
    @TableField("file_type")
    @ApiModelProperty(value = "文件类型",position = 7)
    @SrmLength(max = 100)
    private java.lang.String fileType;

    /**文件上传方账号*/
    @Excel(name = "文件上传方账号", width = 15)
    @TableField("upload_els_account")
    @ApiModelProperty(value = "文件上传方账号",position = 8)
    @SrmLength(max = 50)
    private java.lang.String uploadElsAccount;

    /**文件上传方子账号*/
    @Excel(name = "文件上传方子账号", width = 15)
    @TableField("upload_sub_account")
    @ApiModelProperty(value = "文件上传方子账号",position = 9)
    @SrmLength(max = 50)
    private java.lang.String uploadSubAccount;

    /**上传时间*/
    @Excel(name = "上传时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("upload_time")
    @ApiModelProperty(value = "上传时间",position = 10)
    private java.util.Date uploadTime;

    /**文件名称*/
    @Excel(name = "文件名称", width = 15)
    @TableField("file_name")
    @ApiModelProperty(value = "文件名称",position = 11)
    @SrmLength(max = 100)
    private java.lang.String fileName;

    /**absoluteFilePath*/
    @Excel(name = "absoluteFilePath", width = 15)
    @TableField("absolute_file_path")
    @ApiModelProperty(value = "absoluteFilePath",position = 12)
    @SrmLength(max = 1000)
    private java.lang.String absoluteFilePath;

    /**文件路径*/
    @Excel(name = "文件路径", width = 15)
    @TableField("file_path")
    @ApiModelProperty(value = "文件路径",position = 13)
    @SrmLength(max = 1000)
    private java.lang.String filePath;

    /**文件大小*/
    @Excel(name = "文件大小", width = 15)
    @TableField("file_size")
    @ApiModelProperty(value = "文件大小",position = 14)
    @SrmLength(max = 100)
    private java.lang.String fileSize;

    /**发送状态：0:否、1：是*/
    @Excel(name = "发送状态：0:否、1：是", width = 15)
    @TableField("send_status")
    @ApiModelProperty(value = "发送状态：0:否、1：是",position = 15)
    @SrmLength(max = 100)
    private java.lang.String sendStatus;

    /**回传标识：0:否、1：是*/
    @Excel(name = "回传标识：0:否、1：是", width = 15)
    @TableField("receive_status")
    @ApiModelProperty(value = "回传标识：0:否、1：是",position = 16)
    @SrmLength(max = 100)
    private java.lang.String receiveStatus;

    /**签署类型：doc,用于签署任务的文档;attach,用于签署任务的附件*/
    @Excel(name = "签署类型：doc,用于签署任务的文档;attach,用于签署任务的附件", width = 15)
    @TableField("sign_type")
    @ApiModelProperty(value = "签署类型：doc,用于签署任务的文档;attach,用于签署任务的附件",position = 17)
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaFileType")
    private java.lang.String signType;

    /**是否已上传*/
    @Excel(name = "是否已上传", width = 15)
    @TableField("is_uploaded")
    @ApiModelProperty(value = "是否已上传",position = 18)
    @SrmLength(max = 1)
    @Dict(dicCode = "yn")
    private java.lang.String uploaded;

    /**上传文件id（法大大返回值）*/
    @Excel(name = "上传文件id（法大大返回值）", width = 15)
    @TableField("file_id")
    @ApiModelProperty(value = "上传文件id（法大大返回值）",position = 19)
    @SrmLength(max = 50)
    private java.lang.String fileId;

    /**法大大云存储中的源文件地址*/
    @Excel(name = "法大大云存储中的源文件地址", width = 15)
    @TableField("fdd_file_url")
    @ApiModelProperty(value = "法大大云存储中的源文件地址",position = 20)
    @SrmLength(max = 250)
    private java.lang.String fddFileUrl;

    /**是否存在签署文档*/
    @Excel(name = "是否存在签署文档", width = 15)
    @TableField("exist_sign_file")
    @ApiModelProperty(value = "是否存在签署文档",position = 21)
    @SrmLength(max = 50)
    @Dict(dicCode = "yn")
    private java.lang.String existSignFile;

    /**签署文档访问地址*/
    @Excel(name = "签署文档访问地址", width = 15)
    @TableField("sign_file_url")
    @ApiModelProperty(value = "签署文档访问地址",position = 22)
    @SrmLength(max = 100)
    private java.lang.String signFileUrl;

    /**控件类型*/
    @Excel(name = "控件类型", width = 15)
    @TableField("field_type")
    @ApiModelProperty(value = "控件类型",position = 23)
    @SrmLength(max = 100)
    private java.lang.String fieldType;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 30)
    private java.lang.String remark;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 31)
    @SrmLength(max = 100)
    private java.lang.String extendField;

    /**扩展字段fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**扩展字段fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**扩展字段fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**扩展字段fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**扩展字段fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**扩展字段fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**扩展字段fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**扩展字段fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**扩展字段fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**扩展字段fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * Identifier of the signed output file. It is kept apart from fileId, which holds the
     * identifier returned when the source file was uploaded, so one row can record both the file
     * sent for signing and the signed file that results. Values up to 1000 characters pass the
     * SrmLength check, far more than the 50 allowed for fileId. The value is persisted in its own
     * column and exported under the Excel header shown.
     */
    @Excel(name = "签署文件ID", width = 15)
    @TableField("signed_file_id")
    @ApiModelProperty(value = "签署文件ID",position = 31)
    @SrmLength(max = 1000)
    private java.lang.String signedFileId;

    /**
     * Name of the signed output file, held separately from fileName, which names the uploaded
     * source and is limited to 100 characters. This column allows up to 1000 characters, so a
     * signed name that passes here could still fail if it were copied into fileName.
     */
    @Excel(name = "签署文件名称", width = 15)
    @TableField("signed_file_name")
    @ApiModelProperty(value = "签署文件名称",position = 31)
    @SrmLength(max = 1000)
    private java.lang.String signedFileName;

    /**
     * Persisted link to the signed file, distinct from signFileUrl and fddFileUrl, which describe
     * the signing document and the stored source file. Because this is a real column and the grant
     * URL below is not, an entity reloaded from the database carries only this link.
     */
    @Excel(name = "signedEosUrl链接", width = 15)
    @TableField("signed_eos_url")
    @ApiModelProperty(value = "signedEosUrl链接",position = 31)
    @SrmLength(max = 1000)
    private java.lang.String signedEosUrl;

    /**
     * exist = false tells MyBatis-Plus that no column backs this field, so generated inserts,
     * updates and selects leave it out, and an entity read from the database holds null here until
     * code sets it. Lombok still generates a getter and a chained setter for it, so Jackson writes
     * it into JSON output like the other fields. It has no Excel, ApiModelProperty or SrmLength
     * annotation, so it is not exported, has no documented description or position, and is not
     * length-checked.
     */
    @TableField(exist = false)
    private java.lang.String signedEosGrantUrl;

}
