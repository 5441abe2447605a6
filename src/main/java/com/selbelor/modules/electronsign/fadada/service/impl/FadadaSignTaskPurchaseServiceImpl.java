/*
 * Purchase-side signing tasks for an external e-signature service are kept here, each mirrored by
 * a linked sale-side task for the counterparty tenant. A task is saved with its signers and
 * documents, copied to the sale side by send, and pushed to the remote service by signHandle or by
 * autoTaskById/autoSignHandle. The remote service is then polled by refresh or reported to by the
 * callback handling to record completion, signed files and the linked business document's status.
 * Head rows are tied together through relationId: the purchase head points at the sale head, and
 * purchase attachments point at their sale copies. Several steps switch TenantContext between the
 * buyer and the supplier account, so the order of calls matters.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.util.DateUtils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ecloud.ECloudS3Service;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeActivityRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeSettlementManagementRpcService;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.esign.vo.PurchaseActivityConfirmHeadDTO;
import com.selbelor.modules.electronsign.esign.vo.PurchaseSettlementManagementHeadDTO;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmAutoTaskByIdDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCallBackDocListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultStringDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCAPDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCAPDocItemDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCAPSignUrlListItemDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCAPSignerInfoDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCancelDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskGetDetailDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskPageViewDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmTaskAutoLaunchDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.enums.FadadaJudgeEnum;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSignTaskStatusEnum;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskSaleMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Actor and attachment rows of both sides live in fadadaTaskActorPurchaseService and
 * fadadaSignAttachmenPurchaseService, and the owning or receiveStatus columns tell them apart. The
 * sale-side services only hold the mirrored copies.
 */
@Service
public class FadadaSignTaskPurchaseServiceImpl extends BaseServiceImpl<FadadaSignTaskPurchaseMapper, FadadaSignTaskPurchase> implements FadadaSignTaskPurchaseService {
    /**
     * Platform tag passed to eSignUtil.handleBusType, so the business-document update knows which
     * signing provider raised the status change.
     */
    private String FADADA = "fadada";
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
    private PurchaseFadadaOrgPsnService purchaseFadadaOrgPsnService;
    @Autowired
    private SaleFadadaOrgPsnService saleFadadaOrgPsnService;
    @Resource
    private PurchaseFadadaOrgService orgService;
    @Resource
    private SaleFadadaOrgService saleOrgService;
    @Resource
    private PurchaseFadadaSealPsnService purchaseFadadaSealPsnService;
    @Autowired
    private FadadaTaskActorSaleService fadadaTaskActorSaleService;
    @Autowired
    private SaleFadadaSealService saleFadadaSealService;
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    @Autowired
    private SaleFadadaSealPsnService saleFadadaSealPsnService;
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;
    @Autowired
    private PurchaseFadadaPersonalService purchaseFadadaPersonalService;
    @Autowired
    private PurchaseFadadaSealService purchaseFadadaSealService;
    @Autowired
    private EnvTMPUtil envTMPUtil;
    @Resource
    private ESignUtil eSignUtil;
    @Autowired
    private FadadaSignTaskSaleService taskSaleService;
    @Autowired
    private PurchaseFadadaOrgPsnService orgPsnService;
    @Autowired
    private SaleFadadaPersonalService saleFadadaPersonalService;
    @Resource
    private EsignInvokeSettlementManagementRpcService settlementManagementRpcService;
    @Resource
    private EsignInvokeActivityRpcService esignInvokeActivityRpcService;
    /**
     * Object store client. Signed files are uploaded from the callback, and queryById turns stored
     * keys into presigned URLs.
     */
    @Autowired
    ECloudS3Service eCloudS3Service;

    /**
     * Creates a purchase signing task, persists its children, and, when the task comes from a
     * business document, goes straight on to build signers, send to the sale side and launch
     * remote signing. The whole call runs in one transaction that rolls back on any
     * RuntimeException.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(FadadaSignTaskPurchase fadadaSignTaskPurchase,
                         List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList,
                         List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList,
                         List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList,
                         HttpServletRequest request) {
        // The tenant is forced to the purchase account before anything else, because the duplicate
        // check, the inserts and the signer lookups in busSignInfo all filter by the current
        // tenant.
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        fadadaSignTaskPurchase.setElsAccount(TenantContext.getTenant());
        // A task counts as launched from a business document only when it has a busId and no id
        // yet. Re-saving an existing task skips the duplicate check and the document fetch.
        boolean releated = StringUtils.isNotBlank(fadadaSignTaskPurchase.getBusId()) && StringUtils.isBlank(fadadaSignTaskPurchase.getId());
        if (releated) {
            //验证是否发起重复签署
            QueryWrapper<FadadaSignTaskPurchase> queryWrapper = new QueryWrapper<>();
            // A duplicate is a task with the same bus_id, bus_type and bus_number whose
            // voucher_send_back_flag is "0", empty or null. Tasks returned through
            // voucherSendBackFlag carry "1" and so do not block a new launch.
            queryWrapper.eq("bus_id", fadadaSignTaskPurchase.getBusId());
            queryWrapper.eq("bus_type", fadadaSignTaskPurchase.getBusType());
            queryWrapper.eq("bus_number", fadadaSignTaskPurchase.getBusNumber());

            queryWrapper.and(fb ->
                    fb.eq("voucher_send_back_flag", "0").or().eq("voucher_send_back_flag", "").or().isNull("voucher_send_back_flag"));

            List<FadadaSignTaskPurchase> list = list(queryWrapper);
            // Any earlier task for the same business document that has not been returned aborts
            // the save before anything is written.
            if (!list.isEmpty()) throw new ELSBootException("该业务单据已发起过签署，可在法大大签署任务中根据业务单号查询");

            String busNumber = fadadaSignTaskPurchase.getBusNumber();
            // The business document is rendered or fetched as a file, using the caller's cookie
            // header and the chosen print template. The file is then wrapped as an attachment and
            // added to the attachment list.
            File file = esignOperationService.getFileById(fadadaSignTaskPurchase.getBusId(), fadadaSignTaskPurchase.getBusType(),
                    busNumber, "", fadadaSignTaskPurchase.getReportUrl(),
                    fadadaSignTaskPurchase.getToken(), request.getHeader("cookie"), fadadaSignTaskPurchase.getPrintTemplateId());
            // A null or empty incoming list is replaced with a new one, so the generated contract
            // file is always the attachment list's last element.
            if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
                fadadaSignAttachmenPurchaseList.add(fadadaCallUtil.getFile(file, fadadaSignTaskPurchase));
            } else {
                fadadaSignAttachmenPurchaseList = new ArrayList<>();
                fadadaSignAttachmenPurchaseList.add(fadadaCallUtil.getFile(file, fadadaSignTaskPurchase));
            }
        }
        // These defaults overwrite whatever the client sent: status task_created, automatic start
        // and finish, not sent, ordered signing, and the purchase side signing first.
        LoginUser loginUser = SysUtil.getLoginUser();
        //设置默认值
        fadadaSignTaskPurchase.setBusAccount(TenantContext.getTenant());
        fadadaSignTaskPurchase.setPurchaseName(loginUser.getEnterpriseName());
        //签署状态
        fadadaSignTaskPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.task_created.getValue());
        fadadaSignTaskPurchase.setAutoStart(FadadaJudgeEnum.TRUE.getValue());
        fadadaSignTaskPurchase.setAutoFinish(FadadaJudgeEnum.TRUE.getValue());
        fadadaSignTaskPurchase.setSendStatus("0");
        fadadaSignTaskPurchase.setSignInOrder(FadadaJudgeEnum.TRUE.getValue());
        fadadaSignTaskPurchase.setFirstSeal("purchase");
        // Settlement documents are signed supplier first. signData and autoSignData read firstSeal
        // to decide the priority order of signers.
        if ("settlementManagement".equals(fadadaSignTaskPurchase.getBusType())) {
            fadadaSignTaskPurchase.setFirstSeal("sale");
        }
        fadadaSignTaskPurchase.setSignFileUploaded("0");
        fadadaSignTaskPurchase.setOnlineSealed("1");
        //默认签署类型 合同
        fadadaSignTaskPurchase.setSignDocType("contract");
        // Expiry is midnight, system time zone, of the same calendar day one year ahead. For
        // example, a task saved on 10 March expires at 00:00 on 10 March next year, and java.time
        // rolls a 29 February start to 28 February.
        LocalDate now = LocalDate.now();
        LocalDate localDate = now.plusYears(1L);
        ZonedDateTime zonedDateTime = localDate.atStartOfDay(ZoneId.systemDefault());
        Date date = Date.from(zonedDateTime.toInstant());
        fadadaSignTaskPurchase.setExpiresTime(date);

        //线上签署标识为空时按业务类型取默认值
        if (StringUtils.isBlank(fadadaSignTaskPurchase.getOnlineSealed())) {
            fadadaSignTaskPurchase.setOnlineSealed(eSignUtil.getOnlineSealed(fadadaSignTaskPurchase.getBusType(), fadadaSignTaskPurchase.getToElsAccount()));
        }
        // The head is inserted first so that it has an id. insertData copies that id into every
        // child row's headId.
        this.baseMapper.insert(fadadaSignTaskPurchase);
        super.setHeadDefaultValue(fadadaSignTaskPurchase);
        // No sale-owned actor list is passed here. Supplier signers for document-based tasks are
        // added later by setSaleTaskActor.
        this.insertData(fadadaSignTaskPurchase, fadadaTaskActorPurchaseList, null, fadadaSignAttachmenPurchaseList, fadadaSignAttachmenPurchaseBackList);
        // Only tasks tied to a business document notify that document with ADD and then run the
        // automatic signer and launch chain.
        if (StringUtils.isNotBlank(fadadaSignTaskPurchase.getBusId())) {
            handleBusType(fadadaSignTaskPurchase.getBusType(), fadadaSignTaskPurchase.getBusId(), FadadaSignTaskStatusEnum.task_created.getValue(), CLBusTypeEnum.ADD);
            handleBusSignInfo(fadadaSignTaskPurchase.getId(), fadadaSignTaskPurchase.getBusType(), fadadaSignTaskPurchase.getBusId(), FadadaSignTaskStatusEnum.task_created.getValue());
        }
    }

    /**
     * 关联业务单据操作签署信息
     */
    public void handleBusSignInfo(String fadadaId, String busType, String relationId, String signStatus) {
        // Each supported business type loads its document over RPC for the company code and
        // counterparty account. It then chooses which seal category ("0" or "1") to use and
        // whether the purchase side adds its own signer (isPurchase "0") or only the supplier does
        // ("1"). Any other busType does nothing.
        switch (busType) {
            case "reconciliationConfirmation": {
                ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(relationId);
                busSignInfo(fadadaId, relationId, "0", confirmation.getCompany(), confirmation.getToElsAccount(), "0");
                break;
            }
            case "settlementManagement": {
                // For settlement documents isPurchase is "1". No purchase signer is created, and
                // the corp open id used for launch comes from the supplier organisation.
                PurchaseSettlementManagementHeadDTO settlement = settlementManagementRpcService.getSaleById(relationId);
                busSignInfo(fadadaId, relationId, "0", settlement.getCompany(), settlement.getToElsAccount(), "1");
                break;
            }
            case "activityConfirm": {
                PurchaseActivityConfirmHeadDTO confirmHead = esignInvokeActivityRpcService.getConfirmHeadForId(relationId);
                busSignInfo(fadadaId, relationId, "1", confirmHead.getCompany(), confirmHead.getToElsAccount(), "0");
                break;
            }
        }
    }

