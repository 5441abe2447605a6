/*
 * Implements MsgBusinessDataRpcService by resolving an id to a JSON business record. Purchase
 * mineral details are checked first, and sale details only when that lookup returns null. Any hit
 * is enriched with purchaseName from enterprise info: a purchase record is looked up by
 * toElsAccount, a sale record by elsAccount. When neither service finds the id, null is returned.
 */
package com.selbelor.modules.minerals.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;
import com.selbelor.modules.minerals.service.SaleMineralsDetailService;

import javax.annotation.Resource;

import java.util.Objects;

@RpcService("mineralsBusDataServiceImpl")
public class MineralsBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseMineralsDetailService mineralsDetailService;
    @Resource
    private SaleMineralsDetailService saleMineralsDetailService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // A non-null purchase hit returns early, so an id present in both sources always yields
        // the purchase record.
        JSONObject byId = mineralsDetailService.getBusById(id);
        if (!Objects.isNull(byId)) {
            ElsEnterpriseInfoRpcService executeServiceImpl = (ElsEnterpriseInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
            // When no enterprise matches the account, the record is returned without purchaseName
            // instead of failing.
            ElsEnterpriseInfoDTO enterpriseInfoDTO = executeServiceImpl.getByElsAccount(byId.getString("toElsAccount"));
            if (!Objects.isNull(enterpriseInfoDTO)) {
                byId.put("purchaseName", enterpriseInfoDTO.getName());
            }
            return byId;
        }
        JSONObject data = saleMineralsDetailService.getBusById(id);
        if (!Objects.isNull(data)) {
            ElsEnterpriseInfoRpcService executeServiceImpl = (ElsEnterpriseInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
            // Sale records use elsAccount as the lookup key, yet the name is still written under
            // purchaseName, so callers read one key for both sources.
            ElsEnterpriseInfoDTO enterpriseInfoDTO = executeServiceImpl.getByElsAccount(data.getString("elsAccount"));
            if (!Objects.isNull(enterpriseInfoDTO)) {
                data.put("purchaseName", enterpriseInfoDTO.getName());
            }
        }
        // Either the sale record, enriched when an enterprise matched, or null when both lookups
        // came back empty.
        return data;
    }
}
