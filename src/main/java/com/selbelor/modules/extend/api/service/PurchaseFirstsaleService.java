package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface PurchaseFirstsaleService {

    /**
     * 根据供应商代码查询该供应商所有工具编码
     *
     * @param elsAccount 供应商编码
     * @return 物料编码
     */
    List<String> findMaterialCode(String elsAccount, String materialCode);

    /**
     * 根据exten 查询prod
     * @param fbk11
     * @return
     */
    String selectByFbk11(String fbk11);
}