    /**
     * Builds signers and launches a document-based task. The purchase signer is the logged-in
     * member when isPurchase is "0" or "all". The task is then sent to create the sale mirror, the
     * supplier signer is added under the supplier tenant, and autoTaskById uploads the files and
     * starts remote signing. The tenant is switched to toElsAccount and set back to the purchase
     * tenant before launch.
     */
    public void busSignInfo(String fadadaId, String relationId, String type, String company, String toElsAccount, String isPurchase) {
        // subAccount and elsAccount are captured before any tenant switch. elsAccount is the value
        // restored after the supplier-side work.
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();
        String openCorpId = null;
        // The purchase signer must be the current user. The user needs an active membership
        // ("activated" or "enable") in the first organisation configured for the document's
        // company, and an effective seal grant on one of the company's seals of the requested
        // type.
        if ("0".equals(isPurchase) || "all".equals(isPurchase)) {
            //查询当前采购企业已经配置的个人签章
            QueryWrapper<PurchaseFadadaOrg> queryWrapperOrg = new QueryWrapper<PurchaseFadadaOrg>();
            queryWrapperOrg.lambda().eq(PurchaseFadadaOrg::getOrgCode, company);
            List<PurchaseFadadaOrg> orgs = orgService.list(queryWrapperOrg);
            if (CollectionUtils.isEmpty(orgs)) {
                throw new ELSBootException("公司未配电子签章，请先配好电子签章！");
            }
            // When several organisations share the company code, only the first returned is used.
            PurchaseFadadaOrg org1 = orgs.get(0);
            openCorpId = org1.getOpenCorpId();
            QueryWrapper<PurchaseFadadaOrgPsn> querySWrapperOrgPsn = new QueryWrapper<PurchaseFadadaOrgPsn>();
            querySWrapperOrgPsn.lambda().eq(PurchaseFadadaOrgPsn::getOpenCorpId, org1.getOpenCorpId());
            querySWrapperOrgPsn.lambda().eq(PurchaseFadadaOrgPsn::getInternalIdentifier, subAccount);
            querySWrapperOrgPsn.eq("els_account", TenantContext.getTenant());
            querySWrapperOrgPsn.and(
                    i -> i.eq("member_status", "activated").or().eq("member_status", "enable"));
            List<PurchaseFadadaOrgPsn> psns = purchaseFadadaOrgPsnService.list(querySWrapperOrgPsn);
            if (CollectionUtils.isEmpty(psns)) {
                throw new ELSBootException("您的账号未配电子签章，请先配好电子签章！");
            }
            PurchaseFadadaOrgPsn psn = psns.get(0);
            //判断当前用户员工是否配置电子签章
            QueryWrapper<PurchaseFadadaSealPsn> queryWrapper = new QueryWrapper<PurchaseFadadaSealPsn>();
            queryWrapper.eq("els_account", TenantContext.getTenant());
            //客户：根据采购`open_corp_id`
            queryWrapper.lambda().eq(PurchaseFadadaSealPsn::getOpenCorpId, psn.getOpenCorpId());
            //当前用户的`member_id`
            queryWrapper.lambda().eq(PurchaseFadadaSealPsn::getMemberId, psn.getMemberId());
            // A null list from the seal service is treated as "no usable seal". An empty list
            // would not stop here, but then no seal grant can match and the empty-grant check
            // below throws.
            List<String> seadIds = purchaseFadadaSealService.getDisableSealIdsForType(psn.getOpenCorpId(), type);
            if (seadIds == null) {
                throw new ELSBootException("无可用印章");
            }
            queryWrapper.in("seal_id", seadIds);
            queryWrapper.eq("grant_status", "effective");
            List<PurchaseFadadaSealPsn> sealPsns = purchaseFadadaSealPsnService.list(queryWrapper);
            if (CollectionUtils.isEmpty(sealPsns)) {
                throw new ELSBootException("您的账号授权电子签章，请先授权电子签章！");
            }
            // The first effective grant decides the seal the purchase signer will use.
            PurchaseFadadaSealPsn sealPsn = sealPsns.get(0);
            // The purchase signer row is a corporate actor with sign permission, notified by
            // mobile, and starting at page 1 with status "not-start". owning "purchase" keeps it
            // in the purchase list when queryById splits actors.
            FadadaTaskActorPurchase taskActor = new FadadaTaskActorPurchase();
            taskActor.setHeadId(fadadaId);
            taskActor.setId(IdWorker.getIdStr());
            taskActor.setElsAccount(TenantContext.getTenant());
            taskActor.setClientCorpId(psn.getClientCorpId());
            taskActor.setOpenCorpId(psn.getOpenCorpId());
            taskActor.setCorpName(org1.getCorpName());
            taskActor.setClientUserId(psn.getClientUserId());
            taskActor.setOpenUserId(psn.getOpenUserId());
            taskActor.setUseName(psn.getMemberName());
            taskActor.setActorType("corp");
            taskActor.setActorName(org1.getCorpName());
            taskActor.setPermissions("sign");
            taskActor.setActorOpenId(org1.getOpenCorpId());
            taskActor.setMemberId(psn.getMemberId());
            taskActor.setSendNotification("true");
            taskActor.setNotifyWay("mobile");
            taskActor.setNotifyAddress(psn.getMemberMobile());
            taskActor.setMobile(psn.getMemberMobile());
            taskActor.setEmail(psn.getMemberEmail());
            taskActor.setSignTaskStatus("not-start");
            taskActor.setPositionPageNo(1);
            taskActor.setSealId(sealPsn.getSealId());
            taskActor.setSealName(sealPsn.getSealName());
            taskActor.setRequestVerifyFree("false");
            taskActor.setRequestMemberSign("false");
            taskActor.setOwning("purchase");
            fadadaTaskActorPurchaseService.save(taskActor);
        }
        // The task is reloaded through queryById so send receives the stored purchase-owned actors
        // and the non-returned attachments, including the generated contract file.
        FadadaSignTaskPurchaseVO vo = this.queryById(fadadaId);
        FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
        BeanUtils.copyProperties(vo, fadadaSignTaskPurchase);
        // send creates the sale-side head and attachment copies and sets this head's relationId.
        // The fresh read below is needed to get that relationId.
        this.send(fadadaSignTaskPurchase, vo.getFadadaTaskActorPurchaseList(), vo.getFadadaSignAttachmenPurchaseList());
        FadadaSignTaskPurchase dbSignTask = getById(fadadaId);
        // Supplier org, member and seal tables are filtered by els_account, so the tenant must be
        // the counterparty before setSaleTaskActor runs.
        TenantContext.setTenant(toElsAccount);
        // For settlement documents the supplier organisation's corp open id replaces the null
        // openCorpId. Otherwise the purchase organisation's id set above is kept.
        if ("0".equals(isPurchase) || "all".equals(isPurchase)) {
            setSaleTaskActor(dbSignTask.getRelationId(), toElsAccount, type);
        } else {
            openCorpId = setSaleTaskActor(dbSignTask.getRelationId(), toElsAccount, type);
        }
        //恢复租户环境
        TenantContext.setTenant(elsAccount);
        // autoTaskById rejects a blank corp open id. A missing organisation, though, has already
        // been caught by the checks above.
        SypmAutoTaskByIdDTO sypmDto = new SypmAutoTaskByIdDTO();
        sypmDto.setCorpOpenId(openCorpId);
        sypmDto.setTaskId(fadadaId);
        this.autoTaskById(sypmDto);
    }

