/*
 * Dictionary service contract: look up dictionary items for codes under a tenant account, and drop
 * the cached result kept for one code and account.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.entity.Dict;

import java.util.List;
import java.util.Map;

public interface DictExtendService extends IService<Dict> {

    /**
     * 查询字典
     * @param code
     * @param elsAccount
     * @return
     */
    List<Map<String,List<DictModel>>> queryDictItemsByCodeList(String code, String elsAccount);

    /**
     * 清理单个缓存
     * @param code
     * @param elsAccount
     */
    void cleanCache(String code, String elsAccount);
}
