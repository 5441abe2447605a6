/*
 * Keeps creator contact records and their message-history rows (TopManMsgRecordHis) in step with
 * sends and replies, and picks which direct-message records to send next. add inserts one record
 * per requested touch type after checking for duplicates and looking up contact data through the
 * spider API. handleMsg and handleReplyMsg apply send results and incoming conversations to a
 * record and its history rows; a history row points to its record through its taskId column.
 * getDmRecords gathers up to five direct-message records in stages: manually added ones, then
 * failures due for retry, then task-retrieved records, then live search through per-platform
 * adapters, filling in task ids where it can.
 */
package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.adapter.AdapterFactory;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.barcode.rpc.service.ElsSubAccountApiRpcService;
import com.selbelor.modules.common.spider.entity.DouYinIDList;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseContacrEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManIndexListPage;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.utils.MsgConvertUtil;
import com.selbelor.modules.topman.utils.DouYinUtil;
import com.selbelor.modules.touch.dto.TopManMsgReplyDto;
import com.selbelor.modules.touch.dto.TopManMsgTurnRq;
import com.selbelor.modules.touch.dto.TopmanMsgRqDto;
import com.selbelor.modules.touch.entity.TopManMsgConfig;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgRecordHis;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.enumerate.DmErrorCodeEnum;
import com.selbelor.modules.touch.enumerate.MsgTopManSourceEnum;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.enumerate.TouchAppAuthTypeEnum;
import com.selbelor.modules.touch.mapper.TopManMsgRecordMapper;
import com.selbelor.modules.touch.msg.ITopManMessageAdapter;
import com.selbelor.modules.touch.service.TopManMsgConfigService;
import com.selbelor.modules.touch.service.TopManMsgRecordHisService;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.selbelor.modules.touch.service.TopManMsgTaskService;
import com.selbelor.modules.touch.vo.TopMsgRecordVO;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 达人消息记录
 */
@Service
public class TopManMsgRecordServiceImpl extends BaseServiceImpl<TopManMsgRecordMapper, TopManMsgRecord> implements TopManMsgRecordService {
    private static final Logger log = LoggerFactory.getLogger(TopManMsgRecordServiceImpl.class);

    @Lazy
    @Autowired
    private TopManMsgRecordHisService recordHisService;
    @Autowired
    @Lazy
    private TopManMsgConfigService topManMsgConfigService;
    @Autowired
    @Lazy
    private TopManMsgRecordService topManMsgRecordService;
    @Autowired
    @Lazy
    private TopManMsgTaskService topManMsgTaskService;
    @Autowired
    private SpiderApiUtil spiderApiUtil;

    /**
     * Resolves the per-platform ITopManMessageAdapter that getDmRecords uses for live condition
     * searches.
     */
    @Autowired
    private AdapterFactory adapterFactory;

    @Autowired
    private DouYinUtil douYinUtil;

    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Autowired
    private ElsSubAccountApiRpcService elsSubAccountApiRpcService;

