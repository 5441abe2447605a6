/*
 * Spring service for sale-side material detail rows. Besides the inherited base operations, such
 * as the saveBatch that SaleMcdCollectServiceImpl calls, it has three read methods. Each passes
 * its argument unchanged to the mapper method of the same name: one looks up rows by parent id,
 * and two take a list of CAS numbers and return strings.
 */
package com.selbelor.modules.mcd.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;
import com.selbelor.modules.mcd.mapper.SaleMcdDetailMapper;
import com.selbelor.modules.mcd.service.SaleMcdDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物料含有清单
 */

@Service
public class SaleMcdDetailServiceImpl extends BaseServiceImpl<SaleMcdDetailMapper, SaleMcdDetail> implements SaleMcdDetailService {

    @Autowired
    private SaleMcdDetailMapper saleMcdDetailMapper;

    @Override
    public List<SaleMcdDetail> selectByMainId(String mainId) {
        return saleMcdDetailMapper.selectByMainId(mainId);
    }

    @Override
    public List<String> selectSystemReachByCasnoList(List<String> casnoList) {
        return saleMcdDetailMapper.selectSystemReachByCasnoList(casnoList);
    }

    @Override
    public List<String> selectSystemCasnoByCasnoList(List<String> casnoList) {
        return saleMcdDetailMapper.selectSystemCasnoByCasnoList(casnoList);
    }
}
