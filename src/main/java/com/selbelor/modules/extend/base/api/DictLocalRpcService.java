/*
 * Declares a lookup of dictionary entries as DictModel lists by code and account, plus a void
 * renewal call that takes DictItemDTO items.
 */
package com.selbelor.modules.extend.base.api;

import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.base.api.dto.DictItemDTO;

import java.util.List;

public interface DictLocalRpcService {

	List<DictModel> getDictItemList(String code,String elsAccount);

    void renewDictItemList(String code,String elsAccount,List<DictItemDTO> list);
}
