/*
 * Scheduled job that starts a full pull of supplier data through
 * SupplierMasterDataServiceImpl.pullSupplierSAP, with a log line before the call and another after
 * it.
 */
package com.selbelor.modules.supplier.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.supplier.service.impl.SupplierMasterDataServiceImpl;
import com.selbelor.modules.supplier.vo.SupplierSAP;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 拉取供应商信息定时任务
 *
 */
@Service("pullSupplierSAPJob")
public class PullSupplierSAPJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PullSupplierSAPJob.class);

    @Resource
    private SupplierMasterDataServiceImpl supplierMasterDataServiceImpl;

    @Override
    public void execute(String parameter) {
        log.info("定时任务供应商数据拉取开始-------------->{} ",new Date());
        // Only the supplier code is set on the request, and it is the empty string rather than
        // null.
        SupplierSAP supplierSAP =new SupplierSAP();
        supplierSAP.setSupplierCode("");
        //传空字符串代表全部拉取
        supplierMasterDataServiceImpl.pullSupplierSAP(supplierSAP);
        // Reached only when pullSupplierSAP returns normally, so an exception leaves no finish
        // line in the log.
        log.info("定时任务供应商数据拉取结束-------------- ");
    }

}
