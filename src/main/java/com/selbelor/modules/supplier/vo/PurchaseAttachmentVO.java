/*
 * Carries one attachment record between layers: the keys tying it to a head document and line, who
 * uploaded it and when, the file's name, path and size, flags for whether it was sent and
 * received, material details, ten spare text slots and a validity period. Lombok generates the
 * accessors and both constructors, and Dict codes and date formats on some fields shape how they
 * are serialized.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-arguments constructor takes the instance fields in declaration order, so adding or
 * reordering a field changes its signature; callSuper adds Object's toString, which is the class
 * name and hash, to the output.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseAttachmentVO implements Serializable {
    
    private String id;
    
    /**
     * Fixed at 1 so the serialized form stays compatible across edits; changing it makes earlier
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String relationId;
    /**
     * head_id
     */
    private java.lang.String headId;
    /**
     * 行号
     */
    private java.lang.String itemNumber;
    /**
     * 业务生成方式
     */
    @Dict("srmBusinessType")
    private java.lang.String businessType;
    /**
     * 附件类型
     */
    @Dict("srmFileType")
    private java.lang.String fileType;
    /**
     * 上传elsAccount
     */
    private java.lang.String uploadElsAccount;
    /**
     * 上传用户
     */
    private java.lang.String uploadSubAccount;
    /**
     * 上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date uploadTime;
    /**
     * 文件名称
     */
    private java.lang.String fileName;
    /**
     * 文件相对路径
     */
    private java.lang.String filePath;
    /**
     * 附件大小
     */
    private java.lang.String fileSize;
    
    /**
     * 是否已发放给供应商(是 否)
     */
    @Dict("yn")
    private java.lang.String sendStatus;
    /**
     * 是否已接收（是 否）
     */
    @Dict("yn")
    private java.lang.String receiveStatus;
    /**
     * 备注
     */
    private java.lang.String remark;
    /**
     * 附件生成来源
     */
    @Dict("fileSourceType")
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
     * Ten reserved free-text slots, all plain strings with no dictionary code or format.
     */
    private java.lang.String fbk1;
    /**
     * 预留2
     */
    private java.lang.String fbk2;
    /**
     * 预留3
     */
    private java.lang.String fbk3;
    /**
     * 预留4
     */
    private java.lang.String fbk4;
    /**
     * 预留5
     */
    private java.lang.String fbk5;
    /**
     * 预留6
     */
    private java.lang.String fbk6;
    /**
     * 预留7
     */
    private java.lang.String fbk7;
    /**
     * 预留8
     */
    private java.lang.String fbk8;
    /**
     * 预留9
     */
    private java.lang.String fbk9;
    /**
     * 预留10
     */
    private java.lang.String fbk10;
    /**
     * 扩展字段
     */
    private String extendField;
    /**
     * 保存方式
     */
    private String saveType;
    /**
     * Like the other Dict fields, this holds a plain string, and the annotation only names the
     * dictionary code protocolType for the code that reads it.
     */
    @Dict("protocolType")
    private String protocolType;
    
    /**
     * 有效日期
     */
    @JSONField(format="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private java.util.Date effectiveDate;
    
    
    /**
     * 失效日期
     */
    @JSONField(format="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private java.util.Date expiryDate;
}
