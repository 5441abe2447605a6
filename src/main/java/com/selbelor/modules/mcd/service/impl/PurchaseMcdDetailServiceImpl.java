/*
 * Spring service for purchase-side material detail rows. On top of the inherited base service, it
 * adds selectByMainId, which hands the parent id straight to the mapper query of the same name.
 */
package com.selbelor.modules.mcd.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;
import com.selbelor.modules.mcd.mapper.PurchaseMcdDetailMapper;
import com.selbelor.modules.mcd.service.PurchaseMcdDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物料含有清单
 */

@Service
public class PurchaseMcdDetailServiceImpl extends BaseServiceImpl<PurchaseMcdDetailMapper, PurchaseMcdDetail> implements PurchaseMcdDetailService {

    @Autowired
    private PurchaseMcdDetailMapper purchaseMcdDetailMapper;

    @Override
    public List<PurchaseMcdDetail> selectByMainId(String mainId) {
        // Neither mainId nor the result is checked or changed here; whatever the mapper returns is
        // passed back.
        return purchaseMcdDetailMapper.selectByMainId(mainId);
    }
}
