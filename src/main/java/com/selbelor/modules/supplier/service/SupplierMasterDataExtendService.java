package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.vo.RegisterExtendVO;

/**
 * @Description: 基础数据-供应商业务
 */
public interface SupplierMasterDataExtendService extends IService<SupplierMasterData> {


    /**
     * 注册审核流程
     *
     * @param registerVO
     * @return
     */
    Result<?> register(RegisterExtendVO registerVO);
}
