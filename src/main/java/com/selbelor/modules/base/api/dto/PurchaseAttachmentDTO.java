/*
 * Carries one file attachment of a purchasing record: the owning record and line, the uploader,
 * the stored file, send and receive flags, material, validity dates and ten spare text fields.
 * Lombok generates accessors, equals, hashCode and toString, and its setters return this, so
 * values can be set in one chained expression. Dict marks coded fields with a named dictionary,
 * and JSONField sets the date text format for fastjson.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseAttachmentDTO extends BaseDTO{
    private static final long serialVersionUID = 1L;

    /** 关联ID */
    private String relationId;

    /** 主表Id */
    private String headId;

    /** 行号 */
    private String itemNumber;

    /** 业务类型 */
    @Dict("srmBusinessType")
    private String businessType;

    /** 菜单按钮路径 */
    private String actionRoutePath;

    /** 来源单号 */
    private String sourceNumber;

    /** 工厂id */
    private String factory;
    // 来源id/菜单id
    private String sourceId;
    /** 文件类型 */
    @Dict("srmFileType")
    private String fileType;
    /** 上传人账号 */
    private String uploadElsAccount;
    /**
     * Read together with uploadElsAccount; it has no dictionary or format.
     */
    private String uploadSubAccount;
    /** 上传时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /** 文件名称 */
    private String fileName;
    /** 文件路径 */
    private String filePath;

    /** 文件大小 */
    private String fileSize;
    /** 是否发送 */
    @Dict("yn")
    private String sendStatus;
    /** 是否接收 */
    @Dict("yn")
    private String receiveStatus;
    private String remark;
    /** 来源类型 */
    @Dict("fileSourceType")
    private String sourceType;
    /**
     * 物料编号
     */
    private String materialNumber;

    /**
     *物料描述
     */
    private String materialName;

    /**
     * Spare text fields with no annotations.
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
     * Unlike protocolType below, no dictionary is named here.
     */
    private String saveType;

    @Dict("protocolType")
    private String protocolType;

    /**
     * Same format as uploadTime.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;

    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date expiryDate;

    /**
     * 来源操作类型
     */
    private String sourceOptType;

    /**
     * 上传类型
     * */
    private String uploadType;
}
