/*
 * A Spring service implementing PurchaseTenderDataParse that holds injected
 * BidWinningAffirmItemService and PurchaseTenderProjectHeadService references, while its parse
 * reads none of its arguments and returns at once.
 */
package com.selbelor.modules.tender.common.service.impl;

import com.selbelor.modules.tender.calibration.service.BidWinningAffirmItemService;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderDataParseBidWinningAffirmImpl implements PurchaseTenderDataParse {
    @Autowired
    private BidWinningAffirmItemService bidWinningAffirmItemService;
    @Autowired
    private PurchaseTenderProjectHeadService tenderProjectHeadService;

    /**
     * Callers get dataSource back exactly as they passed it, whatever businessId, variable names
     * or library entries are given.
     */
    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList,
                      List<PurchaseTenderVariableLibrary> lists, Map<String, Object> paramMap) {
    }
}
