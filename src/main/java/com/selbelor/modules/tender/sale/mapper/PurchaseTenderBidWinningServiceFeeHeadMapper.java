package com.selbelor.modules.tender.sale.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 招投标-服务费
 */
public interface PurchaseTenderBidWinningServiceFeeHeadMapper extends ElsBaseMapper<PurchaseTenderBidWinningServiceFeeHead> {

    /**
     * 列表
     *
     * @param page
     * @param ew
     * @return
     */
    IPage<PurchaseTenderBidWinningServiceFeeHead> queryTenderPage(Page<PurchaseTenderBidWinningServiceFeeHead> page, @Param("ew") QueryWrapper<PurchaseTenderBidWinningServiceFeeHead> ew);

}
