/*
 * Holds one sale-side attachment record: links to a head document and line number, file metadata,
 * uploader accounts and time, send and receive flags, material, certificate validity dates and
 * reserved fbk columns. Lombok @Data generates the accessors, equals, hashCode and toString. Each
 * @Dict names the dictionary code that a field's stored value belongs to. Fastjson's @JSONField
 * fixes how the dates are written as text: uploadTime with seconds, effectiveDate and expiryDate
 * as day only.
 */
package com.selbelor.modules.attachment.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Chained accessors make each generated setter return this, so a record can be filled in one
 * expression, e.g. new SaleAttachmentDataDTO().setHeadId(h).setFileName(n).
 */
@Data
@Accessors(chain = true)
public class SaleAttachmentDataDTO extends BaseDTO {

    /**
     * Java serialization compares this fixed id when reading instances back, so changing it breaks
     * data serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 附件关联ID
     */
    private String relationId;
    /**
     * 主表ID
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
     * 文件类型
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;
    /**
     * 上传人企业账户
     */
    private String uploadElsAccount;
    /**
     * 上传人子账户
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
     * 发送成功标识
     */
    @Dict(dicCode = "yn")
    private String sendStatus;
    /**
     * 接收成功标识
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
     * Like sendStatus and receiveStatus, fbk1 holds a yn dictionary value, while fbk2 to fbk10
     * have no dictionary code and are plain strings.
     */
    @Dict(dicCode = "yn")
    private String fbk1;
    /**
     * 结构
     */
    private String fbk2;
    /**
     * 美观
     */
    private String fbk3;
    /**
     * 使用
     */
    private String fbk4;
    /**
     * 电器
     */
    private String fbk5;
    /**
     * 工艺
     */
    private String fbk6;
    /**
     * 包装
     */
    private String fbk7;
    /**
     * 运输
     */
    private String fbk8;
    /**
     * 虚拟path
     */
    private String fbk9;
    /**
     * 预留字段10
     */
    private String fbk10;
    /**
     * 扩展字段(josnStr)
     */
    private String extendField;
    /**
     * 保存类型
     */
    private String saveType;
    /**
     * 生效日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date effectiveDate;
    /**
     * 到期日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date expiryDate;
    /**
     * 证书编号
     */
    private String certificateNumber;
    /**
     * 发行机构
     */
    private String issuingAuthority;
}
