/*
 * Excel import entry point for cash-flow project information, registered under its own bean name;
 * it hands the ExcelImportDTO to the purchaseCashflowProjectInfoImportImpl bean and returns that
 * bean's list of row maps unchanged.
 */
package com.selbelor.modules.org.excel.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 项目信息excel导入Rpc服务实现类
 *
 */
@Service("purchaseCashflowProjectInfoImportRpcServiceImpl")
public class PurchaseCashflowProjectInfoImportRpcServiceImpl implements ExcelImportRpcService {

    @Resource(name = "purchaseCashflowProjectInfoImportImpl")
    private ExcelImportRpcService purchaseCashflowProjectInfoImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseCashflowProjectInfoImportImpl.importExcel(excelImportDTO);
    }

}
