/*
 * Serves dictionary lookups for RPC callers and for Excel import and export paths. Each call is
 * forwarded to DictService, CommonService or the AutoPoi dictionary service. Most methods pass the
 * tenant account straight through as an argument. Only queryDictCodeByText sets it on
 * TenantContext around the lookup, because the DictService method it calls takes no account
 * parameter.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.excel.rpc.service.ExcelInvokeDictRpcService;
import com.selbelor.common.service.CommonService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.dict.service.AutoPoiDictServiceI;
import com.selbelor.modules.base.api.dto.DictDTO;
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

	@Override
	public String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount) {
		return dictService.queryTableDictTextByFilterSql(table, text, filterSql, elsAccount);
	}

	@Override
	public String queryDictTextByKey(String code, String value, String elsAccount) {
		return dictService.queryDictTextByKey(code, value, elsAccount);
	}

	@Override
	public String[] autoPoiQueryDict(String replace, String dictCode, String text) {
		// The replace parameter is passed as the key argument of queryDict.
		return autoPoiDictServiceI.queryDict( replace,dictCode, text);
	}

	@Override
	public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
		return commonService.queryTableDictTextByFilterSql(elsAccount, key, table, text, value, filterSql);
	}

	@Override
	public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql) {
		return commonService.queryTableDictListByFilterSql(elsAccount, table, text, value, filterSql);
	}

	@Override
	public String queryDictCodeByText(String dictCode, String text,String elsAccount) {
        // The tenant is set only for the value lookup. The finally block clears it whether the
        // lookup returns or throws, so a tenant the caller had set beforehand is also cleared, not
        // restored.
        try {
            TenantContext.setTenant(elsAccount);
            return dictService.queryDictValueByText(dictCode, text);
        } finally {
            TenantContext.clear();
        }
	}

	@Override
	public String queryTableDictItemsByValue(String table, String text, String code,
											 String filterSql,String val, String elsAccount) {
		return dictService.queryTableDictItemsByValue(table, text, code, filterSql, val, elsAccount);
	}

}
