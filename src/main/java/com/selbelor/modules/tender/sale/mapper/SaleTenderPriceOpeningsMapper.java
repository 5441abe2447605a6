package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 报价情况
 */
public interface SaleTenderPriceOpeningsMapper extends ElsBaseMapper<SaleTenderPriceOpenings> {

    /**
     * 根据mainId删除数据
     *
     * @param mainId
     * @return
     */
    boolean deleteByMainId(@Param("mainId") String mainId,@Param("checkType")String checkType);

    /**
     * 根据mainId查询数据
     *
     * @param mainId
     * @return
     */
    List<SaleTenderPriceOpenings> selectByMainId(String mainId);

    /**
     * 通过投标信函ID查询
     *
     * @param bidLetterIds
     * @param supplierCode
     * @return
     */
    List<SaleTenderPriceOpenings> queryByBidLetterIdIn(@Param("bidLetterIds")List<String> bidLetterIds, String supplierCode);

    /**
     * 通过投标信函ID删除
     *
     * @param bidLetterIds
     * @param supplierAccount
     */
    void deleteByBidLetter(@Param("bidLetterIds") List<String> bidLetterIds,@Param("supplierAccount") String supplierAccount,@Param("stage") Integer stage);

    /**
     * 删除报价
     *
     * @param quotedPriceItemId
     * @param supplierAccount
     */
    void deleteByBidLetterQuotedPriceItemId(@Param("quotedPriceItemId")String quotedPriceItemId, @Param("supplierAccount")String supplierAccount);

    /**
     * 根据子包id查询报价列表
     *
     * @param subpackageId
     * @return
     */
    List<SaleTenderPriceOpenings> selectByMainSubpackageId(@Param("subpackageId")String subpackageId);

    /**
     * 查询最新报价数据(供应商）

     * @param supplierAccountList
     * @param bidIds
     * @param finalQuote
     * @return
     */
    List<SaleTenderPriceOpenings> getLatestQuoteSaleTenderPriceOpeningList(@Param("supplierAccountList")List<String> supplierAccountList,
                                                                           @Param("bidIds") List<String> bidIds,
                                                                           @Param("finalQuote") String finalQuote);

    /**
     * 查询上一轮报价
     *
     * @param bidIds
     * @param supplierAccountList
     * @return
     */
    List<SaleTenderPriceOpenings> selectByOriginStageQuote(@Param("bidIds") List<String> bidIds,@Param("supplierAccountList")List<String> supplierAccountList);

    //最新一轮 没有供应商报价 取上一轮数据 根据报价明细id查询
    List<SaleTenderPriceOpenings> selectByQuotedPriceItemId(@Param("bidIds") List<String> bidIds,@Param("supplierAccountList") List<String> supplierAccountList,@Param("quotedPriceItemIds") List<String> quotedPriceItemIds,@Param("finalQuote") String finalQuote);
}
