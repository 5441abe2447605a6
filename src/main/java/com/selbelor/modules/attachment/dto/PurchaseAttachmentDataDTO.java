/*
 * Carries the metadata of one attachment tied to a purchase record: where the file is stored, its
 * name, size and type, who uploaded it and when, and its send and receive flags. It also holds
 * related material, certificate and validity data. Fields marked @Dict are mapped to dictionary
 * codes, and the fastjson patterns set how the date fields are written and read.
 */
package com.selbelor.modules.attachment.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
@ToString
public class PurchaseAttachmentDataDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 关联主键
     */
    private String relationId;

    /**
     * 头部Id
     */
	private String headId;
	
	/**
	 * 行号
	 */
	private String itemNumber;

    /**
     * 业务类型
     */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
     * 附件类型
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**
     * 上传供应商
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
     * 附件名称
     */
    private String fileName;

    /**
     * 附件地址
     */
    private String filePath;

    /**
     * 附件大小
     */
    private String fileSize;

    /**
     * 发送状态
     */
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**
     * 接收状态
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;

    /**
     * 附件描述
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
     * 预留字段
     */
    @Dict(dicCode = "yn")
    private String fbk1;
    /**
     * Only fbk1, fbk3 and fbk4 are tagged with the yn dictionary, so fbk2 and fbk5 to fbk10 pass
     * through as plain strings.
     */
    private String fbk2;
    @Dict(dicCode = "yn")
    private String fbk3;
    @Dict(dicCode = "yn")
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
     * 存储类型
     */
    private String saveType;

    /**
     * The date-only pattern drops the time of day when written, unlike uploadTime, which keeps
     * hours, minutes and seconds.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date effectiveDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date expiryDate;

    private String certificateNumber;

    private String issuingAuthority;
}
