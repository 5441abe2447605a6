/*
 * Looks up the information-record price for a material, factory and tenant through the
 * reconciliation mapper. It returns the price of the first row, or zero when there is no row or
 * the row has no price.
 */
package com.selbelor.modules.finance.api.impl;

import com.selbelor.modules.order.api.service.PurchaseReconciliationRpcService;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecAcceptReturnMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("purchaseReconciliationRpcServiceImpl")
public class PurchaseReconciliationRpcServiceImpl implements PurchaseReconciliationRpcService {

    @Resource
    PurchaseRecAcceptReturnMapper purchaseRecAcceptReturnMapper;

    /**
     * 根据物料编码、工厂、租户查询信息记录价格
     * @param  materialNumber 物料编码,factory 工厂 ，elsAccount 租户
     * @return 第一条记录的价格，没有时为0
     */
    @Override
    public BigDecimal findByInformationRecords(String materialNumber, String factory, String elsAccount) {
        List<Map<String, Object>> list = purchaseRecAcceptReturnMapper.findByInformationRecords(materialNumber, factory, elsAccount);
        if(!CollectionUtils.isEmpty(list)){
            // Only the first row is read; any further rows are ignored.
            Map<String, Object> map = list.get(0);
            // The price value must come back as a BigDecimal, or this cast throws a
            // ClassCastException.
            BigDecimal price = (BigDecimal) map.get("price");
            if(null != price){
                return price;
            }else{
                // A null price and an empty result both give zero, so callers never get null.
                return new BigDecimal(0);
            }
        }else{
            return new BigDecimal(0);
        }


    }
}
