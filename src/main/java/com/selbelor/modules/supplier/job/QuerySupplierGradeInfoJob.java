/*
 * Scheduled job that reads an account from its JSON parameter and has
 * SupplierMasterDataServiceImpl.QuerySupplierGradeInfo query and update supplier grades for that
 * account, logging around the call.
 */
package com.selbelor.modules.supplier.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.supplier.service.impl.SupplierMasterDataServiceImpl;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 更新供应商等级
 *
 */
@Service("querySupplierGradeInfoJob")
public class QuerySupplierGradeInfoJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(QuerySupplierGradeInfoJob.class);

    @Resource
    private SupplierMasterDataServiceImpl supplierMasterDataServiceImpl;

    @Override
    public void execute(String parameter) {
        // The parameter must be JSON object text. If the elsAccount key is missing, getString
        // yields null, and that null is passed on.
        String elsAccount = JSONObject.parseObject(parameter).getString("elsAccount");
        log.info("查询并更新供应商等级 开始-------------->{} ",new Date());
        supplierMasterDataServiceImpl.QuerySupplierGradeInfo(elsAccount);
        log.info("查询并更新供应商等级结束-------------- ",new Date());
    }

}
