/*
 * Extends the sale-side collect head with its attachment list and a day count, so the head and its
 * attachments travel together; Lombok supplies accessors, constructors and toString.
 */
package com.selbelor.modules.rohs.vo;

import com.selbelor.modules.rohs.entity.SaleRohsCollect;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 客户rohs收集
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleRohsCollectVO extends SaleRohsCollect {
	private static final long serialVersionUID = 1L;

    private List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList;

    /**
     * As a primitive int, days reads as 0 when it is never set, never null.
     */
    private int days;

}
