/*
 * Job entry point that, for the tenant named in a JSON parameter, moves sales contracts from
 * status "0" to "1" once their seal record has at least one file item of type "2". It sets the
 * tenant first, loads contracts whose Fbk10 is not 1, and queries seal file items for each
 * contract's seal id. It then writes every changed contract back in one batch update.
 */
package com.selbelor.modules.contract.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.seal.entity.ElsSealFileItem;
import com.selbelor.modules.seal.service.ElsSealFileItemService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 修改合同状态job
 **/
@Service
public class SalesContractChangeStatusSync implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(SalesContractChangeStatusSync.class);
    @Resource
    private SalesContractService salesContractService;

    @Override
    public void execute(String parameter) {
        log.info("execute_SalesContractChangeStatusSync:" + parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        // A blank or missing elsAccount stops the job before the tenant is set or any data is
        // read.
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        // Set before the queries so the reads and the update below run under this tenant.
        TenantContext.setTenant(elsAccount);
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        // In SQL, <> never matches NULL, so rows with a null Fbk10 are skipped as well as rows
        // equal to 1.
        queryWrapper.ne("Fbk10", 1);
        List<SalesContract> list = salesContractService.list(queryWrapper);
        ElsSealFileItemService elsSealFileItemService = SpringContextUtils.getBean(ElsSealFileItemService.class);
        List<SalesContract> salesContracts = new ArrayList<>();
        // Runs one item query per contract.
        for (SalesContract salesContract : list) {
            QueryWrapper<ElsSealFileItem> queryWrapper1 = new QueryWrapper<>();
            // Items are matched on the contract's seal id as head_id, and only item type "2"
            // counts.
            queryWrapper1.eq("head_id", salesContract.getSealId()).eq("item_type", "2");
            List<ElsSealFileItem> elsSealFileItems = elsSealFileItemService.list(queryWrapper1);
            // Both conditions must hold; contracts in any status other than "0" stay unchanged
            // even when items exist.
            if (!CollectionUtils.isEmpty(elsSealFileItems) && salesContract.getContractStatus().equals("0")) {
                salesContract.setContractStatus("1");
                salesContracts.add(salesContract);
            }
        }
        // Writes only the collected contracts, by id; the list can be empty when nothing
        // qualified.
        salesContractService.updateBatchById(salesContracts);
    }
}
