/*
 * Shared, mutable state for one purchase-request creation: the request array, template and
 * default-value maps go in, and the creators fill the head, item and attachment lists, which start
 * empty.
 */
package com.selbelor.modules.demand.erp.purchase.create;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 上下文封装
 */
@Data
public class ErpCreatePurchaseRequestContext{

    List<PurchaseRequestHead> headList = new ArrayList<>();

    List<PurchaseRequestItem> headItem = new ArrayList<>();

    List<PurchaseAttachmentDTO> attachmentList = new ArrayList<>();
    // 参数信息
    JSONArray array;
    // 模板
    TemplateHeadDTO templateHead;
    // 默认值缓存
    Map<String, String> defaultHeadMap;
    Map<String, String> defaultItemMap;

    /**
     * Returns the first created head and throws IndexOutOfBoundsException if no creator has added
     * one yet.
     */
    public PurchaseRequestHead head() {
        return headList.get(0);
    }
}
