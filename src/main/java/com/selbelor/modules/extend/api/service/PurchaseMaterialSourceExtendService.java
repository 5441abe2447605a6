package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface PurchaseMaterialSourceExtendService {

    /**
     * 获取采购物料来源
     *
     * @param elsAccount 供应商编码
     * @param orgCode 组织编码
     * @param materialCode 物料编码
     * @return 返回值
     */
    List<String> getSourceId(String elsAccount, String orgCode, String materialCode);

    /**
     * Update by id only, with no payload.
     */
    void updateById(String id);
}
