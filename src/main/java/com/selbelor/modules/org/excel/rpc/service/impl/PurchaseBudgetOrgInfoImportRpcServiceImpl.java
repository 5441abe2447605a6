/*
 * Excel import entry point for budget organizations, registered under its own bean name; it hands
 * the ExcelImportDTO to the purchaseBudgetOrgInfoImportImpl bean and returns that bean's list of
 * row maps unchanged.
 */
package com.selbelor.modules.org.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 预算组织excel导入Rpc服务实现类
 *
 */
@Service("purchaseBudgetOrgInfoImportRpcServiceImpl")
public class PurchaseBudgetOrgInfoImportRpcServiceImpl implements ExcelImportRpcService {

    @Resource(name = "purchaseBudgetOrgInfoImportImpl")
    private ExcelImportRpcService purchaseBudgetOrgInfoImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseBudgetOrgInfoImportImpl.importExcel(excelImportDTO);
    }

}
