package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * One quote column of a purchaser's bid letter: its field, its title and the materials quoted in it.
 */
@Data
public class PurchaseQuoteMaterialDataVO {

    private String title;

    /**
     * Key of the quote column; it pairs the materials with that column.
     */
    private String field;

    /**
     * Starts as an empty list, so readers get an empty list rather than null unless it is
     * replaced.
     */
    private List<PurchaseTenderQuoteMaterial> materialDataList = new ArrayList<>(0);
}
