/*
 * Fills a template data map from a single subpackage record: the record loaded by businessId is
 * passed with the requested variable names to putDataSource, while lists and paramMap are not
 * read.
 */
package com.selbelor.modules.tender.common.service.impl;

import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderDataParseSubpackageImpl implements PurchaseTenderDataParse {
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList,
                      List<PurchaseTenderVariableLibrary> lists, Map<String, Object> paramMap) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(businessId);
        // Unlike the project parser, this writes the subpackage's own fields rather than those of
        // its parent head.
        putDataSource(dataSource, variableList, subpackageInfo);
    }

}
