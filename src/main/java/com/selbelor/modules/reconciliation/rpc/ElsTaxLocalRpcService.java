package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import java.util.List;

/**
 * Service of the els tax data that the finance module reads
 */
public interface ElsTaxLocalRpcService {

    /**
     * Returns a list, so one tax code may match several records.
     */
    List<ElsTaxDTO> findList(String elsAccount, String taxCode);
}
