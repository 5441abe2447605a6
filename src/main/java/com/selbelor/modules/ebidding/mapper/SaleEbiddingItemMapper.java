package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.List;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;

/**
 * Mapper of SaleEbiddingItem.
 */
public interface SaleEbiddingItemMapper extends ElsBaseMapper<SaleEbiddingItem> {

    /**
     * A package quote: the quoted totals and time go onto every line of the supplier's head.
     */
    @Update("UPDATE sale_ebidding_item SET total_amount = #{totalAmount}, net_total_amount = #{netTotalAmount}, quote_time = #{quoteTime}, "
            + "quote_ip = #{quoteIp}, quote_count = #{quoteCount} WHERE head_id = #{headId}")
    int quotePriceByHeadId(SaleEbiddingItem item);

    /**
     * The award of each supplier's lines (quota and status), by e-bidding number and round, under
     * whichever account the lines lie.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='i' separator=';'>UPDATE sale_ebidding_item SET quota = #{i.quota}, item_status = #{i.itemStatus} "
            + "WHERE ebidding_number = #{i.ebiddingNumber} AND els_account = #{i.elsAccount} AND current_round = #{i.currentRound}</foreach></script>")
    int updateBidResultByNumber(@Param("list") List<SaleEbiddingItem> list);

    /**
     * Both the head and the item number must match. selectOne gives null when no line matches and
     * throws when more than one does, so item numbers must be unique within a head.
     */
    default SaleEbiddingItem selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
        return selectOne(new QueryWrapper<SaleEbiddingItem>().eq("head_id", headId).eq("item_number", itemNumber));
    }

    /**
     * The suppliers' lines of the given heads, under whichever account they lie.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<SaleEbiddingItem> selectWithoutElsAccountByHeadId(@Param("headIds") List<String> headIds);

    /**
     * The suppliers' lines in one status, under whichever account they lie; goods e-biddings have
     * no subject type, so it does not narrow the lines.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_item WHERE item_status = #{itemStatus}")
    List<SaleEbiddingItem> selectWithoutElsAccountByItemStatus(@Param("itemStatus") String itemStatus, @Param("subjectType") String subjectType);

    /**
     * Rows of one head.
     */
    default List<SaleEbiddingItem> selectByMainId(String mainId) {
        // All lines of one head, subject to the tenant line interceptor. This differs from
        // selectWithoutElsAccountByHeadId, which takes several heads at once and reads them under
        // any account.
        return selectList(new QueryWrapper<SaleEbiddingItem>().eq("head_id", mainId));
    }
}
