package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.ebidding.entity.SaleEbiddingConfirm;

/**
 * Mapper of SaleEbiddingConfirm.
 */
public interface SaleEbiddingConfirmMapper extends ElsBaseMapper<SaleEbiddingConfirm> {

    /**
     * Rows of one head.
     */
    default List<SaleEbiddingConfirm> selectByMainId(String mainId) {
        // Not exempt from the tenant line interceptor, unlike the sale head selects that read
        // across accounts.
        return selectList(new QueryWrapper<SaleEbiddingConfirm>().eq("head_id", mainId));
    }
}
