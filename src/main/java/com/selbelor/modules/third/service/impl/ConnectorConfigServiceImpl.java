/*
 * Manages connector configurations, each identified within a tenant by system code plus system
 * version. Add, edit, copy to the current tenant and JSON import each check by count or lookup
 * before writing, and refuse a second row with the same code and version for the tenant in
 * TenantContext. Delete and batch delete remove by primary key without checks. loadConnectorConfig
 * reads the newest matching row for an explicitly passed tenant. jsonImport takes one object or an
 * array, checks every entry against the others and the database, and inserts only if all pass.
 */
package com.selbelor.modules.third.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.mapper.ConnectorConfigMapper;
import com.selbelor.modules.third.service.ConnectorConfigService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ConnectorConfigServiceImpl extends BaseServiceImpl<ConnectorConfigMapper, ConnectorConfig> implements ConnectorConfigService {

    @Override
    public void add(ConnectorConfig connectorConfig) {
        LambdaQueryWrapper<ConnectorConfig> queryWrapper = Wrappers.lambdaQuery();
        // Any row in the current tenant with the same pair, such as code SAP and version 1.0,
        // makes the count non-zero and aborts before save.
        queryWrapper.eq(ConnectorConfig::getSystemCode, connectorConfig.getSystemCode())
                .eq(ConnectorConfig::getSystemVersion, connectorConfig.getSystemVersion())
                .eq(ConnectorConfig::getElsAccount, TenantContext.getTenant());
        long size = this.count(queryWrapper);
        if (size > 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyIIMKdeHeAonrvjKyA_8579cec8", "当前账号下已存在相同系统编码和版本的连接器"));
        }
        save(connectorConfig);
    }

    @Override
    public void edit(ConnectorConfig connectorConfig){
        LambdaQueryWrapper<ConnectorConfig> queryWrapper = Wrappers.lambdaQuery();
        // Excluding the edited row's own id lets an edit that keeps its code and version pass,
        // while a clash with any other row of the tenant still fails.
        queryWrapper.eq(ConnectorConfig::getSystemCode, connectorConfig.getSystemCode())
                .eq(ConnectorConfig::getSystemVersion, connectorConfig.getSystemVersion())
                .eq(ConnectorConfig::getElsAccount, TenantContext.getTenant())
                .ne(ConnectorConfig::getId, connectorConfig.getId());
        long size = this.count(queryWrapper);
        if (size > 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyIIMKdeHeAonrvjKyA_8579cec8", "当前账号下已存在相同系统编码和版本的连接器"));
        }
        // updateById returns the number of rows changed. Zero means no row with that id was
        // updated, and Spring's Assert.isTrue then throws IllegalArgumentException with the
        // translated message.
        int i = baseMapper.updateById(connectorConfig);
        Assert.isTrue(i != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void addToEnterprise(String id) {
        ConnectorConfig connectorConfig = getById(id);
        LambdaQueryWrapper<ConnectorConfig> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(ConnectorConfig::getSystemCode, connectorConfig.getSystemCode())
                .eq(ConnectorConfig::getSystemVersion, connectorConfig.getSystemVersion())
                .eq(ConnectorConfig::getElsAccount, TenantContext.getTenant());
        long size = this.baseMapper.selectCount(queryWrapper);
        if (size > 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyIIMKdeHeAonrvjKyA_8579cec8", "当前账号下已存在相同系统编码和版本的连接器"));
        }
        // Same pattern as add's check, then a clone with null id and audit fields, so save inserts
        // a fresh row owned by the current tenant rather than updating the source.
        ConnectorConfig newConnectorConfig = ObjectUtil.clone(connectorConfig);
        newConnectorConfig.setElsAccount(TenantContext.getTenant());
        newConnectorConfig.setId(null);
        newConnectorConfig.setCreateBy(null);
        newConnectorConfig.setCreateById(null);
        newConnectorConfig.setCreateTime(null);
        newConnectorConfig.setUpdateBy(null);
        newConnectorConfig.setUpdateById(null);
        newConnectorConfig.setUpdateTime(null);
        save(newConnectorConfig);
    }

    @Override
    public ConnectorConfig loadConnectorConfig(String elsAccount, String systemCode, String systemVersion) {
        LambdaQueryWrapper<ConnectorConfig> queryWrapper = Wrappers.lambdaQuery();
        // Blank code or version is not filtered on, so several rows can match. Rows are sorted
        // newest first and the first one is returned.
        queryWrapper.eq(ConnectorConfig::getElsAccount,elsAccount);
        if(StrUtil.isNotBlank(systemCode)){
            queryWrapper.eq(ConnectorConfig::getSystemCode, systemCode);
        }
        if(StrUtil.isNotBlank(systemVersion)){
            queryWrapper.eq(ConnectorConfig::getSystemVersion, systemVersion);
        }
        queryWrapper.orderByDesc(ConnectorConfig::getCreateTime);
        // With false as the second argument, getOne returns the first row when several match
        // instead of throwing, and null when none match. For example, a tenant and code with a
        // blank version yields the most recently created config for that code.
        return this.getOne(queryWrapper, false);
    }

    @Override
    public void jsonImport(String data) {
        if (CharSequenceUtil.isBlank(data)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VuNWWWWWF_f5f40606", "请导入json数据"));
        }
        ConnectorConfig objData = null;
        List<ConnectorConfig> listObjData = Lists.newArrayList();
        // 先按单个对象解析，失败再按数组解析
        try {
            objData = JSON.parseObject(data, ConnectorConfig.class);
        } catch (Exception e) {
            try {
                listObjData = JSON.parseArray(data, ConnectorConfig.class);
            } catch (Exception ee) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWyHNS_ca669dab", "json解析错误"));
            }
        }
        // Reached when neither parse produced an entry, for example with an empty JSON array; the
        // method returns without writing anything.
        if (null == objData && CollectionUtil.isEmpty(listObjData)) {
            return;
        }
        if (null != objData) {
            listObjData.add(objData);
        }
        // code holds system code and version joined by a comma, such as SAP,1.0, one per entry. A
        // repeat within the import fails with the zero-based position of the offending entry.
        List<String> code = new ArrayList<>();
        int index = 0;
        for (ConnectorConfig connectorConfig : listObjData) {
            if (CharSequenceUtil.isEmpty(connectorConfig.getSystemCode())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWHeAoxOLV_4f5ce16b", "对象${0}系统编码不能为空", new String[]{index + ""}));
            }
            if (CharSequenceUtil.isEmpty(connectorConfig.getSystemVersion())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWHervxOLV_887d7f24", "对象${0}系统版本不能为空", new String[]{index + ""}));
            }
            if (code.contains(connectorConfig.getSystemCode() + "," + connectorConfig.getSystemVersion())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWHeAoIdHervIMKtH_91a40329", "对象${0}系统编码对应系统版本已存在记录", new String[]{index + ""}));
            }
            code.add(connectorConfig.getSystemCode() + "," + connectorConfig.getSystemVersion());
            index++;
        }
        QueryWrapper<ConnectorConfig> qw = Wrappers.query();
        qw.lambda().select(ConnectorConfig::getSystemCode,ConnectorConfig::getSystemVersion);
        qw.lambda().eq(ConnectorConfig::getElsAccount,TenantContext.getTenant());
        // The IN condition builds the same comma-joined key in SQL from the two columns with the
        // || operator. One query therefore finds every imported pair already stored for the
        // tenant, selecting only the two key columns.
        qw.in("system_code||','||system_version",code);
        List<String> dbCodeList = list(qw).stream().map(x -> x.getSystemCode() + "," + x.getSystemVersion()).distinct().collect(Collectors.toList());
        index = 0;
        // Nothing is written until every entry passes both checks. index restarts at 0, so
        // messages give the same position as in the first loop.
        for(ConnectorConfig entity : listObjData) {
            if (dbCodeList.contains(entity.getSystemCode() + "," + entity.getSystemVersion())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWHeAoIdHervIMKtH_91a40329", "对象${0}系统编码对应系统版本已存在记录", new String[]{index + ""}));
            }
            // Tenant and id are overwritten whatever the JSON held, so each entry is inserted as a
            // new row of the current tenant.
            entity.setElsAccount(TenantContext.getTenant());
            entity.setId(null);
            index++;
        }
        if(CollectionUtil.isNotEmpty(listObjData)) {
            this.saveBatch(listObjData);
        }
    }

}
