package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsTop;

/**
 * @Description: 供方置顶产品列表
 */
public interface SupplierMyGoodsTopMapper extends ElsBaseMapper<SupplierMyGoodsTop> {

    /**
     * 取消置顶
     * @param headId 供方端产品id
     * @param elsAccount 账号
     * @param subAccount 子账户
     * @param platform 平台
     */
    void deleteTop(String headId, String elsAccount, String subAccount, String platform);
}
