package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of SaleEbiddingItemLp.
 */
public interface SaleEbiddingItemLpMapper extends ElsBaseMapper<SaleEbiddingItemLp> {

    /**
     * This runs under the tenant filter, and a null mainId matches no row, giving an empty list.
     */
    default List<SaleEbiddingItemLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<SaleEbiddingItemLp>().eq("head_id", mainId));
    }

    /**
     * Across tenants: the supplier lines of one e-bidding number.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_item_lp WHERE ebidding_number = #{ebiddingNumber} AND is_deleted = 0")
    List<SaleEbiddingItemLp> selectWithoutElsAccountByEbiddingNumber(@Param("ebiddingNumber") String ebiddingNumber);

    /**
     * headIds must be non-empty, as IN () fails. Unlike the query by e-bidding number, deleted
     * lines are not filtered out here.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item_lp WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<SaleEbiddingItemLp> selectWithoutElsAccountByHeadId(@Param("headIds") List<String> headIds);

    /**
     * This spans every tenant and every e-bidding, deleted lines included, so the result grows
     * with all lines in that status.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_item_lp WHERE item_status = #{itemStatus} AND subject_type = #{subjectType}")
    List<SaleEbiddingItemLp> selectWithoutElsAccountByItemStatus(@Param("itemStatus") String itemStatus, @Param("subjectType") String subjectType);

    /**
     * selectOne throws when the head has two lines with this number and returns null when it has
     * none.
     */
    default SaleEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
        return selectOne(new QueryWrapper<SaleEbiddingItemLp>().eq("head_id", headId).eq("item_number", itemNumber));
    }

    /**
     * A package quote: the quoted totals and time go onto every line of the supplier's head.
     */
    @Update("UPDATE sale_ebidding_item_lp SET total_amount = #{totalAmount}, net_total_amount = #{netTotalAmount}, quote_time = #{quoteTime}, "
            + "quote_ip = #{quoteIp}, quote_count = #{quoteCount} WHERE head_id = #{headId}")
    int quotePriceByHeadId(SaleEbiddingItemLp item);

    /**
     * Range quotes: the range, totals and quote time of each line by id.
     */
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE sale_ebidding_item_lp SET ebidding_range = #{i.ebiddingRange}, "
            + "total_amount = #{i.totalAmount}, net_total_amount = #{i.netTotalAmount}, quote_time = #{i.quoteTime}, quote_count = #{i.quoteCount} "
            + "WHERE id = #{i.id}</foreach></script>")
    int batchQuotePriceById(@Param("list") List<SaleEbiddingItemLp> list);

    /**
     * The award of each supplier's lines (quota and status), by e-bidding number and round, under
     * whichever account the lines lie.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE sale_ebidding_item_lp SET quota = #{i.quota}, item_status = #{i.itemStatus} "
            + "WHERE ebidding_number = #{i.ebiddingNumber} AND els_account = #{i.elsAccount} AND current_round = #{i.currentRound}</foreach></script>")
    int updateBidResultByNumber(@Param("list") List<SaleEbiddingItemLp> list);
}
