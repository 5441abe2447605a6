/*
 * Manages tenant records and their lifecycle. Insert, update and delete go straight to the mapper.
 * The login check reports whether an ELS account exists, is frozen or has expired. The lookup
 * fills a tenant's missing branding and switch values from the tenant whose els_account is 100000.
 * A scheduled job freezes active tenants past their expiry date and notifies them and the
 * dictionary-listed cc addresses. Find-or-create inserts a new tenant when the account and company
 * name pair has no row. The 100000 tenant is the shared source of defaults, message templates and
 * cc addresses.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.extra.mail.MailUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.mapper.ElsTenantMapper;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.util.DefaultUtils;
import com.selbelor.common.util.I18nUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 租户Service实现
 *
 */
@Service
public class ElsTenantServiceImpl extends BaseServiceImpl<ElsTenantMapper, ElsTenant> implements ElsTenantService {
    @Autowired
    private ISysBaseAPI sysBaseAPI;
    @Autowired
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;
    @Autowired
    private DictService dictService;
    
    @Override
    public void saveElsTenant(ElsTenant elsTenant) {
        baseMapper.insert(elsTenant);
    }
    
    @Override
    public void updateElsTenant(ElsTenant elsTenant) {
        baseMapper.updateById(elsTenant);
    }
    
    @Override
    public void delElsTenant(String id) {
        baseMapper.deleteById(id);
    }
    
    @Override
    public void delBatchElsTenant(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Checks run in a fixed order: existence, frozen, expired. The first failing check writes a
     * log entry and returns a 500 result, so an account that is both frozen and expired reports
     * frozen. When every check passes, the untouched Result is returned with no error set.
     */
    @Override
    public Result<JSONObject> checkTenantIsEffective(String elsAccount) {
        QueryWrapper<ElsTenant> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        ElsTenant tenant = this.baseMapper.selectOne(queryWrapper);
        Result<JSONObject> result = new Result<JSONObject>();
        //情况1：该ELS账号不存在
        if(tenant==null) {
            result.error500(I18nUtil.translate("i18n_alert_rWWWeyxMKWVKHRvj_27123a7c", "该ELS账号不存在，请联系管理员"));
            sysBaseAPI.addLog("用户登录失败，ELS账号不存在！", 1, null);
            return result;
        }else {
            //情况2：该租户已冻结
            if(AccountStatusEnum.FROZEN.getCode().equals(tenant.getAccountStatus())) {
                sysBaseAPI.addLog("用户登录失败，ELS账号:" + elsAccount + "已冻结！", 1, null);
                result.error500(I18nUtil.translate("i18n_alert_rWWWeyIOyWVKHRvj_55c5118f", "该ELS账号已冻结，请联系管理员"));
                return result;
            }
            //情况3：该租户已过有效日期
            if(new Date().after(tenant.getExpiryDate())) {
                sysBaseAPI.addLog("用户登录失败，ELS账号:" + elsAccount + "已失效！", 1, null);
                result.error500(I18nUtil.translate("i18n_alert_rWWWeyIRjXBAWVKHRvj_883acc3b", "该ELS账号已过有效日期，请联系管理员"));
                return result; 
            }
        }
        return result;
    }
    
    /**
     * 根据elsaccount 取租户数据
     */
    @Override
    public ElsTenant findByElsAccount(String elsAccount) {
        QueryWrapper<ElsTenant> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", "100000");
        ElsTenant elsTenant = this.getOne(queryWrapper);
        // open 可能租户的数据是空的，采用默认登录平台的来
        ElsTenant tenant = null;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(elsAccount)) {
            QueryWrapper<ElsTenant> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("els_account", elsAccount);
            tenant = this.getOne(queryWrapper1);
        }
        // With an empty elsAccount or no matching row, the fallback object itself is returned. The
        // switch defaults below then change only that in-memory copy, not the database row.
        if (tenant == null) {
            tenant = elsTenant;
        }else {
            if (StringUtils.isEmpty(tenant.getCompanyShortName())) {
                tenant.setCompanyShortName(elsTenant.getCompanyShortName());
            }
            if (StringUtils.isEmpty(tenant.getCompanyLogo())) {
                tenant.setCompanyLogo(elsTenant.getCompanyLogo());
            }
            if (StringUtils.isEmpty(tenant.getCompanyBackground())) {
                tenant.setCompanyBackground(elsTenant.getCompanyBackground());
                // 同步图片的相对或者绝对地址字段
                tenant.setFbk1(elsTenant.getFbk1());
            }
            if (StringUtils.isEmpty(tenant.getThemeUrl())) {
                tenant.setThemeUrl(elsTenant.getThemeUrl());
            }
        }
        // The two switches take the fallback's value, or "1" when the fallback's is empty too.
        // Example: tenant themeEnable empty and fallback "0" gives "0"; both empty gives "1".
        if (StringUtils.isEmpty(tenant.getThemeEnable())) {
            tenant.setThemeEnable(StringUtils.isEmpty(elsTenant.getThemeEnable()) ? "1" : elsTenant.getThemeEnable());
        }
        if (StringUtils.isEmpty(tenant.getButtonEnable())) {
            tenant.setButtonEnable(StringUtils.isEmpty(elsTenant.getButtonEnable()) ? "1" : elsTenant.getButtonEnable());
        }
        return tenant;
    }

