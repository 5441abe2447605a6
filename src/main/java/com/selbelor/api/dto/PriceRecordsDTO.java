package com.selbelor.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 价格记录变更通知
 *
 * A price record whose change is passed to purchase requests, which reprice their open items of
 * the same material.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceRecordsDTO extends BaseDTO {

    /**
     * Equality and hash include BaseDTO's fields as well as the material number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物料编码
     */
    private String materialNumber;
}
