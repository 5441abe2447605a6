/*
 * Manages authorization codes that let a phone app act for a tenant account (toElsAccount) and
 * hand it direct messages to send to TopMan contacts. Every device call goes through
 * getByAuthCode, which rejects a code that is missing, deleted or not enabled. A device binds
 * first, then startUp sets startupStatus to "1", and from then on getMsg returns pending messages.
 * Each returned message writes a TopManMsgRecordHis row whose id the app echoes back to notice
 * with the send result; handleReply later records the contact's answer on the same rows. Status
 * fields are the strings "0" and "1", with sendStatus also using "2".
 */
package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.touch.dto.TouchAppRp;
import com.selbelor.modules.touch.dto.TouchAppRq;
import com.selbelor.modules.touch.entity.DmAuthConfig;
import com.selbelor.modules.touch.entity.TopManMsgConfig;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgRecordHis;
import com.selbelor.modules.touch.entity.TouchAppAuth;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.enumerate.TouchAppAuthTypeEnum;
import com.selbelor.modules.touch.mapper.TouchAppAuthMapper;
import com.selbelor.modules.touch.service.DmAuthConfigService;
import com.selbelor.modules.touch.service.TopManMsgConfigService;
import com.selbelor.modules.touch.service.TopManMsgRecordHisService;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.selbelor.modules.touch.service.TouchAppAuthService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * CRUD and device-facing operations on TouchAppAuth rows, plus the DM polling, result and reply
 * flow across the message record, history and config services.
 */
@Service
public class TouchAppAuthServiceImpl extends BaseServiceImpl<TouchAppAuthMapper, TouchAppAuth> implements TouchAppAuthService {
    private static final Logger log = LoggerFactory.getLogger(TouchAppAuthServiceImpl.class);
    @Autowired
    private TopManMsgRecordService topManMsgRecordService;
    @Autowired
    private TopManMsgConfigService msgConfigService;
    @Autowired
    private TopManMsgRecordHisService topManMsgRecordHisService;
    /**
     * Spring injects a lazy-resolution proxy here, so the real DmAuthConfigService bean is looked
     * up on first use rather than while this bean is being built.
     */
    @Autowired
    @Lazy
    private DmAuthConfigService dmAuthConfigService;

    /**
     * A new code always starts unbound and stopped, whatever the caller set; authStatus and
     * authType are stored as given.
     */
    @Override
    public void add(TouchAppAuth touchAppAuth) {
        touchAppAuth.setStartupStatus("0");
        touchAppAuth.setBindingStatus("0");
        super.baseMapper.insert(touchAppAuth);
    }

    @Override
    public void edit(TouchAppAuth touchAppAuth) {
        // updateById returns 0 when no row matched the id and lock condition, and Assert.isTrue
        // then throws IllegalArgumentException with the translated message, so the caller must
        // reload and resubmit.
        int count = super.baseMapper.updateById(touchAppAuth);
        //乐观锁： 检查点
        Assert.isTrue(count != 0,
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！")
        );
    }

    @Override
    public void delete(String id) {
        super.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }

    public static void main(String[] args) {
        String s = "1";
        System.out.println(String.format("%03d", Integer.valueOf(s)));
    }

    /**
     * Builds the next code as account + "-" + a sequence of at least three digits, based on the
     * code the mapper returns for this account. Example: mapper returns "A100-007", split("-")[1]
     * is "007", 7 + 1 = 8, result "A100-008". With no existing code the result is "A100-001". Past
     * 999, %03d only pads, so the result would be "A100-1000".
     */
    @Override
    public String getAuthCode(String toElsAccount) {
        String code = baseMapper.getAuthCode(toElsAccount);
        if (StrUtil.isBlank(code)) {
            code = toElsAccount + "-001";
            return code;
        }
        String num = code.split("-")[1];
        Integer count = Integer.valueOf(num) + 1;
        return toElsAccount + "-" + String.format("%03d", count);
    }

