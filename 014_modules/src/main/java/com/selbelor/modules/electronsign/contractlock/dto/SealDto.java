/*
 * Plain data carrier that holds an id, a list of user ids, and separate lists of purchase-side and
 * sale-side person records.
 */
package com.selbelor.modules.electronsign.contractlock.dto;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;

import java.util.List;

import lombok.Data;

@Data
public class SealDto {
    private String id;
    private List<String> userIds;
    private List<PurchaseClPersonalInfo> psns;
    private List<SaleClPersonalInfo> salePsns;

}
