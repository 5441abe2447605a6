/*
 * Maps one row of the els_file_compare_head table, which records a comparison between two files, A
 * and B, through MyBatis-Plus column bindings, while Lombok @Data generates the accessors, equals,
 * hashCode and toString. Each side carries the same group of fields: the record and item it
 * belongs to, its business and file type as codes from the srmBusinessType and srmFileType
 * dictionaries, the uploader's account and sub-account, the upload time, and the name, path and
 * size, with size held as text. These sit beside the template identifiers, the comparison status,
 * a remark and ten generic fbk text columns, each capped by @SrmLength. Both upload times are
 * written to JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8 and read from request parameters in that same
 * pattern, so clients must send that exact layout. Only templateAccount has an @Excel column
 * (header 模板账号, width 15).
 */
package com.selbelor.modules.compare.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: els_file_compare_head对象
 */
@Data
@TableName("els_file_compare_head")
@Tag(name = "els_file_compare_head对象", description = "文件对比")
@ReadConfig(ReadConfigType.HEAD)
public class ElsFileCompareHead extends BaseEntity {
    /**
     * Java serialization checks this value when it reads an object back, so any change makes
     * instances stored earlier fail to load with an InvalidClassException. Keeping it fixed lets
     * fields be added, and old data loads with those fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板id
     */
    @TableField("template_id")
    @SrmLength(max = 100)
    @Schema(description = "模板id")
    private String templateId;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @SrmLength(max = 100)
    @Schema(description = "模板编号")
    private String templateNumber;

    /**
     * 版本
     */
    @TableField("template_version")
    @SrmLength(max = 100)
    @Schema(description = "版本")
    private String templateVersion;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @SrmLength(max = 100)
    @Schema(description = "模板名称")
    private String templateName;

    /**
     * 模板账号
     */
    @Excel(name = "模板账号", width = 15)
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * 对比状态
     */
    @TableField("compare_status")
    @SrmLength(max = 100)
    @Schema(description = "对比状态")
    private String compareStatus;

    /**
     * 文件A关联id
     */
    @TableField("file_a_source_id")
    @SrmLength(max = 50)
    @Schema(description = "文件A关联id")
    @KeyWord
    private String fileASourceId;

    /**
     * 文件A业务单据id
     */
    @TableField("file_a_source_item_id")
    @SrmLength(max = 50)
    @Schema(description = "文件A业务单据id")
    private String fileASourceItemId;

    /**
     * 文件A业务类型
     */
    @TableField("file_a_business_type")
    @SrmLength(max = 100)
    @Schema(description = "文件A业务类型")
    @Dict("srmBusinessType")
    private String fileABusinessType;

    /**
     * 文件A文件类型
     */
    @TableField("file_a_type")
    @SrmLength(max = 100)
    @Schema(description = "文件A文件类型")
    @Dict("srmFileType")
    private String fileAType;

    /**
     * 文件A文件上传方账号
     */
    @TableField("file_a_upload_els_account")
    @SrmLength(max = 50)
    @Schema(description = "文件A文件上传方账号")
    private String fileAUploadElsAccount;

    /**
     * 文件A文件上传方子账号
     */
    @TableField("file_a_upload_sub_account")
    @SrmLength(max = 50)
    @Schema(description = "文件A文件上传方子账号")
    private String fileAUploadSubAccount;

    /**
     * 文件A上传时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("file_a_upload_time")
    @Schema(description = "文件A上传时间")
    private Date fileAUploadTime;

    /**
     * 文件A文件名称
     */
    @TableField("file_a_name")
    @SrmLength(max = 100)
    @Schema(description = "文件A文件名称")
    private String fileAName;

    /**
     * 文件A文件路径
     */
    @TableField("file_a_path")
    @SrmLength(max = 1000)
    @Schema(description = "文件A文件路径")
    private String fileAPath;

    /**
     * 文件A文件大小
     */
    @TableField("file_a_size")
    @SrmLength(max = 100)
    @Schema(description = "文件A文件大小")
    private String fileASize;

    /**
     * 文件B关联id
     */
    @TableField("file_b_source_id")
    @SrmLength(max = 50)
    @Schema(description = "文件B关联id")
    @KeyWord
    private String fileBSourceId;

    /**
     * 文件B业务单据id
     */
    @TableField("file_b_source_item_id")
    @SrmLength(max = 50)
    @Schema(description = "文件B业务单据id")
    private String fileBSourceItemId;

    /**
     * 文件B业务类型
     */
    @TableField("file_b_business_type")
    @SrmLength(max = 100)
    @Schema(description = "文件B业务类型")
    @Dict("srmBusinessType")
    private String fileBBusinessType;

    /**
     * 文件B文件类型
     */
    @TableField("file_b_type")
    @SrmLength(max = 100)
    @Schema(description = "文件B文件类型")
    @Dict("srmFileType")
    private String fileBType;

    /**
     * 文件B文件上传方账号
     */
    @TableField("file_b_upload_els_account")
    @SrmLength(max = 50)
    @Schema(description = "文件B文件上传方账号")
    private String fileBUploadElsAccount;

    /**
     * 文件B文件上传方子账号
     */
    @TableField("file_b_upload_sub_account")
    @SrmLength(max = 50)
    @Schema(description = "文件B文件上传方子账号")
    private String fileBUploadSubAccount;

    /**
     * 文件B上传时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("file_b_upload_time")
    @Schema(description = "文件B上传时间")
    private Date fileBUploadTime;

    /**
     * 文件B文件名称
     */
    @TableField("file_b_name")
    @SrmLength(max = 100)
    @Schema(description = "文件B文件名称")
    private String fileBName;

    /**
     * 文件B文件路径
     */
    @TableField("file_b_path")
    @SrmLength(max = 1000)
    @Schema(description = "文件B文件路径")
    private String fileBPath;

    /**
     * 文件B文件大小
     */
    @TableField("file_b_size")
    @SrmLength(max = 100)
    @Schema(description = "文件B文件大小")
    private String fileBSize;

    /**
     * 备注
     */
    @TableField("remark")
    @SrmLength(max = 1000)
    @Schema(description = "备注")
    private String remark;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    @Schema(description = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    @Schema(description = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    @Schema(description = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    @Schema(description = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    @Schema(description = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    @Schema(description = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    @Schema(description = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    @Schema(description = "fbk10")
    private String fbk10;
}
