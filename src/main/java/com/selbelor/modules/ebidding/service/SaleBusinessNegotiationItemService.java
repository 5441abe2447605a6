/*
 * Service contract for sale-side negotiation line items, read or deleted together by the main id
 * of the header that owns them.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;

import java.util.List;

public interface SaleBusinessNegotiationItemService extends IService<SaleBusinessNegotiationItem> {

    List<SaleBusinessNegotiationItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
