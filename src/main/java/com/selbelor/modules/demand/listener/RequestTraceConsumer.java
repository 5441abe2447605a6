/*
 * Consumes request-trace messages and writes at most one trace row per purchase request item. Each
 * JSON message carries a traceType, a source id and optionally a tenant account. The
 * RequestTraceRpcService resolved for traceType supplies trace data keyed by request item id and
 * turns each entry into a PurchaseRequestTraceDTO. Items that already have a trace row are updated
 * by that row's id, and the others are inserted only if the request item exists. The tenant is
 * cleared after every message, whether it succeeded or not.
 */
package com.selbelor.modules.demand.listener;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.api.dto.PurchaseRequestTraceDTO;
import com.selbelor.modules.demand.api.service.RequestTraceRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestTrace;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.service.PurchaseRequestTraceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class RequestTraceConsumer {

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseRequestTraceService purchaseRequestTraceService;

    /**
     * 采购申请跟踪消息消费者
     */
    @Bean(value = "requestTrace")
    public Consumer<Message<String>> receive() {
        // Exceptions are not caught here, so they propagate once the finally block has cleared the
        // tenant.
        return message -> {
            try {
                String msgBody = message.getPayload();
                JSONObject bodyObj = JSONObject.parseObject(msgBody);
                String traceType = bodyObj.getString("traceType");
                String id = bodyObj.getString("id");
                // The tenant is switched only when the message carries elsAccount, and the login
                // user context is cleared at the same time.
                if (bodyObj.containsKey("elsAccount")) {
                    TenantContext.setTenant(bodyObj.getString("elsAccount"));
                    LoginUserContext.clear();
                }
                Map<String, JSONArray> traceMap = SrmRpcUtil.getExecuteServiceImpl(traceType, RequestTraceRpcService.class).getTraceDataById(id);
                // When there is no trace data there is nothing to write, and the finally block
                // still clears the tenant.
                if (traceMap == null) {
                    return;
                }
                Set<String> idList = traceMap.keySet();
                List<PurchaseRequestTrace> traceList = purchaseRequestTraceService.list(new LambdaQueryWrapper<PurchaseRequestTrace>().in(PurchaseRequestTrace::getRequestItemId, idList));
                // Expects at most one trace row per request item id, because a duplicate makes
                // Collectors.toMap throw IllegalStateException.
                Map<String, String> dbTraceMap = traceList.stream().collect(Collectors.toMap(PurchaseRequestTrace::getRequestItemId, PurchaseRequestTrace::getId));
                //需要更新的数据
                List<PurchaseRequestTrace> updateTraceList = new ArrayList<>();
                //需要新增的数据
                List<String> addRequestIdList = new ArrayList<>();
                for (String requestItemId : traceMap.keySet()) {
                    // An item id that already has a trace row becomes an update carrying that
                    // row's id, and any other id is queued for insert.
                    if (dbTraceMap.containsKey(requestItemId)) {
                        JSONArray traceDataArray = traceMap.get(requestItemId);
                        PurchaseRequestTraceDTO traceDTO = SrmRpcUtil.getExecuteServiceImpl(traceType, RequestTraceRpcService.class).initRequestTrace(traceDataArray.toString());
                        PurchaseRequestTrace updateTrace = new PurchaseRequestTrace();
                        BeanUtils.copyProperties(traceDTO, updateTrace);
                        updateTrace.setId(dbTraceMap.get(requestItemId));
                        updateTraceList.add(updateTrace);
                    } else {
                        addRequestIdList.add(requestItemId);
                    }
                }
                if (!addRequestIdList.isEmpty()) {
                    // Queued ids with no matching purchase request item are dropped without an
                    // insert or an error.
                    List<PurchaseRequestItem> requestItemList = purchaseRequestItemService.list(new LambdaQueryWrapper<PurchaseRequestItem>().in(ParentEntity::getId, addRequestIdList));
                    if (!requestItemList.isEmpty()) {
                        List<PurchaseRequestTrace> insertTraceList = new ArrayList<>();
                        for (PurchaseRequestItem requestItem : requestItemList) {
                            PurchaseRequestTrace insertTrace = new PurchaseRequestTrace();
                            JSONArray traceDataArray = traceMap.get(requestItem.getId());
                            PurchaseRequestTraceDTO traceDTO = SrmRpcUtil.getExecuteServiceImpl(traceType, RequestTraceRpcService.class).initRequestTrace(traceDataArray.toString());
                            BeanUtils.copyProperties(traceDTO, insertTrace);
                            // The item is copied after the DTO, so any property both share takes
                            // the item's value, even a null one.
                            BeanUtils.copyProperties(requestItem, insertTrace);
                            // The link fields are set after both copies so neither copy can
                            // overwrite them.
                            insertTrace.setRequestItemId(requestItem.getId());
                            insertTrace.setRequestItemNumber(requestItem.getItemNumber());
                            SrmUtil.cleanBaseEntity(insertTrace);
                            insertTraceList.add(insertTrace);
                        }
                        // Inserts are written before updates, each list in one batch call.
                        purchaseRequestTraceService.saveBatch(insertTraceList);
                    }
                }
                if (!updateTraceList.isEmpty()) {
                    purchaseRequestTraceService.updateBatchById(updateTraceList);
                }
            } finally {
                // Runs for every message, including early returns and failures, so a tenant set
                // for one message does not carry over to the next one handled on this thread.
                TenantContext.clear();
            }
        };
    }
}
