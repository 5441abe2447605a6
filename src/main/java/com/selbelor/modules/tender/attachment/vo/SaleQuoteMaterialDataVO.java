/*
 * Describes one sale-side quote column: its title, field key and price opening id, together with
 * the material rows quoted under it. Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SaleQuoteMaterialDataVO extends BaseEntity {

    private static final long serialVersionUID = 194472916909968884L;

    private String title;

    private String field;

    private String priceOpeningsId;

    /**
     * Starts empty, so callers can add rows without a null check after default construction.
     */
    private List<SaleTenderQuoteMaterial> materialDataList = new ArrayList<>(0);
}
