/*
 * Manages the purchaser side of Fadada electronic signing tasks: creating and editing a task head
 * with its signer and document rows, sending a mirrored copy to the counterparty's account,
 * submitting the signing request to Fadada, and later polling, cancelling, returning, downloading
 * or deleting it. saveMain and updateMain write the head first and then let insertData attach the
 * child rows to its id. send copies the head and documents into sale-side records and links the
 * two heads through relationId in both directions. signHandle checks the signers, builds the
 * request through signData and stores the signTaskId that refresh, cancel and signFileDownload
 * later send back to Fadada. Business document status changes all go through handleBusType.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClContractSignStatusEmun;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.fadada.dto.FadadaDocDTO;
import com.selbelor.modules.electronsign.fadada.dto.FadadaFileSignTaskCreateDTO;
import com.selbelor.modules.electronsign.fadada.dto.FadadaSignTaskActorDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.enums.FadadaJudgeEnum;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealFieldTypeEnum;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSignTaskStatusEnum;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;
import com.selbelor.modules.electronsign.util.ESignUtil;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 法大大签署任务(采购方)
 */
@Service
public class FadadaSignTaskPurchaseServiceImpl extends BaseServiceImpl<FadadaSignTaskPurchaseMapper, FadadaSignTaskPurchase> implements FadadaSignTaskPurchaseService {

