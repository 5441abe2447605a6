package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationQuoteMaterial;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * One quote column of a bid letter of a clarification: its field, its title and the materials quoted in it.
 */
@Data
public class PurchaseClarificationQuoteMaterialDataVO {

    private String title;

    private String field;

    /**
     * Starts empty rather than null, so callers can add at once; capacity 0 allocates nothing
     * until the first add.
     */
    private List<PurchaseClarificationQuoteMaterial> materialDataList = new ArrayList<>(0);
}
