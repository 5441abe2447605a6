/*
 * Declares the MyBatis data access for purchase enquiry item rows: on top of what ElsBaseMapper
 * provides it adds deletes and a lookup by a main id, a lookup by two id lists, and four history
 * queries filtered by material number and a cut-off time. Arguments in multi-parameter methods are
 * bound to the statement under their @Param names, not their Java names.
 */
package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.vo.EnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemAmountVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemQuantityVO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseEnquiryItemMapper extends ElsBaseMapper<PurchaseEnquiryItem> {

    /**
     * MyBatis turns the affected-row count into a boolean, true when at least one row was deleted
     * and false when none matched; the single unannotated argument is passed straight through, so
     * the statement may use any name for it.
     */
    boolean deleteByMainId(String id);

    /**
     * Both arguments are bound by name, mainId and itemStatus, and the boolean result follows the
     * same row-count rule as deleteByMainId.
     */
    boolean deleteStatus(@Param("mainId") String mainId, @Param("itemStatus") String itemStatus);

    List<PurchaseEnquiryItem> selectByMainId(String mainId);

    /**
     * The first list is bound as headIdList rather than under its Java name foreignKeyIdList, so
     * the statement must refer to headIdList.
     */
    List<PurchaseEnquiryItem> findBySourceItemId(@Param("headIdList") List<String> foreignKeyIdList, @Param("sourceIdList") List<String> sourceIdList);

    /**
     * 获取历史最低价
     * @param quoteType
     * @param materialNumber
     * @param pricedTime
     * @return
     */
    List<EnquiryItemPriceVO> hisMinPrice(@Param("quoteType") String quoteType,
                                         @Param("materialNumber") String materialNumber,
                                         @Param("pricedTime") Date pricedTime);

    /**
     * 供应商历史最低价报价
     * @param quoteType
     * @param toElsAccounts
     * @param materialNumber
     * @param pricedTime
     * @return
     */
    List<SupplierEnquiryItemPriceVO> supplierHisMinPrice(@Param("quoteType") String quoteType,
                                                         @Param("toElsAccounts") List<String> toElsAccounts,
                                                         @Param("materialNumber") String materialNumber,
                                                         @Param("pricedTime") Date pricedTime);


    /**
     * 供应商历史总的报价金额
     * @param quoteType
     * @param toElsAccounts
     * @param materialNumber
     * @param startTime
     * @param pricedTime
     * @return
     */
     List<SupplierEnquiryItemAmountVO> supplierSumAmount(@Param("quoteType") String quoteType,
                                                         @Param("toElsAccounts") List<String> toElsAccounts,
                                                         @Param("materialNumber") String materialNumber,
                                                         @Param("startTime") String startTime,
                                                         @Param("pricedTime") Date pricedTime);

    /**
     * 供应商历史采购总的数量
     * @param toElsAccounts
     * @param materialNumber
     * @param pricedTime
     */
    List<SupplierEnquiryItemQuantityVO> supplierSumQuantity(@Param("toElsAccounts") List<String> toElsAccounts,
                                                            @Param("materialNumber") String materialNumber,
                                                            @Param("pricedTime") Date pricedTime);
}
