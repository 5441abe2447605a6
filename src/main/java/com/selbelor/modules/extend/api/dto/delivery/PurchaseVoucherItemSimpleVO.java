/*
 * Holds a smaller view of a purchase voucher item, with voucher and item numbers, plant, material,
 * batch, bu group and move type, and no logic.
 */
package com.selbelor.modules.extend.api.dto.delivery;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this so calls can chain, and the generated equals and hashCode skip BaseEntity
 * fields.
 */
@Data
@Accessors(chain = true)
public class PurchaseVoucherItemSimpleVO extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;
    /**
     * 抬头id
     */
    private String headId;
    /**
     * 凭证编号
     */
    private String voucherNumber;
    /**
     * 凭证项目号
     */
    private String itemNumber;
    /**
     * 货到工厂
     */
    private String toElsAccount;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 物料号
     */
    private String materialNumber;
    /**
     * 批号
     */
    private String batch;
    /**
     * bu组
     */
    private String bu;
    /**
     * 移动类型
     */
    private String moveType;
}