    /**
     * Adds the supplier signer to a sale-side task whose id is passed in (busSignInfo passes the
     * purchase head's relationId) and registers it through maintainSigner. It returns the supplier
     * organisation's corp open id. The current tenant must already be the supplier account.
     */
    private String setSaleTaskActor(String fadadaId, String toElsAccount, String type) {
        String openCorpId = null;
        //查询当前供应商企业的法大大企业信息
        QueryWrapper<SaleFadadaOrg> queryWrapperOrg = new QueryWrapper<SaleFadadaOrg>();
        // Only the first supplier organisation of the current tenant is used. Every active member
        // of it is a candidate signer.
        queryWrapperOrg.eq("els_account", TenantContext.getTenant());
        List<SaleFadadaOrg> orgs = saleOrgService.list(queryWrapperOrg);
        if (CollectionUtils.isEmpty(orgs)) {
            throw new ELSBootException("供应商企业未配电子签章，请先配好电子签章！");
        }
        SaleFadadaOrg org1 = orgs.get(0);
        QueryWrapper<SaleFadadaOrgPsn> querySWrapperOrgPsn = new QueryWrapper<SaleFadadaOrgPsn>();
        querySWrapperOrgPsn.lambda().eq(SaleFadadaOrgPsn::getOpenCorpId, org1.getOpenCorpId());
        querySWrapperOrgPsn.eq("els_account", TenantContext.getTenant());
        querySWrapperOrgPsn.and(
                i -> i.eq("member_status", "activated").or().eq("member_status", "enable"));
        List<SaleFadadaOrgPsn> psns = saleFadadaOrgPsnService.list(querySWrapperOrgPsn);
        if (CollectionUtils.isEmpty(psns)) {
            throw new ELSBootException("供应商员工未配电子签章，请先配好电子签章！");
        }
        SaleFadadaOrgPsn psn = psns.get(0);
        openCorpId = psn.getOpenCorpId();
        // All active member ids are collected so that a seal grant held by any of them can
        // qualify, not only one held by the first member.
        List memberIds = new ArrayList();
        for (SaleFadadaOrgPsn psn1 : psns) {
            memberIds.add(psn1.getMemberId());
        }
        //查询该员工是否配置电子签章
        QueryWrapper<SaleFadadaSealPsn> queryWrapper = new QueryWrapper<SaleFadadaSealPsn>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.lambda().eq(SaleFadadaSealPsn::getOpenCorpId, psn.getOpenCorpId());
        queryWrapper.lambda().in(SaleFadadaSealPsn::getMemberId, memberIds);
        //获取企业可用印章
        List<String> seadIds = saleFadadaSealService.getDisableSealIdsForType(psn.getOpenCorpId(), type);
        if (seadIds == null) {
            throw new ELSBootException("无可用印章");
        }
        // Grants are limited to the organisation's usable seals of the requested type and to
        // grant_status "effective". If none remain, the method throws before anything is written.
        queryWrapper.in("seal_id", seadIds);
        queryWrapper.eq("grant_status", "effective");
        List<SaleFadadaSealPsn> sealPsns = saleFadadaSealPsnService.list(queryWrapper);
        if (CollectionUtils.isEmpty(sealPsns)) {
            throw new ELSBootException("您的账号授权电子签章，请先授权电子签章！");
        }
        // The first matching grant picks both the seal and, through the loop below, the member who
        // signs. For example, with members A and B and only B holding an effective grant, B
        // becomes the actor.
        SaleFadadaSealPsn sealPsn = sealPsns.get(0);
        //员工的id和授权的id一致则为指定签字人
        for (SaleFadadaOrgPsn psn1 : psns) {
            // Since the grant query was limited to these members' ids, one member always matches
            // the grant's memberId.
            if (sealPsn.getMemberId().equals(psn1.getMemberId())) {
                psn = psn1;
            }
        }

        // Mirrors the purchase signer layout, but the row is owned by "sale" and stored in the
        // sale actor table under the current supplier tenant.
        FadadaTaskActorSale taskActor = new FadadaTaskActorSale();
        taskActor.setHeadId(fadadaId);
        taskActor.setId(IdWorker.getIdStr());
        taskActor.setElsAccount(TenantContext.getTenant());
        taskActor.setClientCorpId(psn.getClientCorpId());
        taskActor.setOpenCorpId(psn.getOpenCorpId());
        taskActor.setCorpName(org1.getCorpName());
        taskActor.setClientUserId(psn.getClientUserId()); //客户企业用户系统唯一标识users[].user.clientUserId》客户自定义的用户标识
        taskActor.setOpenUserId(psn.getOpenUserId());
        taskActor.setUseName(psn.getMemberName());
        taskActor.setActorType("corp");
        taskActor.setActorName(org1.getCorpName());
        taskActor.setPermissions("sign");
        taskActor.setActorOpenId(org1.getOpenCorpId());
        taskActor.setMemberId(psn.getMemberId());
        taskActor.setSendNotification("true");
        taskActor.setNotifyWay("mobile");
        taskActor.setNotifyAddress(psn.getMemberMobile());
        taskActor.setMobile(psn.getMemberMobile());
        taskActor.setEmail(psn.getMemberEmail());
        taskActor.setSignTaskStatus("not-start");
        taskActor.setPositionPageNo(1);
        taskActor.setSealId(sealPsn.getSealId());
        taskActor.setSealName(sealPsn.getSealName());
        taskActor.setRequestVerifyFree("false");
        taskActor.setRequestMemberSign("false");
        taskActor.setOwning("sale");
        fadadaTaskActorSaleService.save(taskActor);

        // maintainSigner receives only the new actor and a head carrying just the id, since the id
        // is enough for it to find the sale task.
        FadadaSignTaskSale task = new FadadaSignTaskSale();
        task.setId(fadadaId);
        List<FadadaTaskActorSale> actorList = new ArrayList<>();
        actorList.add(taskActor);
        taskSaleService.maintainSigner(task, actorList);
        // The value comes from the first active member's row, and that row's open corp id equals
        // org1's through the member query filter.
        return openCorpId;
    }

