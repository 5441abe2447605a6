/*
 * Keeps each sub-account's message configurations (greeting, chat and SMS) per platform and touch
 * type, along with the parameter items of SMS templates, and sends a test SMS from one of them.
 * saveConfigs and saveTemplate both go through saveOwnConfigs. That method scopes the rows to the
 * tenant from TenantContext and the logged-in sub-account, deletes the rows missing from the list
 * together with their items, and renumbers sortNum from 1. listBySubAccount reads the rows back in
 * that order.
 */
package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.sms.api.dto.SmsMsgDTO;
import com.selbelor.modules.sms.api.service.SmsRpcService;
import com.selbelor.modules.touch.entity.SmsTemplate;
import com.selbelor.modules.touch.entity.TopManMsgConfig;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.enumerate.MsgTypeEnum;
import com.selbelor.modules.touch.mapper.TopManMsgConfigMapper;
import com.selbelor.modules.touch.service.SmsTemplateService;
import com.selbelor.modules.touch.service.TopManMsgConfigItemService;
import com.selbelor.modules.touch.service.TopManMsgConfigService;
import com.selbelor.modules.touch.util.StringAssembler;
import com.selbelor.modules.touch.vo.MsgTemplateVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 消息推送配置
 */
@Service
public class TopManMsgConfigServiceImpl extends BaseServiceImpl<TopManMsgConfigMapper, TopManMsgConfig> implements TopManMsgConfigService {

    /**
     * The items hang off a configuration through headId.
     */
    @Autowired
    private TopManMsgConfigItemService topManMsgConfigItemService;
    /**
     * Provides the SMS templates that smsTest fills and sends.
     */
    @Autowired
    private SmsTemplateService smsTemplateService;
    @Autowired
    private SmsRpcService smsRpcService;

    @Override
    public void add(TopManMsgConfig topManMsgConfig) {
        baseMapper.insert(topManMsgConfig);
    }

