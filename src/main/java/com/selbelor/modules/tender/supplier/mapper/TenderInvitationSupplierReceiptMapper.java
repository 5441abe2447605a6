package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Receipts of the tender invitations that suppliers return.
 */
public interface TenderInvitationSupplierReceiptMapper extends ElsBaseMapper<TenderInvitationSupplierReceipt> {

    /**
     * The receipt is bound whole as "receipt", and the statement reads its fields as
     * receipt.field.
     */
    List<TenderInvitationSupplierReceipt> selectBySubpackageId(@Param("receipt") TenderInvitationSupplierReceipt receipt);

    /**
     * Takes subpackage ids, bound as subpackageIds, although the method is named for main ids.
     */
    List<TenderInvitationSupplierReceipt> selectByMainIds(@Param("subpackageIds") List<String> subpackageIds);

    /**
     * Counts for the account bound as elsAccount, one CountVO per entry.
     */
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount);
}
