/*
 * Serves dictionary lookups over RPC and for Excel import and export by delegating to DictService
 * and CommonService, copying DictItem entities into DictItemDTO where a DTO is returned. Most
 * methods take the tenant as elsAccount and pass it straight on. autoPoiQueryDict instead reads
 * the tenant already held in TenantContext. queryDictCodeByText sets TenantContext for its own
 * call and clears it afterwards. The class holds no state of its own beyond the two injected
 * services.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.rpc.service.ExcelInvokeDictRpcService;
import com.selbelor.common.service.CommonService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

@RpcService
public class BaseDictBeanServiceImpl implements DictRpcService, ExcelInvokeDictRpcService {

    @Resource
    private DictService dictService;

    @Resource
    private CommonService commonService;

    /**
     * The tenant goes through as an argument, so TenantContext is neither read nor changed here.
     */
    public String queryDictTextByKey(String code, String value, String elsAccount) {
        return dictService.queryDictTextByKey(code, value, elsAccount);
    }

    /**
     * Builds entries of the form text_value for import/export mapping, for example "Open_1";
     * dicTable and dicText are not used here.
     */
    public String[] autoPoiQueryDict(String dicTable, String dictCode, String dicText) {
        String[] arr = null;
        List<String> dictReplaces = new ArrayList<>();
        // 直接调用字典
        List<DictItem> dictList = dictService.getItemListByCode(TenantContext.getTenant(), dictCode);
        for (DictItem t : dictList) {
            // 字典 text_值 val
            dictReplaces.add(t.getText() + "_" + t.getValue());
        }
        // Returns null rather than an empty array when the dictionary has no items, so callers
        // must handle null.
        if (dictReplaces != null && dictReplaces.size() != 0) {
            // The array is sized to the list, so toArray fills it in place in the order
            // DictService returned the items.
            arr = new String[dictReplaces.size()];
            dictReplaces.toArray(arr);
        }

        return arr;

    }

    /**
     * Sets the tenant only for this lookup and always clears it in finally, so a tenant left in
     * context beforehand is removed too.
     */
    @Override
    public String queryDictCodeByText(String dictCode, String text, String elsAccount) {
        try {
            TenantContext.setTenant(elsAccount);
            // The tenant is set before the lookup runs, and the finally block clears it even when
            // queryDictValueByText throws.
            return dictService.queryDictValueByText(dictCode, text);
        } finally {
            TenantContext.clear();
        }
    }

    public List<DictItemDTO> getItemListByCode(String elsAccount, String dictCode) {
        List<DictItem> dictItemList = dictService.getItemListByCode(elsAccount, dictCode);
        // Each DictItem is turned into a DictItemDTO by property copy, and the list order is kept.
        return SysUtil.copyProperties(dictItemList, DictItemDTO.class);
    }

    public DictItemDTO getItemByCode(String elsAccount, String dictCode, String itemValue) {
        DictItem dictItem = dictService.getItemByCode(elsAccount, dictCode, itemValue);
        return SysUtil.copyProperties(dictItem, DictItemDTO.class);
    }

    @Override
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
        // The table and column names and filterSql reach CommonService unchanged.
        return commonService.queryTableDictTextByFilterSql(elsAccount, key, table, text, value, filterSql);
    }

    @Override
    public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql) {
        return commonService.queryTableDictListByFilterSql(elsAccount, table, text, value, filterSql);
    }

    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount) {
        return dictService.queryTableDictItemsByValue(table, text, code, filterSql, val, elsAccount);
    }

    /**
     * 表字典：取 table 中满足过滤条件的第一条记录的 text 列
     */
    @Override
    public String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount) {
        // text is passed as both the text and the value column, so each returned DictDTO holds the
        // same column in both fields.
        List<DictDTO> list = commonService.queryTableDictListByFilterSql(elsAccount, table, text, text, filterSql);
        return list.isEmpty() ? null : list.get(0).getText();
    }
}
