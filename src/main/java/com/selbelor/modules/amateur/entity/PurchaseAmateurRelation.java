package com.selbelor.modules.amateur.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Links an amateur talent account head to the account that copied it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("mcn_purchase_amateur_relation")
public class PurchaseAmateurRelation extends BaseEntity {

    /**
     * Kept at 1L. Changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 源达人账号头ID */
    private String amateurHeadId;

    /** 同步到的账号 */
    private String sysnElsAccount;
}
