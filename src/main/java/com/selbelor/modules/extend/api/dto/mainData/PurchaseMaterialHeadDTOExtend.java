/*
 * Extends the purchase material head DTO with source id, audit flag, owning subaccount,
 * fixed-price flag, default tax rate and ZK category code and name, all as strings.
 */
package com.selbelor.modules.extend.api.dto.mainData;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Without callSuper, the generated equals and hashCode compare only the fields declared here.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialHeadDTOExtend extends PurchaseMaterialHeadDTO {

    /**
     * 来源id
     */
    private String sourceId;

    /**
     * 是否需要审批
     */
    private String needAudit;

    /**
     * 归属的子账号id
     */
    private String toElsAccount;

    /**
     * 是否定价
     */
    private String fixedPrice;

    /**
     * 默认税率
     */
    private String taxRate;

    /**
     * 政库物料分类代码
     */
    private String zkCateCode;

    /**
     * 政库物料分类名称
     */
    private String zkCateName;
}
