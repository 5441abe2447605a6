package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Bid document purchases of suppliers for tender subpackages.
 */
public interface TenderProjectPurchaseBidMapper extends ElsBaseMapper<TenderProjectPurchaseBid> {

    /**
     * checkType is bound next to the subpackage and the supplier account, so a purchase is read
     * for one check type.
     */
    List<TenderProjectPurchaseBid> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("supplierAccount") String supplierAccount, @Param("checkType") String checkType);

    /**
     * Takes subpackage ids, bound as subpackageIds, although the method is named for main ids.
     */
    List<TenderProjectPurchaseBid> selectByMainIds(@Param("subpackageIds") List<String> subpackageIds);

    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount);
}
