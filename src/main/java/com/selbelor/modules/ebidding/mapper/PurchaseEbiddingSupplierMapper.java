package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.List;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;

/**
 * Mapper of PurchaseEbiddingSupplier.
 */
public interface PurchaseEbiddingSupplierMapper extends ElsBaseMapper<PurchaseEbiddingSupplier> {

    /**
     * The award of each supplier (its row carries the new values).
     */
    default void updateBidResultBatch(List<PurchaseEbiddingSupplier> list) {
        // Issues one updateById per row, not one batched statement, so a list of n suppliers costs
        // n round trips.
        list.forEach(this::updateById);
    }

    /**
     * The tenant condition is skipped so that heads of any account are read. headIds must not be
     * empty, because an empty list would render IN ().
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM purchase_ebidding_supplier WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<PurchaseEbiddingSupplier> selectWithoutElsAccountByHeadIds(@Param("headIds") List<String> headIds);

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Unlike the selects above, this is not exempt from the tenant line interceptor.
        return delete(new QueryWrapper<PurchaseEbiddingSupplier>().eq("head_id", mainId));
    }

    /**
     * Rows of one head.
     */
    default List<PurchaseEbiddingSupplier> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseEbiddingSupplier>().eq("head_id", mainId));
    }
}
