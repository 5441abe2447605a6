/*
 * Pairs an open-bid head with a list of its records. Lombok generates the accessors, and toString
 * includes the parent head's fields.
 */
package com.selbelor.modules.tender.openbid.vo;

import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class OpenInfoHeadVO extends PurchaseTenderProjectOpenInfoHead {

    private static final long serialVersionUID = 1L;
    /**
     * The only instance field, so the generated all-args constructor takes just this list.
     */
    private List<PurchaseTenderProjectOpenInfoRecords> purchaseTenderProjectOpenInfoRecordsList;
}
