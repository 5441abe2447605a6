/*
 * Manages business rule settings, each identified by a business type plus an item code. Single
 * inserts and updates first query by those two columns and throw if the pair would be duplicated.
 * Export writes the selected rules, or the rules matching the request's query, as a JSON file.
 * Import runs in a transaction and, for the current tenant, splits incoming rules by their type
 * and code pair. Rules whose pair already exists take over the stored id and creation details and
 * are updated; the others get new ids and are inserted.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsSystemBusinessRule;
import com.selbelor.modules.system.mapper.ElsSystemBusinessRuleMapper;
import com.selbelor.modules.system.service.ElsSystemBusinessRuleService;
import com.selbelor.modules.template.util.CreateJsonFileUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 各模块业务规则配置表 服务实现类
 * </p>
 */
@Service
public class ElsSystemBusinessRuleServiceImpl extends ServiceImpl<ElsSystemBusinessRuleMapper, ElsSystemBusinessRule> implements ElsSystemBusinessRuleService {

    @Override
    public void saveElsSystemBusinessRule(ElsSystemBusinessRule elsSystemBusinessRule) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("business_type", elsSystemBusinessRule.getBusinessType());
        queryMap.put("item_code", elsSystemBusinessRule.getItemCode());
        // selectByMap matches on the column names as keys, here business_type and item_code.
        List<ElsSystemBusinessRule> businessRules = baseMapper.selectByMap(queryMap);
        if (businessRules.isEmpty()) {
            baseMapper.insert(elsSystemBusinessRule);
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_same_elsSystemBusinessRule", "已经存在该业务规则编码！"));
        }
    }

    @Override
    public void updateElsSystemBusinessRule(ElsSystemBusinessRule elsSystemBusinessRule) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("business_type", elsSystemBusinessRule.getBusinessType());
        queryMap.put("item_code", elsSystemBusinessRule.getItemCode());
        List<ElsSystemBusinessRule> businessRules = baseMapper.selectByMap(queryMap);

        // Loads the stored version of the rule being edited, to learn its current type and code.
        ElsSystemBusinessRule businessRule = baseMapper.selectById(elsSystemBusinessRule.getId());

        // The stored pair is compared with the rows found for the new pair. The result is
        // non-empty only if type and code are unchanged.
        List<ElsSystemBusinessRule> rules = businessRules.stream().filter(item -> item.getBusinessType().equals(businessRule.getBusinessType()) && item.getItemCode().equals(businessRule.getItemCode())).collect(Collectors.toList());
        // With the pair unchanged and exactly one row holding it, the update goes ahead.
        if (!rules.isEmpty() && rules.size() == 1) {
            baseMapper.updateById(elsSystemBusinessRule);
        } else if (rules.isEmpty() && businessRules.isEmpty()) {
            baseMapper.updateById(elsSystemBusinessRule);
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_same_elsSystemBusinessRule", "已经存在该业务规则编码！"));
        }
    }

    @Override
    public void delElsSystemBusinessRule(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsSystemBusinessRule(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void exportJson(ElsSystemBusinessRule elsSystemBusinessRule, HttpServletRequest req, HttpServletResponse res) throws Exception {
        String selections = req.getParameter("selections");
        List<ElsSystemBusinessRule> businessRuleList = null;
        // selections is a comma-separated list of ids, e.g. "a,b" exports those two rules. Without
        // it, the rule fields and request parameters build the query.
        if (StrUtil.isNotBlank(selections)) {
            QueryWrapper<ElsSystemBusinessRule> queryWrapper = new QueryWrapper<ElsSystemBusinessRule>();
            queryWrapper.in("id", selections.split(","));
            businessRuleList = list(queryWrapper);
        } else {
            QueryWrapper<ElsSystemBusinessRule> queryWrapper = QueryGenerator.initQueryWrapper(elsSystemBusinessRule, req.getParameterMap());
            businessRuleList = list(queryWrapper);
        }
        if (businessRuleList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_importData_empty", "导出的数据为空！"));
        }
        JSONArray jsonObject = JSONArray.parseArray(JSON.toJSONString(businessRuleList));
        // The serialized JSON array is passed to CreateJsonFileUtil with an empty string as the
        // second argument.
        CreateJsonFileUtil.createFile(jsonObject.toString(), "", res);
    }

    /**
     * Rolls back the inserts and updates if a RuntimeException is thrown at any point.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void importJson(List<ElsSystemBusinessRule> businessRuleList) {
        String elsAccount = TenantContext.getTenant();
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        // The type and code lists are queried independently, so the result can include pairs not
        // in the import. The match below narrows it to exact pairs.
        List<String> businessTypeList = businessRuleList.parallelStream().map(ElsSystemBusinessRule::getBusinessType).distinct().collect(Collectors.toList());
        List<String> itemCodeList = businessRuleList.parallelStream().map(ElsSystemBusinessRule::getItemCode).distinct().collect(Collectors.toList());
        QueryWrapper<ElsSystemBusinessRule> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.in("business_type", businessTypeList);
        queryWrapper.in("item_code", itemCodeList);
        List<ElsSystemBusinessRule> myRuleList = list(queryWrapper);
        // A rule counts as existing when the string "type_code" equals that of a stored rule for
        // this tenant.
        List<ElsSystemBusinessRule> notExistRuleList = businessRuleList.parallelStream().filter(vo -> !myRuleList.parallelStream().map(my -> my.getBusinessType() + "_" + my.getItemCode()).collect(Collectors.toList()).contains(vo.getBusinessType() + "_" + vo.getItemCode())).collect(Collectors.toList());
        List<ElsSystemBusinessRule> existRuleList = businessRuleList.parallelStream().filter(vo -> myRuleList.parallelStream().map(my -> my.getBusinessType() + "_" + my.getItemCode()).collect(Collectors.toList()).contains(vo.getBusinessType() + "_" + vo.getItemCode())).collect(Collectors.toList());
        for (ElsSystemBusinessRule rule : existRuleList) {
            String str = rule.getBusinessType() + "_" + rule.getItemCode();
            // Copies the stored id and creation details onto the incoming rule, so that
            // updateBatchById overwrites the existing row while keeping its creator.
            Optional<ElsSystemBusinessRule> optional = myRuleList.parallelStream().filter(my -> (my.getBusinessType() + "_" + my.getItemCode()).equals(str)).findFirst();
            if (optional.isPresent()) {
                rule.setId(optional.get().getId());
                rule.setElsAccount(elsAccount);
                rule.setCreateBy(optional.get().getCreateBy());
                rule.setCreateTime(optional.get().getCreateTime());
                // The current login user is recorded as the updater.
                rule.setUpdateBy(loginUser.getSubAccount());
                rule.setUpdateTime(new Date());
            } else {
                throw new ELSBootException("No Support System Business Rule.");
            }
        }
        for (ElsSystemBusinessRule rule : notExistRuleList) {
            rule.setId(IdWorker.getIdStr());
            rule.setElsAccount(elsAccount);
        }
        if (!notExistRuleList.isEmpty()) {
            // New rules are inserted in batches of 2000 and existing ones updated in batches of
            // 20000.
            saveBatch(notExistRuleList, 2000);
        }
        if (!existRuleList.isEmpty()) {
            updateBatchById(existRuleList, 20000);
        }

    }
}
