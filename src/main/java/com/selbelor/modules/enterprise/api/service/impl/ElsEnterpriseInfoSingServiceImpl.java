/*
 * Serves the extend module's enterprise-info contract from the enterprise mapper. One method
 * writes a tax number keyed by name, and the other reads one field of the record found by account.
 */
package com.selbelor.modules.enterprise.api.service.impl;

import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.extend.api.service.ElsEnterpriseInfoSingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsEnterpriseInfoSingServiceImpl implements ElsEnterpriseInfoSingService {

    @Autowired
    private ElsEnterpriseInfoMapper elsEnterpriseInfoMapper;

    @Override
    public void updateTaxNumber(String name, String taxnumber) {
        // Both arguments go to the mapper unchanged, so matching on name is decided entirely by
        // the mapper's query.
        elsEnterpriseInfoMapper.updateTaxNumber(name,taxnumber);
    }

    @Override
    public String getByElsAccount(String elsAccount) {
        ElsEnterpriseInfo elsinfo = elsEnterpriseInfoMapper.getByElsAccount(elsAccount);
        // Only the history names are returned, not the whole entity the mapper loaded.
        return elsinfo.getHistoryNames();
    }
}
