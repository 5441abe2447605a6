/*
 * Exposes the business field extension service through the RPC interface. Every method forwards
 * its arguments unchanged to the injected BusinessFieldExtendService and returns that result, with
 * no checks, logic or state of its own.
 */
package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.modules.extend.api.service.BusinessFieldExtendRpcService;
import com.selbelor.modules.extend.service.BusinessFieldExtendService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 业务字段扩展表Rpc服务实现类
 */
@Service
public class BusinessFieldExtendRpcServiceImpl implements BusinessFieldExtendRpcService {

    @Autowired
    private BusinessFieldExtendService businessFieldExtendService;


    @Override
    public void addData(String extendObj, String mainId) {
        businessFieldExtendService.addData(extendObj, mainId);
    }

    @Override
    public void updateData(String extendObj, String mainId) {
        businessFieldExtendService.updateData(extendObj, mainId);
    }

    @Override
    public void deleteData(String mainId) {
        businessFieldExtendService.deleteData(mainId);
    }

    /**
     * Forwards to selectDataByMainId, whose name differs from this method's, and returns the
     * extension data as a single string.
     */
    @Override
    public String selectByMainId(String mainId) {
        return businessFieldExtendService.selectDataByMainId(mainId);
    }

    /**
     * Item-level extension values are passed as a map, unlike the single string that addData and
     * updateData take.
     */
    @Override
    public void addItemData(Map<String, String> extendMap, String mainId) {
        businessFieldExtendService.addItemData(extendMap, mainId);
    }

    @Override
    public Map<String, String> selectItemDataByMainId(String mainId) {
        return businessFieldExtendService.selectItemDataByMainId(mainId);
    }

}
