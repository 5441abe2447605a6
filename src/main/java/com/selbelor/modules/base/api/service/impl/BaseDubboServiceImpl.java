package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.service.BaseDubboService;
import com.selbelor.modules.base.api.service.BaseRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 基础模块远程服务在本进程中的实现：企业设置取自基础服务 {@link BaseRpcService}（调用时查找，避免启动时的循环依赖）。
 */
@Service
public class BaseDubboServiceImpl implements BaseDubboService {

    @Override
    public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
        // The base service is looked up on every call instead of injected; the account passes
        // through as given and the list comes back unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getCompanySetList(elsAccount);
    }
}
