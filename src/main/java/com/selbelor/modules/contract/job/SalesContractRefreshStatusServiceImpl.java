/*
 * Job that, for the tenant in its JSON parameter, marks sales contracts in status "0" as "1" once
 * the seal service returns type-"2" file items for their seal id. It loads the tenant's status-"0"
 * contracts and groups contract ids by seal id. It then fetches items for all those seal ids in
 * one remote call and groups them by head id. Contracts whose seal id appears among those head ids
 * get status "1" in one update.
 */
package com.selbelor.modules.contract.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.seal.api.dto.ElsSealFileItemDTO;
import com.selbelor.modules.seal.api.service.ElsSealRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 修改销售合同状态
 */
@Service
public class SalesContractRefreshStatusServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(SalesContractRefreshStatusServiceImpl.class);

    @Autowired
    private SalesContractService salesContractService;

    /**
     * Remote seal service, used to fetch file items for many seal ids in a single call.
     */
    @Autowired
    private ElsSealRpcService elsSealRpcService;

    @Override
    public void execute(String parameter) {
        log.info("execute_SalesContractRefreshStatusServiceImpl:" + parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        // A blank elsAccount aborts the job before the tenant is set.
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        TenantContext.setTenant(elsAccount);

        // Filters on elsAccount explicitly, in addition to setting the tenant context.
        LambdaQueryWrapper<SalesContract> eq = new QueryWrapper<SalesContract>()
                .lambda().eq(BaseEntity::getElsAccount, elsAccount)
                .eq(SalesContract::getContractStatus, "0");
        List<SalesContract> baseInfoList = salesContractService.list(eq);
        // With no status-"0" contracts the job only logs and ends.
        if (CollectionUtils.isEmpty(baseInfoList)) {
            log.info("查询未找到签署中销售合同");
        } else {
            //key :sealid  value:contractId
            Map<String, List<String>> collect = baseInfoList.stream().filter(item -> StringUtils.isNotBlank(item.getSealId())).collect(Collectors.toMap(SalesContract::getSealId, p -> {
                // Each contract starts a mutable one-element list so the merge below can append to
                // it; contracts with a blank seal id were dropped just before.
                List<String> getNameList = new ArrayList<>();
                getNameList.add(p.getId());
                return getNameList;
            }, (value1, value2) -> {
                // Several contracts can share a seal id: contracts A and B on seal S end up as S
                // -> [A, B] instead of toMap throwing on the duplicate key.
                value1.addAll(value2);
                return value1;
            }));

            // Serves as the filter sent along with the seal id list; only its item type is set.
            ElsSealFileItemDTO elsSealFileItemDTO = new ElsSealFileItemDTO();
            //盖章
            elsSealFileItemDTO.setItemType("2");
            //返回全部签署后子表 根据sealid查询
            List<ElsSealFileItemDTO> elsSealFileItemDTOS = elsSealRpcService.fileItemDTOList(collect.keySet().stream().collect(Collectors.toList()), elsSealFileItemDTO);
            // A null or empty reply means no contract changes in this run.
            if (!CollectionUtils.isEmpty(elsSealFileItemDTOS)) {
                //key sealid  value : elsSealFileItemDTO
                Map<String, List<ElsSealFileItemDTO>> collect1 = elsSealFileItemDTOS.stream().collect(Collectors.toMap(ElsSealFileItemDTO::getHeadId, p -> {
                    // Groups the returned items by head id, the seal id they belong to, merging
                    // several items per seal the same way as the contracts above.
                    List<ElsSealFileItemDTO> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
                // Collects the ids of every contract whose seal id came back with items.
                List<String> stringArrayList = new ArrayList<>();
                collect1.forEach((key, value) -> {
                    //如果值为空  表示档案未完成签署
                    if (!CollectionUtils.isEmpty(value)) {
                        //确保该档案已生成sealid
                        if (collect.containsKey(key)) {
                            //该合同对应的所有额档案id
                            stringArrayList.addAll(collect.get(key));
                        }
                    }
                });
                // One update sets status "1" for all collected ids; nothing is written when none
                // were collected.
                if (!CollectionUtils.isEmpty(stringArrayList)) {
                    //将查询到的合同标识均更新为 已完成
                    salesContractService.lambdaUpdate().set(SalesContract::getContractStatus, "1").in(BaseEntity::getId, stringArrayList).update();

                }
            }
        }
    }
}
