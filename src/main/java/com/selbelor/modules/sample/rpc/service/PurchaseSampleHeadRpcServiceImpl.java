/*
 * Marks selected lines of a sample application as signed for an RPC caller. It loads the item rows
 * whose sample number matches and whose item number is in the given list, then hands them to the
 * head service's signSample.
 */
package com.selbelor.modules.sample.rpc.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.order.api.service.PurchaseSampleHeadRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 样品申请单
 */
@Service
public class PurchaseSampleHeadRpcServiceImpl implements PurchaseSampleHeadRpcService {

    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;

    @Override
    public void updateSampleStatus(String sampleNumber, List<String> itemNumberList) {
        // A blank sample number, or an empty or null item list, makes the call do nothing; this
        // also keeps an empty IN clause out of the query.
        if(StringUtils.isNotBlank(sampleNumber)){
            if(!CollectionUtils.isEmpty(itemNumberList)){
                LambdaQueryWrapper<PurchaseSampleItem> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(PurchaseSampleItem::getSampleNumber, sampleNumber);
                wrapper.in(PurchaseSampleItem::getItemNumber, itemNumberList);
                List<PurchaseSampleItem> item = purchaseSampleItemService.list(wrapper);
                // When no rows match, signSample is not called.
                if (!CollectionUtils.isEmpty(item)) {
                    purchaseSampleHeadService.signSample(item);
                }
            }
        }

    }
}
