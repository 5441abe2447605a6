/*
 * Runs electronic signing flows between a purchasing party and a supplying party on a remote
 * signing service reached through ipassUtil. A flow head row owns child signer rows, sign-field
 * action rows and attachment rows, all keyed by the head id and split by role (roleType on signers
 * and actions, accountType on attachments). The usual order is saveMain or editMain to persist the
 * head and children, uploadFile to push documents and record their remote file ids,
 * createFlowOneStep to launch with those ids, optionally startFlow, then callback updates the
 * statuses. When the flow finishes, handleArchiving marks it archived and notifies the business
 * document.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClSignerStatusEmun;
import com.selbelor.modules.electronsign.enums.SrmSignatoryType;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.SignerVindicateStatusEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.FileDownloadRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileQueryRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileQueryRq;
import com.selbelor.modules.electronsign.esignv3.dto.FileRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileRq;
import com.selbelor.modules.electronsign.esignv3.dto.KeyWordRp;
import com.selbelor.modules.electronsign.esignv3.dto.KeyWordRq;
import com.selbelor.modules.electronsign.esignv3.dto.LaunchRp;
import com.selbelor.modules.electronsign.esignv3.dto.LaunchRq;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRq;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Action;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;
import com.selbelor.modules.electronsign.esignv3.enums.EsignV3SignerTypeEnum;
import com.selbelor.modules.electronsign.esignv3.enums.FileUploadStatusEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SendStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3FlowMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3ActionService;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3AttachmentService;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3FlowService;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3SignersService;
import com.selbelor.modules.electronsign.esignv3.vo.ElsEsignV3SignersVO;
import com.selbelor.modules.electronsign.esignv3.vo.ElsEsignV3VO;
import com.selbelor.modules.electronsign.esignv3.vo.KeyWordVo;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.electronsign.util.IpassUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Spring service for flow heads; the methods below pass ElsEsignV3VO objects that carry the head
 * fields plus the signer and attachment lists, and copy them into ElsEsignV3Flow before writing.
 */
@Service
public class ElsEsignV3FlowServiceImpl extends BaseServiceImpl<ElsEsignV3FlowMapper, ElsEsignV3Flow> implements ElsEsignV3FlowService {
    private static final Logger log = LoggerFactory.getLogger(ElsEsignV3FlowServiceImpl.class);
    @Autowired
    private ESignUtil eSignUtil;
    @Autowired
    private EsignOperationService operationService;
    @Autowired
    private IpassUtil ipassUtil;
    @Autowired
    private ElsEsignV3SignersService signersService;

    @Autowired
    private ElsEsignV3ActionService actionService;

    @Autowired
    private EsignV3Properties esignV3Properties;

    @Autowired
    private ElsEsignV3AttachmentService esignV3AttachmentService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private EsignInvokeOrderRpcService orderRpcService;

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    /**
     * Read while the instance is being constructed, before field injection, so the StaticConfig
     * bean must already be obtainable from SpringContextUtils when this service is created.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    /**
     * The same storage type is passed to uploadFiles and stored as saveType, so a later
     * getRealPath call resolves the path with the backend that wrote it.
     */
    @Value("${els.storage.type}")
    private String storeType;

    @Override
    public void add(ElsEsignV3Flow elsEsignV3Flow) {
        baseMapper.insert(elsEsignV3Flow);
    }

