/*
 * Lets the ECN module read and write enterprise info and its record history by forwarding each
 * call, unchanged, to ElsEnterpriseInfoRpcService. The two insert overloads are told apart only by
 * argument type: one writes an info record, the other the enterprise info itself.
 */
package com.selbelor.modules.ecn.rpc.service.impl;

import com.selbelor.modules.ecn.rpc.service.EcnInvokeEnterpriseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 其他微服务调用当前服务实现
 */
@Service
public class EcnInvokeEnterpriseBeanServiceImpl implements EcnInvokeEnterpriseRpcService {

    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount){
        return elsEnterpriseInfoRpcService.getByElsAccount(elsAccount);
    }

    /**
     * The version comes back as a primitive int for the given account and type.
     */
    @Override
    public int getMaxVersion(String elsAccount, String type) {
        return elsEnterpriseInfoRpcService.getMaxVersion(elsAccount, type);
    }


    /**
     * Record overload. Java picks it over the info overload below by the static type of the
     * argument.
     */
    @Override
    public void insert(ElsEnterpriseInfoRecordDTO recordDTO) {
        elsEnterpriseInfoRpcService.insert(recordDTO);
    }

    /**
     * Updates the info row addressed by the id inside the DTO.
     */
    @Override
    public void updateById(ElsEnterpriseInfoDTO infoDTO) {
        elsEnterpriseInfoRpcService.updateById(infoDTO);
    }

    /**
     * Info overload, taking the enterprise DTO rather than a record DTO.
     */
    @Override
    public void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
        elsEnterpriseInfoRpcService.insert(elsEnterpriseInfoDTO);
    }
    /**
     * Both filters are strings and go to the delegate as given.
     */
    @Override
    public List<ElsEnterpriseInfoDTO> selectList(String queryName, String success) {
        return elsEnterpriseInfoRpcService.selectList(queryName, success);
    }

    @Override
    public ElsEnterpriseInfoDTO getById(String id) {
        return elsEnterpriseInfoRpcService.getById(id);
    }
}
