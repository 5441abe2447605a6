package com.selbelor.modules.permission.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Registered under its own bean name so callers can select this export by name; every call is
 * forwarded unchanged to the bean injected below.
 */
@Service("permissionDataRpcExportImpl")
public class PermissionDataBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injected by name because other beans also implement ExcelExportRpcService, so lookup by type
     * alone would be ambiguous; the permission-data export is registered under its RPC service name.
     */
    @Lazy
    @Resource(name = "permissionDataExportRpcServiceImpl")
    private ExcelExportRpcService permissionDataExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> paramsArr) {
        return permissionDataExportServiceImpl.exportXlsParam(params, paramsArr);
    }
}
