/*
 * Exports purchase contract headers, narrowing rows by contract type according to the request's
 * dataType parameter. Each of the three query methods repeats the same branch. A first dataType
 * value equal to "simple" selects the srmSimpleContract dictionary, and anything else selects
 * srmParadigmContract; both are fetched over RPC for the current tenant. Non-blank, distinct
 * dictionary values become an IN condition on contract type. If the dictionary comes back empty,
 * contract type "3" is excluded or required instead.
 */
package com.selbelor.modules.contract.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("purchaseContractHeadExportServiceImpl")
public class PurchaseContractHeadExportServiceImpl extends BaseExportService<PurchaseContractHead, PurchaseContractHead, PurchaseContractHead>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Compared with equals, so the match is case-sensitive: "Simple" or "SIMPLE" falls to the
     * paradigm branch.
     */
    static final String SIMPLE = "simple";

    @Override
    public List<PurchaseContractHead> queryExportData(QueryWrapper<PurchaseContractHead> queryWrapper, PurchaseContractHead purchaseContractHead, Map<String, String[]> parameterMap) {
        // A missing key, an empty array or any first value other than "simple" all take the first
        // branch. Only the first element is read, so ["x","simple"] still counts as not simple.
        String[] dataType = parameterMap.get("dataType");
        if (null == dataType || dataType.length == 0 || !dataType[0].equals(SIMPLE)) {
            // The dictionary is fetched on every call, so queryExportData and queryExportDataCount
            // each make their own RPC request.
            List<DictDTO> srmParadigmContract = invokeBaseRpcService.queryDictItemsByCode("srmParadigmContract", TenantContext.getTenant());
            if (!CollectionUtils.isEmpty(srmParadigmContract)) {
                // Example: dictionary values "1", " ", "2", "1" yield ["1","2"] once the blank and
                // the duplicate are dropped, giving contract type IN ("1","2").
                List<String> collect = srmParadigmContract.stream()
                        .filter(item -> StringUtils.isNotBlank(item.getValue()))
                        .map(DictDTO::getValue)
                        .distinct()
                        .collect(Collectors.toList());
                queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
            } else {
                // With no dictionary entries, this fallback keeps every contract type except "3".
                queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
            }
        } else {
            // Simple exports read a separate dictionary, and its values replace the paradigm
            // filter entirely.
            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmSimpleContract", TenantContext.getTenant());
            if (!CollectionUtils.isEmpty(dictDTOS)) {
                List<String> collect = dictDTOS.stream()
                        .filter(item -> StringUtils.isNotBlank(item.getValue()))
                        .map(DictDTO::getValue).distinct()
                        .collect(Collectors.toList());
                queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
            } else {
                // With no dictionary entries, this fallback keeps only contract type "3", the
                // exact complement of the paradigm fallback.
                queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
            }
        }
        // Lists all matching rows without paging. The contract-type condition is added to whatever
        // the caller already put in the wrapper.
        List<PurchaseContractHead> pageList = purchaseContractHeadService.list(queryWrapper);
        return pageList;
    }

    /**
     * Mirrors queryExportData's dataType branch step for step so the count covers the same rows. A
     * change to one branch has to be repeated in all three methods to keep them in line.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseContractHead> queryWrapper, PurchaseContractHead purchaseContractHead, Map<String, String[]> parameterMap) {
        String[] dataType = parameterMap.get("dataType");
        if (null == dataType || dataType.length == 0 || !dataType[0].equals(SIMPLE)) {
            List<DictDTO> srmParadigmContract = invokeBaseRpcService.queryDictItemsByCode("srmParadigmContract", TenantContext.getTenant());
            if (!CollectionUtils.isEmpty(srmParadigmContract)) {
                List<String> collect = srmParadigmContract.stream()
                        .filter(item -> StringUtils.isNotBlank(item.getValue()))
                        .map(DictDTO::getValue)
                        .distinct()
                        .collect(Collectors.toList());
                queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
            } else {
                queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
            }
        } else {
            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmSimpleContract", TenantContext.getTenant());
            if (!CollectionUtils.isEmpty(dictDTOS)) {
                List<String> collect = dictDTOS.stream()
                        .filter(item -> StringUtils.isNotBlank(item.getValue()))
                        .map(DictDTO::getValue)
                        .distinct()
                        .collect(Collectors.toList());
                queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
            } else {
                queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
            }
        }
        return purchaseContractHeadService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchaseContractHead";
    }

    public String getBeanName() {
        return "purchaseContractHeadExportExcelDataBatchQueryLoader";
    }

    /**
     * Unlike the other two methods, this one builds both the page and the wrapper itself. The
     * two-argument builderWrapper yields a wrapper from concertItem and paramMap, the same
     * dataType filter is added, and one page of records is serialised with fastjson.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> concertItem, Map<String, String[]> paramMap) {
        // pageNumber and pageSize go straight into the MyBatis-Plus Page. With pageNumber 2 and
        // pageSize 500, the query returns rows 501 to 1000 of the filtered set.
        Page<PurchaseContractHead> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseContractHead> queryWrapper = builderWrapper(concertItem, paramMap);
        String[] dataType = paramMap.get("dataType");
        if (null == dataType || dataType.length == 0 || !dataType[0].equals(SIMPLE)) {
            List<DictDTO> srmParadigmContract = invokeBaseRpcService.queryDictItemsByCode("srmParadigmContract", TenantContext.getTenant());
            if (!CollectionUtils.isEmpty(srmParadigmContract)) {
                List<String> collect = srmParadigmContract.stream()
                        .filter(item -> StringUtils.isNotBlank(item.getValue()))
                        .map(DictDTO::getValue)
                        .distinct()
                        .collect(Collectors.toList());
                queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
            } else {
                queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
            }
        } else {
            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmSimpleContract", TenantContext.getTenant());
            if (!CollectionUtils.isEmpty(dictDTOS)) {
                List<String> collect = dictDTOS.stream()
                        .filter(item -> StringUtils.isNotBlank(item.getValue()))
                        .map(DictDTO::getValue)
                        .distinct()
                        .collect(Collectors.toList());
                queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
            } else {
                queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
            }
        }
        // Only the records are serialised; the total and the other page metadata are dropped.
        return JSON.toJSONString(purchaseContractHeadService.page(page, queryWrapper).getRecords());
    }
}
