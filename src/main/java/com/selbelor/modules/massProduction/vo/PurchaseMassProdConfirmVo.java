/*
 * Request body pairing a record id with its sample items; @Valid makes validation descend into
 * every list element.
 */
package com.selbelor.modules.massProduction.vo;

import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;

import javax.validation.Valid;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PurchaseMassProdConfirmVo implements Serializable {
    private String id;

    @Valid
    private List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList;
}
