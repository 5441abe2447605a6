/*
 * Request body pairing a head id with sale-side PPAP items; @Valid checks each item's own
 * constraints.
 */
package com.selbelor.modules.massProduction.vo;

import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;

import javax.validation.Valid;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SaleMassProdHeadUploadPpapVo implements Serializable {
    private String id;

    @Valid
    private List<SaleMassProdPpapItem> massProdPpapItemList;

}
