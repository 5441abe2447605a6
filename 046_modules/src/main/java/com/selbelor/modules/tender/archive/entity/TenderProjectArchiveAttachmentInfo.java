/*
 * Holds one archived tender-file record, mapped by MyBatis-Plus onto table
 * purchase_tender_project_archive_attachment_info, with each field bound to the column named in
 * its @TableField. Lombok @Data generates the accessors, equals, hashCode and toString. @SrmLength
 * caps string input, mostly at 50 or 100 characters, with filePath and remark allowed up to 1000.
 * fileType and currentStep are @Dict-coded, and flags such as sendStatus, receiveStatus, checkType
 * and processType hold codes like "0" or "1" as strings. uploadTime binds and serializes as
 * yyyy-MM-dd HH:mm:ss, while effectiveDate and expiryDate use date-only yyyy-MM-dd, and all three
 * are rendered to JSON in GMT+8.
 */
package com.selbelor.modules.tender.archive.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 文件归档
 */
@Data
@TableName("purchase_tender_project_archive_attachment_info")
@Tag(name="purchase_tender_project_archive_attachment_info对象", description="文件归档信息")
public class TenderProjectArchiveAttachmentInfo extends BaseEntity {
    /**
     * Fixed serialization version, which Java serialization compares when reading an instance
     * back. Changing it makes copies written before the change fail to deserialize with
     * InvalidClassException, so keep it unless old serialized copies should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**业务单据id*/
    @Schema(description = "业务单据id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**分包Id*/
    @Schema(description = "分包Id")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**招标项目Id*/
    @Schema(description = "招标项目Id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**业务类型*/
    @Schema(description = "业务类型")
    @TableField("business_type")
    @SrmLength(max = 100)
    private String businessType;
    /**文件类型*/
    @Schema(description = "文件类型")
    @TableField("file_type")
    @Dict("tenderFileTypeArchive")
    @SrmLength(max = 100)
    private String fileType;
    /**文件上传方账号*/
    @Schema(description = "文件上传方账号")
    @TableField("upload_els_account")
    @SrmLength(max = 50)
    private String uploadElsAccount;
    /**文件上传方子账号*/
    @Schema(description = "文件上传方子账号")
    @TableField("upload_sub_account")
    @SrmLength(max = 50)
    private String uploadSubAccount;
    /**上传时间*/
    @Schema(description = "上传时间")
    @TableField("upload_time")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /**文件名称*/
	@Schema(description = "文件名称")
    @TableField("file_name")
    @SrmLength(max = 100)
    private String fileName;
    /**文件路径*/
	@Schema(description = "文件路径")
    @TableField("file_path")
    @SrmLength(max = 1000)
    private String filePath;
    /**文件大小*/
	@Schema(description = "文件大小")
    @TableField("file_size")
    @SrmLength(max = 100)
    private String fileSize;
    /**发送状态：0：否，1：是*/
	@Schema(description = "发送状态：0:否、1：是")
    @TableField("send_status")
    @SrmLength(max = 100)
    private String sendStatus;
    /**查收状态：0:否，1：是*/
	@Schema(description = "查收状态：0:否、1：是")
    @TableField("receive_status")
    @SrmLength(max = 100)
    private String receiveStatus;
    /**来源类型：1：系统创建，2：外部系统*/
	@Schema(description = "来源类型：1：系统创建，2：外部系统")
    @TableField("source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**物料编号*/
	@Schema(description = "物料编号")
    @TableField("material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料唯一标识*/
	@Schema(description = "物料唯一标识")
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;
	/**物料名称*/
	@Schema(description = "物料名称")
	@TableField("material_name")
    @SrmLength(max = 100)
	private String materialName;
    /**save_type*/
	@Schema(description = "saveType")
    @TableField("save_type")
    @SrmLength(max = 100)
    private String saveType;
    /**备注*/
	@Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**版本*/
    @Schema(description = "版本")
    @TableField("attachment_version")
    @SrmLength(max = 100)
    private String attachmentVersion;

    /**生效日期*/
    @Schema(description = "生效日期")
    @TableField("effective_date")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    private Date effectiveDate;

    /**失效日期*/
    @Schema(description = "失效日期")
    @TableField("expiry_date")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    private Date expiryDate;

    /** 协议类型*/
    @Schema(description = "协议类型")
    @TableField("protocol_type")
    @SrmLength(max = 100)
    private String protocolType;


    /** 上传企业名称*/
    @Schema(description = "上传企业名称")
    @TableField("upload_enterprise_name")
    @SrmLength(max = 100)
    private String uploadEnterpriseName;

    /** 上传企业ELS号*/
    @Schema(description = "上传企业ELS号")
    @TableField("upload_enterprise_account")
    @SrmLength(max = 50)
    private String uploadEnterpriseAccount;

    /** 关联文档编号*/
    @Schema(description = "关联文档编号")
    @TableField("relation_file_number")
    @SrmLength(max = 100)
    private String relationFileNumber;

    /** 审查类型 0-预审 ,1-后审*/
    @Schema(description = "审查类型 0-预审 ,1-后审")
    @TableField("check_type")
    @SrmLength(max = 100)
    private String checkType;

    /** 招标程序 0-一步法, 1-两步法*/
    @Schema(description = "招标程序 0-一步法, 1-两步法")
    @TableField("process_type")
    @SrmLength(max = 100)
    private String processType;

    /** 当前步骤 0一步 1两步*/
    @Schema(description = "当前步骤 0一步 1两步")
    @TableField("current_step")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;

}
