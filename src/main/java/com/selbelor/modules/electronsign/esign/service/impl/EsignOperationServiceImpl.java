/*
 * Drives an electronic-signature flow for purchasing documents through an iPaaS gateway, from
 * producing the PDF to recording the final outcome. uploadFile saves the ElsEsign record and
 * obtains a PDF, either a supplier-uploaded attachment or one built by getFileById. It registers
 * that PDF with the "upload-file" interface, streams the bytes to the returned URL and stores the
 * returned file id. createFlowOneStep needs that file id and the signer rows to start a flow, and
 * it stores the returned flow id on the head and signer rows. esignSigner handles callbacks
 * matched by that flow id, startFlow and archiveFlow are manual steps for records without
 * auto-initiate or auto-archive, and outcomes are copied to contracts, orders and reconciliation
 * confirmations.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.enumerate.EsignBusTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignSignerStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeBaseRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeSettlementManagementRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsSignersService;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esign.util.PdfUtil;
import com.selbelor.modules.electronsign.esign.vo.CreateFlowOneStep;
import com.selbelor.modules.electronsign.esign.vo.ElsEsignVO;
import com.selbelor.modules.electronsign.esign.vo.EsignAttachmentVO;
import com.selbelor.modules.electronsign.esign.vo.EsignCopiersVO;
import com.selbelor.modules.electronsign.esign.vo.EsignDocsVO;
import com.selbelor.modules.electronsign.esign.vo.EsignFlowInfoVO;
import com.selbelor.modules.electronsign.esign.vo.EsignSignerVO;
import com.selbelor.modules.electronsign.esign.vo.PurchaseSettlementManagementHeadDTO;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.EsignFinalStatusEnum;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.modules.system.dto.ElsPrintConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Singleton Spring service that keeps no per-request state; the values read from the two config
 * beans are fixed once at construction, and every gateway call goes through invokeBaseRpcService
 * with the same service name.
 */
@Slf4j
@Service
public class EsignOperationServiceImpl implements EsignOperationService {

    /**
     * 已签署
     */
    private static final Integer A_SIGNED = 2;
    /**
     * 失败
     */
    private static final Integer LOSE = 3;
    /**
     * 拒签
     */
    private static final Integer REFUSAL = 4;
    /**
     * Values of the callback "action" field that esignSigner handles; a callback with any other
     * action changes nothing.
     */
    private static final String SIGN_FLOW_UPDATE = "SIGN_FLOW_UPDATE";
    private static final String SIGN_FLOW_FINISH = "SIGN_FLOW_FINISH";
    /**
     * Base directory prepended to a supplier attachment's stored path, and the output directory
     * for generated contract PDFs.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;
    /**
     * Field initializers run while the bean is constructed, so StaticConfig must already be
     * obtainable from the context at that moment; the address string is captured once.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * Base address used both for the contract preview request and for building the signature
     * callback URL.
     */
    private String address = config.get("service.address");

    /**
     * Same construction-time lookup for IpaasConfig; the "service" value is passed to every
     * callIPaasInterface call as the target service.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");
    @Autowired
    private EsignInvokeOrderRpcService esignInvokeOrderRpcService;
    @Resource
    private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Injected lazily through a proxy, so the ElsEsignService bean is resolved on first use rather
     * than while this bean is being built.
     */
    @Autowired
    @Lazy
    private ElsEsignService elsEsignService;
    @Autowired
    private ElsSignersService elsSignersService;
    @Autowired
    private EsignInvokeBaseRpcService esignInvokeBaseRpcService;
    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;
    @Resource
    private SaleContractHeadService saleContractHeadService;
    @Resource
    private EsignInvokeSettlementManagementRpcService esignInvokeSettlementManagementRpcService;

    /**
     * Saves the record, gets the file to sign, registers it with the gateway and uploads it. It
     * returns Result.error only when the upload-file interface reports failure; every other
     * failure surfaces as an ELSBootException.
     */
    @Override
    public Result<?> uploadFile(ElsEsignVO esign, HttpServletRequest request, HttpServletResponse response) {
        // The caller's cookie is forwarded to the report endpoints in getFileById so those
        // downloads run under the same session.
        String cookie = request.getHeader("cookie");

        // Persisting first gives a new record its id, which the supplier-attachment lookup below
        // uses as the main id; a present id means update, a blank one means insert.
        if (StringUtils.isNotBlank(esign.getId())) {
            elsEsignService.updateById(esign);
        } else {
            elsEsignService.save(esign);
        }
        // Name, version and number of the business document feed the generated file name and the
        // final file name; they stay null for bus types not matched below, such as settlement or
        // activity confirmation.
        String busName = null, busVersion = null, busNumber = null;

        if (EsignBusTypeEnum.CONTRACT.getValue().equals(esign.getBusType())) {
            // The relation id must point to an existing contract; a null from getById makes the
            // getter calls throw a NullPointerException here, outside the try block below, so it
            // is not turned into an upload error.
            PurchaseContractHead contractBuyHead = purchaseContractHeadService.getById(esign.getRelationId());
            busName = contractBuyHead.getContractName();
            busVersion = contractBuyHead.getContractVersion();
            busNumber = contractBuyHead.getContractNumber();
        } else if (EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType())) {
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(esign.getRelationId());
            // For orders the order number serves as both the display name and the number.
            busName = purchaseOrderHeadDTO.getOrderNumber();
            busVersion = purchaseOrderHeadDTO.getOrderVersion();
            busNumber = purchaseOrderHeadDTO.getOrderNumber();
        }

