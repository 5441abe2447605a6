/*
 * Copies one connector configuration parameter row into the tenant taken from TenantContext. It
 * first confirms that this tenant has no row with the same system code, system version, field name
 * and field code. It loads the source row, counts matches through the mapper, and only on a count
 * of zero clones the row, clears its identity and audit fields and saves the clone.
 */
package com.selbelor.modules.third.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.third.entity.ConnectorConfigField;
import com.selbelor.modules.third.mapper.ConnectorConfigFieldMapper;
import com.selbelor.modules.third.service.ConnectorConfigFieldService;

import org.springframework.stereotype.Service;

@Service
public class ConnectorConfigFieldServiceImpl extends  BaseServiceImpl<ConnectorConfigFieldMapper, ConnectorConfigField> implements ConnectorConfigFieldService {

    @Override
    public void addToEnterprise(String id) {
        ConnectorConfigField connectorConfigField = getById(id);
        LambdaQueryWrapper<ConnectorConfigField> queryWrapper = Wrappers.lambdaQuery();
        // A row counts as a duplicate only when all four fields and the current tenant match, so a
        // row that differs only in field code does not block the copy.
        queryWrapper.eq(ConnectorConfigField::getSystemCode, connectorConfigField.getSystemCode())
                .eq(ConnectorConfigField::getSystemVersion, connectorConfigField.getSystemVersion())
                .eq(ConnectorConfigField::getFieldName, connectorConfigField.getFieldName())
                .eq(ConnectorConfigField::getFieldCode, connectorConfigField.getFieldCode())
                .eq(ConnectorConfigField::getElsAccount, TenantContext.getTenant());
        long size = this.baseMapper.selectCount(queryWrapper);
        if (size > 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyIIMKdeHeAoWHervWJORLWJOAojKyAsW_601fedd7", "当前账号下已存在相同系统编码、系统版本、字段名称、字段编码的连接器参数"));
        }
        // The clone gets the current tenant and a null id and audit fields. Save then inserts a
        // new row instead of touching the source, and the copy carries none of the source's
        // creator or timestamps.
        ConnectorConfigField newConnectorConfigField = ObjectUtil.clone(connectorConfigField);
        newConnectorConfigField.setElsAccount(TenantContext.getTenant());
        newConnectorConfigField.setId(null);
        newConnectorConfigField.setCreateBy(null);
        newConnectorConfigField.setCreateById(null);
        newConnectorConfigField.setCreateTime(null);
        newConnectorConfigField.setUpdateBy(null);
        newConnectorConfigField.setUpdateById(null);
        newConnectorConfigField.setUpdateTime(null);
        save(newConnectorConfigField);
    }
}
