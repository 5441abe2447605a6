/*
 * Maps one row of the purchase_tender_project_archive_attachment_info table, an archived file
 * record tied to a business document, a subpackage and a tender project, onto a MyBatis-Plus
 * entity that also serves as the Swagger-documented JSON model. Each column is a private field
 * whose annotations give the column name, a maximum length for the SrmLength validator and, for
 * dates, the JSON and request-parameter formats. Getters read fields directly, and setters assign
 * and return this so calls can be chained. equals, hashCode and toString walk the same forty
 * declared fields in the same order, so a new field has to be added to all three.
 */
package com.selbelor.modules.tender.archive.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * TableName binds the class to its table for MyBatis-Plus, and each field's TableField names its
 * column. ApiModel and ApiModelProperty only shape the Swagger documentation and change neither
 * persistence nor validation.
 */
@TableName("purchase_tender_project_archive_attachment_info")
@ApiModel(value = "purchase_tender_project_archive_attachment_info对象", description = "文件归档信息")
public class TenderProjectArchiveAttachmentInfo extends BaseEntity {

    /**
     * Pins the stream version id that Java serialization checks when it reads an instance back. If
     * this number changes, instances written under the old value fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务单据id
     */
    @ApiModelProperty(value = "业务单据id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 分包Id
     */
    @ApiModelProperty(value = "分包Id", position = 3)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 招标项目Id
     */
    @ApiModelProperty(value = "招标项目Id", position = 4)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 5)
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    private String businessType;
    /**
     * 文件类型
     */
    @ApiModelProperty(value = "文件类型", position = 6)
    @TableField(value = "file_type")
    @Dict(dicCode = "tenderFileTypeArchive")
    @SrmLength(max = 100)
    private String fileType;
    /**
     * 文件上传方账号
     */
    @ApiModelProperty(value = "文件上传方账号", position = 7)
    @TableField(value = "upload_els_account")
    @SrmLength(max = 50)
    private String uploadElsAccount;
    /**
     * 文件上传方子账号
     */
    @ApiModelProperty(value = "文件上传方子账号", position = 8)
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 50)
    private String uploadSubAccount;
    /**
     * 上传时间
     */
    @ApiModelProperty(value = "上传时间", position = 9)
    @TableField(value = "upload_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /**
     * 文件名称
     */
    @ApiModelProperty(value = "文件名称", position = 10)
    @TableField(value = "file_name")
    @SrmLength(max = 100)
    private String fileName;
    /**
     * 文件路径
     */
    @ApiModelProperty(value = "文件路径", position = 11)
    @TableField(value = "file_path")
    @SrmLength(max = 1000)
    private String filePath;
    /**
     * 文件大小
     */
    @ApiModelProperty(value = "文件大小", position = 12)
    @TableField(value = "file_size")
    @SrmLength(max = 100)
    private String fileSize;
    /**
     * 发送状态：0:否、1：是
     */
    @ApiModelProperty(value = "发送状态：0:否、1：是", position = 13)
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 查收状态：0:否、1：是
     */
    @ApiModelProperty(value = "查收状态：0:否、1：是", position = 14)
    @TableField(value = "receive_status")
    @SrmLength(max = 100)
    private String receiveStatus;
    /**
     * 来源类型：1：系统创建，2：外部系统
     */
    @ApiModelProperty(value = "来源类型：1：系统创建，2：外部系统", position = 15)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 物料编号
     */
    @ApiModelProperty(value = "物料编号", position = 16)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料唯一标识
     */
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 17)
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    private String materialName;
    /**
     * saveType
     */
    @ApiModelProperty(value = "saveType", position = 18)
    @TableField(value = "save_type")
    @SrmLength(max = 100)
    private String saveType;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 19)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 20)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 21)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 22)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 23)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 24)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 25)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 26)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 27)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 28)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 29)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 30)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 31)
    @TableField(value = "attachment_version")
    @SrmLength(max = 100)
    private String attachmentVersion;
    /**
     * 生效日期
     */
    @ApiModelProperty(value = "生效日期", position = 32)
    @TableField(value = "effective_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @ApiModelProperty(value = "失效日期", position = 33)
    @TableField(value = "expiry_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date expiryDate;
    /**
     * 协议类型
     */
    @ApiModelProperty(value = "协议类型", position = 34)
    @TableField(value = "protocol_type")
    @SrmLength(max = 100)
    private String protocolType;
    /**
     * 上传企业名称
     */
    @ApiModelProperty(value = "上传企业名称", position = 35)
    @TableField(value = "upload_enterprise_name")
    @SrmLength(max = 100)
    private String uploadEnterpriseName;
    /**
     * 上传企业ELS号
     */
    @ApiModelProperty(value = "上传企业ELS号", position = 36)
    @TableField(value = "upload_enterprise_account")
    @SrmLength(max = 50)
    private String uploadEnterpriseAccount;
    /**
     * 关联文档编号
     */
    @ApiModelProperty(value = "关联文档编号", position = 37)
    @TableField(value = "relation_file_number")
    @SrmLength(max = 100)
    private String relationFileNumber;

    /**
     * 审查类型 0-预审 ,1-后审
     */
    @ApiModelProperty(value = "审查类型 0-预审 ,1-后审", position = 37)
    @TableField(value = "check_type")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 招标程序 0-一步法, 1-两步法
     */
    @ApiModelProperty(value = "招标程序 0-一步法, 1-两步法", position = 37)
    @TableField(value = "process_type")
    @SrmLength(max = 100)
    private String processType;

    /**
     * 当前步骤
     */
    @ApiModelProperty(value = "当前步骤 0一步 1两步", position = 37)
    @TableField(value = "current_step")
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private String currentStep;

    /**
     * Returns the business document id held in head_id. Like every getter here, it hands back
     * whatever the last setter stored, which may be null. The 50-character SrmLength cap is only
     * declared on the field and is not checked on this path.
     */
    public String getHeadId() {
        return headId;
    }

    /**
     * Returns the subpackage id from subpackage_id, which is declared with a 50-character cap.
     * Together with headId and tenderProjectId it places the file within a project's structure.
     */
    public String getSubpackageId() {
        return subpackageId;
    }

    /**
     * Returns the tender project id stored in tender_project_id, which is declared with a
     * 50-character cap.
     */
    public String getTenderProjectId() {
        return tenderProjectId;
    }

    /**
     * Returns the business type as free text of up to 100 characters. No code here restricts which
     * values it may hold.
     */
    public String getBusinessType() {
        return businessType;
    }

    /**
     * Returns the raw stored file-type code. The Dict annotation on the field only names the
     * dictionary tenderFileTypeArchive that the code belongs to. This getter does no lookup.
     */
    public String getFileType() {
        return fileType;
    }

    /**
     * Returns the uploading party's ELS account from upload_els_account, which is declared with a
     * 50-character cap. uploadSubAccount names a sub-account under it.
     */
    public String getUploadElsAccount() {
        return uploadElsAccount;
    }

    /**
     * Returns the uploader's sub-account from upload_sub_account, which is declared with a
     * 50-character cap.
     */
    public String getUploadSubAccount() {
        return uploadSubAccount;
    }

    /**
     * Returns the stored Date reference itself, not a copy. A caller that mutates it changes this
     * entity, including its equals and hashCode results. In JSON the value is written as
     * yyyy-MM-dd HH:mm:ss in the GMT+8 zone.
     */
    public Date getUploadTime() {
        return uploadTime;
    }

    /**
     * Returns the file name, which is declared with a 100-character cap. filePath holds the
     * location separately.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the file path. Its declared 1000-character cap is the largest in the class and is
     * shared only with remark.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns the file size as a String, not a number. Any ordering on it is textual, so "9" sorts
     * after "10", and arithmetic requires parsing first.
     */
    public String getFileSize() {
        return fileSize;
    }

    /**
     * Returns the send status as text. Because the flag is a String, "1" and " 1" count as
     * different values in equals.
     */
    public String getSendStatus() {
        return sendStatus;
    }

    /**
     * Returns the receive status as text. Like sendStatus, it is compared as a String, not as a
     * number or boolean.
     */
    public String getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * Returns the source type code as a String of up to 100 characters. No code here limits it to
     * the values listed in the field comment.
     */
    public String getSourceType() {
        return sourceType;
    }

    /**
     * Returns the material number, which is declared with a 100-character cap. materialId and
     * materialName sit alongside it.
     */
    public String getMaterialNumber() {
        return materialNumber;
    }

    /**
     * Returns the material id from material_id, which is declared with a 50-character cap.
     */
    public String getMaterialId() {
        return materialId;
    }

    /**
     * Returns the material name, which is declared with a 100-character cap.
     */
    public String getMaterialName() {
        return materialName;
    }

    /**
     * Returns save_type as stored. It is a String column declared with a 100-character cap.
     */
    public String getSaveType() {
        return saveType;
    }

    /**
     * Returns the remark, which is declared with a 1000-character cap.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Returns fbk1 as stored. fbk1 through fbk10 are all String columns of the same names, each
     * declared with a 100-character cap, and each takes part in equals, hashCode and toString.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    /**
     * Returns fbk10, the last of the ten numbered String columns.
     */
    public String getFbk10() {
        return fbk10;
    }

    /**
     * Returns extend_field, a single String declared with a 100-character cap. Any structure
     * inside it is not parsed here.
     */
    public String getExtendField() {
        return extendField;
    }

    /**
     * Returns the attachment version as text, so version "10" sorts before "2" under string
     * ordering.
     */
    public String getAttachmentVersion() {
        return attachmentVersion;
    }

    /**
     * Returns the effective date. JSON shows only yyyy-MM-dd in GMT+8, but the Date still carries
     * a time of day, which equals and hashCode compare in full.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Returns the expiry date, formatted like effectiveDate. No code here requires it to fall
     * after effectiveDate.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the protocol type, which is declared with a 100-character cap.
     */
    public String getProtocolType() {
        return protocolType;
    }

    /**
     * Returns the uploading enterprise's name, which is declared with a 100-character cap.
     */
    public String getUploadEnterpriseName() {
        return uploadEnterpriseName;
    }

    /**
     * Returns the uploading enterprise's ELS number, which is declared with a 50-character cap.
     */
    public String getUploadEnterpriseAccount() {
        return uploadEnterpriseAccount;
    }

    /**
     * Returns the related document number, which is declared with a 100-character cap.
     */
    public String getRelationFileNumber() {
        return relationFileNumber;
    }

    /**
     * Returns the review type code as a String, compared textually like the other coded fields.
     */
    public String getCheckType() {
        return checkType;
    }

    /**
     * Returns the tender procedure code as a String. Nothing here ties its value to currentStep.
     */
    public String getProcessType() {
        return processType;
    }

    /**
     * Returns the current step code. Its field also names the dictionary
     * resultTenderEvaluationPeriod.
     */
    public String getCurrentStep() {
        return currentStep;
    }

    /**
     * Stores the argument without any check and returns this, so calls chain, as in
     * setHeadId(h).setSubpackageId(s).setTenderProjectId(t). Passing null clears the field. Every
     * setter below follows the same pattern.
     */
    public TenderProjectArchiveAttachmentInfo setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setSubpackageId(final String subpackageId) {
        this.subpackageId = subpackageId;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setTenderProjectId(final String tenderProjectId) {
        this.tenderProjectId = tenderProjectId;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setBusinessType(final String businessType) {
        this.businessType = businessType;
        return this;
    }

    /**
     * Stores the file-type code as given. Whether it exists in the tenderFileTypeArchive
     * dictionary is not checked here.
     */
    public TenderProjectArchiveAttachmentInfo setFileType(final String fileType) {
        this.fileType = fileType;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setUploadElsAccount(final String uploadElsAccount) {
        this.uploadElsAccount = uploadElsAccount;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setUploadSubAccount(final String uploadSubAccount) {
        this.uploadSubAccount = uploadSubAccount;
        return this;
    }

    /**
     * Putting JsonFormat on the setter makes Jackson read incoming JSON with the same yyyy-MM-dd
     * HH:mm:ss pattern and GMT+8 zone that it uses for output. A value therefore round-trips as
     * the same wall-clock text.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public TenderProjectArchiveAttachmentInfo setUploadTime(final Date uploadTime) {
        // Keeps the caller's Date object itself, so later changes the caller makes to that object
        // show up in this entity.
        this.uploadTime = uploadTime;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFileName(final String fileName) {
        this.fileName = fileName;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFilePath(final String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Accepts the size as any String. No numeric format is enforced.
     */
    public TenderProjectArchiveAttachmentInfo setFileSize(final String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /**
     * Accepts any String. Values other than the two documented codes pass through this setter
     * unchanged.
     */
    public TenderProjectArchiveAttachmentInfo setSendStatus(final String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setReceiveStatus(final String receiveStatus) {
        this.receiveStatus = receiveStatus;
        return this;
    }

    /**
     * Stores the source type code without checking it against the documented values.
     */
    public TenderProjectArchiveAttachmentInfo setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setMaterialId(final String materialId) {
        this.materialId = materialId;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setSaveType(final String saveType) {
        this.saveType = saveType;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Stores fbk1 unchanged and returns this. The setters for fbk2 to fbk10 behave the same for
     * their own fields.
     */
    public TenderProjectArchiveAttachmentInfo setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Stores the version text as given. No increment or comparison happens here.
     */
    public TenderProjectArchiveAttachmentInfo setAttachmentVersion(final String attachmentVersion) {
        this.attachmentVersion = attachmentVersion;
        return this;
    }

    /**
     * With this date-only pattern on the setter, JSON input such as yyyy-MM-dd is read as midnight
     * in GMT+8. Dates set through Java code keep whatever time they carry.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public TenderProjectArchiveAttachmentInfo setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Applies the same date-only pattern and GMT+8 zone to expiry dates read from JSON, so they
     * also land at midnight in that zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public TenderProjectArchiveAttachmentInfo setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setProtocolType(final String protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setUploadEnterpriseName(final String uploadEnterpriseName) {
        this.uploadEnterpriseName = uploadEnterpriseName;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setUploadEnterpriseAccount(final String uploadEnterpriseAccount) {
        this.uploadEnterpriseAccount = uploadEnterpriseAccount;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setRelationFileNumber(final String relationFileNumber) {
        this.relationFileNumber = relationFileNumber;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setCheckType(final String checkType) {
        this.checkType = checkType;
        return this;
    }

    public TenderProjectArchiveAttachmentInfo setProcessType(final String processType) {
        this.processType = processType;
        return this;
    }

    /**
     * Stores the current step code. The resultTenderEvaluationPeriod dictionary named on the field
     * is not consulted here.
     */
    public TenderProjectArchiveAttachmentInfo setCurrentStep(final String currentStep) {
        this.currentStep = currentStep;
        return this;
    }

    /**
     * Builds a text form from all forty declared fields via their getters, in declaration order.
     * Nulls print as "null", and no BaseEntity state appears.
     */
    public String toString() {
        // Dates print through Date.toString in the JVM default zone, not the JSON pattern.
        // filePath and remark can each add up to 1000 characters to the result.
        return "TenderProjectArchiveAttachmentInfo(headId=" + this.getHeadId() + ", subpackageId=" + this.getSubpackageId() + ", tenderProjectId=" + this.getTenderProjectId() + ", businessType=" + this.getBusinessType() + ", fileType=" + this.getFileType() + ", uploadElsAccount=" + this.getUploadElsAccount() + ", uploadSubAccount=" + this.getUploadSubAccount() + ", uploadTime=" + this.getUploadTime() + ", fileName=" + this.getFileName() + ", filePath=" + this.getFilePath() + ", fileSize=" + this.getFileSize() + ", sendStatus=" + this.getSendStatus() + ", receiveStatus=" + this.getReceiveStatus() + ", sourceType=" + this.getSourceType() + ", materialNumber=" + this.getMaterialNumber() + ", materialId=" + this.getMaterialId() + ", materialName=" + this.getMaterialName() + ", saveType=" + this.getSaveType() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", extendField=" + this.getExtendField() + ", attachmentVersion=" + this.getAttachmentVersion() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", protocolType=" + this.getProtocolType() + ", uploadEnterpriseName=" + this.getUploadEnterpriseName() + ", uploadEnterpriseAccount=" + this.getUploadEnterpriseAccount() + ", relationFileNumber=" + this.getRelationFileNumber() + ", checkType=" + this.getCheckType() + ", processType=" + this.getProcessType() + ", currentStep=" + this.getCurrentStep() + ")";
    }

    /**
     * Value equality over the forty fields declared in this class. Inherited BaseEntity state is
     * not compared. Fields are checked in declaration order, and the first mismatch returns false.
     */
    public boolean equals(final Object o) {
        // Identity shortcut: the same reference is equal without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof TenderProjectArchiveAttachmentInfo)) {
            // Also reached for null, since instanceof is false for null, so equals(null) returns
            // false without an exception.
            return false;
        } else {
            TenderProjectArchiveAttachmentInfo other = (TenderProjectArchiveAttachmentInfo)o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to accept only its own type then compares unequal in both directions, which
            // keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each field block follows the same null-safe rule. Both null means a match. Only
                // this side null means a mismatch. Otherwise String.equals decides, which is
                // case-sensitive.
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                // Handles the null case on this side so that other$headId.equals is never called
                // on this side's null.
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                Object this$subpackageId = this.getSubpackageId();
                Object other$subpackageId = other.getSubpackageId();
                if (this$subpackageId == null) {
                    if (other$subpackageId != null) {
                        return false;
                    }
                } else if (!this$subpackageId.equals(other$subpackageId)) {
                    return false;
                }

                Object this$tenderProjectId = this.getTenderProjectId();
                Object other$tenderProjectId = other.getTenderProjectId();
                if (this$tenderProjectId == null) {
                    if (other$tenderProjectId != null) {
                        return false;
                    }
                } else if (!this$tenderProjectId.equals(other$tenderProjectId)) {
                    return false;
                }

                Object this$businessType = this.getBusinessType();
                Object other$businessType = other.getBusinessType();
                if (this$businessType == null) {
                    if (other$businessType != null) {
                        return false;
                    }
                } else if (!this$businessType.equals(other$businessType)) {
                    return false;
                }

                Object this$fileType = this.getFileType();
                Object other$fileType = other.getFileType();
                if (this$fileType == null) {
                    if (other$fileType != null) {
                        return false;
                    }
                } else if (!this$fileType.equals(other$fileType)) {
                    return false;
                }

                Object this$uploadElsAccount = this.getUploadElsAccount();
                Object other$uploadElsAccount = other.getUploadElsAccount();
                if (this$uploadElsAccount == null) {
                    if (other$uploadElsAccount != null) {
                        return false;
                    }
                } else if (!this$uploadElsAccount.equals(other$uploadElsAccount)) {
                    return false;
                }

                Object this$uploadSubAccount = this.getUploadSubAccount();
                Object other$uploadSubAccount = other.getUploadSubAccount();
                if (this$uploadSubAccount == null) {
                    if (other$uploadSubAccount != null) {
                        return false;
                    }
                } else if (!this$uploadSubAccount.equals(other$uploadSubAccount)) {
                    return false;
                }

                // uploadTime is compared with Date.equals, which matches only identical
                // millisecond instants. Two dates that print the same text in JSON can still
                // differ here.
                Object this$uploadTime = this.getUploadTime();
                Object other$uploadTime = other.getUploadTime();
                if (this$uploadTime == null) {
                    if (other$uploadTime != null) {
                        return false;
                    }
                } else if (!this$uploadTime.equals(other$uploadTime)) {
                    return false;
                }

                Object this$fileName = this.getFileName();
                Object other$fileName = other.getFileName();
                if (this$fileName == null) {
                    if (other$fileName != null) {
                        return false;
                    }
                } else if (!this$fileName.equals(other$fileName)) {
                    return false;
                }

                Object this$filePath = this.getFilePath();
                Object other$filePath = other.getFilePath();
                if (this$filePath == null) {
                    if (other$filePath != null) {
                        return false;
                    }
                } else if (!this$filePath.equals(other$filePath)) {
                    return false;
                }

                Object this$fileSize = this.getFileSize();
                Object other$fileSize = other.getFileSize();
                if (this$fileSize == null) {
                    if (other$fileSize != null) {
                        return false;
                    }
                } else if (!this$fileSize.equals(other$fileSize)) {
                    return false;
                }

                Object this$sendStatus = this.getSendStatus();
                Object other$sendStatus = other.getSendStatus();
                if (this$sendStatus == null) {
                    if (other$sendStatus != null) {
                        return false;
                    }
                } else if (!this$sendStatus.equals(other$sendStatus)) {
                    return false;
                }

                Object this$receiveStatus = this.getReceiveStatus();
                Object other$receiveStatus = other.getReceiveStatus();
                if (this$receiveStatus == null) {
                    if (other$receiveStatus != null) {
                        return false;
                    }
                } else if (!this$receiveStatus.equals(other$receiveStatus)) {
                    return false;
                }

                Object this$sourceType = this.getSourceType();
                Object other$sourceType = other.getSourceType();
                if (this$sourceType == null) {
                    if (other$sourceType != null) {
                        return false;
                    }
                } else if (!this$sourceType.equals(other$sourceType)) {
                    return false;
                }

                Object this$materialNumber = this.getMaterialNumber();
                Object other$materialNumber = other.getMaterialNumber();
                if (this$materialNumber == null) {
                    if (other$materialNumber != null) {
                        return false;
                    }
                } else if (!this$materialNumber.equals(other$materialNumber)) {
                    return false;
                }

                Object this$materialId = this.getMaterialId();
                Object other$materialId = other.getMaterialId();
                if (this$materialId == null) {
                    if (other$materialId != null) {
                        return false;
                    }
                } else if (!this$materialId.equals(other$materialId)) {
                    return false;
                }

                Object this$materialName = this.getMaterialName();
                Object other$materialName = other.getMaterialName();
                if (this$materialName == null) {
                    if (other$materialName != null) {
                        return false;
                    }
                } else if (!this$materialName.equals(other$materialName)) {
                    return false;
                }

                Object this$saveType = this.getSaveType();
                Object other$saveType = other.getSaveType();
                if (this$saveType == null) {
                    if (other$saveType != null) {
                        return false;
                    }
                } else if (!this$saveType.equals(other$saveType)) {
                    return false;
                }

                Object this$remark = this.getRemark();
                Object other$remark = other.getRemark();
                if (this$remark == null) {
                    if (other$remark != null) {
                        return false;
                    }
                } else if (!this$remark.equals(other$remark)) {
                    return false;
                }

                Object this$fbk1 = this.getFbk1();
                Object other$fbk1 = other.getFbk1();
                if (this$fbk1 == null) {
                    if (other$fbk1 != null) {
                        return false;
                    }
                } else if (!this$fbk1.equals(other$fbk1)) {
                    return false;
                }

                Object this$fbk2 = this.getFbk2();
                Object other$fbk2 = other.getFbk2();
                if (this$fbk2 == null) {
                    if (other$fbk2 != null) {
                        return false;
                    }
                } else if (!this$fbk2.equals(other$fbk2)) {
                    return false;
                }

                Object this$fbk3 = this.getFbk3();
                Object other$fbk3 = other.getFbk3();
                if (this$fbk3 == null) {
                    if (other$fbk3 != null) {
                        return false;
                    }
                } else if (!this$fbk3.equals(other$fbk3)) {
                    return false;
                }

                Object this$fbk4 = this.getFbk4();
                Object other$fbk4 = other.getFbk4();
                if (this$fbk4 == null) {
                    if (other$fbk4 != null) {
                        return false;
                    }
                } else if (!this$fbk4.equals(other$fbk4)) {
                    return false;
                }

                Object this$fbk5 = this.getFbk5();
                Object other$fbk5 = other.getFbk5();
                if (this$fbk5 == null) {
                    if (other$fbk5 != null) {
                        return false;
                    }
                } else if (!this$fbk5.equals(other$fbk5)) {
                    return false;
                }

                Object this$fbk6 = this.getFbk6();
                Object other$fbk6 = other.getFbk6();
                if (this$fbk6 == null) {
                    if (other$fbk6 != null) {
                        return false;
                    }
                } else if (!this$fbk6.equals(other$fbk6)) {
                    return false;
                }

                Object this$fbk7 = this.getFbk7();
                Object other$fbk7 = other.getFbk7();
                if (this$fbk7 == null) {
                    if (other$fbk7 != null) {
                        return false;
                    }
                } else if (!this$fbk7.equals(other$fbk7)) {
                    return false;
                }

                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                Object this$fbk9 = this.getFbk9();
                Object other$fbk9 = other.getFbk9();
                if (this$fbk9 == null) {
                    if (other$fbk9 != null) {
                        return false;
                    }
                } else if (!this$fbk9.equals(other$fbk9)) {
                    return false;
                }

                Object this$fbk10 = this.getFbk10();
                Object other$fbk10 = other.getFbk10();
                if (this$fbk10 == null) {
                    if (other$fbk10 != null) {
                        return false;
                    }
                } else if (!this$fbk10.equals(other$fbk10)) {
                    return false;
                }

                Object this$extendField = this.getExtendField();
                Object other$extendField = other.getExtendField();
                if (this$extendField == null) {
                    if (other$extendField != null) {
                        return false;
                    }
                } else if (!this$extendField.equals(other$extendField)) {
                    return false;
                }

                Object this$attachmentVersion = this.getAttachmentVersion();
                Object other$attachmentVersion = other.getAttachmentVersion();
                if (this$attachmentVersion == null) {
                    if (other$attachmentVersion != null) {
                        return false;
                    }
                } else if (!this$attachmentVersion.equals(other$attachmentVersion)) {
                    return false;
                }

                // The effective date is compared at full millisecond precision, so two records
                // showing the same yyyy-MM-dd can be unequal when their time parts differ.
                Object this$effectiveDate = this.getEffectiveDate();
                Object other$effectiveDate = other.getEffectiveDate();
                if (this$effectiveDate == null) {
                    if (other$effectiveDate != null) {
                        return false;
                    }
                } else if (!this$effectiveDate.equals(other$effectiveDate)) {
                    return false;
                }

                Object this$expiryDate = this.getExpiryDate();
                Object other$expiryDate = other.getExpiryDate();
                if (this$expiryDate == null) {
                    if (other$expiryDate != null) {
                        return false;
                    }
                } else if (!this$expiryDate.equals(other$expiryDate)) {
                    return false;
                }

                Object this$protocolType = this.getProtocolType();
                Object other$protocolType = other.getProtocolType();
                if (this$protocolType == null) {
                    if (other$protocolType != null) {
                        return false;
                    }
                } else if (!this$protocolType.equals(other$protocolType)) {
                    return false;
                }

                Object this$uploadEnterpriseName = this.getUploadEnterpriseName();
                Object other$uploadEnterpriseName = other.getUploadEnterpriseName();
                if (this$uploadEnterpriseName == null) {
                    if (other$uploadEnterpriseName != null) {
                        return false;
                    }
                } else if (!this$uploadEnterpriseName.equals(other$uploadEnterpriseName)) {
                    return false;
                }

                Object this$uploadEnterpriseAccount = this.getUploadEnterpriseAccount();
                Object other$uploadEnterpriseAccount = other.getUploadEnterpriseAccount();
                if (this$uploadEnterpriseAccount == null) {
                    if (other$uploadEnterpriseAccount != null) {
                        return false;
                    }
                } else if (!this$uploadEnterpriseAccount.equals(other$uploadEnterpriseAccount)) {
                    return false;
                }

                Object this$relationFileNumber = this.getRelationFileNumber();
                Object other$relationFileNumber = other.getRelationFileNumber();
                if (this$relationFileNumber == null) {
                    if (other$relationFileNumber != null) {
                        return false;
                    }
                } else if (!this$relationFileNumber.equals(other$relationFileNumber)) {
                    return false;
                }

                // The coded fields checkType, processType and currentStep are compared as exact
                // strings, so "0" and "00" are different.
                Object this$checkType = this.getCheckType();
                Object other$checkType = other.getCheckType();
                if (this$checkType == null) {
                    if (other$checkType != null) {
                        return false;
                    }
                } else if (!this$checkType.equals(other$checkType)) {
                    return false;
                }

                Object this$processType = this.getProcessType();
                Object other$processType = other.getProcessType();
                if (this$processType == null) {
                    if (other$processType != null) {
                        return false;
                    }
                } else if (!this$processType.equals(other$processType)) {
                    return false;
                }

                Object this$currentStep = this.getCurrentStep();
                Object other$currentStep = other.getCurrentStep();
                if (this$currentStep == null) {
                    if (other$currentStep != null) {
                        return false;
                    }
                } else if (!this$currentStep.equals(other$currentStep)) {
                    return false;
                }

                // Reached only after all forty fields have matched.
                return true;
            }
        }
    }

    /**
     * Used by equals on the other object. Returning true for any instance of this class lets a
     * subclass narrow it, so that a base instance and a subclass instance never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TenderProjectArchiveAttachmentInfo;
    }

    /**
     * Combines the same forty fields that equals compares, in the same order, so equal objects
     * always produce equal hashes. Changing a field after the entity is placed in a hash-based
     * collection makes it unfindable there.
     */
    public int hashCode() {
        int PRIME = 59;
        // Starts from 1. Each step multiplies the running value by 59 and adds the field's hash,
        // or 43 when the field is null.
        int result = 1;
        Object $headId = this.getHeadId();
        // With headId null, the result becomes 1 * 59 + 43 = 102.
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $subpackageId = this.getSubpackageId();
        // If subpackageId is also null, the result becomes 102 * 59 + 43 = 6061. Later steps soon
        // exceed the int range and wrap silently, which is harmless for hashing.
        result = result * 59 + ($subpackageId == null ? 43 : $subpackageId.hashCode());
        Object $tenderProjectId = this.getTenderProjectId();
        result = result * 59 + ($tenderProjectId == null ? 43 : $tenderProjectId.hashCode());
        Object $businessType = this.getBusinessType();
        result = result * 59 + ($businessType == null ? 43 : $businessType.hashCode());
        Object $fileType = this.getFileType();
        result = result * 59 + ($fileType == null ? 43 : $fileType.hashCode());
        Object $uploadElsAccount = this.getUploadElsAccount();
        result = result * 59 + ($uploadElsAccount == null ? 43 : $uploadElsAccount.hashCode());
        Object $uploadSubAccount = this.getUploadSubAccount();
        result = result * 59 + ($uploadSubAccount == null ? 43 : $uploadSubAccount.hashCode());
        Object $uploadTime = this.getUploadTime();
        // Date.hashCode derives from the millisecond value, so the hash changes if someone mutates
        // the returned Date.
        result = result * 59 + ($uploadTime == null ? 43 : $uploadTime.hashCode());
        Object $fileName = this.getFileName();
        result = result * 59 + ($fileName == null ? 43 : $fileName.hashCode());
        Object $filePath = this.getFilePath();
        result = result * 59 + ($filePath == null ? 43 : $filePath.hashCode());
        Object $fileSize = this.getFileSize();
        result = result * 59 + ($fileSize == null ? 43 : $fileSize.hashCode());
        Object $sendStatus = this.getSendStatus();
        result = result * 59 + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        Object $receiveStatus = this.getReceiveStatus();
        result = result * 59 + ($receiveStatus == null ? 43 : $receiveStatus.hashCode());
        Object $sourceType = this.getSourceType();
        result = result * 59 + ($sourceType == null ? 43 : $sourceType.hashCode());
        Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        Object $materialId = this.getMaterialId();
        result = result * 59 + ($materialId == null ? 43 : $materialId.hashCode());
        Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        Object $saveType = this.getSaveType();
        result = result * 59 + ($saveType == null ? 43 : $saveType.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $extendField = this.getExtendField();
        result = result * 59 + ($extendField == null ? 43 : $extendField.hashCode());
        Object $attachmentVersion = this.getAttachmentVersion();
        result = result * 59 + ($attachmentVersion == null ? 43 : $attachmentVersion.hashCode());
        Object $effectiveDate = this.getEffectiveDate();
        // Like equals, the hash covers the full instant of effectiveDate, not only the date part
        // shown in JSON.
        result = result * 59 + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        Object $expiryDate = this.getExpiryDate();
        result = result * 59 + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        Object $protocolType = this.getProtocolType();
        result = result * 59 + ($protocolType == null ? 43 : $protocolType.hashCode());
        Object $uploadEnterpriseName = this.getUploadEnterpriseName();
        result = result * 59 + ($uploadEnterpriseName == null ? 43 : $uploadEnterpriseName.hashCode());
        Object $uploadEnterpriseAccount = this.getUploadEnterpriseAccount();
        result = result * 59 + ($uploadEnterpriseAccount == null ? 43 : $uploadEnterpriseAccount.hashCode());
        Object $relationFileNumber = this.getRelationFileNumber();
        result = result * 59 + ($relationFileNumber == null ? 43 : $relationFileNumber.hashCode());
        Object $checkType = this.getCheckType();
        result = result * 59 + ($checkType == null ? 43 : $checkType.hashCode());
        Object $processType = this.getProcessType();
        result = result * 59 + ($processType == null ? 43 : $processType.hashCode());
        Object $currentStep = this.getCurrentStep();
        result = result * 59 + ($currentStep == null ? 43 : $currentStep.hashCode());
        // Returns the combined value, which depends only on the forty declared fields and on no
        // BaseEntity state.
        return result;
    }
}
