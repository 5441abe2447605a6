/*
 * Builds the message payload for a purchase visit. It loads the visit head and its item rows by
 * one id, copies the head into a VO together with the items, and runs dictionary translation to
 * produce a JSONObject. It then adds the configured service address and the supplier name. It also
 * fetches the receiving account's sub-account over RPC and passes it to
 * SysUtil.getSaleOrderConfirm together with the relation id.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.bean.BeanUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.mapper.PurchaseVisitHeadMapper;
import com.selbelor.modules.supplier.mapper.PurchaseVisitItemMapper;
import com.selbelor.modules.supplier.service.VisitHeadMsgBusinessService;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class VisitHeadMsgBusinessServiceImpl implements VisitHeadMsgBusinessService {

    private final PurchaseVisitHeadMapper purchaseVisitHeadMapper;
    private final PurchaseVisitItemMapper purchaseVisitItemMapper;

    /**
     * The same id loads the head by primary key and the items by main id. selectById returns null
     * for an unknown id, and the first getter on the head then throws NullPointerException.
     */
    @Override
    public JSONObject getVisitDataById(String id) {
        PurchaseVisitHead purchaseVisitHead = purchaseVisitHeadMapper.selectById(id);
        List<PurchaseVisitItem> purchaseVisitItems = purchaseVisitItemMapper.selectByMainId(id);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject urlParam = new JSONObject();
        urlParam.put("templateNumber", purchaseVisitHead.getTemplateNumber());
        urlParam.put("templateVersion", purchaseVisitHead.getTemplateVersion());
        urlParam.put("busAccount", purchaseVisitHead.getElsAccount());
        urlParam.put("id", purchaseVisitHead.getRelationId());
        urlParam.put("businessType", "bookVisit");
        receiveParamMap.put(purchaseVisitHead.getToElsAccount(), urlParam);
        return packageNoSupplierMsgParams(purchaseVisitHead, purchaseVisitItems);
    }

    private JSONObject packageNoSupplierMsgParams(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList) {
        PurchaseVisitHeadVO purchaseVisitHeadVO = new PurchaseVisitHeadVO();
        // Spring's copyProperties copies the properties that match by name and compatible type.
        // The item list is set separately afterwards.
        BeanUtils.copyProperties(purchaseVisitHead, purchaseVisitHeadVO);
        purchaseVisitHeadVO.setPurchaseVisitItemList(purchaseVisitItemList);
        Result.ok(purchaseVisitHeadVO);
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        // The returned JSONObject is built from the VO by the dictionary translation service,
        // using a default DictTranslateAspectParam.
        com.alibaba.fastjson.JSONObject jsonObject = dictTranslateService.parseJson(purchaseVisitHeadVO, new DictTranslateAspectParam());
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        // If "service.address" is missing from the config, the null value makes the StringBuilder
        // constructor throw NullPointerException.
        StringBuilder serviceAddress = new StringBuilder((String) staticConfig.getConfig().get("service.address"));
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        // Fetches sub-account "1001" of the visit's receiving account.
        ElsSubAccountDTO subAccount = accountRpcService.getAccount(purchaseVisitHead.getToElsAccount(), "1001");
        SysUtil.getSaleOrderConfirm(BeanUtil.copyProperties(subAccount, ElsSubAccount.class), purchaseVisitHead.getRelationId()).toString();
        jsonObject.put("serviceAddress", serviceAddress);
        // The supplier name from the head is exposed under the key "userName".
        jsonObject.put("userName", purchaseVisitHead.getSupplierName());
        return jsonObject;
    }
}
