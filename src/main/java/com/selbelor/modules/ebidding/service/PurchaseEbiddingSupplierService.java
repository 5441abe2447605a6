package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import java.util.List;
import java.util.Map;

/**
 * Service of PurchaseEbiddingSupplier.
 */
public interface PurchaseEbiddingSupplierService extends IService<PurchaseEbiddingSupplier> {

    List<PurchaseEbiddingSupplier> selectByMainId(String mainId);

    void addBatch(PurchaseEbiddingHead head, List<PurchaseEbiddingSupplier> supplierList);

    void publish(PurchaseEbiddingHead head, List<PurchaseEbiddingSupplier> supplierList);

    /**
     * The mapper method of the same name runs one updateById per supplier row.
     */
    void updateBidResultBatch(List<PurchaseEbiddingSupplier> supplierList);

    void deleteByMainId(String mainId);

    /**
     * Probes the suppliers given in a map, while probeSupplier below takes bare account numbers.
     */
    List<SupplierRelationFindResultVO> probe(Map<String, PurchaseEbiddingSupplier> supplierMap);

    List<SupplierRelationFindResultVO> probeSupplier(List<String> toElsAccounts);

    /**
     * The mapper query of the same name skips the tenant condition and needs a non-empty list.
     */
    List<PurchaseEbiddingSupplier> selectWithoutElsAccountByHeadIds(List<String> headIds);
}
