/*
 * Stores quote-template configurations and picks the one that fits a material. Each row ties a
 * single config item (material number, material group or category) and its value to a quote price
 * way, optionally narrowed by company, factory and purchase org. Saves and edits go through a
 * duplicate check first. Lookups mark the rows whose item value equals the request's value, rank
 * those rows and return either the ladder-price JSON or the cost-form JSON of the best one, or an
 * empty string when none fits. The batch lookup loads the rows once and ranks copies of them for
 * each request.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.api.dto.PurchaseInquiryQuotedConfigDTO;
import com.selbelor.modules.enquiry.entity.PurchaseInquiryQuotedConfig;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.QuotedConfigConfigItemEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseInquiryQuotedConfigMapper;
import com.selbelor.modules.enquiry.service.PurchaseInquiryQuotedConfigService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class PurchaseInquiryQuotedConfigServiceImpl extends BaseServiceImpl<PurchaseInquiryQuotedConfigMapper, PurchaseInquiryQuotedConfig>
        implements PurchaseInquiryQuotedConfigService {

    /**
     * The duplicate check runs before the tenant account is set, and it does not look at that
     * account.
     */
    @Override
    public void add(PurchaseInquiryQuotedConfig purchaseInquiryQuotedConfig) {
        check(purchaseInquiryQuotedConfig);
        purchaseInquiryQuotedConfig.setElsAccount(TenantContext.getTenant());
        save(purchaseInquiryQuotedConfig);
    }

    /**
     * Because an edited entity already has an id, the check below leaves this row out and only
     * looks for clashes with other rows.
     */
    @Override
    public void edit(PurchaseInquiryQuotedConfig purchaseOrderPermissionConfig) {
        check(purchaseOrderPermissionConfig);
        int count = baseMapper.updateById(purchaseOrderPermissionConfig);
        // Zero updated rows is reported as stale data, and the user is asked to refresh and
        // resubmit.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Queries the current tenant's rows for the request's quote way, marks the rows whose item
     * value equals the request's value, and returns a JSON body from the first row after sorting,
     * or an empty string.
     */
    @Override
    public String autoLoadOne(PurchaseInquiryQuotedConfigDTO configDto) {
        LambdaQueryWrapper<PurchaseInquiryQuotedConfig> wrapper = Wrappers.lambdaQuery();
        // Company, factory and purchase-org conditions are added only when the request value is
        // non-empty, so an empty request field matches any stored value, including null.
        wrapper.eq(PurchaseInquiryQuotedConfig::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseInquiryQuotedConfig::getQuotePriceWay, configDto.getQuotePriceWay())
                .eq(CharSequenceUtil.isNotEmpty(configDto.getCompany()), PurchaseInquiryQuotedConfig::getCompany, configDto.getCompany())
                .eq(CharSequenceUtil.isNotEmpty(configDto.getFactory()), PurchaseInquiryQuotedConfig::getFactory, configDto.getFactory())
                .eq(CharSequenceUtil.isNotEmpty(configDto.getPurchaseOrg()), PurchaseInquiryQuotedConfig::getPurchaseOrg, configDto.getPurchaseOrg());

        List<PurchaseInquiryQuotedConfig> configs = baseMapper.selectList(wrapper);
        if (configs.isEmpty()) {
            return "";
        }
        // A row describes only one config item, so at most one of the three branches applies to
        // it. Its value is copied into the field for that item. When the value equals the
        // request's value, that item's sort key is set to 1 and the row is marked as matching.
        for (PurchaseInquiryQuotedConfig config : configs) {
            if(QuotedConfigConfigItemEnum.MATERIAL_NUMBER.getValue().equals(config.getConfigItem())){
                config.setMaterialNumber(config.getConfigValue());
                if(config.getConfigValue().equals(configDto.getMaterialNumber())){
                    config.setMaterialNumberSort(1);
                    config.setMatching(true);
                }
            }
            if(QuotedConfigConfigItemEnum.MATERIAL_GROUP.getValue().equals(config.getConfigItem())){
                config.setMaterialGroup(config.getConfigValue());
                if(config.getConfigValue().equals(configDto.getMaterialGroup())){
                    config.setMaterialGroupSort(1);
                    config.setMatching(true);
                }
            }
            if(QuotedConfigConfigItemEnum.MATERIAL_CATE.getValue().equals(config.getConfigItem())){
                config.setCateCode(config.getConfigValue());
                if(config.getConfigValue().equals(configDto.getCateCode())){
                    config.setCateCodeSort(1);
                    config.setMatching(true);
                }
            }
        }
        // Only matching rows are kept. They are ordered ascending by material-number sort, then
        // material-group sort, then category sort, and the first one is used.
        configs=configs.stream().filter(PurchaseInquiryQuotedConfig::getMatching)
                .sorted(Comparator.comparingInt(PurchaseInquiryQuotedConfig::getMaterialNumberSort)
                    .thenComparingInt(PurchaseInquiryQuotedConfig::getMaterialGroupSort)
                    .thenComparingInt(PurchaseInquiryQuotedConfig::getCateCodeSort)).collect(Collectors.toList());
        if(configs.isEmpty()){
            return "";
        }
        PurchaseInquiryQuotedConfig config = configs.get(0);
        // The ladder JSON is returned only for the LADDER quote way; every other way returns the
        // cost-form JSON.
        if(EnquiryQuoteWayEnum.LADDER.getValue().equals(config.getQuotePriceWay())){
            return config.getLadderPriceJson();
        }else{
            return config.getCostFormJson();
        }

    }

    /**
     * Runs in memory over the given rows rather than the database. It filters by quote way and
     * organisation, ranks by item match and organisational closeness, and returns the best row's
     * JSON or an empty string.
     */
    @Override
    public String batchLoadOne(PurchaseInquiryQuotedConfigDTO configDto,List<PurchaseInquiryQuotedConfig> configSource) {
        // The JSON round trip works on copies. The matching flags, sort keys and fcoOrder set
        // below therefore do not build up in the shared source list, which the batch method passes
        // in again for each request.
        List<PurchaseInquiryQuotedConfig> configs = JSONArray.parseArray(JSON.toJSONString(configSource), PurchaseInquiryQuotedConfig.class);
        List<PurchaseInquiryQuotedConfig> temConfig = new ArrayList<>();
        for (PurchaseInquiryQuotedConfig config : configs) {
            // Rows for a different quote price way are dropped before any marking.
            if(!config.getQuotePriceWay().equals(configDto.getQuotePriceWay())){
                continue;
            }
            if(QuotedConfigConfigItemEnum.MATERIAL_NUMBER.getValue().equals(config.getConfigItem())){
                config.setMaterialNumber(config.getConfigValue());
                if(config.getConfigValue().equals(configDto.getMaterialNumber())){
                    config.setMaterialNumberSort(1);
                    config.setMatching(true);
                }
            }
            if(QuotedConfigConfigItemEnum.MATERIAL_GROUP.getValue().equals(config.getConfigItem())){
                config.setMaterialGroup(config.getConfigValue());
                if(config.getConfigValue().equals(configDto.getMaterialGroup())){
                    config.setMaterialGroupSort(1);
                    config.setMatching(true);
                }
            }
            if(QuotedConfigConfigItemEnum.MATERIAL_CATE.getValue().equals(config.getConfigItem())){
                config.setCateCode(config.getConfigValue());
                if(config.getConfigValue().equals(configDto.getCateCode())){
                    config.setCateCodeSort(1);
                    config.setMatching(true);
                }
            }
            // When a request field is empty, the row must hold an equal value under hutool equals,
            // where null and "" differ. When a request field has a value, the row is dropped only
            // if it holds a different non-empty value, so an empty row field acts as a wildcard.
            if ((CharSequenceUtil.isEmpty(configDto.getCompany()) && !CharSequenceUtil.equals(config.getCompany(), configDto.getCompany())) ||
                    (CharSequenceUtil.isEmpty(configDto.getPurchaseOrg()) && !CharSequenceUtil.equals(config.getPurchaseOrg(), configDto.getPurchaseOrg())) ||
                    (CharSequenceUtil.isEmpty(configDto.getFactory()) && !CharSequenceUtil.equals(config.getFactory(), configDto.getFactory())) || (
                            (CharSequenceUtil.isNotEmpty(configDto.getCompany()) &&
                                    CharSequenceUtil.isNotEmpty(config.getCompany()) &&
                                    !CharSequenceUtil.equals(config.getCompany(), configDto.getCompany())
                            ) || (CharSequenceUtil.isNotEmpty(configDto.getPurchaseOrg()) &&
                                    CharSequenceUtil.isNotEmpty(config.getPurchaseOrg()) &&
                                    !CharSequenceUtil.equals(config.getPurchaseOrg(), configDto.getPurchaseOrg())
                            ) || (CharSequenceUtil.isNotEmpty(configDto.getFactory()) &&
                            CharSequenceUtil.isNotEmpty(config.getFactory()) &&
                            !CharSequenceUtil.equals(config.getFactory(), configDto.getFactory())
                    )
                    )) {
                continue;
            }
            // fcoOrder goes up by one for each of company, purchase org and factory that equals
            // the request's value. For example, a request with company A, no org and factory F,
            // checked against a row with company A, no org and no factory, passes the filter and
            // gains 2.
            if (CharSequenceUtil.equals(config.getCompany(), configDto.getCompany())) {
                config.setFcoOrder(config.getFcoOrder() + 1);
            }
            if (CharSequenceUtil.equals(config.getPurchaseOrg(), configDto.getPurchaseOrg())) {
                config.setFcoOrder(config.getFcoOrder() + 1);
            }
            if (CharSequenceUtil.equals(config.getFactory(), configDto.getFactory())) {
                config.setFcoOrder(config.getFcoOrder() + 1);
            }
            temConfig.add(config);
        }
        // Each reversed() flips the whole chain built so far. The final order is material-number
        // sort descending, then material-group sort descending, then category sort ascending, then
        // fcoOrder descending, and the first element wins.
        temConfig = temConfig.stream().filter(PurchaseInquiryQuotedConfig::getMatching)
                .sorted(Comparator.comparingInt(PurchaseInquiryQuotedConfig::getMaterialNumberSort)
                        .thenComparingInt(PurchaseInquiryQuotedConfig::getMaterialGroupSort)
                        .reversed()
                        .thenComparingInt(PurchaseInquiryQuotedConfig::getCateCodeSort)
                        .reversed()
                        .thenComparingInt(PurchaseInquiryQuotedConfig::getFcoOrder)
                        .reversed()).collect(Collectors.toList());
        if (temConfig.isEmpty()) {
            return "";
        }
        PurchaseInquiryQuotedConfig config = temConfig.get(0);
        // The quote way here is the one the row shares with the request, filtered earlier.
        if(EnquiryQuoteWayEnum.LADDER.getValue().equals(config.getQuotePriceWay())){
            return config.getLadderPriceJson();
        }else{
            return config.getCostFormJson();
        }
    }

    /**
     * Loads the rows once with list() and resolves each request against them. The result maps
     * material number to JSON, and the value is an empty string when nothing fits.
     */
    @Override
    public Map<String, String> autoLoadQuotePriceWay(List<PurchaseInquiryQuotedConfigDTO> configDtoList) {
        Map<String,String> result = new HashMap<>();
        List<PurchaseInquiryQuotedConfig> quotedConfigs = this.list();
        for (PurchaseInquiryQuotedConfigDTO configDTO : configDtoList) {
            String r = this.batchLoadOne(configDTO,quotedConfigs);
            // Requests with the same material number share a key, so the later one's result
            // replaces the earlier one.
            result.put(configDTO.getMaterialNumber(),r);
        }
        return result;
    }

    /**
     * Throws when another row has the same config item, value and quote way and the same company,
     * factory and purchase org. An empty field on the input is matched against NULL columns only.
     */
    private void check( PurchaseInquiryQuotedConfig config) {
        LambdaQueryWrapper<PurchaseInquiryQuotedConfig> wrapper = Wrappers.lambdaQuery();
        // The id exclusion applies only when the input has an id, so a new entity is compared
        // against every row.
        wrapper.eq(PurchaseInquiryQuotedConfig::getConfigItem, config.getConfigItem())
                .eq(PurchaseInquiryQuotedConfig::getConfigValue, config.getConfigValue())
                .eq(PurchaseInquiryQuotedConfig::getQuotePriceWay, config.getQuotePriceWay())
                .ne(CharSequenceUtil.isNotEmpty(config.getId()), PurchaseInquiryQuotedConfig::getId, config.getId());
        if (CharSequenceUtil.isEmpty(config.getCompany())) {
            wrapper.isNull(PurchaseInquiryQuotedConfig::getCompany);
        } else {
            wrapper.eq(PurchaseInquiryQuotedConfig::getCompany, config.getCompany());
        }
        if (CharSequenceUtil.isEmpty(config.getFactory())) {
            wrapper.isNull(PurchaseInquiryQuotedConfig::getFactory);
        } else {
            wrapper.eq(PurchaseInquiryQuotedConfig::getFactory, config.getFactory());
        }
        if (CharSequenceUtil.isEmpty(config.getPurchaseOrg())) {
            wrapper.isNull(PurchaseInquiryQuotedConfig::getPurchaseOrg);
        } else {
            wrapper.eq(PurchaseInquiryQuotedConfig::getPurchaseOrg, config.getPurchaseOrg());
        }
        // Any clashing row rejects the save with the "configuration already exists" error.
        int count = this.count(wrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IMKdeER_87e83e17", "已存在相同配置"));
        }
    }
}
