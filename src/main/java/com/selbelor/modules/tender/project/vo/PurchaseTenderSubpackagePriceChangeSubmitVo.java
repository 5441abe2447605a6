/*
 * Pairs a tender project head with the price changes of its subpackages for submission.
 */
package com.selbelor.modules.tender.project.vo;

import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;

import java.util.List;

import lombok.Data;

@Data
public class PurchaseTenderSubpackagePriceChangeSubmitVo extends PurchaseTenderProjectHead {
    /**
     * Has no initializer, so it is null when no changes are sent.
     */
    List<PurchaseTenderSubpackagePriceChange> subpackagePriceChanges;
}
