/*
 * Deletes the confirmation item rows that belong to a set of main record ids, using the batch
 * delete on the mapper that the base service holds.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.entity.EbiddingConfirmItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.EbiddingConfirmItemLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.EbiddingConfirmItemLpService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class EbiddingConfirmItemLpServiceImpl extends BaseServiceImpl<EbiddingConfirmItemLpMapper, EbiddingConfirmItemLp>
    implements
    EbiddingConfirmItemLpService {

    @Override
    public void deleteByMainId(List<String> mainIdList) {
        // A null or empty id list skips the mapper call, so no delete statement is ever issued for
        // an empty id set.
        if(CollectionUtil.isNotEmpty(mainIdList)){
            baseMapper.deleteByMainId(mainIdList);
        }

    }
}
