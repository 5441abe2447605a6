/*
 * Carries one attachment record of a sample purchase clause between layers. The file columns sit
 * beside the material, the send and receive flags and ten spare text fields. Several codes are
 * tagged with a dictionary code name. Dates are formatted differently by fastjson and by Jackson
 * or Spring binding.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok builds getters, setters that return this for chaining, and toString. Equals and hashCode
 * use only the fields declared here, so two objects that differ only in BaseDTO fields compare
 * equal.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SamplePurchaseAttachmentDTO extends BaseDTO {

    /**
     * Fixing the version keeps the serialized form compatible while the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private String relationId;
    /**
     * 采购试样条款ID
     */
    private String headId;
    /**
     * 条款编号
     */
    private String itemNumber;
    /**
     * 业务类型
     */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;
    /**
     * 文件类型
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;
    /**
     * 上传账号
     */
    private String uploadElsAccount;
    /**
     * 上传人账号
     */
    private String uploadSubAccount;
    /**
     * 上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * 文件大小
     */
    private String fileSize;
    /**
     * 是否已发送供应商
     */
    @Dict(dicCode = "yn")
    private String sendStatus;
    /**
     * 是否已接收
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;
    /**
     * 备注
     */
    private String remark;
    /**
     * 数据来源
     */
    @Dict(dicCode = "fileSourceType")
    private String sourceType;
    /**
     * 物料编码
     */
    private String materialNumber;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 备用字段1
     */
    private String fbk1;
    /**
     * 备用字段2
     */
    private String fbk2;
    /**
     * 备用字段3
     */
    private String fbk3;
    /**
     * 备用字段4
     */
    private String fbk4;
    /**
     * 备用字段5
     */
    private String fbk5;
    /**
     * 备用字段6
     */
    private String fbk6;
    /**
     * 备用字段7
     */
    private String fbk7;
    /**
     * 备用字段8
     */
    private String fbk8;
    /**
     * 备用字段9
     */
    private String fbk9;
    /**
     * 备用字段10
     */
    private String fbk10;
    /**
     * 扩展字段
     */
    private String extendField;
    /**
     * 保存类型
     */
    private String saveType;

    /**
     * Spring binds request parameters as yyyy-MM-dd, and Jackson reads and writes the same pattern
     * in GMT+8, so the time of day is dropped. An instant at 20:00 UTC is written as the next
     * calendar day.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date effectiveDate;

    /**
     * Same rules as effectiveDate, unlike uploadTime, which fastjson writes down to the second.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date expiryDate;

    /**
     * 附件
     */
    private String attachment;
}
