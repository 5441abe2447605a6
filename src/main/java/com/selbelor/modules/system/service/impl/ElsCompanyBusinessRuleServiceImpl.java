/*
 * Reads and writes per-tenant business rules grouped by business type. findList loads a tenant's
 * rules, translates their names and descriptions, and groups them under the business types of the
 * srmBusinessType dictionary. save replaces the current tenant's rules for each business type
 * present in the submitted list. The tenant for saving comes from TenantContext, not from the
 * submitted rows.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsCompanyBusinessRule;
import com.selbelor.modules.system.mapper.ElsCompanyBusinessRuleMapper;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsCompanyBusinessRuleService;
import com.selbelor.modules.system.vo.DictModelVo;
import com.selbelor.modules.system.vo.ElsCompanyBusinessRuleVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsCompanyBusinessRuleServiceImpl extends ServiceImpl<ElsCompanyBusinessRuleMapper, ElsCompanyBusinessRule>
        implements ElsCompanyBusinessRuleService {

    @Autowired private DictService dictService;

    @Override
    public List<ElsCompanyBusinessRuleVO> findByElsAccount(String elsAccount) {
        return baseMapper.findList(elsAccount);
    }

    @Override
    public ElsCompanyBusinessRuleVO findByElsAccountAndBusinessTypeAndItemCode(String elsAccount, String businessType, String itemCode) {
        return baseMapper.findByElsAccountAndBusinessTypeAndItemCode(elsAccount, businessType, itemCode);
    }

    @Override
    public List<DictModelVo> findList(String elsAccount) {
        List<ElsCompanyBusinessRuleVO> businessRuleList =  baseMapper.findList(elsAccount);
        businessRuleList.forEach(item->{
            // Translation runs only when both the i18n key and the text are present, with the text
            // passed as the default. Either one alone leaves the value unchanged.
            if(StrUtil.isNotBlank(item.getItemDescI18nKey())&&StrUtil.isNotBlank(item.getItemDesc())){
                item.setItemDesc(I18nUtil.translate(item.getItemDescI18nKey(),item.getItemDesc()));
            }
            if(StrUtil.isNotBlank(item.getItemNameI18nKey())&&StrUtil.isNotBlank(item.getItemName())){
                item.setItemName(I18nUtil.translate(item.getItemNameI18nKey(),item.getItemName()));
            }
        });
        List<DictModel> dictModelList = dictService.queryDictItemsByCode("srmBusinessType", elsAccount, "1");
        ArrayList<DictModelVo> list = SysUtil.copyProperties(dictModelList, DictModelVo.class);
        List<ElsCompanyBusinessRuleVO> ruleVOS = null;
        List<DictModelVo> modelVoList = new ArrayList<>();
        // Groups follow dictionary order. The "all" entry is skipped, and types with no matching
        // rule are dropped. For example, dictionary values all, order and invoice with two rules
        // of type order yield one entry, order, holding both rules.
        for (DictModelVo vo : list) {
            if (!"all".equals(vo.getValue())) {
                ruleVOS = businessRuleList.parallelStream().
                        filter(o -> o.getBusinessType().equals(vo.getValue())).collect(Collectors.toList());
                if (!ruleVOS.isEmpty() && ruleVOS.size() > 0) {
                    vo.setBusinessSetList(ruleVOS);
                    modelVoList.add(vo);
                }
            }
        }
        return modelVoList;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public String save(List<ElsCompanyBusinessRuleVO> list) {
        String elsAccount = TenantContext.getTenant();
        // Only the business types present in the list are cleared, so this tenant's rules of other
        // types stay untouched. Each row is then inserted anew.
        List<String> businessTypes = list.parallelStream().map(ElsCompanyBusinessRule::getBusinessType).distinct().collect(Collectors.toList());
        baseMapper.deleteByAccountAndbusinessType(elsAccount,businessTypes);
        List<ElsCompanyBusinessRule> companyBusinessRuleList = new ArrayList<>();
        for (ElsCompanyBusinessRuleVO vo : list) {
            ElsCompanyBusinessRule companyBusinessRule = new ElsCompanyBusinessRule();
            BeanUtils.copyProperties(vo,companyBusinessRule);
            // The incoming id moves into systemId and the id is cleared, so each row gets a new id
            // on insert. The account is forced to the current tenant.
            companyBusinessRule.setId(null);
            companyBusinessRule.setSystemId(vo.getId());
            companyBusinessRule.setElsAccount(elsAccount);
            companyBusinessRule.setBusinessType(vo.getBusinessType());
            companyBusinessRuleList.add(companyBusinessRule);
        }
        // An empty list skips the batch insert.
        if(!companyBusinessRuleList.isEmpty()){
            this.saveBatch(companyBusinessRuleList);
        }
        // Always returns null.
        return  null;
    }
}
