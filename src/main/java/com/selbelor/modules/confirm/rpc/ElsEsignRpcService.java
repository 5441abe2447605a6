package com.selbelor.modules.confirm.rpc;

import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import java.util.List;

/**
 * Service of the els esign data that the finance module reads
 */
public interface ElsEsignRpcService {

    void saveMain(List<ElsEsignDTO> elsEsignDTOList);
}