    /**
     * Provider tag passed to eSignUtil.handleBusType on every business status update from this
     * service.
     */
    private String FADADA = "fadada";
    /**
     * SimpleDateFormat keeps mutable state and this instance is shared by every call on the
     * singleton service bean, so signHandle uses it only while holding its lock.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Resource
    private FadadaTaskActorPurchaseService fadadaTaskActorPurchaseService;
    @Resource
    private FadadaSignAttachmenPurchaseService fadadaSignAttachmenPurchaseService;
    @Resource
    private FadadaSignTaskSaleService fadadaSignTaskSaleService;
    @Resource
    private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;
    @Resource
    private PurchaseFadadaSealMapper purchaseFadadaSealMapper;
    @Resource
    private SaleFadadaSealMapper saleFadadaSealMapper;
    @Resource
    private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;
    @Resource
    private EsignOperationService esignOperationService;
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    @Resource
    private ESignUtil eSignUtil;

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList,List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList, HttpServletRequest request) {
        // The tenant account always comes from TenantContext, overwriting any elsAccount the
        // caller supplied.
        fadadaSignTaskPurchase.setElsAccount(TenantContext.getTenant());
        //如果是业务单据进入功能,查询单据是否发起过签署
        if (StrUtil.isNotBlank(fadadaSignTaskPurchase.getBusId()) && StrUtil.isBlank(fadadaSignTaskPurchase.getId())) {
            // The duplicate check applies only to a new task (blank id) created from a business
            // document. A task counts as still active when voucher_send_back_flag is "0", empty or
            // null, so once voucherSendBackFlag sets it to "1" the same document can be signed
            // again.
            QueryWrapper<FadadaSignTaskPurchase> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("bus_id", fadadaSignTaskPurchase.getBusId());
            queryWrapper.eq("bus_type", fadadaSignTaskPurchase.getBusType());
            queryWrapper.eq("bus_number", fadadaSignTaskPurchase.getBusNumber());
            // The three flag alternatives are grouped inside and(...) so the OR stays bound
            // together and does not bypass the bus_id, bus_type and bus_number conditions.
            queryWrapper.and(connectWrapper -> connectWrapper.eq("voucher_send_back_flag", "0").or().eq("voucher_send_back_flag", "").or().isNull("voucher_send_back_flag"));
            if (!list(queryWrapper).isEmpty()) {
                throw new ELSBootException("该业务单据已发起过签署，可在法大大签署任务中根据业务单号查询");
            }
            //调用下载pdf接口，保存pdf信息
            String busNumber = fadadaSignTaskPurchase.getBusNumber();
            // Fetching the rendered business document is best effort: any exception is logged and
            // swallowed, so the task is still saved without the generated attachment and a file
            // can be uploaded later.
            try {
                File file = esignOperationService.getFileById(fadadaSignTaskPurchase.getBusId(), fadadaSignTaskPurchase.getBusType(), busNumber, "", fadadaSignTaskPurchase.getReportUrl(), fadadaSignTaskPurchase.getToken(), request.getHeader("cookie"), fadadaSignTaskPurchase.getPrintTemplateId());
                // When the caller's list is null or empty, a new list is created so the generated
                // file still reaches insertData. A non-empty caller list is appended to in place.
                if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
                    fadadaSignAttachmenPurchaseList.add(fadadaCallUtil.getFile(file, fadadaSignTaskPurchase));
                } else {
                    fadadaSignAttachmenPurchaseList = new ArrayList<>();
                    fadadaSignAttachmenPurchaseList.add(fadadaCallUtil.getFile(file, fadadaSignTaskPurchase));
                }
            } catch (Exception e) {
                log.error("业务单据发起，业务单据关联文档处理失败(不做处理，后续流程中可以上传文档)：", e);
            }
        }
        // busAccount and purchaseName are taken from the logged-in user, not from the request.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        fadadaSignTaskPurchase.setBusAccount(loginUser.getElsAccount());
        fadadaSignTaskPurchase.setPurchaseName(loginUser.getCompanyName());
        // Every new task starts as task_created, which is one of the two statuses from which
        // voucherSendBackFlag, and therefore deleteMain for document-linked tasks, allow a return.
        fadadaSignTaskPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.task_created.getValue());
        //自动开始
        fadadaSignTaskPurchase.setAutoStart(FadadaJudgeEnum.TRUE.getValue());
        //自动结束
        fadadaSignTaskPurchase.setAutoFinish(FadadaJudgeEnum.TRUE.getValue());
        //送出状态
        fadadaSignTaskPurchase.setSendStatus("0");
        //签署顺序
        fadadaSignTaskPurchase.setSignInOrder(FadadaJudgeEnum.TRUE.getValue());
        //签署文件未上传
        fadadaSignTaskPurchase.setSignFileUploaded("0");
        //签署文件类型（contract..合同）
        fadadaSignTaskPurchase.setSignDocType("contract");

        //未指定时根据业务类型查询是否为在线用印
        if (StrUtil.isBlank(fadadaSignTaskPurchase.getOnlineSealed())) {
            // onlineSealed is derived only when blank. signHandle, refresh and saveSignFile branch
            // on whether it equals "1".
            fadadaSignTaskPurchase.setOnlineSealed(eSignUtil.getOnlineSealed(fadadaSignTaskPurchase.getBusType(), fadadaSignTaskPurchase.getToElsAccount()));
        }
        // The head must be saved before insertData, because each child row takes the head id
        // assigned here as its headId.
        this.save(fadadaSignTaskPurchase);
        //自定义保存方法
        insertData(fadadaSignTaskPurchase, fadadaTaskActorPurchaseList, null, fadadaSignAttachmenPurchaseList,fadadaSignAttachmenPurchaseBackList);

        //更新业务单据签署状态
        if (StrUtil.isNotBlank(fadadaSignTaskPurchase.getBusId())) {
            // The business document is marked unfinished (ADD) only when the task is tied to a
            // document.
            handleBusType(fadadaSignTaskPurchase.getBusType(), fadadaSignTaskPurchase.getBusId(), ClContractSignStatusEmun.UNFINISHED.getValue(), CLBusTypeEnum.ADD);
        }
    }

    /**
     * 处理业务单据状态
     *
     * @param relationBusType
     * @param relationId
     * @param status
     * @param clBusTypeEnum
     */
    @Override
    public void handleBusType(String relationBusType, String relationId, String status, CLBusTypeEnum clBusTypeEnum) {
        // Tasks without a business document return here silently, so callers can invoke
        // handleBusType without checking busId first.
        if (StrUtil.isBlank(relationBusType) || StrUtil.isBlank(relationId)) {
            return;
        }
        eSignUtil.handleBusType(relationBusType, relationId, status, clBusTypeEnum, FADADA);
    }

