/*
 * Holds one attachment record's file data and status flags, linked by relation, head and item
 * number, as a plain data holder with no logic of its own. Fields tagged with dictionary codes
 * keep raw codes. Upload time is written by fastjson with seconds. Effective and expiry dates are
 * bound by Spring and written by Jackson as day-only values in GMT+8.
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
 * Lombok makes setters return this, so calls chain, as in new
 * SampleSaleAttachmentDTO().setFileName("a").setFileSize("1"); equality ignores BaseDTO fields, so
 * two objects with the same own fields are equal even if their inherited fields differ.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SampleSaleAttachmentDTO extends BaseDTO {

    /**
     * A fixed value keeps serialized objects readable after recompiling, as long as it stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 协同关系id
     */
    private String relationId;

    /**
     * 附件关联id
     */
    private String headId;

    /**
     * 附件关联行号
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
    @Dict(dicCode = "qualificationFileType")
    private String fileType;

    /**
     * 上传账号Els账号
     */
    private String uploadElsAccount;

    /**
     * 上传子账号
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
     * 是否发送,Y:是;N:否
     */
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**
     * 是否接收,Y:是;N：否
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * 来源类型
     */
    @Dict(dicCode = "fileSourceType")
    private String sourceType;

    /**
     * 物料编号
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * The fields fbk1 to fbk10 have no dictionary or format annotation, so their strings pass
     * through unchanged.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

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
     * 生效时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date effectiveDate;

    /**
     * 失效时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date expiryDate;
}
