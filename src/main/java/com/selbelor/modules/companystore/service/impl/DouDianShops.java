package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.doudian.open.core.AccessToken;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.enumerate.CompanyStoreAuthStatusEnum;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.companystore.utils.DouDianApiUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 已授权的抖店店铺（平台 1、授权接入 data_type 1、未过期）与其访问令牌
 */
@Component
public class DouDianShops {

    @Autowired
    private CompanyStoreHeadService companyStoreHeadService;

    @Autowired
    private DouDianApiUtil douDianApiUtil;

    /**
     * A null auth state counts as authorized. Only an expired state excludes a shop, along with
     * deleted rows and rows without a shop id.
     */
    public List<CompanyStoreHead> authorizedShops() {
        return companyStoreHeadService.list(Wrappers.<CompanyStoreHead>lambdaQuery()
                .eq(CompanyStoreHead::getPlatform, "1")
                .eq(CompanyStoreHead::getDataType, "1")
                .eq(CompanyStoreHead::getDeleted, 0)
                .isNotNull(CompanyStoreHead::getShopId)
                .and(w -> w.isNull(CompanyStoreHead::getAuthState).or()
                        .ne(CompanyStoreHead::getAuthState, CompanyStoreAuthStatusEnum.EXPIRED.getValue())));
    }

    /**
     * 店铺的令牌；拿不到令牌时店铺置为授权已过期，返回 null
     */
    public AccessToken token(CompanyStoreHead shop) {
        // This has a side effect: a shop that yields no token is marked expired here, so later
        // calls to authorizedShops skip it until it is authorized again.
        AccessToken accessToken = douDianApiUtil.getToken(shop.getShopId());
        if (accessToken == null) {
            // Built with just the id and state, so the shop row read earlier is not written back.
            CompanyStoreHead expired = new CompanyStoreHead();
            expired.setId(shop.getId());
            expired.setAuthState(CompanyStoreAuthStatusEnum.EXPIRED.getValue());
            companyStoreHeadService.updateById(expired);
        }
        return accessToken;
    }
}
