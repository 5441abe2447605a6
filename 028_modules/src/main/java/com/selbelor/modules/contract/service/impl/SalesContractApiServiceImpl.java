package com.selbelor.modules.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.service.SalesContractApiService;
import com.selbelor.modules.contract.service.SalesContractService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售合同API Service 实现层
 */
@Service
public class SalesContractApiServiceImpl implements SalesContractApiService {

    /**
     * Thin adapter that exposes SalesContractService operations to other modules.
     */
    @Autowired
    private SalesContractService salesContractService;

    public void projectApproval(String id,String dept, String deptId) {
        salesContractService.projectApproval(id,dept,deptId);
    }

    public void cancelProjectApproval(String id) {
        salesContractService.cancelProjectApproval(id);
    }

    /**
     * Throws a NullPointerException when no contract has this id.
     */
    public String selectById(String id) {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        SalesContract salesContract = salesContractService.getOne(queryWrapper);
        return salesContract.getContractNumber();
    }

    /**
     * Returns an empty string, not null, when no contract matches.
     */
    public String getSignUpTypeById(String id) {
        SalesContract contract = salesContractService.getById(id);
        if (contract != null) {
            return contract.getSignUpType();
        }
        return "";
    }

    /**
     * Round-trips through a JSON string to turn the entity into a JSONObject map.
     */
    public Object getById(String id) {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        SalesContract salesContract = salesContractService.getOne(queryWrapper);
        return JSONObject.parseObject(JSON.toJSONString(salesContract));
    }
}