    @Override
    public List<ElsTenant> findUnFreeTenant(String status, DateTime date) {
        LambdaQueryWrapper<ElsTenant> query = Wrappers.lambdaQuery(ElsTenant.class)
                .select(ElsTenant::getId, ElsTenant::getElsAccount)
                .eq(ElsTenant::getAccountStatus, status)
                .le(ElsTenant::getExpiryDate, date);
        return this.baseMapper.selectList(query);
    }

    @Override
    public void changeAccountStatusForJob() {
        //找出状态正常但已过有效日期的租户
        Date date = DateUtil.date();
        QueryWrapper<ElsTenant> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("account_status", "1");
        // Uses strict lt, unlike the inclusive le in findUnFreeTenant, so a tenant expiring at
        // exactly this instant is not picked up by this run.
        queryWrapper.lt("expiry_date", date);
        List<ElsTenant> elsTenantList = list(queryWrapper);

        LambdaQueryWrapper<ElsMsgConfigHead> wrapper1 = new LambdaQueryWrapper<ElsMsgConfigHead>();
        wrapper1.eq(ElsMsgConfigHead::getBusinessType, "tenantManagerment")
                .eq(ElsMsgConfigHead::getOperateType, "tenantExpire")
                .eq(BaseEntity::getElsAccount, "100000");
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(wrapper1);
        // Only the first tenantExpire config head of the 100000 tenant is read. From its items,
        // only the first email-type item supplies the cc mail's title and template.
        List<ElsMsgConfigItem> configItemList = elsMsgConfigItemService.selectByMainId(configHeadList.get(0).getId());
        configItemList = configItemList.stream().filter(item -> SendMsgTypeEnum.EMAIL.getType().equals(item.getMsgType())).collect(Collectors.toList());
        ElsMsgConfigItem item = configItemList.get(0);


        // The values of the public_cc_mail dictionary are joined with commas into one recipient
        // string. An empty dictionary leaves cc empty, and the per-tenant cc mail is then skipped.
        List<DictModel> publicCCMail = dictService.queryDictItemsByCode("public_cc_mail", "100000");
        String cc = "";
        if (!CollectionUtils.isEmpty(publicCCMail)) {
            List<String> collect = publicCCMail.stream().map(DictModel::getValue).collect(Collectors.toList());
            cc = String.join(",", collect);
        }
        //修改租户状态 并发送通知
        for (ElsTenant elsTenant : elsTenantList) {
            // The frozen status is set in memory before sendMsg receives the tenant, and is
            // written only by the batch update after the loop.
            elsTenant.setAccountStatus(String.valueOf(CommonConstant.USER_FREEZE));
            super.sendMsg("100000", elsTenant.getElsAccount(), elsTenant, "tenantManagerment", "tenantExpire");
            if(StringUtils.isNotBlank(cc)){
                JSONObject obj = SysUtil.objectToJSON(elsTenant);
                // The tenant is converted to JSON so the template can read its fields.
                String msgContent = TemplateParseUtil.getTemplateText("13654", item.getMsgContent(), obj);
                MailUtil.send(cc,"",null,item.getMsgTitle(),msgContent,true);
            }
        }
        // All status changes are saved in one batch after every notification. An exception thrown
        // while sending stops the method before any status is written.
        updateBatchById(elsTenantList);

    }

    @Override
    public ElsTenant createIfNotExistElsTenant(String elsAccount, String companyName) {
        // Delegates with source type "2".
        return createIfNotExistElsTenant(elsAccount, companyName, "2");
    }

    @Override
    public ElsTenant createIfNotExistElsTenant(String elsAccount, String companyName, String sourceType) {
        // Matches on both elsAccount and companyName. The same account with a different company
        // name finds nothing, so a second row is inserted.
        LambdaQueryWrapper<ElsTenant> query = Wrappers.lambdaQuery(ElsTenant.class)
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(ElsTenant::getCompanyName, companyName)
                .last(" limit 1");
        ElsTenant elsTenant = this.baseMapper.selectOne(query);
        if (null == elsTenant) {
            elsTenant = new ElsTenant();
            elsTenant.setAccountStatus("1");
            elsTenant.setElsAccount(elsAccount);
            elsTenant.setCompanyName(companyName);
            elsTenant.setSourceType(sourceType);
            // The new tenant copies the theme and button switches of the 100000 tenant. It starts
            // with account status "1", the same status value the expiry job later selects.
            ElsTenant tenant = getOne(new QueryWrapper<ElsTenant>().eq("els_account", "100000"));
            // 采用默认租户 模板的状态
            elsTenant.setThemeEnable(tenant.getThemeEnable());
            elsTenant.setButtonEnable(tenant.getButtonEnable());
            try {
                // A ParseException is swallowed, so the tenant is inserted with a null expiry
                // date.
                elsTenant.setExpiryDate(DefaultUtils.getExpiryDate());
            } catch (ParseException e) {
                // 忽略异常，有效日期为空
            }
            this.baseMapper.insert(elsTenant);
        }
        return elsTenant;
    }
}
