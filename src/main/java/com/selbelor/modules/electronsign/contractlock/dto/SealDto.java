/*
 * Holds an id, a list of user id strings, and two lists of personal-info records, one of the
 * purchase type and one of the sale type.
 */
package com.selbelor.modules.electronsign.contractlock.dto;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for all four fields.
 */
@Data
public class SealDto {
    private String id;

    private List<String> userIds;

    private List<PurchaseClPersonalInfo> psns;

    private List<SaleClPersonalInfo> salePsns;
}
