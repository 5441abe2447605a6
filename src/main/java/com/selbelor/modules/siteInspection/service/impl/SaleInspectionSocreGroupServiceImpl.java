/*
 * Score group service for sale inspection documents. Beyond the inherited base operations it only
 * exposes selectByMainId, which returns the score group rows for one head id from the score group
 * mapper.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.SaleInspectionScoreGroup;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionScoreGroupMapper;
import com.selbelor.modules.siteInspection.service.SaleInspectionSocreGroupService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleInspectionSocreGroupServiceImpl extends BaseServiceImpl<SaleInspectionScoreGroupMapper, SaleInspectionScoreGroup> implements SaleInspectionSocreGroupService {

    @Autowired
    private SaleInspectionScoreGroupMapper saleInspectionSocreGroupMapper;

    /**
     * Delegates with no extra filtering; the head service's getById loads the same rows through
     * its own mapper field.
     */
    @Override
    public List<SaleInspectionScoreGroup> selectByMainId(String mainId){
        return saleInspectionSocreGroupMapper.selectByMainId(mainId);
    }
}
