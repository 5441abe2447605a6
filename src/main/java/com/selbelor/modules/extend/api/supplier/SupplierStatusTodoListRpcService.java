package com.selbelor.modules.extend.api.supplier;

import java.util.List;

/**
 * Returns a count only; callers needing the records themselves must query elsewhere.
 */
public interface SupplierStatusTodoListRpcService {

    /**
     * 统计到期的供应商状态数量
     * @param elsAccount 客户
     * @param roleCodes 角色编码
     * @param status 状态
     */
    Integer countExpirationDateSupplierStatusList(String elsAccount, List<String> roleCodes, String status);

}
