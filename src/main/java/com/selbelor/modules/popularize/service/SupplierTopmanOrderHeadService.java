package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: SupplierTopmanOrderHead
 */
public interface SupplierTopmanOrderHeadService extends IService<SupplierTopmanOrderHead> {

    /**
     * Saves the head together with its item and cost lines.
     */
    void saveMain(SupplierTopmanOrderHead supplierTopmanOrderHead, List<SupplierTopmanOrderItem> supplierTopmanOrderItemList, List<SupplierTopmanOrderCost> supplierTopmanOrderCostList);

    void updateMain(SupplierTopmanOrderHead supplierTopmanOrderHead, List<SupplierTopmanOrderItem> supplierTopmanOrderItemList, List<SupplierTopmanOrderCost> supplierTopmanOrderCostList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * confirm and reject take one id, as do confirmAll and rejectAll.
     */
    void confirm(String id);

    void reject(String id);

    /**
     * Takes the head id.
     */
    void submit(String headId);

    void confirmAll(String id);

    void rejectAll(String id);

}
