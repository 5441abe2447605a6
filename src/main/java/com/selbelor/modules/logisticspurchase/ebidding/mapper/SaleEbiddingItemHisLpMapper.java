package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of SaleEbiddingItemHisLp.
 */
public interface SaleEbiddingItemHisLpMapper extends ElsBaseMapper<SaleEbiddingItemHisLp> {

    /**
     * Not accepted means is_accept is NULL or anything but '1'. The NULL test is needed because
     * NULL <> '1' is never true, and the comparison is escaped because the script is XML.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item_his_lp WHERE ebidding_number = #{ebiddingNumber} AND (is_accept IS NULL OR is_accept &lt;&gt; '1')</script>")
    List<SaleEbiddingItemHisLp> selectWithoutElsAccountNotAccept(@Param("ebiddingNumber") String ebiddingNumber);

    /**
     * headIds must be non-empty, as IN () fails.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item_his_lp WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach> AND (is_accept IS NULL OR is_accept &lt;&gt; '1')</script>")
    List<SaleEbiddingItemHisLp> selectWithoutElsAccountByHeadIdNotAccept(@Param("headIds") List<String> headIds);

    /**
     * The statements are joined with ';', so the JDBC connection must allow several statements per
     * call. Each entry updates every history line of that account and round, not a single line.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE sale_ebidding_item_his_lp SET quota = #{i.quota}, item_status = #{i.itemStatus} WHERE ebidding_number = #{i.ebiddingNumber} AND els_account = #{i.elsAccount} AND current_round = #{i.currentRound}</foreach></script>")
    int updateBidResultByNumber(@Param("list") List<SaleEbiddingItemHisLp> list);
}