    /**
     * Loops over the touch-type codes in autoMaticValue and inserts one row per code, reusing the
     * same VO each time. It returns one or more Pair(success, message) per code, so a call can
     * partly succeed. For example, [SMS, DM] with no phone found yields a false pair for SMS and a
     * true pair for DM. The WeChat branch throws through Assert instead of adding a pair, so a
     * failure there ends the whole call.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public List<Pair> add(TopMsgRecordVO topManMsgRecord) {
        LoginUser loginUser = SysUtil.getLoginUser();
        List<String> autoMaticValue = topManMsgRecord.getAutoMaticValue();

        List<Pair> msg = Lists.newArrayList();
        //请勿重复添加
        for (String value : autoMaticValue) {
            // Only id and contact are cleared at the top of each pass; other fields set in an
            // earlier pass, such as topmanCode, stay on the reused VO.
            topManMsgRecord.setId(null);
            topManMsgRecord.setContact(null);
            // A blank org code widens the duplicate check to the whole els account; otherwise the
            // check is limited to rows with that company.
            String company = subaccountOrgRpcService.getSubaccountOrgCode();
            if (StrUtil.isBlank(company)) {
                // A duplicate means a manually added row with the same creator name, account and
                // touch type; the type is skipped with a false pair.
                long count = this.count(Wrappers.<TopManMsgRecord>lambdaQuery()
                        .eq(TopManMsgRecord::getTopmanName, topManMsgRecord.getTopmanName())
                        .eq(BaseEntity::getElsAccount, loginUser.getElsAccount())
                        .eq(TopManMsgRecord::getTouchType, value)
                        .eq(TopManMsgRecord::getSubAdd, MsgTopManSourceEnum.MANUALLY_ADDED.getCode()));
                if (count > 0) {
                    msg.add(new Pair(false, "该达人已存在" + MsgTouchTypeEnum.getDescByCode(value) + "自动建联列表，请勿重复添加"));
                    continue;
                }
            } else {
                long count = this.count(Wrappers.<TopManMsgRecord>lambdaQuery()
                        .eq(TopManMsgRecord::getTopmanName, topManMsgRecord.getTopmanName())
                        .eq(BaseEntity::getElsAccount, loginUser.getElsAccount())
                        .eq(TopManMsgRecord::getTouchType, value)
                        .eq(TopManMsgRecord::getCompany, company)
                        .eq(TopManMsgRecord::getSubAdd, MsgTopManSourceEnum.MANUALLY_ADDED.getCode()));
                if (count > 0) {
                    msg.add(new Pair(false, "该达人已存在" + MsgTouchTypeEnum.getDescByCode(value) + "自动建联列表，请勿重复添加"));
                    continue;
                }
            }

            // Rows whose sendStatus equals CommonConstant.STATUS_NO only produce a warning pair.
            // The loop does not continue, so the row is still inserted and this type ends up with
            // two pairs.
            long count = this.count(Wrappers.<TopManMsgRecord>lambdaQuery()
                    .eq(TopManMsgRecord::getTopmanName, topManMsgRecord.getTopmanName())
                    .eq(BaseEntity::getElsAccount, loginUser.getElsAccount())
                    .eq(StrUtil.isNotBlank(company), TopManMsgRecord::getCompany, company)
                    .eq(TopManMsgRecord::getTouchType, value)
                    .eq(TopManMsgRecord::getSendStatus, CommonConstant.STATUS_NO));
            if (count > 0) {
                msg.add(new Pair(false, "此达人该账号已有" + MsgTouchTypeEnum.getDescByCode(value) + "成功触达的记录"));
            }

            // SMS asks the spider API for a phone (contact_mode "1"). It skips when timesLeft is
            // zero or below, or when the contact is blank. If the API returns an empty entity, the
            // row is inserted with no contact.
            if (MsgTouchTypeEnum.SMS.getCode().equals(value)) {
                Map<String, Object> param = new HashMap<>(3);
                param.put("uid", topManMsgRecord.getTopmanId());
                param.put("contact_mode", "1");
                param.put("check_mode", "2");
                DouYinTopManDetailBaseContacrEntity bodyContacr = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_BASE_CONTACR, param, DouYinTopManDetailBaseContacrEntity.class);
                if (ObjectUtil.isNotEmpty(bodyContacr)) {
                    String contact = bodyContacr.getContactValue();
                    Integer max = bodyContacr.getTimesLeft();
                    if (ObjectUtil.isNotEmpty(max)) {
                        if (max <= 0) {
                            msg.add(new Pair(false, "当日查看手机号码次数已用完，未添加到短信触达列表"));
                            continue;
                        }
                    }
                    if (StrUtil.isNotBlank(contact)) {
                        topManMsgRecord.setContact(contact);
                    } else {
                        msg.add(new Pair(false, "找不到电话号码，未添加到短信触达列表"));
                        continue;
                    }
                }
            }
            // WeChat uses contact_mode "2" with the same checks, but throws rather than skipping
            // when no attempts remain or no contact is found.
            if (MsgTouchTypeEnum.WE_CHAT.getCode().equals(value)) {
                Map<String, Object> param = new HashMap<>(3);
                param.put("uid", topManMsgRecord.getTopmanId());
                param.put("contact_mode", "2");
                param.put("check_mode", "2");
                DouYinTopManDetailBaseContacrEntity bodyContacr = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_BASE_CONTACR, param, DouYinTopManDetailBaseContacrEntity.class);
                if (ObjectUtil.isNotEmpty(bodyContacr)) {
                    String contact = bodyContacr.getContactValue();
                    Integer max = bodyContacr.getTimesLeft();
                    if (ObjectUtil.isNotEmpty(max)) {
                        Assert.isTrue(max > 0, "当日查看微信号码次数已用完");
                    }
                    if (StrUtil.isNotBlank(contact)) {
                        topManMsgRecord.setContact(contact);
                    } else {
                        Assert.isTrue(false, "此达人未找到微信号码");
                    }
                }
            }
            // DM on platform "1" needs a code from douYinUtil; a blank code skips only this type.
            if (MsgTouchTypeEnum.DM.getCode().equals(value) && "1".equals(topManMsgRecord.getPlatform())) {
                String code = douYinUtil.getDouYinId(topManMsgRecord.getTopmanName(), topManMsgRecord.getAvatar(), topManMsgRecord.getTopmanId());
                if (StrUtil.isBlank(code)) {
                    msg.add(new Pair(false, "找不到抖音号，未添加到私信触达列表"));
                    continue;
                }
                topManMsgRecord.setTopmanCode(code);
            }

            // When level text is present, the stored level is overwritten with the level id; sex
            // is always taken from the gender id.
            if (StrUtil.isNotBlank(topManMsgRecord.getTopmanLevel())) {
                topManMsgRecord.setTopmanLevel(topManMsgRecord.getTopmanLevelId());
            }
            // Removes every "-sign" substring from the avatar URL before storing it.
            if (StrUtil.isNotBlank(topManMsgRecord.getAvatar())) {
                topManMsgRecord.setAvatar(topManMsgRecord.getAvatar().replaceAll("-sign", ""));
            }
            topManMsgRecord.setTopmanSex(topManMsgRecord.getTopmanGenderId());
            // This starting state (manually added, with sendStatus, push and replyStatus all "0")
            // is exactly what the first query in getDmRecords selects.
            topManMsgRecord.setSubAdd(MsgTopManSourceEnum.MANUALLY_ADDED.getCode());
            topManMsgRecord.setSubAccount(loginUser.getSubAccount());
            topManMsgRecord.setSendStatus("0");
            topManMsgRecord.setPush("0");
            topManMsgRecord.setReplyStatus("0");
            topManMsgRecord.setDeleted(CommonConstant.STATUS_NO);
            topManMsgRecord.setTouchType(value);
            topManMsgRecord.setId(null);
            topManMsgRecord.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
            // Inserted straight through the mapper, after which the success pair is added for this
            // code.
            baseMapper.insert(topManMsgRecord);
            msg.add(new Pair(true, MsgTouchTypeEnum.getDescByCode(value) + "已成功建联"));
        }
        return msg;
    }

    @Override
    public void edit(TopManMsgRecord topManMsgRecord) {
        // updateById returns the number of affected rows; zero is reported with the translated
        // message asking the user to refresh and resubmit.
        int count = baseMapper.updateById(topManMsgRecord);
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
     * Applies one send callback. msg.getTaskId is a history id, and that history row's taskId is
     * the record id. Status false sets sendStatus "3". Code "200" sets "1", increments sendCount
     * and fills in the history row. Any other code resets sendStatus to "0", which lets
     * getDmRecords pick the record up again if push is also "0".
     */
    @Override
    public void handleMsg(TopmanMsgRqDto msg) {
        TopManMsgRecordHis his = recordHisService.getById(msg.getTaskId());
        if (ObjectUtil.isEmpty(his)) {
            return;
        }
        TopManMsgRecord record = this.getById(his.getTaskId());
        if (ObjectUtil.isEmpty(record)) {
            return;
        }

        // A null status is not treated as failure; it falls through to the code check.
        if (ObjectUtil.isNotEmpty(msg.getStatus()) && !msg.getStatus()) {
            record.setSendStatus("3");
            this.updateById(record);
            return;
        }

        if ("200".equals(msg.getCode())) {
            record.setSendStatus("1");
            record.setSendCount(record.getSendCount() + 1);
            // sendTime keeps the first successful send; lateSendTime moves on with every success.
            if (ObjectUtil.isEmpty(record.getSendTime())) {
                record.setSendTime(new Date());
            }
            record.setLateSendTime(new Date());
            his.setSendMsgId(record.getMsgId());
            his.setSendMsgContent(record.getMsgContent());
            // The config row named by the record's msgId supplies the history row's message type
            // and sort number.
            TopManMsgConfig config = topManMsgConfigService.getById(record.getMsgId());
            his.setMsgType(config.getMsgType());
            his.setTaskId(record.getId());
            his.setSortNum(config.getSortNum());
            his.setReplyStatus("0");
            his.setSendTime(DateUtil.formatDateTime(new Date()));
            his.setCreateBy(record.getCreateBy());
            his.setCreateTime(new Date());
            his.setUpdateBy(record.getCreateBy());
            his.setUpdateTime(new Date());
            his.setElsAccount(record.getElsAccount());
            recordHisService.updateById(his);
        } else {
            record.setSendStatus("0");
        }
        this.updateById(record);
    }