    /**
     * Loads a purchase head under the current tenant and assembles its VO. Actors are split by
     * owning into sale and purchase lists, and attachments are split into received ("1") and sent
     * lists, with presigned links for already signed files.
     */
    private FadadaSignTaskPurchaseVO queryById(String id) {
        // A head from another tenant is not found. copyProperties would then be given a null
        // source.
        FadadaSignTaskPurchase fadadaSignTaskPurchase = this.getOne(new QueryWrapper<FadadaSignTaskPurchase>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO = new FadadaSignTaskPurchaseVO();
        BeanUtils.copyProperties(fadadaSignTaskPurchase, fadadaSignTaskPurchaseVO);

        // Actor rows whose owning is anything other than "sale", including null, land in the
        // purchase list.
        List<FadadaTaskActorPurchase> ActorPurchaseList = fadadaTaskActorPurchaseService.selectByMainId(id);
        //区分采购方和供应商数据
        List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = new ArrayList<>();
        List<FadadaTaskActorPurchase> fadadaTaskActorSaleList = new ArrayList<>();
        for (FadadaTaskActorPurchase entity : ActorPurchaseList) {
            if ("sale".equals(entity.getOwning())) {
                fadadaTaskActorSaleList.add(entity);
            } else {
                fadadaTaskActorPurchaseList.add(entity);
            }
        }
        fadadaSignTaskPurchaseVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);
        fadadaSignTaskPurchaseVO.setFadadaTaskActorPurchaseList(fadadaTaskActorPurchaseList);

        // With no attachment rows, neither attachment list is set on the VO and both keep the VO's
        // defaults.
        List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
            List<FadadaSignAttachmenPurchase> attachmenPurchases = new ArrayList<>();
            List<FadadaSignAttachmenPurchase> backAttachmenPurchases = new ArrayList<>();
            for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
                // Only stored signed files, those with existSignFile "1" and an object key, get a
                // temporary download URL for the page.
                if (entity.getSignedEosUrl() != null && "1".equals(entity.getExistSignFile())) {
                    URL url = eCloudS3Service.generatePresignedUrl(entity.getSignedEosUrl());
                    entity.setSignedEosGrantUrl(url.toString());
                }
                //区分 带回和 接收
                if ("1".equals(entity.getReceiveStatus())) {
                    // Attachments with receiveStatus "1" were received from the other side. All
                    // other rows are this side's own documents.
                    backAttachmenPurchases.add(entity);
                } else {
                    attachmenPurchases.add(entity);
                }
            }
            fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseList(attachmenPurchases);
            fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseBackList(backAttachmenPurchases);
        }

        return fadadaSignTaskPurchaseVO;
    }

    /**
     * Blank busType or relationId means the task is not tied to a business document, so the update
     * is silently skipped.
     */
    @Override
    public void handleBusType(String busType, String relationId, String signStatus, CLBusTypeEnum type) {
        if (StringUtils.isNotBlank(busType) && StringUtils.isNotBlank(relationId)) {
            eSignUtil.handleBusType(busType, relationId, signStatus, type, FADADA);
        }
    }

    @Override
    public void cancel(String id, String reason) {

        // The remote task is cancelled first. If the service returns a non-success code, the
        // exception stops the method before any local status change.
        FadadaSignTaskPurchase signTaskPurchase = getById(id);

        // signTaskId holds the remote docId that signHandle or autoSignHandle stored when the task
        // was launched.
        SypmFddTaskCancelDTO dto = new SypmFddTaskCancelDTO();
        dto.setDocId(signTaskPurchase.getSignTaskId());
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaTaskCancel(dto);
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
            throw new ELSBootException(resultDTO.getMessage());
        }
        // The purchase head and, if it exists, its sale mirror both become task_terminated with
        // the same reason. The business document then gets REVOKE.
        signTaskPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.task_terminated.getValue());
        signTaskPurchase.setReason(reason);
        updateById(signTaskPurchase);

        FadadaSignTaskSale signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
        if (signTaskSale != null) {
            signTaskSale.setSignTaskStatus(FadadaSignTaskStatusEnum.task_terminated.getValue());
            signTaskSale.setReason(reason);
            fadadaSignTaskSaleService.updateById(signTaskSale);
        }

        this.handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), FadadaSignTaskStatusEnum.task_terminated.getValue(), CLBusTypeEnum.REVOKE);
    }

    /**
     * Replaces a task's child rows wholesale: the head is updated, every actor and attachment
     * under it is deleted, and the submitted lists are inserted again.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(FadadaSignTaskPurchase fadadaSignTaskPurchase,
                           List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList,
                           List<FadadaTaskActorPurchase> fadadaTaskActorSaleList,
                           List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList,
                           List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList) {
        // Zero affected rows means the row no longer matches, for example because it was deleted
        // or a concurrent edit changed it. Spring's Assert then throws IllegalArgumentException
        // with the translated message.
        int count = this.baseMapper.updateById(fadadaSignTaskPurchase);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Both purchase-owned and sale-owned actor rows share this table under the same head, so
        // both are cleared and must both be resent by the caller.
        fadadaTaskActorPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        fadadaSignAttachmenPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        this.insertData(fadadaSignTaskPurchase, fadadaTaskActorPurchaseList, fadadaTaskActorSaleList, fadadaSignAttachmenPurchaseList, fadadaSignAttachmenPurchaseBackList);
    }

    /**
     * Writes child rows for a head whose id is already set. Purchase actors get headId, system
     * fields, owning "purchase" and derived notify address and actor identity. The lists are saved
     * in batches of 2000, and the head's status flags are written back at the end.
     */
    private void insertData(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaTaskActorPurchase> fadadaTaskActorSaleList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList) {
        if (!CollectionUtils.isEmpty(fadadaTaskActorPurchaseList)) {
            for (FadadaTaskActorPurchase entity : fadadaTaskActorPurchaseList) {
                entity.setHeadId(fadadaSignTaskPurchase.getId());
                // System columns such as tenant are copied from the head, so children take the
                // same tenant as the head.
                SysUtil.setSysParam(entity, fadadaSignTaskPurchase);
                entity.setOwning("purchase");
                // The notify address follows the chosen channel. Any notifyWay other than "mobile"
                // uses the email.
                if ("mobile".equals(entity.getNotifyWay())) {
                    entity.setNotifyAddress(entity.getMobile());
                } else {
                    entity.setNotifyAddress(entity.getEmail());
                }
                // A corporate actor is named and identified by its company. Any other actor type
                // uses the person's name and open user id.
                if ("corp".equals(entity.getActorType())) {
                    entity.setActorName(entity.getCorpName());
                    entity.setActorOpenId(entity.getOpenCorpId());
                } else {
                    entity.setActorName(entity.getUseName());
                    entity.setActorOpenId(entity.getOpenUserId());
                }
            }
            fadadaTaskActorPurchaseService.saveBatch(fadadaTaskActorPurchaseList, 2000);
            // Marks purchase signers as maintained. The flag is only persisted by the final
            // updateById.
            fadadaSignTaskPurchase.setSignerVindicateStatus("1");
        }
        //以上是采购方的 以下是供应商的
        if (!CollectionUtils.isEmpty(fadadaTaskActorSaleList)) {
            // Sale-owned actor rows are saved as given: no headId, owning or system fields are set
            // here. The caller must fill them.
            fadadaTaskActorPurchaseService.saveBatch(fadadaTaskActorSaleList, 2000);
            fadadaSignTaskPurchase.setSaleSignerSubmintStatus("1");
        }
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
            for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
                entity.setHeadId(fadadaSignTaskPurchase.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskPurchase);
            }
            fadadaSignAttachmenPurchaseService.saveBatch(fadadaSignAttachmenPurchaseList, 2000);
        }
        // Returned or received attachments are stored in the same table. Their receiveStatus, as
        // given by the caller, is what queryById later uses to split them.
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseBackList)) {
            for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseBackList) {
                entity.setHeadId(fadadaSignTaskPurchase.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskPurchase);
            }
            fadadaSignAttachmenPurchaseService.saveBatch(fadadaSignAttachmenPurchaseBackList, 2000);
        }
        // Persists signerVindicateStatus and saleSignerSubmintStatus when actors were written.
        // Otherwise it rewrites the head as passed.
        this.updateById(fadadaSignTaskPurchase);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        FadadaSignTaskPurchase fadadaSignTaskPurchase = this.getById(id);
        // A task made from a business document must first be returned. voucherSendBackFlag throws
        // unless the status is task_created or task_terminated, and that stops the delete.
        if (StringUtils.isNotBlank(fadadaSignTaskPurchase.getBusId())) {
            this.voucherSendBackFlag(id);
        }
        // Children are removed before the head, by head id.
        fadadaTaskActorPurchaseService.deleteByMainId(id);
        fadadaSignAttachmenPurchaseService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id goes through deleteMain in the same transaction, so the first failing id stops
        // the loop.
        for (Serializable id : idList) {
            this.deleteMain(id.toString());
        }
    }

    /**
     * Creates the sale-side mirror of a purchase task and marks this side as sent. The head is
     * copied to a new sale head with the accounts swapped, and each attachment is copied as a
     * received sale attachment. This side's actors and attachments are then rewritten through
     * insertData.
     */
    @Override
    public void send(FadadaSignTaskPurchase fadadaSignTaskPurchase,
                     List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList,
                     List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList) {
        // A null attachment list becomes empty, so a task can be sent with no documents.
        if (CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
            fadadaSignAttachmenPurchaseList = new ArrayList<>();
        }
        //发送电子合同
        FadadaSignTaskSale fadadaSignTaskSale = SysUtil.copyProperties(fadadaSignTaskPurchase, FadadaSignTaskSale.class);
        // The id is cleared so the sale head is saved as a new row. Swapping elsAccount and
        // toElsAccount puts it under the counterparty tenant. Its relationId links it back to this
        // purchase head.
        fadadaSignTaskSale.setId(null);
        fadadaSignTaskSale.setElsAccount(fadadaSignTaskPurchase.getToElsAccount());
        fadadaSignTaskSale.setToElsAccount(fadadaSignTaskPurchase.getElsAccount());
        fadadaSignTaskSale.setRelationId(fadadaSignTaskPurchase.getId());
        List<FadadaSignAttachmenSale> fadadaSignAttachmenSales = new ArrayList<>();
        // Each sale copy is marked received ("1") and keeps the purchase attachment's id in
        // relationId. saveSignFile and saveSignFileCallBack look up the sale copy through that
        // link.
        for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
            FadadaSignAttachmenSale fadadaSignAttachmenSale = SysUtil.copyProperties(entity, FadadaSignAttachmenSale.class);
            fadadaSignAttachmenSale.setElsAccount(fadadaSignTaskSale.getElsAccount());
            fadadaSignAttachmenSale.setReceiveStatus("1");
            fadadaSignAttachmenSale.setRelationId(entity.getId());
            fadadaSignAttachmenSales.add(fadadaSignAttachmenSale);
            // The sendStatus change on the purchase attachments is saved by the
            // delete-and-reinsert below.
            entity.setSendStatus("1");
        }
        // No actors are passed, so the sale task starts without signers. setSaleTaskActor later
        // adds them through maintainSigner.
        fadadaSignTaskSaleService.saveMain(fadadaSignTaskSale, null, fadadaSignAttachmenSales);
        // Every actor and attachment under the head is deleted and then only the passed lists are
        // reinserted. Rows that are not passed, such as returned attachments from queryById's back
        // list, are not restored.
        fadadaTaskActorPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        fadadaSignAttachmenPurchaseService.deleteByMainId(fadadaSignTaskPurchase.getId());
        // relationId takes the id the sale head carries after saveMain, completing the two-way
        // link between the heads.
        fadadaSignTaskPurchase.setSendStatus("1");
        fadadaSignTaskPurchase.setRelationId(fadadaSignTaskSale.getId());
        // insertData sets owning "purchase" on every actor given here, and its closing updateById
        // saves sendStatus and relationId.
        this.insertData(fadadaSignTaskPurchase, fadadaTaskActorPurchaseList, null, fadadaSignAttachmenPurchaseList, null);
    }

    /**
     * Manual launch from the page: the sign request is built, the remote task is created and
     * pushed, and the remote doc id and each signer's short URL and status are stored on both
     * sides.
     */
    @Override
    @Transactional
    public void signHandle(FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        FadadaSignTaskPurchase signTaskPurchase = new FadadaSignTaskPurchase();
        BeanUtils.copyProperties(fadadaSignTaskPurchasePage, signTaskPurchase);
        List<FadadaTaskActorPurchase> taskActorPurchaseList = new ArrayList<>();
        // signData fills taskActorPurchaseList with the actors in the same order as their signing
        // priorities, and updateActorAll matches results against that list.
        SypmFddTaskCAPDTO capDto = this.signData(signTaskPurchase, fadadaSignTaskPurchasePage, taskActorPurchaseList);
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaTaskCreateAndPush(capDto);
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
            throw new ELSBootException(resultDTO.getMessage());
        }
        // The response data is a string map. "docId" is the remote task id, and "signUrlList" is a
        // JSON array parsed into per-signer items.
        Map<String, String> data = resultDTO.getData();
        String docId = data.get("docId");
        String signUrlList = data.get("signUrlList");
        List<SypmFddTaskCAPSignUrlListItemDTO> urlList = JSONObject.parseObject(signUrlList, new TypeReference<List<SypmFddTaskCAPSignUrlListItemDTO>>() {
        });
        // Signers without a matching URL item keep their signUrl and status as they were.
        updateActorAll(urlList, taskActorPurchaseList);
        signTaskPurchase.setSignTaskId(docId);
        // The head moves to sign_progress and is flagged as started. Its sale mirror is not
        // updated here.
        signTaskPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.sign_progress.getValue());
        signTaskPurchase.setIsAutoStart("1");
        updateById(signTaskPurchase);

        fadadaTaskActorPurchaseService.updateBatchById(taskActorPurchaseList);

        List<FadadaTaskActorSale> fadadaTaskActorSales = new ArrayList<>();
        // Sale-owned actors that carry a relationId also have their URL and status copied onto the
        // linked sale actor row. The sparse entity holds only the id, signUrl and signTaskStatus.
        for (FadadaTaskActorPurchase taskActorPurchase : taskActorPurchaseList) {
            String relationId = taskActorPurchase.getRelationId();
            if ("sale".equals(taskActorPurchase.getOwning()) && StringUtils.isNotEmpty(relationId)) {
                FadadaTaskActorSale sale = new FadadaTaskActorSale();
                sale.setId(relationId);
                sale.setSignUrl(taskActorPurchase.getSignUrl());
                sale.setSignTaskStatus(taskActorPurchase.getSignTaskStatus());
                fadadaTaskActorSales.add(sale);
            }
        }
        fadadaTaskActorSaleService.updateBatchById(fadadaTaskActorSales);
    }

    /**
     * 解析返回信息并设置至采购方信息中
     */
    private void updateActorAll(List<SypmFddTaskCAPSignUrlListItemDTO> urlList, List<FadadaTaskActorPurchase> taskActorPurchaseList) {

        // Results are matched by notifyNo, which the signer-info builders set to each actor's id.
        // The first match per actor wins, and the remote sign status is mapped to the local value
        // through sypmFddSignStatusAdapter.
        for (FadadaTaskActorPurchase purchase : taskActorPurchaseList) {
            String id = purchase.getId();
            for (SypmFddTaskCAPSignUrlListItemDTO dto : urlList) {
                if (dto.getNotifyNo().equals(id)) {
                    purchase.setSignUrl(dto.getShortUrl());
                    Map<String, String> map = FadadaSignTaskStatusEnum.sypmFddSignStatusAdapter(dto.getSignStatus());
                    purchase.setSignTaskStatus(map.get("signTaskStatus"));
                    break;
                }
            }
        }
    }

    /**
     * Appends one signer entry per sale-owned actor with consecutive priorities, and returns the
     * next free priority. The VO's sale list must not be null.
     */
    private static int saleSignInfos(FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage, int priority, List<SypmFddTaskCAPSignerInfoDTO> signerInfos) {
        //供应商信息
        List<FadadaTaskActorPurchase> saleList = fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList();
        for (FadadaTaskActorPurchase sale : saleList) {
            SypmFddTaskCAPSignerInfoDTO infoDTO = new SypmFddTaskCAPSignerInfoDTO();
            // Priorities continue from the value passed in. For example, if two purchase signers
            // took 1 and 2, sale signers start at 3.
            infoDTO.setPriority(priority++);
            infoDTO.setCompanyId(sale.getOpenCorpId());
            infoDTO.setNotifyNo(sale.getId());
            infoDTO.setSignerAccountId(sale.getOpenUserId());
            signerInfos.add(infoDTO);
        }
        // The return value is the next unused priority. signData and autoSignData only keep it
        // when the purchase entries still need to be numbered after this list.
        return priority;
    }

    /**
     * Same as saleSignInfos for purchase-owned actors, but a null or empty list is skipped and the
     * priority comes back unchanged.
     */
    private static int purchaseSignInfos(FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage, int priority, List<SypmFddTaskCAPSignerInfoDTO> signerInfos) {
        // 采购信息
        List<FadadaTaskActorPurchase> purchaseList = fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList();
        if (CollUtil.isNotEmpty(purchaseList)) {
            for (FadadaTaskActorPurchase purchase : purchaseList) {
                SypmFddTaskCAPSignerInfoDTO infoDTO = new SypmFddTaskCAPSignerInfoDTO();
                infoDTO.setPriority(priority++);
                infoDTO.setCompanyId(purchase.getOpenCorpId());
                infoDTO.setNotifyNo(purchase.getId());
                infoDTO.setSignerAccountId(purchase.getOpenUserId());
                signerInfos.add(infoDTO);
            }
        }
        return priority;
    }

    /**
     * Pulls the remote task's state, maps it to a local status and reason, and updates the
     * purchase head and, where linked, its sale mirror. On completion it flags signed files and
     * tells the business document FINISH. On termination it sends REVOKE instead.
     */
    @Override
    public void refresh(String id) {
        FadadaSignTaskPurchase signTaskPurchase = getById(id);

        // An unknown id does nothing, with no exception.
        if (signTaskPurchase != null) {
            SypmFddTaskGetDetailDTO dto = new SypmFddTaskGetDetailDTO();
            dto.setDocId(signTaskPurchase.getSignTaskId());
            SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaTaskGetDetail(dto);
            if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
                throw new ELSBootException(resultDTO.getMessage());
            }
            Map<String, String> data = resultDTO.getData();

            // contractStatus from the remote detail is mapped to a local status and reason. Both
            // values are written to the head even when they match what was already stored.
            Map<String, String> map = FadadaSignTaskStatusEnum.sypmFddTaskStatusAdapter(data.get("contractStatus"));
            String signTaskStatus = map.get("signTaskStatus");
            String reason = map.get("reason");

            signTaskPurchase.setSignTaskStatus(signTaskStatus);
            signTaskPurchase.setReason(reason);

            FadadaSignTaskSale signTaskSale = null;
            // The sale mirror is updated for online tasks, or for supplier-first tasks, and only
            // when relationId is set.
            if ("1".equals(signTaskPurchase.getOnlineSealed()) || "sale".equals(signTaskPurchase.getFirstSeal())) {
                if (StringUtils.isNotBlank(signTaskPurchase.getRelationId())) {
                    signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());

                    signTaskSale.setSignTaskStatus(signTaskStatus);
                    signTaskSale.setReason(reason);
                    // When the task has finished, isAutoFinish is set to "1" on the purchase head
                    // and copied to the sale mirror.
                    if (FadadaSignTaskStatusEnum.task_finished.getValue().equals(signTaskStatus)) {
                        signTaskPurchase.setIsAutoFinish("1");
                        signTaskSale.setIsAutoFinish(signTaskPurchase.getIsAutoFinish());
                    }
                    fadadaSignTaskSaleService.updateById(signTaskSale);
                }

            }

            // The purchase head is saved after the sale mirror.
            updateById(signTaskPurchase);

            // saveSignFile receives null for the sale task when the mirror branch above did not
            // run. In that case only purchase attachments are flagged.
            if (FadadaSignTaskStatusEnum.task_finished.getValue().equals(signTaskStatus)) {
                saveSignFile(signTaskPurchase, signTaskSale);
                this.handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), FadadaSignTaskStatusEnum.task_finished.getValue(), CLBusTypeEnum.FINISH);
            } else if (FadadaSignTaskStatusEnum.task_terminated.getValue().equals(signTaskStatus)) {
                // Any status other than finished or terminated changes only the stored status and
                // reason.
                this.handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), FadadaSignTaskStatusEnum.task_terminated.getValue(), CLBusTypeEnum.REVOKE);
            }
        }
    }

    /**
     * Marks a finished task's document attachments as having a signed file and does the same for
     * their sale copies when a sale task is given. No file content is fetched here.
     */
    @Override
    public void saveSignFile(FadadaSignTaskPurchase taskPurchase, FadadaSignTaskSale signTaskSale) {

        QueryWrapper<FadadaSignAttachmenPurchase> signAttachmenPurchaseQueryWrapper = new QueryWrapper<>();
        // Offline tasks signed supplier first pick attachments received from the supplier
        // (receive_status "1"). The other branch uses the or-group below. Both require a file_id,
        // meaning the file was uploaded to the remote service.
        if (!"1".equals(taskPurchase.getOnlineSealed()) && "sale".equals(taskPurchase.getFirstSeal())) {
            signAttachmenPurchaseQueryWrapper.eq("head_id", taskPurchase.getId());
            signAttachmenPurchaseQueryWrapper.eq("receive_status", "1");
            signAttachmenPurchaseQueryWrapper.isNotNull("file_id");
        } else {
            signAttachmenPurchaseQueryWrapper.eq("head_id", taskPurchase.getId());
            signAttachmenPurchaseQueryWrapper.and(wrapper -> wrapper.isNotNull("receive_status").or().eq("receive_status", "").or().eq("receive_status", "0"));
            signAttachmenPurchaseQueryWrapper.isNotNull("file_id");
        }
        // If no attachment matches, nothing is updated.
        List<FadadaSignAttachmenPurchase> signAttachmenPurchases = fadadaSignAttachmenPurchaseService.list(signAttachmenPurchaseQueryWrapper);
        if (!signAttachmenPurchases.isEmpty()) {
            List<FadadaSignAttachmenSale> signAttachmenSales = new ArrayList<>();
            for (FadadaSignAttachmenPurchase entity : signAttachmenPurchases) {
                entity.setExistSignFile("1");
                // The sale copy is found by the attachment's relationId first. If that fails, it
                // is looked up by sale head, counterparty tenant and a relation_id pointing back
                // at this attachment. Copies that are still missing are skipped.
                if (signTaskSale != null) {
                    FadadaSignAttachmenSale signAttachmenSale = fadadaSignAttachmenSaleService.getById(entity.getRelationId());
                    if (signAttachmenSale != null) {
                        signAttachmenSale.setExistSignFile("1");
                        signAttachmenSales.add(signAttachmenSale);
                    } else {
                        QueryWrapper<FadadaSignAttachmenSale> signAttachmenSaleQueryWrapper = new QueryWrapper<>();
                        signAttachmenSaleQueryWrapper.eq("head_id", signTaskSale.getId());
                        signAttachmenSaleQueryWrapper.eq("els_account", taskPurchase.getToElsAccount());
                        signAttachmenSaleQueryWrapper.eq("relation_id", entity.getId());
                        signAttachmenSale = fadadaSignAttachmenSaleService.getOne(signAttachmenSaleQueryWrapper);
                        if (signAttachmenSale != null) {
                            signAttachmenSale.setExistSignFile("1");
                            signAttachmenSales.add(signAttachmenSale);
                        }
                    }
                }
            }
            // Purchase attachments are saved even when no sale copy was found.
            fadadaSignAttachmenPurchaseService.updateBatchById(signAttachmenPurchases);
            if (!CollectionUtils.isEmpty(signAttachmenSales)) {
                fadadaSignAttachmenSaleService.updateBatchById(signAttachmenSales);
            }
        }
    }

    /**
     * Callback variant of saveSignFile. For each selected attachment, the callback's doc with the
     * same fileId gives the signed file id, name and download URL. The file is copied into the
     * object store, and the same signed-file fields are written to the linked sale copy.
     */
    @Override
    public void saveSignFileCallBack(FadadaSignTaskPurchase taskPurchase, FadadaSignTaskSale signTaskSale, List<SypmFddCallBackDocListDTO> docList) {
        QueryWrapper<FadadaSignAttachmenPurchase> signAttachmenPurchaseQueryWrapper = new QueryWrapper<>();
        // Attachment selection is the same as in saveSignFile.
        if (!"1".equals(taskPurchase.getOnlineSealed()) && "sale".equals(taskPurchase.getFirstSeal())) {
            signAttachmenPurchaseQueryWrapper.eq("head_id", taskPurchase.getId());
            signAttachmenPurchaseQueryWrapper.eq("receive_status", "1");
            signAttachmenPurchaseQueryWrapper.isNotNull("file_id");
        } else {
            signAttachmenPurchaseQueryWrapper.eq("head_id", taskPurchase.getId());
            signAttachmenPurchaseQueryWrapper.and(wrapper -> wrapper.isNotNull("receive_status").or().eq("receive_status", "").or().eq("receive_status", "0"));
            signAttachmenPurchaseQueryWrapper.isNotNull("file_id");
        }
        List<FadadaSignAttachmenPurchase> signAttachmenPurchases = fadadaSignAttachmenPurchaseService.list(signAttachmenPurchaseQueryWrapper);
        if (!signAttachmenPurchases.isEmpty()) {
            List<FadadaSignAttachmenSale> signAttachmenSales = new ArrayList<>();
            // The date folder is computed once, so every file of a single callback goes under the
            // same day.
            String dateFormat = DateUtil.format(new Date(), "yyyyMMdd");
            for (FadadaSignAttachmenPurchase entity : signAttachmenPurchases) {
                for (SypmFddCallBackDocListDTO dto : docList) {
                    // Matching is by the file id the attachment was uploaded with. file_id is
                    // non-null here because of the query filter.
                    if (entity.getFileId().equals(dto.getFileId())) {
                        dto.getSignedFileName();
                        String signedFileId = dto.getSignedFileId();
                        String signedFileName = dto.getSignedFileName();
                        //文件上传ECloud云储存
                        //存储路径：/fdd/yyyyMMdd/UUID_签署文件id_签署文件名
                        String signedEosUrl = "/fdd/" + dateFormat + "/" +
                                UUIDGenerator.generate() + "_" + signedFileId + "_" + signedFileName;
                        // The object key is
                        // "/fdd/<yyyyMMdd>/<uuid>_<signedFileId>_<signedFileName>". For example,
                        // signed file 77 named a.pdf becomes "/fdd/<day>/<uuid>_77_a.pdf", and the
                        // uuid keeps equal names from colliding.
                        try {
                            // An IOException from the upload is logged and swallowed. The signed
                            // file fields and key are still recorded below.
                            eCloudS3Service.putUrlObject(dto.getSignedFileUrl(), signedEosUrl);
                        } catch (IOException e) {
                            log.debug("上传ECloud云存储异常：{}" + dto.getFileId());
                            e.printStackTrace();
                        }
                        entity.setSignedFileId(signedFileId);
                        entity.setSignedFileName(signedFileName);
                        entity.setSignedEosUrl(signedEosUrl);
                        break;
                    }
                }
                // existSignFile becomes "1" even for attachments that had no matching doc in the
                // callback. Those keep their earlier signed-file fields.
                entity.setExistSignFile("1");
                // Sale copies are found the same way as in saveSignFile, and they get the same
                // signed file id, name and object key, so both sides point at one stored file.
                if (signTaskSale != null) {
                    FadadaSignAttachmenSale signAttachmenSale = fadadaSignAttachmenSaleService.getById(entity.getRelationId());
                    if (signAttachmenSale != null) {
                        signAttachmenSale.setExistSignFile("1");
                        //设置签署文件
                        signAttachmenSale.setSignedFileId(entity.getSignedFileId());
                        signAttachmenSale.setSignedFileName(entity.getSignedFileName());
                        signAttachmenSale.setSignedEosUrl(entity.getSignedEosUrl());

                        signAttachmenSales.add(signAttachmenSale);
                    } else {
                        QueryWrapper<FadadaSignAttachmenSale> signAttachmenSaleQueryWrapper = new QueryWrapper<>();
                        signAttachmenSaleQueryWrapper.eq("head_id", signTaskSale.getId());
                        signAttachmenSaleQueryWrapper.eq("els_account", taskPurchase.getToElsAccount());
                        signAttachmenSaleQueryWrapper.eq("relation_id", entity.getId());
                        signAttachmenSale = fadadaSignAttachmenSaleService.getOne(signAttachmenSaleQueryWrapper);
                        if (signAttachmenSale != null) {
                            signAttachmenSale.setExistSignFile("1");
                            //设置签署文件
                            signAttachmenSale.setSignedFileId(entity.getSignedFileId());
                            signAttachmenSale.setSignedFileName(entity.getSignedFileName());
                            signAttachmenSale.setSignedEosUrl(entity.getSignedEosUrl());

                            signAttachmenSales.add(signAttachmenSale);
                        }
                    }
                }
            }
            // Purchase rows are saved first. Sale rows are written only when at least one copy was
            // found.
            fadadaSignAttachmenPurchaseService.updateBatchById(signAttachmenPurchases);
            if (!CollectionUtils.isEmpty(signAttachmenSales)) {
                fadadaSignAttachmenSaleService.updateBatchById(signAttachmenSales);
            }
        }
    }

    /**
     * Resends an existing task from the list view using every stored actor and attachment row of
     * the head.
     */
    @Override
    public void listSend(String id) {
        FadadaSignTaskPurchase fadadaSignTaskPurchase = this.getById(id);
        // selectByMainId returns sale-owned actors too. send passes them through insertData, which
        // sets owning "purchase" on each.
        List<FadadaTaskActorPurchase> signTaskPurchases = fadadaTaskActorPurchaseService.selectByMainId(id);
        List<FadadaSignAttachmenPurchase> signAttachmenPurchases = fadadaSignAttachmenPurchaseService.selectByMainId(id);
        this.send(fadadaSignTaskPurchase, signTaskPurchases, signAttachmenPurchases);
    }

    /**
     * Returns a task to its business document. The task must come from a document and be in
     * task_created or task_terminated. The flag is set on both heads, and the document receives
     * RETURN with no status.
     */
    @Override
    public void voucherSendBackFlag(String id) {
        FadadaSignTaskPurchase signTaskPurchase = getById(id);

        // Only document-based tasks can be returned. Others fail with an exception.
        if (StringUtils.isBlank(signTaskPurchase.getBusId())) {
            throw new ELSBootException("该单据未基于业务单据生成，无退回操作");
        }

        // Any status other than created or terminated, for example sign_progress or finished, is
        // rejected.
        if (!FadadaSignTaskStatusEnum.task_created.getValue().equals(signTaskPurchase.getSignTaskStatus()) &&
                !FadadaSignTaskStatusEnum.task_terminated.getValue().equals(signTaskPurchase.getSignTaskStatus())) {
            throw new ELSBootException("该签署状态下不能退回");
        }

        // A "1" flag excludes this task from saveMain's duplicate check, so the same document can
        // be launched again.
        signTaskPurchase.setVoucherSendBackFlag("1");
        updateById(signTaskPurchase);

        FadadaSignTaskSale signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
        if (signTaskSale != null) {
            signTaskSale.setVoucherSendBackFlag("1");
            fadadaSignTaskSaleService.updateById(signTaskSale);
        }

        // A null sign status is passed because RETURN carries no status.
        this.handleBusType(signTaskPurchase.getBusType(), signTaskPurchase.getBusId(), null, CLBusTypeEnum.RETURN);
    }

    /**
     * Sends a task back to the supplier: both heads get sendBack "1", the reason and
     * saleFileUploaded "0", and the supplier's files under this head are deleted.
     */
    @Override
    public void back(String id, String sendBackReason) {
        FadadaSignTaskPurchase signTaskPurchase = getById(id);
        signTaskPurchase.setSendBack("1");
        signTaskPurchase.setSendBackReson(sendBackReason);
        signTaskPurchase.setSaleFileUploaded("0");

        // The sale mirror is loaded through relationId and updated before the purchase head.
        FadadaSignTaskSale signTaskSale = fadadaSignTaskSaleService.getById(signTaskPurchase.getRelationId());
        signTaskSale.setSendBack("1");
        signTaskSale.setSendBackReson(sendBackReason);
        signTaskSale.setSaleFileUploaded("0");
        fadadaSignTaskSaleService.updateById(signTaskSale);

        updateById(signTaskPurchase);

        // The file removal runs after both heads are saved.
        fadadaSignAttachmenPurchaseService.deleteSaleFileByMainId(id);
    }

    /**
     * Returns the remote viewing data for a signed task. When busNumber is given, it replaces
     * taskId with the remote id of one finished task for that business number.
     */
    @Override
    public String signFileDownload(String busNumber, String taskId) {
        if (StringUtils.isNotEmpty(busNumber)) {
            LambdaQueryWrapper<FadadaSignTaskPurchase> queryWrapper = new LambdaQueryWrapper<FadadaSignTaskPurchase>();
            queryWrapper.eq(FadadaSignTaskPurchase::getBusNumber, busNumber);
            queryWrapper.eq(FadadaSignTaskPurchase::getSignTaskStatus, FadadaSignTaskStatusEnum.task_finished.getValue());
            // "limit 1" picks a single finished task when several share the business number.
            queryWrapper.last("limit 1");
            FadadaSignTaskPurchase temp = getOne(queryWrapper);
            taskId = temp.getSignTaskId();
        }

        SypmFddTaskPageViewDTO viewDTO = new SypmFddTaskPageViewDTO();
        viewDTO.setDocId(taskId);
        // Any non-success code is raised with the service's message. On success, the string data
        // is returned as received.
        SypmFddResultStringDTO resultDTO = fadadaInterfaceService.fadadaTaskPageView(viewDTO);
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
            throw new ELSBootException(resultDTO.getMessage());
        }
        return resultDTO.getData();
    }


    /**
     * Builds the create-and-push request for a manual launch. Documents come from the VO's
     * attachment list. Both signer lists must be non-empty. Signers are numbered in firstSeal
     * order, and the sender is the logged-in user's personal record under the current tenant. The
     * actor list passed in is filled in signing order.
     */
    public SypmFddTaskCAPDTO signData(FadadaSignTaskPurchase signTaskPurchase, FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage, List<FadadaTaskActorPurchase> taskActorPurchaseList) {
        List<SypmFddTaskCAPSignerInfoDTO> signerInfos = new ArrayList<>();
        List<SypmFddTaskCAPDocItemDTO> docList = new ArrayList<>();
        // Only the VO's main attachment list is used, and each entry contributes just its remote
        // file id.
        for (FadadaSignAttachmenPurchase purchase : fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList()) {
            SypmFddTaskCAPDocItemDTO dto = new SypmFddTaskCAPDocItemDTO();
            dto.setFileId(purchase.getFileId());
            docList.add(dto);
        }

        // Only online signing is supported. Any other onlineSealed value throws, with a different
        // message depending on whether purchase signers exist.
        if ("1".equals(signTaskPurchase.getOnlineSealed())) {
            if (!CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList()) && !CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList())) {
                // Priorities start at 1. For purchase first with two purchase and one sale signer,
                // the priorities are 1, 2 and 3.
                int priority = 1;
                // 采购方信息
                if ("purchase".equals(signTaskPurchase.getFirstSeal())) {
                    // 采购方在前
                    priority = purchaseSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);
                    // 供应商信息
                    saleSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);

                    // The actor list is filled in the same order as the priorities, purchase then
                    // sale, so updateActorAll and the later batch updates see all signers.
                    taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList());
                    taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList());
                } else {
                    // 供应商在前 结算管理销售凭证  比较特殊，从供应商角度出发创建法大大签署
                    priority = saleSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);
                    // In supplier-first order the purchase entries take the priorities after the
                    // sale ones. The return value is not used.
                    purchaseSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);
                    // The actor list is filled sale first to match the supplier-first priorities.
                    taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList());
                    taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList());
                }

                // The callback URL is the purchase one, so completion callbacks come back to this
                // side.
                SypmFddTaskCAPDTO capDto = new SypmFddTaskCAPDTO();
                capDto.setDocTitle(signTaskPurchase.getSignTaskSubject());
                // The expiry time is sent as a yyyy-MM-dd date, so the midnight time set by
                // saveMain is dropped.
                capDto.setNotifyUrl(envTMPUtil.getCallBackUrl("purchase"));
                //有效期
                capDto.setExpireDate(DateUtils.format(signTaskPurchase.getExpiresTime(), "yyyy-MM-dd"));


                // The sender must be a verified personal account for the current tenant and login
                // sub-account. If none exists, the launch is refused.
                String els_account = TenantContext.getTenant();
                LambdaQueryWrapper<PurchaseFadadaPersonal> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(BaseEntity::getElsAccount, els_account);
                lambdaQueryWrapper.eq(PurchaseFadadaPersonal::getSubAccount, SysUtil.getLoginUser().getSubAccount());
                lambdaQueryWrapper.last("limit 1");
                PurchaseFadadaPersonal temp = purchaseFadadaPersonalService.getOne(lambdaQueryWrapper);
                if (temp == null) {
                    throw new ELSBootException("当前账号作为 发起人 未实名认证，请添加当前账号的实名认证！");
                }
                capDto.setSenderAccountId(temp.getOpenUserId()); //发起方实名账号openId
                capDto.setDocList(docList);
                // Auto-archive is requested as "1" on every request built here.
                capDto.setIsAutoArchive("1");
                capDto.setSignerInfos(signerInfos);
                return capDto;
            } else {
                // Thrown when either signer list is null or empty.
                throw new ELSBootException("签署人未完全维护完成");
            }
        } else {
            // In the offline case a missing purchase signer gives the incomplete-signer message.
            // Otherwise the online-only message is given.
            if (CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList())) {
                throw new ELSBootException("签署人未完全维护完成");
            }
            throw new ELSBootException("目前仅支持线上签署！");
        }
    }

    /**
     * Automatic launch entry used by busSignInfo. Both the purchase task id and corp open id are
     * required, and the contract files must be uploaded before autoSignHandle builds the request
     * from their file ids.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void autoTaskById(SypmAutoTaskByIdDTO dto) {
        // Blank ids are rejected before any upload.
        if (StringUtils.isEmpty(dto.getTaskId())) {
            throw new ELSBootException("采购TaskId不能为空！");
        }
        if (StringUtils.isEmpty(dto.getCorpOpenId())) {
            throw new ELSBootException("采购corpOpenId不能为空！");
        }

        //1.上传合同文件至法大大
        fadadaSignAttachmenPurchaseService.autoUploadFileFdd(dto);
        //2.自动发起签署
        this.autoSignHandle(dto);
    }

    @Override
    public void autoSignHandle(SypmAutoTaskByIdDTO dto) {
        // The purchase task and its sale mirror must both exist. The mirror is created by send, so
        // an unsent task cannot be auto-launched.
        FadadaSignTaskPurchase taskPurchase = this.getById(dto.getTaskId());
        if (taskPurchase == null) {
            throw new ELSBootException("当前采购签署任务不存在！");
        }
        // isAuto "1" is set on both heads here and saved with the updates further down.
        taskPurchase.setIsAuto("1");

        FadadaSignTaskSale taskSale = taskSaleService.getById(taskPurchase.getRelationId());
        if (taskSale == null) {
            throw new ELSBootException("当前采购签署任务对应的供应签署任务未创建！");
        }
        taskSale.setIsAuto("1");
        String taskPurchaseId = taskPurchase.getId();
        taskSale.getId();

        // Every attachment row of the head is used, including received ones, unlike queryById,
        // which splits them.
        List<FadadaSignAttachmenPurchase> attachmentPurchases = fadadaSignAttachmenPurchaseService.selectByMainId(taskPurchaseId);
        FadadaSignTaskPurchaseVO purchaseVO = new FadadaSignTaskPurchaseVO();
        purchaseVO.setFadadaSignAttachmenPurchaseList(attachmentPurchases);

        List<FadadaTaskActorPurchase> actorPurchases = fadadaTaskActorPurchaseService.selectByMainId(taskPurchaseId);
        if (actorPurchases == null) {
            actorPurchases = new ArrayList<>();
        }
        // Actors are grouped by owning into "purchase" and "sale" lists, and missing groups become
        // empty immutable lists. Every actor row needs a non-null owning because groupingBy
        // rejects null keys.
        Map<String, List<FadadaTaskActorPurchase>> groupedMap = actorPurchases.stream()
                .collect(Collectors.groupingBy(FadadaTaskActorPurchase::getOwning));
        actorPurchases = groupedMap.getOrDefault("purchase", List.of());
        List<FadadaTaskActorPurchase> actorSales = groupedMap.getOrDefault("sale", List.of());

        purchaseVO.setFadadaTaskActorSaleList(actorSales);
        purchaseVO.setFadadaTaskActorPurchaseList(actorPurchases);

        List<FadadaTaskActorPurchase> taskActorPurchaseList = new ArrayList<>();
        // autoSignData requires sale signers but accepts an empty purchase list, as in settlement
        // documents signed only by the supplier.
        SypmFddTaskCAPDTO capDto = this.autoSignData(dto, taskPurchase, purchaseVO, taskActorPurchaseList);
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaTaskCreateAndPush(capDto);
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
            throw new ELSBootException(resultDTO.getMessage());
        }
        Map<String, String> data = resultDTO.getData();
        String docId = data.get("docId");
        String signUrlList = data.get("signUrlList");
        // The response is handled as in signHandle: docId becomes the task id and signUrlList
        // gives per-signer URLs.
        List<SypmFddTaskCAPSignUrlListItemDTO> urlList = JSONObject.parseObject(signUrlList, new TypeReference<List<SypmFddTaskCAPSignUrlListItemDTO>>() {
        });
        updateActorAll(urlList, taskActorPurchaseList);
        taskPurchase.setSignTaskId(docId);
        taskPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.sign_progress.getValue());
        taskPurchase.setIsAutoStart("1");

        // Unlike signHandle, the sale head also gets the remote docId and the sign_progress
        // status, so both sides track the same remote task.
        taskSale.setSignTaskId(docId);
        taskSale.setSignTaskStatus(FadadaSignTaskStatusEnum.sign_progress.getValue());
        taskSale.setIsAutoStart("1");
        updateById(taskPurchase);
        taskSaleService.updateById(taskSale);

        // Actor URLs and statuses are written to the actor rows, then mirrored to linked sale
        // actor rows through relationId.
        fadadaTaskActorPurchaseService.updateBatchById(taskActorPurchaseList);

        List<FadadaTaskActorSale> fadadaTaskActorSales = new ArrayList<>();
        for (FadadaTaskActorPurchase taskActorPurchase : taskActorPurchaseList) {
            String relationId = taskActorPurchase.getRelationId();
            if ("sale".equals(taskActorPurchase.getOwning()) && StringUtils.isNotEmpty(relationId)) {
                FadadaTaskActorSale sale = new FadadaTaskActorSale();
                sale.setId(relationId);
                sale.setSignUrl(taskActorPurchase.getSignUrl());
                sale.setSignTaskStatus(taskActorPurchase.getSignTaskStatus());
                fadadaTaskActorSales.add(sale);
            }
        }
        fadadaTaskActorSaleService.updateBatchById(fadadaTaskActorSales);
    }

    /**
     * Variant of signData for automatic launch. Only sale signers are required. The sender record
     * is looked up in the purchase or sale personal table depending on whether the login tenant is
     * the purchase account. The request also carries the corp open id of the organisation
     * launching it.
     */
    public SypmFddTaskCAPDTO autoSignData(SypmAutoTaskByIdDTO autoTaskId, FadadaSignTaskPurchase signTaskPurchase, FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage, List<FadadaTaskActorPurchase> taskActorPurchaseList) {
        List<SypmFddTaskCAPSignerInfoDTO> signerInfos = new ArrayList<>();
        List<SypmFddTaskCAPDocItemDTO> docList = new ArrayList<>();
        // All stored attachments are included, because autoSignHandle fills the VO with every row
        // of the head.
        for (FadadaSignAttachmenPurchase purchase : fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList()) {
            SypmFddTaskCAPDocItemDTO dto = new SypmFddTaskCAPDocItemDTO();
            dto.setFileId(purchase.getFileId());
            docList.add(dto);
        }

        // Only online signing is supported. Any other onlineSealed value throws below.
        if ("1".equals(signTaskPurchase.getOnlineSealed())) {
            // An empty purchase list is allowed: purchaseSignInfos skips it and adds nothing to
            // the actor list.
            if (CollectionUtils.isEmpty(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList())) {
                throw new ELSBootException("供方签署人不能为空！");
            }
            // Priority numbering and actor ordering follow the same firstSeal rules as signData.
            int priority = 1;
            // 采购方信息
            if ("purchase".equals(signTaskPurchase.getFirstSeal())) {
                // 采购方在前
                priority = purchaseSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);
                // 供应商信息
                saleSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);

                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList());
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList());
            } else {
                // 供应商在前 结算管理销售凭证  比较特殊，从供应商角度出发创建法大大签署
                priority = saleSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);
                // In supplier-first order the purchase entries take the priorities after the sale
                // ones.
                purchaseSignInfos(fadadaSignTaskPurchasePage, priority, signerInfos);
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList());
                taskActorPurchaseList.addAll(fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList());
            }

            SypmFddTaskCAPDTO capDto = new SypmFddTaskCAPDTO();
            capDto.setDocTitle(signTaskPurchase.getSignTaskSubject());
            capDto.setNotifyUrl(envTMPUtil.getCallBackUrl("purchase"));
            //有效期
            capDto.setExpireDate(DateUtils.format(signTaskPurchase.getExpiresTime(), "yyyy-MM-dd"));

            // The tenant and sub-account come from the login user, not from TenantContext.
            // busSignInfo has switched the context back by then, but the sender table is chosen
            // from the user's own tenant.
            String els_account = SysUtil.getLoginUser().getElsAccount();
            String sub_account = SysUtil.getLoginUser().getSubAccount();
            // A login tenant equal to the purchase account uses the purchase personal table. Any
            // other tenant is treated as a supplier account.
            if (SysUtil.getPurchaseAccount().equals(els_account)) {
                LambdaQueryWrapper<PurchaseFadadaPersonal> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(BaseEntity::getElsAccount, els_account);
                lambdaQueryWrapper.eq(PurchaseFadadaPersonal::getSubAccount, sub_account);
                lambdaQueryWrapper.last("limit 1");
                PurchaseFadadaPersonal temp = purchaseFadadaPersonalService.getOne(lambdaQueryWrapper);
                if (temp == null) {
                    throw new ELSBootException("当前账号作为 发起人 未实名认证，请添加当前账号的实名认证！");
                }
                capDto.setSenderAccountId(temp.getOpenUserId()); //发起方实名账号openId
            } else {
                LambdaQueryWrapper<SaleFadadaPersonal> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(BaseEntity::getElsAccount, els_account);
                lambdaQueryWrapper.eq(SaleFadadaPersonal::getSubAccount, sub_account);
                lambdaQueryWrapper.last("limit 1");
                SaleFadadaPersonal temp = saleFadadaPersonalService.getOne(lambdaQueryWrapper);
                if (temp == null) {
                    throw new ELSBootException("当前账号作为 发起人 未实名认证，请添加当前账号的实名认证！");
                }
                capDto.setSenderAccountId(temp.getOpenUserId()); //发起方实名账号openId
            }
            capDto.setDocList(docList);
            capDto.setIsAutoArchive("1");
            capDto.setSignerInfos(signerInfos);
            // The company id tells the service which organisation launches the task. autoTaskById
            // has already checked that it is not blank.
            capDto.setCompanyId(autoTaskId.getCorpOpenId());
            return capDto;
        } else {
            throw new ELSBootException("目前仅支持线上签署！");
        }
    }

    /**
     * Mappers used by taskAutoLaunch to insert the paired heads directly, without the service save
     * path.
     */
    @Resource
    FadadaSignTaskPurchaseMapper taskPurchaseMapper;
    @Resource
    FadadaSignTaskSaleMapper taskSaleMapper;

    /**
     * Creates a purchase head and a sale head from a single task payload, already cross-linked and
     * marked in progress, and inserts both without children or business-document notifications.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void taskAutoLaunch(SypmTaskAutoLaunchDTO dto) {
        // A VO instance is used as the purchase entity. It is filled from the payload, and the
        // sale head is then copied from it, so both start with identical fields.
        FadadaSignTaskPurchase purchaseTask = new FadadaSignTaskPurchaseVO();
        BeanUtils.copyProperties(dto.getTask(), purchaseTask);
        FadadaSignTaskSale saleTask = new FadadaSignTaskSale();
        BeanUtils.copyProperties(purchaseTask, saleTask);
        // Ids, links and status defaults must be set before the inserts, because the inserts write
        // the two rows as they stand.
        this.processingAutoParams(purchaseTask, saleTask);
        taskPurchaseMapper.insert(purchaseTask);
        taskSaleMapper.insert(saleTask);
    }

    /**
     * 自动签署 签署关键词 默认参数处理
     */
    public void processingAutoParams(FadadaSignTaskPurchase purchaseTask, FadadaSignTaskSale saleTask) {
        // Two fresh snowflake ids are taken so that each head can store the other's id in
        // relationId before either row exists.
        String purchaseTaskId = IdWorker.getId() + "";
        String saleTaskId = IdWorker.getId() + "";
        purchaseTask.setId(purchaseTaskId);
        saleTask.setId(saleTaskId);
        purchaseTask.setRelationId(saleTaskId);
        saleTask.setRelationId(purchaseTaskId);

        // The same defaults go on both heads: automatic start, finish and ordered signing turned
        // on, none of them done yet, sent, signers maintained, and not returned.
        String autoStart = "true";
        purchaseTask.setAutoStart(autoStart);
        saleTask.setAutoStart(autoStart);
        String isAutoStart = "0";
        purchaseTask.setIsAutoStart(isAutoStart);
        saleTask.setIsAutoStart(isAutoStart);
        String autoFinish = "true";
        purchaseTask.setAutoFinish(autoFinish);
        saleTask.setAutoFinish(autoFinish);
        String isAutoFinish = "0";
        purchaseTask.setIsAutoFinish(isAutoFinish);
        saleTask.setIsAutoFinish(isAutoFinish);
        String autoFillFinalize = "0";
        purchaseTask.setAutoFillFinalize(autoFillFinalize);
        saleTask.setAutoFillFinalize(autoFillFinalize);
        String signInOrder = "true";
        purchaseTask.setSignInOrder(signInOrder);
        saleTask.setSignInOrder(signInOrder);
        String sendStatus = "1";
        purchaseTask.setSendStatus(sendStatus);
        saleTask.setSendStatus(sendStatus);
        String signerVindicateStatus = "1";
        purchaseTask.setSignerVindicateStatus(signerVindicateStatus);
        saleTask.setSignerVindicateStatus(signerVindicateStatus);
        // Both heads start directly in sign_progress, unlike saveMain, which starts at
        // task_created.
        String signTaskStatus = FadadaSignTaskStatusEnum.sign_progress.getValue();
        purchaseTask.setSignTaskStatus(signTaskStatus);
        saleTask.setSignTaskStatus(signTaskStatus);
        String purchaseEsignStatus = "";
        purchaseTask.setPurchaseEsignStatus(purchaseEsignStatus);
        saleTask.setPurchaseEsignStatus(purchaseEsignStatus);
        String saleEsignStatus = "";
        purchaseTask.setSaleEsignStatus(saleEsignStatus);
        saleTask.setSaleEsignStatus(saleEsignStatus);
        String sendBack = "0";
        purchaseTask.setSendBack(sendBack);
        saleTask.setSendBack(sendBack);
        String voucherSendBackFlag = "0";
        purchaseTask.setVoucherSendBackFlag(voucherSendBackFlag);
        saleTask.setVoucherSendBackFlag(voucherSendBackFlag);
        // Signed-file upload starts as "0" on both sides.
        String signFileUploaded = "0";
        purchaseTask.setSignFileUploaded(signFileUploaded);
        saleTask.setSignFileUploaded(signFileUploaded);
    }

}
