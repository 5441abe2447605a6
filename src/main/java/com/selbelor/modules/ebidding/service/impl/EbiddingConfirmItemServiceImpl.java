package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import com.selbelor.modules.ebidding.mapper.EbiddingConfirmItemMapper;
import com.selbelor.modules.ebidding.service.EbiddingConfirmItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/*
 * The same service as the logistics purchase one (EbiddingConfirmItemLpServiceImpl), for the e-bidding of goods.
 */
@Service
public class EbiddingConfirmItemServiceImpl extends BaseServiceImpl<EbiddingConfirmItemMapper, EbiddingConfirmItem>
    implements
    EbiddingConfirmItemService {

    /**
     * Removes confirm items belonging to any of the given main ids in one mapper call.
     */
    @Override
    public void deleteByMainId(List<String> mainIdList) {
        // An empty or null id list skips the mapper, so no delete statement is issued without
        // conditions.
        if(CollectionUtil.isNotEmpty(mainIdList)){
            // The ids passed here are confirm-row ids, because PurchaseEbiddingConfirmServiceImpl
            // stores each option with its question's id as head_id. The options of every listed
            // question are removed together.
            baseMapper.deleteByMainId(mainIdList);
        }

    }
}
