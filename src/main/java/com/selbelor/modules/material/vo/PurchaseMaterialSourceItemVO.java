package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A source-list line as the OA sends it, with the number of the source list it belongs to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseMaterialSourceItemVO extends PurchaseMaterialSourceItem {

    /**
     * Equality and hash cover the inherited line fields as well as the source list number.
     */
    private static final long serialVersionUID = 1L;

    /** 货源清单编号 */
    private String materialSourceNumber;
}
