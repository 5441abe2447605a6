/*
 * Maintains column-definition rows in two ways: it fills in missing i18n keys for the rows of
 * account "100000", and it copies chosen rows into the current tenant. `addColumnI18nKey` gathers
 * the distinct column names that lack a key, gets a key for each from `I18nService.checkAndAdd`
 * and writes the keys back by id. `addToEnterpriseLevel` first finds the tenant's rows in the same
 * tables that share a column code with the chosen rows, deletes them and then inserts the copies.
 * The two delete methods pass straight through to the mapper.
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
    public void addColumnI18nKey() {
        // Selects rows whose key is null or an empty string, limited to account "100000".
        List<ColumnDefine> list = lambdaQuery().and(p -> {
            p.isNull(ColumnDefine::getColumnNameI18nKey).or().eq(ColumnDefine::getColumnNameI18nKey, "");
        }).eq(ColumnDefine::getElsAccount, "100000").list();
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        List<String> collect = new ArrayList<>();
        if(!CollectionUtils.isEmpty(list)){
            // Distinct names mean each column name is sent to `checkAndAdd` once, even when
            // several tables share it.
            collect = list.parallelStream().map(o -> o.getColumnName()).distinct().collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(collect)) {
            //查找翻译并添加
            Map<String, String> stringStringMap = i18nService.checkAndAdd(collect);
            list.forEach(item ->{
                // Each row takes the key returned for its column name; a name missing from the
                // returned map sets the key to null.
                item.setColumnNameI18nKey(stringStringMap.get(item.getColumnName()));
            });
            this.updateBatchById(list);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addToEnterpriseLevel(HashMap<String, String> map) {
        String ids = map.get("ids");
        // `ids` is a comma-separated id list, e.g. "a,b" gives ["a","b"].
        List<String> idList = Arrays.asList(ids.split(","));
        Assert.isTrue(!CollectionUtil.isEmpty(idList),   I18nUtil.translate("i18n_field_VRRiFIAHcbLW_eb724e13", "请至少选择一列进行生成！"));
        List<ColumnDefine> columnDefineList = this.listByIds(idList);
        List<String> tableCodes = new ArrayList<>();
        // Collects each table code of the chosen rows once; it bounds the query for the tenant's
        // existing rows.
        for (ColumnDefine define : columnDefineList) {
            if (!tableCodes.contains(define.getTableCode())){
                tableCodes.add(define.getTableCode());
            }
        }
        String elsAccount = TenantContext.getTenant();
        // When no user is logged in, an empty sub-account is written as creator and updater.
        String subAccount = SysUtil.getLoginUser() != null ? SysUtil.getLoginUser().getSubAccount() : "";
        QueryWrapper<ColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("table_code", tableCodes);
        List<ColumnDefine> oldList = this.list(queryWrapper);
        List<String> oldIds = new ArrayList<>();
        List<ColumnDefine> newColumnDefineList = new ArrayList<>();
        for (ColumnDefine define : columnDefineList){
            // The loaded source objects are reused as the copies; clearing the id makes
            // `saveBatch` insert new rows instead of touching the sources.
            define.setId(null);
            define.setElsAccount(elsAccount);
            define.setCreateBy(subAccount);
            define.setUpdateBy(subAccount);
            define.setCreateTime(new Date());
            define.setUpdateTime(new Date());
            newColumnDefineList.add(define);
            for (ColumnDefine oldDefine : oldList){
                // An existing row is replaced when table code and column code both match; `oldIds`
                // keeps each id once even if several chosen rows match it.
                if (oldDefine.getTableCode().equals(define.getTableCode()) && oldDefine.getColumnCode().equals(define.getColumnCode()) && !oldIds.contains(oldDefine.getId())){
                    oldIds.add(oldDefine.getId());
                }
            }
        }
        // Deleting before saving leaves one row per table and column code. E.g. choosing "price"
        // of table "order" when the tenant already has "order"/"price" removes that row and
        // inserts the copy.
        this.removeByIds(oldIds);
        this.saveBatch(newColumnDefineList);
    }

    @Override
    public void deleteByMainId(String tableCode) {
        this.baseMapper.deleteByMainId(tableCode);
    }

    @Override
    public void deleteByCodeAndAccount(String tableCode,String elsAccount){
        this.baseMapper.deleteByCodeAndAccount(tableCode,elsAccount);
    }
}