    /**
     * Moves records to rq's sub-account, marks them turned and resets sendStatus to "0". It is
     * refused when any record with one of the same creator names already belongs to that
     * sub-account, whatever its touch type. This includes the selected records themselves if they
     * already sit there.
     */
    @Override
    public void turn(TopManMsgTurnRq rq) {
        List<TopManMsgRecord> records = listByIds(rq.getTaskIds());
        List<String> topmanName = records.stream().map(x -> x.getTopmanName()).collect(Collectors.toList());
        List<TopManMsgRecord> olds = this.list(Wrappers.<TopManMsgRecord>lambdaQuery()
                .in(TopManMsgRecord::getTopmanName, topmanName)
                .eq(TopManMsgRecord::getSubAccount, rq.getSubAccount()));
        if (CollUtil.isNotEmpty(olds)) {
            String tips = olds.stream().map(x -> x.getTopmanName()).collect(Collectors.joining(","));
            Assert.isTrue(false, "达人:[" + tips + "],已存在此子账号的自动建联列表，请勿转办");
        }
        records.forEach(x -> {
            x.setSubAccount(rq.getSubAccount());
            x.setTurn("1");
            x.setSendStatus("0");
        });
        this.updateBatchById(records);
    }

    /**
     * Applies a batch of chat messages from a platform account. With a taskId, it records replies
     * to one known sent message. Without one, it finds or creates the record for the creator uid
     * and rebuilds history rows from the conversation. Messages use chatUserType "1" for one side
     * and "2" for the other, as the code compares them.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void handleReplyMsg(TopManMsgReplyDto msg) {
        if (StrUtil.isBlank(msg.getPlatform())) {
            return;
        }
        // With throwEx false, getOne returns the first match instead of throwing when several
        // tasks share a platform and account.
        TopManMsgTask task = topManMsgTaskService.getOne(Wrappers.<TopManMsgTask>lambdaQuery()
                .eq(TopManMsgTask::getPlatform, msg.getPlatform())
                .eq(TopManMsgTask::getPlatformAccount, msg.getUserName()), false);
        if (ObjectUtil.isEmpty(task)) {
            log.error("处理达人消息账号[{}]平台[{}]未找到对应的任务", msg.getUserName(), msg.getPlatform());
            return;
        }
        List<TopManMsgReplyDto.Msg> msgs = msg.getMsgList();
        if (CollUtil.isEmpty(msgs)) {
            log.error("处理达人消息账号[{}]平台[{}]对应的消息为空", task.getPlatformAccount(), task.getPlatform());
            return;
        }
        //聊天消息回复
        if (StrUtil.isNotBlank(msg.getTaskId())) {

            TopManMsgRecordHis his = recordHisService.getById(msg.getTaskId());
            if (ObjectUtil.isEmpty(his)) {
                return;
            }
            TopManMsgRecord record = this.getById(his.getTaskId());
            if (ObjectUtil.isEmpty(record)) {
                return;
            }

            List<TopManMsgReplyDto.Msg> replys = Lists.newArrayList();
            boolean flag = false;

            // Collects "1" messages that come after the first "2" message whose text equals the
            // sent content. For example, [1:"hi", 2:sent, 1:"ok", 1:"yes"] gives replies "ok" and
            // "yes", stored as "ok,yes"; the earlier "hi" is ignored.
            for (TopManMsgReplyDto.Msg msg1 : msgs) {

                //根据消息排续处理
                if (flag && msg1.getChatUserType().equals("1")) {
                    replys.add(msg1);
                }
                if (msg1.getMsg().equals(his.getSendMsgContent()) && msg1.getChatUserType().equals("2")) {
                    flag = true;
                }
            }
            if (CollUtil.isNotEmpty(replys)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The reply time is the first reply that carries a time; otherwise the current
                // time in yyyy-MM-dd HH:mm:ss.
                TopManMsgReplyDto.Msg r = replys.stream().filter(x -> StrUtil.isNotBlank(x.getTime())).findFirst().orElse(null);
                String replyTime = Optional.ofNullable(r).map(x -> x.getTime()).orElse(sdf.format(new Date()));
                String replyContent = replys.stream().map(x -> x.getMsg()).collect(Collectors.joining(","));
                his.setReplyContent(replyContent);
                his.setReplyTime(replyTime);
                his.setReplyStatus("1");

                // replyCount goes up by one per callback, however many reply messages were joined.
                record.setReplyCount(record.getReplyCount() + 1);
                record.setReplyTime(replyTime);
                record.setReplyContent(replyContent);
                record.setReplyStatus("1");
                recordHisService.updateById(his);
                this.updateById(record);
            }
        } else {

            // The conversation is only handled when it holds at least one "1" message.
            Map<String, List<TopManMsgReplyDto.Msg>> msgTypes = msg.getMsgList().stream().collect(Collectors.groupingBy(x -> x.getChatUserType()));

            if (ObjectUtil.isEmpty(msgTypes) || CollUtil.isEmpty(msgTypes.get("1"))) {
                return;
            }
            if (StrUtil.isBlank(msg.getNew_man_id())) {
                log.info("处理不是自动触达达人时,topmanName:{}，py未传uid", msg.getTopmanName());
                return;
            }
            // Builds a new record from spider data for this uid; null means the creator could not
            // be resolved, and nothing is written.
            TopManMsgRecord topManMsgRecord = getRecordByUid(
                    msg.getNew_man_id(),
                    msg.getAvatar_url(),
                    msg.getTopmanName(),
                    task
            );
            if (ObjectUtil.isEmpty(topManMsgRecord)) {
                return;
            }

            // Looks for an existing record under the same task and uid, so repeated pulls reuse
            // one record.
            TopManMsgRecord dbRecord = topManMsgRecordService.getOne(Wrappers.<TopManMsgRecord>lambdaQuery()
                    .eq(TopManMsgRecord::getTaskId, task.getId())
                    .eq(TopManMsgRecord::getUid, msg.getNew_man_id()), false);
            String taskId = null;
            log.info("拉取回复对应的taskId的子账号:task:{},{}", JSON.toJSONString(task), task.getSubAccount());
            if (ObjectUtil.isEmpty(dbRecord)) {
                topManMsgRecord.setUid(msg.getNew_man_id());
                topManMsgRecord.setTaskId(task.getId());
                topManMsgRecord.setPush("0");
                // The id is assigned before save so that taskId below can link the history rows to
                // this record.
                topManMsgRecord.setId(IdWorker.getIdStr());
                // Marked PRO_CONTACTS when the conversation contains any "2" message, otherwise
                // INITIATIVE_RETRIEVAL.
                topManMsgRecord.setSubAdd(CollUtil.isNotEmpty(msgTypes.get("2")) ? MsgTopManSourceEnum.PRO_CONTACTS.getCode() : MsgTopManSourceEnum.INITIATIVE_RETRIEVAL.getCode());
                // Switches the tenant context to the task's els account before the sub-account
                // lookup; the company is set only when that lookup returns a user.
                TenantContext.setTenant(task.getElsAccount());
                ElsSubAccountDTO elsSubAccountDTO = elsSubAccountApiRpcService.getUserBySubAccount(task.getSubAccount());
                log.info("拉取回复对应的elsSubAccountDTO:{}", JSON.toJSONString(elsSubAccountDTO));
                if (ObjectUtil.isNotEmpty(elsSubAccountDTO)) {
                    topManMsgRecord.setCompany(subaccountOrgRpcService.getSubaccountOrgCodeByUserId(elsSubAccountDTO.getId()));
                    log.info("拉取回复对应的taskId的公司:{}",topManMsgRecord.getCompany());
                }
                topManMsgRecordService.save(topManMsgRecord);
                taskId = topManMsgRecord.getId();
            } else {
                // An existing record only has its company refreshed, and is written only when the
                // sub-account user is found.
                TenantContext.setTenant(task.getElsAccount());
                ElsSubAccountDTO elsSubAccountDTO = elsSubAccountApiRpcService.getUserBySubAccount(task.getSubAccount());
                log.info("拉取回复更新对应的elsSubAccountDTO:{}", JSON.toJSONString(elsSubAccountDTO));
                if (ObjectUtil.isNotEmpty(elsSubAccountDTO)) {
                    dbRecord.setCompany(subaccountOrgRpcService.getSubaccountOrgCodeByUserId(elsSubAccountDTO.getId()));
                    log.info("拉取回复更新对应的company:{}",dbRecord.getCompany());
                    topManMsgRecordService.updateById(dbRecord);
                }
                taskId = dbRecord.getId();
            }
            List<TopManMsgRecordHis> dbHis = Lists.newArrayList();
            // Makes one history row per "2" message that ends a run of consecutive "2"s. Its reply
            // is the "1" messages after it, up to the next "2" once a reply has been seen.
            // Example: [2:a, 2:b, 1:x, 1:y, 2:c, 1:z] skips a, pairs b with "x;y" (reply time is
            // y's time), and pairs c with "z".
            if (CollUtil.isNotEmpty(msgTypes.get("2"))) {
                boolean flag;
                for (int i = 0; i < msgs.size(); i++) {
                    if ("2".equals(msgs.get(i).getChatUserType())) {
                        if (i != msgs.size() - 1 && "2".equals(msgs.get(i + 1).getChatUserType())) {
                            continue;
                        }

                        // A row is added only if no history row for this record already has the
                        // same send text and send time, so pulling the same conversation twice
                        // adds nothing.
                        boolean b = checkHisRepeat(msgs.get(i).getMsg(), msgs.get(i).getTime(), null, null, taskId);
                        if (b) {
                            TopManMsgRecordHis topManMsgRecordHis = new TopManMsgRecordHis();
                            topManMsgRecordHis.setSendMsgContent(msgs.get(i).getMsg());
                            topManMsgRecordHis.setElsAccount(task.getElsAccount());
                            topManMsgRecordHis.setSubAccount(task.getSubAccount());
                            topManMsgRecordHis.setPlatform(task.getPlatform());
                            topManMsgRecordHis.setTaskId(taskId);
                            topManMsgRecordHis.setSendTime(msgs.get(i).getTime());
                            flag = false;
                            StrBuilder strBuilder = new StrBuilder();
                            for (int j = i + 1; j < msgs.size(); j++) {
                                if (flag && "2".equals(msgs.get(j).getChatUserType())) {
                                    break;
                                }
                                if (strBuilder.length() > 0) {
                                    strBuilder.append(";");
                                }
                                if ("1".equals(msgs.get(j).getChatUserType())) {
                                    topManMsgRecordHis.setReplyTime(msgs.get(j).getTime());
                                    strBuilder.append(msgs.get(j).getMsg());
                                    flag = true;
                                }
                            }
                            topManMsgRecordHis.setReplyContent(strBuilder.toString());
                            dbHis.add(topManMsgRecordHis);
                        }
                    }
                }
            } else {
                // With no "2" messages, each message becomes a reply-only history row,
                // de-duplicated by reply text and time.
                for (TopManMsgReplyDto.Msg msg1 : msg.getMsgList()) {
                    boolean b = checkHisRepeat(null, null, msg1.getMsg(), msg1.getTime(), taskId);
                    if (!b) {
                        continue;
                    }
                    TopManMsgRecordHis his = new TopManMsgRecordHis();
                    his.setReplyContent(msg1.getMsg());
                    his.setTaskId(taskId);
                    his.setElsAccount(task.getElsAccount());
                    his.setSubAccount(task.getSubAccount());
                    his.setPlatform(task.getPlatform());
                    his.setReplyTime(msg1.getTime());
                    dbHis.add(his);
                }
            }
            if (CollUtil.isNotEmpty(dbHis)) {
                // All new history rows are saved in one batch after the loop.
                recordHisService.saveBatch(dbHis);
            }
        }
    }

    @Override
    public String checkIsAdded(TopManMsgRecord x) {
        return baseMapper.checkIsAdded(x);
    }

    /**
     * Stores a manually entered reply on the record and copies the same content, time and replied
     * status onto every history row of that record. The record is updated even when it has no
     * history rows.
     */
    @Override
    public void addReply(TopManMsgRecord topManMsgRecord) {
        Assert.isTrue(StrUtil.isNotBlank(topManMsgRecord.getReplyContent()), "回复能容不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(topManMsgRecord.getReplyTime()), "回复时间不能为空");
        topManMsgRecord.setReplyStatus("1");
        this.updateById(topManMsgRecord);
        List<TopManMsgRecordHis> his = recordHisService.list(Wrappers.<TopManMsgRecordHis>lambdaQuery()
                .eq(TopManMsgRecordHis::getTaskId, topManMsgRecord.getId()));
        if (CollUtil.isEmpty(his)) {
            return;
        }
        for (TopManMsgRecordHis hi : his) {
            hi.setReplyContent(topManMsgRecord.getReplyContent());
            hi.setReplyTime(topManMsgRecord.getReplyTime());
            hi.setReplyStatus("1");
        }
        recordHisService.updateBatchById(his);
    }

    /**
     * Selects at most five direct-message records for one account, platform and set of
     * sub-accounts. Later stages run only when the earlier ones leave room or return nothing, as
     * traced below. Throws when subs is empty.
     */
    @Override
    public List<TopManMsgRecord> getDmRecords(String toElsAccount, TouchAppAuthTypeEnum touchAppAuthTypeEnum, List<String> subs) {
        List<TopManMsgRecord> records = Lists.newArrayList();
        int limit = 5;
        Assert.isTrue(CollUtil.isNotEmpty(subs), "请先到pc端配置【自动消息】");
        //1、原有建联列表 条件：建联类型：私信，未发送
        List db1 = topManMsgRecordService.list(Wrappers.<TopManMsgRecord>lambdaQuery()
                .eq(BaseEntity::getElsAccount, toElsAccount)
                .eq(TopManMsgRecord::getPush, "0")
                .eq(TopManMsgRecord::getSubAdd, MsgTopManSourceEnum.MANUALLY_ADDED.getCode())
                .eq(TopManMsgRecord::getSendStatus, "0")
                .eq(TopManMsgRecord::getTouchType, MsgTouchTypeEnum.DM.getCode())
                .eq(TopManMsgRecord::getPlatform, touchAppAuthTypeEnum.getPlatform())
                .in(TopManMsgRecord::getSubAccount, subs)
                .last(" ORDER BY RAND() limit " + limit));
        records.addAll(db1);
        // For example, three stage-one rows leave a limit of 2 for the retry query.
        limit = limit - records.size();
        if (limit > 0) {
            // Retries DM records with sendStatus "2" and a failure code from
            // DmErrorCodeEnum.getNeedReCode, whose failure_time is at least 1440 minutes (24
            // hours) old. These rows do not reduce limit, so later checks count only stage-one
            // rows.
            List<TopManMsgRecord> failRecords = topManMsgRecordService.list(Wrappers.<TopManMsgRecord>lambdaQuery()
                    .eq(BaseEntity::getElsAccount, toElsAccount)
                    .in(TopManMsgRecord::getFailureCode, DmErrorCodeEnum.getNeedReCode())
                    .eq(TopManMsgRecord::getTouchType, MsgTouchTypeEnum.DM.getCode())
                    .eq(TopManMsgRecord::getPlatform, touchAppAuthTypeEnum.getPlatform())
                    .in(TopManMsgRecord::getSubAccount, subs)
                    .eq(TopManMsgRecord::getSendStatus, "2")
                    .last("and failure_time is not null and TIMESTAMPDIFF(MINUTE,failure_time,NOW())>=1440  ORDER BY RAND() limit " + limit));
            if (CollUtil.isNotEmpty(failRecords)) {
                log.info("failRecords is {}", JSON.toJSONString(failRecords));
            }
            records.addAll(failRecords);
        }
        //2、条件检索任务
        List<TopManMsgTask> topManMsgTasks = topManMsgTaskService.list(Wrappers.<TopManMsgTask>lambdaQuery()
                .eq(BaseEntity::getElsAccount, toElsAccount)
                .eq(TopManMsgTask::getTouchType, MsgTouchTypeEnum.DM.getCode())
                .eq(BaseEntity::getDeleted, "0")
                .eq(TopManMsgTask::getPlatform, touchAppAuthTypeEnum.getPlatform())
                .in(TopManMsgTask::getSubAccount, subs)
        );
        if (CollUtil.isNotEmpty(topManMsgTasks)) {
            log.info("topManMsgTasks is {}", JSON.toJSONString(topManMsgTasks));
        }
        // Keys are els account plus sub-account, mapped to task id; Collectors.toMap throws
        // IllegalStateException if two tasks share a key.
        Map<String, String> maps = topManMsgTasks.stream().collect(Collectors.toMap(
                x1 -> x1.getElsAccount() + x1.getSubAccount(),
                y -> y.getId())
        );

        // When tasks exist and any record was found, records without a task id get the matching
        // task id and are returned, even if fewer than five. For example, two manual rows give a
        // result of two.
        if (ObjectUtil.isNotEmpty(maps) && CollUtil.isNotEmpty(records)) {
            for (TopManMsgRecord record : records) {
                if (StrUtil.isBlank(record.getTaskId())) {
                    record.setTaskId(maps.get(record.getElsAccount() + record.getSubAccount()));
                }
            }
            return records;
        }
        if (limit > 0) {
            // Neither records nor tasks means there is nothing to send, so the user is told to
            // configure search conditions or add creators.
            Assert.isTrue(records.size() > 0 || CollUtil.isNotEmpty(topManMsgTasks), "请先到pc端设置检索条件或建联达人");
            if (CollUtil.isNotEmpty(topManMsgTasks)) {
                List<String> taskIds = topManMsgTasks.stream().map(x -> x.getId()).collect(Collectors.toList());
                // Reaching this point with tasks means no records were found earlier, so records
                // now equals these auto-retrieved, unsent rows and is returned if non-empty.
                List<TopManMsgRecord> dbRs = topManMsgRecordService.list(Wrappers.<TopManMsgRecord>lambdaQuery()
                        .eq(TopManMsgRecord::getSendStatus, "0")
                        .eq(TopManMsgRecord::getPush, "0")
                        .eq(TopManMsgRecord::getPlatform, touchAppAuthTypeEnum.getPlatform())
                        .eq(TopManMsgRecord::getSubAdd, MsgTopManSourceEnum.AUTO_RETRIEVAL.getCode())
                        .eq(TopManMsgRecord::getTouchType, MsgTouchTypeEnum.DM.getCode())
                        .in(TopManMsgRecord::getTaskId, taskIds)
                        .last(" ORDER BY RAND() limit " + limit));
                limit -= dbRs.size();
                records.addAll(dbRs);
                if (CollUtil.isNotEmpty(records)) {
                    log.info("dbRs records is {}", JSON.toJSONString(records));
                    return records;
                }
                // Stage three runs a live search per task with limit still 5. Only platform "1"
                // candidates with a resolved code and no existing DM row for that account,
                // sub-account and code are kept. An exception in one task is logged and the loop
                // moves to the next task.
                if (limit > 0) {
                    for (TopManMsgTask topManMsgTask : topManMsgTasks) {
                        log.info("开始条件检索");
                        String filterInfoJson = topManMsgTask.getFilterInfoJson();
                        ITopManMessageAdapter adapter = adapterFactory.get(topManMsgTask.getPlatform(), ITopManMessageAdapter.class);
                        //3、检索列表  3.1 条件检索
                        List<TopManMsgRecord> searchList = null;
                        if (limit > 0 && StrUtil.isNotBlank(filterInfoJson)) {
                            try {
                                searchList = adapter.getSearchData(filterInfoJson, topManMsgTask, limit);
                                for (TopManMsgRecord x : searchList) {
                                    if ("1".equals(touchAppAuthTypeEnum.getPlatform())) {
                                        String code = douYinUtil.getDouYinId(x.getTopmanName(), x.getAvatar(), x.getTopmanId());
                                        if (StrUtil.isNotBlank(code)) {
                                            long count = topManMsgRecordService.count(Wrappers.<TopManMsgRecord>lambdaQuery()
                                                    .eq(BaseEntity::getElsAccount, topManMsgTask.getElsAccount())
                                                    .eq(TopManMsgRecord::getSubAccount, topManMsgTask.getSubAccount())
                                                    .eq(TopManMsgRecord::getTopmanCode, code)
                                                    .eq(TopManMsgRecord::getTouchType, MsgTouchTypeEnum.DM.getCode())
                                                    .eq(TopManMsgRecord::getPlatform, touchAppAuthTypeEnum.getPlatform()));
                                            if (count == 0) {
                                                x.setTopmanCode(code);
                                                x.setSubAccount(topManMsgTask.getSubAccount());
                                                x.setTaskId(topManMsgTask.getId());
                                                x.setTouchType(MsgTouchTypeEnum.DM.getCode());
                                                records.add(x);
                                                // Subtracts one each time a match is added.
                                                limit = limit - 1;
                                            }
                                        }
                                    }
                                    // Returns as soon as the limit is used up; otherwise the next
                                    // task's search continues filling the list.
                                    if (limit <= 0) {
                                        log.info("条件检索结果{}", JSON.toJSONString(records));
                                        return records;
                                    }
                                }
                            } catch (Exception e) {
                                log.error("触达时检索异常:", e);
                            }
                        }
                    }
                }
            }
        }
        return records;
    }

    /**
     * Returns true when no history row of the record matches. Each blank argument drops its
     * condition, so only the non-blank send or reply fields are compared.
     */
    private boolean checkHisRepeat(String sendMsg, String sengTime, String replyMsg, String replyTime, String recordId) {
        long count = recordHisService.count(Wrappers.<TopManMsgRecordHis>lambdaQuery()
                .eq(TopManMsgRecordHis::getTaskId, recordId)
                .eq(StrUtil.isNotBlank(sendMsg), TopManMsgRecordHis::getSendMsgContent, sendMsg)
                .eq(StrUtil.isNotBlank(sengTime), TopManMsgRecordHis::getSendTime, sengTime)
                .eq(StrUtil.isNotBlank(replyMsg), TopManMsgRecordHis::getReplyContent, replyMsg)
                .eq(StrUtil.isNotBlank(replyTime), TopManMsgRecordHis::getReplyTime, replyTime)
        );
        return count == 0;
    }

    /**
     * Resolves an account id from the uid through the base-info call. If that fails, it searches
     * by creator name and matches the avatar. It then queries the index list by that id and
     * converts the first entry into a record bound to the task. Returns null when no id or entry
     * is found, or when the base-info call fails with the specific "not yet listed" message.
     */
    public TopManMsgRecord getRecordByUid(
            String uid,
            String avatar,
            String topManName,
            TopManMsgTask topManMsgTask
    ) {
        TopManMsgRecord record = null;
        String accountDouYin = null;
        DouYinTopManDetailBaseInfoEntity baseInfo = null;
        try {
            baseInfo = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE_INFO, Collections.singletonMap("uid", uid), DouYinTopManDetailBaseInfoEntity.class);
            accountDouYin = baseInfo.getAccountDouyin();
        } catch (Exception e) {
            log.error("name:{}uid:{}获取抖音id异常{}", topManName, uid, e.getMessage());
            if ("暂未入驻达人广场，无法查看达人信息".equals(e.getMessage())) {
                return null;
            }
            log.error("getRecordByUid error", e);
        }
        // Fallback needs an avatar. Each candidate's thumbnail uri is cut to its last path
        // segment, so "a/b/xyz" gives "xyz", which matches when the given avatar URL contains
        // "xyz".
        if (ObjectUtil.isEmpty(baseInfo) || StrUtil.isEmpty(accountDouYin)) {
            try {
                //获取抖音id
                if (StrUtil.isEmpty(avatar)) {
                    log.error("topManName:{}uid:{}头像参数为空", topManName, uid);
                    return null;
                }
                String query = topManName;
                DouYinIDList response = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_GET_DOU_YIN_ID, Collections.singletonMap("topman_name", query), DouYinIDList.class);
                if (ObjectUtil.isNotEmpty(response)) {
                    List<DouYinIDList.DyIDResult> dyIDResults = response.getResult();
                    for (DouYinIDList.DyIDResult dyIDResult : dyIDResults) {
                        String uri = dyIDResult.getUser_info().getAvatar_thumb().getUri();
                        String[] uris = uri.split("/");
                        String endUri = uris[uris.length - 1];
                        if (avatar.contains(endUri)) {
                            accountDouYin = dyIDResult.getUser_info().getUnique_id();
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                log.error("DOU_YIN_GET_DOU_YIN_ID error", e);
            }
        }
        if (StrUtil.isNotBlank(accountDouYin)) {
            Map<String, Object> apiParam = Maps.newHashMap();
            apiParam.put("type", "1");
            apiParam.put("page", "1");
            apiParam.put("refresh", "true");
            apiParam.put("req_source", "0");
            apiParam.put("options", Maps.newHashMap());
            apiParam.put("search_id", "");
            apiParam.put("search_source", "");
            apiParam.put("query", accountDouYin);
            apiParam.put("act_id", "");
            DouYinTopManIndexListPage apiResult = null;
            try {
                // A failure here is logged and leaves apiResult null, so the method returns null.
                apiResult = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_INDEX_LIST, apiParam, DouYinTopManIndexListPage.class);
            } catch (Exception e) {
                log.error("DOU_YIN_INDEX_LIST error", e);
            }
            if (ObjectUtil.isNotEmpty(apiResult) && CollUtil.isNotEmpty(apiResult.getList())) {
                //转换成taskTm
                record = MsgConvertUtil.convertDyList(
                        topManMsgTask,
                        null,
                        apiResult.getList().get(0)
                );
            }
            System.out.println("accountDouYin:" + apiResult);
        }
        return record;
    }
}
