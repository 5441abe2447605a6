package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemQuantityVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemAmountVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.EnquiryItemPriceVO;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import java.util.Date;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;

/**
 * Mapper of PurchaseEnquiryItemHis.
 */
public interface PurchaseEnquiryItemHisMapper extends ElsBaseMapper<PurchaseEnquiryItemHis> {

    /**
     * 历史最低价: the lowest price per currency the material was accepted at before the time.
     */
    List<EnquiryItemPriceVO> hisMinPrice(@Param("quoteType") String quoteType, @Param("materialNumber") String materialNumber,
                                         @Param("quoteTime") Date quoteTime);

    /**
     * 供应商历史最低价: each supplier's lowest accepted price before the line's quote time.
     */
    List<SupplierEnquiryItemPriceVO> supplierHisMinPrice(@Param("quoteType") String quoteType, @Param("materialNumber") String materialNumber,
                                                         @Param("items") List<PurchaseEnquiryItemHis> items);

    /**
     * 供应商历史总金额: each supplier's accepted amount before the line's quote time.
     */
    List<SupplierEnquiryItemAmountVO> supplierSumAmount(@Param("quoteType") String quoteType, @Param("materialNumber") String materialNumber,
                                                        @Param("items") List<PurchaseEnquiryItemHis> items);

    /**
     * 供应商历史采购数量: each supplier's accepted quantity before the line's quote time.
     */
    List<SupplierEnquiryItemQuantityVO> supplierSumQuantity(@Param("materialNumber") String materialNumber,
                                                            @Param("items") List<PurchaseEnquiryItemHis> items);
}
