/*
 * Service contract for the two paged order queries, matching the mapper signatures so callers pass
 * page, type and date straight through.
 */
package com.selbelor.modules.board.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.enquiry.entity.PurchaseImminentSourcingOrder;

import java.util.Date;

public interface InquiryBoardService {

    IPage<PurchaseImminentSourcingOrder> comingOfAge(Page<PurchaseImminentSourcingOrder> page, String type, Date date);

    IPage<PurchaseImminentSourcingOrder>  offerComingOfAge(Page<PurchaseImminentSourcingOrder> page,String type,Date date);

}
