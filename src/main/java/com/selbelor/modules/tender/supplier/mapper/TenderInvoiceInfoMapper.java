package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Invoice lines of a bid document purchase (head_id is the purchase).
 */
public interface TenderInvoiceInfoMapper extends ElsBaseMapper<TenderInvoiceInfo> {

    /**
     * mainId is the id of the bid document purchase these invoice lines belong to.
     */
    List<TenderInvoiceInfo> selectByMainId(@Param("mainId") String mainId);

    /**
     * Batch form of selectByMainId over several purchases at once.
     */
    List<TenderInvoiceInfo> selectByMainIds(@Param("mainIds") List<String> mainIds);

    void deleteByMainId(@Param("mainId") String mainId);
}
