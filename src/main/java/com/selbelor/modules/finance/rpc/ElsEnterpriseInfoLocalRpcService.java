package com.selbelor.modules.finance.rpc;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import java.util.List;

/**
 * Service of the els enterprise info data that the finance module reads
 */
public interface ElsEnterpriseInfoLocalRpcService {

    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);

    int getMaxVersion(String elsAccount, String toElsAccount);

    /**
     * This overload stores a record DTO; the other insert takes the enterprise info DTO itself.
     */
    void insert(ElsEnterpriseInfoRecordDTO elsEnterpriseInfoRecordDTO);

    void updateById(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);

    void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);

    /**
     * Filters by company name and by the isPerson flag, which is passed as a string.
     */
    List<ElsEnterpriseInfoDTO> selectList(String companyName, String isPerson);

    ElsEnterpriseInfoDTO getById(String id);
}
