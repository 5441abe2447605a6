/*
 * Keeps local records of remote e-signature flows and drives them through a gateway reached by
 * invokeBaseRpcService.callIPaasInterface, mostly via getIPassResponse. A head row holds the flow,
 * with child rows for signers (by headId) and attachments (by headId and accountType). The
 * intended order is: saveMain or editMain store signers and attachments, createDraft gets the
 * remote contract id and the signatory and action ids, uploadFileToContractLock registers
 * documents, and initiate starts signing. Callbacks (handleCallBackContract) or polling
 * (flowQuery) then move the head to completion. handleSuccess and handleBusType carry each stage
 * onto the linked purchase contract or purchase order, and archiving copies the signed files to
 * storage under the current TenantContext tenant.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.rpc.service.ContractInvokeAccountRpcService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLConstant;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLContractStatusEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLFirstSealEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClContractSignStatusEmun;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClContractTenantType;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClSignerStatusEmun;
import com.selbelor.modules.electronsign.contractlock.mapper.ElsClContractMapper;
import com.selbelor.modules.electronsign.contractlock.service.ElsClContractService;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignAttachmentService;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignersService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClContractVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCreateContractVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClDocumentContractVO;
import com.selbelor.modules.electronsign.contractlock.vo.ElsClSignersVo;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.SignerVindicateStatusEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.EsignFinalStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderEsignStatusEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 集成-契约锁-主 接口实现
 */
@Service
public class ElsClContractServiceImpl extends BaseServiceImpl<ElsClContractMapper, ElsClSignContract> implements ElsClContractService {

    private static final Logger log = LoggerFactory.getLogger(ElsClContractServiceImpl.class);

    /**
     * These fields are read while the instance is being built, so the StaticConfig and IpaasConfig
     * beans must already be resolvable through SpringContextUtils when this service is created.
     * address is the base for the callback URL in buildCreateDraftParams.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * This is the gateway target passed with every callIPaasInterface call, both in
     * getIPassResponse and in the direct file-download calls.
     */
    private String service = configMap.get("service");

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private ElsClSignersService elsClSignersService;

    @Autowired
    private EsignOperationService operationService;

    @Autowired
    private FileRpcService fileRpcService;

    private static final String BIZ_PATH = "files";

    /**
     * This gives the eight-digit year-month-day folder name that sits between the tenant and the
     * file name in storage keys.
     */
    private static final String STR_FORMAT = "yyyyMMdd";

    @Resource
    private EsignInvokeOrderRpcService orderRpcService;

    @Autowired
    private ElsClSignAttachmentService signAttachmentService;

    @Autowired
    private PurchaseClPersonalInfoService purchaseClPersonalInfoService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private ContractInvokeAccountRpcService contractInvokeAccountRpcService;
    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Resource
    private SaleContractHeadService saleContractHeadService;

    /**
     * add delegates to insert, so callers get the same defaults and the same duplicate-start check
     * on the linked business document.
     */
    @Override
    public void add(ElsClSignContract elsClSignContract) {
        insert(elsClSignContract);
    }

    /**
     * insert fills the audit and tenant fields, looks up party names and sets the initial
     * statuses. It then runs handleBusType with ADD before the row is written, so a linked
     * contract or order that has already started signing throws and nothing is inserted.
     */
    private void insert(ElsClSignContract elsClSignContract) {
        elsClSignContract.setCreateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        elsClSignContract.setCreateBy(currentUser);
        elsClSignContract.setElsAccount(TenantContext.getTenant());
        // When no purchase name is given, the enterprise name of the current tenant is used. If
        // the account lookup returns null, the name stays blank.
        if (StringUtils.isBlank(elsClSignContract.getPurchaseName())) {
            ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(TenantContext.getTenant());
            if (enterpriseInfo != null) {
                elsClSignContract.setPurchaseName(enterpriseInfo.getName());
            }
        }
        // The supplier name is looked up only when the caller gave a counterparty account. Without
        // one, a blank supplier name is kept.
        if (StringUtils.isBlank(elsClSignContract.getSupplierName()) && StringUtils.isNotBlank(elsClSignContract.getToElsAccount())) {
            ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(elsClSignContract.getToElsAccount());
            if (enterpriseInfo != null) {
                elsClSignContract.setSupplierName(enterpriseInfo.getName());
            }
        }
        // Every new head starts with sign status "0" and with both sides at NO_SIGNERS_SET.
        // editMain later recomputes the signer maintenance status through
        // handleSignerVindicateStatus.
        elsClSignContract.setSignStatus("0");
        elsClSignContract.setPurchaseSignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        elsClSignContract.setSaleSignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        elsClSignContract.setBusAccount("100000");
        elsClSignContract.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
        // Only "single" heads draw a number from the srmClSignNumber code rule. Contract and order
        // heads keep whatever bus number the caller supplied.
        if ("single".equals(elsClSignContract.getBusType())) {
            elsClSignContract.setBusNumber(invokeBaseRpcService.getNextCode("srmClSignNumber", elsClSignContract));
        }
        handleBusType(elsClSignContract, CLBusTypeEnum.ADD);
        baseMapper.insert(elsClSignContract);
    }

    /**
     * sendMsg is called from handleContractStatus on ADD. It sends the contract_add_sign message
     * only when the contract RPC returns at least one notice sub-account, so an empty or null list
     * means no message.
     */
    private void sendMsg(ElsClSignContract elsClSignContract) {
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(elsClSignContract.getElsAccount());
        List<String> subAccounts = contractInvokeAccountRpcService.getConContractLockNoticeSubAccount();
        if (ObjectUtil.isNotEmpty(subAccounts)) {
            super.sendMessage("100000", "contractLock", "contract_add_sign", elsClSignContract.getId(), "elsClContractBusDataServiceImpl", subAccounts);
        }
    }

    /**
     * handleContractStatus loads the purchase contract head by relationId and does nothing when it
     * is missing. ADD marks signing as started and sets the sign type. FINISH archives the
     * contract and copies the head's signStatus into endSign. RETURN clears startSign, and REVOKE
     * only copies signStatus into endSign. The mirrored sale contract is then found through the
     * purchase head's relationId and updated for ADD, FINISH and RETURN; REVOKE leaves it
     * untouched.
     */
    private void handleContractStatus(ElsClSignContract elsClSignContract, CLBusTypeEnum type) {
        PurchaseContractHead contractHead = purchaseContractHeadService.getById(elsClSignContract.getRelationId());
        if (contractHead != null) {
            // This is the duplicate-start guard. For example, a purchase head with startSign "1"
            // receiving ADD throws the translated "already started" error, and insert never
            // reaches baseMapper.insert.
            if ("1".equals(contractHead.getStartSign()) && CLBusTypeEnum.isAdd(type)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
            }
            if (CLBusTypeEnum.isAdd(type)) {
                contractHead.setStartSign("1");
                contractHead.setSignType("contractLock");
                sendMsg(elsClSignContract);
            }
            if (CLBusTypeEnum.isFINISH(type)) {
                contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
                contractHead.setEndSign(elsClSignContract.getSignStatus());
            }
            if (CLBusTypeEnum.isReturn(type)) {
                contractHead.setStartSign("0");
            }
            if (CLBusTypeEnum.isRevoke(type)) {
                contractHead.setEndSign(elsClSignContract.getSignStatus());
            }
            // The purchase head is saved first. The sale head is then read through the purchase
            // head's relationId, so FINISH copies the already-updated contract status and endSign.
            purchaseContractHeadService.updateById(contractHead);
            SaleContractHead saleContractHead = saleContractHeadService.getById(contractHead.getRelationId());
            if (saleContractHead != null) {
                if (CLBusTypeEnum.isAdd(type)) {
                    saleContractHead.setStartSign("1");
                }
                if (CLBusTypeEnum.isFINISH(type)) {
                    saleContractHead.setContractStatus(contractHead.getContractStatus());
                    saleContractHead.setEndSign(contractHead.getEndSign());
                }
                if (CLBusTypeEnum.isReturn(type)) {
                    saleContractHead.setEndSign(contractHead.getEndSign());
                }
                saleContractHeadService.updateById(saleContractHead);
            }
        }
    }

