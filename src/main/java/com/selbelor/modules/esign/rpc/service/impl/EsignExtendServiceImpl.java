/*
 * Starts an electronic-signature flow for a purchase order or a purchase contract on behalf of the
 * business account named in the request. The public entry validates the request and switches the
 * tenant context to that account. It then fills the request from the order or contract, saves a
 * signature head, and builds the purchase-side and, when the supplier can seal online,
 * supplier-side signer rows. In the online case it renders the document to PDF and uploads it to
 * the e-sign service first. The ElsEsign object is shared across these steps: the upload sets its
 * file id, which the keyword-position lookups then read, so signers are built only after the
 * upload.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.codec.Base64Decoder;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpException;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ElsPrintConfigRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.enumerate.ContractItemSourceTypeEnum;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;
import com.selbelor.modules.electronsign.esign.enumerate.EsignBusTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.SignerVindicateStatusEnum;
import com.selbelor.modules.esign.enums.CertificationStatusEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeContractRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEnterpriseCertificationInfoService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsSignersService;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignSealsService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esign.util.PdfUtil;
import com.selbelor.modules.electronsign.esign.vo.EsignAttachmentVO;
import com.selbelor.modules.electronsign.esign.vo.EsignKeyWordVO;
import com.selbelor.modules.esign.vo.EsignPurchaseContractItemVO;
import com.selbelor.modules.extend.api.dto.ElsPrintConfigExtendDTO;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.dto.EsignExtendDTO;
import com.selbelor.modules.extend.api.service.ElsPrintConfigExtendService;
import com.selbelor.modules.extend.api.service.EsignExtendService;
import com.selbelor.modules.extend.api.service.WorkflowAuditExtendRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.OrderEsignStatusEnum;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class EsignExtendServiceImpl implements EsignExtendService {

    private static final Logger log = LoggerFactory.getLogger(EsignExtendServiceImpl.class);

    @Autowired
    private ElsEsignService elsEsignService;
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Autowired
    private ElsPrintConfigRpcService elsPrintConfigRpcService;
    @Autowired
    private FileRpcService fileRpcService;
    @Autowired
    private Environment environment;
    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;
    @Autowired
    private DictRpcService dictRpcService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private ElsEnterpriseCertificationInfoService elsEnterpriseCertificationInfoService;
    @Autowired
    private ElsSignersService elsSignersService;
    @Autowired
    private PurchaseEsignSealsService purchaseEsignSealsService;
    @Autowired
    private ElsSubaccountCertificationInfoService elsSubaccountCertificationInfoService;
    @Autowired
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;
    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    @Autowired
    private WorkflowAuditExtendRpcService workflowAuditExtendRpcService;
    @Autowired
    private EsignInvokeContractRpcService esignInvokeContractRpcService;
    @Autowired
    private PurchaseEnquiryItemRpcService purchaseEnquiryItemRpcService;

    @Lazy
    @Autowired
    private EsignOperationService esignOperationService;

    private static final String BIZ_PATH = "files";

    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    /**
     * Name of the iPaaS service that the file-upload call in uploadFile2Esign is routed to.
     */
    private String service = configMap.get("service");

    /**
     * Read during construction like configMap, so StaticConfig must also be obtainable at that
     * point.
     */
    private Map<String, String> staticConfigMap = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    /**
     * Base address prepended to every report-export URL in getBytesFromPrintConfig, for both the
     * jimu and ureport print types.
     */
    private String domain = staticConfigMap.get("service.address");

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void launchEsign(EsignExtendDTO esignExtendDTO) {
        // Validation runs before the tenant switch, so a request without a business account fails
        // without touching TenantContext.
        check(esignExtendDTO);
        // The caller's tenant is kept here and restored in the finally block. All later queries
        // and TenantContext.getTenant() calls run as the business account.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(esignExtendDTO.getBusAccount());
        try {
        prepare(esignExtendDTO);
        // prepare must run before this copy, because it fills busNumber, accounts, company,
        // approver and onlineSealed on the DTO, and those values are copied onto the head here.
        ElsEsign elsEsign = SysUtil.copyProperties(esignExtendDTO, ElsEsign.class);
        //自动发起签章的默认字段
        elsEsign.setSendStatus("1");
        elsEsign.setAutoLaunch(true);
        elsEsign.setFbk1("1");
        elsEsign.setFirstSeal("sale");
        elsEsign.setModifyPerson(EsignRoleTypeEnum.PURCHASE.getValue());
        // 业务场景：单据编号+_签章
        elsEsign.setBusinessScene(esignExtendDTO.getBusNumber() + "_签章");

        // 1.保存签章主表
        elsEsignService.saveMain(elsEsign, null, null);

        // 2.构造签章人签章信息
        List<ElsSigners> purchaseSigner = getPurchaseSigners(esignExtendDTO, elsEsign);
        // Must follow getPurchaseSigners: the purchase step uploads the file and sets filesId on
        // elsEsign, and the supplier keyword lookup searches that file.
        List<ElsSigners> supplierSigner = getSupplierSigners(esignExtendDTO, elsEsign);

        // 3.更新签章主表及签章人
        elsEsignService.updateMain(elsEsign, purchaseSigner, supplierSigner, null);

        // 4.写回业务数据
        writeBackBusinessData(esignExtendDTO, elsEsign);
        } finally {
        // Restores the original tenant even when a step throws, so later work on this thread does
        // not run under the business account.
        TenantContext.setTenant(tenant);
        }
    }

    private void writeBackBusinessData(EsignExtendDTO esignExtendDTO, ElsEsign elsEsign) {
        // Only the order and contract bus types get a write-back; any other type leaves the
        // business document untouched. Each branch sends a DTO carrying just the id and one status
        // field.
        if (EsignBusTypeEnum.ORDER.getValue().equals(esignExtendDTO.getBusType())) {
            PurchaseOrderHeadDTO orderHead = new PurchaseOrderHeadDTO();
            orderHead.setId(elsEsign.getRelationId());
            orderHead.setEsignStartStatus(OrderEsignStatusEnum.START_END.getValue());
            purchaseOrderHeadRpcService.updatePurchaseOrderById(orderHead);
        } else if (EsignBusTypeEnum.CONTRACT.getValue().equals(esignExtendDTO.getBusType())) {
            // Contracts are marked started through their own RPC service with startSign "1", while
            // orders get START_END in esignStartStatus.
            PurchaseContractHeadDTO contractHead = new PurchaseContractHeadDTO();
            contractHead.setId(elsEsign.getRelationId());
            contractHead.setStartSign("1");
            esignInvokeContractRpcService.updatePurchaseEntityById(contractHead);
        }
    }

    private void prepare(EsignExtendDTO esignExtendDTO) {
        // Both branches copy the document number, both accounts, file name, company and supplier
        // from the source document. They also resolve the workflow's last approver, who becomes
        // the purchase-side signing subaccount. An unknown bus type skips straight to the
        // online-seal check.
        if (EsignBusTypeEnum.ORDER.getValue().equals(esignExtendDTO.getBusType())) {
            //订单相关处理
            esignExtendDTO.setPrintBusinessType("order");
            // A missing order head is not checked here, so the getOrderNumber call just below
            // needs the relation id to resolve to an order.
            PurchaseOrderHeadDTO orderHead = purchaseOrderHeadRpcService.getById(esignExtendDTO.getRelationId());
            esignExtendDTO.setBusNumber(orderHead.getOrderNumber());
            esignExtendDTO.setElsAccount(orderHead.getElsAccount());
            esignExtendDTO.setToElsAccount(orderHead.getToElsAccount());
            esignExtendDTO.setFilesName(orderHead.getOrderNumber());
            esignExtendDTO.setCompanyCode(orderHead.getCompany());
            esignExtendDTO.setCompanyName(orderHead.getCompanyName());
            // When the order carries no company name, the organization is looked up by company
            // code under the current tenant, which is the business account at this point.
            if (StringUtils.isBlank(orderHead.getCompanyName())) {
                PurchaseOrganizationInfoDTO company = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", orderHead.getCompany());
                esignExtendDTO.setCompanyName(company.getOrgName());
            }
            esignExtendDTO.setSupplierName(orderHead.getSupplierName());
            // Falls back to the supplier master data of the receiving account when the order has
            // no supplier name.
            if (StringUtils.isBlank(esignExtendDTO.getSupplierName())) {
                SupplierMasterDataDTO supplier = supplierMasterDataRpcService.getByAccount(TenantContext.getTenant(), orderHead.getToElsAccount());
                esignExtendDTO.setSupplierName(supplier.getSupplierName());
            }
            //获取订单审批人（最后一个）
            ElsSubAccountDTO lastApproverFromBmp = workflowAuditExtendRpcService.getLastApproverFromBmp(orderHead.getFlowId());
            // A signer subaccount is required. Without a last approver from the workflow,
            // launching stops here.
            Assert.isNotNull(lastApproverFromBmp, "订单经办人为空，请联系采购方管理员！");
            esignExtendDTO.setApprover(lastApproverFromBmp.getSubAccount());
            esignExtendDTO.setPurchasePrincipal(orderHead.getPurchasePrincipal());
            esignExtendDTO.setPurchaseOrg(orderHead.getPurchaseOrg());
        } else if (EsignBusTypeEnum.CONTRACT.getValue().equals(esignExtendDTO.getBusType())) {
            //合同相关处理
            esignExtendDTO.setPrintBusinessType("contract");
            // Mirrors the order branch but reads the contract head. It also insists that the
            // company code is present and resolves to a known organization before the company name
            // is filled from it.
            PurchaseContractHeadDTO contractHead = esignInvokeContractRpcService.getPurchaseContractById(esignExtendDTO.getRelationId());
            esignExtendDTO.setBusNumber(contractHead.getContractNumber());
            esignExtendDTO.setElsAccount(contractHead.getElsAccount());
            esignExtendDTO.setToElsAccount(contractHead.getToElsAccount());
            esignExtendDTO.setFilesName(contractHead.getContractNumber());
            esignExtendDTO.setCompanyCode(contractHead.getCompany());
            esignExtendDTO.setCompanyName(contractHead.getCompanyName());
            if (StringUtils.isBlank(contractHead.getCompanyName())) {
                // Guarded separately because the organization lookup below needs a company code to
                // search by.
                Assert.isNotBlank(contractHead.getCompany(), I18nUtil.translate("", "公司编码不能为空"));
                PurchaseOrganizationInfoDTO company = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", contractHead.getCompany());
                Assert.isNotNull(company, I18nUtil.translate("", "公司编码[${0}]在系统中不存在", new String[]{contractHead.getCompany()}));
                esignExtendDTO.setCompanyName(company.getOrgName());
            }
            esignExtendDTO.setSupplierName(contractHead.getSupplierName());
            if (StringUtils.isBlank(esignExtendDTO.getSupplierName())) {
                SupplierMasterDataDTO supplier = supplierMasterDataRpcService.getByAccount(TenantContext.getTenant(), contractHead.getToElsAccount());
                esignExtendDTO.setSupplierName(supplier.getSupplierName());
            }
            //获取合同审批人（最后一个）
            ElsSubAccountDTO lastApproverFromBmp = workflowAuditExtendRpcService.getLastApproverFromBmp(contractHead.getFlowId());
            // The message text is shared with the order branch, but here the approver comes from
            // the contract's workflow id.
            Assert.isNotNull(lastApproverFromBmp, "订单经办人为空，请联系采购方管理员！");
            esignExtendDTO.setApprover(lastApproverFromBmp.getSubAccount());
            esignExtendDTO.setPurchasePrincipal(contractHead.getPurchasePrincipal());
            esignExtendDTO.setPurchaseOrg(contractHead.getPurchaseOrg());
        }
        //是否有供方线上用印权限
        Integer supplierCertificationCount = elsEnterpriseCertificationInfoService.lambdaQuery()
                .eq(BaseEntity::getElsAccount, esignExtendDTO.getToElsAccount())
                .eq(ElsEnterpriseCertificationInfo::getCertificationStatus, "1")
                .isNotNull(ElsEnterpriseCertificationInfo::getOrgId)
                .isNotNull(ElsEnterpriseCertificationInfo::getFbk1)
                .count();
        if (supplierCertificationCount != null && supplierCertificationCount > 0) {
            esignExtendDTO.setOnlineSealed("1");
        }
    }

    private void check(EsignExtendDTO esignExtendDTO) {
        Assert.isNotBlank(esignExtendDTO.getBusAccount(), I18nUtil.translate("", "业务账号不能为空！"));
        Assert.isNotBlank(esignExtendDTO.getBusType(), I18nUtil.translate("", "业务类型不能为空！"));
        Assert.isNotBlank(esignExtendDTO.getRelationId(), I18nUtil.translate("", "业务关联ID不能为空！"));
        Assert.isNotBlank(esignExtendDTO.getToken(), I18nUtil.translate("", "token不能为空！"));
    }

    /**
     * Builds the single purchase-side signer. It loads the company's certification, which must be
     * authorized and within its validity window, its chosen seal and the approver's subaccount
     * certification, then decides where the seal goes on the page.
     */
    private List<ElsSigners> getPurchaseSigners(EsignExtendDTO esignExtendDTO, ElsEsign elsEsign) {
        ElsEnterpriseCertificationInfo purchaseSigner = getPurchaseEnterpriseCertificationInfo(esignExtendDTO);
        PurchaseEsignSeals purchaseSeals = getPurchaseEsignSeals(purchaseSigner);
        ElsSubaccountCertificationInfo purchaseSubSigner = getPurchaseSubaccountCertificationInfo(esignExtendDTO);
        EsignKeyWordVO esignKeyWordVO;
        // For online sealing the print PDF is generated and uploaded, which sets filesId on
        // elsEsign, and the position is found by keyword in that file. Otherwise no file is
        // uploaded and a fixed position object is used.
        if ("1".equals(esignExtendDTO.getOnlineSealed())) {
            uploadFile2Esign(elsEsign, getPrintFile(esignExtendDTO));
            esignKeyWordVO = getEsignKeyWordVO(elsEsign, "采购落章处");
        } else {
            // The fixed offline position has a page number, so assembleEsignSigners turns it into
            // a signArea string instead of leaving the area null.
            esignKeyWordVO = new EsignKeyWordVO(1, "400", "700");
        }
        // autoArchive "1" marks the purchase signer, while the supplier signer gets "0". The
        // element account set inside assembleEsignSigners is overwritten just below with the
        // head's account.
        ElsSigners elsSigners = assembleEsignSigners(elsEsign, purchaseSigner, purchaseSeals.getSealId(), purchaseSubSigner, esignKeyWordVO, "1", EsignRoleTypeEnum.PURCHASE);
        elsSigners.setElsAccount(elsEsign.getElsAccount());
        // Set on the head here and again in getSupplierSigners with the same value, so the final
        // status does not depend on whether supplier signers exist.
        elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
        return elsSigners == null ? null : Arrays.asList(elsSigners);
    }

    /**
     * Returns null, meaning no supplier signer, unless onlineSealed is "1". In that case the
     * supplier's certification must exist and be authorized and in date, and its seal position is
     * found by keyword.
     */
    private List<ElsSigners> getSupplierSigners(EsignExtendDTO esignExtendDTO, ElsEsign elsEsign) {
        if (!"1".equals(esignExtendDTO.getOnlineSealed())) {
            return null;
        }
        ElsEnterpriseCertificationInfo supplierSigner = getSupplierEnterpriseCertificationInfo(esignExtendDTO);
        EsignKeyWordVO esignKeyWordVO = getEsignKeyWordVO(elsEsign, "供方落章处");
        ElsSubaccountCertificationInfo supplierSubSigner = getSupplierSubaccountCertificationInfo(esignExtendDTO);
        // No seal id is passed for the supplier, so sealIds stays null on its signer row.
        ElsSigners elsSigners = assembleEsignSigners(elsEsign, supplierSigner, null, supplierSubSigner, esignKeyWordVO, "0", EsignRoleTypeEnum.SALE);
        elsSigners.setElsAccount(elsEsign.getToElsAccount());
        elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
        return Arrays.asList(elsSigners);
    }

    /**
     * Builds one signer row from an enterprise certification. It copies every matching property
     * except those declared on ElsEnterpriseCertificationInfo whose names start with "fbk". It
     * then overwrites identity, file, role, seal, position and audit fields. A logged-in user is
     * required, because createBy is read from SysUtil.getLoginUser().
     */
    private ElsSigners assembleEsignSigners(ElsEsign elsEsign, ElsEnterpriseCertificationInfo enterprise, String sealId, ElsSubaccountCertificationInfo subSigner, EsignKeyWordVO esignKeyWordVO, String autoArchive, EsignRoleTypeEnum roleTypeEnum) {
        ElsSigners elsSigners = new ElsSigners();
        Class<? extends ElsEnterpriseCertificationInfo> clazz = ElsEnterpriseCertificationInfo.class;
        Field[] fields = clazz.getDeclaredFields();
        // getDeclaredFields lists only fields declared directly on ElsEnterpriseCertificationInfo,
        // so fbk-prefixed fields inherited from a superclass are not in the ignore list.
        List<String> fbkProperties = Arrays.stream(fields).map(Field::getName).filter(o -> o.startsWith("fbk")).collect(Collectors.toList());
        String[] ignoreProperties = new String[fbkProperties.size()];
        BeanUtil.copyProperties(enterprise, elsSigners, fbkProperties.toArray(ignoreProperties));
        // The id copied from the certification is cleared so the row is saved as a new signer. The
        // certification id is kept in relationId instead.
        elsSigners.setId(null);
        elsSigners.setHeadId(elsEsign.getId());
        elsSigners.setRelationId(enterprise.getId());
        elsSigners.setFilesId(elsEsign.getFilesId());
        elsSigners.setFilesName(elsEsign.getFilesName());
        // Temporary value. Both callers replace it: the purchase signer takes the head's
        // elsAccount and the supplier signer takes its toElsAccount.
        elsSigners.setElsAccount(TenantContext.getTenant());
        elsSigners.setAutoArchive(autoArchive);
        elsSigners.setRoleType(roleTypeEnum.getValue());
        elsSigners.setSealIds(sealId);
        String signArea = null;
        // The area is joined as pageNo_posx_posy, for example page 2, x 120, y 300 gives
        // "2_120_300". When the keyword lookup found nothing the page number is null, and the area
        // stays null.
        if (esignKeyWordVO.getPageNo() != null) {
            signArea = esignKeyWordVO.getPageNo() + "_" + esignKeyWordVO.getPosx() + "_" + esignKeyWordVO.getPosy();
        }
        elsSigners.setSignArea(signArea);
        elsSigners.setSignType("1");
        elsSigners.setSignWord(esignKeyWordVO.getKeyWord());
        // subSigner is never null here, because both lookups return an empty certification object
        // instead. A missing certification therefore leaves subAccount and subAccountId null
        // rather than failing.
        elsSigners.setSubAccount(subSigner.getSubAccount());
        elsSigners.setSubAccountId(subSigner.getSubAccountId());
        // Copies the head's fbk1 flag as "1" or "0". launchEsign sets the head's fbk1 to "1", so
        // signers from that path get "1".
        elsSigners.setFbk1("1".equals(elsEsign.getFbk1()) ? "1" : "0");
        elsSigners.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        elsSigners.setCreateTime(new Date());
        elsSigners.setUpdateBy(null);
        elsSigners.setUpdateTime(null);
        return elsSigners;
    }

    /**
     * Looks for a certified subaccount of the current tenant matching the approver, with non-null
     * accountId and fbk1. one() expects at most one such row.
     */
    private ElsSubaccountCertificationInfo getPurchaseSubaccountCertificationInfo(EsignExtendDTO esignExtendDTO) {
        ElsSubaccountCertificationInfo purchaseSubSigner = elsSubaccountCertificationInfoService.lambdaQuery()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsSubaccountCertificationInfo::getSubAccount, esignExtendDTO.getApprover())
                .eq(ElsSubaccountCertificationInfo::getCertificationStatus, CertificationStatusEnum.CERTIFIED.getValue())
                .isNotNull(ElsSubaccountCertificationInfo::getAccountId)
                .isNotNull(ElsSubaccountCertificationInfo::getFbk1)
                .one();
        // An empty object replaces null so assembleEsignSigners can read its fields without a null
        // check.
        if (purchaseSubSigner == null) {
            return new ElsSubaccountCertificationInfo();
        }
        return purchaseSubSigner;
    }

    /**
     * Same lookup as the purchase side, but under the supplier account and for a fixed subaccount
     * value rather than the approver.
     */
    private ElsSubaccountCertificationInfo getSupplierSubaccountCertificationInfo(EsignExtendDTO esignExtendDTO) {
        ElsSubaccountCertificationInfo supplierSubSigner = elsSubaccountCertificationInfoService.lambdaQuery()
                .eq(BaseEntity::getElsAccount, esignExtendDTO.getToElsAccount())
                .eq(ElsSubaccountCertificationInfo::getSubAccount, "1001")
                .eq(ElsSubaccountCertificationInfo::getCertificationStatus, CertificationStatusEnum.CERTIFIED.getValue())
                .isNotNull(ElsSubaccountCertificationInfo::getAccountId)
                .isNotNull(ElsSubaccountCertificationInfo::getFbk1)
                .one();
        if (supplierSubSigner == null) {
            return new ElsSubaccountCertificationInfo();
        }
        return supplierSubSigner;
    }

    /**
     * Selects the company's seal of type "1" and fails if there is none. For example, with three
     * seals where only the second has fbk11 "1", the second is used. With none flagged, the first
     * in list order is used. The chosen seal must already have a non-blank sealId.
     */
    private PurchaseEsignSeals getPurchaseEsignSeals(ElsEnterpriseCertificationInfo purchaseSigner) {
        List<PurchaseEsignSeals> purchaseSealsList = purchaseEsignSealsService.lambdaQuery().eq(PurchaseEsignSeals::getRelationId, purchaseSigner.getId()).eq(PurchaseEsignSeals::getSealType, "1").list();
        Assert.isNotEmpty(purchaseSealsList, I18nUtil.translate("", "${0}没有可用的e签宝机构章，请先添加机构章！", new String[]{purchaseSigner.getCompanyName()}));
        // Flagged seals are kept in list order, so when several carry fbk11 "1" the first of them
        // wins.
        List<PurchaseEsignSeals> defaultPurchaseSeals = purchaseSealsList.stream().filter(o -> "1".equals(o.getFbk11())).collect(Collectors.toList());
        PurchaseEsignSeals purchaseSeals;
        if (CollectionUtil.isNotEmpty(defaultPurchaseSeals)) {
            purchaseSeals = defaultPurchaseSeals.get(0);
        } else {
            purchaseSeals = purchaseSealsList.get(0);
        }
        // Uses Spring's Assert, which throws IllegalArgumentException, unlike the project Assert
        // used elsewhere in this class.
        org.springframework.util.Assert.isTrue(StringUtils.isNotBlank(purchaseSeals.getSealId()), I18nUtil.translate("", "${0}的机构章[${1}]尚未创建e签宝印章，请先创建！", new String[]{purchaseSigner.getCompanyName(), purchaseSeals.getAlias()}));
        return purchaseSeals;
    }

    /**
     * Asks the signer service where the given keyword appears in the uploaded file, searching by
     * tenant, filesId and keyword. It returns the first hit with the keyword copied onto it. Every
     * failure path returns an object with all three values null, which leaves signArea null
     * downstream.
     */
    private EsignKeyWordVO getEsignKeyWordVO(ElsEsign elsEsign, String signWord) {
        ElsSigners querySignAera = new ElsSigners();
        querySignAera.setElsAccount(TenantContext.getTenant());
        querySignAera.setFilesId(elsEsign.getFilesId());
        querySignAera.setSignWord(signWord);
        Result<?> result = elsSignersService.keyWordToAera(querySignAera);
        // A null result or any code other than 200 is treated as not found rather than as an
        // error, so launching continues without a position.
        if (result == null || !CommonConstant.SC_OK_200.equals(result.getCode())) {
            return new EsignKeyWordVO(null, null, null);
        }
        JSONObject resultData = (JSONObject) result.getResult();
        JSONArray records = resultData.getJSONArray("records");
        // The result must be a JSONObject. Its "records" array is re-serialized and parsed into
        // EsignKeyWordVO objects so the position fields map by name.
        if (records == null || records.isEmpty()) {
            return new EsignKeyWordVO(null, null, null);
        }
        List<EsignKeyWordVO> esignKeyWordVOS = JSONArray.parseArray(records.toJSONString(), EsignKeyWordVO.class);
        if (CollectionUtil.isEmpty(esignKeyWordVOS)) {
            return new EsignKeyWordVO(null, null, null);
        }
        // Only the first occurrence of the keyword is used, even if it appears on several pages.
        EsignKeyWordVO esignKeyWordVO = esignKeyWordVOS.get(0);
        esignKeyWordVO.setKeyWord(signWord);
        return esignKeyWordVO;
    }

    /**
     * Finds the purchase company's certification under the current tenant and company code, with
     * status "1" and non-null orgId and fbk1, and requires it to exist. one() expects at most one
     * matching row.
     */
    private ElsEnterpriseCertificationInfo getPurchaseEnterpriseCertificationInfo(EsignExtendDTO esignExtendDTO) {
        ElsEnterpriseCertificationInfo purchaseSinger = elsEnterpriseCertificationInfoService.lambdaQuery()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsEnterpriseCertificationInfo::getCompany, esignExtendDTO.getCompanyCode())
                .eq(ElsEnterpriseCertificationInfo::getCertificationStatus, "1")
                .isNotNull(ElsEnterpriseCertificationInfo::getOrgId)
                .isNotNull(ElsEnterpriseCertificationInfo::getFbk1)
                .one();
        Assert.isNotNull(purchaseSinger, I18nUtil.translate("", "${0}尚未进行e签宝企业认证，请先认证！", new String[]{esignExtendDTO.getCompanyName()}));
        // Authorization requires fbk3 "1" and the current epoch-millisecond time within fbk4 and
        // fbk5 inclusive. For example, fbk4 1000, fbk5 2000 and now 1500 passes, while now 2001
        // fails. fbk4 and fbk5 are parsed with Long.valueOf only after fbk3 matches, because &&
        // short-circuits.
        long now = Instant.now().toEpochMilli();
        org.springframework.util.Assert.isTrue("1".equals(purchaseSinger.getFbk3()) && now >= Long.valueOf(purchaseSinger.getFbk4()) && now <= Long.valueOf(purchaseSinger.getFbk5()), I18nUtil.translate("", "企业[${0}]尚未e签宝授权，或不在授权有效期内，请先授权！", new String[]{esignExtendDTO.getCompanyName()}));
        return purchaseSinger;
    }

    /**
     * Same checks as the purchase side but keyed only on the supplier account, with no company
     * filter, and the error message names the account rather than a company.
     */
    private ElsEnterpriseCertificationInfo getSupplierEnterpriseCertificationInfo(EsignExtendDTO esignExtendDTO) {
        ElsEnterpriseCertificationInfo supplierSinger = elsEnterpriseCertificationInfoService.lambdaQuery()
                .eq(BaseEntity::getElsAccount, esignExtendDTO.getToElsAccount())
                .eq(ElsEnterpriseCertificationInfo::getCertificationStatus, "1")
                .isNotNull(ElsEnterpriseCertificationInfo::getOrgId)
                .isNotNull(ElsEnterpriseCertificationInfo::getFbk1)
                .one();
        Assert.isNotNull(supplierSinger, I18nUtil.translate("", "${0}尚未进行e签宝企业认证，请先认证！", new String[]{esignExtendDTO.getToElsAccount()}));
        long now = Instant.now().toEpochMilli();
        org.springframework.util.Assert.isTrue("1".equals(supplierSinger.getFbk3()) && now >= Long.valueOf(supplierSinger.getFbk4()) && now <= Long.valueOf(supplierSinger.getFbk5()), I18nUtil.translate("", "企业[${0}]尚未e签宝授权，或不在授权有效期内，请先授权！", new String[]{esignExtendDTO.getToElsAccount()}));
        return supplierSinger;
    }

    /**
     * Registers the file with the e-sign service through the iPaaS "upload-file" interface, which
     * returns an upload URL and a file id. It then streams the bytes to that URL and records the
     * file id and uploaded flag on the head, saving it with updateById. Any failure becomes an
     * ELSBootException, which rolls back launchEsign's transaction.
     */
    private void uploadFile2Esign(ElsEsign esign, File file) {
        String savePath = file.getPath();
        InputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            // The MD5 is taken from the bytes this helper returns, the size from the file itself.
            byte[] bytes = EsignFileEncryptUtil.getFileMD5Bytes1282(inputStream);
            String contentMD5 = EsignFileEncryptUtil.getStringContentMD5(bytes);
            // The file length is narrowed to int for the attachment's size field.
            int fileSize = (int) file.length();
            EsignAttachmentVO attachmentVO = null;
            int lastIndexOf;
            // Takes the name after the last "/" or, failing that, the last backslash. For example,
            // "/files/acc/day/Order_1.pdf" gives "Order_1.pdf". With neither separator,
            // lastIndexOf is -1 and the whole path is used.
            if (savePath.lastIndexOf("/") != -1) {
                lastIndexOf = savePath.lastIndexOf("/");
            } else {
                lastIndexOf = savePath.lastIndexOf("\\");
            }
            // PDFs are sent with no content type, while any other extension is declared as
            // application/octet-stream.
            if (savePath.endsWith(".pdf")) {
                attachmentVO = new EsignAttachmentVO(contentMD5, savePath.substring(lastIndexOf + 1), fileSize, null);
            } else {
                attachmentVO = new EsignAttachmentVO(contentMD5, savePath.substring(lastIndexOf + 1), fileSize, "application/octet-stream");
            }
            // The attachment is round-tripped through JSON so its properties become the request
            // object for the iPaaS call.
            JSONObject object = invokeBaseRpcService.callIPaasInterface(JSONObject.parseObject(JSONObject.toJSONString(attachmentVO)), service, invokeBaseRpcService.getIpaasInterfaceCode("upload-file"));
            Result<?> responseResult = EsignResultAnalysisUtil.analysisResult(object);
            // Only a successful result carries uploadUrl and fileId. Otherwise the service's
            // message is appended to the upload error.
            if (responseResult.isSuccess()) {
                JSONObject jsonObject = (JSONObject) responseResult.getResult();
                String uploadUrl = jsonObject.getString("uploadUrl");
                String fileId = jsonObject.getString("fileId");
                // The file id set here is what getEsignKeyWordVO and assembleEsignSigners read
                // later. The stored file name is rebuilt from the bus number rather than taken
                // from the local file.
                esign.setFilesId(fileId);
                esign.setDeleted(CommonConstant.DEL_FLAG_0);
                esign.setFilesName(esign.getBusNumber() + ".pdf");
                try {
                    // The upload sends the same MD5 that was declared when the file was
                    // registered. The head is marked uploaded and saved only after the stream
                    // upload returns without error.
                    FileHelper.streamUpload(savePath, uploadUrl, attachmentVO.getContentMd5());
                    esign.setUploaded("1");
                    elsEsignService.updateById(esign);
                } catch (Exception e) {
                    throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
                }
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + responseResult.getMessage());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
        } finally {
            // When the stream was never opened, nothing is closed and the file is not deleted.
            if (inputStream != null) {
                try {
                    // Closing comes first so the file is no longer held open. Only order print
                    // files are removed afterwards, and contract files stay on disk.
                    inputStream.close();
                    // 订单的打印文件上传后删除
                    if (EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType()) && file != null && file.exists()) {
                        file.delete();
                    }
                } catch (IOException e) {
                    log.error("printStackTrace:", e);
                }
            }
        }
    }

    /**
     * Stores the bytes through the file service and returns the path it reports. The name joins
     * the dictionary text of the bus type, a fixed e-sign infix and the bus number. The path is
     * "/files/<tenant>/<yyyyMMdd>/<name>_<millis>.pdf", and the millisecond suffix keeps repeated
     * launches from colliding.
     */
    private String saveFile(EsignExtendDTO esignExtendDTO, byte[] bytes) {
        Assert.isNotNull(esignExtendDTO, I18nUtil.translate("", "缺少单据编号"));
        String busTypeText = dictRpcService.queryDictTextByKey("electronicSignatureBusType", esignExtendDTO.getBusType(), TenantContext.getTenant());
        String fileName = busTypeText + "_电子签章_" + esignExtendDTO.getBusNumber();
        String suffix = ".pdf";
        String saveType = environment.getProperty("els.storage.type");
        String nowday = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // Built with File.separator, so on Windows the separators are backslashes until the next
        // step rewrites them.
        String savePath = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowday + File.separator + fileName
                + "_" + System.currentTimeMillis() + suffix;
        // Normalizes to forward slashes so the stored path is the same on every platform.
        if (savePath.contains("\\")) {
            savePath = savePath.replace("\\", "/");
        }
        // Spaces, for example in the dictionary text, become underscores in the path. The display
        // name passed below keeps its spaces.
        savePath = savePath.replaceAll(" ", "_");
        // The storage backend is chosen by the els.storage.type property.
        return fileRpcService.uploadFiles(bytes, savePath, fileName + suffix, saveType);
    }

    /**
     * Produces the local PDF used for online sealing: it renders the business document, stores it,
     * then points at the stored copy under the upload root.
     */
    public File getPrintFile(EsignExtendDTO esignExtendDTO) {
        byte[] printBytes = getPrintBytes(esignExtendDTO);
        String path = saveFile(esignExtendDTO, printBytes);
        // The stored path is appended to els.path.upload, so the file must live under that local
        // directory for uploadFile2Esign to open it.
        path = environment.getProperty("els.path.upload") + path;
        return new File(path);
    }

    /**
     * Renders the business document to PDF bytes. Orders go through a matched print template and
     * contracts are converted from HTML. Any other bus type leaves the bytes null, and the final
     * assertion then fails.
     */
    private byte[] getPrintBytes(EsignExtendDTO esignExtendDTO) {
        Assert.isNotBlank(esignExtendDTO.getPrintBusinessType(), "缺少打印业务类型");
        Assert.isNotBlank(esignExtendDTO.getRelationId(), "缺少关联的业务id");
        Assert.isNotBlank(esignExtendDTO.getToken(), "缺少token");

        byte[] bytes = null;
        // The order is fetched again here and busNumber refreshed on the DTO, so saveFile names
        // the file after the current order number.
        if (EsignBusTypeEnum.ORDER.getValue().equals(esignExtendDTO.getBusType())) {
            PurchaseOrderHeadDTO orderHead = purchaseOrderHeadRpcService.getById(esignExtendDTO.getRelationId());
            Assert.isNotNull(orderHead, I18nUtil.translate("", "业务单据不存在！"));
            esignExtendDTO.setBusNumber(orderHead.getOrderNumber());
            JSONObject data = SysUtil.objectToJSON(orderHead);
            bytes = getBytesFromPrintConfig(esignExtendDTO, matchPrintConfig(data));
        } else if (EsignBusTypeEnum.CONTRACT.getValue().equals(esignExtendDTO.getBusType())) {
            //合同转PDF
            bytes = getContractPdf(esignExtendDTO);
        }

        // Also catches a template whose print type is neither jimu nor ureport, since
        // getBytesFromPrintConfig returns null for it.
        Assert.isNotNull(bytes, I18nUtil.translate("", "业务文件获取失败！"));
        return bytes;
    }

    /**
     * Converts the contract's HTML to a PDF file in the upload directory, named
     * contractNumber_contractVersion, and reads the file back into memory.
     */
    private byte[] getContractPdf(EsignExtendDTO esignExtendDTO) {
        String id = esignExtendDTO.getRelationId();
        PurchaseContractHeadDTO purchaseContractHead = esignInvokeContractRpcService.getPurchaseContractById(id);
        String html = esignInvokeContractRpcService.getContractHtml(id);
        // Blank HTML is rejected before any PDF work, so no empty document is produced.
        if (StringUtils.isBlank(html)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VmQIxOXV_825e3ab8", "空白文件不能上传"));
        }
        String path = null;
        try {
            // Any conversion failure is rethrown with its message appended to the file-fetch
            // error.
            path = PdfUtil.htmlToPdf(environment.getProperty("els.path.upload"), html.toString(), purchaseContractHead.getContractNumber() + "_" + purchaseContractHead.getContractVersion(), null);
        } catch (Exception e1) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e1.getMessage());
        }
        log.info("EsignExtendService.getContractPdf path=" + path);
        File file = new File(path);
        // The PDF is left on disk after reading. Only order files are deleted, in
        // uploadFile2Esign.
        return FileUtil.readBytes(file);
    }

    /**
     * Returns the first order print template that fits the order, or null when none does. A
     * template fits when its fbk1 (purchase org) and fbk2 (company) are blank or equal to the
     * order's values. Its fbk3, if set, is a JSON object whose every key must equal the order's
     * field of that name.
     */
    private ElsPrintConfigExtendDTO matchPrintConfig(JSONObject data) {
        // The business type is fixed to "order" here, whatever printBusinessType the DTO carries.
        List<ElsPrintConfigExtendDTO> printConfigList = SpringContextUtils.getBean(ElsPrintConfigExtendService.class).listByBusinessType("order");
        Assert.isNotEmpty(printConfigList, I18nUtil.translate("", "请先配置打印模板！"));
        boolean match = false;
        for (ElsPrintConfigExtendDTO printConfig : printConfigList) {
            String purchaseOrg = printConfig.getFbk1();
            String company = printConfig.getFbk2();
            // A blank org or company on the template acts as a wildcard. For example, a template
            // with only fbk2 "C1" fits any purchase org of company C1.
            if ((StringUtils.isBlank(purchaseOrg) || purchaseOrg.equals(data.getString("purchaseOrg"))) &&
                    (StringUtils.isBlank(company) || company.equals(data.getString("company")))) {
                // With fbk3 {"orderType":"A"}, an order whose orderType is "A" matches. A missing
                // or different value stops at the first mismatching key.
                if (StringUtils.isNotBlank(printConfig.getFbk3())) {
                    JSONObject matchParam = JSONObject.parseObject(printConfig.getFbk3());
                    Set<String> keySet = matchParam.keySet();
                    match = true;
                    for (String key : keySet) {
                        if (StringUtils.equals(matchParam.getString(key), data.getString(key))) {
                            continue;
                        } else {
                            match = false;
                            break;
                        }
                    }
                } else {
                    match = true;
                }
            }
            // match is only set true inside the matched branch and the loop returns as soon as it
            // is true, so it is still false at each new template's check.
            if (match) {
                return printConfig;
            }
        }
        return null;
    }

    /**
     * Downloads the rendered PDF from the report service at domain, using the template's print
     * type to pick the protocol. jimu posts a JSON export request and decodes a Base64 file from
     * the response. ureport does a GET that relies on the caller's cookie. Any other print type
     * returns null.
     */
    private byte[] getBytesFromPrintConfig(EsignExtendDTO esignExtendDTO,
                                           ElsPrintConfigExtendDTO printConfig) {
        Assert.isNotNull(printConfig, I18nUtil.translate("", "缺少打印模板，请联系管理员！"));
        byte[] bytes = null;
        String token = esignExtendDTO.getToken();

        if ("jimu".equals(printConfig.getPrintType())) {
            String url = domain + "/els/report/jmreport/exportPdf";
            //补充referer
            String referer = domain + "/els/report/jmreport/view/" + printConfig.getPrintId() + "?token=" + token + "&id=" + esignExtendDTO.getRelationId();
            Map<String, String> header = new HashMap<>();
            header.put("token", token);
            header.put("x-access-token", token);
            header.put("referer", referer);
            // Exports the report for the single business id, asking for page 1 with a page size of
            // 200.
            JSONObject body = new JSONObject();
            body.put("excelConfigId", printConfig.getPrintId());
            JSONObject queryParam = new JSONObject();
            queryParam.put("id", esignExtendDTO.getRelationId());
            queryParam.put("pageNo", 1);
            queryParam.put("pageSize", 200);
            queryParam.put("token", token);
            body.put("queryParam", queryParam);
            try {
                log.info("jimu打印pdf接口地址：{}, excelConfigId: {}", url, printConfig.getPrintId());
                String resp = HttpRequest.post(url)
                        .addHeaders(header)
                        .body(body.toString())
                        .execute()
                        .body();
                // The response must have a "result" object with a non-blank "file". Otherwise the
                // service's message is surfaced in the assertion error.
                JSONObject respJson = JSONObject.parseObject(resp);
                JSONObject result = respJson.getJSONObject("result");
                Assert.isNotNull(result, I18nUtil.translate("", "获取的打印文件result为空！message=${0}", new String[]{respJson.getString("message")}));
                String file = result.getString("file");
                Assert.isNotBlank(file, I18nUtil.translate("", "获取的打印文件file为空！"));
                // Only HttpException is converted to the generic print error. Assertion and JSON
                // parsing failures propagate unchanged.
                bytes = Base64Decoder.decode(file);
            } catch (HttpException e) {
                log.error("获取打印文件失败！业务类型={}，业务id={}，错误原因：",
                        esignExtendDTO.getBusType(), esignExtendDTO.getRelationId(), e);
                throw new ELSBootException(I18nUtil.translate("", "获取打印文件失败！"));
            }
        } else if ("ureport".equals(printConfig.getPrintType())) {
            // ureport requests are authorized by the caller's cookie, so the cookie is mandatory
            // for this type.
            Assert.isNotBlank(esignExtendDTO.getCookie(), I18nUtil.translate("", "cookie不能为空！"));
            try {
                StringBuffer url = new StringBuffer();
                url.append(domain)
                        .append("/els/report/ureport/pdf?_u=mysql:")
                        .append(printConfig.getPrintName())
                        .append("&token=").append(token)
                        .append("&id=").append(esignExtendDTO.getRelationId());
                // The token is masked before logging, since it is part of the query string.
                log.info("uReport接口地址:{}", StringUtils.replace(url.toString(), token, "***"));
                // The response body is read as a String and then turned into bytes with
                // getBytes().
                bytes = HttpRequest.get(url.toString())
                        .header("cookie", esignExtendDTO.getCookie())
                        .header("Referer", domain)
                        .execute()
                        .body()
                        .getBytes();
            } catch (Exception e) {
                log.error("获取打印文件失败！业务类型={}，业务id={}，错误原因：",
                        esignExtendDTO.getBusType(), esignExtendDTO.getRelationId(), e);
                throw new ELSBootException(I18nUtil.translate("", "获取打印文件失败！"));
            }
        }
        // Null when the print type is neither jimu nor ureport, which getPrintBytes then rejects.
        return bytes;
    }

    /**
     * Builds one view item per contract item. For enquiry-sourced items, the enquiry item's fields
     * are copied first and its item number and fbk1 to fbk5 are also kept in E_-prefixed fields.
     * Every contract item's sourceType must be non-null, because equals is called on it.
     */
    private List<EsignPurchaseContractItemVO> mergeItem(List<PurchaseContractItemDTO> purchaseContractItemList) {
        List<EsignPurchaseContractItemVO> purchaseContractItemVOList = new ArrayList<>();
        for (PurchaseContractItemDTO contractItemDTO : purchaseContractItemList) {
            EsignPurchaseContractItemVO itemVO = new EsignPurchaseContractItemVO();
            // Only enquiry-sourced items fetch extra data, by their sourceItemId.
            if (contractItemDTO.getSourceType().equals(ContractItemSourceTypeEnum.ENQUIRY.getValue())) {
                PurchaseEnquiryItemDTO enquiryItem = this.purchaseEnquiryItemRpcService.getEnquiryItemById(contractItemDTO.getSourceItemId());
                BeanUtils.copyProperties(enquiryItem, itemVO);
                itemVO.setE_itemNumber(enquiryItem.getItemNumber());
                itemVO.setE_fbk1(enquiryItem.getFbk1());
                itemVO.setE_fbk2(enquiryItem.getFbk2());
                itemVO.setE_fbk3(enquiryItem.getFbk3());
                itemVO.setE_fbk4(enquiryItem.getFbk4());
                itemVO.setE_fbk5(enquiryItem.getFbk5());
            } else if (contractItemDTO.getSourceType().equals(ContractItemSourceTypeEnum.ORDER.getValue()) || contractItemDTO.getSourceType().equals(ContractItemSourceTypeEnum.PURCHAS_REQUEST.getValue())) {

            }
            // Copied after the enquiry data, so contract values replace enquiry values in
            // same-named properties. The E_ fields keep the enquiry's originals.
            BeanUtils.copyProperties(contractItemDTO, itemVO);
            purchaseContractItemVOList.add(itemVO);
        }
        return purchaseContractItemVOList;
    }

}
