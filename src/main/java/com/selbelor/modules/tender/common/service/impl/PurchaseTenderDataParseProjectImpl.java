/*
 * Fills a template data map with project head fields reached through a subpackage. businessId is
 * looked up as a subpackage, and its headId leads to the project head. That head and the variable
 * names then go to putDataSource, while the library list and paramMap are not read.
 */
package com.selbelor.modules.tender.common.service.impl;

import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderDataParseProjectImpl implements PurchaseTenderDataParse {
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    private PurchaseTenderProjectHeadService tenderProjectHeadService;

    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList,
                      List<PurchaseTenderVariableLibrary> lists, Map<String, Object> paramMap) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(businessId);
        // businessId must name an existing subpackage, because its headId is read directly, and
        // the head itself goes on to putDataSource without a null check.
        PurchaseTenderProjectHead projectHead = tenderProjectHeadService.getById(subpackageInfo.getHeadId());
        putDataSource(dataSource, variableList, projectHead);
    }
}
