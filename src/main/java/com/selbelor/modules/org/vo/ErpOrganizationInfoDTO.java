package com.selbelor.modules.org.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * ERP 推送的组织行：业务实体（公司）、其下的库存组织（工厂）与子库存（库存地点），一行一个子库存。
 */
@Data
public class ErpOrganizationInfoDTO implements Serializable {

    /**
     * Fixed version id; changing it makes serialized copies written before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 业务实体 id */
    private String orgId;

    /** 业务实体名称 */
    private String orgName;

    /** 法人实体编码 */
    private String legalEntityCode;

    /** 库存组织 id */
    private String organizationId;

    /** 库存组织编码 */
    private String organizationCode;

    /** 库存组织名称 */
    private String organizationName;

    /** 子库存编码 */
    private String subinvCode;

    /** 子库存名称 */
    private String subinvName;
}
