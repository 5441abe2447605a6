package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 采购方印章信息服务DTO（销售方印章见 {@link ElsSealsDTO}）
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseEsignSealsDTO extends BaseDTO {

    /**
     * equals and hashCode cover only the fields declared here. filePath is typed Object, so
     * whether two instances are equal depends on the runtime type stored in it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    private String busAccount;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 机构ID
     */
    private String orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 签署账号ID
     */
    private String accountId;

    /**
     * 印章别名
     */
    private String alias;

    /**
     * 印章ID
     */
    private String sealId;

    /**
     * 印章类型
     */
    private String sealType;

    /**
     * 印章状态
     */
    private String sealStatus;

    /**
     * 操作状态
     */
    private String operateStatus;

    /**
     * 印章高度
     */
    private String height;

    /**
     * 印章宽度
     */
    private String width;

    /**
     * 是否透明
     */
    private String transparentFlag;

    /**
     * 印章文件
     */
    private Object filePath;

    /**
     * 子账号
     */
    private String subAccount;
}
