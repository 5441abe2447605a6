package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;

import java.util.List;

/**
 * 基础模块远程服务：企业设置
 */
public interface BaseDubboService {

    /**
     * 企业账号的企业设置项
     *
     * @param elsAccount 企业账号
     * @return 设置项（itemCode、defaultValue）
     */
    List<ElsCompanySetDTO> getCompanySetList(String elsAccount);
}
