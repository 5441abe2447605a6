/*
 * Carries one purchase attachment's file details, upload and send/receive state, links to its
 * source document and material, plus spare text fields fbk1 to fbk10. Lombok generates the
 * accessors, and the setters return this so calls can be chained. Equality and hash code use only
 * the fields declared here, not those inherited from BaseDTO. Fastjson writes the three Date
 * fields as "yyyy-MM-dd HH:mm:ss". Several @Dict annotations hold a table and a condition with
 * ${...} placeholders that name fields of this DTO; uploadSubAccount's condition names both
 * uploadElsAccount and uploadSubAccount.
 */
package com.selbelor.modules.extend.api.dto.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 采购附件
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseAttachmentExtendDTO extends BaseDTO {

	/**
	 * Fixed at 1L so that Java serialization matches this class by this value rather than by a
	 * hash of its members. Adding or removing fields then leaves existing serialized forms
	 * readable. Changing the number makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
     *关联id
     */
    private String relationId;
    
    /**
     *表头id
     */
    private String headId;
    
    /**
     *行号
     */
    private String itemNumber;
    
    /**
     *文件业务类型
     */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
     * 业务请求路由
     */
    private String actionRoutePath;

    /**
     *单号
     */
    private String sourceNumber;

    /**
     *工厂
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**
     *来源Id
     */
    private String sourceId;

    /**
     *文件类型
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**
     *文件上传租户
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}'",dictTable = "els_enterprise_info",dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;

    /**
     *文件上传用户
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'",dictTable = "els_subaccount_info",dicText = "concat(sub_account,'_',realname)")
    private String uploadSubAccount;

    /**
     *上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;

    /**
     *文件名称
     */
    private String fileName;

    /**
     *文件路径
     */
    private String filePath;

    /**
     *文件大小
     */
    private String fileSize;

    /**
     *发送状态
     */
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**
     *接收状态
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;

    /**
     *备注
     */
    private String remark;

    /**
     *来源类型
     */
    @Dict(dicCode = "fileSourceType")
    private String sourceType;

    /**
     * 物料编号
     */
    private String materialNumber;
    
    /**
     *物料名称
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
     * 文件协议类型
     */
    @Dict(dicCode = "protocolType")
    private String protocolType;

    /**
     * 生效时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;

    /**
     * 失效日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date expiryDate;

    /**
     * 附件对应的业务操作类型
     */
    private String sourceOptType;

    /**
     * 分类附件类型
     */
    @Dict(dicCode = "srmCategoryFileType")
    private String categoryFileType;

}
