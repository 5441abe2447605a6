/*
 * Implements the permission summary service over PermissionSummaryMapper: single-row insert,
 * update and delete pass straight to the mapper, and a bulk method upserts rows keyed by userId.
 * setQueryWrapper temporarily clears four filter fields from the entity and the request map, lets
 * QueryGenerator build the base query, then restores those values and adds its own LIKE conditions
 * for them. Both helpers mutate the caller's entity and map.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.PermissionSummary;
import com.selbelor.modules.system.mapper.PermissionSummaryMapper;
import com.selbelor.modules.system.service.PermissionSummaryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PermissionSummaryServiceImpl extends BaseServiceImpl<PermissionSummaryMapper, PermissionSummary> implements PermissionSummaryService {

    /**
     * 新增
     * @param permissionSummary
     */
    @Override
    public void add(PermissionSummary permissionSummary) {
       baseMapper.insert(permissionSummary);
    }

    /**
     * 编辑
     * @param permissionSummary
     */
    @Override
    public void edit(PermissionSummary permissionSummary) {
        // updateById returns the number of rows changed; zero means no row matched, and
        // Assert.isTrue then throws IllegalArgumentException carrying the translated message.
        int count = baseMapper.updateById(permissionSummary);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 通过id删除
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 全量删除
     */
    @Override
    public void deleteAll() {
        baseMapper.deleteAll();
    }

    @Override
    public QueryWrapper<PermissionSummary> setQueryWrapper(PermissionSummary permissionSummary, Map<String, String[]> req) {
        // Snapshot taken before setParamNull clears fields, so setParamValue can put the caller's
        // values back afterwards.
        PermissionSummary oldEntity = (PermissionSummary) SysUtil.copyProperties(permissionSummary, PermissionSummary.class);
        String groupRoleId = permissionSummary.getGroupRoleId();
        String businessTypes = permissionSummary.getBusinessTypes();
        String belongOrgCode = permissionSummary.getBelongOrgCode();
        String orgCode = permissionSummary.getOrgCode();
        // The four fields are cleared in both the entity and req so initQueryWrapper sees none of
        // them; the locals above keep the values for the LIKE conditions below.
        setParamNull(permissionSummary, req);
        QueryWrapper<PermissionSummary> queryWrapper = QueryGenerator.initQueryWrapper(permissionSummary, req);
        // Restores the entity and req after the wrapper is built; req must be mutable, since put
        // on an unmodifiable map throws UnsupportedOperationException.
        setParamValue(permissionSummary, oldEntity, req);
        // Each condition is added only when its value is non-blank; MyBatis-Plus like wraps the
        // value in wildcards, so groupRoleId R1 matches any stored value containing R1.
        queryWrapper.lambda().like(StrUtil.isNotBlank(groupRoleId), PermissionSummary::getGroupRoleId, groupRoleId);
        queryWrapper.lambda().like(StrUtil.isNotBlank(businessTypes), PermissionSummary::getBusinessTypes, businessTypes);
        queryWrapper.lambda().like(StrUtil.isNotBlank(orgCode), PermissionSummary::getOrgCode, orgCode);
        queryWrapper.lambda().like(StrUtil.isNotBlank(belongOrgCode), PermissionSummary::getBelongOrgCode, belongOrgCode);
        return queryWrapper;

    }

    /**
     * 保存或更新权限汇总数据
     * <p>
     * 如果查询到账号已存在，则更新，否则新增
     */
    @Override
    public void saveOrUpdatePermissionSummary(List<PermissionSummary> permissionSummaryList) {
        // A null or empty list returns before any query, so no IN clause with an empty list is
        // built.
        if (CollUtil.isEmpty(permissionSummaryList)) {
            return;
        }
        LambdaQueryWrapper<PermissionSummary> permissionSummaryLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // A null userId is collected into the IN list as well.
        permissionSummaryLambdaQueryWrapper.in(PermissionSummary::getUserId, permissionSummaryList.stream().map(PermissionSummary::getUserId).collect(Collectors.toList()));
        // Loads the stored rows whose userId appears in the input.
        List<PermissionSummary> dbList = list(permissionSummaryLambdaQueryWrapper);

        List<PermissionSummary> saveList = new ArrayList<>();
        List<PermissionSummary> updateList = new ArrayList<>();

        Map<String, PermissionSummary> dbMap = new HashMap<>();
        if (CollUtil.isNotEmpty(dbList)) {
            // toMap throws IllegalStateException if two stored rows share a userId.
            dbMap = dbList.stream().collect(Collectors.toMap(PermissionSummary::getUserId, Function.identity()));
        }
        Map<String, PermissionSummary> finalDbMap = dbMap;
        permissionSummaryList.forEach(permissionSummary -> {
            if (finalDbMap.containsKey(permissionSummary.getUserId())) {
                // The stored row's id is copied onto the input so updateBatchById targets that
                // row; two inputs with the same stored userId both join updateList with that same
                // id.
                String id = finalDbMap.get(permissionSummary.getUserId()).getId();
                permissionSummary.setId(id);
                updateList.add(permissionSummary);
            } else {
                // Duplicate userIds within the input list are merged; the last unmatched one is
                // inserted.
                saveList.removeIf(s -> Objects.equals(s.getUserId(), permissionSummary.getUserId()));
                // Example: inputs A1, B, A2 with no stored A or B leave saveList as B, A2.
                saveList.add(permissionSummary);
            }
        });
        // Inserts run before updates, and each batch call is skipped when its list is empty.
        if (CollUtil.isNotEmpty(saveList)) {
            saveBatch(saveList);
        }
        if (CollUtil.isNotEmpty(updateList)) {
            updateBatchById(updateList);
        }

    }

    /**
     * Puts back the values saved in oldEntity; a null field becomes a one-element array holding
     * null, and keyWord is rewrapped from the snapshot.
     */
    private void setParamValue(PermissionSummary permissionSummary, PermissionSummary oldEntity, Map<String, String[]> req) {
        permissionSummary.setGroupRoleId(oldEntity.getGroupRoleId());
        permissionSummary.setBusinessTypes(oldEntity.getBusinessTypes());
        permissionSummary.setOrgCode(oldEntity.getOrgCode());
        permissionSummary.setBelongOrgCode(oldEntity.getBelongOrgCode());
        req.put("groupRoleId", new String[]{oldEntity.getGroupRoleId()});
        req.put("businessTypes", new String[]{oldEntity.getBusinessTypes()});
        req.put("orgCode", new String[]{oldEntity.getOrgCode()});
        req.put("belongOrgCode", new String[]{oldEntity.getBelongOrgCode()});
        req.put("keyWord", new String[]{oldEntity.getKeyWord()});
    }

    /**
     * Maps the four keys to null rather than removing them; keyWord is not cleared, only rewrapped
     * from the entity's current value.
     */
    private void setParamNull(PermissionSummary permissionSummary, Map<String, String[]> req) {
        permissionSummary.setOrgCode(null);
        permissionSummary.setGroupRoleId(null);
        permissionSummary.setBusinessTypes(null);
        permissionSummary.setBelongOrgCode(null);
        req.put("groupRoleId", null);
        req.put("businessTypes", null);
        req.put("orgCode", null);
        req.put("belongOrgCode", null);
        req.put("keyWord", new String[]{permissionSummary.getKeyWord()});

    }
}