    /**
     * Flips authStatus: "0" becomes "1", and any other value, null included, becomes "0". An
     * unknown id changes nothing and raises no error.
     */
    @Override
    public void switchAuthStatus(String id) {
        TouchAppAuth auth = this.getById(id);
        if (ObjectUtil.isNotEmpty(auth)) {
            auth.setAuthStatus(("0".equals(auth.getAuthStatus()) ? "1" : "0"));
            this.updateById(auth);
        }
    }

    /**
     * getOne is expected to match a single row for the auth number. All three checks share one
     * message, so the caller cannot tell a missing code from a deleted or disabled one.
     */
    @Override
    public TouchAppAuth getByAuthCode(String authCode) {
        TouchAppAuth auth = this.getOne(Wrappers.<TouchAppAuth>lambdaQuery()
                .eq(TouchAppAuth::getAuthNo, authCode));


        Assert.isTrue(ObjectUtil.isNotEmpty(auth), "授权码不可用");
        Assert.isTrue(ObjectUtil.equals(auth.getDeleted(), CommonConstant.NO_0), "授权码不可用");
        Assert.isTrue(ObjectUtil.equals(auth.getAuthStatus(), "1"), "授权码不可用");
        return auth;
    }

    /**
     * The same machine may bind again while already bound, which refreshes the brand and model. A
     * different machine is accepted only while bindingStatus is "0", so one code holds at most one
     * phone.
     */
    @Override
    public void binding(TouchAppRq.TouchAppRqBind rq) {
        TouchAppAuth auth = this.getByAuthCode(rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(auth), "授权码不可用");
        if (!ObjectUtil.equals(rq.getTerminalMachine(), auth.getTerminalMachine())) {
            Assert.isTrue(ObjectUtil.equals(auth.getBindingStatus(), "0"), "一个授权码不允许同时绑定多台手机，或与管理员联系协助解绑");
        }
        auth.setTerminalBrand(rq.getTerminalBrand());
        auth.setTerminalMachine(rq.getTerminalMachine());
        auth.setTerminalModel(rq.getTerminalModel());
        auth.setBindingStatus("1");
        this.updateById(auth);
    }

    /**
     * Only the machine that holds the binding can release it; a blank stored machine or a
     * different machine id fails with the same message.
     */
    @Override
    public void unBinding(TouchAppRq.TouchAppRqBind rq) {
        TouchAppAuth auth = this.getByAuthCode(rq.getAuthCode());
        Assert.isTrue(StrUtil.isNotBlank(auth.getTerminalMachine()), "授权码和机器码不一致");
        Assert.isTrue(ObjectUtil.equals(rq.getTerminalMachine(), auth.getTerminalMachine()), "授权码和机器码不一致");
        Assert.isTrue(ObjectUtil.equals(auth.getBindingStatus(), "1"), "授权码已被解绑");
        //否则直接 可以进行解绑
        auth.setTerminalBrand(null);
        auth.setTerminalMachine(null);
        auth.setTerminalModel(null);
        auth.setBindingStatus("0");
        this.updateById(auth);
    }

    /**
     * Splits the stored authType on commas and checks each requested type against it. Example:
     * stored "1,2", requested ["1","3"]: "1" matches, so startupStatus becomes "1"; "3" goes into
     * tips as its description and into tipCode. The result is ok with the "not authorized" text
     * and ["3"].
     */
    @Override
    public Result startUp(TouchAppRq.TouchAppRqBind rq) {
        TouchAppAuth auth = this.getByAuthCode(rq.getAuthCode());

        List<String> tips = Lists.newArrayList();
        List<String> tipCode = Lists.newArrayList();
        boolean flag = false;
        for (String authCode : rq.getAuthTypes()) {
            if (!Arrays.asList(auth.getAuthType().split(",")).contains(authCode)) {
                tips.add(TouchAppAuthTypeEnum.getDescByCode(authCode));
                tipCode.add(authCode);
            } else {
                flag = true;
            }
        }
        // startupStatus is written only when at least one requested type is authorized. If none
        // are, the status stays as it was, yet the call still returns Result.ok with the
        // unauthorized list.
        if (flag) {
            auth.setStartupStatus("1");
            this.updateById(auth);
        }
        if (CollUtil.isNotEmpty(tips)) {
            String v = tips.stream().collect(Collectors.joining(","));
            return Result.ok(v + "没有授权，暂未启动", tipCode);
        }
        return Result.ok("启动成功");

    }

