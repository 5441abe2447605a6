/*
 * Fulfils the finance module's local enterprise-info interface by forwarding each call, with the
 * same arguments, to the injected ElsEnterpriseInfoRpcService and returning its result. It holds
 * no state of its own, so lookups, version queries, inserts and updates all take effect through
 * that service. The two insert overloads are chosen at compile time by argument type: one takes an
 * enterprise record DTO and the other an enterprise info DTO.
 */
package com.selbelor.modules.finance.rpc.service.impl;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.rpc.ElsEnterpriseInfoLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsEnterpriseInfoSingleRpcServiceimpl implements ElsEnterpriseInfoLocalRpcService {

    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        return elsEnterpriseInfoRpcService.getByElsAccount(elsAccount);
    }

    /**
     * The version number comes back unchanged from the remote service for the given pair of
     * accounts.
     */
    @Override
    public int getMaxVersion(String elsAccount, String toElsAccount) {
        return elsEnterpriseInfoRpcService.getMaxVersion(elsAccount, toElsAccount);
    }

    /**
     * Overload for a record DTO; a call with an ElsEnterpriseInfoDTO binds to the other insert
     * instead.
     */
    @Override
    public void insert(ElsEnterpriseInfoRecordDTO elsEnterpriseInfoRecordDTO) {
        elsEnterpriseInfoRpcService.insert(elsEnterpriseInfoRecordDTO);
    }

    @Override
    public void updateById(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
        elsEnterpriseInfoRpcService.updateById(elsEnterpriseInfoDTO);
    }
    @Override
    public void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
        elsEnterpriseInfoRpcService.insert(elsEnterpriseInfoDTO);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> selectList(String companyName, String isPerson) {
        return elsEnterpriseInfoRpcService.selectList(companyName, isPerson);
    }

    @Override
    public ElsEnterpriseInfoDTO getById(String id) {
        return elsEnterpriseInfoRpcService.getById(id);
    }


}
