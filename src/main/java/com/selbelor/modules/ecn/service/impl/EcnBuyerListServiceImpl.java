/*
 * Spring service that answers buyer-list queries by main id through its injected mapper and
 * inherits the remaining operations from BaseServiceImpl.
 */
package com.selbelor.modules.ecn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ecn.entity.EcnBuyerList;
import com.selbelor.modules.ecn.mapper.EcnBuyerListMapper;
import com.selbelor.modules.ecn.service.EcnBuyerListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 抄送采购商名单
 */
@Service
public class EcnBuyerListServiceImpl extends BaseServiceImpl<EcnBuyerListMapper, EcnBuyerList> implements EcnBuyerListService {


    /**
     * Field-injected mapper, used only by selectByMainId.
     */
    @Autowired
    private EcnBuyerListMapper ecnBuyerListMapper;

    @Override
    public List<EcnBuyerList> selectByMainId(String mainId) {
        // Passes mainId straight through, with no null or blank check here.
        return ecnBuyerListMapper.selectByMainId(mainId);
    }
}
