/*
 * Manages tax-rate rows owned by tenant accounts: plain CRUD through the mapper, code/rate lookup
 * maps, a Redis-cached per-account list, queries by tax code, an ERP interface call and copying a
 * row into the current tenant. getAllTax and getAllTaxCode fall back to the rows of account
 * "100000" when the given account has none. The current tenant comes from TenantContext, while
 * most lookups take the account as a parameter.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.mapper.ElsTaxMapper;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.ElsTaxService;
import com.selbelor.common.util.I18nUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 税率管理
 */
@Service
public class ElsTaxServiceImpl extends ServiceImpl<ElsTaxMapper, ElsTax> implements ElsTaxService {

	@Resource
	private CompanyInterfaceConfigItemService companyInterfaceConfigItemService;
	
	@Resource
	private InterfaceUtil interfaceUtil;
	
	@Autowired
	private RedisUtil redisUtil;
	
	/**
	 * getAccountTax appends the account and COLON straight after this prefix, so account "A1" uses
	 * key "sys:tax:accountTaxA1:".
	 */
	private static final String CATALOGUE = "sys:tax:accountTax";
	private static final String COLON = ":";

	@Override
	public void saveElsTax(ElsTax elsTax) {
		baseMapper.insert(elsTax);
	}

	@Override
	public void updateElsTax(ElsTax elsTax) {
		baseMapper.updateById(elsTax);
	}

	@Override
	public void delElsTax(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchElsTax(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
	}

    @Override
    public Map<String, Integer> getAllTax(String purchaseElsAccount) {
        QueryWrapper<ElsTax> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", purchaseElsAccount);
        List<ElsTax> taxList = list(queryWrapper);
        // With no rows for the account, the wrapper is cleared and re-queried for account
        // "100000"; there is no further fallback if that is empty too.
        if (taxList.isEmpty()) {
            queryWrapper.clear();
            queryWrapper.eq("els_account", "100000");
            taxList = list(queryWrapper);
        }
        // Rows with blank codes are skipped, rates go through intValue, which drops any fraction,
        // and on a duplicate code the first row's rate is kept.
        return taxList.stream().filter(tax -> StringUtils.isNotBlank(tax.getTaxCode()))
                .collect(Collectors.toMap(ElsTax::getTaxCode, tax -> tax.getTaxRate().intValue(), (first, second) -> first));
    }

    @Override
    public Map<Integer, String> getAllTaxCode(String purchaseElsAccount) {
        QueryWrapper<ElsTax> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", purchaseElsAccount);
        List<ElsTax> taxList = list(queryWrapper);
        if (taxList.isEmpty()) {
            queryWrapper.clear();
            queryWrapper.eq("els_account", "100000");
            taxList = list(queryWrapper);
        }
        // The inverse map is keyed by integer rate, so rates 13 and 13.5 both become key 13 and
        // only the first row's code survives.
        return taxList.stream().filter(tax -> StringUtils.isNotBlank(tax.getTaxCode()))
                .collect(Collectors.toMap(tax -> tax.getTaxRate().intValue(), ElsTax::getTaxCode, (first, second) -> first));
    }

	@Override
	public List<ElsTax> getAccountTax(String purchaseElsAccount) {
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(purchaseElsAccount).append(COLON);
        Object cached = redisUtil.get(redisKey.toString());
        // A cache hit is parsed from its string form back into ElsTax objects; on a miss the list
        // is loaded and stored with expiry argument 1800, and an empty list is cached too.
        List<ElsTax> taxList = cached == null ? null : JSONArray.parseArray(cached.toString(), ElsTax.class);
		if (cached==null) {
            QueryWrapper<ElsTax> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", purchaseElsAccount);
            taxList = list(queryWrapper);
			redisUtil.set(redisKey.toString(), taxList, 1800L);
		}
		return taxList;
	}

	@Override
	public List<ElsTax> getElsTaxByCode(String elsAccount, List<String> taxCode) {
		LambdaQueryWrapper<ElsTax> sw = Wrappers.lambdaQuery();
		
		// Only code, rate and name are selected, so the returned entities have their other fields
		// unset.
		sw.select(ElsTax::getTaxCode,ElsTax::getTaxRate,ElsTax::getTaxName);
		
		sw.eq(ElsTax::getElsAccount, elsAccount);
		
		sw.in(ElsTax::getTaxCode, taxCode);
		
		return baseMapper.selectList(sw);
	}

	@Override
	public ElsTax getOneElsTaxByCode(String elsAccount, String taxCode) {
		LambdaQueryWrapper<ElsTax> sw = Wrappers.lambdaQuery();
		sw.eq(ElsTax::getElsAccount, elsAccount);
		sw.eq(ElsTax::getTaxCode, taxCode);
		// limit 1 keeps selectOne to a single row even when an account holds the same code more
		// than once.
		sw.last("limit 1");
		return baseMapper.selectOne(sw);
	}

    @Override
    public void getErpData(String interfaceCode) {
            String elsAccount = TenantContext.getTenant();
            // Calls the named interface for the current tenant with an empty JSON object; nothing
            // is returned.
            interfaceUtil.callInterface(elsAccount,interfaceCode,new JSONObject());
    }

    @Override
    public void addToEnterprise(String id) {
        ElsTax tax = this.getById(id);
        LambdaQueryWrapper<ElsTax> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ElsTax::getTaxCode,tax.getTaxCode());
        wrapper.eq(ElsTax::getTaxRate,tax.getTaxRate());
        wrapper.eq(ElsTax::getElsAccount,TenantContext.getTenant());
        // Duplicate check on code and rate within the current tenant; any match aborts with a
        // translated ELSBootException.
        Integer count = this.baseMapper.selectCount(wrapper);
        if (count>0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_foWWWWWfIWWWWIMK_6d8f1fd0", "税码${0}-税率${1}已存在",tax.getTaxCode(),tax.getTaxRate()+""));
        }
        // Clearing the id and audit fields makes save insert a new row for the current tenant
        // instead of updating the source row.
        tax.setId(null);
        tax.setUpdateBy(null);
        tax.setUpdateTime(null);
        tax.setCreateBy(null);
        tax.setCreateTime(null);
        tax.setElsAccount(TenantContext.getTenant());
        this.save(tax);
    }
}
