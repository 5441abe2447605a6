/*
 * A delegating export bean: every exportXlsParam call goes to one injected ExcelExportRpcService,
 * and its result is returned untouched.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMaterialSourceRpcExportImpl")
public class PurchaseMaterialSourceBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injection fails at startup unless a bean exists under exactly this name, because the name is
     * matched before the type.
     */
    @Resource(name = "purchaseMaterialSourceExportServiceImpl")
    private ExcelExportRpcService purchaseMaterialSourceExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        return purchaseMaterialSourceExportServiceImpl.exportXlsParam(param, parameterMap);
    }
}
