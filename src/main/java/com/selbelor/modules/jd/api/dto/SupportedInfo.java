/*
 * Serializable record of one ware's supported after-sales options: number, quantity, allowed
 * customer expectations and pickup types.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SupportedInfo implements Serializable {

    /**
     * Versions are per class, so sharing this value causes no conflict.
     */
    private static final long serialVersionUID = 8471595032407844722L;
    /**
     *   商品编号
     */
    private Long wareIds;
    /**
     *    商品数量
     */
    private Long wareNum;
    /**
     *   客户期望
     */
    private List< Integer> customerExpect;
    /**
     *   取件方式
     */
    private List<Integer> pickupWareType;
}
