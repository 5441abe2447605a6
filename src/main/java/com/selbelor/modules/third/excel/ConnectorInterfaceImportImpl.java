/*
 * Imports connector interface rows from parsed Excel data and attaches each to an existing
 * connector of the current tenant. A first pass removes rows with a missing or repeated interface
 * code, or a missing system code or version, and records an error for each. The distinct code and
 * version pairs are also collected. Two queries then load the tenant's existing interface codes
 * and the matching connectors with their ids. A second pass reports rows whose interface code
 * exists or whose connector is not found. It sets the account, the head id and the default enable
 * flag on the rest, and saves them in one batch before errorHandle runs.
 */
package com.selbelor.modules.third.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.entity.ConnectorInterface;
import com.selbelor.modules.third.service.ConnectorConfigService;
import com.selbelor.modules.third.service.ConnectorInterfaceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 连接器接口配置导入
 */
@RpcService("connectorInterfaceImportRpcImpl")
public class ConnectorInterfaceImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private ConnectorConfigService connectorConfigService;
    @Autowired
    private ConnectorInterfaceService connectorInterfaceService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // Zero total falls back to the row count before filtering; for example 0 with 5 rows gives
        // 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<ConnectorInterface> connectorInterfaceList = new ArrayList<>();
        // An interface code is recorded before the system fields are checked. So if row 1 has code
        // X but no system code, it is removed, and a later valid row with code X is still rejected
        // as a duplicate.
        List<String> interfaceCodeList = new ArrayList<>();
        // Collects distinct code and version keys; repeated pairs are allowed here because many
        // interfaces may point at one connector.
        List<String> code = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()){
            Map<String, Object> data = iterator.next();
            // A cell value that is not a String throws ClassCastException at this cast.
            String srmInterfaceCode = (String)data.get("srmInterfaceCode");
            if (CharSequenceUtil.isEmpty(srmInterfaceCode)) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_WWWCxyVAoxOLV_cae96dea","SRM内部接口编码不能为空"), data);
                // Removing through the iterator keeps the second loop limited to rows that passed
                // every check.
                iterator.remove();
                continue;
            }
            if(interfaceCodeList.contains(srmInterfaceCode)){
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_WWWCxyVAoIMK_a3aa0328","SRM内部接口编码已存在"), data);
                iterator.remove();
                continue;
            }
            interfaceCodeList.add(srmInterfaceCode);
            String systemCode = (String)data.get("systemCode");
            if (CharSequenceUtil.isEmpty(systemCode)) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_HeAoxOLV_eeb7b07f","系统编码不能为空"), data);
                iterator.remove();
                continue;
            }
            String systemVersion = (String)data.get("systemVersion");
            if (CharSequenceUtil.isEmpty(systemVersion)) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_HervxOLV_27d84e38","系统版本不能为空"), data);
                iterator.remove();
                continue;
            }
            // Only deduplicates the key list used in the IN query; the row itself is accepted
            // either way.
            if(!code.contains(systemCode+","+systemVersion)){
                code.add(systemCode+","+systemVersion);
            }
        }
        // Emptiness is checked on interface codes and on the system code list, since a row with an
        // interface code may still have been rejected for its system fields.
        if(CollectionUtil.isEmpty(interfaceCodeList) || CollectionUtil.isEmpty(code)){
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        LambdaQueryWrapper<ConnectorInterface> wrapper = Wrappers.lambdaQuery();
        // Only the interface code column is fetched, which is all the existence check needs.
        wrapper.select(ConnectorInterface::getSrmInterfaceCode)
                .eq(ConnectorInterface::getElsAccount, TenantContext.getTenant())
                .in(ConnectorInterface::getSrmInterfaceCode,interfaceCodeList);
        List<String> dbCodeList = connectorInterfaceService.list(wrapper).stream()
                .map(ConnectorInterface::getSrmInterfaceCode)
                .distinct().collect(Collectors.toList());
        QueryWrapper<ConnectorConfig> wrapper1 = Wrappers.query();
        // The id is selected because it becomes the head id of each imported interface.
        wrapper1.lambda().select(ConnectorConfig::getSystemCode, ConnectorConfig::getSystemVersion,ConnectorConfig::getId);
        wrapper1.lambda().eq(ConnectorConfig::getElsAccount, TenantContext.getTenant());
        // The key built in SQL with || must keep the same comma format as the keys built in Java.
        wrapper1.in("system_code||','||system_version",code);
        Map<String,ConnectorConfig> dbCodeMap = connectorConfigService.list(wrapper1).stream()
                .collect(Collectors.toMap(x->x.getSystemCode()+","+x.getSystemVersion(),Function.identity(),(v1,v2)->v2));
        for (Map<String, Object> data : dataList) {
            ConnectorInterface entity = JSON.parseObject(JSON.toJSONString(data), ConnectorInterface.class);
            // Interface codes already stored for the tenant are reported; the row stays in
            // dataList but is not saved.
            if (dbCodeList.contains(entity.getSrmInterfaceCode())) {
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_WWWCxyVAoIMK_a3aa0328","SRM内部接口编码已存在"), data);
                continue;
            }
            if(!dbCodeMap.containsKey(entity.getSystemCode()+","+entity.getSystemVersion())){
                // The missing code and version are passed as arguments for the message
                // placeholders.
                errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_xMKHeAoWWWWnHervWWWWjKyA_41777304","不存在系统编码${0}和系统版本${1}的连接器",new String[]{entity.getSystemCode(), entity.getSystemVersion()}), data);
                continue;
            }
            ConnectorConfig config = dbCodeMap.get(entity.getSystemCode()+","+entity.getSystemVersion());
            entity.setElsAccount(TenantContext.getTenant());
            // Links the interface to its connector through the connector's id.
            entity.setHeadId(config.getId());
            // A blank or missing enable value defaults to "0".
            if(CharSequenceUtil.isBlank(entity.getEnable())){
                entity.setEnable("0");
            }
            connectorInterfaceList.add(entity);
        }
        if (CollectionUtil.isNotEmpty(connectorInterfaceList)) {
            connectorInterfaceService.saveBatch(connectorInterfaceList);
        }
        // Gets the totalCount computed before the first pass removed rows.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