    /**
     * handleOrderStatus fetches the purchase order by relationId over RPC. ADD refuses orders
     * whose start status is already START_END or CHANGED_START_END. Otherwise the status is chosen
     * by orderVersion: version "1" maps to START_END or NO_START, and any other version (for
     * example "2") maps to the CHANGED_* variants.
     */
    private void handleOrderStatus(ElsClSignContract elsClSignContract, CLBusTypeEnum type) {
        PurchaseOrderHeadDTO purchaseOrderHeadDTO = orderRpcService.getPurchaseOrderById(elsClSignContract.getRelationId());
        if (purchaseOrderHeadDTO != null) {
            if (CLBusTypeEnum.isAdd(type) &&
                    (OrderEsignStatusEnum.START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus())
                            || OrderEsignStatusEnum.CHANGED_START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus()))) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
            }
            if (CLBusTypeEnum.isAdd(type)) {
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion()) ? OrderEsignStatusEnum.START_END.getValue() : OrderEsignStatusEnum.CHANGED_START_END.getValue());
                purchaseOrderHeadDTO.setSignType("contractLock");
            }
            if (CLBusTypeEnum.isReturn(type)) {
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion()) ? OrderEsignStatusEnum.NO_START.getValue() : OrderEsignStatusEnum.CHANGED_NO_START.getValue());
            }
        }
        // On FINISH, the final e-sign flag is pushed to the related sale order first. The purchase
        // order is updated afterwards by the call below.
        if (CLBusTypeEnum.isFINISH(type)) {
            purchaseOrderHeadDTO.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
            orderRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
        }
        orderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
    }

    /**
     * handleBusType dispatches on busType: "contract" goes to the purchase contract, "order" goes
     * to the purchase order, and "single" or any other value touches no business document. A null
     * busType makes the string switch throw NullPointerException.
     */
    private void handleBusType(ElsClSignContract elsClSignContract, CLBusTypeEnum type) {
        switch (elsClSignContract.getBusType()) {
            case "contract":
                handleContractStatus(elsClSignContract, type);
                break;
            case "order":
                handleOrderStatus(elsClSignContract, type);
                break;
            default:
                break;
        }
    }

    /**
     * edit treats an update count of 0 as a row that is gone or stale. Spring's Assert then throws
     * IllegalArgumentException with the translated "data expired, refresh" message. That is a
     * RuntimeException, so editMain, createDraft and the other callers fail along with it.
     */
    @Override
    public void edit(ElsClSignContract elsClSignContract) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        elsClSignContract.setUpdateBy(currentUser);
        elsClSignContract.setUpdateTime(new Date());
        int count = baseMapper.updateById(elsClSignContract);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * delete removes only the head row. Signer and attachment rows that point at this head through
     * headId are left as they are.
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * deleteBatch, like delete, removes head rows only.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * saveMain inserts the head through insert, which runs the defaults and the business-document
     * check. It then saves the signers after initSigner has given them the head id, tenant and
     * serial numbers. initSigner reads req.getId(), so the id must be set by the time insert
     * returns.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(ClContractVO req) {
        insert(req);
        // 签名人保存
        List<ElsClSigners> signers = converSigners(req.getSigners());
        // The flat signers list takes precedence. The separate purchase and sale lists are merged,
        // purchase first, only when the flat list is empty; initSigner reorders them anyway.
        if (CollUtil.isEmpty(signers)) {
            signers = Lists.newArrayList();
            if (CollUtil.isNotEmpty(req.getPurchaseSigners())) {
                signers.addAll(converSigners(req.getPurchaseSigners()));
            }
            if (CollUtil.isNotEmpty(req.getSaleSigners())) {
                signers.addAll(converSigners(req.getSaleSigners()));
            }
        }
        if (CollUtil.isNotEmpty(signers)) {
            initSigner(signers, req);
            elsClSignersService.saveBatch(signers);
            req.setSigners(req.getSigners());
        }
    }

    /**
     * converSigners copies the bean fields and flattens tenantTypeArr into one comma-joined
     * string, so ["A","B"] becomes "A,B". A null or empty input gives an empty list, but each VO
     * must carry a non-null tenantTypeArr.
     */
    private List<ElsClSigners> converSigners(List<ElsClSignersVo> vos) {
        if (CollUtil.isEmpty(vos)) {
            return Lists.newArrayList();
        }
        List<ElsClSigners> list = vos.stream().map(vo -> {
            ElsClSigners signers = new ElsClSigners();
            BeanUtil.copyProperties(vo, signers);
            signers.setTenantType(vo.getTenantTypeArr().stream().collect(Collectors.joining(",")));
            return signers;
        }).collect(Collectors.toList());
        return list;
    }

    /**
     * converSignersVo is the reverse of converSigners: tenantType "A,B" is split back into
     * ["A","B"]. Every stored row must have a non-null tenantType.
     */
    private List<ElsClSignersVo> converSignersVo(List<ElsClSigners> dbs) {
        List<ElsClSignersVo> list = dbs.stream().map(db -> {
            ElsClSignersVo vo = new ElsClSignersVo();
            BeanUtil.copyProperties(db, vo);
            vo.setTenantTypeArr(Arrays.asList(db.getTenantType().split(",")));
            return vo;
        }).collect(Collectors.toList());
        return list;
    }

    /**
     * The checks run in sequence and a later match overwrites an earlier one. For example,
     * purchase signers with onlineSealed "1" and no sale signers give SALE_NO_MAINTENANCE. Adding
     * sale signers, or having onlineSealed "0", or a "single" head with both purchase signers and
     * purchase attachments, gives MAINTENANCED. When nothing matches, the request keeps the status
     * it arrived with.
     */
    private void handleSignerVindicateStatus(ClContractVO req) {
        if (CollUtil.isNotEmpty(req.getPurchaseSigners()) && "1".equals(req.getOnlineSealed())) {
            req.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
        }
        if (CollUtil.isNotEmpty(req.getSaleSigners())) {
            req.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
        }
        if (CollUtil.isNotEmpty(req.getPurchaseSigners()) && "0".equals(req.getOnlineSealed())) {
            req.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
        }
        if (req.getBusType().equals("single") && CollUtil.isNotEmpty(req.getPurchaseSigners()) && CollUtil.isNotEmpty(req.getPurchaseAttachmentList())) {
            req.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
        }
    }

    /**
     * editMain reconciles signers against the database, then replaces attachments, recomputes the
     * maintenance status and finally updates the head through edit. If the request carries no
     * purchase or sale signers at all, every signer of the head is removed.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void editMain(ClContractVO req) {
        if (CollUtil.isNotEmpty(req.getPurchaseSigners()) || CollUtil.isNotEmpty(req.getSaleSigners())) {
            List<ElsClSigners> signers = initUpdateSigner(req.getPurchaseSigners(), req.getSaleSigners(), req);
            // 删除签名人
            List<String> notInList = signers.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getId())).map(ElsClSigners::getId).collect(Collectors.toList());
            elsClSignersService.remove(Wrappers.<ElsClSigners>lambdaQuery()
                    .eq(ElsClSigners::getHeadId, req.getId())
                    .notIn(CollUtil.isNotEmpty(notInList), ElsClSigners::getId, notInList));
            List<ElsClSigners> inserts = Lists.newArrayList();
            List<ElsClSigners> updates = Lists.newArrayList();
            // A signer without an id is new and gets creation audit fields, the tenant, sign
            // status "0" and the fixed bus account. A signer with an id is updated with the fields
            // initUpdateSigner set.
            signers.forEach(x -> {
                if (StrUtil.isNotBlank(x.getId())) {
                    updates.add(x);
                } else {
                    x.setCreateTime(new Date());
                    LoginUser sysUser = SysUtil.getLoginUser();
                    String currentUser = sysUser.getSubAccount();
                    x.setCreateBy(currentUser);
                    x.setElsAccount(TenantContext.getTenant());
                    x.setSignStatus("0");
                    x.setBusAccount("100000");
                    inserts.add(x);
                }
            });
            if (CollUtil.isNotEmpty(inserts)) {
                elsClSignersService.saveBatch(inserts);
            }
            if (CollUtil.isNotEmpty(updates)) {
                elsClSignersService.updateBatchById(updates);
            }

        } else {
            elsClSignersService.remove(Wrappers.<ElsClSigners>lambdaQuery().eq(ElsClSigners::getHeadId, req.getId()));
        }
        handleSignAttachment(req);
        handleSignerVindicateStatus(req);
        edit(req);

    }

    /**
     * A non-empty purchase list deletes every attachment of the head, both account types, and
     * re-saves the purchase rows as type "0". A non-empty sale list deletes and re-saves only the
     * type "1" rows. Running the purchase step first means sale rows come back only when the
     * request also carries them.
     */
    private void handleSignAttachment(ClContractVO req) {
        if (CollUtil.isNotEmpty(req.getPurchaseAttachmentList())) {
            signAttachmentService.remove(Wrappers.<ElsClSignAttachment>lambdaQuery().eq(ElsClSignAttachment::getHeadId, req.getId()));
            req.getPurchaseAttachmentList().forEach(row -> row.setAccountType("0"));
            signAttachmentService.saveBatch(req.getPurchaseAttachmentList());
        }
        if (CollUtil.isNotEmpty(req.getSaleAttachmentList())) {
            signAttachmentService.remove(Wrappers.<ElsClSignAttachment>lambdaQuery().eq(ElsClSignAttachment::getHeadId, req.getId()).eq(ElsClSignAttachment::getAccountType, "1"));
            req.getSaleAttachmentList().forEach(row -> row.setAccountType("1"));
            signAttachmentService.saveBatch(req.getSaleAttachmentList());
        }
    }

    /**
     * createDraft creates the remote draft for a stored head. It picks the owning company from the
     * first purchase signer, or from companyId when that signer is a person. It then calls
     * create-contract-draft and stores the remote contract id. Finally it writes the returned
     * signatory ids and first action ids onto the local signers, keyed by serialNo. The head must
     * have at least one purchase signer, because index 0 is read.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public ClContractVO createDraft(String id, String companyId, String creatorId) {
        // 1 获取主表数据
        ClContractVO dbVo = this.getMainById(id);
        dbVo.setCreatorId(creatorId);
        // 2 如果第一个参与方是个人且没有所属公司，则调用契约锁必须设置一个公司
        if (ObjectUtil.isNotEmpty(dbVo.getPurchaseSigners().get(0).getPersonal()) && dbVo.getPurchaseSigners().get(0).getPersonal()) {
            Assert.isTrue(StrUtil.isNotBlank(companyId), I18nUtil.translate("i18n_field_AnImPWLLSAEjmLKWViFPWdD_4b0f671b", "当第一个签署人为无企业的个人时，请选择签署主体"));
            dbVo.setCompanyId(companyId);
        } else {
            dbVo.setCompanyId(dbVo.getPurchaseSigners().get(0).getCompanyId());
        }
        // 3 构建合同创签参数
        ClCreateContractVO createParams = this.buildCreateDraftParams(dbVo);
        // 4 调用契约锁创建合同草稿
        Result<?> response = this.getIPassResponse(createParams, "create-contract-draft");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            // 更新主表id
            dbVo.setContractId(jsonObject.getString("id"));
            dbVo.setContractStatus(jsonObject.getString("status"));
            dbVo.setContractStatus(CLContractStatusEnum.DRAFT.getValue());
            // Clearing the upload flag and the document fields means any earlier document upload
            // must be redone with uploadFileToContractLock on the new draft.
            dbVo.setUploaded("0");
            dbVo.setDocumentId(null);
            dbVo.setDocumentName(null);
            this.edit(dbVo);
            // 获取签名人id和签名操作id
            JSONArray jsonArray = jsonObject.getJSONArray("signatories");
            List<ClCreateContractVO.Signatories> result = jsonArray.toJavaList(ClCreateContractVO.Signatories.class);
            List<ElsClSignersVo> dbSigners = dbVo.getSigners();
            // The map is keyed by serialNo, which initSigner and initUpdateSigner number uniquely
            // from 0. A duplicate key would make toMap throw IllegalStateException. A signer split
            // into a company and a personal signatory shares one serialNo, so both results land on
            // the same local row and the entry processed last keeps its ids.
            Map<Integer, ElsClSigners> signatoriesMap = dbSigners.stream().collect(Collectors.toMap(x -> x.getSerialNo(), y -> y));
            List<ElsClSigners> updateSigners = Lists.newArrayList();
            result.forEach(x -> {
                // 签名人
                ElsClSigners elsClSigners = signatoriesMap.get(x.getSerialNo());
                elsClSigners.setSignatoryId(x.getId());
                elsClSigners.setSignStatus(x.getStatus());
                //签名动作
                if (CollUtil.isNotEmpty(x.getActions())) {
                    // Only the first action's id is stored. initiate later uses it to place
                    // keyword stamps for this signer.
                    elsClSigners.setActionId(x.getActions().get(0).getId());
                }
                updateSigners.add(elsClSigners);
            });
            elsClSignersService.updateBatchById(updateSigners);
        } else {
            // Assert.isTrue(false, …) turns a failed gateway reply into an
            // IllegalArgumentException that carries the remote message.
            Assert.isTrue(false, response.getMessage());
        }
        return null;
    }

    /**
     * buildCreateDraftParams builds the create-contract-draft request. It sets the callback URL,
     * the subject and the optional end and expiry times (formatted by Hutool as date-time strings)
     * and an optional creator contact. It then expands each stored signer into one or more
     * signatories, and at least one signer is required.
     */
    private ClCreateContractVO buildCreateDraftParams(ClContractVO db) {
        ClCreateContractVO req = new ClCreateContractVO();
        req.setCompanyId(db.getCompanyId());
        req.setCallBackUrl(address + "/els/contractLock/elsClContract/noToken/callback/contract");
        req.getBody().setSubject(db.getSubject());
        if (ObjectUtil.isNotEmpty(db.getEndTime())) {
            req.getBody().setEndTime(DateUtil.formatDateTime(db.getEndTime()));
        }
        if (ObjectUtil.isNotEmpty(db.getExpireTime())) {
            req.getBody().setExpireTime(DateUtil.formatDateTime(db.getExpireTime()));
        }
        if (StrUtil.isNotBlank(db.getCreatorId())) {
            // When a creator id is set, its contact is sent as the draft creator. The contact is
            // also copied onto the head VO, and createDraft then saves it through edit.
            PurchaseClPersonalInfo purchaseClPersonalInfo = purchaseClPersonalInfoService.getById(db.getCreatorId());
            if (ObjectUtil.isNotEmpty(purchaseClPersonalInfo)) {
                ClCreateContractVO.Receiver creator = new ClCreateContractVO.Receiver();
                creator.setContact(purchaseClPersonalInfo.getApplyContact());
                creator.setContactType(purchaseClPersonalInfo.getApplyContactType());
                req.getBody().setCreator(creator);
                db.setCreateContact(purchaseClPersonalInfo.getApplyContact());
                db.setCreateContactType(purchaseClPersonalInfo.getApplyContactType());
            }
        }
        // 处理签名人参数
        List<ClCreateContractVO.Signatories> signatories = Lists.newArrayList();
        List<ElsClSigners> dbSigners = this.converSigners(db.getSigners());
        Assert.isTrue(CollUtil.isNotEmpty(dbSigners), I18nUtil.translate("i18n_alert_PWLxOLV_9c982296", "签署人不能为空"));
        // 当autoSign为true时，要设置印章和关键字
        // 签署人根据合同方拆分，如1家公司+1个个人的那么就会把公司和个人合同方拆分成2个签署人
        for (ElsClSigners signer : dbSigners) {
            // 签署人
            if ("1".equals(signer.getAutoSign())) {
                // 公章 自动签署 只支持公司类型的公章
                Assert.isTrue(ClContractTenantType.COMPANY.getValue().equals(signer.getTenantType()), I18nUtil.translate("i18n_field_JOWeRRuPWCAcLRCAc_28295b1c", "自动落章只支持签署方类型为公司类型"));
                Assert.isTrue(StrUtil.isNotBlank(signer.getSignWord()), I18nUtil.translate("i18n_field_JOWelTGRRIJ_43964fb5", "自动落章必须设置关键字"));
                ClCreateContractVO.Signatories auto = new ClCreateContractVO.Signatories();
                auto.setTenantType(ClContractTenantType.COMPANY.getValue());
                auto.setTenantName(signer.getCompanyName());
                auto.setSerialNo(signer.getSerialNo());
                auto.setReceiver(null);
                ClCreateContractVO.Actions actions = new ClCreateContractVO.Actions();
                actions.setAutoSign(Boolean.TRUE);
                actions.setType(ClContractTenantType.COMPANY.getValue());
                actions.setSealId(signer.getSealIds());
                auto.setActions(Arrays.asList(actions));
                signatories.add(auto);
                continue;
            }
            // 签署方类型
            List<String> tentTypeAyy = Arrays.asList(signer.getTenantType().split(","));
            // 接收参与者
            ClCreateContractVO.Receiver receiver = new ClCreateContractVO.Receiver();
            receiver.setContact(signer.getSignatoryContact());
            receiver.setContactType(signer.getSignatoryContactType());
            // With COMPANY and LP both present, one company signatory gets two actions: a seal
            // action numbered 1 and a legal-person action numbered 2. With only LP, the
            // legal-person action is numbered 1.
            if (tentTypeAyy.contains(ClContractTenantType.COMPANY.getValue()) || tentTypeAyy.contains(ClContractTenantType.LP.getValue())) {
                // 签署方
                ClCreateContractVO.Signatories toParams = new ClCreateContractVO.Signatories();
                toParams.setTenantType(ClContractTenantType.COMPANY.getValue());// 统一设置为COMPANY
                toParams.setTenantName(signer.getCompanyName());
                toParams.setReceiver(receiver);
                toParams.setSerialNo(signer.getSerialNo());
                int actionNo = 1;
                // 公司
                if (tentTypeAyy.contains(ClContractTenantType.COMPANY.getValue())) {
                    ClCreateContractVO.Actions actions = new ClCreateContractVO.Actions();
                    actions.setType(ClContractTenantType.COMPANY.getValue());
                    actions.setSerialNo(actionNo);
                    actionNo++;
                    //签名印章
                    if (StrUtil.isNotBlank(signer.getSealIds())) {
                        // 多个印章id
                        List<String> seals = Arrays.asList(signer.getSealIds().split(","));
                        //将List<String>转换为List<Long>
                        actions.setSealIds(seals.stream().map(x -> Long.valueOf(x)).distinct().collect(Collectors.toList()));
                    } else {
                        actions.setSealId(signer.getSealId());
                    }
                    // 当且仅当公司为创建方才可以设置公司的操作人
                    if (StrUtil.isNotBlank(db.getCompanyId()) && db.getCompanyId().equals(signer.getCompanyId())) {
                        actions.setOperators(Arrays.asList(receiver));
                    }
                    toParams.getActions().add(actions);
                }
                // 法定代表人签章
                if (tentTypeAyy.contains(ClContractTenantType.LP.getValue())) {
                    ClCreateContractVO.Actions actions = new ClCreateContractVO.Actions();
                    actions.setType(ClContractTenantType.LP.getValue());
                    actions.setSerialNo(actionNo);
                    toParams.getActions().add(actions);
                }
                signatories.add(toParams);
            }
            // A personal tenant type adds a separate signatory named after the signatory person,
            // with the same receiver and serialNo and no actions. A signer with COMPANY and
            // PERSONAL therefore produces two signatories.
            if (tentTypeAyy.contains(ClContractTenantType.PERSONAL.getValue())) {
                // 个人
                ClCreateContractVO.Signatories toParams = new ClCreateContractVO.Signatories();
                toParams.setTenantType(ClContractTenantType.PERSONAL.getValue());
                toParams.setTenantName(signer.getSignatoryName());
                toParams.setReceiver(receiver);
                toParams.setSerialNo(signer.getSerialNo());
                signatories.add(toParams);
            }
        }
        req.getBody().setSignatories(signatories);
        return req;
    }

    /**
     * getMainById assembles the full VO: head fields, creator display name, all signers, and
     * signers split by roleType into purchase and sale. Attachments are split the same way by
     * accountType, "0" for purchase and "1" for sale. The split lists are filled only when
     * matching child rows exist.
     */
    @Override
    public ClContractVO getMainById(String id) {
        ElsClSignContract contract = this.getById(id);
        ClContractVO vo = new ClContractVO();
        BeanUtil.copyProperties(contract, vo);
        if(StrUtil.isNotBlank(contract.getCreatorId())){
            PurchaseClPersonalInfo personalInfo = purchaseClPersonalInfoService.getById(contract.getCreatorId());
            if(ObjectUtil.isNotEmpty(personalInfo)){
                vo.setCreator(personalInfo.getApplyUserName());
            }
        }
        List<ElsClSigners> signers = elsClSignersService.listByHeadId(id);
        vo.setSigners(converSignersVo(signers));
        if (CollUtil.isNotEmpty(signers)) {
            // 采购方
            List<ElsClSigners> purchaseSigners = signers.stream().filter(x -> CLFirstSealEnum.PURCHASE.getCode().equals(x.getRoleType())).collect(Collectors.toList());
            // 销售方
            List<ElsClSigners> saleSigners = signers.stream().filter(x -> CLFirstSealEnum.SALE.getCode().equals(x.getRoleType())).collect(Collectors.toList());
            vo.setPurchaseSigners(converSignersVo(purchaseSigners));
            vo.setSaleSigners(converSignersVo(saleSigners));
        }
        List<ElsClSignAttachment> signAttachments = signAttachmentService.listByHeadId(id);
        if (CollUtil.isNotEmpty(signAttachments)) {
            vo.setAttachmentList(signAttachments);
            // 采购方
            List<ElsClSignAttachment> purchaseSignAttachments = signAttachments.stream().filter(x -> "0".equals(x.getAccountType())).collect(Collectors.toList());
            vo.setPurchaseAttachmentList(purchaseSignAttachments);
            // 销售方附件
            List<ElsClSignAttachment> saleAttachmentList = signAttachments.stream().filter(x -> "1".equals(x.getAccountType())).collect(Collectors.toList());
            vo.setSaleAttachmentList(saleAttachmentList);
        }
        return vo;
    }

    /**
     * getBusUrl chooses the files to sign. A "single" head uses its stored attachments, and
     * offline sealing (onlineSealed "0") uses the sale side's attachments; both must be non-empty.
     * Otherwise the business document is rendered to a file, uploaded to "oss" storage, recorded
     * as a new purchase-side online attachment, and that attachment is returned.
     */
    private List<ElsClSignAttachment> getBusUrl(ClContractVO contract, ClContractVO req, HttpServletRequest request) {
        if (contract.getBusType().equals("single")) {
            List<ElsClSignAttachment> attachments = contract.getAttachmentList();
            Assert.isTrue(CollUtil.isNotEmpty(attachments), "attachments is null");
            return attachments;
        }
        // 线下盖章直接获取销售方附件
        if ("0".equals(contract.getOnlineSealed())) {
            List<ElsClSignAttachment> attachments = contract.getSaleAttachmentList();
            Assert.isTrue(CollUtil.isNotEmpty(attachments), "attachments is null");
            return attachments;
        }
        String cookie = request.getHeader("cookie");
        LocalDateTime time = LocalDateTime.now();
        // 获取和格式化当前日期
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        File file = operationService.getFileById(contract.getRelationId(), contract.getBusType(), contract.getBusNumber(), "1", req.getReportUrl(), req.getToken(), cookie, contract.getPrintTemplateId());
        // The key is built from the platform separator and normalised to forward slashes. For
        // example, "\files\T1\<day>\a.pdf" becomes "/files/T1/<day>/a.pdf", and stripping the
        // leading slash below gives "files/T1/<day>/a.pdf".
        String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowDay + File.separator + file.getName();
        if (documentLocation.contains("\\")) {
            documentLocation = documentLocation.replace("\\", "/");
        }
        if (documentLocation.startsWith("\\")){
            documentLocation.replace("\\", "");
        }
        if (documentLocation.startsWith("/")){
            documentLocation = documentLocation.substring(1);
        }
        String fileResult = fileRpcService.uploadFiles(FileUtil.readBytes(file), documentLocation, file.getName(), "oss");
        log.info("契约锁文档result:[{}]", fileResult);
        // The rendered file is a local temporary file. It is removed once its bytes have been
        // uploaded, and from then on the attachment refers only to the storage key and URL.
        if (file.exists()) {
            file.delete();
        }
        String url = fileRpcService.getRealPath(documentLocation, "oss", false);
        log.info("契约锁文档url:[{}]", url);
        ElsClSignAttachment attachment = new ElsClSignAttachment();
        attachment.setAbsoluteFilePath(url);// oss地址
        attachment.setFileName(file.getName());
        attachment.setFilePath(documentLocation); // oss地址
        attachment.setRelationId(contract.getId());
        attachment.setHeadId(contract.getId());
        attachment.setFileName(file.getName());
        attachment.setBusinessType("contractLock");
        attachment.setFileType("5");// 电子签章
        attachment.setSignType("1");//线上
        attachment.setAccountType("0");
        attachment.setUploadTime(new Date());
        attachment.setUploadElsAccount(contract.getElsAccount());
        attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        attachment.setFileSize(String.valueOf(file.length()));
        attachment.setCreateBy(contract.getCreateBy());
        attachment.setCreateById(contract.getCreateById());
        signAttachmentService.save(attachment);
        return Arrays.asList(attachment);
    }

    /**
     * uploadFileToContractLock needs a draft that already has a contractId. Each file is sent to
     * upload-contract-document and marked uploaded with its returned documentId. The head then
     * stores the comma-joined URLs and document ids, plus a document name made of a fourteen-digit
     * yyyyMMddHHmmss stamp followed by the first file's name.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public ClContractVO uploadFileToContractLock(ClContractVO req, HttpServletRequest request, HttpServletResponse response) {
        ClContractVO contract = this.getMainById(req.getId());
        Assert.notNull(contract, "contract is null");
        Assert.notNull(contract.getContractId(), I18nUtil.translate("i18n_alert_VWcInetx_b478644a", "请先创建合同草稿"));
        // 获取待上传的签署附件
        List<ElsClSignAttachment> f = getBusUrl(contract, req, request);
        List<ElsClSignAttachment> uf = f;
        Assert.isTrue(CollUtil.isNotEmpty(uf), "contract is null");
        List<String> documentIds = Lists.newArrayList();
        uf.forEach(file -> {
            String fileUrl = file.getAbsoluteFilePath();
            String fileName1 = file.getFileName();
            ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
            documentContractVO.setCompanyId(contract.getCompanyId());
            ClDocumentContractVO.Body body = new ClDocumentContractVO.Body();
            body.setFile(fileUrl);
            body.setTitle(fileName1);
            // The suffix is everything after the last dot, so ".../a.final.pdf" gives "pdf". A URL
            // without a dot has lastIndexOf -1 and yields the whole URL.
            body.setFileSuffix(fileUrl.substring(fileUrl.lastIndexOf(".") + 1));
            body.setContractId(contract.getContractId());
            documentContractVO.setBody(body);
            Result<?> result = this.getIPassResponse(documentContractVO, "upload-contract-document");
            if (result.isSuccess()) {
                JSONObject jsonObject = (JSONObject) result.getResult();
                documentIds.add(jsonObject.getString("documentId"));
                file.setUploaded("1");
                // fileId ties the attachment to its remote document. handelArchive later finds the
                // attachment again by headId plus this fileId.
                file.setFileId(jsonObject.getString("documentId"));
                signAttachmentService.updateById(file);
            } else {
                Assert.isTrue(false, result.getMessage());
            }
        });
        contract.setLocalFilePath(uf.stream().map(x -> x.getAbsoluteFilePath()).collect(Collectors.joining(",")));
        String fileName = uf.get(0).getFileName();
        contract.setDocumentName(DateUtil.format(new Date(), "yyyyMMddHHmmss") + fileName);
        contract.setUploaded("1");
        // The ids are comma-joined, for example "d1,d2". handelArchive splits them back apart,
        // while initiate and downSignFile pass the whole string on as one documentId.
        contract.setDocumentId(documentIds.stream().collect(Collectors.joining(",")));
        this.edit(contract);
        return null;
    }

    /**
     * browsePage puts the contract id in the request's base section rather than body and returns
     * the pageUrl field of a successful reply. A failed reply throws with the remote message.
     */
    @Override
    public String browsePage(String id) {
        ElsClSignContract contract = this.getById(id);
        ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
        documentContractVO.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body base = new ClDocumentContractVO.Body();
        base.setContractId(contract.getContractId());
        documentContractVO.setBase(base);
        Result<?> response = this.getIPassResponse(documentContractVO, "get-contract-page");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            return jsonObject.getString("pageUrl");
        } else {
            Assert.isTrue(false, response.getMessage());
        }
        return null;
    }

    /**
     * initiate starts signing on the remote draft. Stamp positions are sent only for signers that
     * auto-sign or have a keyword, using the signatory and action ids stored by createDraft. On
     * success the head becomes SIGNING with launch "1", and launch "1" then blocks sendBack unless
     * the flow is later recalled.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void initiate(String id) {
        ClContractVO contract = this.getMainById(id);
        // 将签名人、签名动作 赋值
        ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
        documentContractVO.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body body = new ClDocumentContractVO.Body();
        body.setContractId(contract.getContractId());
        body.setDocumentId(contract.getDocumentId());
        // 签名人
        List<ElsClSigners> signers = this.converSigners(contract.getSigners());
        body.setStampers(Lists.newArrayList());
        signers.forEach(signer -> {
            // 自动签署或设置了关键字的签署人需要指定签署位置
            if ("1".equals(signer.getAutoSign()) || StrUtil.isNotBlank(signer.getSignWord())) {
                ClDocumentContractVO.Stampers stampers = new ClDocumentContractVO.Stampers();
                stampers.setDocumentId(contract.getDocumentId());
                // The stamp type is the signer's stored tenantType string as it stands, which can
                // be a comma-joined list.
                stampers.setType(signer.getTenantType());
                stampers.setActionId(signer.getActionId());
                stampers.setSignatoryId(signer.getSignatoryId());
                stampers.setKeyword(signer.getSignWord());
                stampers.setKeywordIndex(signer.getKeywordIndex());
                body.getStampers().add(stampers);
            }
        });
        documentContractVO.setBody(body);
        Result<?> response = this.getIPassResponse(documentContractVO, "initiate-contract-document");
        if (response.isSuccess()) {
            contract.setContractStatus(CLContractStatusEnum.SIGNING.getValue());
            contract.setLaunch("1");
            this.edit(contract);
        } else {
            Assert.isTrue(false, response.getMessage());
        }
    }

    /**
     * getSignPage returns the shorturl field for the remote contract. A failed reply throws with
     * the remote message.
     */
    @Override
    public String getSignPage(String id) {
        ElsClSignContract contract = this.getById(id);
        ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
        documentContractVO.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body body = new ClDocumentContractVO.Body();
        body.setContractId(contract.getContractId());
        documentContractVO.setBase(body);
        Result<?> response = this.getIPassResponse(documentContractVO, "get-sign-short-url");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            return jsonObject.getString("shorturl");
        } else {
            Assert.isTrue(false, response.getMessage());
        }
        return null;
    }

    /**
     * getByRelationId finds an archived, non-deleted head for a business id. With getOne(…,
     * false), MyBatis-Plus returns the first match instead of throwing when several rows match,
     * and null when none do.
     */
    private ElsClSignContract getByRelationId(String id) {
        // 根据业务id获取归档文件
        return this.getOne(Wrappers.<ElsClSignContract>lambdaQuery()
                .eq(ElsClSignContract::getRelationId, id)
                .eq(ElsClSignContract::getArchiving, "1")
                .eq(ElsClSignContract::getDeleted, "0"), false);
    }

    /**
     * The head id takes precedence. The business relation id is used only when no id is given, and
     * it only finds archived heads. A missing head throws the translated "flow error" message.
     */
    @Override
    public ElsClSignContract downloadArchive(String id, String relationId) {
        ElsClSignContract contract = null;
        if (StrUtil.isNotBlank(id)) {
            contract = this.getById(id);
        } else if (StrUtil.isNotBlank(relationId)) {
            contract = this.getByRelationId(relationId);
        }
        Assert.notNull(contract, I18nUtil.translate("i18n_alert_QLIH_338001e0", "流程异常"));
        return contract;
    }

    /**
     * Callbacks pass the remote contract id here to find the local head.
     */
    private ElsClSignContract getByContractId(String id) {
        return baseMapper.selectByRequestId(id);
    }

    /**
     * The handler works in two steps. First, when the callback names a tenant type and a contact,
     * the matching signer of this head gets the callback status, plus a sign time and a side-level
     * SUCCESS on success. Second, the head's contract status is synchronised. The side-level
     * changes on dbContract are saved only if the second step's update runs.
     */
    @Override
    public void handleCallBackContract(ClCallback.Contract contract) {
        ElsClSignContract dbContract = this.getByContractId(contract.getContractId());
        // 修改ElsClSigners的signStatus
        if (ObjectUtil.isNotNull(dbContract) && StrUtil.isNotBlank(contract.getTenantType()) && StrUtil.isNotBlank(contract.getContact())) {
            // 优先判断callbackType，说明是法人 的 回调
            String ty = "LEGAL_PERSON".equals(Optional.ofNullable(contract.getCallbackType()).orElse("")) ? ClContractTenantType.LP.getValue() : contract.getTenantType();
            ElsClSigners signers = elsClSignersService.selectByParam(ty, contract.getContact(), dbContract.getId());
            if (ObjectUtil.isNotNull(signers)) {
                signers.setSignStatus(contract.getContractStatus());
                // 签署成功回调或合同已完成
                if (CLConstant.CONTRACT_SUCCESS_STATS.contains(contract.getCallbackType()) || CLContractStatusEnum.COMPLETE.getValue().equals(contract.getContractStatus())) {
                    //记录签署时间
                    signers.setSignTime(new Date());
                    // The signer's roleType decides which side is marked successful. Any role
                    // other than PURCHASE counts as the sale side.
                    if (CLFirstSealEnum.PURCHASE.getCode().equals(signers.getRoleType())) {
                        dbContract.setPurchaseSignStatus(ClSignerStatusEmun.SUCCESS.getValue());
                    } else {
                        dbContract.setSaleSignStatus(ClSignerStatusEmun.SUCCESS.getValue());
                    }
                }
                elsClSignersService.updateById(signers);
            }
        }
        // 作废中、已作废，或本地合同尚未完成时同步合同状态
        if (ObjectUtil.isNotNull(dbContract) &&
                (Arrays.asList(CLContractStatusEnum.INVALIDING.getValue(), CLContractStatusEnum.INVALIDED.getValue())
                        .contains(contract.getContractStatus())
                        || !CLContractStatusEnum.COMPLETE.getValue().equals(dbContract.getContractStatus()))) {
            dbContract.setContractStatus(contract.getContractStatus());
            // A COMPLETE status runs handleSuccess before the single save below, so the finished
            // statuses, business-document update and archive flag all go out with it.
            if (CLContractStatusEnum.COMPLETE.getValue().equals(contract.getContractStatus())) {
                handleSuccess(dbContract);
            }
            if (CLContractStatusEnum.RECALLED.getValue().equals(contract.getContractStatus())) {
                dbContract.setSignStatus(EsignStatusEmun.UNDONE.getValue());
            }
            dbContract.setLaunch("1");
            updateById(dbContract);
        }
    }

    /**
     * handleSuccess marks the head and both sides finished, sets the maintenance status to
     * MAINTENANCED and applies FINISH to the linked contract or order. It does not save the head;
     * its callers call updateById afterwards.
     */
    private void handleSuccess(ElsClSignContract dbContract) {
        dbContract.setSignStatus(ClContractSignStatusEmun.FINISHED.getValue());
        dbContract.setPurchaseSignStatus(ClSignerStatusEmun.SUCCESS.getValue());
        dbContract.setSaleSignStatus(ClSignerStatusEmun.SUCCESS.getValue());
        dbContract.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
        handleBusType(dbContract, CLBusTypeEnum.FINISH);
        // 自动归档 签署完成就归档处理
        if ("1".equals(dbContract.getAutoArchiving())) {
            // The tenant is switched to the contract's own account before archiving, because
            // handelArchive builds storage keys from TenantContext. An archive failure is only
            // logged, so completion still proceeds.
            TenantContext.setTenant(dbContract.getElsAccount());
            try {
                this.handelArchive(dbContract);
            }catch (Exception e){
                log.error("contract[{}]handelArchive error{}",dbContract.getId(),e);
            }

        }
        // For "single" heads with autoSend "1", completion also marks the head as sent.
        if (dbContract.getBusType().equals("single") && "1".equals(dbContract.getAutoSend())) {
            dbContract.setSendStatus("1");
        }
    }

    // 主动触发流程查询
    @Override
    public Result<?> flowQuery(String id) {
        ElsClSignContract contract = this.getById(id);
        ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
        documentContractVO.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body base = new ClDocumentContractVO.Body();
        base.setContractId(contract.getContractId());
        documentContractVO.setBase(base);
        Result<?> result = this.getIPassResponse(documentContractVO, "query-contract-document");
        JSONObject respone = (JSONObject) result.getResult();
        String status = respone.getString("status");
        if (status.equals(CLContractStatusEnum.COMPLETE.getValue()) && !CLContractStatusEnum.COMPLETE.getValue().equals(contract.getContractStatus())) {
            contract.setContractStatus(CLContractStatusEnum.COMPLETE.getValue());
            this.handleSuccess(contract);
            this.updateById(contract);
        }
        return Result.ok(CLContractStatusEnum.getDesc(status));
    }

    /**
     * sendBack returns a flow to its initiator. Unless the flow is already UNDONE (recalled), it
     * is refused once signing was launched. Drafts and recalled remote contracts are revoked
     * through revoke-contract first. The linked business document then gets RETURN, so a new flow
     * can be started for it.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void sendBack(String id) {
        ElsClSignContract contract = this.getById(id);
        Assert.notNull(contract, I18nUtil.translate("i18n_field_neLV_27784384", "合同为空"));
        if (!EsignStatusEmun.UNDONE.getValue().equals(contract.getSignStatus())) {
            // 如果签署流程没有发起，则允许退回
            Assert.isTrue(!"1".equals(contract.getLaunch()), I18nUtil.translate("i18n_field_PWQLIhAWShYM_a3d2ed05", "签署流程已发起，无法退回"));
        }
        // 如果合同状态为草稿或者撤回，则撤销契约锁合同
        if (CLContractStatusEnum.DRAFT.getValue().equals(contract.getContractStatus())
                || CLContractStatusEnum.RECALLED.getValue().equals(contract.getContractStatus())) {
            ClDocumentContractVO vo = new ClDocumentContractVO();
            vo.setCompanyId(contract.getCompanyId());
            ClDocumentContractVO.Body body = new ClDocumentContractVO.Body();
            body.setContractId(contract.getContractId());
            vo.setBody(body);
            Result result = this.getIPassResponse(vo, "revoke-contract");
            Assert.isTrue(result.isSuccess(), result.getMessage());
        }
        handleBusType(contract, CLBusTypeEnum.RETURN);
        contract.setSendBack("1");
        this.updateById(contract);
    }

    /**
     * backout refuses heads whose signStatus is "1" and revokes the remote contract, sending the
     * reason along. It then resets the head to RECALLED and UNDONE and clears the document and
     * launch fields, so a new upload and initiate are needed. The stored reason ends up null; the
     * reason is only sent to the remote side.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void backout(String id, String reason) {
        ElsClSignContract contract = this.getById(id);
        Assert.notNull(contract, I18nUtil.translate("i18n_field_neLV_27784384", "合同为空"));
        Assert.isTrue(!"1".equals(contract.getSignStatus()), I18nUtil.translate("i18n_alert_PWQLIyW_5e495400", "签署流程已结束"));
        ClDocumentContractVO vo = new ClDocumentContractVO();
        vo.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body body = new ClDocumentContractVO.Body();
        body.setContractId(contract.getContractId());
        body.setReason(reason);
        vo.setBody(body);
        Result result = this.getIPassResponse(vo, "revoke-contract");
        Assert.isTrue(result.isSuccess(), result.getMessage());
        contract.setContractStatus(CLContractStatusEnum.RECALLED.getValue());
        contract.setSignStatus(EsignStatusEmun.UNDONE.getValue());
        contract.setPurchaseSignStatus(ClSignerStatusEmun.UNDONE.getValue());
        contract.setSaleSignStatus(ClSignerStatusEmun.UNDONE.getValue());
        contract.setReason(reason);
        contract.setDocumentId(null);
        contract.setDocumentName(null);
        contract.setUploaded("0");
        contract.setLaunch("0");
        contract.setRejectReason(null);
        contract.setReason(null);
        this.updateById(contract);
        // REVOKE runs after the head is saved. For a contract it copies the head's now-UNDONE
        // signStatus into the purchase contract's endSign.
        handleBusType(contract, CLBusTypeEnum.REVOKE);
    }

    /**
     * send saves the edited request through editMain, reloads the full VO and records the file
     * URLs to sign. A failure while producing the files is logged and swallowed, so the head is
     * still marked sent, possibly without localFilePath.
     */
    @Override
    public void send(ClContractVO req, HttpServletRequest request, HttpServletResponse response) {
        editMain(req);
        ClContractVO contract = getMainById(req.getId());
        // 获取签署文件地址
        try {
            contract.setLocalFilePath(getBusUrl(contract, req, request).stream().map(x -> x.getAbsoluteFilePath()).collect(Collectors.joining(",")));
        } catch (Exception e) {
            log.error("获取文件url异常", e);
        }
        contract.setSendStatus("1");
        this.updateById(contract);
    }

    /**
     * handelArchive downloads each signed document named in the head's comma-joined documentId. It
     * uploads each one to storage under the current tenant and day, and records the URL on the
     * matching attachment. Only when at least one URL was obtained does it store remoteFilePath
     * and set archiving "1", which getByRelationId requires. With no document ids it returns
     * without doing anything.
     */
    private void handelArchive(ElsClSignContract contract) {
        String documentIds = contract.getDocumentId();
        if(StrUtil.isBlank(documentIds)){
            return;
        }
        List<String> remoteFilePaths = Lists.newArrayList();
        for(String documentId :documentIds.split(",")) {
            ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
            documentContractVO.setCompanyId(contract.getCompanyId());
            ClDocumentContractVO.Body base = new ClDocumentContractVO.Body();
            base.setDocumentId(documentId);
            base.setFileName(contract.getDocumentName());
            documentContractVO.setBase(base);
            ElsClSignAttachment signAttachment = null;
            String fileName = contract.getDocumentName();
            // The attachment is matched by head and remote document id, and its file name is used
            // for both the request and the storage key. Without the false flag, getOne throws when
            // more than one attachment matches.
            signAttachment = signAttachmentService.getOne(Wrappers.<ElsClSignAttachment>lambdaQuery().eq(ElsClSignAttachment::getHeadId,contract.getId()).eq(ElsClSignAttachment::getFileId,documentId));
            base.setFileName(signAttachment.getFileName());
            fileName = signAttachment.getFileName();
            // This calls the gateway directly instead of going through getIPassResponse and reads
            // the file from the reply's raw data object.
            JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(documentContractVO, SerializerFeature.DisableCircularReferenceDetect)), service, invokeBaseRpcService.getIpaasInterfaceCode("get-contract-document-file"));
            JSONObject result = object.getJSONObject("data");
            if (StrUtil.isNotBlank(result.getString("file"))) {
                // 文件转字节流
                byte[] bytes = Base64.decode(result.getString("file"));
                LocalDateTime time = LocalDateTime.now();
                // 获取和格式化当前日期
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
                String nowDay = dtf.format(time);
                String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowDay + File.separator + fileName;
                if (documentLocation.contains("\\")) {
                    documentLocation = documentLocation.replace("\\", "/");
                }
                // 最终文件地址前面不能加"/"
                if (documentLocation.startsWith("\\")){
                    documentLocation.replace("\\", "");
                }
                if (documentLocation.startsWith("/")){
                    documentLocation = documentLocation.substring(1);
                }
                fileRpcService.uploadFiles(bytes, documentLocation, fileName, "oss");
                String url = fileRpcService.getRealPath(documentLocation, "oss", false);
                if (StrUtil.isNotBlank(url)) {
                    remoteFilePaths.add(url);
                    if(ObjectUtil.isNotEmpty(signAttachment)){
                        signAttachment.setSignFilePath(url);
                        signAttachmentService.updateById(signAttachment);
                    }
                }
            }
        }
        if(CollUtil.isNotEmpty(remoteFilePaths)){
            contract.setRemoteFilePath(remoteFilePaths.stream().collect(Collectors.joining(",")));
            contract.setArchiving("1");
            this.updateById(contract);
        }

    }

    /**
     * archive is the manual form of archiving. It runs under the caller's tenant context, which
     * therefore decides the storage folder, whereas handleSuccess switches to the contract's
     * account first.
     */
    @Override
    public void archive(String id) {
        ElsClSignContract contract = this.getById(id);
        this.handelArchive(contract);
    }

    /**
     * downSignFile returns a storage URL for the signed file and caches it in fbk1. Once fbk1 is
     * set, later calls return it without contacting the remote side. The request passes the head's
     * whole documentId and documentName.
     */
    @Override
    public Object downSignFile(String id) {
        ElsClSignContract contract = this.getById(id);
        if (StrUtil.isNotBlank(contract.getFbk1())) {
            return contract.getFbk1();
        }
        ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
        documentContractVO.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body base = new ClDocumentContractVO.Body();
        base.setDocumentId(contract.getDocumentId());
        base.setFileName(contract.getDocumentName());
        documentContractVO.setBase(base);
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(documentContractVO, SerializerFeature.DisableCircularReferenceDetect)), service, invokeBaseRpcService.getIpaasInterfaceCode("get-contract-document-file"));
        if (object.getBoolean("success")) {
            JSONObject result = object.getJSONObject("data");
            if (StrUtil.isNotBlank(result.getString("file"))) {
                // 文件转字节流
                byte[] bytes = Base64.decode(result.getString("file"));
                LocalDateTime time = LocalDateTime.now();
                // 获取和格式化当前日期
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
                String nowDay = dtf.format(time);
                String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowDay + File.separator + contract.getDocumentName();
                if (documentLocation.contains("\\")) {
                    documentLocation = documentLocation.replace("\\", "/");
                }
                // 最终文件地址前面不能加"/"
                if (documentLocation.startsWith("\\")){
                    documentLocation.replace("\\", "");
                }
                if (documentLocation.startsWith("/")){
                    documentLocation = documentLocation.substring(1);
                }
                fileRpcService.uploadFiles(bytes, documentLocation, contract.getDocumentName(), "oss");
                String url = fileRpcService.getRealPath(documentLocation, "oss", false);
                if (StrUtil.isNotBlank(url)) {
                    contract.setFbk1(url);
                    this.updateById(contract);
                }
            }
            // If the reply carried no file, the existing fbk1 is returned, which may be blank.
            return contract.getFbk1();
        } else {
            Assert.isTrue(false, object.getString("messsage"));
        }
        return null;
    }

    /**
     * downSignFileByDocumentId fetches one document's signed bytes without storing them. A
     * successful reply with a blank file throws. A reply whose success flag is false returns null
     * without throwing.
     */
    @Override
    public byte[] downSignFileByDocumentId(String id, String fileName, String documentId) {
        ElsClSignContract contract = this.getById(id);
        ClDocumentContractVO documentContractVO = new ClDocumentContractVO();
        documentContractVO.setCompanyId(contract.getCompanyId());
        ClDocumentContractVO.Body base = new ClDocumentContractVO.Body();
        base.setDocumentId(documentId);
        base.setFileName(fileName);
        documentContractVO.setBase(base);
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(documentContractVO, SerializerFeature.DisableCircularReferenceDetect)), service, invokeBaseRpcService.getIpaasInterfaceCode("get-contract-document-file"));
        if (object.getBoolean("success")) {
            JSONObject result = object.getJSONObject("data");
            if (StrUtil.isNotBlank(result.getString("file"))) {
                // 文件转字节流
                byte[] bytes = Base64.decode(result.getString("file"));
                return bytes;
            }else{
                Assert.isTrue(false, object.getString("messsage"));
            }

        }
        return null;
    }

    /**
     * getDataById wraps the entity in a Result so the dictionary aspect can add display text. The
     * cast relies on parseDictText having replaced the result with a JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        ElsClSignContract elsClSignContract = this.getById(id);
        Result<?> result = Result.ok(elsClSignContract);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * sendBackToSale records the rejection reason and resets the sale side to NO_SIGNERS_SET, so
     * the supplier has to maintain its signers again.
     */
    @Override
    public void sendBackToSale(String id, String rejectReason) {
        ElsClSignContract contract = this.getById(id);
        Assert.notNull(contract, I18nUtil.translate("i18n_field_neLV_27784384", "合同为空"));
        contract.setReason(rejectReason);
        contract.setSaleSignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        this.updateById(contract);

    }

    /**
     * saleSend replaces only the sale-side (type "1") attachments with the returned files. It then
     * flags the head as returned and clears any earlier rejection.
     */
    @Override
    public void saleSend(ClContractVO req) {
        Assert.isTrue(CollUtil.isNotEmpty(req.getSaleAttachmentList()), "回传文件不能为空");
        // 更新销售方附件
        req.getSaleAttachmentList().forEach(x -> x.setAccountType("1"));
        signAttachmentService.remove(Wrappers.<ElsClSignAttachment>lambdaQuery().eq(ElsClSignAttachment::getHeadId, req.getId()).eq(ElsClSignAttachment::getAccountType, "1"));
        signAttachmentService.saveBatch(req.getSaleAttachmentList());
        // 更新回传状态
        ElsClSignContract contract = this.getById(req.getId());
        contract.setReturnSignedFile("1");
        contract.setReject("0");
        contract.setRejectReason("");
        this.updateById(contract);
    }

    /**
     * The entity setters return the entity itself, which lets the flag be set and saved in one
     * chained expression.
     */
    @Override
    public void confirm(String id) {
        this.updateById(this.getById(id).setReturnFileConfirm("1"));
    }

    /**
     * Setting reject "1" with a reason is what saleSend clears on the next return from the
     * supplier.
     */
    @Override
    public void reject(String id, String rejectReason) {
        this.updateById(this.getById(id).setReject("1").setRejectReason(rejectReason));
    }

    /**
     * 按先签方排序签名人并初始化序号等字段
     *
     * @param list
     * @param contract
     */
    private void initSigner(List<ElsClSigners> list, ElsClSignContract contract) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        List<ElsClSigners> purchaseSigners = list.stream().filter(x -> CLFirstSealEnum.PURCHASE.getCode().equals(x.getRoleType())).collect(Collectors.toList());
        List<ElsClSigners> saleSigners = list.stream().filter(x -> CLFirstSealEnum.SALE.getCode().equals(x.getRoleType())).collect(Collectors.toList());
        // The parameter is rebound to a new ordered list, so the caller's list keeps its original
        // order. Only the fields of the shared signer objects change. Signers whose roleType is
        // neither PURCHASE nor SALE are left without a head id or serial number.
        list = Lists.newArrayList();
        if (CLFirstSealEnum.PURCHASE.getValue().equals(contract.getFirstSeal())) {
            list.addAll(purchaseSigners);
            list.addAll(saleSigners);
        } else {
            list.addAll(saleSigners);
            list.addAll(purchaseSigners);
        }
        // Serial numbers start at 0 and follow signing order. For example, with firstSeal PURCHASE
        // and input [S1, P1, P2], the result is P1=0, P2=1 and S1=2. createDraft relies on these
        // numbers being unique.
        Integer serialNo = 0;
        for (ElsClSigners row : list) {
            row.setHeadId(contract.getId());
            // 作为新加签名人 的主体
            row.setBusAccount(TenantContext.getTenant());
            if (StrUtil.isBlank(row.getElsAccount())) {
                row.setElsAccount(TenantContext.getTenant());
            }
            row.setSerialNo(serialNo++);
            row.setCreateTime(new Date());
            row.setCreateBy(currentUser);

        }
    }

    /**
     * initUpdateSigner is the editMain counterpart of initSigner. It converts the purchase and
     * sale lists in first-seal order, numbers them from 0 and stamps update audit fields. Because
     * the sides are taken from the two lists, no roleType filtering is needed.
     */
    private List<ElsClSigners> initUpdateSigner(List<ElsClSignersVo> purchaseSigners, List<ElsClSignersVo> saleSigners, ElsClSignContract contract) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        List<ElsClSigners> list = Lists.newArrayList();
        if (CLFirstSealEnum.PURCHASE.getValue().equals(contract.getFirstSeal())) {
            if (CollUtil.isNotEmpty(purchaseSigners)) {
                list.addAll(converSigners(purchaseSigners));
            }
            if (CollUtil.isNotEmpty(saleSigners)) {
                list.addAll(converSigners(saleSigners));
            }
        } else {
            if (CollUtil.isNotEmpty(saleSigners)) {
                list.addAll(converSigners(saleSigners));
            }
            if (CollUtil.isNotEmpty(purchaseSigners)) {
                list.addAll(converSigners(purchaseSigners));
            }
        }
        Integer serialNo = 0;
        for (ElsClSigners row : list) {
            row.setHeadId(contract.getId());
            // 作为新加签名人 的主体
            row.setBusAccount(TenantContext.getTenant());
            if (StrUtil.isBlank(row.getElsAccount())) {
                row.setElsAccount(TenantContext.getTenant());
            }
            row.setSerialNo(serialNo++);
            row.setHeadId(contract.getId());
            row.setUpdateTime(new Date());
            row.setUpdateBy(currentUser);
            // The tenant-based bus account set above is overwritten here, so every returned signer
            // carries the fixed value.
            row.setBusAccount("100000");
        }
        return list;
    }

    /**
     * 调用接口
     *
     * @param req
     * @param iPassCode
     */
    private Result<?> getIPassResponse(Object req, String iPassCode) {
        // Circular-reference detection is switched off so that an object used twice is written out
        // in full instead of as a fastjson $ref marker. buildCreateDraftParams, for example,
        // reuses one receiver object as both receiver and operator. The logical interface name is
        // resolved to its gateway code, and ClResultAnalysisUtil turns the raw reply into a
        // Result.
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(req, SerializerFeature.DisableCircularReferenceDetect)), service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }

}
