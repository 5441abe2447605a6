/*
 * Carries the details of one qualification attachment: its type, name, size and stored address, an
 * optional validity window, who uploaded it and when, the supplier account it belongs to, and the
 * kind of user who uploaded it. Two string flags record whether the attachment is mandatory and
 * whether a validity period applies. Every setter assigns its field and returns the same instance,
 * so a DTO can be filled in one chained expression.
 */
package com.selbelor.modules.qualificationApply.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Equals and hashCode compare only the twelve fields declared here, so two DTOs that differ only
 * in inherited BaseDTO fields count as equal.
 */
@EqualsAndHashCode(callSuper=false)
@Data
@Accessors(chain = true)
public class QualificationApplyFileDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 附件类型
     */
    @FieldDescribe( name = "附件类型")
    private String fileType;
    /**
     * 附件名称
     */
    @FieldDescribe( name = "附件名称")
    private String fileName;
    /**
     * 文件大小
     */
    @FieldDescribe( name = "文件大小")
    private String fileSize;
    /**
     * 有效开始时间
     */
    @FieldDescribe( name = "有效开始时间")
    private Date startValidTime;
    /**
     * 有效结束时间
     */
    @FieldDescribe( name = "有效结束时间")
    private Date endValidTime;
    /**
     * 上传人
     */
    @FieldDescribe( name = "上传人")
    private String uploadBy;
    /**
     * 上传时间
     */
    @FieldDescribe( name = "上传时间")
    private Date uploadDate;
    /**
     * 文件地址
     */
    @FieldDescribe( name = "文件地址")
    private String fileAddress;
    /**
     * 供应商账号
     */
    @FieldDescribe( name = "供应商账号")
    private String supplierAccount;
    /**
     * 是否必填 1 必填 0 非必填
     */
    @FieldDescribe( name = "是否必填 1 必填 0 非必填")
    private String required;
    /**
     * 是否设置有效期 1 设置 0 不设置
     */
    @FieldDescribe( name = "是否设置有效期 1 设置 0 不设置")
    private String setValid;
    /**
     * 上传用户类型 采购方 /供应商
     */
    @FieldDescribe( name = "上传用户类型 采购方 /供应商")
    private String uploadUserType;

    public QualificationApplyFileDTO setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public QualificationApplyFileDTO setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public QualificationApplyFileDTO setFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /**
     * Start and end dates are stored independently; nothing here checks their order or whether
     * setValid is 1.
     */
    public QualificationApplyFileDTO setStartValidTime(Date startValidTime) {
        this.startValidTime = startValidTime;
        return this;
    }

    public QualificationApplyFileDTO setEndValidTime(Date endValidTime) {
        this.endValidTime = endValidTime;
        return this;
    }

    public QualificationApplyFileDTO setUploadBy(String uploadBy) {
        this.uploadBy = uploadBy;
        return this;
    }

    public QualificationApplyFileDTO setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
        return this;
    }

    public QualificationApplyFileDTO setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
        return this;
    }

    public QualificationApplyFileDTO setSupplierAccount(String supplierAccount) {
        this.supplierAccount = supplierAccount;
        return this;
    }

    /**
     * The flag is kept as text, so any string or null is stored unchecked.
     */
    public QualificationApplyFileDTO setRequired(String required) {
        this.required = required;
        return this;
    }

    public QualificationApplyFileDTO setSetValid(String setValid) {
        this.setValid = setValid;
        return this;
    }

    public QualificationApplyFileDTO setUploadUserType(String uploadUserType) {
        this.uploadUserType = uploadUserType;
        return this;
    }
}
