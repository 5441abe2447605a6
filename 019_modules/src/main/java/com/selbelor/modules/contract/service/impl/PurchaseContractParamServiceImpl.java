/*
 * Keeps contract parameter records and fills in each parameter's name translation key through the
 * base RPC service before the row is written. Save and update both go through a shared helper that
 * asks the RPC service for a key only when the record has none. The refresh method does the same
 * in bulk for every stored row whose key is null or empty, using one RPC call for all distinct
 * names. Copying to another account gives each record a fresh id and the target account, then
 * batch-inserts the records as new rows.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.contract.entity.PurchaseContractParam;
import com.selbelor.modules.contract.mapper.PurchaseContractParamMapper;
import com.selbelor.modules.contract.service.PurchaseContractParamService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同参数
 */
@Service
public class PurchaseContractParamServiceImpl extends ServiceImpl<PurchaseContractParamMapper, PurchaseContractParam> implements PurchaseContractParamService {

    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * The translation key is resolved before the insert so the row is stored with its key in a
     * single write.
     */
    @Override
    public void savePurchaseContractParam(PurchaseContractParam purchaseContractParam) {
        extracted(purchaseContractParam);
        baseMapper.insert(purchaseContractParam);
    }

    @Override
    public void updatePurchaseContractParam(PurchaseContractParam purchaseContractParam) {
        extracted(purchaseContractParam);
        baseMapper.updateById(purchaseContractParam);
    }

    /**
     * A key the caller already set is kept. Otherwise the single name is sent to checkAndAdd, and
     * the key mapped to that name is stored. A name missing from the returned map leaves the key
     * null.
     */
    private void extracted(PurchaseContractParam purchaseContractParam){
        if(StringUtils.isBlank(purchaseContractParam.getParamNameI18nKey())){
            String paramName = purchaseContractParam.getParamName();
            Map<String, String> map = baseRpcService.checkAndAdd(Arrays.asList(paramName));

            purchaseContractParam.setParamNameI18nKey(map.get(paramName));
        }
    }

    @Override
    public void delPurchaseContractParam(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void refreshExcelI18n() {

        // Both null and "" count as missing here, which is wider than the helper's isBlank test
        // only in that it leaves whitespace-only keys alone.
        List<PurchaseContractParam> list = super.lambdaQuery()
                .and(param -> param.isNull(PurchaseContractParam::getParamNameI18nKey).or().eq(PurchaseContractParam::getParamNameI18nKey, "")).list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        List<String> collect = new ArrayList<>();
        if(!CollectionUtils.isEmpty(list)){
            // Names are de-duplicated so the RPC receives each name once. For example, three rows
            // named A, A and B send [A, B], and both A rows then get A's key.
            collect = list.parallelStream().map(PurchaseContractParam::getParamName).distinct().collect(Collectors.toList());
        }

        if(CollectionUtils.isEmpty(collect)){
            return;
        }

        Map<String, String> stringStringMap = baseRpcService.checkAndAdd(collect);
        list.forEach(item -> item.setParamNameI18nKey(stringStringMap.get(item.getParamName())));
        // All matched rows are written back by id, including any whose name got no key from the
        // map.
        updateBatchById(list);
    }

    @Override
    public void delBatchPurchaseContractParam(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void copyToElsAccount(List<PurchaseContractParam> copyList, String elsAccount) {
        if (CollectionUtil.isEmpty(copyList)) {
            return;
        }
        for (PurchaseContractParam param : copyList) {
            // Each record gets a new id so that saveBatch inserts new rows instead of clashing
            // with the source rows. The passed objects themselves are changed.
            param.setId(IdWorker.getIdStr());
            param.setElsAccount(elsAccount);
        }
        this.saveBatch(copyList);
    }
}
