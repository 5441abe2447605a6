/*
 * Holds one supplier-agreement attachment record of a purchase document: file metadata, upload
 * account and time, send and receive flags, material, protocol type and validity dates. Lombok
 * @Data with chained accessors generates getters and setters that return this object, so setter
 * calls can be strung together, and the hand-written fbk setters keep that behaviour. Several
 * fields carry @Dict metadata naming either a dictionary code or, for table lookups, a condition
 * template whose ${...} placeholders name fields of this class. Date fields carry a fastjson
 * format pattern with seconds precision.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * With chain = true each generated setter returns this instance, so new
 * PurchaseAttachmentSupplierAgreementDTO().setFileName(name).setFileSize(size) builds a record in
 * one expression.
 */
@Data
@Accessors(chain = true)
public class PurchaseAttachmentSupplierAgreementDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    private String relationId;

    /**
     * 头表id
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
     * 路由地址
     */
    private String actionRoutePath;

    /**
     * 来源单据编号
     */
    private String sourceNumber;

    /**
     * 工厂代码
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**
     * 来源id
     */
    private String sourceId;

    /**
     * 附件类型
     */
    @Dict(dicCode = "ST_FileType")
    private String fileType;

    /**
     * 上传账户
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}'",dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;

    /**
     * 上传子账户
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'",dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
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
     * 是否发送
     */
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**
     * 是否接收
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * 来源类型
     * 数据字典：fileSourceType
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
     * fbk1 to fbk10 are plain strings with no dictionary mapping. Their setters are written out
     * below instead of generated, because Lombok does not generate a setter when a method of that
     * name already exists.
     */
    private String fbk1;

    /**
     * Each override of a BaseDTO setter narrows the return type to this class. A chain that starts
     * with an fbk setter can therefore go on to setters declared only here. Each one stores the
     * value into this class's own field and returns this.
     */
    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseAttachmentSupplierAgreementDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * These fields back the setters above even though they are declared after them, because Java
     * field order does not affect access. Lombok generates only their getters.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    private String extendField;

    private String saveType;
    /**
     * 协议类型
     */
    @Dict(dicCode = "protocolType")
    private String protocolType;

    /**
     * 生效时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;

    /**
     * 有效期至
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date expiryDate;

    private String sourceOptType;

    private String uploadType;
}
