/*
 * Bridges dictionary lookups from other modules to the local dictionary services. Every method
 * that takes table, column or filter text first passes each non-empty piece to
 * SqlInjectionUtil.filterContent, through filterSqlParts, and only then runs the query.
 * Tenant-scoped lookups either pass the account code through or set TenantContext for the length
 * of one call. Item results are copied from entities into DTOs with SysUtil.copyProperties, so
 * callers never get persistence entities back.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.excel.rpc.service.ExcelInvokeDictRpcService;
import com.selbelor.common.service.CommonService;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.dict.service.AutoPoiDictServiceI;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaseDictBeanServiceImpl implements DictRpcService, ExcelInvokeDictRpcService {
	@Resource
	private DictService dictService;
    @Resource
    private CommonService commonService;

    @Autowired
    private AutoPoiDictServiceI autoPoiDictServiceI;

    /**
     * The filter text and code are checked along with the table and column before the Excel text
     * lookup runs.
     */
    @Override
    public String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String code) {
        filterSqlParts(table, text, filterSql, code);
        return dictService.queryTableDictTextByFilterSql(table, text, filterSql, code);
    }

    @Override
    public String queryDictTextByKey(String code, String key, String accountCode) {
        return dictService.queryDictTextByKey(code, key, accountCode);
    }

    @Override
    public String[] autoPoiQueryDict(String dicTable, String dicCode, String dicText) {
        // A null or empty table means a plain code dictionary, so nothing is checked; the values
        // are still passed on unchanged.
        if (dicTable != null && !dicTable.isEmpty()) {
            filterSqlParts(dicTable, dicCode, dicText);
        }
        return autoPoiDictServiceI.queryDict(dicTable, dicCode, dicText);
    }

    @Override
    public String queryTableDictTextByFilterSql(String elsAccount, String table, String text, String code, String key, String filterSql) {
        filterSqlParts(table, text, code, filterSql);
        return commonService.queryTableDictTextByFilterSql(elsAccount, table, text,code, key, filterSql);
    }

    @Override
    public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text,
                                                         String value ,String filterSql) {
        filterSqlParts(table, text, value, filterSql);
        return commonService.queryTableDictListByFilterSql(elsAccount, table, text, value, filterSql);
    }

    /**
     * The tenant is set only for this query and cleared in finally, so it does not stay on the
     * thread after the call, even when the query throws.
     */
    @Override
    public String queryDictCodeByText(String code, String text,String elsAccount) {
        try {
            TenantContext.setTenant(elsAccount);
            return dictService.queryDictValueByText(code, text);
        }finally {
            TenantContext.clear();
        }
    }

    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount) {
        filterSqlParts(table, text, code, filterSql);
        return dictService.queryTableDictItemsByValue(table, text, code, filterSql, val, elsAccount);
    }

    /**
     * Null and empty values are skipped, and each remaining value is checked on its own as a
     * one-element array. Example: ("sys_user", "", null) checks only "sys_user".
     */
    private static void filterSqlParts(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                SqlInjectionUtil.filterContent(new String[]{value});
            }
        }
    }
    /**
     * Entities from dictService are copied into DTOs before they are returned.
     */
    @Override
    public List<DictItemDTO> getItemListByCode(String elsAccount, String dictCode) {
        List<DictItem> dictItemList = dictService.getItemListByCode(elsAccount, dictCode);
        return SysUtil.copyProperties(dictItemList, DictItemDTO.class);
    }

    @Override
    public DictItemDTO getItemByCode(String elsAccount, String dictCode, String itemValue) {
        DictItem dictItem = dictService.getItemByCode(elsAccount, dictCode, itemValue);
        return SysUtil.copyProperties(dictItem, DictItemDTO.class);
    }
}
