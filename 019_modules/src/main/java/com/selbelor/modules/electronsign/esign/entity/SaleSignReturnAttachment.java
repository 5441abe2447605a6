/*
 * Maps one row of the sale_sign_return_attachment table, which holds a file that the supplier side
 * sends back after signing, to a MyBatis-Plus entity. Each column is bound by @TableField. Each
 * text column also carries an @SrmLength maximum, whose title and i18n key are passed to the
 * project's validator for its message. Each column carries an @ApiModelProperty whose position
 * values run 2 through 29, setting the field order in the Swagger model. The upload account field
 * has a @Dict rule naming the els_enterprise_info table, a condition that els_account equals the
 * field's own value, and concat(els_account,'_',name) as the text to show. The three Date fields
 * get matching Jackson and Spring patterns, so JSON output and request parameters use the same
 * format. The send and receive status fields keep their 0 or 1 flags as strings, not booleans.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("sale_sign_return_attachment")
@Accessors(chain = true)
@ApiModel(value = "sale_sign_return_attachment对象", description = "供方签署回传文件")
public class SaleSignReturnAttachment extends BaseEntity {

    /**
     * Fixes the version id that Java serialization checks, so bytes written by one build can be
     * read by another only while this value stays the same. Changing it makes older serialized
     * forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_field_RKWW_26e81a3c")
    private String relationId;

    /**
     * 业务单据id
     */
    @ApiModelProperty(value = "业务单据id", position = 3)
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "业务单据id", scopeI18key = "i18n_title_businessId")
    private String headId;

    /**
     * 业务单据行id
     */
    @ApiModelProperty(value = "业务单据行id", position = 4)
    @TableField("item_number")
    @SrmLength(max = 100, scopeTitle = "业务单据行id", scopeI18key = "i18n_field_EStFcWW_4b0e0da7")
    private String itemNumber;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 5)
    @TableField("business_type")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
    private String businessType;

    /**
     * 文件类型
     */
    @ApiModelProperty(value = "文件类型", position = 6)
    @TableField("file_type")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "i18n_field_fileType")
    private String fileType;

    /**
     * 文件上传方账号
     */
    @ApiModelProperty(value = "文件上传方账号", position = 7)
    @TableField("upload_els_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方账号", scopeI18key = "i18n_field_uploadElsAccount")
    @Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;

    /**
     * 文件上传方子账号
     */
    @ApiModelProperty(value = "文件上传方子账号", position = 8)
    @TableField("upload_sub_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方子账号", scopeI18key = "i18n_field_uploadSubAccount")
    private String uploadSubAccount;

    /**
     * 上传时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "上传时间", position = 9)
    @TableField("upload_time")
    private Date uploadTime;

    /**
     * 文件名称
     */
    @ApiModelProperty(value = "文件名称", position = 10)
    @TableField("file_name")
    @SrmLength(max = 100, scopeTitle = "文件名称", scopeI18key = "i18n_field_fileName")
    private String fileName;

    /**
     * 文件路径
     */
    @ApiModelProperty(value = "文件路径", position = 11)
    @TableField("file_path")
    @SrmLength(max = 1000, scopeTitle = "文件路径", scopeI18key = "i18n_field_filePath")
    private String filePath;

    /**
     * 文件大小
     */
    @ApiModelProperty(value = "文件大小", position = 12)
    @TableField("file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "i18n_field_fileSize")
    private String fileSize;

    /**
     * 发送状态：0:否、1：是
     */
    @ApiModelProperty(value = "发送状态：0:否、1：是", position = 13)
    @TableField("send_status")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

    /**
     * 查收状态：0:否、1：是
     */
    @ApiModelProperty(value = "查收状态：0:否、1：是", position = 14)
    @TableField("receive_status")
    @SrmLength(max = 100, scopeTitle = "查收状态", scopeI18key = "i18n_field_receiveStatus")
    private String receiveStatus;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 15)
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 21)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 25)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 26)
    @TableField("extend_field")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
    private String extendField;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 27)
    @TableField("attachment_version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private String attachmentVersion;

    /**
     * 生效日期
     */
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "生效日期", position = 28)
    @TableField("effective_date")
    private Date effectiveDate;

    /**
     * 失效日期
     */
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期", position = 29)
    @TableField("expiry_date")
    private Date expiryDate;


}