    @Override
    public void cancel(String id, String reason) {
        // Fadada is asked to terminate the task before any local row changes, so if the call
        // throws, neither the purchase nor the sale record is marked terminated.
        FadadaSignTaskPurchase signTaskPurchase = getById(id);
        JSONObject requestObject = new JSONObject();
        requestObject.put("signTaskId", signTaskPurchase.getSignTaskId());
        requestObject.put("terminationNote", reason);
        requestObject.put("currentAccount", signTaskPurchase.getElsAccount());
        fadadaCallUtil.call(requestObject.toJSONString(), "fadada_sign_task_cancel");
        signTaskPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.task_terminated.getValue());
        signTaskPurchase.setReason(reason);
        updateById(signTaskPurchase);
        // The sale mirror is reached through relationId, which send sets. When no sale row
        // matches, only the purchase side is updated.
        FadadaSignTaskSale signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
        if (signTaskSale != null) {
            signTaskSale.setSignTaskStatus(FadadaSignTaskStatusEnum.task_terminated.getValue());
            signTaskSale.setReason(reason);
            fadadaSignTaskSaleService.updateById(signTaskSale);
        }
        //校验单据类型  处理相应业务状态
        handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), FadadaSignTaskStatusEnum.task_terminated.getValue(), CLBusTypeEnum.REVOKE);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(FadadaSignTaskPurchase fadadaSignTaskPurchase,List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList,List<FadadaTaskActorPurchase> fadadaTaskActorSaleList,List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList,List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList) {
        // updateById returns the number of rows written. Zero means the submitted row no longer
        // matches, and Assert then throws IllegalArgumentException, a RuntimeException, so the
        // transaction rolls back.
        FadadaSignTaskPurchaseMapper mapper = (FadadaSignTaskPurchaseMapper) baseMapper;
        int count = mapper.updateById(fadadaSignTaskPurchase);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Child rows are replaced wholesale: all existing signers and documents of the head are
        // deleted and then reinserted from the lists, so anything missing from the lists is lost.
        fadadaTaskActorPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        fadadaSignAttachmenPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        //自定义更新方法
        insertData(fadadaSignTaskPurchase, fadadaTaskActorPurchaseList, fadadaTaskActorSaleList, fadadaSignAttachmenPurchaseList, fadadaSignAttachmenPurchaseBackList);
    }

    /**
     * 子表集合批量插入
     *
     * @param fadadaSignTaskPurchase 主表
     * @param fadadaTaskActorPurchaseList 我方签署人
     * @param fadadaTaskActorSaleList 对方签署人
     * @param fadadaSignAttachmenPurchaseList 我方文档
     * @param fadadaSignAttachmenPurchaseBackList 对方文档
     */
    private void insertData(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaTaskActorPurchase> fadadaTaskActorSaleList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList,List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList) {
        //我方签署人
        if (!CollectionUtils.isEmpty(fadadaTaskActorPurchaseList)) {
            // Each of our signers gets the head id, system fields copied from the head and owning
            // "purchase". The notify address is the mobile only when notifyWay is "mobile"; any
            // other value, including null, uses the email.
            for (FadadaTaskActorPurchase entity : fadadaTaskActorPurchaseList) {
                entity.setHeadId(fadadaSignTaskPurchase.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskPurchase);
                entity.setOwning("purchase");
                if ("mobile".equals(entity.getNotifyWay())) {
                    entity.setNotifyAddress(entity.getMobile());
                } else {
                    entity.setNotifyAddress(entity.getEmail());
                }
                //法人类型
                if ("corp".equals(entity.getActorType())) {
                    // A "corp" actor is identified by company name and open corp id. Every other
                    // actor type uses the personal name and open user id.
                    entity.setActorName(entity.getCorpName());
                    entity.setActorOpenId(entity.getOpenCorpId());
                }else {
                    entity.setActorName(entity.getUseName());
                    entity.setActorOpenId(entity.getOpenUserId());
                }
            }
            // This flag is only set on the head in memory; the updateById at the end of this
            // method persists it.
            fadadaTaskActorPurchaseService.saveBatch(fadadaTaskActorPurchaseList, 2000);
            //签署人完善
            fadadaSignTaskPurchase.setSignerVindicateStatus("1");

        }
        //对方签署人
        if (!CollectionUtils.isEmpty(fadadaTaskActorSaleList)) {
            // Counterparty signers share the purchase actor table but are saved as given: unlike
            // our signers, no headId, owning, notify address or actor identity is filled in here.
            fadadaTaskActorPurchaseService.saveBatch(fadadaTaskActorSaleList, 2000);
            //对方签署人维护
            fadadaSignTaskPurchase.setSaleSignerSubmintStatus("1");
        }

        //我方附件
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
            // Both document lists get the same head id and system fields. Our documents and
            // counterparty documents land in the same attachment table.
            for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
                entity.setHeadId(fadadaSignTaskPurchase.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskPurchase);
            }
            fadadaSignAttachmenPurchaseService.saveBatch(fadadaSignAttachmenPurchaseList, 2000);
        }
        //对方附件
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseBackList)){
            // The back list holds the counterparty's documents. signHandle chooses this list
            // instead of our own when sealing is offline and the sale side signs first.
            for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseBackList) {
                entity.setHeadId(fadadaSignTaskPurchase.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskPurchase);
            }
            fadadaSignAttachmenPurchaseService.saveBatch(fadadaSignAttachmenPurchaseBackList, 2000);
        }
        // This second head write persists signerVindicateStatus and saleSignerSubmintStatus set
        // above. It runs even when every list was empty.
        this.updateById(fadadaSignTaskPurchase);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteMain(String id) {
        // For a document-linked task, voucherSendBackFlag runs first. It throws unless the status
        // is task_created or task_terminated, which aborts and rolls back the whole deletion.
        // Otherwise it releases the business document with RETURN.
        FadadaSignTaskPurchase fadadaSignTaskPurchase = this.getById(id);
        if (StrUtil.isNotBlank(fadadaSignTaskPurchase.getBusId())) {
            //业务单据回退
            voucherSendBackFlag(id);
        }
        // Child rows are removed before the head, so no signer or document is left pointing at a
        // missing head id.
        fadadaTaskActorPurchaseService.deleteByMainId(id);
        fadadaSignAttachmenPurchaseService.deleteByMainId(id);
        FadadaSignTaskPurchaseMapper mapper = (FadadaSignTaskPurchaseMapper) baseMapper;
        mapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteBatchMain(List<String> idList) {
        // All deleteMain calls run inside this method's single transaction, so a runtime exception
        // on any id also rolls back the deletions of the ids before it.
        for (Serializable id : idList) {
            deleteMain(id.toString());
        }
    }

    /**
     * 送出 需要在对方账户产生待办
     *
     * @param fadadaSignTaskPurchase
     */
    @Override
    public void send(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList) {
        // Sending requires at least one document, because the counterparty copy is built from
        // these attachments.
        if (CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
            throw new ELSBootException("签署文件不能为空");
        }
        // The sale copy gets a null id so saveMain inserts a new row. The accounts are swapped:
        // for a purchase task from account A to account B, the sale row has elsAccount B and
        // toElsAccount A.
        FadadaSignTaskSale fadadaSignTaskSale = SysUtil.copyProperties(fadadaSignTaskPurchase, FadadaSignTaskSale.class);
        fadadaSignTaskSale.setId(null);
        fadadaSignTaskSale.setElsAccount(fadadaSignTaskPurchase.getToElsAccount());
        fadadaSignTaskSale.setToElsAccount(fadadaSignTaskPurchase.getElsAccount());
        //关联我方签署任务
        fadadaSignTaskSale.setRelationId(fadadaSignTaskPurchase.getId());
        List<FadadaSignAttachmenSale> fadadaSignAttachmenSales = new ArrayList<>();
        for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
            // Each document is copied to the counterparty as already received ("1"), and its
            // relationId points back to our attachment id. saveSignFile's fallback lookup relies
            // on this link. Our attachment is marked sent only in memory here.
            FadadaSignAttachmenSale fadadaSignAttachmenSale = SysUtil.copyProperties(entity, FadadaSignAttachmenSale.class);
            fadadaSignAttachmenSale.setElsAccount(fadadaSignTaskSale.getElsAccount());
            //收件完成
            fadadaSignAttachmenSale.setReceiveStatus("1");
            //关联我方附件表
            fadadaSignAttachmenSale.setRelationId(entity.getId());
            fadadaSignAttachmenSales.add(fadadaSignAttachmenSale);
            entity.setSendStatus("1");
        }
        // Signers are not sent (null), only the head and the documents. The sale id read a few
        // lines below is taken from this object after saveMain has run.
        fadadaSignTaskSaleService.saveMain(fadadaSignTaskSale, null, fadadaSignAttachmenSales);
        // Our children are deleted and reinserted through insertData, which persists the
        // sendStatus "1" marks on the attachments together with the new sendStatus and relationId
        // on the head.
        fadadaTaskActorPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        fadadaSignAttachmenPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        fadadaSignTaskPurchase.setSendStatus("1");
        fadadaSignTaskPurchase.setRelationId(fadadaSignTaskSale.getId());
        insertData(fadadaSignTaskPurchase, fadadaTaskActorPurchaseList, null, fadadaSignAttachmenPurchaseList, null);
    }

    /*
    签署,我方发起
     */
    @Override
    public void signHandle(FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        // The head is rebuilt from the page VO, so the updateById near the end writes the values
        // submitted by the page rather than the stored row.
        FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
        BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
        List<FadadaTaskActorPurchase> taskActorPurchaseList = new ArrayList<>();
        // Online sealing needs signers from both sides, ordered by firstSeal: "purchase" puts ours
        // first and any other value puts the counterparty first. The order matters because
        // signData numbers actors in list order. Example: ours [P1], theirs [S1, S2], firstSeal
        // "sale" gives S1=1, S2=2, P1=3.
        if ("1".equals(fadadaSignTaskPurchase.getOnlineSealed())) {
            if (CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList()) || CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList())) {
                throw new ELSBootException("签署人未完全维护完成");
            }
            //我方放首位
            if ("purchase".equals(fadadaSignTaskPurchase.getFirstSeal())) {
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList());
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList());
            } else {
                //对方
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList());
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList());
            }
        } else {
            if (CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList())) {
                throw new ELSBootException("签署人未完全维护完成");
            }
            // Offline sealing signs only with our own signers, so the VO list is used directly.
            taskActorPurchaseList = fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList();
        }
        //是否有企业公章、骑缝章
        boolean corpSeal = false;
        // Cross-page seals are only accepted together with a company seal, as checked after the
        // loop.
        boolean corp_seal_cross_page = false;
        //发起账户类型（目前支持:corp-企业账户、user-个人账户）
        String idType = null;
        //发起账户openID
        String openId = null;
        //是否有免签
        boolean freeVisaSign = false;
        //key为文档fileId，value为对应签署人信息
        Map<String, List<FadadaTaskActorPurchase>> docFiledMap = new HashMap<>();
        // One pass collects everything the request needs. Any actor with a blank fieldObject
        // switches signInOrder to "false". The initiator is the actor whose fbk1 is "1"; if
        // several match, the last one wins, and if none match, idType and openId stay null.
        for (FadadaTaskActorPurchase entity : taskActorPurchaseList) {
            if (StrUtil.isBlank(entity.getFieldObject())) {
                //未设置 定义默认签署顺序false
                fadadaSignTaskPurchase.setSignInOrder("false");
            }
            //骑缝章
            if (FadadaSealFieldTypeEnum.corp_seal_cross_page.getValue().equals(entity.getFieldType())) {
                corp_seal_cross_page = true;
            }
            //企业公章
            if (FadadaSealFieldTypeEnum.corp_seal.getValue().equals(entity.getFieldType())) {
                corpSeal = true;
            }
            //获取发起人
            if ("1".equals(entity.getFbk1())) {
                idType = entity.getActorType();
                if ("corp".equals(idType)) {
                    openId = entity.getOpenCorpId();
                } else {
                    openId = entity.getOpenUserId();
                }
            }
            //组装文档和签署人信息
            if (docFiledMap.get(entity.getFieldDocId()) != null) {
                List<FadadaTaskActorPurchase> actorPurchases = docFiledMap.get(entity.getFieldDocId());
                actorPurchases.add(entity);
                docFiledMap.put(entity.getFieldDocId(), actorPurchases);
            } else {
                List<FadadaTaskActorPurchase> actorPurchases = new ArrayList<>();
                actorPurchases.add(entity);
                docFiledMap.put(entity.getFieldDocId(), actorPurchases);
            }

            //免签
            if (FadadaJudgeEnum.TRUE.getValue().equals(entity.getRequestVerifyFree())) {
                freeVisaSign = true;
                if ("purchase".equals(entity.getOwning())) {
                    QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper<>();
                    purchaseFadadaSealQueryWrapper.eq("els_account", fadadaSignTaskPurchase.getElsAccount());
                    purchaseFadadaSealQueryWrapper.eq("visa_free", "1");
                    purchaseFadadaSealQueryWrapper.eq("seal_id", entity.getSealId());
                    if (purchaseFadadaSealMapper.selectCount(purchaseFadadaSealQueryWrapper) < 1L) {
                        throw new ELSBootException("机构【" + entity.getCorpName() + "】的印章【" + entity.getSealName() + "】未设置免签");
                    }
                    List<PurchaseFadadaSeal> seals = purchaseFadadaSealMapper.selectList(purchaseFadadaSealQueryWrapper);
                    // Formatting and then parsing today's date yields today at midnight, or the
                    // current time if parsing fails. The format lock guards the shared formatter.
                    Date date = null;
                    synchronized (simpleDateFormat) {
                        String today = simpleDateFormat.format(new Date());
                        try {
                            date = simpleDateFormat.parse(today);
                        } catch (Exception e) {
                            date = new Date();
                        }
                    }
                    //判断免签是否过期
                    for (PurchaseFadadaSeal seal : seals) {
                        // A seal is rejected only if it expired before today's midnight. A seal
                        // whose expiresTime falls anywhere within today still passes, while one
                        // from yesterday fails. Every matching seal row is checked.
                        if (seal.getExpiresTime().compareTo(date) < 0) {
                            throw new ELSBootException("机构【" + entity.getCorpName() + "】的印章【" + entity.getSealName() + "】免签已到期");
                        }
                    }
                }
            }
        }
        // businessId is the free-sign scene passed into the create request in signData, so it is
        // mandatory whenever any actor asked for free signing.
        if (freeVisaSign&&StrUtil.isBlank(fadadaSignTaskPurchase.getBusinessId())){
            throw new ELSBootException("签署人中存在自动落章场景，免签场景不能为空");
        }
        // Example: an actor list with a corp_seal_cross_page field but no corp_seal field is
        // rejected here before Fadada is called.
        if (corp_seal_cross_page && !corpSeal) {
            throw new ELSBootException("签署存在骑缝章则必须同时存在企业公章");
        }
        List<FadadaSignAttachmenPurchase> docAttachment = new ArrayList<>();
        List<FadadaSignAttachmenPurchase> attachsAttachment = new ArrayList<>();
        //文件
        if (!"1".equals(fadadaSignTaskPurchase.getOnlineSealed()) && "sale".equals(fadadaSignTaskPurchase.getFirstSeal())) {
            for (FadadaSignAttachmenPurchase entity : fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList()) {
                if ("1".equals(entity.getUploaded())) {
                    if ("doc".equals(entity.getSignType())) {
                        docAttachment.add(entity);
                    } else {
                        attachsAttachment.add(entity);
                    }
                }
            }
        } else {
            for (FadadaSignAttachmenPurchase entity : fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList()) {
                if ("1".equals(entity.getUploaded())) {
                    if ("doc".equals(entity.getSignType())) {
                        docAttachment.add(entity);
                    } else {
                        attachsAttachment.add(entity);
                    }
                }
            }
        }
        //调用创建接口
        fadadaSignTaskPurchase.setIdType(idType);
        // The initiator identity is stored on the head because signFileDownload later sends it as
        // ownerId.
        fadadaSignTaskPurchase.setOpenId(openId);
        FadadaFileSignTaskCreateDTO fileSignTaskCreateDTO = signData(idType, openId, fadadaSignTaskPurchase, taskActorPurchaseList, docAttachment, attachsAttachment, docFiledMap);
        String requestStr = JSONObject.toJSONString(fileSignTaskCreateDTO);
        // The returned signTaskId is the only link to the remote task. refresh, cancel and
        // signFileDownload all send it back.
        JSONObject response = fadadaCallUtil.call(requestStr, "fadada_sign");
        fadadaSignTaskPurchase.setSignTaskId(response.getString("signTaskId"));
        fadadaSignTaskPurchase.setIsAutoStart("1");
        // Actors are updated by their ids, covering both sides in online mode, since counterparty
        // signers live in the same purchase actor table.
        this.updateById(fadadaSignTaskPurchase);
        fadadaTaskActorPurchaseService.updateBatchById(taskActorPurchaseList);
    }

    @Override
    public void refresh(String id) {
        // An unknown id is ignored rather than reported.
        FadadaSignTaskPurchase signTaskPurchase = this.getById(id);
        if (null != signTaskPurchase) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("signTaskId", signTaskPurchase.getSignTaskId());
            requestObject.put("currentAccount", signTaskPurchase.getElsAccount());
            // The remote status is copied onto the purchase head as returned, whatever its value.
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_sign_detail");
            signTaskPurchase.setSignTaskStatus(response.getString("signTaskStatus"));
            FadadaSignTaskSale signTaskSale = null;
            // The sale mirror is synced when sealing is online or the sale side signed first,
            // provided a relationId exists. On completion, isAutoFinish "1" is set on both
            // records.
            if (("1".equals(signTaskPurchase.getOnlineSealed()) || (!"1".equals(signTaskPurchase.getOnlineSealed()) && "sale".equals(signTaskPurchase.getFirstSeal()))) && StrUtil.isNotBlank(signTaskPurchase.getRelationId())) {
                signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
                signTaskSale.setSignTaskStatus(signTaskPurchase.getSignTaskStatus());
                if (FadadaSignTaskStatusEnum.task_finished.getValue().equals(response.getString("signTaskStatus"))) {
                    signTaskPurchase.setIsAutoFinish("1");
                    signTaskSale.setIsAutoFinish(signTaskPurchase.getIsAutoFinish());
                }
                fadadaSignTaskSaleService.updateById(signTaskSale);
            }
            // Only task_finished and task_terminated trigger further work. Finished collects
            // signed-file flags and marks the document FINISHED; terminated marks it UNDONE with
            // REVOKE. Any other status is only stored.
            this.updateById(signTaskPurchase);
            //状态变更后处理
            if (FadadaSignTaskStatusEnum.task_finished.getValue().equals(response.getString("signTaskStatus"))) {
                //获取已签署文件
                saveSignFile(signTaskPurchase, signTaskSale);
                //签署完成 更新业务状态
                handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), ClContractSignStatusEmun.FINISHED.getValue(), CLBusTypeEnum.FINISH);
            } else if (FadadaSignTaskStatusEnum.task_terminated.getValue().equals(response.getString("signTaskStatus"))) {
                //签署終止  业务功能返回数据
                handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), ClContractSignStatusEmun.UNDONE.getValue(), CLBusTypeEnum.REVOKE);
            }
        }
    }

    /*
      获取已签署文件
     */
    @Override
    public void saveSignFile(FadadaSignTaskPurchase taskPurchase, FadadaSignTaskSale signTaskSale) {
        // Offline with the sale side first, the signed files are the documents received from the
        // counterparty (receive_status "1"). Otherwise they are our own, where receive_status is
        // null, "" or "0". Rows without a file_id are skipped in both cases.
        QueryWrapper<FadadaSignAttachmenPurchase> signAttachmenPurchaseQueryWrapper = new QueryWrapper<>();
        if (!"1".equals(taskPurchase.getOnlineSealed()) && "sale".equals(taskPurchase.getFirstSeal())) {
            //查询对方已收的文件
            signAttachmenPurchaseQueryWrapper.eq("head_id", taskPurchase.getId());
            signAttachmenPurchaseQueryWrapper.eq("receive_status", "1");
            signAttachmenPurchaseQueryWrapper.isNotNull("file_id");
        } else {
            //查询我方发起的文件
            signAttachmenPurchaseQueryWrapper.eq("head_id", taskPurchase.getId());
            signAttachmenPurchaseQueryWrapper.and(connectWrapper -> connectWrapper.isNull("receive_status").or().eq("receive_status", "").or().eq("receive_status", "0"));
            signAttachmenPurchaseQueryWrapper.isNotNull("file_id");
        }
        //获取已签署文件
        List<FadadaSignAttachmenPurchase> signAttachmenPurchases = fadadaSignAttachmenPurchaseService.list(signAttachmenPurchaseQueryWrapper);
        if (!signAttachmenPurchases.isEmpty()) {
            List<FadadaSignAttachmenSale> signAttachmenSales = new ArrayList<>();
            for (FadadaSignAttachmenPurchase entity : signAttachmenPurchases) {
                entity.setExistSignFile("1");
                // Sale attachments are flagged only when a sale task is given. The direct lookup
                // uses our attachment's relationId, and the fallback finds the sale row whose
                // relation_id points to our attachment, matching the link that send creates.
                if (null != signTaskSale) {
                    FadadaSignAttachmenSale signAttachmenSale = fadadaSignAttachmenSaleService.getById(entity.getRelationId());
                    if (null != signAttachmenSale) {
                        signAttachmenSale.setExistSignFile("1");
                        signAttachmenSales.add(signAttachmenSale);
                    } else {
                        //未找到对应文件时，根据关联关系再次查询
                        QueryWrapper<FadadaSignAttachmenSale> signAttachmenSaleQueryWrapper = new QueryWrapper<>();
                        signAttachmenSaleQueryWrapper.eq("head_id", signTaskSale.getId());
                        signAttachmenSaleQueryWrapper.eq("els_account", taskPurchase.getToElsAccount());
                        signAttachmenSaleQueryWrapper.eq("relation_id", entity.getId());
                        signAttachmenSale = fadadaSignAttachmenSaleService.getOne(signAttachmenSaleQueryWrapper);
                        if (null != signAttachmenSale) {
                            signAttachmenSale.setExistSignFile("1");
                            signAttachmenSales.add(signAttachmenSale);
                        }
                    }
                }
            }
            // Our attachments are always written back, even when no sale counterpart was found.
            fadadaSignAttachmenPurchaseService.updateBatchById(signAttachmenPurchases);
            if (!CollectionUtils.isEmpty(signAttachmenSales)) {
                fadadaSignAttachmenSaleService.updateBatchById(signAttachmenSales);
            }
        }
    }

    @Override
    public void listSend(String id) {
        // Loads the stored head, signers and documents and delegates to send, so sending from a
        // list uses persisted data instead of page input.
        FadadaSignTaskPurchase fadadaSignTaskPurchase = (FadadaSignTaskPurchase) getById(id);
        List<FadadaTaskActorPurchase> signTaskPurchases = fadadaTaskActorPurchaseService.selectByMainId(id);
        List<FadadaSignAttachmenPurchase> signAttachmenPurchases = fadadaSignAttachmenPurchaseService.selectByMainId(id);
        send(fadadaSignTaskPurchase, signTaskPurchases, signAttachmenPurchases);
    }

    @Override
    public void voucherSendBackFlag(String id) {
        // A return is allowed only for document-linked tasks still in task_created or
        // task_terminated status.
        FadadaSignTaskPurchase signTaskPurchase = getById(id);
        if (StrUtil.isBlank(signTaskPurchase.getBusId())) {
            throw new ELSBootException("该单据未基于业务单据生成，无退回操作");
        }
        if (!FadadaSignTaskStatusEnum.task_created.getValue().equals(signTaskPurchase.getSignTaskStatus())
                && !FadadaSignTaskStatusEnum.task_terminated.getValue().equals(signTaskPurchase.getSignTaskStatus())) {
            throw new ELSBootException("该签署状态下不能退回");
        }
        // Setting the flag to "1" makes this task no longer count in saveMain's duplicate check,
        // so the business document can start a new signing.
        signTaskPurchase.setVoucherSendBackFlag("1");
        this.updateById(signTaskPurchase);
        FadadaSignTaskSale signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
        if (null != signTaskSale) {
            signTaskSale.setVoucherSendBackFlag("1");
            fadadaSignTaskSaleService.updateById(signTaskSale);
        }
        // RETURN is passed with a null status, leaving the status handling to eSignUtil.
        handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), null, CLBusTypeEnum.RETURN);

    }

    @Override
    public void back(String id, String sendBackReason) {
        // Marks both the purchase and sale records as sent back with the reason and resets
        // saleFileUploaded to "0" on both. It then removes the counterparty's files from our
        // attachment table.
        FadadaSignTaskPurchase signTaskPurchase = getById(id);
        signTaskPurchase.setSendBack("1");
        signTaskPurchase.setSendBackReson(sendBackReason);
        signTaskPurchase.setSaleFileUploaded("0");
        FadadaSignTaskSale signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
        signTaskSale.setSendBack("1");
        signTaskSale.setSendBackReson(sendBackReason);
        signTaskSale.setSaleFileUploaded("0");
        fadadaSignTaskSaleService.updateById(signTaskSale);
        this.updateById(signTaskPurchase);
        fadadaSignAttachmenPurchaseService.deleteSaleFileByMainId(id);
    }

    @Override
    public String signFileDownload(String id, String fileId) {
        // With a fileId, the request names that attachment's sign type and remote file id. With a
        // blank fileId, only the task and its owner are sent.
        FadadaSignTaskPurchase signTaskPurchase = getById(id);
        JSONObject requestObject = new JSONObject();
        if (StrUtil.isNotBlank(fileId)) {
            FadadaSignAttachmenPurchase signAttachmenPurchase = fadadaSignAttachmenPurchaseService.getById(fileId);
            requestObject.put("fileType", signAttachmenPurchase.getSignType());
            requestObject.put("id", signAttachmenPurchase.getFileId());
        }
        requestObject.put("signTaskId", signTaskPurchase.getSignTaskId());
        requestObject.put("currentAccount", signTaskPurchase.getElsAccount());
        JSONObject ownerId = new JSONObject();
        ownerId.put("idType", signTaskPurchase.getIdType());
        ownerId.put("openId", signTaskPurchase.getOpenId());
        // ownerId is built from the idType and openId that signHandle stored, so both are null for
        // a task that was never submitted.
        requestObject.put("ownerId", ownerId);
        JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_sign_file");
        // Only the downloadUrl field of the response is returned to the caller.
        return response.getString("downloadUrl");
    }

    /**
     * 组装合同签署创建数据
     *
     * @param idType           自动发起账户类型
     * @param openId           自动发起账户openID
     * @param signTask         签署任务
     * @param taskActors       签署人
     * @param docAttachment    签署文档
     * @param attachsAttachment 签署附件
     * @param docFiledMap      签署文件与对应签署方
     * @return FadadaFileSignTaskCreateDTO
     */
    public FadadaFileSignTaskCreateDTO signData(String idType, String openId, FadadaSignTaskPurchase signTask, List<FadadaTaskActorPurchase> taskActors, List<FadadaSignAttachmenPurchase> docAttachment, List<FadadaSignAttachmenPurchase> attachsAttachment, Map<String, List<FadadaTaskActorPurchase>> docFiledMap) {
        // Each signable document is paired with the actors grouped under its fileId. A document
        // with no matching group gets null.
        FadadaFileSignTaskCreateDTO signTaskCreateDTO = new FadadaFileSignTaskCreateDTO(idType, openId, signTask.getBusinessId(), signTask, attachsAttachment);
        List<FadadaDocDTO> docs = new ArrayList<>();
        for (FadadaSignAttachmenPurchase entity : docAttachment) {
            FadadaDocDTO docDTO = new FadadaDocDTO(entity, docFiledMap.get(entity.getFileId()));
            docs.add(docDTO);
        }
        signTaskCreateDTO.setDocs(docs);
        List<FadadaSignTaskActorDTO> actors = new ArrayList<>();
        // Actor order numbers start at 1 and follow the list order that signHandle built, so the
        // firstSeal choice decides which side signs first.
        int orderNo = 1;
        for (FadadaTaskActorPurchase entity : taskActors) {
            FadadaSignTaskActorDTO taskActorDTO = new FadadaSignTaskActorDTO(entity, orderNo);
            actors.add(taskActorDTO);
            orderNo++;
        }
        signTaskCreateDTO.setActors(actors);
        return signTaskCreateDTO;
    }
}
