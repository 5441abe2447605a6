/*
 * Manages the selling side of a booked visit and mirrors every change onto a linked purchase-side
 * visit head, so both parties see the same visit number, status, items and attachments. A visit is
 * drafted through saveMain or updateMain. publish then checks for pending evaluations and schedule
 * clashes, saves the draft, creates or refreshes the purchase copy and links the two through
 * relationId. It also sends a bus message and opens a remote to-do task whose id is kept in fbk10
 * on both heads. Later steps (confirm, reject, invalid, transfer, summary, evaluation, accept)
 * move both heads through VisitStatusEnum in step, add or replace schedule entries, and complete
 * or delete that remote task.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.DingElsSubAccountDTO;
import com.selbelor.modules.account.DingSSOTokenService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.esb.EsbDeleteDingMsgRequest;
import com.selbelor.modules.esb.EsbResponse;
import com.selbelor.modules.esb.EsbSendDingMsgRequest;
import com.selbelor.modules.esb.EsbUpdateDingMsgRequest;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.mapper.MyScheduleMapper;
import com.selbelor.modules.myschedule.service.MyScheduleService;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.enumerate.VisitStatusEnum;
import com.selbelor.modules.supplier.job.SrmVisitJobUtil;
import com.selbelor.modules.supplier.mapper.PurchaseVisitHeadMapper;
import com.selbelor.modules.supplier.mapper.PurchaseVisitItemMapper;
import com.selbelor.modules.supplier.mapper.SaleVisitHeadMapper;
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitItemService;
import com.selbelor.modules.supplier.vo.SaleVisitHeadTransferVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.primexpy.openapi.utils.OpenApiClient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SaleVisitHeadServiceImpl extends BaseServiceImpl<SaleVisitHeadMapper, SaleVisitHead> implements SaleVisitHeadService {

    private static final Logger log = LoggerFactory.getLogger(SaleVisitHeadServiceImpl.class);

    @Autowired
    private SaleVisitItemService saleVisitItemService;

    /**
     * Mapper for the mirrored purchase-side head; every state change on the selling head is
     * repeated through it on the row named by the selling head's relationId.
     */
    @Autowired
    private PurchaseVisitHeadMapper purchaseVisitHeadMapper;

    /**
     * Stores purchase-side items, which inserPurchaseVistItem always rebuilds from the selling
     * items.
     */
    @Autowired
    private PurchaseVisitItemMapper purchaseVisitItemMapper;

    /**
     * Remote base service that issues visit numbers and stores and deletes selling and purchase
     * attachments by head id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Looks up sub-accounts for message receivers and for the visited principal in sendDingMsg.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private MyScheduleService myScheduleService;

    /**
     * Used for the clash check selectWithoutElsAccountConflict on the visited account; the check
     * on the caller's own tenant goes through myScheduleService instead.
     */
    @Resource
    private MyScheduleMapper myScheduleMapper;

    /**
     * Minute-precision pattern used only to write visit start and end times into schedule content
     * text.
     */
    private  final SimpleDateFormat DATA_FORMART = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Base address prefixed to the PC and mobile links placed in the remote task.
     */
    @Value("${els.config.service.address}")
    private String serviceAddress;

    /**
     * Open API endpoint base and credentials; each remote-task call builds an OpenApiClient from
     * the key pair and app key and passes the app key again with the request.
     */
    @Value("${openApi.baseUrl}")
    private String openApiBaseUrl;
    @Value("${openApi.app}")
    private String openApiApp;
    @Value("${openApi.priKey}")
    private String openApiPriKey;
    @Value("${openApi.pubKey}")
    private String openApiPubKey;


    /**
     * Inserts a new selling head in NEW status plus its items and attachments; the login user
     * becomes the visiting party, and toElsAccount also becomes the business account.
     */
    @Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		saleVisitHead.setVisitStatus(VisitStatusEnum.NEW.getValue());
        //登录账号
        LoginUser loginUser = SysUtil.getLoginUser();
        saleVisitHead.setBusAccount(saleVisitHead.getToElsAccount());
        saleVisitHead.setVisitAccount(loginUser.getElsAccount());
        saleVisitHead.setVisitSupplierName(loginUser.getEnterpriseName());
        // A number is requested from the code rule only when none is supplied, so copyMain, which
        // clears it, gets a fresh one while a caller-supplied number is kept.
        if (StringUtils.isBlank(saleVisitHead.getVisitNumber())){
            saleVisitHead.setVisitNumber(invokeBaseRpcService.getNextCode("purchaseBookVisitNumber",
                    saleVisitHead,saleVisitHead.getBusAccount()));
        }
        // The head is inserted before its children because insertData reads the generated id from
        // this same object as their headId.
        baseMapper.insert(saleVisitHead);
        super.setHeadDefaultValue(saleVisitHead);
        this.insertData(saleVisitHead,saleVisitItemList,saleAttachmentList);
	}
	
	/**
	 * Rewrites the head and replaces all children: items and attachments are deleted by head id
	 * and inserted again from the given lists, so an empty list leaves the head with none.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		//执行更新操作
        if("0".equals(saleVisitHead.getAudit())){
            // Audit flag "0" marks the head as needing no approval before it is written.
            saleVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
		int count = baseMapper.updateById(saleVisitHead);
		// updateById reports zero rows when no row matched; Assert then throws
		// IllegalArgumentException, a RuntimeException, so the rollback rule on this method
		// applies and the child deletes below never run.
		Assert.isTrue(count != 0,
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		saleVisitItemService.deleteByMainId(saleVisitHead.getId());
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleVisitHead.getId());
        //2.子表数据重新插入
        this.insertData(saleVisitHead,saleVisitItemList,saleAttachmentList);
    }

    /**
     * Stamps each item with the head's id, number and toElsAccount and batch-saves them in chunks
     * of 2000. Attachment ids are cleared so they insert as new rows tagged saleBookVisit with
     * send status "0". Null or empty lists are skipped.
     */
    private void insertData(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList,List<SaleAttachmentDTO> saleAttachmentList){
        if(!CollectionUtils.isEmpty(saleVisitItemList)){
            for(SaleVisitItem entity : saleVisitItemList){
                //外键设置
                entity.setHeadId(saleVisitHead.getId());
                entity.setVisitNumber(saleVisitHead.getVisitNumber());
                entity.setToElsAccount(saleVisitHead.getToElsAccount());
                SysUtil.setSysParam(entity, saleVisitHead);
            }
            saleVisitItemService.saveBatch(saleVisitItemList,2000);
        }
        //销售拜访附件
        if(CollUtil.isNotEmpty(saleAttachmentList)){
            for(SaleAttachmentDTO saleAttachmentDTO : saleAttachmentList){
                saleAttachmentDTO.setId(null);
                saleAttachmentDTO.setHeadId(saleVisitHead.getId());
                SysUtil.setSysParam(saleAttachmentDTO, saleVisitHead);
                saleAttachmentDTO.setBusinessType("saleBookVisit");
                saleAttachmentDTO.setSendStatus("0");
            }
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
        }
    }

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void deleteMain(String id) {
        // Items are removed before the head, inside one transaction, so a failure on either undoes
        // both.
        saleVisitItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void deleteBatchMain(List<String> idList) {
        // Each id is handled like deleteMain, converted to a string for the item delete; an empty
        // list does nothing.
        for(Serializable id:idList){
            saleVisitItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
	}


    /**
     * @Description 销售商发布销售拜访单
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        //1.发布校验  存在待评价状态的拜访单时不允许发布新单据
        List<SaleVisitHead> saleVisitHeads = super.list(new LambdaQueryWrapper<SaleVisitHead>()
                        .eq(SaleVisitHead::getVisitStatus, VisitStatusEnum.WAIT_EVALUATION.getValue())
                        .eq(SaleVisitHead::getElsAccount, TenantContext.getTenant())
        );
        // Refuses to publish while any head of this tenant is still WAIT_EVALUATION. summary puts
        // team visits into that state and only evaluation clears it. The message lists each
        // pending number once, e.g. two heads numbered A1 and one A2 give "A1,A2".
        if (CollectionUtil.isNotEmpty(saleVisitHeads)) {
            throw new ELSBootException(String.format("拜访单[%s]为待评价状态,请先完成评价后再创建!", saleVisitHeads.stream()
                    .map(SaleVisitHead::getVisitNumber).distinct().collect(Collectors.joining(","))));
        }
        //4.校验预约拜访时间
        //采购商日程
        int count = myScheduleMapper.selectWithoutElsAccountConflict(saleVisitHead.getToElsAccount(), saleVisitHead.getIntervieweePrincipal()
                , saleVisitHead.getVisitStartTime(), saleVisitHead.getVisitEndTime());
        // First check: the visited account's schedule for the interviewee principal, using the
        // mapper's own overlap query; the count must be zero.
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));

        // Second check, on the caller's tenant for the visiting principal, uses strict overlap: an
        // entry clashes when it begins before the visit ends and ends after it starts. For a
        // 10:00–11:00 visit, an entry 10:30–12:00 clashes, while 11:00–12:00 does not, because
        // 11:00 is not before 11:00.
        LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MySchedule::getElsAccount,  TenantContext.getTenant());
        queryWrapper.eq(MySchedule::getSubAccount, saleVisitHead.getVisitPrincipal());
        queryWrapper.lt(MySchedule::getBeginTime, saleVisitHead.getVisitEndTime());
        queryWrapper.gt(MySchedule::getEndTime, saleVisitHead.getVisitStartTime());
         Assert.isTrue(myScheduleService.count(queryWrapper)==0, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd", "当前定义的日程有冲突，保存失败！"));

        //7.保存拜访单数据
        if (StringUtils.isBlank(saleVisitHead.getId())){
            // A head without id is a new draft and is inserted; otherwise the stored draft and its
            // children are replaced. Either way the head leaves here with an id and a visit
            // number.
            this.saveMain(saleVisitHead,saleVisitItemList,saleAttachmentList);
        }else {
            this.updateMain(saleVisitHead,saleVisitItemList,saleAttachmentList);
        }
        // Send time and the new status are only set in memory here; they reach the purchase copy
        // through the insert or update below and the selling head through the updateById after
        // linking.
        saleVisitHead.setSendTime(new Date());
        //是否组团来拜访
        if ("1".equals(saleVisitHead.getTeamwork())){
            // Team visits need the visited side to accept first, since acceptVisit moves
            // WAIT_CONFIRM to WAIT_VISIT; single visits skip that step.
            saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_CONFIRM.getValue());
        }else {
            saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        }
        //8.生成采购方单据信息
        PurchaseVisitHead purchaseVisitHead = SysUtil.copyProperties(saleVisitHead, PurchaseVisitHead.class);
        // The copy takes every selling field, so its id is cleared to let the insert generate one,
        // and its account is switched to the visited account.
        purchaseVisitHead.setId(null);
        //勿删 关联关联的单据
        purchaseVisitHead.setRelationId(saleVisitHead.getId());
        purchaseVisitHead.setVisitNumber(saleVisitHead.getVisitNumber());
        //采购方单据的账号为被访方账号
        purchaseVisitHead.setElsAccount(saleVisitHead.getToElsAccount());
        //已关联采购方单据时更新原单据，保证两边编号一致
        if (StringUtils.isNotBlank(saleVisitHead.getRelationId())){
            // relationId from an earlier publish points at the purchase copy. If that copy still
            // exists, it is overwritten in place using its current dataVersion and its items and
            // attachments are rebuilt; if not, a new copy is inserted as when no link existed.
            PurchaseVisitHead oldPurchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
            if (oldPurchaseVisitHead!=null){
                purchaseVisitHead.setId(oldPurchaseVisitHead.getId());
                purchaseVisitHead.setDataVersion(oldPurchaseVisitHead.getDataVersion());
                purchaseVisitHeadMapper.updateById(purchaseVisitHead);
                //2.子表数据重新插入

                purchaseVisitItemMapper.deleteByMainId(purchaseVisitHead.getId());
                this.inserPurchaseVistItem(purchaseVisitHead,saleVisitItemList);
                //采购商附件
                invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseVisitHead.getId());
                this.insertPurchaseAttachment(purchaseVisitHead,saleAttachmentList);
            }
            else {
                purchaseVisitHeadMapper.insert(purchaseVisitHead);
                this.inserPurchaseVistItem(purchaseVisitHead,saleVisitItemList);
                this.insertPurchaseAttachment(purchaseVisitHead,saleAttachmentList);
            }
        }
        else {
            purchaseVisitHeadMapper.insert(purchaseVisitHead);
            this.inserPurchaseVistItem(purchaseVisitHead,saleVisitItemList);
            this.insertPurchaseAttachment(purchaseVisitHead,saleAttachmentList);
        }
        //两边单据互相关联
        saleVisitHead.setRelationId(purchaseVisitHead.getId());
        // Persists the new relationId together with the status and send time set above;
        // sendDingMsg depends on relationId to build its links and to write fbk10 on the purchase
        // copy.
        super.updateById(saleVisitHead);
        //推送待办消息 发给订阅者,通知被访人
        //1.接收人账号订阅
        this.sendAppointMsg(saleVisitHead,saleVisitHead.getToElsAccount(),saleVisitHead.getIntervieweePrincipal(),"publish");
        //拜访发布推送到钉钉
        sendDingMsg(saleVisitHead);
    }

    /**
     * Opens a remote to-do task for the visited principal, records the returned task id in fbk10
     * on both heads, then schedules the visit job at the purchase copy's start time. Any failure,
     * including a non-200 code, surfaces as a RuntimeException wrapping the cause.
     */
    @Override
    public void sendDingMsg(SaleVisitHead saleVisitHead) {
        EsbSendDingMsgRequest esbSendDingMsgRequest = new EsbSendDingMsgRequest();
        esbSendDingMsgRequest.setAppKey(openApiApp);
        String creatorId = SysUtil.getLoginUser().getSubAccount();
        creatorId = "154921";
        esbSendDingMsgRequest.setCreatorId(creatorId);
        esbSendDingMsgRequest.setSourceId("-1");
        ElsSubAccountDTO elsSubAccountDTO = invokeAccountRpcService.getAccount("1453123", saleVisitHead.getIntervieweePrincipal());

        // The visited principal must resolve to a sub-account; its data is turned into a login
        // token for the PC link in the task.
        if (elsSubAccountDTO == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_2f2b4ae7", "未查询到被访负责人信息"));
        }
        Date visitStartTime = saleVisitHead.getVisitStartTime();
        // Token lifetime is the span from now to visit start in milliseconds. Hutool's between
        // returns the absolute difference, so a start two hours ahead gives 7,200,000, and a start
        // already past still gives a positive span.
        long expireTime = DateUtil.between(new Date(), visitStartTime, DateUnit.MS);
        DingSSOTokenService bean = SpringContextUtils.getBean(DingSSOTokenService.class);
        String token = bean.saveToken(SysUtil.copyProperties(elsSubAccountDTO, DingElsSubAccountDTO.class),expireTime);
        log.info("预约拜访==>生成token给Ding页面使用");
        // Both links target the purchase copy's id (relationId), not the selling head; only the PC
        // link carries the token.
        String pcPageUrl = serviceAddress + "/srm/supplier/purchase/visitHead/saleDetail/" + saleVisitHead.getRelationId();
        String pcLinkUrl = pcPageUrl + "?token="+token;
        esbSendDingMsgRequest.setPcUrl(pcLinkUrl);
        //这里是拜访单的id
        String appLinkUrl = serviceAddress + "/dingtalk_visit/?id=" + saleVisitHead.getRelationId();
        log.info("预约拜访==>移动端钉钉跳转页面:::{}",appLinkUrl);
        log.info("预约拜访==>PC端钉钉跳转页面:::{}",pcPageUrl);
        esbSendDingMsgRequest.setAppUrl(appLinkUrl);

        // The task is titled from supplier name and visit date as yyyy-MM-dd, carries the visit
        // matters as description and is assigned to the interviewee principal alone.
        String subject = saleVisitHead.getSupplierName() + "_" + DateUtil.format(saleVisitHead.getVisitDate(), "yyyy-MM-dd") + "_拜访提醒";
        esbSendDingMsgRequest.setSubject(subject);
        //描述，拜访事项
        esbSendDingMsgRequest.setDescription(saleVisitHead.getVisitMatters());
        esbSendDingMsgRequest.setExecutorIds(Collections.singletonList(saleVisitHead.getIntervieweePrincipal()));

        // The ELSBootException thrown for a non-200 code is caught by this same block and rethrown
        // wrapped, so callers always see a RuntimeException from this call.
        try {
            String url = openApiBaseUrl + "/els-api/sypm-example-biz-srm/openapi/send-dingTalk-task";
            OpenApiClient openApiClient = OpenApiClient.instance(openApiPriKey, openApiPubKey, openApiApp);
            EsbResponse request = openApiClient.request(url, esbSendDingMsgRequest, EsbResponse.class,openApiApp);
            log.info(request.toString());
            if(request.getCode() != 200){
                throw new ELSBootException(JSONObject.toJSONString(request));
            }else {
                // This id is what sendUpdateDingMsg and sendDeleteDingMsg later read from fbk10;
                // both heads get it so either side's head can close the task.
                String dingId = request.getData().getId();

                //钉钉待办id记入fbk10
                update(new LambdaUpdateWrapper<SaleVisitHead>().set(SaleVisitHead::getFbk10,dingId).eq(SaleVisitHead::getId,saleVisitHead.getId()));
                SpringContextUtils.getBean(PurchaseVisitHeadService.class).update(new LambdaUpdateWrapper<PurchaseVisitHead>().set(PurchaseVisitHead::getFbk10,dingId).eq(PurchaseVisitHead::getId,saleVisitHead.getRelationId())) ;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //更新或创建拜访任务
        PurchaseVisitHead purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        // The purchase copy is re-read so the job is keyed to its stored start time.
        SrmVisitJobUtil.updateOrCreateJob(purchaseVisitHead,purchaseVisitHead.getVisitStartTime());
    }

    /**
     * Marks the task named in fbk10 as done, acting as the logged-in sub-account; a head with no
     * recorded task id returns at once, and a non-200 response becomes an ELSBootException.
     */
    @Override
    public void sendUpdateDingMsg(PurchaseVisitHead purchaseVisitHead)throws Exception{
        if (StringUtils.isEmpty(purchaseVisitHead.getFbk10())) {
            return;
        }
        EsbUpdateDingMsgRequest esbUpdateDingMsgRequest = new EsbUpdateDingMsgRequest();
        esbUpdateDingMsgRequest.setAppKey(openApiApp);
        esbUpdateDingMsgRequest.setOperatorId(SysUtil.getLoginUser().getSubAccount());
        esbUpdateDingMsgRequest.setTaskId(purchaseVisitHead.getFbk10());
        esbUpdateDingMsgRequest.setDone(true);
        String url = openApiBaseUrl + "/els-api/sypm-example-biz-srm/openapi/update-dingTalk-task";
        OpenApiClient openApiClient = OpenApiClient.instance(openApiPriKey, openApiPubKey, openApiApp);
        EsbResponse request = openApiClient.request(url, esbUpdateDingMsgRequest, EsbResponse.class,openApiApp);
        if(request.getCode() != 200){
            throw new ELSBootException(JSONObject.toJSONString(request));
        }

    }

    /**
     * Deletes the task named in fbk10, acting as the head's interviewee principal, with the same
     * early return and error rule as sendUpdateDingMsg.
     */
    @Override
    public void sendDeleteDingMsg(PurchaseVisitHead purchaseVisitHead)throws Exception {
        if (StringUtils.isEmpty(purchaseVisitHead.getFbk10())) {
            return;
        }
        EsbDeleteDingMsgRequest esbDeleteDingMsgRequest = new EsbDeleteDingMsgRequest();
        esbDeleteDingMsgRequest.setAppKey(openApiApp);
        esbDeleteDingMsgRequest.setOperatorId(purchaseVisitHead.getIntervieweePrincipal());
        esbDeleteDingMsgRequest.setTaskId(purchaseVisitHead.getFbk10());

        String url = openApiBaseUrl + "/els-api/sypm-example-biz-srm/openapi/del-dingTalk-task";
        OpenApiClient openApiClient = OpenApiClient.instance(openApiPriKey, openApiPubKey, openApiApp);
        EsbResponse request = openApiClient.request(url, esbDeleteDingMsgRequest, EsbResponse.class,openApiApp);
        if(request.getCode() != 200){
            throw new ELSBootException(JSONObject.toJSONString(request));
        }
    }

    /**
     * Builds purchase items from selling items. Ids are cleared for fresh inserts, the head id and
     * number come from the purchase head, and elsAccount and toElsAccount are swapped so each item
     * belongs to the visited account. Empty input returns before any insert.
     */
    public void inserPurchaseVistItem(PurchaseVisitHead visitHead,List<SaleVisitItem> saleVisitItemList){
        if (CollectionUtil.isEmpty(saleVisitItemList)){
            return;
        }
        List<PurchaseVisitItem> purchaseVisitItemList = new ArrayList<>();
        for(SaleVisitItem saleVisitItem:saleVisitItemList){
            PurchaseVisitItem purchaseVisitItem = SysUtil.copyProperties(saleVisitItem,PurchaseVisitItem.class);
            purchaseVisitItem.setId(null);
            purchaseVisitItem.setHeadId(visitHead.getId());
            purchaseVisitItem.setVisitNumber(visitHead.getVisitNumber());
            purchaseVisitItem.setItemNumber(saleVisitItem.getItemNumber());
            purchaseVisitItem.setElsAccount(saleVisitItem.getToElsAccount());
            purchaseVisitItem.setToElsAccount(saleVisitItem.getElsAccount());
            purchaseVisitItemList.add(purchaseVisitItem);
        }
        if (!purchaseVisitItemList.isEmpty()){
            purchaseVisitItemMapper.insertBatchSomeColumn(purchaseVisitItemList);
        }
    }

    /**
     * @Description 被拜访者确认拜访
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void confirmedMain(String id) {
        // Confirmation moves both heads to WAIT_VISIT; the purchase side is written through a head
        // holding only id and status, so its other stored columns are left as they are. A schedule
        // entry is then added for each party, the visitor gets a confirm message and the task
        // update is sent.
        SaleVisitHead saleVisitHead = this.getById(id);
        String status = VisitStatusEnum.WAIT_VISIT.getValue();
        saleVisitHead.setVisitStatus(status);
        this.updateById(saleVisitHead);

        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(status);
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        //保存来访日程
        this.saveMyScheduleInfo(saleVisitHead,"visit");
        //保存被访负责人待办事项
        this.saveMyScheduleInfo(saleVisitHead,"interviewee");

        //确认拜访推送消息给拜访人
        this.sendAppointMsg(saleVisitHead,saleVisitHead.getVisitAccount(),saleVisitHead.getVisitPrincipal(),"confirm");
        // Checked exceptions from the task call are wrapped so the RuntimeException rollback rule
        // covers them as well.
        try {
            sendUpdateDingMsg(purchaseVisitHead);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @Description 拒绝拜访
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void rejectedMain(String id, String rejectReason) {
        // Rejection sets REJECTED on both heads and copies a non-blank reason; a blank reason
        // keeps whatever reason was already stored.
        SaleVisitHead saleVisitHead = this.getById(id);
        String status = VisitStatusEnum.REJECTED.getValue();
        saleVisitHead.setVisitStatus(status);
        if(StrUtil.isNotBlank(rejectReason)){
            saleVisitHead.setRejectReason(rejectReason);
        }
        this.updateById(saleVisitHead);

        // The purchase copy is loaded in full here, so its fbk10 is present when the task is
        // deleted below.
        PurchaseVisitHead purchaseVisitHead  = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(status);
        if(StrUtil.isNotBlank(rejectReason)){
            purchaseVisitHead.setRejectReason(rejectReason);
        }
        // Audit status is reset from the audit flag: "0" gives no-audit-required, any other value
        // a new audit.
        if("0".equals(purchaseVisitHead.getAudit())){
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else{
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        //拒绝拜访推送消息给发布拜访人
        this.sendAppointMsg(saleVisitHead,saleVisitHead.getVisitAccount(),saleVisitHead.getVisitPrincipal(),"refund");

        try {
            sendDeleteDingMsg(purchaseVisitHead);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @Description 作废拜访
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void invalid(SaleVisitHead saleVisitHead) {
        // Only the status is written, through a head holding just the id; the purchase copy is set
        // INVALID the same way when a link exists, and its task is then deleted.
        SaleVisitHead visitHead = new SaleVisitHead();
        visitHead.setId(saleVisitHead.getId());
        visitHead.setVisitStatus(VisitStatusEnum.INVALID.getValue());
        this.updateById(visitHead);
        if(StringUtils.isNotBlank(saleVisitHead.getRelationId())){
            PurchaseVisitHead purchaseVisitHead  = new PurchaseVisitHead();
            purchaseVisitHead.setId(saleVisitHead.getRelationId());
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.INVALID.getValue());
            purchaseVisitHeadMapper.updateById(purchaseVisitHead);
            try {
                // Re-read after the status write because the partial head lacks fbk10, which the
                // delete needs.
                PurchaseVisitHead purchaseVisitHead1  = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
                sendDeleteDingMsg(purchaseVisitHead1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * @Description 拜访单复制（表头、items数据均为复制）
     */
    @Override
    public void copyMain(String id) {
        // Clears identity, link, status, number, send time, flow and creator and updater fields,
        // so saveMain inserts the copy as a new NEW draft with a fresh number under the current
        // tenant.
        SaleVisitHead saleVisitHead = this.getById(id);
        saleVisitHead.setId(null);
        saleVisitHead.setRelationId(null);
        saleVisitHead.setElsAccount(TenantContext.getTenant());
        saleVisitHead.setVisitStatus(null);
        saleVisitHead.setVisitNumber(null);
        saleVisitHead.setSendTime(null);
        saleVisitHead.setFlowId(null);
        saleVisitHead.setCreateBy(null);
        saleVisitHead.setCreateTime(null);
        saleVisitHead.setUpdateBy(null);
        saleVisitHead.setUpdateTime(null);
        //复制items表信息
        List<SaleVisitItem> saleVisitItemList = saleVisitItemService.selectByMainId(id);
        // Items and attachments keep their content but lose ids, head links and creator and
        // updater fields; attachment ids are cleared later, in insertData.
        if(CollUtil.isNotEmpty(saleVisitItemList)){
            saleVisitItemList.forEach(item -> {
                item.setId(null);
                item.setHeadId(null);
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setUpdateBy(null);
                item.setUpdateTime(null);
            });
        }
        //拜访单复制,放入附件信息
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        if(CollUtil.isNotEmpty(saleAttachmentList)){
            saleAttachmentList.forEach(item -> {
                item.setHeadId(null);
                item.setRelationId(null);
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setUpdateBy(null);
                item.setUpdateTime(null);
            });
        }
        this.saveMain(saleVisitHead, saleVisitItemList, saleAttachmentList);
    }


    /**
     * Hands the visit to a new interviewee principal. The selling head is updated from the VO and
     * the purchase copy gets the new principal's id, name and phone. A transfer history record is
     * added, and the visited account's schedule entry for this visit number is replaced by one for
     * the new principal. The visitor and the new interviewee each get a transfer message.
     */
    @Override
	@SrmTransaction
	public void transfer(SaleVisitHeadTransferVO saleVisitHeadTransferVO) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // The head is built only from the VO, so the number, times and accounts used below are
        // those the VO carries.
        BeanUtils.copyProperties(saleVisitHeadTransferVO,saleVisitHead);
        //修改预约拜访被访者相关信息
        saleVisitHead.setTransferor(SysUtil.getLoginUser().getId());
        boolean b = this.updateById(saleVisitHead);
        Assert.isTrue(b, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        PurchaseVisitHead purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        purchaseVisitHead.setIntervieweePrincipal(saleVisitHead.getIntervieweePrincipal());
        purchaseVisitHead.setIntervieweePhone(saleVisitHead.getIntervieweePhone());
        purchaseVisitHead.setIntervieweePrincipalName(saleVisitHead.getIntervieweePrincipalName());
        purchaseVisitHead.setTransferor(SysUtil.getLoginUser().getId());
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        //判断当前转交的时间是否冲突，不冲突则新增日程和关联的拜访日程
        //采购商日程
        int count = myScheduleMapper.selectWithoutElsAccountConflict(saleVisitHead.getToElsAccount(), saleVisitHead.getIntervieweePrincipal()
                , saleVisitHead.getVisitStartTime(), saleVisitHead.getVisitEndTime());
        // The clash check for the new principal runs after both heads are written and throws on
        // any overlap.
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));
        LoginUser loginUser = SysUtil.getLoginUser();

        ElsBusinessTransferHisDTO elsBusinessTransferHis =saleVisitHeadTransferVO.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount()+ "_" +loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        this.invokeBaseRpcService.add(saleVisitHeadTransferVO.getElsBusinessTransferHis());

        //1.更新我的日程
        LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<>();
        // The old entry is found by visit number within the visited account; getOne expects at
        // most one match, and no match means there is nothing to delete.
        queryWrapper.eq(MySchedule::getSourceNumber, saleVisitHead.getVisitNumber());
        queryWrapper.eq(MySchedule::getElsAccount, saleVisitHead.getToElsAccount());

        MySchedule oldSchedule = myScheduleService.getOne(queryWrapper);
        if(oldSchedule!=null){
            myScheduleService.delete(oldSchedule.getId());
        }
        //2.保存新的转交的被访我的待办事项
        this.saveMyScheduleInfo(saleVisitHead,"interviewee");

        //推送消息给拜访人
        this.sendAppointMsg(saleVisitHead,saleVisitHead.getVisitAccount(),saleVisitHead.getVisitPrincipal(),"transfer");
        //推送消息给新被访人
        this.sendAppointMsg(saleVisitHead,saleVisitHead.getToElsAccount(),saleVisitHead.getIntervieweePrincipal(),"transfer");
    }

    /**
     * @Description 提交拜访总结
     */
    @Override
    public void summary(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList) {
        //1.修改拜访状态
        if ("1".equals(saleVisitHead.getTeamwork())){
            // Team visits wait for evaluation, which also blocks publish for this tenant; single
            // visits complete at once. The chosen status is mirrored onto the purchase copy
            // together with the summary text.
            saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_EVALUATION.getValue());
        }else {
            saleVisitHead.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        }
        this.updateById(saleVisitHead);
        //2.先删除再重新保存最新附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleVisitHead.getId());
        // Attachments are replaced wholesale: all current ones for the head are deleted and the
        // given list inserted again, so an empty list removes them all.
        this.insertAttachmentData(saleVisitHead,saleAttachmentList);

        //3.更新采购方单据的状态
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(saleVisitHead.getVisitStatus());
        purchaseVisitHead.setVisitSummary(saleVisitHead.getVisitSummary());
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);
        // Re-read so insertPurchaseAttachment takes the purchase copy's id and elsAccount from the
        // stored row rather than from the partial head.
        purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());

        //4.采购方的附件也同步更新
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(saleVisitHead.getRelationId());
        this.insertPurchaseAttachment(purchaseVisitHead,saleAttachmentList);
    }

    /**
     * @Description 评价拜访记录
     */
    @Override
    public void evaluation(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList) {
        //1.拜访状态修改为已完成
        saleVisitHead.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        // Evaluation always ends in COMPLETED and copies the evaluation text to the purchase copy;
        // attachments on both sides are replaced exactly as in summary.
        this.updateById(saleVisitHead);
        //2.先删除再重新保存最新附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleVisitHead.getId());
        this.insertAttachmentData(saleVisitHead,saleAttachmentList);

        //3.更新采购方单据的状态
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(saleVisitHead.getVisitStatus());
        purchaseVisitHead.setVisitEvaluation(saleVisitHead.getVisitEvaluation());
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);
        purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());

        //4.采购方的附件也同步更新
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(saleVisitHead.getRelationId());
        this.insertPurchaseAttachment(purchaseVisitHead,saleAttachmentList);
    }

    /**
     * @Description 接受拜访
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void acceptVisit(String id) {
        // Accepting works only from WAIT_CONFIRM; a missing head or any other status throws. Both
        // heads move to WAIT_VISIT through partial updates, and unlike confirmedMain no schedules
        // or messages are added.
        SaleVisitHead saleVisitHead = this.getById(id);
        if(saleVisitHead==null){
            throw new ELSBootException("单据异常,请联系管理员");
        }
        if(!VisitStatusEnum.WAIT_CONFIRM.getValue().equals(saleVisitHead.getVisitStatus())){
            throw new ELSBootException("已完成拜访");
        }
        SaleVisitHead updateSaleVisitHead = new SaleVisitHead();
        updateSaleVisitHead.setId(saleVisitHead.getId());
        updateSaleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        this.updateById(updateSaleVisitHead);

        PurchaseVisitHead updatePurchaseVisitHead = new PurchaseVisitHead();
        updatePurchaseVisitHead.setId(saleVisitHead.getRelationId());
        updatePurchaseVisitHead.setVisitStatus(updateSaleVisitHead.getVisitStatus());
        purchaseVisitHeadMapper.updateById(updatePurchaseVisitHead);
    }

    /**
     * @Description 拒绝拜访
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void rejectVisit(String id) {
        // 1. 设置租户为1453123
        TenantContext.setTenant("1453123");
        // The tenant context is set first because callInterface receives the tenant read back from
        // it; the loaded head is passed as the payload for the sendDingMsg interface.
        InterfaceUtil interfaceUtil = SpringUtil.getBean(InterfaceUtil.class);
        // 2. 调用sendDingMsg接口
        interfaceUtil.callInterface(
                TenantContext.getTenant(),
                null,
                "sendDingMsg",
                this.getById(id)
        );
    }

    /**
     * "visit" files the entry under the visitor's account and principal and names the interviewee;
     * any other value files it under the visited account and interviewee principal and names the
     * visitor. Content times are cut to minutes, while begin and end keep full precision.
     */
    public void saveMyScheduleInfo(SaleVisitHead saleVisitHead,String visitType){
        MySchedule mySchedule = new MySchedule();
        if ("visit".equals(visitType)){
            mySchedule.setElsAccount(saleVisitHead.getVisitAccount());
            mySchedule.setSubAccount(saleVisitHead.getVisitPrincipal());
            mySchedule.setSourceId(saleVisitHead.getId());
            mySchedule.setSourceNumber(saleVisitHead.getVisitNumber());
            mySchedule.setContent("预约拜访:"+saleVisitHead.getVisitNumber()+"，预约时间:"+DATA_FORMART.format(saleVisitHead.getVisitStartTime())
                    +"-"+DATA_FORMART.format(saleVisitHead.getVisitEndTime())
                    +"，被访者:"+ saleVisitHead.getSupplierName() +"-"+ saleVisitHead.getIntervieweePrincipal() +"，被访负责人电话:"+saleVisitHead.getIntervieweePhone());
            mySchedule.setBeginTime(saleVisitHead.getVisitStartTime());
            mySchedule.setEndTime(saleVisitHead.getVisitEndTime());
        }else {
            mySchedule.setElsAccount(saleVisitHead.getToElsAccount());
            mySchedule.setSubAccount(saleVisitHead.getIntervieweePrincipal());
            mySchedule.setSourceId(saleVisitHead.getId());
            mySchedule.setSourceNumber(saleVisitHead.getVisitNumber());
            mySchedule.setContent("预约拜访:"+saleVisitHead.getVisitNumber()+"，预约时间:"+DATA_FORMART.format(saleVisitHead.getVisitStartTime())
                    +"-"+DATA_FORMART.format(saleVisitHead.getVisitEndTime())
                    +"，来访者:"+ saleVisitHead.getVisitSupplierName() +"-"+ saleVisitHead.getVisitPrincipalName() +"，来访负责人电话:"+saleVisitHead.getVisitPhone());
            mySchedule.setBeginTime(saleVisitHead.getVisitStartTime());
            mySchedule.setEndTime(saleVisitHead.getVisitEndTime());
        }
        myScheduleService.add(mySchedule);
    }

    /**
     * Unlike insertData, this stamps only head id and elsAccount and sets the not-deleted flag
     * instead of calling setSysParam; null or empty lists insert nothing.
     */
    private void insertAttachmentData(SaleVisitHead saleVisitHead,List<SaleAttachmentDTO> saleAttachmentList){
        if(CollectionUtil.isNotEmpty(saleAttachmentList)){
            for(SaleAttachmentDTO entity : saleAttachmentList){
                entity.setId(null);
                entity.setHeadId(saleVisitHead.getId());
                entity.setElsAccount(saleVisitHead.getElsAccount());
                entity.setBusinessType("saleBookVisit");
                entity.setSendStatus("0");
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
        }
    }

    /**
     * Copies selling attachments into purchase DTOs, reassigns them to the purchase head and its
     * account, and tags them bookVisit to tell them apart from the saleBookVisit originals.
     */
    private void insertPurchaseAttachment(PurchaseVisitHead purchaseVisitHead,List<SaleAttachmentDTO> saleAttachmentList){
        if(CollectionUtil.isNotEmpty(saleAttachmentList)){
            ArrayList<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
            for(PurchaseAttachmentDTO entity : purchaseAttachmentList){
                entity.setId(null);
                entity.setHeadId(purchaseVisitHead.getId());
                entity.setElsAccount(purchaseVisitHead.getElsAccount());
                entity.setBusinessType("bookVisit");
                entity.setSendStatus("0");
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * The head is serialized to JSON and parsed back so all its fields become message parameters.
     * The receiver is the given account and sub-account, while the bus message is always sent
     * under the head's toElsAccount with business type saleBookVisit and the given msgType.
     */
    public void sendAppointMsg(SaleVisitHead head,String elsAccount,String account,String msgType){

        String str= JSON.toJSONString(head);
        JSONObject jsonObject = JSONObject.parseObject(str);
        //1.接收人账号订阅
        MsgParamsVO msgParamsVO = parameterAssemble(elsAccount, account, jsonObject);

        MqUtil.sendBusMsg(head.getToElsAccount(), "saleBookVisit",msgType,msgParamsVO);
    }
    private MsgParamsVO parameterAssemble(String toElsAccount,String account,JSONObject jsonObject){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The receiver map holds one entry, the looked-up sub-account under its account, and that
        // sub-account's real name is added as userName beside the head's fields.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(toElsAccount,account);
        accountList.add(subAccount);
        receiverMap.put(toElsAccount, accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }
}
