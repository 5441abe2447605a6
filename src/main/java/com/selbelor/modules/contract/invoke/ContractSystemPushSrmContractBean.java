/*
 * Takes a contract pushed in as JSON from an outside system and stores it as an SRM purchase
 * contract. It then sends the contract to the supplier and writes the related price records, all
 * in one transaction. The flow sets a fixed tenant and the creator as login user, then checks the
 * header and lines and rejects a contract number that already exists. It then fills template,
 * supplier and status fields and moves each attachment from its remote URL into file storage.
 * After saving and publishing, rebate-agreement contracts are split per rebate cycle and update
 * agreement unit prices, while purchase contracts add standard material price records.
 */
package com.selbelor.modules.contract.invoke;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractHead;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;
import com.selbelor.modules.contract.enumerate.ContractSrmTypeMapperEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseRebateAgreementContractHeadService;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Registered under this bean name as a SimpleOpenApiRpcService, so the open-API entry point is the
 * single invoke method below.
 */
@Component("contractSystemPushSrmContractBean")
public class ContractSystemPushSrmContractBean implements SimpleOpenApiRpcService {

    /**
     * Supplies the contract templates and the file upload used for attachments.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Resolves the creator's job number to an SRM sub-account, which becomes the login user for
     * the rest of the call.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private PurchaseRebateAgreementContractHeadService purchaseRebateAgreementContractHeadService;

    /**
     * Matches the pushed supplier name against supplier master data to decide whether the contract
     * is published to a supplier account.
     */
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * Writes to the price library: a batch add for purchase contracts and an agreement-price
     * update for rebate agreements.
     */
    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    /**
     * Any RuntimeException, including the IllegalArgumentException thrown by every failed Assert
     * below, rolls back the contract, rebate and price writes made in this call.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public JSONObject invoke(JSONObject jsonObject) {
        //初始化租户
        TenantContext.setTenant("1453123");
        //赋值参数
        PurchaseContractHeadVO purchaseContractHeadVO = JSONObject.parseObject(jsonObject.toJSONString(), PurchaseContractHeadVO.class);
        //校验参数
        Assert.isTrue(StringUtils.isNotBlank(purchaseContractHeadVO.getCreateBy()), I18nUtil.translate("", "【createBy】创建人工号不能为空！"));
        // The tenant must already be set, because the account lookup is scoped to
        // TenantContext.getTenant(); the lookup key is the createBy job number.
        ElsSubAccountDTO accountDTO = invokeAccountRpcService.getAccount(TenantContext.getTenant(),purchaseContractHeadVO.getCreateBy());
        Assert.isTrue( accountDTO!= null, I18nUtil.translate("", "创建人工号${0}SRM找不到账号！", new String[]{purchaseContractHeadVO.getCreateBy()}));
        LoginUser loginUser = new LoginUser();
        // Copies the account's matching properties into a fresh LoginUser and binds it to the
        // context, so the save and publish services run as the creator; its elsAccount is later
        // stamped on each attachment.
        BeanUtils.copyProperties(accountDTO,loginUser);
        LoginUserContext.setUser(loginUser);
        //合同类型与合同编码
        String contractType = purchaseContractHeadVO.getContractType();
        // Both values are required; contractNumber is the key for the duplicate check and for
        // naming stored attachment files.
        String contractNumber = purchaseContractHeadVO.getContractNumber();
        Assert.isTrue(StringUtils.isNotBlank(contractType), I18nUtil.translate("", "【contractType】合同类型不能为空！"));
        Assert.isTrue(StringUtils.isNotBlank(purchaseContractHeadVO.getContractNumber()), I18nUtil.translate("", "【contractNumber】合同编码不能为空！"));
        // Maps the outside contract type onto an SRM type; an unknown value returns null and is
        // rejected on the next line before any data is written.
        ContractSrmTypeMapperEnum contractSrmTypeMapperEnum = ContractSrmTypeMapperEnum.getByContractValue(contractType);
        Assert.isTrue(contractSrmTypeMapperEnum != null, I18nUtil.translate("", "合同类型${0}映射不存在，请联系管理员处理！",new String[]{contractType}));
        //合同行数据
        List<PurchaseContractItem> purchaseContractItemList = CollectionUtil.isNotEmpty(purchaseContractHeadVO.getPurchaseContractItemList()) ? purchaseContractHeadVO.getPurchaseContractItemList(): Collections.EMPTY_LIST;
        //合同必填字段校验
        for (PurchaseContractItem item : purchaseContractItemList){
            // Only PURCHASE_CONTRACT lines must carry taxRate, taxCode and the tax-inclusive
            // price, because the purchase-contract price branch divides by the tax rate; other
            // types skip these checks.
            if(contractSrmTypeMapperEnum != ContractSrmTypeMapperEnum.REBATE_AGREEMENT_CONTRACT){
                //采购合同，taxRate|taxCode|price必填
                if(ContractSrmTypeMapperEnum.PURCHASE_CONTRACT == contractSrmTypeMapperEnum){
                    Assert.isTrue(StringUtils.isNotBlank(item.getTaxRate()), I18nUtil.translate("", "合同行${0}税率为空！", new String[]{item.getItemNumber()}));
                    Assert.isTrue(StringUtils.isNotBlank(item.getTaxCode()), I18nUtil.translate("", "合同行${0}税码为空！", new String[]{item.getItemNumber()}));
                    Assert.isTrue(item.getPrice()!=null, I18nUtil.translate("", "合同行${0}含税价格为空！", new String[]{item.getItemNumber()}));
                }
            }
            //政策适用公司
            if(StringUtils.isNotBlank(item.getPolicyCompanyScope())){
                // The scope arrives as a JSON string array and is stored as a comma-joined string,
                // e.g. ["A","B"] becomes "A,B"; a value that is not a JSON array makes parseArray
                // throw and aborts the push.
                List<String> list = JSONArray.parseArray(item.getPolicyCompanyScope(), String.class);
                String policyCompanyScope = list.stream().collect(Collectors.joining(","));
                item.setPolicyCompanyScope(policyCompanyScope);
            }
            // Parses taxRate as a number only to validate it; the sum is discarded. A value such
            // as "13%" fails here with a readable error instead of failing later in the price
            // step.
            if(StringUtils.isNotBlank(item.getTaxRate())){
                try {
                    new BigDecimal(100).add(new BigDecimal(item.getTaxRate()));
                } catch (Exception e) {
                    throw new ELSBootException("合同行字段taxRate类型为数字类型，值【"+item.getTaxRate()+"】转换失败！");
                }
            }
        }

        //1.合同单号重复，不允许重复推送
        List<PurchaseContractHead> contractHeadList = purchaseContractHeadService.lambdaQuery().eq(PurchaseContractHead::getContractNumber, contractNumber).list();
        // Any existing head with the same contract number rejects the push, so a resend with the
        // same number always fails.
        Assert.isTrue(CollectionUtil.isEmpty(contractHeadList), I18nUtil.translate("", "合同单号${0}已存在，不允许重复推！",new String[]{contractNumber}));
        //生成表头数据
        PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
        // Copies the VO's matching header properties; id, type, template and status fields are
        // then set explicitly.
        BeanUtils.copyProperties(purchaseContractHeadVO, purchaseContractHead);
        //合同表单
        List<TemplateHeadDTO> templateHeadDTOList = invokeBaseRpcService.getTemplateByType("contract");
        // Keeps only contract templates whose extend field equals the mapped SRM type value; the
        // first match supplies the template account, name, number and version.
        templateHeadDTOList = templateHeadDTOList.stream().filter(item -> contractSrmTypeMapperEnum.getValue().equals(item.getExtend())).toList();
        Assert.isTrue(CollectionUtil.isNotEmpty(templateHeadDTOList), I18nUtil.translate("", "合同类型${0}_${1}找不到业务模板，请联系管理员处理！", new String[]{contractType,contractSrmTypeMapperEnum.getDescription()}));
        TemplateHeadDTO templateHeadDTO = templateHeadDTOList.get(0);

        //设置表单字段
        purchaseContractHead.setId(IdWorker.getIdStr());
        // The stored contract type is the SRM value, not the outside code that was pushed.
        purchaseContractHead.setContractType(contractSrmTypeMapperEnum.getValue());
        purchaseContractHead.setTemplateAccount(templateHeadDTO.getElsAccount());
        purchaseContractHead.setTemplateName(templateHeadDTO.getTemplateName());
        purchaseContractHead.setTemplateNumber(templateHeadDTO.getTemplateNumber());
        // Concatenating with "" turns the template version into the string the head field expects.
        purchaseContractHead.setTemplateVersion(templateHeadDTO.getTemplateVersion()+"");
        // The pushed contract counts as already approved, and its status stays null unless the
        // business type rule below sets it.
        purchaseContractHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        purchaseContractHead.setContractStatus(null);

        //按供应商名称匹配供应商主数据，匹配到则发布给供应商
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.listBySupplierName(purchaseContractHead.getSupplierName());
        // The flag is handed to publish; when a match exists, the first master-data record
        // overwrites the pushed supplier name and fills toElsAccount and supplierCode, which the
        // price records later copy.
        boolean publishSupplier = CollectionUtil.isNotEmpty(supplierMasterDataDTOList);
        if(CollectionUtil.isNotEmpty(supplierMasterDataDTOList)){
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOList.get(0);
            purchaseContractHead.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
            purchaseContractHead.setSupplierName(supplierMasterDataDTO.getSupplierName());
            purchaseContractHead.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
        }
        //业务类型为4时，合同状态调整为“已关闭”
        if("4".equals(purchaseContractHead.getBusinessType())){
            purchaseContractHead.setContractStatus(ContractStatusEnum.CLOSED.getValue());
        }
        //2.处理附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseContractHeadVO.getPurchaseAttachmentList();
        // The date folder is computed once, so every attachment of one push lands in the same
        // yyyyMMdd folder.
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        String nowday = dtf.format(time);
        // A null attachment list is looped as empty, but the original value, possibly null, is
        // still what saveMain and publish receive.
        for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList == null ? Collections.<PurchaseAttachmentDTO>emptyList() : purchaseAttachmentList) {
            try{
                // Fbk1 carries the remote download URL of the attachment.
                byte[] fileBytes = downloadAttachment(attachmentDTO.getFbk1());
                // Builds a path like /files/<tenant>/<yyyyMMdd>/<contractNumber>_<fileName>.
                String filePathParent = File.separator + "files" + File.separator + TenantContext.getTenant() + File.separator + nowday;
                String filePath = filePathParent + File.separator + purchaseContractHead.getContractNumber() + "_" + attachmentDTO.getFileName();
                // On a platform whose File.separator is a backslash, the path is rewritten with
                // forward slashes before upload and storage.
                if(filePathParent.contains("\\")){
                    filePath = filePath.replace("\\","/");
                }
                invokeBaseRpcService.uploadFiles(fileBytes,filePath,attachmentDTO.getFileName());

                // Each attachment gets a new id and is linked to the contract through businessType
                // "contract" and sourceNumber equal to the contract number.
                attachmentDTO.setId(IdWorker.getIdStr());
                attachmentDTO.setBusinessType("contract");
                attachmentDTO.setSourceNumber(purchaseContractHead.getContractNumber());
                attachmentDTO.setFilePath(filePath);
                attachmentDTO.setUploadElsAccount(loginUser.getElsAccount());
                // File size is recorded as the downloaded byte count, stored as a string.
                attachmentDTO.setFileSize(String.valueOf(fileBytes.length));
                // The download URL is cleared after upload, so the stored record points only at
                // the uploaded filePath.
                attachmentDTO.setFbk1(null);
            }catch (Exception e){
                // Any download or upload failure is wrapped and stops the whole push; no partial
                // attachment set is saved.
                throw new ELSBootException(e);
            }
        }
        //保存
        purchaseContractHeadService.saveMain(purchaseContractHead, purchaseContractItemList, purchaseContractHeadVO.getPurchaseContractContentItemList(),
                purchaseAttachmentList,purchaseContractHeadVO.getPurchaseContractPromiseList(),purchaseContractHeadVO.getContractItemCustom1List(),
                purchaseContractHeadVO.getContractItemCustom2List(),purchaseContractHeadVO.getContractItemCustom3List(),
                purchaseContractHeadVO.getContractItemCustom4List(),purchaseContractHeadVO.getContractItemCustom5List());

        //发送至供应商
        purchaseContractHeadService.publish(purchaseContractHead,purchaseContractItemList, purchaseContractHeadVO.getPurchaseContractContentItemList(), purchaseAttachmentList,publishSupplier);

        //3.返利协议合同处理逻辑
        if(ContractSrmTypeMapperEnum.REBATE_AGREEMENT_CONTRACT == contractSrmTypeMapperEnum){
            //保存返利协议合同
            List<TemplateHeadDTO> rebateAgreementContractDetailTemplateDtoList = invokeBaseRpcService.getTemplateByType("rebateAgreementContractDetail");
            // The first rebate-agreement-detail template is used for every rebate head created
            // below.
            TemplateHeadDTO headDTO = rebateAgreementContractDetailTemplateDtoList.get(0);
            //按照返利期限拆分生产多份返利协议合同
            Map<String, List<PurchaseContractItem>> listMap = purchaseContractItemList.stream().collect(Collectors.groupingBy(PurchaseContractItem::getRebateCycle));
            for (String rebateCycle : listMap.keySet()){
                List<PurchaseContractItem> contractItemList = listMap.get(rebateCycle);
                // Defensive skip; groupingBy never yields an empty group.
                if(CollectionUtil.isEmpty(contractItemList)){
                    continue;
                }
                //创建返利协议合同
                PurchaseRebateAgreementContractHead agreementContractHead = new PurchaseRebateAgreementContractHead();
                // Copies the saved contract head, including its id, so the new id set two lines
                // below is what keeps each rebate head distinct from the contract.
                BeanUtils.copyProperties(purchaseContractHead, agreementContractHead);
                agreementContractHead.setRebateCycle(rebateCycle);//返利期限
                agreementContractHead.setId(IdWorker.getIdStr());
                // The business account is the current tenant, which is the fixed tenant set at the
                // start.
                agreementContractHead.setBusAccount(TenantContext.getTenant());
                agreementContractHead.setTemplateAccount(headDTO.getElsAccount());
                agreementContractHead.setTemplateName(headDTO.getTemplateName());
                agreementContractHead.setTemplateNumber(headDTO.getTemplateNumber());
                agreementContractHead.setTemplateVersion(headDTO.getTemplateVersion()+"");
                //返利协议合同行数据
                List<PurchaseRebateAgreementContractItem> rebateAgreementList = contractItemList.stream().map(item -> {
                    PurchaseRebateAgreementContractItem rebateItem = new PurchaseRebateAgreementContractItem();
                    BeanUtils.copyProperties(item, rebateItem);
                    return rebateItem;
                }).collect(Collectors.toList());
                // Every rebate head in the loop receives the same full attachment list.
                purchaseRebateAgreementContractHeadService.saveMain(agreementContractHead, rebateAgreementList,purchaseAttachmentList);
            }
            //价格库处理
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            // Only material number and agreement unit price are sent; lines with a blank material
            // number are left out.
            for (PurchaseContractItem purchaseContractItem : purchaseContractItemList){
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                if(StringUtils.isBlank(purchaseContractItem.getMaterialNumber())){
                    continue;
                }
                records.setMaterialNumber(purchaseContractItem.getMaterialNumber());
                records.setAgreementUnitPrice(purchaseContractItem.getAgreementUnitPrice());
                recordsList.add(records);
            }
            // The update RPC is skipped when no line had a material number.
            if(CollectionUtil.isNotEmpty(recordsList)){
                contractInvokeMainDataRpcService.updateAgreementUnitPriceByMaterialNumber(recordsList);
            }
        }else if(ContractSrmTypeMapperEnum.PURCHASE_CONTRACT == contractSrmTypeMapperEnum){
            //价格库录入
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseContractItem purchaseContractItem : purchaseContractItemList){
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                // Copies matching line properties first, so the explicit setters below override
                // anything copied under the same name.
                BeanUtils.copyProperties(purchaseContractItem,records);
                //含税价格
                records.setPrice(purchaseContractItem.getPrice());
                BigDecimal rate = null;
                try {
                    // Net price = price × 100 / (100 + taxRate), rounded half-up to 6 decimals;
                    // e.g. price 113 and taxRate "13" give rate 113 and net price 100.000000.
                    rate = new BigDecimal(100).add(new BigDecimal(purchaseContractItem.getTaxRate()));
                } catch (Exception e) {
                    throw new ELSBootException("合同行字段taxRate类型为数字类型，值【"+purchaseContractItem.getTaxRate()+"】转换失败！");
                }
                BigDecimal netPrice = purchaseContractItem.getPrice().multiply(new BigDecimal(100)).divide(rate, 6, BigDecimal.ROUND_HALF_UP);
                records.setNetPrice(netPrice);
                records.setPurchaseGroup(purchaseContractHead.getPurchaseGroup());
                records.setPurchaseOrg(purchaseContractHead.getPurchaseOrg());
                records.setCompany(purchaseContractHead.getCompany());
                records.setPurchaseUnit(purchaseContractItem.getPurchaseUnit());
                // Links the price record back to this contract's head and line; the head id was
                // assigned before saveMain.
                records.setSourceId(purchaseContractHead.getId());
                records.setSourceItemId(purchaseContractItem.getId());
                records.setSourceType(PriceSourceTypeEnum.CONTRACT.getValue());
                records.setSourceNumber(purchaseContractHead.getContractNumber());
                records.setSourceItemNumber(purchaseContractItem.getItemNumber());
                // Records are entered as approved standard material prices sourced from a
                // contract.
                records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
                records.setCurrencyCode(purchaseContractItem.getCurrency());
                records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
                records.setCurrencyCode(purchaseContractItem.getCurrency());
                records.setMinPackQuantity(purchaseContractItem.getMinPackQuantity());
                records.setMinQuantity(purchaseContractItem.getMinOrderQuantity());
                // Validity dates and supplier fields come from the head, so every record of one
                // contract shares them, including the supplier values replaced by the master-data
                // match.
                records.setEffectiveDate(purchaseContractHead.getEffectiveDate());
                records.setExpiryDate(purchaseContractHead.getExpiryDate());
                records.setToElsAccount(purchaseContractHead.getToElsAccount());
                records.setSupplierCode(purchaseContractHead.getSupplierCode());
                records.setSupplierName(purchaseContractHead.getSupplierName());
                recordsList.add(records);
            }
            // Called even when the contract has no lines, in which case the list is empty.
            contractInvokeMainDataRpcService.addBatch(recordsList);
        }
        // The caller gets a null result on success; failures reach it only as exceptions.
        return null;
    }

    /**
     * 下载附件内容
     */
    private byte[] downloadAttachment(String fileUrl) throws Exception {
        // The URL is taken as given from the attachment's fbk1 field; a malformed value throws
        // MalformedURLException, which the caller wraps.
        URL url = new URL(fileUrl);
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setRequestMethod("GET");
        // Sends a browser-style User-Agent header with the plain GET.
        httpConn.setRequestProperty("User-Agent", "Mozilla/5.0");

        // getResponseCode performs the request; only 200 is accepted, and other codes throw with
        // the code in the message, which fails the push.
        int responseCode = httpConn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // The whole body is read into memory, and the stream is closed by try-with-resources
            // even if reading fails.
            try (InputStream inputStream = httpConn.getInputStream()) {
                return IOUtils.toByteArray(inputStream);
            }
        } else {
            throw new RuntimeException("下载失败，响应码: " + responseCode);
        }
    }
}
