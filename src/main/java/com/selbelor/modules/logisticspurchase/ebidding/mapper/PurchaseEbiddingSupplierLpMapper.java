package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of PurchaseEbiddingSupplierLp.
 */
public interface PurchaseEbiddingSupplierLpMapper extends ElsBaseMapper<PurchaseEbiddingSupplierLp> {

    default List<PurchaseEbiddingSupplierLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseEbiddingSupplierLp>().eq("head_id", mainId));
    }

    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<PurchaseEbiddingSupplierLp>().eq("head_id", mainId));
    }

    /**
     * This runs one updateById per row, so an empty list runs nothing and each row needs its id.
     * Under the MyBatis-Plus default field strategy, null fields are left unchanged.
     */
    default void updateBidResultBatch(List<PurchaseEbiddingSupplierLp> list) {
        list.forEach(this::updateById);
    }

    /**
     * headIds must be non-empty, as IN () fails. Deleted rows are not filtered out, and rows of
     * every account come back.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM purchase_ebidding_supplier_lp WHERE head_id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<PurchaseEbiddingSupplierLp> selectWithoutElsAccountByHeadIds(@Param("headIds") List<String> headIds);
}
