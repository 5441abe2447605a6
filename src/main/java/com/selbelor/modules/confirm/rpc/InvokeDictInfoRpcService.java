package com.selbelor.modules.confirm.rpc;

import com.selbelor.modules.base.api.dto.DictDTO;
import java.util.List;

/**
 * Service of the invoke dict info data that the finance module reads
 */
public interface InvokeDictInfoRpcService {

    List<DictDTO> queryDictItemsByCode(String code, String elsAccount);
}
