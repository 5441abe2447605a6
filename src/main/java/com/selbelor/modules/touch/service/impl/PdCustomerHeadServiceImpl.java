/*
 * Keeps per-account customer records for a messaging app and decides which configured message each
 * monitored customer should get next. receive takes the account from an auth code and saves one
 * head row per incoming customer. It also stores new behavior items, then walks the message steps
 * ordered by sortNum. A customer with no previous message gets step 1, otherwise the next step, or
 * a restart at step 1 once resetNum days have passed after the last step. msgStatus records which
 * message was sent and when, and reply records the customer's answer; receive reads the msgId and
 * lastContactTime they leave behind.
 */
package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.touch.dto.PdAppRp;
import com.selbelor.modules.touch.dto.PdAppRq;
import com.selbelor.modules.touch.entity.PdCustomerHead;
import com.selbelor.modules.touch.entity.PdCustomerItem;
import com.selbelor.modules.touch.entity.PdMsgConfig;
import com.selbelor.modules.touch.entity.TouchAppAuth;
import com.selbelor.modules.touch.enumerate.ClueStageEnum;
import com.selbelor.modules.touch.enumerate.TouchAppAuthTypeEnum;
import com.selbelor.modules.touch.mapper.PdCustomerHeadMapper;
import com.selbelor.modules.touch.service.PdCustomerHeadService;
import com.selbelor.modules.touch.service.PdCustomerItemService;
import com.selbelor.modules.touch.service.PdMsgConfigService;
import com.selbelor.modules.touch.service.TouchAppAuthService;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 客户表头
 */
@Service
public class PdCustomerHeadServiceImpl extends BaseServiceImpl<PdCustomerHeadMapper, PdCustomerHead> implements PdCustomerHeadService {

    private static final Logger log = LoggerFactory.getLogger(PdCustomerHeadServiceImpl.class);
    @Autowired
    private TouchAppAuthService touchAppAuthService;
    @Autowired
    private PdCustomerItemService pdCustomerItemService;
    @Autowired
    private PdMsgConfigService pdMsgConfigService;

    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public void add(PdCustomerHead pdCustomerHead) {
        baseMapper.insert(pdCustomerHead);
    }

