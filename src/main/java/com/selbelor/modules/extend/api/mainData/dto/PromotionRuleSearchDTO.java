/*
 * Serializable carrier holding a store ID and a list of store product IDs.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PromotionRuleSearchDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;

    private List<String> storeProductIdList;
}
