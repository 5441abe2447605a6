/*
 * Implements the purchase line-item service as a thin layer in which each method forwards its
 * argument unchanged to the matching mapper method.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.selbelor.modules.ebidding.mapper.PurchaseBusinessNegotiationItemMapper;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseBusinessNegotiationItemServiceImpl extends BaseServiceImpl<PurchaseBusinessNegotiationItemMapper, PurchaseBusinessNegotiationItem> implements PurchaseBusinessNegotiationItemService {

    @Override
    public List<PurchaseBusinessNegotiationItem> selectByMainId(String mainId){
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseBusinessNegotiationItem> selectByMainIdList(List<String> mainIdList) {
        return this.baseMapper.selectByMainIdList(mainIdList);
    }

    /**
     * The mapper's boolean result is discarded, so this method returns normally whether or not any
     * rows matched.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }
}