        // Checked on its own after the chain above; reconciliation confirmations have no version,
        // so busVersion stays null and the prepared-by number fills both name and number.
        if (EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
            ReconciliationConfirmationDTO reconciliationConfirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(esign.getRelationId());
            busName = reconciliationConfirmation.getPreparedByNumber();
            busNumber = reconciliationConfirmation.getPreparedByNumber();
        }

        InputStream inputStream = null;
        File file = null;
        try {
            // 供方第一顺位直接上传供方签字文件
            if ("sale".equals(esign.getFirstSeal()) && !"1".equals(esign.getOnlineSealed())) {
                // Only the first attachment is used when several exist, and an empty list stops
                // the upload with an error.
                List<PurchaseAttachmentDTO> attachment = invokeBaseRpcService.selectPurchaseAttachmentByMainId(esign.getId());
                if (attachment.isEmpty()) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_RCLXVPWQI_dbdd64c5", "供方未上传签署文件"));
                }
                // 文件路径
                String tempPath = uploadpath + attachment.get(0).getFilePath();
                // The path is uploadpath and the stored file path joined by plain concatenation,
                // with no separator added.
                file = new File(tempPath);
            } else {
                // getFileById returns null for bus types it does not handle and for orders whose
                // print type is not ureport; the check below turns that into an error.
                file = getFileById(esign.getRelationId(), esign.getBusType(), busNumber, busVersion, esign.getReportUrl(), esign.getToken(), cookie, esign.getPrintTemplateId());
            }
            // Covers both a null result and a path that does not exist on disk, such as an
            // attachment record whose file is missing.
            if (file == null || !file.exists()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SMxuXVQI_34a31727", "获取不到上传文件"));
            }
            // file 为需要上传的文件
            String path = file.getPath();
            log.info("path=" + path);
            // Re-encodes the UTF-8 bytes of the name as ISO-8859-1 so non-ASCII characters survive
            // in the header, whose bytes are read as ISO-8859-1.
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));

            // This stream feeds only the MD5 step; the upload later reads the file again by path,
            // and the finally block closes this stream.
            inputStream = new BufferedInputStream(new FileInputStream(file));
            // 获取文件MD5 开始根据文件提供的数据 计算文件特征
            byte[] bytes = EsignFileEncryptUtil.getFileMD5Bytes1282(inputStream);
            String contentMD5 = EsignFileEncryptUtil.getStringContentMD5(bytes);
            // Narrowed to int, so the reported size is correct only for files up to
            // Integer.MAX_VALUE bytes.
            int fileSize = (int) file.length();
            EsignAttachmentVO attachmentVO = null;
            // The name is the text after the last '/'; with no '/' the index is -1 and the whole
            // path is kept, e.g. "tempOrder12.pdf" stays "tempOrder12.pdf".
            int lastIndexOf = path.lastIndexOf("/");
            // PDFs are registered with a null content type, and any other extension is declared as
            // application/octet-stream.
            if (path.endsWith(".pdf")) {
                attachmentVO = new EsignAttachmentVO(contentMD5, path.substring(lastIndexOf + 1), fileSize, null);
            } else {
                attachmentVO = new EsignAttachmentVO(contentMD5, path.substring(lastIndexOf + 1), fileSize, "application/octet-stream");
            }
            // 调用之前定义的方法 获取上传资源信息 上传文件基本信息
            JSONObject object = invokeBaseRpcService.callIPaasInterface(JSONObject.parseObject(JSONObject.toJSONString(attachmentVO)), service,
                    invokeBaseRpcService.getIpaasInterfaceCode("upload-file"));
            // 解析返回结果
            Result<?> responseResult = EsignResultAnalysisUtil.analysisResult(object);
            // 上传
            if (responseResult.isSuccess()) {
                // On success the result carries the upload URL and the file id that
                // createFlowOneStep later puts into the flow's docs.
                JSONObject jsonObject = (JSONObject) responseResult.getResult();
                // 解析返回 为每一个上传文件分配唯一ID 以及上传链接
                String uploadUrl = jsonObject.getString("uploadUrl");
                String fileId = jsonObject.getString("fileId");
                // 上传还是同一个file，直接上传对应的路径文件即可。
                esign.setFilesId(fileId);
                esign.setDeleted(CommonConstant.DEL_FLAG_0);
                // ".pdf" is appended only to the business-scene fallback: busName "PO001" gives
                // "PO001", while a blank busName with scene "Q3" gives "Q3.pdf".
                esign.setFilesName(StrUtil.isNotBlank(busName) ? busName : esign.getBusinessScene() + ".pdf");
                try {
                    // Streams the file at path to the returned URL with the same content MD5;
                    // uploaded is set and the record saved only after this returns without error.
                    FileHelper.streamUpload(path, uploadUrl, attachmentVO.getContentMd5());
                    esign.setUploaded("1");
                    elsEsignService.updateById(esign);
                } catch (Exception e) {
                    throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
                }
            } else {
                // Returned from inside the try, so the finally block still closes the stream and
                // removes an order's temp file.
                return Result.error(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + responseResult.getMessage());
            }
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
        } finally {
            // Clean-up runs only when the stream was opened; a failure before that point leaves
            // any generated file in place.
            if (inputStream != null) {
                try {
                    inputStream.close();
                    // Only the order bus type deletes the file after use; files of the other bus
                    // types stay on disk.
                    if (EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType()) && file != null && file.exists()) {
                        file.delete();
                    }
                } catch (IOException e) {
                    log.error("printStackTrace:", e);
                }
            }
        }
        return Result.ok(I18nUtil.translate("i18n_alert_PWQIXVLR_d4866ee8", "签署文件上传成功"));
    }

    /**
     * Produces the PDF to sign for a business document, chosen by bus type. Each branch either
     * returns a File, throws an ELSBootException carrying the cause's message, or falls through to
     * null.
     */
    @Override
    public File getFileById(String id, String busType, String busNumber, String busVersion, String reportUrl, String token, String cookie, String templateId) {
        String path = null;
        if (EsignBusTypeEnum.CONTRACT.getValue().equals(busType)) {
            String html = null;

            HttpHeaders headers = new HttpHeaders();
            // The token goes in the X-Access-Token header so the preview request is made on the
            // caller's behalf.
            headers.add("X-Access-Token", token);
            HttpEntity<MultiValueMap<String, Object>> formEntity = new HttpEntity<>(headers);
            try {
                String url = address + "/els/contract/purchaseContractHead/getPreviewData";
                RestTemplate restTemplate = new RestTemplate();
                // The id goes into the query string, and the body is read as a Result whose result
                // field, turned into a string, is the HTML to render; a missing body or result
                // throws and is reported as a blank-file error.
                ResponseEntity<Result> responseEntity = restTemplate.exchange(url + "?id=" + id, HttpMethod.GET, formEntity, Result.class);
                html = responseEntity.getBody().getResult().toString();

            } catch (Exception e) {
                log.error("busNumber[{}] getFileById error1:", busNumber, e);
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VmQIxOXV_825e3ab8", "空白文件不能上传"));
            }
            if (StringUtils.isBlank(html)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VmQIxOXV_825e3ab8", "空白文件不能上传"));
            }
            try {
                log.info("htmlToPdf uploadpath:{},html:{}，filename:{}", uploadpath, html, busNumber + "_" + busVersion);
                // Renders the HTML into uploadpath under busNumber_busVersion, e.g. number "C001"
                // and version "2" give "C001_2"; PdfUtil returns the written path.
                path = PdfUtil.htmlToPdf(uploadpath, html, busNumber + "_" + busVersion, null);
            } catch (Exception e) {
                log.error("busNumber[{}] getFileById error2:", busNumber, e);
                throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
            }
            log.info("id:{} getFileById is {}", id, path);

            File file = new File(path);
            return file;
        } else if (EsignBusTypeEnum.ORDER.getValue().equals(busType)) {
            //调取UReport接口
            ElsPrintConfigDTO printConfigDTO = esignInvokeBaseRpcService.getElsPrintConfigById(templateId);
            if (printConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RRfWERWFWShbLXVQI_5122f3c4", "缺少打印配置数据，无法生成上传文件"));
            }
            //UReport报表接口
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(id);
            // Only the "ureport" print type is handled; any other type leaves this branch and the
            // method returns null.
            if ("ureport".equals(printConfigDTO.getPrintType())) {
                try {
                    // A relative path, so the file lands in the process working directory; a
                    // leftover file for the same id is removed and an empty one created before the
                    // report body is written into it.
                    File file = new File("tempOrder" + id + ".pdf");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    StringBuffer url = new StringBuffer();
                    // The report name comes from the print configuration, and the token travels as
                    // a query parameter, which is why the log line masks it with "***".
                    url.append(reportUrl).append("/els/report/ureport/pdf?_u=mysql:").append(printConfigDTO.getPrintName()).append("&token=").append(token)
                            .append("&id=").append(purchaseOrderHeadDTO.getId());
                    log.info("uReport接口地址:{}", StrUtil.replace(url.toString(), token, "***"));
                    // Sends the caller's cookie and a Referer of the report base; writeBody stores
                    // the response body in the file.
                    HttpRequest.get(url.toString()).header("cookie", cookie).header("Referer", reportUrl).execute().writeBody(file);
                    return file;
                } catch (Exception e) {
                    log.error("busNumber[{}] getFileById error3:", busNumber, e);
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
                }
            }
        } else if (EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(busType)) {
            // Repeats the enclosing branch condition, so it is always true here.
            if (EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(busType)) {
                try {
                    // Shares the tempOrder prefix with the order branch and does not delete an
                    // existing file first; createNewFile just returns false when the file is
                    // already there.
                    File file = new File("tempOrder" + id + ".pdf");
                    file.createNewFile();
                    StringBuffer url = new StringBuffer();
                    // Uses a fixed report template instead of a print configuration, and the
                    // record id itself as the report id.
                    url.append(reportUrl).append("/els/report/ureport/pdf?_u=mysql:purchase_reconciliation_confirmation.ureport.xml").append("&token=").append(token)
                            .append("&id=").append(id);
                    log.info("uReport接口地址:{}", StrUtil.replace(url.toString(), token, "***"));
                    HttpRequest.get(url.toString()).header("cookie", cookie).header("Referer", reportUrl).execute().writeBody(file);
                    return file;
                } catch (Exception e) {
                    log.error("busNumber[{}] getFileById error4:", busNumber, e);
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
                }
            }
        } else if (EsignBusTypeEnum.SETTLEMENT_MANAGEMENT.getValue().equals(busType)) {
            // Settlement records are fetched through getSaleById; sourceType "SRM" selects a
            // generated report, and any other source uses the first sale attachment.
            PurchaseSettlementManagementHeadDTO settlementManagementHeadDTO = esignInvokeSettlementManagementRpcService.getSaleById(id);
            if ("SRM".equals(settlementManagementHeadDTO.getSourceType())){
                //调取UReport接口
                try {
                    File file = new File("tempSettlementManagement" + id + ".pdf");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    StringBuffer url = new StringBuffer();
                    // Fixed settlement report template, with the same token-in-query pattern and
                    // log masking as the other report branches.
                    url.append(reportUrl).append("/els/report/ureport/pdf?_u=mysql:saleSettlementManagementPrint.ureport.xml").append("&token=").append(token)
                            .append("&id=").append(id);
                    log.info("uReport接口地址:{}", StrUtil.replace(url.toString(), token, "***"));
                    HttpRequest.get(url.toString()).header("cookie", cookie).header("Referer", reportUrl).execute().writeBody(file);
                    return file;
                } catch (Exception e) {
                    log.error("busNumber[{}] getFileById error3:", busNumber, e);
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
                }

            }else{
                // Attachments are looked up by the settlement's own id, and only the first one is
                // downloaded.
                List<SaleAttachmentDTO> attachment = invokeBaseRpcService.selectSaleAttachmentByMainId(settlementManagementHeadDTO.getId());
                if (attachment.isEmpty()) {
                    throw new ELSBootException(I18nUtil.translate("", "未找到签署文件！"));
                }
                //下载文件
                try {
                    File file = new File("tempSettlementManagement" + id + ".pdf");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    StringBuffer url = new StringBuffer();
                    // Downloads through the attachment endpoint under reportUrl; the token goes in
                    // the x-access-token header instead of the URL, so the logged URL carries no
                    // token.
                    url.append(reportUrl).append("/els/attachment/saleAttachment/download").append("?id=").append(attachment.get(0).getId());
                    log.info("uReport接口地址:{}", url.toString());
                    HttpRequest.get(url.toString()).header("cookie", cookie).header("Referer", reportUrl).header("x-access-token", token).execute().writeBody(file);
                    return file;
                } catch (Exception e) {
                    log.error("busNumber[{}] getFileById error3:", busNumber, e);
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
                }
            }
        } else if (EsignBusTypeEnum.ACTIVITY_CONFIRM.getValue().equals(busType)) {
            // Repeats the enclosing branch condition, so it is always true here.
            if (EsignBusTypeEnum.ACTIVITY_CONFIRM.getValue().equals(busType)) {
                try {
                    // Fixed activity-confirmation report; like the reconciliation branch it reuses
                    // the tempOrder prefix without removing an older file.
                    File file = new File("tempOrder" + id + ".pdf");
                    file.createNewFile();
                    StringBuffer url = new StringBuffer();
                    url.append(reportUrl).append("/els/report/ureport/pdf?_u=mysql:purchaseActivityConfirmPort.ureport.xml").append("&token=").append(token)
                            .append("&id=").append(id);
                    log.info("uReport接口地址:{}", StrUtil.replace(url.toString(), token, "***"));
                    HttpRequest.get(url.toString()).header("cookie", cookie).header("Referer", reportUrl).execute().writeBody(file);
                    return file;
                } catch (Exception e) {
                    log.error("busNumber[{}] getFileById error4:", busNumber, e);
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QISMKmW_e0294b38", "文件获取失败：") + e.getMessage());
                }
            }
        }

        // Reached for bus types that match no branch and for orders whose print type is not
        // ureport.
        return null;
    }

    /**
     * Builds a one-step flow from the stored signers, the uploaded file and the callback URL, then
     * starts it through the gateway. It needs at least one purchase signer, since get(0) on an
     * empty list throws IndexOutOfBoundsException, and a filesId saved by an earlier uploadFile.
     */
    @Override
    public Result<?> createFlowOneStep(ElsEsign esign) {
        QueryWrapper<ElsSigners> wrapper = new QueryWrapper<>();
        wrapper.eq("head_id", esign.getId());
        // In these queries role_type "0" selects purchase signers and "1" selects sale signers.
        wrapper.eq("role_type", "0");
        List<ElsSigners> purhcaseSigners = elsSignersService.list(wrapper);

        // clear() drops the earlier conditions, so the reused wrapper does not combine both role
        // types with AND and return no rows.
        wrapper.clear();
        wrapper.eq("head_id", esign.getId());
        wrapper.eq("role_type", "1");
        List<ElsSigners> saleSigners = elsSignersService.list(wrapper);

        List<EsignSignerVO> signerVOs = new ArrayList<>();
        // With firstSeal "sale" the supplier signs as order 1 and the buyer as 2, and with no sale
        // signer the buyer signs alone as 1; otherwise the buyer is 1 and a sale signer, if any,
        // is 2. Only the first signer of each side takes part.
        if ("sale".equals(esign.getFirstSeal())) {
            if (!saleSigners.isEmpty()) {
                signerVOs.add(new EsignSignerVO(saleSigners.get(0), 1L));
                signerVOs.add(new EsignSignerVO(purhcaseSigners.get(0), 2L));
            } else {
                signerVOs.add(new EsignSignerVO(purhcaseSigners.get(0), 1L));
            }

        } else {
            // The sale signer is added to the list first but still carries order number 2.
            if (!saleSigners.isEmpty()) {
                signerVOs.add(new EsignSignerVO(saleSigners.get(0), 2L));
            }
            signerVOs.add(new EsignSignerVO(purhcaseSigners.get(0), 1L));
        }
        String notifyUrl = "";
        // Avoids a doubled slash: a base ending in "/" gets "els/..." appended, any other base
        // gets "/els/...".
        if (address.endsWith("/")) {
            notifyUrl = address + "els/esign/esignOperation/callback/esign";
        } else {
            notifyUrl = address + "/els/esign/esignOperation/callback/esign";
        }
        CreateFlowOneStep flowOneStep = new CreateFlowOneStep();
        flowOneStep.setSigners(signerVOs);
        List<EsignCopiersVO> copiersVOs = new ArrayList<>();
        // The first purchase signer is also the single copier, with their organisation id as
        // identity and identity account type "1".
        EsignCopiersVO copiersVO = new EsignCopiersVO();
        copiersVO.setCopierAccountId(purhcaseSigners.get(0).getAccountId());
        copiersVO.setCopierIdentityAccountId(purhcaseSigners.get(0).getOrgId());
        copiersVO.setCopierIdentityAccountType("1");
        copiersVOs.add(copiersVO);
        flowOneStep.setCopiers(copiersVOs);
        List<EsignDocsVO> docsVOs = new ArrayList<>();
        EsignDocsVO docsVO = new EsignDocsVO();
        // The flow signs exactly one document, with the file id and name saved by uploadFile.
        docsVO.setFileId(esign.getFilesId());
        docsVO.setFileName(esign.getFilesName());
        docsVOs.add(docsVO);
        flowOneStep.setDocs(docsVOs);
        // Flow info is built from the record, the first purchase signer and the callback URL.
        EsignFlowInfoVO flowInfoVO = new EsignFlowInfoVO(esign, purhcaseSigners.get(0), notifyUrl);
        flowOneStep.setFlowInfo(flowInfoVO);
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSONObject.parseObject(JSONObject.toJSONString(flowOneStep)), service,
                invokeBaseRpcService.getIpaasInterfaceCode("one-step-flow-start"));
        // On failure nothing is saved, so launch and flowId keep their earlier values and the
        // launch can be retried.
        Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
        if (!response.isSuccess()) {
            return Result.error(I18nUtil.translate("i18n_alert_IxPWhAKmW_f40249c7", "一步签署发起失败:") + response.getMessage());
        }
        JSONObject jsonObject = (JSONObject) response.getResult();
        // The flowId stored on the head and on both first signers is what esignSigner later
        // matches callbacks against.
        esign.setFlowId(jsonObject.getString("flowId"));
        esign.setLaunch("1");
        esign.setEsignStatus(EsignStatusEmun.UNFINISHED.getValue());
        // 自动开启
        if ("1".equals(esign.getAutoInitiate())) {
            // Auto-initiate records are marked initiated here, which is also why startFlow refuses
            // them.
            esign.setInitiate("1");
        }
        elsEsignService.updateById(esign);
        purhcaseSigners.get(0).setFlowId(esign.getFlowId());
        elsSignersService.updateById(purhcaseSigners.get(0));
        if (!saleSigners.isEmpty()) {
            saleSigners.get(0).setFlowId(esign.getFlowId());
            elsSignersService.updateById(saleSigners.get(0));
        }

        return Result.ok(I18nUtil.translate("i18n_alert_hALR_28390cd5", "发起成功"));
    }

    /**
     * Applies signing-platform callbacks: per-signer updates change one signer row and the
     * matching side status on the head, and a finish event sets the head's flow status and copies
     * the result to the linked contract, order or reconciliation confirmation.
     */
    @Override
    public void esignSigner(JSONObject object) {
        log.info("e签宝签署流程回调[{}]", object.toJSONString());
        if (SIGN_FLOW_UPDATE.equals(object.getString("action"))) {
            // 修改流程中个人的状态和用户信息
            QueryWrapper<ElsSigners> wrapper = new QueryWrapper<>();
            // A signer is found by flow id plus account id; when several rows match only the first
            // is changed, and no match leaves the callback without effect.
            wrapper.eq("flow_id", object.getString("flowId"));
            wrapper.eq("account_id", object.getString("accountId"));
            List<ElsSigners> signers = elsSignersService.list(wrapper);
            if (!signers.isEmpty()) {
                ElsSigners elsSigners = signers.get(0);
                //查询当前状态
                if (A_SIGNED.equals(object.getInteger("signResult"))) {
                    elsSigners.setEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
                } else if (LOSE.equals(object.getInteger("signResult"))) {
                    elsSigners.setEsignStatus(EsignSignerStatusEmun.LOSE.getValue());
                    elsSigners.setReason(object.getString("resultDescription"));
                } else if (REFUSAL.equals(object.getInteger("signResult"))) {
                    elsSigners.setEsignStatus(EsignSignerStatusEmun.REFUSAL.getValue());
                    elsSigners.setReason(object.getString("resultDescription"));
                }
                elsSignersService.updateById(elsSigners);

                // Copies the signer's status to the head's purchase or sale status; any role other
                // than purchase counts as the sale side.
                ElsEsign esign = elsEsignService.getById(elsSigners.getHeadId());
                if (EsignRoleTypeEnum.PURCHASE.getValue().equals(elsSigners.getRoleType())) {
                    esign.setPurchaseEsignStatus(elsSigners.getEsignStatus());
                } else {
                    esign.setSaleEsignStatus(elsSigners.getEsignStatus());
                }
                elsEsignService.updateById(esign);
            }
        } else if (SIGN_FLOW_FINISH.equals(object.getString("action"))) {
            // 修改流程状态
            QueryWrapper<ElsEsign> wrapper = new QueryWrapper<>();
            wrapper.eq("flow_id", object.getString("flowId"));
            // As with signer updates, only the first record carrying this flow id is changed.
            List<ElsEsign> esigns = elsEsignService.list(wrapper);
            if (!esigns.isEmpty()) {
                ElsEsign esign = esigns.get(0);
                String flowStatus = object.getString("flowStatus");
                // flowStatus is stored verbatim as the record's status before the special cases
                // below adjust other fields.
                esign.setEsignStatus(flowStatus);
                // A revoked flow resets launch to "0", so the record can be launched again, and
                // marks the purchase side as UNDONE.
                if (EsignStatusEmun.UNDONE.getValue().equals(flowStatus)) {
                    esign.setLaunch("0");
                    esign.setPurchaseEsignStatus(EsignSignerStatusEmun.UNDONE.getValue());
                }

                // A finished flow marks both sides signed; with auto-archiving the record is also
                // flagged as archived.
                if (EsignStatusEmun.FINISHED.getValue().equals(flowStatus)) {
                    // 自动归档
                    if ("1".equals(esign.getAutoArchiving())) {
                        //直接归档
                        esign.setArchiving("1");
                    }
                    esign.setPurchaseEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
                    esign.setSaleEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
                }
                // The reason is replaced by statusDescription, which is null when the callback
                // omits it.
                esign.setReason(object.getString("statusDescription"));
                elsEsignService.updateById(esign);
                if (EsignBusTypeEnum.CONTRACT.getValue().equals(esign.getBusType())) {
                    //如果流程状态为已签署，将合同状态改为已归档
                    PurchaseContractHead contractHead = purchaseContractHeadService.getById(esign.getRelationId());
                    if (contractHead != null) {
                        // The contract is archived only when flowStatus is "2" and auto-archiving
                        // is on, while endSign is updated for every finishing status.
                        if ("2".equals(flowStatus) && "1".equals(esign.getAutoArchiving())) {
                            //如果自动归档, 直接归档
                            contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
                        }
                        contractHead.setEndSign(esign.getEsignStatus());
                        purchaseContractHeadService.updateById(contractHead);
                        // The sale-side contract, found through relationId, takes over the
                        // purchase contract's status and endSign.
                        SaleContractHead saleContractHead = saleContractHeadService.getById(contractHead.getRelationId());
                        if (saleContractHead != null) {
                            saleContractHead.setContractStatus(contractHead.getContractStatus());
                            saleContractHead.setEndSign(contractHead.getEndSign());
                            saleContractHeadService.updateById(saleContractHead);
                        }
                    }
                } else if (EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType())) {
                    // 订单归档状态改为归档
                    PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(esign.getRelationId());
                    // The order is finalized only for flowStatus "2" with auto-archiving; the sale
                    // order is then updated through the relation held by the purchase order.
                    if (purchaseOrderHeadDTO != null && "2".equals(flowStatus) && "1".equals(esign.getAutoArchiving())) {
                        // 自动归档
                        purchaseOrderHeadDTO.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
                        esignInvokeOrderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
                        esignInvokeOrderRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
                    }

                }

                //设置状态
                //签署完成
                if (EsignStatusEmun.FINISHED.getValue().equals(esign.getEsignStatus())) {
                    //归档状态分为已完成和已归档
                    if ("1".equals(esign.getAutoArchiving())) {
                        //如果开启了自动归档则给已完成状态, 否则给已归档
                        handleConfirmStatus(esign, ConfirmEsignStatusEnum.FINISH.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
                    } else {
                        // In both branches the electronic sign status becomes FINISH; only the
                        // sign status differs.
                        handleConfirmStatus(esign, ConfirmEsignStatusEnum.ARCHIVED.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
                    }
                }
                //取消签署
                if (EsignStatusEmun.UNDONE.getValue().equals(esign.getEsignStatus())) {
                    // Revocation, expiry and refusal pass a null sign status, so only the
                    // electronic sign status changes.
                    handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.BACK.getValue());
                }
                //逾期
                if (EsignStatusEmun.EXPIRED.getValue().equals(esign.getEsignStatus())) {
                    handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.EXPIRED.getValue());
                }
                //拒签
                if (EsignStatusEmun.REFUSAL.getValue().equals(esign.getEsignStatus())) {
                    handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.REFUSAL.getValue());
                }
            }
        }
    }

    /**
     * Acts only on reconciliation confirmations and returns at once for other bus types. A blank
     * argument leaves that field unchanged; the purchase confirmation is saved first, then the
     * record reached through its relationId gets the same values. A missing record at either step
     * ends the call quietly.
     */
    private void handleConfirmStatus(ElsEsign esign, String signStatus, String electronicSignStatus) {
        if (!EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
            return;
        }
        ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(esign.getRelationId());
        if (confirmation == null) {
            return;
        }

        if (StrUtil.isNotBlank(signStatus)) {
            confirmation.setSignStatus(signStatus);
        }
        if (StrUtil.isNotBlank(electronicSignStatus)) {
            confirmation.setElectronicSignStatus(electronicSignStatus);
        }
        esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmation);

        // Without a relation id there is no counterpart record to update.
        if (StringUtils.isEmpty(confirmation.getRelationId())) {
            return;
        }
        // Despite its name, this variable holds the record returned by
        // getSaleReconciliationConfirmationById.
        ReconciliationConfirmationDTO purchaseConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmation.getRelationId());
        if (purchaseConfirmation == null) {
            return;
        }
        if (StrUtil.isNotBlank(signStatus)) {
            purchaseConfirmation.setSignStatus(signStatus);
        }
        if (StrUtil.isNotBlank(electronicSignStatus)) {
            purchaseConfirmation.setElectronicSignStatus(electronicSignStatus);
        }
        esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(purchaseConfirmation);
    }

    /**
     * Manual start for flows that were launched without auto-initiate.
     */
    @Override
    public Result<?> startFlow(String id) {
        ElsEsign esign = elsEsignService.getById(id);
        // 自动开启
        if (esign != null && "1".equals(esign.getAutoInitiate())) {
            return Result.error(I18nUtil.translate("i18n_alert_rtFQLLJOvA_ca4b831f", "该单据流程为自动开启"));
        }
        // A flow id exists only after createFlowOneStep succeeded; a missing record or a blank
        // flow id leads to the "not launched" error.
        if (esign != null && StringUtils.isNotBlank(esign.getFlowId())) {
            // The request body is the flow id wrapped as {"base":{"flowId":...}}; archiveFlow
            // builds the same body.
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("flowId", esign.getFlowId());
            requestJSON.put("base", bascis);
            JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON, service, invokeBaseRpcService.getIpaasInterfaceCode("flow-start"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_QLvAKmW_3418ff05", "流程开起失败:") + response.getMessage());
            }
            // initiate is set only after the gateway reports success.
            esign.setInitiate("1");
            elsEsignService.updateById(esign);
            return Result.ok(I18nUtil.translate("i18n_alert_QLvALR_536ca7e8", "流程开启成功"));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_rtFsLhAIxPWQLWShvA_ed94197", "该单据还未发起一步签署流程，无法开启"));
        }
    }

    /**
     * Manual archive for records without auto-archiving; it requires both side statuses to be
     * signed, which esignSigner sets from callbacks.
     */
    @Override
    public Result<?> archiveFlow(String id) {
        ElsEsign esign = elsEsignService.getById(id);
        // 自动归档
        if (esign != null && "1".equals(esign.getAutoArchiving())) {
            return Result.error(I18nUtil.translate("i18n_alert_rtFQLLJOLA_ca4ba141", "该单据流程为自动归档"));
        }
        // Both purchase and sale statuses must equal A_SIGNED; a null record also ends in the
        // error branch.
        if (esign != null && EsignSignerStatusEmun.A_SIGNED.getValue().equals(esign.getPurchaseEsignStatus()) && EsignSignerStatusEmun.A_SIGNED.getValue().equals(esign.getSaleEsignStatus())) {
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("flowId", esign.getFlowId());
            requestJSON.put("base", bascis);
            JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON, service, invokeBaseRpcService.getIpaasInterfaceCode("flow-archive"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_QLLAKmW_27c1b3eb", "流程归档失败:") + response.getMessage());
            }
            esign.setArchiving("1");
            // Archiving here also forces the record's status to FINISHED, whatever it was before.
            esign.setEsignStatus(EsignStatusEmun.FINISHED.getValue());
            elsEsignService.updateById(esign);
            if (EsignBusTypeEnum.CONTRACT.getValue().equals(esign.getBusType())) {
                //如果流程状态为已签署，将合同状态改为已归档
                PurchaseContractHead contractHead = purchaseContractHeadService.getById(esign.getRelationId());
                if (contractHead != null) {
                    // Unlike the finish callback, the contract is archived here without any
                    // flow-status or auto-archive check, and endSign is left as it was.
                    contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
                    purchaseContractHeadService.updateById(contractHead);
                    SaleContractHead saleContractHead = saleContractHeadService.getById(contractHead.getRelationId());
                    if (saleContractHead != null) {
                        saleContractHead.setContractStatus(contractHead.getContractStatus());
                        saleContractHeadService.updateById(saleContractHead);
                    }
                }
            } else if (EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType())) {
                // 订单归档状态改为归档
                PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(esign.getRelationId());
                if (purchaseOrderHeadDTO != null) {
                    // The order is finalized without a flow-status check, since reaching this
                    // branch already required both sides to be signed.
                    purchaseOrderHeadDTO.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
                    esignInvokeOrderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
                    esignInvokeOrderRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
                }
            }
            //签署完成
            handleConfirmStatus(esign, ConfirmEsignStatusEnum.ARCHIVED.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
            return Result.ok(I18nUtil.translate("i18n_alert_QLLALR_53ddc58a", "流程归档成功"));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_LPWMLjQLShHcLA_a16b54a3", "未签署完成的流程无法进行归档"));
        }
    }

}
