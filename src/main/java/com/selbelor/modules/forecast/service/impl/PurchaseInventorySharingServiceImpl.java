/*
 * Implements the PurchaseInventorySharing service directly over the baseMapper inherited from
 * BaseServiceImpl, with no rules beyond one update check. Add, delete and batch delete pass
 * straight to the mapper, and edit fails when nothing was updated. syncDataByWms holds no data of
 * its own: it reads the current tenant from TenantContext and hands it to InterfaceUtil under a
 * fixed interface name, with an empty JSON payload.
 */
package com.selbelor.modules.forecast.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;
import com.selbelor.modules.forecast.mapper.PurchaseInventorySharingMapper;
import com.selbelor.modules.forecast.service.PurchaseInventorySharingService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseInventorySharingServiceImpl extends BaseServiceImpl<PurchaseInventorySharingMapper, PurchaseInventorySharing> implements PurchaseInventorySharingService {

    /**
     * Injected by Spring and used only by syncDataByWms to make the outbound call.
     */
    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public void add(PurchaseInventorySharing purchaseInventorySharing) {
        baseMapper.insert(purchaseInventorySharing);
    }

    @Override
    public void edit(PurchaseInventorySharing purchaseInventorySharing) {
        int count = baseMapper.updateById(purchaseInventorySharing);
        // updateById returns the affected row count. A count of 1 passes, while 0 makes
        // Assert.isTrue throw IllegalArgumentException with the translated message, whose fallback
        // text asks the user to refresh and resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Unlike edit, the result is not checked, so an id with no matching row passes silently.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void syncDataByWms() {
        //调用WMS同步的接口
        String elsAccount = TenantContext.getTenant();
        // Only the tenant account and the fixed name carry information, since the payload is
        // empty; nothing from the call is used afterwards.
        interfaceUtil.callInterface(elsAccount, "purchaseInventorySharingCreateServiceImpl", new JSONObject());
    }
}
