package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;

/**
 * @description: 获取企业信息相关接口
 */
public interface SupplierInvokeEnterpriseExtRpcService {
    /**
     * 获取企业信息
     *
     * @param type 是否只供采购商 (1:注册系统,null:有采购供系统)
     * @param like 模糊查询条件
     * @return
     */
    public List<ElsEnterpriseInfoDTO> selectList(String type, String like);

    /**
     * 获取企业信息所有公开的企业
     *
     * @return
     */
    List<ElsEnterpriseInfoDTO> getListAll();

}
