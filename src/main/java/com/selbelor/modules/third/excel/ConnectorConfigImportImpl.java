/*
 * Imports connector configuration rows from parsed Excel data into the current tenant. importExcel
 * first walks the rows and removes any that lack a system code or version, or that repeat an
 * earlier row's code and version pair, recording an error for each through errorAdd. One query
 * then finds which surviving pairs already exist for the tenant. Those rows are reported as
 * errors, and the rest are saved in one batch with the tenant's account set. errorHandle runs at
 * the end of both exit paths, and the list without the removed rows is returned.
 */
package com.selbelor.modules.third.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.service.ConnectorConfigService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 连接器主表导入
 */
@RpcService("connectorConfigImportRpcImpl")
public class ConnectorConfigImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    ConnectorConfigService connectorConfigService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of zero falls back to the row count; for example 0 with 7 rows gives 7.
        // The count is taken before any row is removed.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<ConnectorConfig> connectorConfigList = new ArrayList<>();
        // Holds the comma-joined keys of accepted rows, used both for in-file duplicate checks and
        // as the IN list of the database query.
        List<String> code = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()){
            Map<String, Object> data = iterator.next();
            String systemCode = (String)data.get("systemCode");
            if (CharSequenceUtil.isEmpty(systemCode)) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_HeAoxOLV_eeb7b07f","系统编码不能为空"), data);
                // Rejected rows are removed through the iterator, so the later loop sees only
                // valid, in-file-unique rows; removing from the list directly during iteration
                // would throw ConcurrentModificationException.
                iterator.remove();
                continue;
            }
            String systemVersion = (String)data.get("systemVersion");
            if (CharSequenceUtil.isEmpty(systemVersion)) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_HervxOLV_27d84e38","系统版本不能为空"), data);
                iterator.remove();
                continue;
            }
            // Code A with version 1 gives the key "A,1"; the first row with a key is kept and
            // later ones are reported.
            if(code.contains(systemCode+","+systemVersion)){
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_HeAoIdHervIMKtH_9e9d595","系统编码对应系统版本已存在记录"), data);
                iterator.remove();
                continue;
            }
            code.add(systemCode+","+systemVersion);
        }
        // When every row was rejected, errors are still handled, but no query or save runs.
        if(CollectionUtil.isEmpty(code)){
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        QueryWrapper<ConnectorConfig> wrapper = Wrappers.query();
        wrapper.lambda().select(ConnectorConfig::getSystemCode, ConnectorConfig::getSystemVersion);
        wrapper.lambda().eq(ConnectorConfig::getElsAccount, TenantContext.getTenant());
        // The key is built in SQL with the || concatenation operator and must keep the same comma
        // format as the key built in the validation loop, or no existing record would match.
        wrapper.in("system_code||','||system_version",code);
        List<String> dbCodeList = connectorConfigService.list(wrapper).stream()
                .map(x->x.getSystemCode()+","+x.getSystemVersion())
                .distinct().collect(Collectors.toList());
        for (Map<String, Object> data : dataList) {
            // Each row map is round-tripped through JSON to build the entity, so the map keys must
            // match the entity's property names.
            ConnectorConfig entity = JSON.parseObject(JSON.toJSONString(data), ConnectorConfig.class);
            // Rows that already exist for the tenant are reported, but they are not removed from
            // dataList.
            if (dbCodeList.contains(entity.getSystemCode()+","+entity.getSystemVersion())) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_HeAoIdHervIMKtH_9e9d595","系统编码对应系统版本已存在记录"), data);
                continue;
            }
            // The account always comes from TenantContext, never from the row.
            entity.setElsAccount(TenantContext.getTenant());
            connectorConfigList.add(entity);
        }
        if (CollectionUtil.isNotEmpty(connectorConfigList)) {
            connectorConfigService.saveBatch(connectorConfigList);
        }
        // Receives the totalCount computed before any filtering.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