    /**
     * Only resets startupStatus, and the binding is kept. getMsg then returns an empty list until
     * startUp is called again.
     */
    @Override
    public void stop(TouchAppRq.TouchAppRqBind rq) {
        TouchAppAuth auth = this.getByAuthCode(rq.getAuthCode());
        auth.setStartupStatus("0");
        this.updateById(auth);
    }

    /**
     * Polls for direct messages to send. The caller must be the bound machine and the code must be
     * started. It first settles which sub accounts and message configs apply, then fetches pending
     * records and returns at most one message per contact code. Every returned message is saved as
     * a history row first, and records with no matching config are closed as failures.
     */
    @Override
    public List<TouchAppRp> getMsg(TouchAppRq.TouchAppRqBind rq) {
        TouchAppAuth auth = this.getByAuthCode(rq.getAuthCode());
        Assert.isTrue(StrUtil.isNotBlank(auth.getTerminalMachine()), "授权码和机器码不一致");
        Assert.isTrue(ObjectUtil.equals(rq.getTerminalMachine(), auth.getTerminalMachine()), "授权码和机器码不一致");

        // Stays empty and is returned as is when startupStatus is not "1".
        List<TouchAppRp> appRqs = Lists.newArrayList();
        //判断当前设备是否启动
        if ("1".equals(auth.getStartupStatus())) {
            //是授权的租户
            String toElsAccount = auth.getToElsAccount();


            // rq.getAuthType picks the platform used both to filter configs and to choose the
            // contact id field below.
            TouchAppAuthTypeEnum touchAppAuthTypeEnum = TouchAppAuthTypeEnum.getByCode(rq.getAuthType());
            Assert.isTrue(ObjectUtil.isNotNull(touchAppAuthTypeEnum), "授权项异常");
            //根据当前授权，获取授权的配置 根据公司或者子账号
            DmAuthConfig dmAuthConfig = dmAuthConfigService.getByElsAccountAndAuthCode(auth.getToElsAccount(), rq.getAuthCode());
            List<String> subs = Lists.newArrayList();
            List<TopManMsgConfig> topManMsgConfig;
            // With a DmAuthConfig, the sub accounts come from the named company plus the
            // comma-separated subAccount list. If both are blank, subs stays empty and the .in
            // condition is skipped, so every DM config of the tenant and platform matches.
            if (ObjectUtil.isNotEmpty(dmAuthConfig)) {
                log.info("授权码：{},授权绑定:{}", rq.getAuthCode(), JSON.toJSONString(dmAuthConfig));
                String subCompany = dmAuthConfig.getSubCompany();
                String subAccount = dmAuthConfig.getSubAccount();
                if (StrUtil.isNotBlank(subCompany)) {
                    subs.addAll(msgConfigService.getSubAccountByCompany(subCompany, toElsAccount));
                }
                if (StrUtil.isNotBlank(subAccount)) {
                    subs.addAll(Arrays.asList(subAccount.split(",")));
                }
                topManMsgConfig = msgConfigService.list(Wrappers.<TopManMsgConfig>lambdaQuery()
                        .eq(TopManMsgConfig::getElsAccount, toElsAccount)
                        .eq(TopManMsgConfig::getTouchType, MsgTouchTypeEnum.DM.getCode())
                        .eq(TopManMsgConfig::getDeleted, "0")
                        .eq(TopManMsgConfig::getPlatform, touchAppAuthTypeEnum.getPlatform())
                        .in(CollUtil.isNotEmpty(subs), TopManMsgConfig::getSubAccount, subs));
                // Reaching this assertion with an empty list means the company or sub-account
                // limits excluded every config of this platform.
                Assert.isTrue(CollUtil.isNotEmpty(topManMsgConfig), "授权码绑定限制公司和子账号后，未有符合条件的消息可发送");
            } else {
                //判断授权的消息配置有没有
                topManMsgConfig = msgConfigService.list(Wrappers.<TopManMsgConfig>lambdaQuery()
                        .eq(TopManMsgConfig::getElsAccount, toElsAccount)
                        .eq(TopManMsgConfig::getTouchType, MsgTouchTypeEnum.DM.getCode())
                        .eq(TopManMsgConfig::getDeleted, "0")
                        .eq(TopManMsgConfig::getPlatform, touchAppAuthTypeEnum.getPlatform()));
                Assert.isTrue(CollUtil.isNotEmpty(topManMsgConfig), "请到pc端设置消息配置");
                //收集消息配置中的子账号
                subs.addAll(topManMsgConfig.stream().map(x -> x.getSubAccount()).distinct().collect(Collectors.toList()));
            }
            //根据条件 查询需要处理的消息
            List<TopManMsgRecord> records = topManMsgRecordService.getDmRecords(toElsAccount, touchAppAuthTypeEnum, subs);
            if (CollUtil.isNotEmpty(records)) {
                log.info("私信触达获取到记录:{}", JSON.toJSONString(records));
                //数据处理
                Map<String, List<TopManMsgConfig>> msgMap = topManMsgConfig.stream().collect(Collectors.groupingBy(x -> x.getSubAccount()));
                if (ObjectUtil.isNotEmpty(msgMap)) {
                    log.info("msgMap is {}", JSON.toJSONString(msgMap));
                }
                // Contact codes already returned by this call. A later record for the same code is
                // deleted, so one poll never sends a contact two messages.
                List<String> codes = Lists.newArrayList();
                for (TopManMsgRecord record : records) {
                    record.setTouchType(MsgTouchTypeEnum.DM.getCode());
                    if (codes.contains(record.getTopmanCode())) {
                        //本次处理过了达人
                        topManMsgRecordService.removeById(record.getId());
                        continue;
                    }
                    TouchAppRp appRq = new TouchAppRp();
                    // Platform "1" sends the contact's code and platform "2" its id. Any other
                    // platform leaves topManId null.
                    switch (touchAppAuthTypeEnum.getPlatform()) {
                        case "1":
                            appRq.setTopManId(record.getTopmanCode());
                            break;
                        case "2":
                            appRq.setTopManId(record.getTopmanId());
                            break;
                    }
                    appRq.setTopManName(record.getTopmanName());
                    List<TouchAppRp.Msg> msgs = Lists.newArrayList();
                    //因为是单消息 所以只有一个 存在多消息配置 这里会取一条 存在大量的私信配置 所以这里会存在问题
                    //已知问题 如果 一个达人有一百条消息需要发送 会存在问题
                    //处理单个消息
                    if (StrUtil.isBlank(record.getSubAccount())) {
                        continue;
                    }
                    List<TopManMsgConfig> msgConfigs = msgMap.get(record.getSubAccount());
                    log.info("record.getSubAccount is {}", record.getSubAccount());
                    log.info("msgConfigs is {}", JSON.toJSONString(msgConfigs));
                    // Audit fields are set to the sub account so that saveOrUpdate attributes the
                    // record to it.
                    record.setCreateBy(record.getSubAccount());
                    record.setUpdateBy(record.getSubAccount());
                    if (CollUtil.isNotEmpty(msgConfigs)) {
                        // Only the first config of the sub account is sent, always as sortNum 1.
                        TopManMsgConfig one = msgConfigs.get(0);
                        TouchAppRp.Msg ms = new TouchAppRp.Msg();
                        TopManMsgRecordHis his = new TopManMsgRecordHis();
                        // The history id is created here, not by the insert, because it is
                        // returned as msgId and notice later looks the history row up by it.
                        his.setId(IdWorker.getIdStr());
                        his.setTaskId(record.getId());
                        his.setPlatform(record.getPlatform());
                        his.setSubAccount(record.getSubAccount());
                        his.setMsgType(one.getMsgType());
                        his.setSortNum(1);
                        his.setElsAccount(record.getElsAccount());
                        his.setSendMsgContent(one.getMsgContent());
                        his.setSendMsgId(one.getId());
                        ms.setMsgId(his.getId());
                        ms.setContent(his.getSendMsgContent());
                        record.setPush("1");
                        msgs.add(ms);
                        appRq.setMsgs(msgs);
                        try {
                            // Counts other DM records with the same tenant, sub account, contact
                            // code and platform. If there is any, this record is deleted and
                            // nothing is returned for it, which keeps one record per contact and
                            // sub account.
                            long hasTop = topManMsgRecordService.count(Wrappers.<TopManMsgRecord>lambdaQuery()
                                    .eq(TopManMsgRecord::getElsAccount, record.getElsAccount())
                                    .eq(TopManMsgRecord::getSubAccount, record.getSubAccount())
                                    .eq(TopManMsgRecord::getTopmanCode, record.getTopmanCode())
                                    .eq(TopManMsgRecord::getTouchType, MsgTouchTypeEnum.DM.getCode())
                                    .eq(TopManMsgRecord::getPlatform, touchAppAuthTypeEnum.getPlatform())
                                    .ne(BaseEntity::getId, record.getId()));
                            if (hasTop > 0) {
                                log.info("存在相同达人id:{}", JSON.toJSONString(record));
                                if (StrUtil.isNotBlank(record.getId())) {
                                    topManMsgRecordService.removeById(record.getId());
                                }
                                continue;
                            }
                            // The record, marked pushed, is saved before the history row. The
                            // response entry and the contact code are added only after both saves
                            // return.
                            topManMsgRecordService.saveOrUpdate(record);
                            topManMsgRecordHisService.save(his);
                            appRqs.add(appRq);
                            codes.add(record.getTopmanCode());
                        } catch (Exception e) {
                            log.error("处理私信消息异常", e);
                            continue;
                        }

                    } else {
                        // With no config for the record's sub account, it is closed as failure "4"
                        // and marked pushed, and it is not returned to the app.
                        log.info("{}未找到对应的消息配置", record.getTopmanCode());
                        record.setFailureCode("4");
                        record.setFailureReason("未找到消息配置");
                        record.setFailureTime(new Date());
                        record.setPush("1");
                        topManMsgRecordService.saveOrUpdate(record);
                        continue;
                    }


                }

            }

        } else {
            log.info("私信触达未开启");

        }
        return appRqs;
    }

