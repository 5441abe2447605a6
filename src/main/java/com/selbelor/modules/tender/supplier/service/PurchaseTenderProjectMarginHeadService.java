/*
 * Declares the purchase-side tender margin service. Heads are added singly or in batches and read
 * per subpackage as VOs, as statistics, or as margin info filtered by refund type. Margin items go
 * through addMargin, editMargin and submitMargin, and then confirmMargin by item ids, reject by
 * id, or refund. addFrozenAmount works on a subpackage and supplier account, and
 * addMarginDeductRecord takes bid winning service fee entities.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginHeadVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginItemVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginStatVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginTypeInfoVO;
import java.math.BigDecimal;
import java.util.List;

public interface PurchaseTenderProjectMarginHeadService extends IService<PurchaseTenderProjectMarginHead> {

    void add(PurchaseTenderProjectMarginHead tenderProjectMarginHead);

    void addBatch(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads);

    List<PurchaseTenderProjectMarginHeadVO> queryList(String subpackageId);

    PurchaseTenderProjectMarginStatVO queryStat(String subpackageId);

    List<PurchaseTenderProjectMarginTypeInfoVO> queryMarginInfo(String subpackageId, String refundType);

    PurchaseTenderProjectMarginItem addMargin(PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO);

    PurchaseTenderProjectMarginItem editMargin(PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO);

    PurchaseTenderProjectMarginItem submitMargin(PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO);

    void confirmMargin(List<String> ids);

    void reject(String id);

    void refund(List<PurchaseTenderProjectRefund> purchaseTenderProjectRefunds);

    /**
     * frozenAmount is a BigDecimal, so build it from a string or with valueOf rather than from a
     * double to keep amounts exact.
     */
    void addFrozenAmount(String subpackageId,String supplierAccount, BigDecimal frozenAmount);

    List<PurchaseTenderProjectMarginHead> selectBySubpackageIds(List<String> supackageIdList);

    /**
     * Takes sale-module service fee entities, so this supplier-module service depends on the sale
     * module's entity types.
     */
    void addMarginDeductRecord(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead, List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems );
}
