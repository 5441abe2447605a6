package com.selbelor.modules.order.ai.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderHead;
import com.selbelor.modules.order.entity.PurchaseOrderItem;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderItemMapper;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;

/**
 * The purchase order lines for the AI tools: the purchase history of materials (their ordered
 * prices) and the lines of a material or supplier, as pages of the order line list whose keys are
 * the column titles of the user's order line list ("purchaseOrderItemList"), newest first.
 */
@RpcService
public class OrderAiRpcServiceImpl implements OrderAiRpcService, com.selbelor.modules.order.api.ai.service.OrderAiRpcService {

    /**
     * Message of the UnsupportedOperationException thrown by the three queries below that this
     * class does not serve.
     */
    private static final String NO_CALLER = "本程序中没有调用方";

    /**
     * Code of the user's order line list whose column titles replace the JSON keys of each page.
     */
    private static final String LIST_CODE = "purchaseOrderItemList";

    @Resource
    private PurchaseOrderItemMapper purchaseOrderItemMapper;

    @Resource
    private PurchaseOrderHeadMapper purchaseOrderHeadMapper;

    @Override
    public String queryDetail(String id, String qrySubData) {
        throw new UnsupportedOperationException(NO_CALLER);
    }

    @Override
    public String queryPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize) {
        throw new UnsupportedOperationException(NO_CALLER);
    }

    @Override
    public String queryItemPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize) {
        throw new UnsupportedOperationException(NO_CALLER);
    }

    /**
     * The order lines of the materials, one page of at most 1000.
     */
    @Override
    public String queryMaterialBuyPrice(List<String> materialCodes) {
        // itemWrapper sets the order data permission of the login user before this wrapper is
        // built.
        QueryWrapper<PurchaseOrderItem> queryWrapper = itemWrapper();
        queryWrapper.in("material_number", materialCodes);
        // One page of at most 1000 lines, newest first; lines beyond the first 1000 are not
        // returned.
        return page(queryWrapper, 1, 1000);
    }

    /**
     * Filters by order number, material number and supplier code (of the order) as given, and by
     * the material name (in the name or description) and supplier name as a part of them.
     */
    @Override
    public String queryItemPageList(String orderNumber, String materialNumber, String supplierCode,
                                    String materialName, String supplierName, Integer pageNo, Integer pageSize) {
        QueryWrapper<PurchaseOrderItem> queryWrapper = itemWrapper();
        queryWrapper.eq(StringUtils.isNotBlank(orderNumber), "order_number", orderNumber)
                .eq(StringUtils.isNotBlank(materialNumber), "material_number", materialNumber)
                .and(StringUtils.isNotBlank(materialName), w -> w.like("material_name", materialName).or().like("material_desc", materialName))
                .like(StringUtils.isNotBlank(supplierName), "supplier_name", supplierName);
        if (StringUtils.isNotBlank(supplierCode)) {
            // The supplier code is a column of the order head, so lines are matched through the
            // ids of the heads with that code.
            List<String> headIds = purchaseOrderHeadMapper.selectList(new QueryWrapper<PurchaseOrderHead>().select("id").eq("supplier_code", supplierCode))
                    .stream().map(PurchaseOrderHead::getId).collect(Collectors.toList());
            // No head has the code: return an empty page with total 0, so the lines are never
            // queried with an empty head id list.
            if (headIds.isEmpty()) {
                return PageListJsonKeyReplaceUtil.replaceKey(SrmUtil.toJSONObject(new Page<PurchaseOrderItem>(pageNo, pageSize, 0)), new HashMap<>());
            }
            queryWrapper.in("head_id", headIds);
        }
        return page(queryWrapper, pageNo, pageSize);
    }

    /**
     * Sets the data permission of the "order" business type for the login user, then builds an
     * empty order line wrapper. The permission is set first so it is in place when the wrapper is
     * built.
     */
    private QueryWrapper<PurchaseOrderItem> itemWrapper() {
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "order");
        return QueryGenerator.initQueryWrapper(new PurchaseOrderItem(), new HashMap<>());
    }

    private String page(QueryWrapper<PurchaseOrderItem> queryWrapper, Integer pageNo, Integer pageSize) {
        // Newest lines first, the same for both queries.
        queryWrapper.orderByDesc("create_time");
        Page<PurchaseOrderItem> pageList = purchaseOrderItemMapper.selectPage(new Page<>(pageNo, pageSize), queryWrapper);
        // Keys become the column titles of the login user's list LIST_CODE.
        return PageListJsonKeyReplaceUtil.replaceKey(SrmUtil.toJSONObject(pageList), SrmUtil.getLoginUser().getId(), LIST_CODE);
    }
}
