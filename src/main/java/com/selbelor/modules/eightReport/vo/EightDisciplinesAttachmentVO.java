/*
 * Holds one attachment record linked to a business document, with upload details, send and receive
 * flags, validity dates and ten spare text fields. Lombok's @Data generates the getters, setters,
 * equals and hashCode, and @EqualsAndHashCode(callSuper = false) keeps superclass state out of
 * equality. Fields marked @Dict name either a dictionary code or a table and a text expression to
 * look up. The table lookups use ${...} placeholders, so factory, uploadElsAccount and
 * uploadSubAccount refer to the record's own values, and uploadSubAccount's lookup needs both
 * accounts. The @JSONField patterns make fastjson write and read the three Date fields as
 * "yyyy-MM-dd HH:mm:ss".
 */
package com.selbelor.modules.eightReport.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * @description: 八大管理附件关联筛选
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class EightDisciplinesAttachmentVO {

    private static final long serialVersionUID = 1L;

    /** id */
    private String id;
    /** 关联附件信息表主键 */
    private String relationId;
    /** 附件买卖双方关联表头id */
    private String headId;
    /** 附件买卖双方关联表体id */
    private String itemNumber;
    /** 业务类型 */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;
    private String actionRoutePath;
    /** 业务单号 */
    private String sourceNumber;
    /** 系统-工厂名称 */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;
    /** 附件来源id（报价单、订单协同单据的id） */
    private String sourceId;
    /** 附件类型 */
    @Dict(dicCode = "srmFileType")
    private String fileType;
    /** 上传人所属账户 */
    @Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;
    /** 上传人 */
    @Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String uploadSubAccount;
    /** 上传时间 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /** 附件名称 */
    private String fileName;
    /** 文档路径 */
    private String filePath;
    /** 附件大小 */
    private String fileSize;
    /** 发送标志 */
    @Dict(dicCode = "yn")
    private String sendStatus;
    /** 接收标志 */
    @Dict(dicCode = "yn")
    private String receiveStatus;
    /** 备注 */
    private String remark;
    /** 附件来自(商务中心、订单协同等) */
    @Dict(dicCode = "fileSourceType")
    private String sourceType;
    /** 物料号 */
    @Dict(dicCode = "SRMEightAttachmentRelationTab")
    private String materialNumber;
    /** 物料名称 */
    private String materialName;
    /** 备用字段1 */
    private String fbk1;
    /** 备用字段2 */
    private String fbk2;
    /** 备用字段3 */
    private String fbk3;
    /** 备用字段4 */
    private String fbk4;
    /** 备用字段5 */
    private String fbk5;
    /** 备用字段6 */
    private String fbk6;
    /** 备用字段7 */
    private String fbk7;
    /** 备用字段8 */
    private String fbk8;
    /** 备用字段9 */
    private String fbk9;
    /** 备用字段10 */
    private String fbk10;
    /** 拓展字段 */
    private String extendField;
    /** 保存类型：（0新增、1已保存过采购商务附件、2已保存过供应商技术附件） */
    private String saveType;
    /** 协议类型 */
    @Dict(dicCode = "protocolType")
    private String protocolType;
    /** 生效日期 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;
    /** 失效日期 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date expiryDate;
    /** 来源操作类型：（submit提交、save保存） */
    private String sourceOptType;
    /** 上传类型；0普通、1发布、2OSS附件标记 */
    private String uploadType;

}
