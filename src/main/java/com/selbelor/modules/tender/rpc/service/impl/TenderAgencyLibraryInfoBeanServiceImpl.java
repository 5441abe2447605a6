/*
 * Gives the tender agency library access to enterprise information by delegating reads, inserts
 * and updates to the injected enterprise RPC service. Most methods forward their arguments
 * unchanged. The two account-list queries first check the list with CollUtil.isEmpty, which treats
 * null and empty alike, and return a new empty list without a remote call in that case. The class
 * holds no state beyond the injected service.
 */
package com.selbelor.modules.tender.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.tender.library.rpc.service.TenderAgencyLibraryInfoRpcService;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 企业信息服务
 */
@Service("tenderAgencyLibraryInfoRpcService")
public class TenderAgencyLibraryInfoBeanServiceImpl implements TenderAgencyLibraryInfoRpcService {

    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        return  elsEnterpriseInfoRpcService.getByElsAccount(elsAccount);
    }

    /**
     * Forwards the account pair as given and returns the primitive int result.
     */
    @Override
    public int getMaxVersion(String elsAccount, String toElsAccount) {
        return  elsEnterpriseInfoRpcService.getMaxVersion(elsAccount, toElsAccount);
    }

    /**
     * This overload stores an enterprise info record DTO, while the one further down takes the
     * enterprise info DTO itself.
     */
    @Override
    public void insert(ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO) {
        elsEnterpriseInfoRpcService.insert(enterpriseInfoRecordDTO);
    }

    @Override
    public void updateById(ElsEnterpriseInfoDTO enterpriseInfoDTO) {
        elsEnterpriseInfoRpcService.updateById(enterpriseInfoDTO);
    }

    @Override
    public void insert(ElsEnterpriseInfoDTO enterpriseInfoDTO) {
        elsEnterpriseInfoRpcService.insert(enterpriseInfoDTO);
    }

    /**
     * Passes null as the enterprise service's second selectList argument, so callers can filter
     * only by company name.
     */
    @Override
    public List<ElsEnterpriseInfoDTO> selectList(String companyName) {
        return elsEnterpriseInfoRpcService.selectList(companyName, null);
    }

    @Override
    public ElsEnterpriseInfoDTO getById(String id) {
        return elsEnterpriseInfoRpcService.getById(id);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> accountList) {
        // A null or empty account list returns a fresh empty list, so callers never get null from
        // this path.
        if (CollUtil.isEmpty(accountList)) {
            return Lists.newArrayList();
        }
        return elsEnterpriseInfoRpcService.queryByElsAccountList(accountList);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList) {
        // Uses the same guard as queryByElsAccountList: no accounts means an empty result and no
        // remote call.
        if (CollUtil.isEmpty(elsAccountList)) {
            return Lists.newArrayList();
        }
        return elsEnterpriseInfoRpcService.selectWithoutElsAccountByElsAccountList(elsAccountList);
    }
}