    /**
     * Each notify carries the history id as msgId. An unknown id is ignored.
     */
    @Override
    public void notice(TouchAppRq.TouchAppRqNotify rq) {
        List<TouchAppRq.TouchAppRqNotify.Notify> notifies = rq.getNotifys();
        //回传 更新对应的消息的状态 传达人id 消息id -- 触达记录更新条件 达人id 消息id
        for (TouchAppRq.TouchAppRqNotify.Notify notify : notifies) {
            TopManMsgRecordHis his = topManMsgRecordHisService.getById(notify.getMsgId());
            if (ObjectUtil.isNotEmpty(his)) {
                //更新成功时间
                if (notify.isSuccess()) {
                    // Only successful sends stamp the history row, stored as formatted "yyyy-MM-dd
                    // HH:mm:ss" text.
                    his.setSendTime(DateUtil.formatDateTime(notify.getOptTime()));
                    topManMsgRecordHisService.updateById(his);
                }
                //更新触达记录
                TopManMsgRecord record = topManMsgRecordService.getById(his.getTaskId());
                if (ObjectUtil.isNotEmpty(record)) {
                    // sendTime keeps the first reported attempt and lateSendTime always takes the
                    // latest. sendStatus becomes "1" on success, or "2" with the reason, code and
                    // time on failure.
                    if (ObjectUtil.isEmpty(record.getSendTime())) {
                        record.setSendTime(notify.getOptTime());
                    }
                    record.setLateSendTime(notify.getOptTime());
                    if (notify.isSuccess()) {
                        record.setSendStatus("1");
                    } else {
                        record.setSendStatus("2");
                        record.setFailureReason(notify.getMsg());
                        record.setFailureTime(new Date());
                        record.setFailureCode(notify.getErrorCode());
                    }
                    topManMsgRecordService.updateById(record);
                }
            }

        }
    }

