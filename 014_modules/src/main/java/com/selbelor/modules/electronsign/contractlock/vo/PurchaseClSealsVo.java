/*
 * Adds a userNames string to PurchaseClSeals; Lombok's equals and hashCode compare only userNames
 * and ignore the inherited fields.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseClSealsVo extends PurchaseClSeals {

    /**
     * 用户名称
     */
    private String userNames;

}
