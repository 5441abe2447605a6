/*
 * Maintains column definitions in two ways. addColumnI18nKey gives rows of account "100000" that
 * have no i18n key a key resolved through I18nService. addToEnterpriseLevel copies selected
 * definitions into the current tenant under one transaction: it loads the selected rows, finds the
 * tenant's rows in the same tables, deletes those with a matching table and column code, and
 * inserts the copies.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.mapper.ColumnDefineMapper;
import com.selbelor.modules.system.service.ColumnDefineService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class ColumnDefineServiceImpl extends ServiceImpl<ColumnDefineMapper, ColumnDefine> implements ColumnDefineService {

    @Autowired
    private I18nService i18nService;

    @Override
    public void addColumnI18nKey(){
        // Only rows of the fixed account "100000" whose i18n key is still null are picked up, so
        // rows that already have a key are never overwritten.
        List<ColumnDefine> list = lambdaQuery()
                .isNull(ColumnDefine::getColumnNameI18nKey)
                .eq(ColumnDefine::getElsAccount, "100000")
                .list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<String> collect = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            // Distinct names mean each column name is sent to I18nService once, even when several
            // tables share it.
            collect = list.parallelStream().map(o-> o.getColumnName()).distinct().collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(collect)) {
            // The returned map is looked up by column name; a name absent from the map leaves that
            // row's key null again before the batch update.
            Map<String,String> stringStringMap = i18nService.checkAndAdd(collect);
            list.forEach(item -> item.setColumnNameI18nKey(stringStringMap.get(item.getColumnName())));
            this.updateBatchById(list);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addToEnterpriseLevel(HashMap<String, String> map) {
        String ids = map.get("ids");
        // The request map must carry "ids" as a comma-separated string, for example "a,b" gives
        // two ids.
        List<String> idList = Arrays.asList(ids.split(","));
        Assert.isTrue(!CollectionUtil.isEmpty(idList), I18nUtil.translate("i18n_field_VRRiFIAHcbLW_eb724e13","请至少选择一列进行生成！"));
        //取出字段定义
        List<ColumnDefine> columnDefineList = this.listByIds(idList);
        // Distinct table codes of the selected rows limit the lookup of the tenant's existing rows
        // to those tables.
        List<String> tableCodes = new ArrayList<>();
        for (ColumnDefine define : columnDefineList) {
            if (!tableCodes.contains(define.getTableCode())) {
                tableCodes.add(define.getTableCode());
            }
        }
        String elsAccount = TenantContext.getTenant();
        // 操作人
        String subAccount = SysUtil.getLoginUser() != null ? SysUtil.getLoginUser().getSubAccount() : "";
        QueryWrapper<ColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("table_code", tableCodes);
        List<ColumnDefine> oldList = this.list(queryWrapper);
        List<String> oldIds = new ArrayList<>();
        List<ColumnDefine> newColumnDefineList = new ArrayList<>();
        for (ColumnDefine define : columnDefineList) {
            //清空主键ID
            define.setId(null);
            define.setElsAccount(elsAccount);
            //设置新的创建人
            define.setCreateBy(subAccount);
            define.setUpdateBy(subAccount);
            //设置新的创建时间
            define.setCreateTime(new Date());
            define.setUpdateTime(new Date());
            newColumnDefineList.add(define);
            //同一个表字段如果已经存在进行删除
            for (ColumnDefine oldDefine : oldList) {
                // A tenant row is marked for deletion when both table code and column code match;
                // for example, selecting T.c with an existing tenant row 7 for T.c adds 7 once,
                // even if several selected rows match it.
                if (oldDefine.getTableCode().equals(define.getTableCode()) && oldDefine.getColumnCode().equals(define.getColumnCode()) && !oldIds.contains(oldDefine.getId())) {
                    oldIds.add(oldDefine.getId());
                }
            }
        }
        System.out.println("远");
        // Deleting before inserting lets the copies replace the tenant's matching rows within the
        // same transaction.
        this.removeByIds(oldIds);
        this.saveBatch(newColumnDefineList);
    }

}
