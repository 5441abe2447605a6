package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;

/**
 * Mapper of SaleEbiddingItemHis.
 */
public interface SaleEbiddingItemHisMapper extends ElsBaseMapper<SaleEbiddingItemHis> {

    /**
     * The suppliers' quotes of one e-bidding that were not accepted yet, under whichever account they lie.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item_his WHERE ebidding_number = #{ebiddingNumber} AND (is_accept IS NULL OR is_accept &lt;&gt; '1')</script>")
    List<SaleEbiddingItemHis> selectWithoutElsAccountNotAccept(@Param("ebiddingNumber") String ebiddingNumber);

    /**
     * is_accept IS NULL is tested explicitly because NULL <> '1' is unknown, not true, so rows
     * never marked would otherwise drop out. The less-than and greater-than signs are escaped
     * because the script is XML. headIds must not be empty.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item_his WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach> AND (is_accept IS NULL OR is_accept &lt;&gt; '1')</script>")
    List<SaleEbiddingItemHis> selectWithoutElsAccountByHeadIdNotAccept(@Param("headIds") List<String> headIds);

    /**
     * Each list entry becomes its own UPDATE, all joined by ';' into one string, which the driver
     * has to accept as several statements. The match is on number, account and round, not on item,
     * so every line of that supplier in that round gets the same quota and status. The list must
     * not be empty.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE sale_ebidding_item_his SET quota = #{i.quota}, item_status = #{i.itemStatus} "
            + "WHERE ebidding_number = #{i.ebiddingNumber} AND els_account = #{i.elsAccount} AND current_round = #{i.currentRound}</foreach></script>")
    int updateBidResultByNumber(@Param("list") List<SaleEbiddingItemHis> list);
}
