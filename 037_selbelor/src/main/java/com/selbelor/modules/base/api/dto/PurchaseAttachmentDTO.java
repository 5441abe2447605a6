/*
 * Carries one attachment record as a plain data holder, with no logic beyond setters. Lombok's
 * @Data generates accessors, equals, hashCode and toString, and @Accessors(chain = true) makes
 * each generated setter return this, so calls can be chained. A @Dict field names either a
 * dictionary code or a table with a where clause; the clause's ${...} placeholders refer to other
 * fields of this object, and together they turn stored codes into display text. @JSONField fixes
 * the fastjson date pattern. The ten reserved-field setters are written by hand because they
 * override methods declared in BaseDTO.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 附件信息表
 */
@Data
@Accessors(chain = true)
public class PurchaseAttachmentDTO extends BaseDTO {
    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关系id
     */
    private String relationId;
    /**
     * 头id
     */
    private String headId;
    /**
     * 行号
     */
    private String itemNumber;
    /**
     * 业务类型(字典:srmBusinessType)
     */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;
    /**
     * 操作路径
     */
    private String actionRoutePath;
    /**
     * 来源单号
     */
    private String sourceNumber;
    /**
     * 所属组织
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;
    /**
     * 来源id
     */
    private String sourceId;
    /**
     * 文件类型(字典:srmFileType)
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;
    /**
     * 上传账户
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;
    /**
     * 上传子账户
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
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
     * 发送状态(字典:yn)
     */
    @Dict(dicCode = "yn")
    private String sendStatus;
    /**
     * 接收状态(字典:yn)
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;
    /**
     * 备注
     */
    private String remark;
    /**
     * 来源类型(字典:fileSourceType)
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
     * 预留字段1
     */
    @Dict(dicCode = "yn")
    private String fbk1;
    /**
     * 预留字段2
     */
    private String fbk2;
    /**
     * 预留字段3
     */
    private String fbk3;
    /**
     * 预留字段4
     */
    private String fbk4;
    /**
     * 预留字段5
     */
    private String fbk5;
    /**
     * 预留字段6
     */
    private String fbk6;
    /**
     * 预留字段7
     */
    private String fbk7;
    /**
     * 预留字段8
     */
    private String fbk8;
    /**
     * 预留字段9
     */
    private String fbk9;
    /**
     * 预留字段10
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
     * 协议类型(字典:protocolType)
     */
    @Dict(dicCode = "protocolType")
    private String protocolType;


    /**
     * 有效起始日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;
    /**
     * 有效截止日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date expiryDate;

    private String sourceOptType;

    /**
     * Likewise a plain value, with no dictionary translation or format annotation.
     */
    private String uploadType;

    /**
     * Lombok does not generate a setter when a method of that name already exists, so these
     * overrides are the only setters for fbk1 to fbk10 in this class. Their covariant return type
     * keeps chained calls typed as this class rather than BaseDTO.
     */
    @Override
    public PurchaseAttachmentDTO setFbk1(String fbk1) {
        // Writes the field declared in this class, which is the field the Lombok getter generated
        // here reads back.
        this.fbk1 = fbk1;
        // Returning this keeps the same chained style as the generated setters.
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseAttachmentDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Last of the ten overrides, each with the same shape: assign the local field, then return
     * this for chaining.
     */
    @Override
    public PurchaseAttachmentDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