    @Override
    public void edit(PdCustomerHead pdCustomerHead) {
        int count = baseMapper.updateById(pdCustomerHead);
        // updateById returns the number of changed rows; zero means no row matched this id, so the
        // caller gets the translated stale-data message instead of a silent no-op.
        Assert.isTrue(count !=0 ,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
     * 监控客户接受
     *
     * @param rq
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<PdAppRp.MsgRp> receive(PdAppRq.Receive rq) {
        // Customers skipped by the message rules below are left out of this list, so it can be
        // shorter than the request's customer list.
        List<PdAppRp.MsgRp> result = Lists.newArrayList();
        // The auth record supplies the tenant account (toElsAccount) used by every query and
        // insert in this method.
        TouchAppAuth appAuth = touchAppAuthService.getByAuthCode(rq.getAuthCode());
        String elsAccount = appAuth.getToElsAccount();
        // Only a startupStatus of exactly "1" is accepted; any other value throws
        // IllegalArgumentException before anything is written.
        Assert.isTrue(ObjectUtil.equals("1", appAuth.getStartupStatus()), "授权码未启动");
        //监控客户
        List<PdAppRq.Customer> customers = rq.getCustomers();
        Assert.isTrue(CollUtil.isNotEmpty(customers), "监控客户为空");
        // Duplicates are collapsed only for the lookup and the count update; the loop below walks
        // the raw list, so a repeated customer is processed twice.
        List<String> customerIds = customers.stream().map(x -> x.getCustomerId()).distinct().collect(Collectors.toList());
        Assert.isTrue(CollUtil.isNotEmpty(customerIds), "监控客户为空");
        //授权信息
        TouchAppAuthTypeEnum authTypeEnum = TouchAppAuthTypeEnum.getByCode(rq.getAuthType());
        // Configs are scoped by account, by the platform of the request's auth type, and by the
        // auth record's authNo.
        List<PdMsgConfig> msgConfigs = pdMsgConfigService.list(Wrappers.<PdMsgConfig>lambdaQuery().eq(PdMsgConfig::getElsAccount, elsAccount).
                eq(PdMsgConfig::getPlatform, authTypeEnum.getPlatform()).
                eq(PdMsgConfig::getAuthCode, appAuth.getAuthNo()));
        //消息配置先转为map
        Map<String, PdMsgConfig> msgConfigMap = msgConfigs.stream().collect(Collectors.toMap(x -> x.getId(), y -> y));
        //msg配置
        Map<Integer, PdMsgConfig> sortMsgConfigMap = msgConfigs.stream().collect(Collectors.toMap(x -> x.getSortNum(), y -> y));
        // Both maps are built before this check, so an empty config list only yields empty maps;
        // Collectors.toMap throws IllegalStateException if two configs share an id or a sortNum,
        // so each sortNum must be unique within this scope.
        Assert.isTrue(CollUtil.isNotEmpty(msgConfigs), "请先到pc端设置获客配置");
        List<PdCustomerHead> heads = this.list(Wrappers.<PdCustomerHead>lambdaQuery().eq(PdCustomerHead::getElsAccount, elsAccount).
                eq(PdCustomerHead::getPlatform, authTypeEnum.getPlatform()).
                in(PdCustomerHead::getCustomerId, customerIds));

        Map<String, PdCustomerHead> customerMap = Maps.newHashMap();
        if(CollUtil.isNotEmpty(heads)){
            // Keyed by customerId, so two stored heads for the same customer on this account and
            // platform make toMap throw.
            customerMap = heads.stream().collect(Collectors.toMap(x -> x.getCustomerId(), y -> y));
        }
        for (PdAppRq.Customer customer : customers) {
            // Stays null for a customer with no stored head, which later selects the first
            // message.
            String oldMsgId = null;
            //新增主客户
            PdCustomerHead oldDb = customerMap.get(customer.getCustomerId());
            PdCustomerHead pdCustomerHead = new PdCustomerHead();
            // A known customer carries over only its id, so the entity saved below has no other
            // fields set. A new customer copies the request fields and gets a fresh id, the
            // account and the sub-account org code.
            if(ObjectUtil.isNotEmpty(oldDb)){
                pdCustomerHead.setId(oldDb.getId());
                oldMsgId = oldDb.getMsgId();
            }else {
                BeanUtil.copyProperties(customer, pdCustomerHead);
                pdCustomerHead.setId(IdWorker.getIdStr());
                pdCustomerHead.setElsAccount(elsAccount);
                pdCustomerHead.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
            }
            // The id is always set, so saveOrUpdate chooses insert or update by whether a row with
            // that id already exists.
            this.saveOrUpdate(pdCustomerHead);
            //新增客户关注点
            if (CollUtil.isNotEmpty(customer.getBehaviors())) {
                customer.getBehaviors().forEach(c -> {
                    // A behavior is stored only when no item with the same customer, attention
                    // type, content link, attention mode and account exists; passing false makes
                    // getOne return the first match instead of throwing when several match.
                    PdCustomerItem item = pdCustomerItemService.getOne(Wrappers.<PdCustomerItem>lambdaQuery().eq(PdCustomerItem::getCustomerId, customer.getCustomerId()).
                            eq(PdCustomerItem::getAttentionType, c.getAttentionType()).
                            eq(PdCustomerItem::getContentLinks, c.getContentLinks()).
                            eq(PdCustomerItem::getAttentionMode, c.getAttentionMode()).
                            eq(PdCustomerItem::getElsAccount, elsAccount), false);
                    if(ObjectUtil.isEmpty(item)){
                        c.setElsAccount(elsAccount);
                        c.setHeadId(pdCustomerHead.getId());
                        pdCustomerItemService.save(c);
                    }
                });
            }
            //vo 该用户需要的文字内容
            PdAppRp.MsgRp var = new PdAppRp.MsgRp();
            // Example with configs at sortNum 1, 2, 3: a previous msgId at sortNum 2 yields
            // sortNum 3. At sortNum 3 there is no 4, so the customer is skipped unless
            // lastContactTime and resetNum are both set and at least resetNum days have passed;
            // then it restarts at sortNum 1.
            if(StrUtil.isNotBlank(oldMsgId)){
                PdMsgConfig m1 = msgConfigMap.get(oldMsgId);
                if(ObjectUtil.isEmpty(m1)){
                    // A previous message whose config no longer exists (saveConfig issues new ids
                    // on every save) drops the customer from the result, although its head and
                    // items are already saved.
                    log.error("{}旧消息配置已不存在", customer.getCustomerName());
                    continue;
                }
                PdMsgConfig m2 = sortMsgConfigMap.get(m1.getSortNum() + 1);
                if(ObjectUtil.isEmpty(m2)){
                    //没有可以找第一个 保卫最后时间
                    if(ObjectUtil.isNotEmpty(oldDb.getLastContactTime()) && ObjectUtil.isNotEmpty(m1.getResetNum())){
                        // DateUtil.between gives the absolute gap in whole days, whatever the
                        // argument order; last contact 10 days ago with resetNum 7 gives 10 >= 7
                        // and restarts the cycle.
                        long betweenDay = DateUtil.between(new Date(), oldDb.getLastContactTime(), DateUnit.DAY);
                        if(betweenDay >= m1.getResetNum()){
                            PdMsgConfig m3 = sortMsgConfigMap.get(1);
                            var.setMsgId(m3.getId());
                            var.setContent(m3.getMsgContent());
                        }else {
                            continue;
                        }
                    }else {
                        continue;
                    }
                }else{
                    var.setMsgId(m2.getId());
                    var.setContent(m2.getMsgContent());
                }
            }else {
                //获取第一个
                PdMsgConfig m = sortMsgConfigMap.get(1);
                // The sequence is always entered at sortNum 1, for new customers and for restarts
                // alike.
                var.setMsgId(m.getId());
                var.setContent(m.getMsgContent());
            }
            // The head id returned here is what msgStatus later receives to record the send.
            var.setId(pdCustomerHead.getId());
            var.setCustomerId(customer.getCustomerId());
            result.add(var);
        }

        //更新新关注动态数
        pdCustomerItemService.updateNum(elsAccount, customerIds);
        return result;
    }

    /**
     * 上报发送消息结果
     *
     * @param rq
     */
    @Override
    public void msgStatus(PdAppRq.MsgStatus rq) {
        // An unknown head id or message id is ignored without any error.
        PdCustomerHead head = this.getById(rq.getId());
        if (ObjectUtil.isNotEmpty(head)) {
            PdMsgConfig msgConfig = pdMsgConfigService.getById(rq.getMsgId());
            if (ObjectUtil.isNotEmpty(msgConfig)) {
                head.setLastContent(msgConfig.getMsgContent());
                head.setLastContactTime(rq.getOptTime());
                head.setMsgId(rq.getMsgId());
                // Storing msgId with the SEND stage is what lets the next receive call advance
                // from this message.
                head.setClueStage(ClueStageEnum.SEND.getCode());
                this.updateById(head);
            }
        }
    }

    /**
     * 上报客户回复
     *
     * @param rq
     */
    @Override
    public void reply(PdAppRq.MsgReply rq) {
        TouchAppAuth appAuth = touchAppAuthService.getByAuthCode(rq.getAuthCode());
        String elsAccount = appAuth.getToElsAccount();
        // Only non-deleted heads match; unlike receive, the platform comes directly from the
        // request rather than from the auth type.
        List<PdCustomerHead> heads = this.list(Wrappers.<PdCustomerHead>lambdaQuery().eq(PdCustomerHead::getElsAccount, elsAccount).
                eq(PdCustomerHead::getDeleted, "0").
                eq(PdCustomerHead::getPlatform, rq.getPlatform()).
                eq(PdCustomerHead::getCustomerId, rq.getCustomerId()));
        // At least one head must match or IllegalArgumentException is thrown; every match gets the
        // reply text, the new contact time (which also restarts the resetNum clock) and the
        // GET_REPLY stage.
        Assert.isTrue(CollUtil.isNotEmpty(heads),"customerId异常");
        heads.forEach(head -> {
            head.setLastReply(rq.getMsgContent());
            head.setLastContactTime(rq.getOptTime());
            head.setClueStage(ClueStageEnum.GET_REPLY.getCode());
            this.updateById(head);
        });
    }
}