    /**
     * Matches each reply to every record of the contact code within the code's tenant. A contact
     * with no records fails the whole call at that reply.
     */
    @Override
    public void handleReply(TouchAppRq.TouchAppRqNotify rq, String authCode) {
        List<TouchAppRq.TouchAppRqNotify.Reply> replies = rq.getReplys();
        Assert.isTrue(CollUtil.isNotEmpty(replies), "参数异常");
        TouchAppAuth touchAppAuth = this.getByAuthCode(authCode);
        for (TouchAppRq.TouchAppRqNotify.Reply reply : replies) {
            List<TopManMsgRecord> records = topManMsgRecordService.list(Wrappers.<TopManMsgRecord>lambdaQuery()
                    .eq(TopManMsgRecord::getTopmanCode, reply.getTopManId())
                    .eq(TopManMsgRecord::getElsAccount, touchAppAuth.getToElsAccount()));
            Assert.isTrue(CollUtil.isNotEmpty(records), "未找到对应达人");
            records.forEach(record -> {
                // Records whose sendStatus is not "1" are left as they are.
                if ("1".equals(record.getSendStatus())){
                    //只有已发送 才改状态
                    List<TopManMsgRecordHis> hisList = topManMsgRecordHisService.list(Wrappers.<TopManMsgRecordHis>lambdaQuery()
                            .eq(TopManMsgRecordHis::getTaskId, record.getId())
                            .orderByDesc(BaseEntity::getCreateTime).last("limit 1"));
                    Assert.isTrue(CollUtil.isNotEmpty(hisList), reply.getTopManId() + "抖音号异常,未找到数据");
                    TopManMsgRecordHis his = hisList.get(0);
                    // A blank reply text leaves the history row unchanged, but the record below is
                    // still marked replied and given that text.
                    if (StrUtil.isNotBlank(reply.getMsgContent())) {
                        his.setReplyStatus("1");
                        his.setReplyContent(reply.getMsgContent());
                        his.setReplyTime(DateUtil.formatDateTime(reply.getOptTime()));
                        topManMsgRecordHisService.updateById(his);
                    }
                    record.setReplyContent(reply.getMsgContent());
                    record.setReplyStatus("1");
                    record.setReplyTime(DateUtil.formatDateTime(reply.getOptTime()));
                    topManMsgRecordService.updateById(record);
                }
            });

        }

    }

    /**
     * Admin unbinding by id: unlike unBinding it checks no machine and only requires the code to
     * be currently bound.
     */
    @Override
    public void pageUnBinding(String id) {
        TouchAppAuth auth = this.getById(id);
        Assert.isTrue(ObjectUtil.equals(auth.getBindingStatus(), "1"), "授权码已被解绑");
        //否则直接 可以进行解绑
        auth.setTerminalBrand(null);
        auth.setTerminalMachine(null);
        auth.setTerminalModel(null);
        auth.setBindingStatus("0");
        this.updateById(auth);
    }
}
