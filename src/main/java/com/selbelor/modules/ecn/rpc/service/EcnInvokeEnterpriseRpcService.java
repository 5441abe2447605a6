package com.selbelor.modules.ecn.rpc.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import java.util.List;

/**
 * Enterprise information calls used by the change notice module.
 */
public interface EcnInvokeEnterpriseRpcService {

    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);

    int getMaxVersion(String elsAccount, String type);

    /**
     * The two insert overloads differ only by argument type: a record or the info itself.
     */
    void insert(ElsEnterpriseInfoRecordDTO recordDTO);

    void updateById(ElsEnterpriseInfoDTO infoDTO);

    void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);

    List<ElsEnterpriseInfoDTO> selectList(String queryName, String success);

    ElsEnterpriseInfoDTO getById(String id);

}
