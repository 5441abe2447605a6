/*
 * Carries one sales-side attachment record: the ids linking it to a head and item, file metadata,
 * uploader account and time, send and receive flags, material number and name, ten reserved text
 * fields, an extension field and a save type. Fields tagged with @Dict name a dictionary code for
 * their value. When fastjson handles uploadTime, it uses the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Generated equals and hashCode compare only the fields declared here, so two instances differing
 * only in inherited BaseDTO fields are equal. Setters return this, so calls chain, as in
 * dto.setFileName("a").setFileSize("10").
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class SaleAttachmentDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**关联配置ID*/
    private String relationId;
    /**附件头表ID*/
    private String headId;
    /**单据子项ID*/
    private String itemNumber;
    /**业务类型*/
    @Dict(dicCode = "srmBusinessType")
    private String businessType;
    /**文件类型*/
    @Dict(dicCode = "srmFileType")
    private String fileType;
    /**上传用户ELS账号*/
    private String uploadElsAccount;
    /**上传用户子账号*/
    private String uploadSubAccount;
    /**上传时间*/
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /**附件名称*/
    private String fileName;
    /**附件路径*/
    private String filePath;
    /**附件大小*/
    private String fileSize;
    /**是否发送供应商*/
    @Dict(dicCode = "yn")
    private String sendStatus;
    /**供应商是否已接收*/
    @Dict(dicCode = "yn")
    private String receiveStatus;
    /**备注*/
    private String remark;
    /**来源类型*/
    @Dict(dicCode = "fileSourceType")
    private String sourceType;
    /**料品编号*/
    private String materialNumber;
    /**料品名称*/
    private String materialName;
    /**预留字段1*/
    private String fbk1;
    /**预留字段2*/
    private String fbk2;
    /**预留字段3*/
    private String fbk3;
    /**预留字段4*/
    private String fbk4;
    /**预留字段5*/
    private String fbk5;
    /**预留字段6*/
    private String fbk6;
    /**预留字段7*/
    private String fbk7;
    /**预留字段8*/
    private String fbk8;
    /**预留字段9*/
    private String fbk9;
    /**预留字段10*/
    private String fbk10;
    /**拓展字段*/
    private String extendField;
    /**保存类型*/
    private String saveType;

}
