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

    default List<SaleEbiddingItemLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<SaleEbiddingItemLp>().eq("head_id", mainId));
    }

    /**
     * Across tenants: the supplier lines of one e-bidding number.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_item_lp WHERE ebidding_number = #{ebiddingNumber} AND is_deleted = 0")
    List<SaleEbiddingItemLp> selectWithoutElsAccountByEbiddingNumber(@Param("ebiddingNumber") String ebiddingNumber);

    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_item_lp WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<SaleEbiddingItemLp> selectWithoutElsAccountByHeadId(@Param("headIds") List<String> headIds);

    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_item_lp WHERE item_status = #{itemStatus} AND subject_type = #{subjectType}")
    List<SaleEbiddingItemLp> selectWithoutElsAccountByItemStatus(@Param("itemStatus") String itemStatus, @Param("subjectType") String subjectType);

    default SaleEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
        return selectOne(new QueryWrapper<SaleEbiddingItemLp>().eq("head_id", headId).eq("item_number", itemNumber));
    }
}
