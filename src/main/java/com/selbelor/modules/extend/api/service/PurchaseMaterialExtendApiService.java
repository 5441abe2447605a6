package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * 物料主数据接口扩展服务
 */
public interface PurchaseMaterialExtendApiService {

    /**
     * 根据物料编码查询
     *
     * @param materialNumbers materialNumbers
     * @return 返回List
     */
    List<String> getByMaterialNumbers(List<String> materialNumbers);


}