    @Override
    public void edit(ElsEsignV3Flow elsEsignV3Flow) {
        // updateById returns 0 when no row matched the id, for example after another user deleted
        // it; the assertion then throws with the translated refresh message.
        int count = baseMapper.updateById(elsEsignV3Flow);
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
     * Creates a new flow. It runs in one transaction, so the head, the signers, the attachments
     * and the generated business-document attachment all roll back together if any step throws. A
     * logged-in user is required, because getLoginUser is dereferenced at once.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(ElsEsignV3VO flow, String cookie) {
        flow.setCreateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        flow.setCreateBy(currentUser);
        flow.setElsAccount(TenantContext.getTenant());
        // Party names are looked up by account only when the caller left them blank; if the lookup
        // returns null, the name stays blank without an error.
        if (StringUtils.isBlank(flow.getPurchaseName())) {
            ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(TenantContext.getTenant());
            if (enterpriseInfo != null) {
                flow.setPurchaseName(enterpriseInfo.getName());
            }
        }
        if (StringUtils.isBlank(flow.getSupplierName()) && StringUtils.isNotBlank(flow.getToElsAccount())) {
            ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(flow.getToElsAccount());
            if (enterpriseInfo != null) {
                flow.setSupplierName(enterpriseInfo.getName());
            }
        }
        // A new flow starts unsigned on both sides with no signers maintained; the side statuses
        // drop to "0" below only for sides whose signer lists were supplied.
        flow.setEsignStatus("0");
        flow.setPurchaseEsignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        flow.setSaleEsignStatus(ClSignerStatusEmun.NO_SIGNERS_SET.getValue());
        flow.setBusAccount(sysUser.getElsAccount());
        flow.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
        // onlineSealed decides who seals first: "1" makes the sale side first, and any other
        // value, including null, makes the purchase side first.
        flow.setOnlineSealed(eSignUtil.getOnlineSealed(flow.getBusType(), flow.getToElsAccount()));
        flow.setFirstSeal("1".equals(flow.getOnlineSealed()) ? EsignRoleTypeEnum.SALE.getCode() : EsignRoleTypeEnum.PURCHASE.getCode());
        // Blank options default to "1", so by default the flow auto-archives when finished and
        // auto-starts when launched.
        if (StrUtil.isBlank(flow.getNoticeType())) {
            flow.setNoticeType("1");
        }
        if (StrUtil.isBlank(flow.getAutoArchiving())) {
            flow.setAutoArchiving("1");
        }
        if (StrUtil.isBlank(flow.getAutoInitiate())) {
            flow.setAutoInitiate("1");
        }
        // Tells the linked business document (contract, order and so on) that an esignV3 flow was
        // added, before any rows are written, so a failure there aborts the whole save.
        eSignUtil.handleBusType(flow.getBusType(), flow.getRelationId(), flow.getEsignStatus(), CLBusTypeEnum.ADD, "esignV3");

        // The id is generated here rather than on insert because the signer, action and attachment
        // rows below need it as their head id. It is also copied back to the VO so that
        // handleBusAttachment can use it.
        ElsEsignV3Flow db = BeanUtil.copyProperties(flow, ElsEsignV3Flow.class);
        db.setId(IdWorker.getIdStr());
        flow.setId(db.getId());

        if (CollUtil.isNotEmpty(flow.getPurchaseSignersList())) {
            //处理采购方信息
            this.handleEditSigner(flow.getPurchaseSignersList(), EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
            db.setPurchaseEsignStatus("0");
        }

        if (CollUtil.isNotEmpty(flow.getSaleSignersList())) {
            //处理供应商信息
            this.handleEditSigner(flow.getSaleSignersList(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
            db.setSaleEsignStatus("0");
        }

        // With no purchase attachments, any attachment rows already under this head id are
        // deleted; for a freshly generated id that matches nothing.
        if (CollUtil.isNotEmpty(flow.getPurchaseAttachments())) {
            this.handleEditAttachment(flow.getPurchaseAttachments(), EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
        } else {
            esignV3AttachmentService.remove(Wrappers.<ElsEsignV3Attachment>lambdaQuery()
                    .eq(ElsEsignV3Attachment::getHeadId, db.getId()));
        }

        // The head is inserted after its children; this is harmless because all of them share the
        // transaction.
        baseMapper.insert(db);
        // Generates and attaches the business document itself; see handleBusAttachment for which
        // bus types this applies to.
        handleBusAttachment(flow.getBusType(), flow,cookie);
    }

    /**
     * busType must be non-null, because switching on a null String throws NullPointerException.
     * Only "contract" and "order" produce a generated document; other types such as "multipleSign"
     * fall through and do nothing.
     */
    public void handleBusAttachment(String busType, ElsEsignV3VO flow, String cookie) {
        switch (busType) {
            case "contract":
                this.handleContractAttachment(flow,cookie);
                break;
            case "order":
                this.handleOrderAttachment(flow,cookie);
                break;
        }
    }

    public InputStream fileToInputStream(File file) {
        try {
            InputStream inputStream = new FileInputStream(file);
            // 示例：读取输入流内容（实际使用时可以直接传递给需要 InputStream 的方法）
            byte[] buffer = new byte[1024];
            int bytesRead = inputStream.read(buffer);
            if (bytesRead > 0) {
                System.out.println("First 10 bytes: " + new String(buffer, 0, bytesRead));
            }
            return inputStream;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void sendBaseUploadFile(File file, ElsEsignV3VO flow) {
        //传到files/tenant/日期文件夹下
        // 获取当前时间
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        LocalDateTime time = LocalDateTime.now();
        String nowDay = dtf.format(time);

        String BIZ_PATH = "files";

        // With File.separator as '\' this path would contain backslashes, so it is normalised to
        // '/' below; on '/' systems it is already in the stored form.
        String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowDay + File.separator + file.getName();

        if (documentLocation.contains("\\")) {
            documentLocation = documentLocation.replace("\\", "/");
        }
        if (documentLocation.startsWith("\\")) {
            documentLocation.replace("\\", "");
        }
        // The bytes are read and uploaded before the local file is deleted; the returned path is
        // what the attachment records keep as filePath.
        String pathType = invokeBaseRpcService.uploadFiles(FileUtil.readBytes(file), documentLocation, file.getName(), storeType);
        // The size is captured before deletion, since File.length() returns 0 for a file that no
        // longer exists.
        String fileSize = String.valueOf(file.length());
        //上传后删除本地临时文件
        try {
            file.delete();
        } catch (Exception e) {
            log.error("临时文件删除失败", e);
        }
        // File type "5" and business type "esignV3" tag this record as the flow's own generated
        // document in the base attachment table.
        PurchaseAttachmentDTO attachment = new PurchaseAttachmentDTO();
        attachment.setId(IdWorker.getIdStr());
        attachment.setBusinessType("esignV3");
        attachment.setHeadId(flow.getId());
        attachment.setFileType("5");
        attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        attachment.setUploadElsAccount(TenantContext.getTenant());
        attachment.setFileName(file.getName());
        attachment.setFileSize(fileSize);
        attachment.setFilePath(pathType);
        attachment.setSaveType(storeType);
        attachment.setSendStatus("0");
        attachment.setReceiveStatus("0");
        attachment.setUploadTime(new Date());
        attachment.setSourceType("1");
        attachment.setActionRoutePath("");
        invokeBaseRpcService.insertPurchaseAttachment(attachment);
        ElsEsignV3Attachment elsEsignV3Attachment = new ElsEsignV3Attachment();
        elsEsignV3Attachment.setBusinessType("esignV3");
        elsEsignV3Attachment.setAbsoluteFilePath(file.getAbsolutePath());
        elsEsignV3Attachment.setFileName(file.getName());
        elsEsignV3Attachment.setFilePath(file.getPath());
        elsEsignV3Attachment.setRelationId(attachment.getId());
        elsEsignV3Attachment.setHeadId(flow.getId());
        elsEsignV3Attachment.setFileName(file.getName());
        elsEsignV3Attachment.setFileType("5");
        // Sign type "1" marks this file as the main document to be signed, which getFile and
        // buildLaunchRq require at least once.
        elsEsignV3Attachment.setSignType("1");
        elsEsignV3Attachment.setAccountType("0");
        elsEsignV3Attachment.setUploadTime(new Date());
        elsEsignV3Attachment.setUploadElsAccount(flow.getElsAccount());
        // Replaces the local absolute path set above, which points at the deleted temp file, with
        // the storage location; getFile later downloads from this path.
        elsEsignV3Attachment.setAbsoluteFilePath(invokeBaseRpcService.getRealPath(attachment.getFilePath(), attachment.getSaveType(), false));
        elsEsignV3Attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        elsEsignV3Attachment.setFileSize(fileSize);
        elsEsignV3Attachment.setCreateBy(flow.getCreateBy());
        elsEsignV3Attachment.setCreateById(flow.getCreateById());
        esignV3AttachmentService.save(elsEsignV3Attachment);
    }

    /**
     * Renders the business document through operationService, defaulting the version to "1" when
     * none is given, and stores it via sendBaseUploadFile. It then copies every attachment of the
     * business document into a new esignV3 attachment row with a fresh id. relationId points back
     * to the source attachment, and absoluteFilePath is resolved so the file can be downloaded
     * later.
     */
    public void handleSignAttachment(ElsEsignV3VO flow, String cookie, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS) {
        File file = operationService.getFileById(flow.getRelationId(), flow.getBusType(), flow.getBusNumber(), Optional.ofNullable(flow.getBusVersion()).orElse("1"), flow.getReportUrl(), flow.getToken(), cookie,flow.getPrintTemplateId());
        this.sendBaseUploadFile(file, flow);

        if (CollUtil.isNotEmpty(purchaseAttachmentDTOS)) {
            List<ElsEsignV3Attachment> elsEsignV3Attachments = Lists.newArrayList();
            for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDTOS) {
                ElsEsignV3Attachment busAttachment = new ElsEsignV3Attachment();
                BeanUtil.copyProperties(purchaseAttachmentDTO, busAttachment);
                busAttachment.setRelationId(purchaseAttachmentDTO.getId());
                busAttachment.setHeadId(flow.getId());
                busAttachment.setId(IdWorker.getIdStr());
                busAttachment.setBusinessType("esignV3");
                busAttachment.setAccountType("0");
                busAttachment.setAbsoluteFilePath(invokeBaseRpcService.getRealPath(purchaseAttachmentDTO.getFilePath(), purchaseAttachmentDTO.getSaveType(), false));
                elsEsignV3Attachments.add(busAttachment);
            }
            esignV3AttachmentService.saveBatch(elsEsignV3Attachments);
            // The VO's purchase list now holds only the copied business attachments. The generated
            // main document was saved separately and is not in this list.
            flow.setPurchaseAttachments(elsEsignV3Attachments);
        }
    }

    /**
     * Loads the purchase order named by relationId and fails with the refresh message if it no
     * longer exists; its attachments are then copied onto the flow.
     */
    public void handleOrderAttachment(ElsEsignV3VO flow, String cookie) {
        PurchaseOrderHeadDTO purchaseOrderHeadDTO = orderRpcService.getPurchaseOrderById(flow.getRelationId());
        Assert.notNull(purchaseOrderHeadDTO, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseOrderHeadDTO.getId());
        this.handleSignAttachment(flow, cookie, purchaseAttachmentDTOS);
    }

    /**
     * Contract counterpart of handleOrderAttachment: the contract head must still exist, and its
     * attachments are copied onto the flow.
     */
    public void handleContractAttachment(ElsEsignV3VO flow, String cookie) {
        PurchaseContractHead contractHead = purchaseContractHeadService.getById(flow.getRelationId());
        Assert.notNull(contractHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(contractHead.getId());
        this.handleSignAttachment(flow, cookie, purchaseAttachmentDTOS);
    }

    /**
     * Chooses which side's attachments to upload, and sale attachments win when present. The
     * chosen list must contain at least one main document (sign type "1"). Each row is downloaded
     * from absoluteFilePath into a local File and paired with its row, so the caller can write
     * upload results back to that row. If both lists are empty it throws the refresh message.
     */
    private List<Pair<ElsEsignV3Attachment, File>> getFile(ElsEsignV3VO esign, String cookie) {
        if (CollUtil.isNotEmpty(esign.getSaleAttachments())) {
            Assert.isTrue(esign.getSaleAttachments().stream().filter(x -> "1".equals(x.getSignType())).count() > 0, I18nUtil.translate("i18n_field_lTjIzQIjPWAcLdD_764ae989", "必须有一份文件的签署类型为主体"));
            List<Pair<ElsEsignV3Attachment, File>> list = Lists.newArrayList();
            for (ElsEsignV3Attachment row : esign.getSaleAttachments()) {
                File file = IpassUtil.getFileFromUrl(row.getAbsoluteFilePath(), row.getId());
                list.add(new Pair<>(row, file));
            }
            return list;
        } else if (CollUtil.isNotEmpty(esign.getPurchaseAttachments())) {
            Assert.isTrue(esign.getPurchaseAttachments().stream().filter(x -> "1".equals(x.getSignType())).count() > 0, I18nUtil.translate("i18n_field_lTjIzQIjPWAcLdD_764ae989", "必须有一份文件的签署类型为主体"));
            List<Pair<ElsEsignV3Attachment, File>> list = Lists.newArrayList();
            for (ElsEsignV3Attachment row : esign.getPurchaseAttachments()) {
                File file = IpassUtil.getFileFromUrl(row.getAbsoluteFilePath(), row.getId());
                list.add(new Pair<>(row, file));
            }
            return list;
        }
        throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * Pushes each chosen attachment to the signing service. For each file it requests an upload
     * URL, uploads the bytes, checks the status, and records the remote file id on both the head
     * and the attachment row. editMain runs first so the head and attachment rows reflect the
     * submitted VO before results are written into them.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void uploadFile(ElsEsignV3VO esign, HttpServletRequest request, HttpServletResponse response) {
        editMain(esign);
        String cookie = request.getHeader("cookie");
        List<Pair<ElsEsignV3Attachment, File>> files = getFile(esign, cookie);
        for (Pair<ElsEsignV3Attachment, File> pair : files) {
            File file = pair.getValue();
            FileRq fileRq = new FileRq();
            String fileName = pair.getKey().getFileName(); // 原始文件名

            fileRq.setFileName(fileName); // 显式设置文件名
            fileRq.setFileSize(file.length());
            // The content type is always declared as PDF, even for files that are converted below.
            fileRq.setContentType("application/pdf"); // 明确设置为文件为PDF类型

            // 提取文件扩展名并处理大小写
            int dotIndex = fileName.lastIndexOf('.');
            // The extension defaults to "pdf" when there is no usable dot. For example,
            // "deal.docx" yields "docx", while "README", ".pdf" (dot at index 0) and "deal." (dot
            // last) all keep "pdf".
            String extension = "pdf"; // 默认扩展名为pdf

            if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
                extension = fileName.substring(dotIndex + 1);
            }

            // 如果是主体且文件扩展名不是pdf，则设置转换为PDF的标志
            if ("1".equals(pair.getKey().getSignType()) && !extension.equals("pdf") && !extension.equals("PDF")) {
                fileRq.setConvertToPDF(true);
            }

            // 计算MD5并设置到请求中
            String contentMD5 = IpassUtil.getFileContentMD5(IpassUtil.getFileMD5Bytes128(file));
            fileRq.setContentMd5(contentMD5);

            // The request is made under the flow's own account rather than the caller's tenant.
            FileRp fileRp = ipassUtil.sendRequestAndChangeElsAccountRequest(fileRq, "e3-flow-get-file-url", esign.getElsAccount(),FileRp.class);
            if ("1".equals(pair.getKey().getSignType())) {
                // The head's filesId is the main document's remote id; when there are several main
                // documents, the last one processed wins.
                esign.setFilesId(fileRp.getFileId());
            }
            try (InputStream input = new FileInputStream(file)) {
                byte[] push = IoUtil.readBytes(input);
                FileHelper.streamUploadBytes(push, fileRp.getFileUploadUrl(), contentMD5, "application/pdf");
            } catch (Exception e) {
                // Any read or upload failure becomes an ELSBootException whose message is the
                // translated prefix followed by the cause's message.
                throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
            }
            FileQueryRq fileQuery = new FileQueryRq();
            fileQuery.setFileId(fileRp.getFileId());
            FileQueryRp fileQueryRp = ipassUtil.sendBaseAndChangeElsAccountRequest(fileQuery, "e3-flow-query-file-status", esign.getElsAccount(),FileQueryRp.class);
            // The head is marked uploaded only when the status is already completed or in
            // conversion; any other status leaves uploaded as it was.
            if (FileUploadStatusEnum.COMPLETED.getCode().equals(fileQueryRp.getFileStatus()) || FileUploadStatusEnum.UPLOAD_TRANSFORMATION.getCode().equals(fileQueryRp.getFileStatus())) {
                esign.setUploaded("1");
            }
            if ("1".equals(pair.getKey().getSignType())) {
                esign.setFilesName(fileQueryRp.getFileName());
            }
            // The head is rewritten on every iteration, so filesId, filesName and uploaded are
            // persisted even if a later file fails.
            this.updateById(BeanUtil.copyProperties(esign, ElsEsignV3Flow.class));
            ElsEsignV3Attachment attachment = pair.getKey();
            // A fresh entity carrying only the id, the uploaded flag and the fileId, so the update
            // touches just these non-null columns of the attachment row.
            ElsEsignV3Attachment update = new ElsEsignV3Attachment();
            update.setId(attachment.getId());
            update.setUploaded("1");
            update.setFileId(fileRp.getFileId());
            esignV3AttachmentService.updateById(update);
        }
    }

    @Override
    public void editMain(ElsEsignV3VO esignVO) {
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO, ElsEsignV3Flow.class);
        if (StrUtil.isNotBlank(esignVO.getId())) {
            // A finished flow keeps its signers untouched; otherwise all signers of the head, for
            // both roles, are deleted before the supplied lists are re-saved.
            if (!EsignStatusEmun.FINISHED.getValue().equals(db.getEsignStatus())) {
                //删除签署人信息
                signersService.remove(Wrappers.<ElsEsignV3Signers>lambdaQuery()
                        .eq(ElsEsignV3Signers::getHeadId, db.getId()));

                if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())) {
                    //处理采购方信息
                    this.handleEditSigner(esignVO.getPurchaseSignersList(), EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
                    // Supplying purchase signers completes maintenance when the record was waiting
                    // only on the purchase side.
                    if (SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue().equals(db.getSignerVindicateStatus())) {
                        db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
                    }
                    db.setPurchaseEsignStatus("0");
                }

                if (CollUtil.isNotEmpty(esignVO.getSaleSignersList())) {
                    this.handleEditSigner(esignVO.getSaleSignersList(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
                    db.setSaleEsignStatus("0");
                }
            }

            //处理采购方附件信息
            if (!"1".equals(esignVO.getUploaded())) {
                if (CollUtil.isNotEmpty(esignVO.getPurchaseAttachments())) {
                    this.handleEditAttachment(esignVO.getPurchaseAttachments(), EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
                } else {
                    esignV3AttachmentService.remove(Wrappers.<ElsEsignV3Attachment>lambdaQuery()
                            .eq(ElsEsignV3Attachment::getHeadId, db.getId()));
                }
            }
            //处理供应商附件
            if (CollUtil.isNotEmpty(esignVO.getSaleAttachments())) {
                this.handleEditAttachment(esignVO.getSaleAttachments(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
                // Supplied sale attachments mark the signed file as uploaded.
                db.setSignFileUploaded("1");
                // For an offline-sealed flow ("0") the sale side counts as signed once its file is
                // attached. Signer maintenance is then complete or still waiting on the purchase
                // side, depending on whether purchase signers were supplied.
                if ("0".equals(db.getOnlineSealed())) {
                    db.setSaleEsignStatus(ClSignerStatusEmun.SUCCESS.getValue());
                    if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())) {
                        db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
                    } else {
                        db.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
                    }
                }
            }
            // Writes every field copied from the VO, including the status changes made above.
            this.updateById(db);
        } else {
            this.saveMain(esignVO, null);
        }
    }

    @Override
    public ElsEsignV3VO getMainById(String id) {
        ElsEsignV3VO vo = new ElsEsignV3VO();
        ElsEsignV3Flow db = this.getById(id);
        BeanUtil.copyProperties(db, vo);
        //获取签署人信息
        List<ElsEsignV3Signers> signers = signersService.getByHeadId(id);
        if (CollUtil.isNotEmpty(signers)) {
            //获取控件信息
            List<ElsEsignV3Action> actions = actionService.getByFlowId(id);
            // Actions are grouped by headId, which handleEditSigner sets to the owning signer's
            // id, so each signer looks up its own actions; signers without actions get an empty
            // list.
            Map<String, List<ElsEsignV3Action>> actionMap = actions.stream().collect(Collectors.groupingBy(x -> x.getHeadId()));

            //填充采购方的签署人信息
            List<ElsEsignV3Signers> purchaseSigners = signers.stream().filter(x -> EsignRoleTypeEnum.PURCHASE.getValue().equals(x.getRoleType())).collect(Collectors.toList());
            List<ElsEsignV3SignersVO> purchaseSignersVOS = Lists.newArrayList();
            purchaseSigners.forEach(x -> {
                ElsEsignV3SignersVO elsEsignV3SignersVo = new ElsEsignV3SignersVO();
                BeanUtil.copyProperties(x, elsEsignV3SignersVo);
                List<ElsEsignV3Action> elsEsignV3Actions = actionMap.get(x.getId());
                elsEsignV3SignersVo.setSignersActions(CollUtil.isEmpty(elsEsignV3Actions) ? Lists.newArrayList() : actionMap.get(x.getId()));
                purchaseSignersVOS.add(elsEsignV3SignersVo);
            });
            vo.setPurchaseSignersList(purchaseSignersVOS);

            //填充供应商的签署人信息
            List<ElsEsignV3SignersVO> saleSignersVOS = Lists.newArrayList();
            List<ElsEsignV3Signers> saleSigners = signers.stream().filter(x -> EsignRoleTypeEnum.SALE.getValue().equals(x.getRoleType())).collect(Collectors.toList());
            saleSigners.forEach(x -> {
                ElsEsignV3SignersVO elsEsignV3SignersVo = new ElsEsignV3SignersVO();
                BeanUtil.copyProperties(x, elsEsignV3SignersVo);
                List<ElsEsignV3Action> elsEsignV3Actions = actionMap.get(x.getId());
                elsEsignV3SignersVo.setSignersActions(CollUtil.isEmpty(elsEsignV3Actions) ? Lists.newArrayList() : actionMap.get(x.getId()));
                saleSignersVOS.add(elsEsignV3SignersVo);
            });
            vo.setSaleSignersList(saleSignersVOS);
        }

        List<ElsEsignV3Attachment> attachments = esignV3AttachmentService.getByHeadId(id);
        //填充采购方附件信息
        if (CollUtil.isNotEmpty(attachments)) {
            vo.setPurchaseAttachments(attachments.stream().filter(x -> EsignRoleTypeEnum.PURCHASE.getValue().equals(x.getAccountType())).collect(Collectors.toList()));
            vo.setSaleAttachments(attachments.stream().filter(x -> EsignRoleTypeEnum.SALE.getValue().equals(x.getAccountType())).collect(Collectors.toList()));
            // Once the sale side has sent and there are no purchase attachments, the purchase view
            // shows the sale attachments instead.
            if (StrUtil.equals(vo.getSaleSendStatus(), SendStatusEnum.SENT.getCode()) && CollUtil.isEmpty(vo.getPurchaseAttachments())) {
                vo.setPurchaseAttachments(vo.getSaleAttachments());
            }
            //填充供应商附件信息
            vo.setSaleAttachments(attachments.stream().filter(x -> EsignRoleTypeEnum.SALE.getValue().equals(x.getAccountType())).collect(Collectors.toList()));
            //填充回传文件
            vo.setReturnAttachments(attachments.stream().filter(x -> "2".equals(x.getSignType())).collect(Collectors.toList()));
        }


        return vo;
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void createFlowOneStep(ElsEsignV3VO flowVo) {
        if (!flowVo.getBusType().equals("multipleSign")) {
            flowVo = this.getMainById(flowVo.getId());
        } else {
            this.editMain(flowVo);
        }
        LaunchRq launchRq = buildLaunchRq(flowVo);
        LaunchRp res = ipassUtil.sendRequest(launchRq, "e3-flow-create",LaunchRp.class);
        // The remote signFlowId is stored as flowId, which is how delayGet later matches callbacks
        // to this row.
        flowVo.setFlowId(res.getSignFlowId());
        flowVo.setLaunch("1");
        // initiate mirrors autoInitiate: with auto start the flow counts as already started,
        // otherwise startFlow must be called later.
        if ("1".equals(flowVo.getAutoInitiate())) {
            flowVo.setInitiate("1");
        } else {
            flowVo.setInitiate("0");
        }
        flowVo.setEsignStatus(EsignStatusEmun.UNFINISHED.getValue());
        this.updateById(flowVo);
    }

    @Override
    public void send(ElsEsignV3VO esignVO) {
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO, ElsEsignV3Flow.class);
        db.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
        this.updateById(db);
        if (EsignStatusEmun.FINISHED.getValue().equals(db.getEsignStatus())) {
            return;
        }
        if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())) {
            //处理采购方信息
            this.handleEditSigner(esignVO.getPurchaseSignersList(), EsignRoleTypeEnum.PURCHASE.getValue(), db.getId());
            db.setPurchaseEsignStatus("0");
        }

        if (CollUtil.isNotEmpty(esignVO.getSaleSignersList())) {
            //处理供应商信息
            this.handleEditSigner(esignVO.getSaleSignersList(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
        }
    }

    @Override
    public void saleSend(ElsEsignV3VO esignVO) {
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO, ElsEsignV3Flow.class);
        Assert.isTrue(CollUtil.isNotEmpty(esignVO.getSaleSignersList()), I18nUtil.translate("i18n_field_RCLLDPWLVH_725bf198", "供方未维护签署人信息"));
        //处理供应商信息
        this.handleEditSigner(esignVO.getSaleSignersList(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
        if (CollUtil.isEmpty(esignVO.getPurchaseSignersList())) {
            db.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
            db.setSaleEsignStatus("0");
        } else {
            db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
            db.setPurchaseEsignStatus("0");
            db.setSaleEsignStatus("0");
        }
        this.updateById(db);
    }

    @Override
    public void sendBack(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        Assert.notNull(flow, I18nUtil.translate("i18n_field_neLV_27784384", "合同为空"));
        if (!EsignStatusEmun.UNDONE.getValue().equals(flow.getEsignStatus())) {
            Assert.isTrue(!"1".equals(flow.getLaunch()), I18nUtil.translate("i18n_field_PWQLIhAWShYM_a3d2ed05", "签署流程已发起，无法退回"));
        }
        eSignUtil.handleBusType(flow.getBusType(), flow.getRelationId(), null, CLBusTypeEnum.RETURN, "esignV3");
        flow.setSendBack("1");
        this.updateById(flow);
    }


    @Override
    public List<KeyWordVo> keyWordToAera(String filesId, String signWord, String elsAccount) {
        KeyWordRq keyWordRq = new KeyWordRq(filesId, signWord);
        KeyWordRp keyWordRp = ipassUtil.sendBaseAndChangeElsAccountRequest(keyWordRq, "e3-search-keyword-position",
                elsAccount,KeyWordRp.class);
        List<KeyWordVo> keyWordVos = Lists.newArrayList();
        if(CollUtil.isNotEmpty(keyWordRp.getKeywordPositions())){
            keyWordRp.getKeywordPositions().forEach(row -> {
                if (row.isSearchResult()) {
                    row.getPositions().forEach(v -> {
                        v.getCoordinates().forEach(b -> {
                            KeyWordVo keyWordVo = new KeyWordVo();
                            keyWordVo.setPage(v.getPageNum());
                            keyWordVo.setPositionX(b.getPositionX());
                            keyWordVo.setPositionY(b.getPositionY());
                            keyWordVos.add(keyWordVo);
                        });
                    });
                }
            });
        }

        Assert.isTrue(CollUtil.isNotEmpty(keyWordVos),I18nUtil.translate("i18n_field_LYumRIJVH_dc2f9482", "未找到此关键字信息"));
        return keyWordVos;
    }

    @Override
    public FileQueryRp viewEsignFile(String id) {
        ElsEsignV3Flow esign = this.getById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(esign), I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
        FileQueryRq fileQuery = new FileQueryRq();
        fileQuery.setFileId(esign.getFilesId());
        FileQueryRp fileQueryRp = ipassUtil.sendBaseAndChangeElsAccountRequest(fileQuery, "e3-flow-query-file-status", esign.getElsAccount(),FileQueryRp.class);
        if (FileUploadStatusEnum.COMPLETED.getCode().equals(fileQueryRp.getFileStatus())) {
            return fileQueryRp;
        }
        return null;
    }

    @Override
    public void callback(JSONObject jsonObject) {
        String action = jsonObject.getString("action");
        switch (action) {
            case "SIGN_MISSON_COMPLETE":
                CallBackDto.SignComplete signComplete = jsonObject.toJavaObject(CallBackDto.SignComplete.class);
                if (StrUtil.isNotBlank(signComplete.getCustomBizNum())) {
                    // customBizNum carries signer ids separated by commas; buildSigners sets it to
                    // the signer id on each sign field, so each id identifies one signer row, and
                    // unknown ids are skipped.
                    String[] customBizNums = signComplete.getCustomBizNum().split(",");
                    for (String customBizNum : customBizNums) {
                        ElsEsignV3Signers signers = signersService.getById(customBizNum);
                        if (ObjectUtil.isNotEmpty(signers)) {
                            // Arithmetic runs before string concatenation, so signResult 2 becomes
                            // "1" and 3 becomes "2".
                            signers.setEsignStatus(signComplete.getSignResult() - 1 + "");
                            signersService.updateById(signers);
                            ElsEsignV3Flow elsEsignV3Flow = delayGet(signComplete.getSignFlowId());
                            // Per-side statuses stop changing once the whole flow is finished.
                            if (!EsignStatusEmun.FINISHED.getValue().equals(elsEsignV3Flow.getEsignStatus())) {
                                if (signers.getRoleType().equals(EsignRoleTypeEnum.PURCHASE.getValue())) {
                                    elsEsignV3Flow.setPurchaseEsignStatus(signComplete.getSignResult() - 1 + "");
                                    this.updateById(elsEsignV3Flow);
                                }
                                if (signers.getRoleType().equals(EsignRoleTypeEnum.SALE.getValue())) {
                                    elsEsignV3Flow.setSaleEsignStatus(signComplete.getSignResult() - 1 + "");
                                    this.updateById(elsEsignV3Flow);
                                }
                            }
                        }
                    }
                }
                break;
            case "SIGN_FLOW_COMPLETE":
                CallBackDto.SignEndComplete signEndComplete = jsonObject.toJavaObject(CallBackDto.SignEndComplete.class);
                ElsEsignV3Flow elsEsignV3Flow2 = delayGet(signEndComplete.getSignFlowId());
                ElsEsignV3VO dbData = this.getMainById(elsEsignV3Flow2.getId());
                // The sale side is marked signed only for online-sealed flows that have sale
                // signers; the purchase side is always marked signed.
                if ("1".equals(dbData.getOnlineSealed()) && CollUtil.isNotEmpty(dbData.getSaleSignersList())) {
                    elsEsignV3Flow2.setSaleEsignStatus("1");
                }
                elsEsignV3Flow2.setPurchaseEsignStatus("1");
                // The flow status is taken verbatim from the notification; archiving follows only
                // when that status is FINISHED and autoArchiving is "1".
                elsEsignV3Flow2.setEsignStatus(signEndComplete.getSignFlowStatus());
                this.updateById(elsEsignV3Flow2);
                if (EsignStatusEmun.FINISHED.getValue().equals(signEndComplete.getSignFlowStatus()) && "1".equals(elsEsignV3Flow2.getAutoArchiving())) {
                    this.handleArchiving(elsEsignV3Flow2);
                }
                break;
        }

    }

    /**
     * Finds the flow by remote flow id, tolerating a notification that arrives before the
     * launching transaction has committed. After the first lookup it retries five times (i = 0..4)
     * at 5 s intervals, about 25 s in all, and then returns null. getOne with false returns the
     * first match instead of throwing when several rows share the id.
     */
    private ElsEsignV3Flow delayGet(String flowId) {
        ElsEsignV3Flow flow = this.getOne(Wrappers.<ElsEsignV3Flow>lambdaQuery()
                .eq(ElsEsignV3Flow::getFlowId, flowId), false);
        if (ObjectUtil.isNotEmpty(flow)) {
            return flow;
        }
        try {
            for (int i = 0; i <= 4; i++) {
                log.info("等待数据执行,{}次", i);
                Thread.sleep(5000);
                flow = this.getOne(Wrappers.<ElsEsignV3Flow>lambdaQuery()
                        .eq(ElsEsignV3Flow::getFlowId, flowId), false);
                if (ObjectUtil.isNotEmpty(flow)) {
                    return flow;
                }
            }
            return null;
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @SrmTransaction(rollbackFor = Exception.class)
    public void handleArchiving(ElsEsignV3Flow flow) {
        flow.setArchiving("1");
        this.updateById(flow);
        eSignUtil.handleBusType(flow.getBusType(), flow.getRelationId(), EsignStatusEmun.FINISHED.getValue(), CLBusTypeEnum.FINISH, "esignV3");
    }

    @Override
    public FileDownloadRp getFile(String flowId) {
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flowId);
        FileDownloadRp fileDownloadRp = ipassUtil.sendBaseRequest(launchRp, "e3-flow-file-get", FileDownloadRp.class);
        return fileDownloadRp;
    }

    /**
     * Same download as above, but the request runs under the flow's own account.
     */
    public FileDownloadRp getFile(ElsEsignV3Flow flow) {
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flow.getFlowId());
        FileDownloadRp fileDownloadRp = ipassUtil.sendBaseAndChangeElsAccountRequest(launchRp, "e3-flow-file-get", flow.getElsAccount(),FileDownloadRp.class);
        return fileDownloadRp;
    }

    @Override
    public String flowQuery(String id) {
        LaunchRp launchRp = new LaunchRp();
        ElsEsignV3Flow flow = this.getById(id);
        launchRp.setSignFlowId(flow.getFlowId());
        JSONObject jsonObject = ipassUtil.sendBaseRequest(launchRp, "e3-flow-query-detail", JSONObject.class);
        if (ObjectUtil.isNotEmpty(jsonObject)) {
            return jsonObject.getString("signFlowDescription");
        }
        return null;
    }

    @Override
    public void revoke(String id, String reason) {
        ElsEsignV3Flow flow = this.getById(id);
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flow.getFlowId());
        JSONObject jsonObject = ipassUtil.sendBaseRequest(launchRp, "e3-flow-revoke", JSONObject.class);
        flow.setEsignStatus(EsignStatusEmun.UNDONE.getValue());
        flow.setLaunch("0");
        flow.setReason(reason);
        this.updateById(flow);
    }

    @Override
    public void startFlow(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        LaunchRp launchRp = new LaunchRp();
        launchRp.setSignFlowId(flow.getFlowId());
        JSONObject jsonObject = ipassUtil.sendBaseRequest(launchRp, "e3-flow-start", JSONObject.class);
        flow.setInitiate("1");
        this.updateById(flow);
    }

    @Override
    public void archiveFlow(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        this.handleArchiving(flow);
    }

    @Override
    public FileDownloadRp signFileDownload(String id) {
        ElsEsignV3Flow flow = this.getById(id);
        return this.getFile(flow);
    }

    @Override
    public FileDownloadRp signFileDownloadByRelationId(String id) {
        ElsEsignV3Flow flow = this.getOne(Wrappers.<ElsEsignV3Flow>lambdaQuery().eq(ElsEsignV3Flow::getRelationId, id)
                .eq(ElsEsignV3Flow::getArchiving, "1"), false);
        Assert.notNull(flow, I18nUtil.translate("i18n_field_LSMuIdjPWQI_d1dc8b25", "未获取到对应的签署文件"));
        return this.getFile(flow.getFlowId());
    }

    @Override
    public void multipleSend(ElsEsignV3VO esignVO) {
        // The flow must have been saved first; only sendStatus is written, so other columns stay
        // unchanged.
        Assert.isTrue(StrUtil.isNotBlank(esignVO.getId()), I18nUtil.translate("i18n_field_VWsM_40db030c", "请先保存"));

        this.update(Wrappers.<ElsEsignV3Flow>lambdaUpdate()
                .set(ElsEsignV3Flow::getSendStatus, "1")
                .eq(ElsEsignV3Flow::getId, esignVO.getId()));
    }

    @Override
    public void saleSignEditAndSend(ElsEsignV3VO esignVO) {
        // SENT is set before editMain so the saved row carries it; getMainById relies on it to
        // show sale attachments when purchase ones are missing.
        esignVO.setSaleSendStatus(SendStatusEnum.SENT.getCode());
        this.editMain(esignVO);
    }

    @Override
    public void reject(ElsEsignV3VO esignVO) {
        // Records the rejection reason and the REJECT send status without touching any other
        // column.
        this.update(Wrappers.<ElsEsignV3Flow>lambdaUpdate()
                .set(ElsEsignV3Flow::getReason, esignVO.getReason())
                .set(ElsEsignV3Flow::getSaleSendStatus, SendStatusEnum.REJECT.getCode())
                .eq(ElsEsignV3Flow::getId, esignVO.getId()));
    }

    @Override
    public void returnSaleSend(ElsEsignV3VO esignVO) {
        // Replaces the returned files: the flags are set, all sign type "2" rows of the head are
        // deleted, and the supplied ones are re-inserted with cleared ids under this head.
        this.update(Wrappers.<ElsEsignV3Flow>lambdaUpdate()
                .set(ElsEsignV3Flow::getReturnSignedFile, "1")
                .set(ElsEsignV3Flow::getSaleSendStatus, SendStatusEnum.RETURNED.getCode())
                .eq(ElsEsignV3Flow::getId, esignVO.getId()));
        esignV3AttachmentService.remove(Wrappers.<ElsEsignV3Attachment>lambdaQuery()
                .eq(ElsEsignV3Attachment::getHeadId, esignVO.getId())
                .eq(ElsEsignV3Attachment::getSignType, "2"));
        if (CollUtil.isNotEmpty(esignVO.getReturnAttachments())) {
            esignVO.getReturnAttachments().forEach(p -> {
                p.setSignType("2");
                p.setId(null);
                p.setHeadId(esignVO.getId());
            });
            esignV3AttachmentService.saveBatch(esignVO.getReturnAttachments());
        }
    }

    @Override
    public void confirm(ElsEsignV3VO esignVO) {
        // Writes only the confirmation status and reason supplied by the caller.
        this.update(Wrappers.<ElsEsignV3Flow>lambdaUpdate()
                .set(ElsEsignV3Flow::getReturnFileConfirmStatus, esignVO.getReturnFileConfirmStatus())
                .set(ElsEsignV3Flow::getReason, esignVO.getReason())
                .eq(ElsEsignV3Flow::getId, esignVO.getId()));
    }

    @Override
    public void sendBackToSale(String id, String rejectReason) {
        ElsEsignV3Flow contract = this.getById(id);
        Assert.notNull(contract, I18nUtil.translate("i18n_field_neLV_27784384", "合同为空"));
        contract.setReason(rejectReason);
        contract.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
        this.updateById(contract);
    }

    @Override
    public void offLineEditMain(ElsEsignV3VO esignVO) {
        ElsEsignV3Flow db = BeanUtil.copyProperties(esignVO, ElsEsignV3Flow.class);
        if (CollUtil.isNotEmpty(esignVO.getSaleAttachments())) {
            this.handleEditAttachment(esignVO.getSaleAttachments(), EsignRoleTypeEnum.SALE.getValue(), db.getId());
            db.setSignFileUploaded("1");
            if ("0".equals(db.getOnlineSealed())) {
                db.setSaleEsignStatus(ClSignerStatusEmun.SUCCESS.getValue());
                if (CollUtil.isNotEmpty(esignVO.getPurchaseSignersList())) {
                    db.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
                } else {
                    db.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
                }
            }

        }
        this.updateById(db);
    }

    @Override
    public ElsEsignV3VO multipleSave(ElsEsignV3VO flow) {
        if (StrUtil.isBlank(flow.getId())) {
            flow.setBusNumber(invokeBaseRpcService.getNextCode("srmEsignV3Number", flow));
            flow.setBusType("multipleSign");
            this.saveMain(flow, null);
        } else {
            this.editMain(flow);
        }
        return flow;
    }

    private LaunchRq buildLaunchRq(ElsEsignV3VO flowVo) {
        // Builds the launch request. Documents come from the purchase attachments, unless the flow
        // is offline-sealed and the sale side seals first, in which case the sale attachments are
        // used. Sign type "1" files become documents to sign and the rest become plain
        // attachments, each referenced only by its remote file id.
        List<LaunchRq.Doc> docs = Lists.newArrayList();
        List<LaunchRq.Doc> attachments = Lists.newArrayList();
        List<ElsEsignV3Attachment> srmAttachments = flowVo.getPurchaseAttachments();
        if ("0".equals(flowVo.getOnlineSealed())&&EsignRoleTypeEnum.SALE.getCode().equals(flowVo.getFirstSeal())){
            srmAttachments = flowVo.getSaleAttachments();
        }
        srmAttachments.forEach(x -> {
            LaunchRq.Doc doc = new LaunchRq.Doc();
            doc.setFileId(x.getFileId());
            if ("1".equals(x.getSignType())) {
                docs.add(doc);
            } else {
                attachments.add(doc);
            }
        });

        LaunchRq launchRq = LaunchRq.builder()
                .docs(docs)
                .attachments(attachments)
                .signFlowConfig(buildSignFlowConfig(flowVo))
                .signers(buildSigners(flowVo, docs))
                .signFlowInitiator(buildFlowInitiator(flowVo))
                .build();

        return launchRq;
    }

    /**
     * The initiator is the organisation and person of the first purchase signer, so at least one
     * purchase signer must exist or get(0) throws.
     */
    private LaunchRq.SignFlowInitiator buildFlowInitiator(ElsEsignV3VO flowVo) {
        LaunchRq.SignFlowInitiator signFlowInitiator = new LaunchRq.SignFlowInitiator();
        LaunchRq.SignFlowInitiator.OrgInitiator orgInitiator = new LaunchRq.SignFlowInitiator.OrgInitiator();
        orgInitiator.setOrgId(flowVo.getPurchaseSignersList().get(0).getOrgId());

        LaunchRq.SignFlowInitiator.Transactor transactor = new LaunchRq.SignFlowInitiator.Transactor();
        transactor.setPsnId(flowVo.getPurchaseSignersList().get(0).getPsnId());
        orgInitiator.setTransactor(transactor);

        signFlowInitiator.setOrgInitiator(orgInitiator);

        return signFlowInitiator;
    }

    public static void main(String[] args) {
        String s = "2_147_361.211";
        String[] a = s.split("_");
        System.out.println(a[0]);
        System.out.println(a[1]);
        System.out.println(a[2]);
    }

    /**
     * 签名信息关联关系
     */
    private List<LaunchRq.Signers> buildSigners(ElsEsignV3VO flowVo, List<LaunchRq.Doc> docs) {
        // The first-sealing party's signers come first in the list sent to the service; both
        // signer lists must be non-null for addAll.
        List<ElsEsignV3SignersVO> dbs = Lists.newArrayList();
        //先签方的签署人排在前面
        if (SrmSignatoryType.PURCHASE.getCode().equals(flowVo.getFirstSeal())) {
            dbs.addAll(flowVo.getPurchaseSignersList());
            dbs.addAll(flowVo.getSaleSignersList());
        } else {
            dbs.addAll(flowVo.getSaleSignersList());
            dbs.addAll(flowVo.getPurchaseSignersList());
        }

        List<LaunchRq.Signers> list = Lists.newArrayList();
        for (ElsEsignV3SignersVO signer : dbs) {
            LaunchRq.Signers toSigners = new LaunchRq.Signers();
            // signerType must be a numeric string, because it is parsed with Integer.valueOf and
            // also mapped to PSN or ORG.
            toSigners.setSignerType(Integer.valueOf(signer.getSignerType()));
            toSigners.setNoticeConfig(new LaunchRq.Signers.NoticeConfig());
            List<LaunchRq.Signers.SignFields> signFields = Lists.newArrayList();
            switch (EsignV3SignerTypeEnum.getByValue(signer.getSignerType())) {
                case PSN:
                    PersonalRq.PsnAuthConfig psnAuthConfig = new PersonalRq.PsnAuthConfig();
                    psnAuthConfig.setPsnId(signer.getPsnId());
                    toSigners.setPsnSignerInfo(psnAuthConfig);
                    break;
                case ORG:
                    LaunchRq.Signers.OrgSignerInfo orgSignerInfo = new LaunchRq.Signers.OrgSignerInfo();
                    PersonalRq.PsnAuthConfig tr = new PersonalRq.PsnAuthConfig();
                    tr.setPsnId(signer.getPsnId());
                    // An organisation signer with autoArchive "1" is sent without organisation or
                    // transactor details; the same flag turns on autoSign for its fields below.
                    if (!StrUtil.equals("1", signer.getAutoArchive())) {
                        orgSignerInfo.setTransactorInfo(tr);
                        orgSignerInfo.setOrgId(signer.getOrgId());
                    }
                    toSigners.setOrgSignerInfo(orgSignerInfo);
                    break;
            }
            if (CollUtil.isNotEmpty(signer.getSignersActions())) {
                for (ElsEsignV3Action signersAction : signer.getSignersActions()) {
                    //添加签署位置
                    //文件ID
                    String fileId = signersAction.getFilesId();
                    //处理签署字段
                    LaunchRq.Signers.SignFields sf = new LaunchRq.Signers.SignFields();
                    sf.setFileId(fileId);
                    // Every sign field carries the signer id, which comes back in callbacks as
                    // customBizNum.
                    sf.setCustomBizNum(signer.getId());
                    LaunchRq.Signers.SignFields.NormalSignFieldConfig normalSignFieldConfig = new LaunchRq.Signers.SignFields.NormalSignFieldConfig();
                    //签署区格式为 页码_X坐标_Y坐标
                    if (StrUtil.equals("1", signersAction.getAutoArchive())) {
                        normalSignFieldConfig.setFreeMode(false);
                    } else if (StrUtil.isNotBlank(signersAction.getSignArea())) {
                        normalSignFieldConfig.setFreeMode(false);
                        LaunchRq.Signers.SignFields.NormalSignFieldConfig.SignFieldPosition signFieldPosition = new LaunchRq.Signers.SignFields.NormalSignFieldConfig.SignFieldPosition();
                        String[] area = signersAction.getSignArea().split("_");
                        signFieldPosition.setPositionPage(area[0]);
                        signFieldPosition.setPositionX(Float.valueOf(area[1]));
                        signFieldPosition.setPositionY(Float.valueOf(area[2]));
                        normalSignFieldConfig.setSignFieldPosition(signFieldPosition);
                    } else {
                        normalSignFieldConfig.setFreeMode(true);
                    }
                    normalSignFieldConfig.setAutoSign(StrUtil.equals("1", signer.getAutoArchive()));
                    normalSignFieldConfig.setAssignedSealId(signersAction.getSealIds());
                    if (StrUtil.isNotBlank(signersAction.getSignFieldStyle())) {
                        normalSignFieldConfig.setSignFieldStyle(Integer.valueOf(signersAction.getSignFieldStyle()));
                    }
                    sf.setNormalSignFieldConfig(normalSignFieldConfig);
                    signFields.add(sf);
                }
            } else {
                // A signer with no actions gets one free-placement field on each main document.
                for (LaunchRq.Doc doc : docs) {
                    //文件ID
                    String fileId = doc.getFileId();
                    //处理签署字段
                    LaunchRq.Signers.SignFields sf = new LaunchRq.Signers.SignFields();
                    sf.setFileId(fileId);
                    sf.setCustomBizNum(signer.getId());
                    LaunchRq.Signers.SignFields.NormalSignFieldConfig normalSignFieldConfig = new LaunchRq.Signers.SignFields.NormalSignFieldConfig();
                    normalSignFieldConfig.setFreeMode(true);
                    sf.setNormalSignFieldConfig(normalSignFieldConfig);
                    signFields.add(sf);
                }
            }
            toSigners.setSignFields(signFields);
            list.add(toSigners);
        }
        return list;
    }


    /**
     * 流程配置
     */
    private LaunchRq.SignFlowConfig buildSignFlowConfig(ElsEsignV3VO flowVo) {
        // Builds the flow settings: the title comes from businessScene, the expiry is the cut-off
        // time in epoch milliseconds, and auto start and notice types are set only when present.
        LaunchRq.SignFlowConfig signFlowConfig = new LaunchRq.SignFlowConfig();
        signFlowConfig.setSignFlowTitle(flowVo.getBusinessScene());
        // 过期时间
        if (ObjectUtil.isNotEmpty(flowVo.getCutOffTime())) {
            signFlowConfig.setSignFlowExpireTime(flowVo.getCutOffTime().getTime());
        }
        // 是否自动启动
        if (StrUtil.isNotBlank(flowVo.getAutoInitiate())) {
            signFlowConfig.setAutoStart("1".equals(flowVo.getAutoInitiate()));
        }
        // 通知配置类型
        if (StrUtil.isNotBlank(flowVo.getNoticeType())) {
            signFlowConfig.setNoticeConfig(LaunchRq.SignFlowConfig.NoticeConfig.builder().
                    noticeTypes(flowVo.getNoticeType()).
                    build());
        }
        // Callbacks are sent to the configured base URL plus the path handled by callback.
        signFlowConfig.setNotifyUrl(esignV3Properties.getCallBackUrl() + "/esignv3/elsEsignV3Flow/noToken/callback");
        return signFlowConfig;
    }

    /**
     * Replaces one role's signers and their actions under a head. The stored rows for that role
     * are deleted first, then each supplied signer is given a new id, so ids from the client are
     * never reused. Each action is linked to the head by flowId and to its signer by headId. The
     * passed objects are mutated, and each signer's actions are saved before the signers' batch.
     */
    private void handleEditSigner(List<ElsEsignV3SignersVO> signers, String roleType, String headId) {
        signersService.remove(Wrappers.<ElsEsignV3Signers>lambdaQuery()
                .eq(ElsEsignV3Signers::getHeadId, headId)
                .eq(ElsEsignV3Signers::getRoleType, roleType));
        actionService.remove(Wrappers.<ElsEsignV3Action>lambdaQuery()
                .eq(ElsEsignV3Action::getFlowId, headId)
                .eq(ElsEsignV3Action::getRoleType, roleType));

        List<ElsEsignV3Signers> dbSigners = Lists.newArrayList();
        signers.forEach(p -> {
            p.setRoleType(roleType);
            p.setId(IdWorker.getIdStr());
            p.setHeadId(headId);
            dbSigners.add(p);
            if (CollUtil.isNotEmpty(p.getSignersActions())) {
                p.getSignersActions().forEach(a -> {
                    a.setId(IdWorker.getIdStr());
                    a.setFlowId(headId);
                    a.setRoleType(roleType);
                    a.setHeadId(p.getId());
                });
                actionService.saveBatch(p.getSignersActions());
            }
        });
        signersService.saveBatch(dbSigners);
    }

    /**
     * Replaces one side's attachments under a head: rows with that account type are deleted, and
     * the supplied objects get their ids cleared so saveBatch inserts them as new rows, keeping
     * any fileId or uploaded value they carry.
     */
    private void handleEditAttachment(List<ElsEsignV3Attachment> attachments, String roleType, String headId) {
        esignV3AttachmentService.remove(Wrappers.<ElsEsignV3Attachment>lambdaQuery()
                .eq(ElsEsignV3Attachment::getAccountType, roleType)
                .eq(ElsEsignV3Attachment::getHeadId, headId));
        attachments.forEach(p -> {
            p.setAccountType(roleType);
            p.setId(null);
            p.setHeadId(headId);
        });
        esignV3AttachmentService.saveBatch(attachments);
    }
}
