/*
 * Serializable holder carrying one PurchaseTalentHead and one PurchaseTalentItem together;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over both fields.
 */
package com.selbelor.modules.enterprisetalent.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;
import lombok.Data;

import java.io.Serializable;

@Data
public class PurchaseTalentHeadDto  implements Serializable {
    @FieldDescribe(name = "企业达人信息")
    private PurchaseTalentHead purchaseTalentHead;

    /**
     * A single item rather than a collection, so each instance carries at most one of these
     * records alongside its head.
     */
    @FieldDescribe(name = "合作记录")
    private PurchaseTalentItem purchaseTalentItem;

}