    @Override
    public void edit(TopManMsgConfig topManMsgConfig) {
        // Zero updated rows means no row matched the entity. Assert then throws
        // IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(topManMsgConfig);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * The configurations of a sub-account on a platform in their order; msgStatus, when given,
     * keeps one message type, and subCompanyCode, when given, keeps the sub-account only if it
     * belongs to that company.
     */
    @Override
    public List<TopManMsgConfig> listBySubAccount(String subCompanyCode, String msgStatus, String subAccount, String platform) {
        String elsAccount = TenantContext.getTenant();
        // When a company code is given and the sub-account is not among that company's
        // sub-accounts, an empty list comes back without a query.
        if (StrUtil.isNotBlank(subCompanyCode) && !getSubAccountByCompany(subCompanyCode, elsAccount).contains(subAccount)) {
            return CollUtil.newArrayList();
        }
        // A blank msgStatus drops the msg_type condition, so all message types of the platform are
        // listed, ordered by sortNum.
        return this.list(Wrappers.<TopManMsgConfig>lambdaQuery()
                .eq(TopManMsgConfig::getElsAccount, elsAccount)
                .eq(TopManMsgConfig::getSubAccount, subAccount)
                .eq(TopManMsgConfig::getPlatform, platform)
                .eq(StrUtil.isNotBlank(msgStatus), TopManMsgConfig::getMsgType, msgStatus)
                .orderByAsc(TopManMsgConfig::getSortNum));
    }

    /**
     * Replaces the logged-in sub-account's configurations of one platform and touch type (the page
     * passes the platform and the touch type): those left out of the list are removed, the listed
     * ones are saved in list order.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveConfigs(List<TopManMsgConfig> topManMsgConfigs, String platform, String touchType) {
        saveOwnConfigs(topManMsgConfigs, platform, touchType, null);
    }

    /**
     * Replaces the logged-in sub-account's SMS configurations of a platform, each with the values of
     * its template's parameters.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveTemplate(List<MsgTemplateVO> topManMsgConfigs, String platform) {
        // MsgTemplateVO items are passed as TopManMsgConfig rows, so they are copied into a list
        // of that type. The item loop runs after the save, so each vo.getId() read there is the id
        // the save gave it.
        List<TopManMsgConfig> configs = new ArrayList<>(topManMsgConfigs);
        // Both the touch type and the message type are fixed to SMS. Only existing SMS-type rows
        // are therefore candidates for removal, and every saved row is stamped SMS.
        saveOwnConfigs(configs, platform, MsgTouchTypeEnum.SMS.getCode(), MsgTypeEnum.SMS.getCode());
        for (MsgTemplateVO vo : topManMsgConfigs) {
            // A template's items are replaced wholesale: all existing items of the head are
            // deleted before the submitted ones are inserted.
            topManMsgConfigItemService.remove(Wrappers.<TopManMsgConfigItem>lambdaQuery().eq(TopManMsgConfigItem::getHeadId, vo.getId()));
            if (CollUtil.isNotEmpty(vo.getItems())) {
                int sort = 1;
                for (TopManMsgConfigItem item : vo.getItems()) {
                    // Clearing the id makes saveBatch insert new rows. sort numbers the items 1..n
                    // in the order submitted, and elsAccount comes from the head, which
                    // saveOwnConfigs has set to the tenant.
                    item.setId(null);
                    item.setHeadId(vo.getId());
                    item.setElsAccount(vo.getElsAccount());
                    item.setSort(sort++);
                }
                topManMsgConfigItemService.saveBatch(vo.getItems());
            }
        }
    }

    private void saveOwnConfigs(List<TopManMsgConfig> configs, String platform, String touchType, String msgType) {
        LoginUser user = SysUtil.getLoginUser();
        String elsAccount = TenantContext.getTenant();
        // The existing rows are limited to this tenant, the logged-in sub-account, the platform
        // and the touch type, plus the message type when one is given.
        List<TopManMsgConfig> olds = this.list(Wrappers.<TopManMsgConfig>lambdaQuery()
                .eq(TopManMsgConfig::getElsAccount, elsAccount)
                .eq(TopManMsgConfig::getSubAccount, user.getSubAccount())
                .eq(TopManMsgConfig::getPlatform, platform)
                .eq(TopManMsgConfig::getTouchType, touchType)
                .eq(StrUtil.isNotBlank(msgType), TopManMsgConfig::getMsgType, msgType));
        // New configurations have blank ids and so never enter the keep set.
        Set<String> keep = configs.stream().map(TopManMsgConfig::getId).filter(StrUtil::isNotBlank).collect(Collectors.toSet());
        // Example: existing rows {a, b, c} and a submitted list [b, (new)] give removes {a, c}.
        List<String> removes = olds.stream().map(TopManMsgConfig::getId).filter(id -> !keep.contains(id)).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(removes)) {
            this.removeByIds(removes);
            // The items of the deleted heads are removed as well, so no item is left pointing at a
            // missing head.
            topManMsgConfigItemService.remove(Wrappers.<TopManMsgConfigItem>lambdaQuery().in(TopManMsgConfigItem::getHeadId, removes));
        }
        // ownIds is taken from all existing rows, including those just removed. A submitted id is
        // one of them only if it was also kept.
        Set<String> ownIds = olds.stream().map(TopManMsgConfig::getId).collect(Collectors.toSet());
        int sortNum = 1;
        for (TopManMsgConfig config : configs) {
            // A non-blank id must belong to this sub-account's existing rows in this scope;
            // otherwise IllegalArgumentException is thrown before this row is saved.
            Assert.isTrue(StrUtil.isBlank(config.getId()) || ownIds.contains(config.getId()), "配置不存在");
            config.setElsAccount(elsAccount);
            config.setSubAccount(user.getSubAccount());
            config.setPlatform(platform);
            config.setTouchType(touchType);
            // Without msgType (the saveConfigs path), each row keeps the message type it was
            // submitted with.
            if (StrUtil.isNotBlank(msgType)) {
                config.setMsgType(msgType);
            }
            // sortNum is rewritten from 1 in list order, whatever the rows held before. Example:
            // [x, y, z] becomes 1, 2, 3.
            config.setSortNum(sortNum++);
            this.saveOrUpdate(config);
        }
    }

    /**
     * Sends the template of an SMS configuration, filled with its parameter values, to the phone of
     * the logged-in user; every parameter of the template needs a value.
     */
    @Override
    public void smsTest(MsgTemplateVO msgTemplateVO) {
        // A template id is required, and the template row and the user's phone must exist. Each
        // failed check throws IllegalArgumentException.
        Assert.isTrue(StrUtil.isNotBlank(msgTemplateVO.getTemplateId()), "请选择短信模板");
        SmsTemplate template = smsTemplateService.getById(msgTemplateVO.getTemplateId());
        Assert.notNull(template, "短信模板不存在");
        LoginUser user = SysUtil.getLoginUser();
        Assert.isTrue(StrUtil.isNotBlank(user.getPhone()), "当前账号未设置手机号");
        JSONObject params = new JSONObject();
        if (CollUtil.isNotEmpty(msgTemplateVO.getItems())) {
            // The params map field to text. When two items share a field, the later one overwrites
            // the earlier.
            msgTemplateVO.getItems().forEach(item -> params.put(item.getField(), item.getText()));
        }
        // Every parameter that StringAssembler.getParams finds in the template text must have a
        // non-blank value. A null template text is checked as "".
        for (String param : StringAssembler.getParams(StrUtil.nullToEmpty(template.getSmsTemplate()))) {
            Assert.isTrue(StrUtil.isNotBlank(params.getString(param)), "模板参数[" + param + "]未设置");
        }
        SmsMsgDTO msg = new SmsMsgDTO();
        // The message goes to the logged-in user. The template's sign is sent as the title and its
        // template text as the code.
        msg.setAccount(user);
        msg.setType(MsgTypeEnum.SMS.getCode());
        msg.setIsDefault("0");
        msg.setObject(params);
        msg.setSmsTitle(template.getSmsSign());
        msg.setSmsCode(template.getSmsTemplate());
        smsRpcService.sendSMS(msg);
    }

    @Override
    public List<String> getSubAccountByCompany(String subCompanyCode, String elsAccount) {
        // Passed straight to the mapper's query for the tenant's sub-accounts of the company.
        return baseMapper.getSubAccountByCompany(subCompanyCode, elsAccount);
    }
}
