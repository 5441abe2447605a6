package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingConfirmLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of SaleEbiddingConfirmLp.
 */
public interface SaleEbiddingConfirmLpMapper extends ElsBaseMapper<SaleEbiddingConfirmLp> {

    /**
     * This runs under the tenant filter, so only the current tenant's confirm rows come back; a
     * null id gives an empty list.
     */
    default List<SaleEbiddingConfirmLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<SaleEbiddingConfirmLp>().eq("head_id", mainId));
    }
}
