/*
 * Builds integration data-link entries for a purchase request and sends them in one MqUtil call.
 * sendLink turns the head, when present, into one JSON entry and each item into another. Every
 * entry is stamped with the current tenant and with the login user as subAccount_realname. Both
 * are read from context, so a caller on another thread must set them first, as the update service
 * does before it calls this.
 */
package com.selbelor.modules.demand.service.link.send;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadLinkSend implements IPurchaseRequestHeadLinkSend {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadLinkSend.class);

    @Override
    public void sendLink(PurchaseRequestHeadVO headVO, List<PurchaseRequestItem> itemList) {
        JSONArray objects = new JSONArray();
        log.error("Send Request Link Message Begin");
        // Read once and reused for every entry's createBy and updateBy.
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject object = new JSONObject();
        if (headVO != null) {
            // The head entry links the head's documentId to its own id, has no parent, and is
            // marked head.
            object.put("integratedId", headVO.getDocumentId());
            object.put("elsAccount", TenantContext.getTenant());
            object.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
            object.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
            object.put("businessType", "purchaseRequest");
            object.put("businessParentType", null);
            object.put("businessId", headVO.getId());
            object.put("businessParentId", null);
            object.put("businessDataType", "head");
            objects.add(object);
        }

        if (!CollectionUtils.isEmpty(itemList)) {
            for (PurchaseRequestItem purchaseRequestItem : itemList) {
                JSONObject objectItem = new JSONObject();
                // Item entries use documentItemId as the integrated id and documentParentId as the
                // parent id, and are marked item.
                objectItem.put("integratedId", purchaseRequestItem.getDocumentItemId());
                objectItem.put("elsAccount", TenantContext.getTenant());
                objectItem.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
                objectItem.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
                objectItem.put("businessType", "purchaseRequest");
                objectItem.put("businessParentType", null);
                objectItem.put("businessId", purchaseRequestItem.getId());
                objectItem.put("businessParentId", purchaseRequestItem.getDocumentParentId());
                objectItem.put("businessDataType", "item");
                objects.add(objectItem);
            }
        }
        // Nothing is sent when the head is null and the item list is null or empty.
        if (!objects.isEmpty()) {
            MqUtil.sendIntegrateDataLinkMsg(objects, null, null);
        }
    }
}
