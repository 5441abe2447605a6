/*
 * Handles the OA approval flow for supplier qualification forms, each looked up by bill number.
 * start builds an XML payload from the form, the matching supplier master data and both attachment
 * sources, then posts it to the OA create-supplier interface. Only when OA confirms does it mark
 * the form AUDIT_DOING. pass and reject later move the form from AUDIT_DOING to finished or
 * rejected, and pass then pushes the supplier to SAP. start must therefore succeed before either
 * callback, because updateAuditStatus rejects any form not in AUDIT_DOING. The service base
 * address comes from StaticConfig when the instance is built.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.supplier.dto.SupplierQualificationFromDTO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;
import com.selbelor.modules.supplier.mapper.SupplierQualificationFromMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierQualificationFileService;
import com.selbelor.modules.supplier.service.SupplierQualificationFromService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.uflo.utils.XmlUtils;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;

@Component
public class OaSupplierQualificationAdapter implements OaCallbackService {

    /**
     * The qualification-form table is reached two ways: updateAuditStatus reads through this
     * mapper and writes through the service below.
     */
    @Autowired
    SupplierQualificationFromMapper supplierQualificationFromMapper;

    @Autowired
    SupplierQualificationFromService supplierQualificationFromService;

    @Autowired
    InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private CallInterfaceService callInterfaceService;

    @Autowired
    private SupplierQualificationFileService supplierQualificationFileService;
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    /**
     * Field initialisers run when the instance is constructed, before the autowired fields are
     * injected, so the config is fetched through the static Spring context lookup.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    /**
     * Base prefix for the attachment download links built in push2OA; if the key is absent the
     * value is null, and string concatenation then writes the text "null" into each link.
     */
    private String address = config.get("service.address");

    /**
     * Submission only: the form becomes AUDIT_DOING inside push2OA, and only after OA reports
     * success.
     */
    public void start(String number) {
        push2OA(number);
    }

    /**
     * getOne with a wrapper throws if more than one form shares the bill number, so bill numbers
     * must be unique.
     */
    public void pass(String number) {
        LambdaQueryWrapper<SupplierQualificationFrom> wrapperPurchaseEbiddingHead = Wrappers.lambdaQuery();
        wrapperPurchaseEbiddingHead.eq(SupplierQualificationFrom::getBillNo, number);
        SupplierQualificationFrom dbHead = supplierQualificationFromService.getOne(wrapperPurchaseEbiddingHead);
        Assert.notNull(dbHead, "供应商资质单据不存在：" + number);
        // The status check runs before the SAP push, so a repeated pass callback for the same bill
        // throws here and does not push the supplier again.
        updateAuditStatus(dbHead.getId(), AuditStatusEnum.AUDIT_FINISH);
        // Builds the SAP request: the form's own account as elsAccount, the supplier code as the
        // target account, the bill number, and operation type "I".
        SupplierMasterDataVO vo = new SupplierMasterDataVO();
        vo.setElsAccount(dbHead.getElsAccount());
        vo.setToElsAccount(dbHead.getSupplierCode());
        vo.setBillNo(dbHead.getBillNo());
        vo.setOperationType("I");
        supplierMasterDataService.addorUpdateSupplierSap(vo);
    }

    /**
     * Same lookup as pass, but it only sets AUDIT_REJECT; nothing is sent to SAP.
     */
    public void reject(String number) {
        LambdaQueryWrapper<SupplierQualificationFrom> wrapperPurchaseEbiddingHead = Wrappers.lambdaQuery();
        wrapperPurchaseEbiddingHead.eq(SupplierQualificationFrom::getBillNo, number);
        SupplierQualificationFrom dbHead = supplierQualificationFromService.getOne(wrapperPurchaseEbiddingHead);
        Assert.notNull(dbHead, "供应商资质单据不存在：" + number);
        updateAuditStatus(dbHead.getId(), AuditStatusEnum.AUDIT_REJECT);
    }

    /**
     * Reloads the form by id and allows only the move out of AUDIT_DOING, so duplicate or late
     * callbacks fail with the bill number in the message. It also sets needAudit to "1" in the
     * same update.
     */
    private void updateAuditStatus(String id, AuditStatusEnum auditStatusEnum) {
        SupplierQualificationFrom supplierQualificationFrom = supplierQualificationFromMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>().eq(SupplierQualificationFrom::getId, id));
        // The comparison is called on the enum value, so a null status on the form also counts as
        // not pending and throws.
        if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(supplierQualificationFrom.getAuditStatus()))
            throw new ELSBootException("该单据非待审批状态，请问重复操作！单号：" + supplierQualificationFrom.getBillNo());
        supplierQualificationFrom.setAuditStatus(auditStatusEnum.getValue());
        supplierQualificationFrom.setNeedAudit("1");
        supplierQualificationFromService.updateById(supplierQualificationFrom);
    }

    private void push2OA(String number) {
        JSONObject body = new JSONObject();
        // Starts as an empty DTO; copyProperties then fills every property whose name and type
        // match the form entity.
        SupplierQualificationFromDTO supplierQualificationFromDTO = SupplierQualificationFromDTO.builder().build();
        SupplierQualificationFrom supplierQualificationFrom = supplierQualificationFromService.lambdaQuery().eq(SupplierQualificationFrom::getBillNo, number).one();
        Assert.notNull(supplierQualificationFrom, "供应商资质单据不存在：" + number);
        BeanUtils.copyProperties(supplierQualificationFrom, supplierQualificationFromDTO);

        LambdaQueryWrapper<SupplierMasterData> wrapperSupplierMasterData = Wrappers.lambdaQuery();
        // The master data is found by supplier name, not supplier code, and getOne requires that
        // at most one record carries that name.
        wrapperSupplierMasterData.eq(SupplierMasterData::getSupplierName, supplierQualificationFromDTO.getSupplierName());
        SupplierMasterData supplierMasterData = supplierMasterDataService.getOne(wrapperSupplierMasterData);
        // The detailed view supplies the access category and the bank account list used further
        // down.
        SupplierMasterDataVO supplierMasterDataVO = supplierMasterDataService.getDataById(supplierMasterData.getId());

        Element root = XmlUtils.createRootElement("root");
        XmlUtils.appendElement(root, "billNo", supplierQualificationFromDTO.getBillNo());
        XmlUtils.appendElement(root, "createBy", supplierQualificationFromDTO.getCreateBy());
        // The form's desc value is sent twice, under BusinessType here and under lsywlx below.
        XmlUtils.appendElement(root, "BusinessType", supplierQualificationFromDTO.getDesc());
        XmlUtils.appendElement(root, "supplierCode", supplierQualificationFromDTO.getSupplierCode());
        XmlUtils.appendElement(root, "supplierName", supplierQualificationFromDTO.getSupplierName());
        // materialType is the only header field taken from master data rather than from the form.
        XmlUtils.appendElement(root, "materialType", supplierMasterDataVO.getAccessCategory());
        XmlUtils.appendElement(root, "businessScope", supplierQualificationFromDTO.getBusinessScope());
        XmlUtils.appendElement(root, "setOfBooks", supplierQualificationFromDTO.getSetOfBooks());
        XmlUtils.appendElement(root, "setOfBooksName", supplierQualificationFromDTO.getSetOfBooksName());
        XmlUtils.appendElement(root, "corporationNature", supplierQualificationFromDTO.getCorporationNature());
        XmlUtils.appendElement(root, "sapCurrency", supplierQualificationFromDTO.getSapCurrency());
        XmlUtils.appendElement(root, "creditTerm", supplierQualificationFromDTO.getCreditTerm());
        XmlUtils.appendElement(root, "abstractDesc", supplierQualificationFromDTO.getAbstractDesc());
        XmlUtils.appendElement(root, "lsywlx", supplierQualificationFromDTO.getDesc());

        //联系人信息
        Element contactInformationList = XmlUtils.createRootElement("contactInformationList");
        // Contact details come from the form and always form exactly one data entry.
        Element contactInformationListdata = XmlUtils.createRootElement("data");
        XmlUtils.appendElement(contactInformationListdata, "country", supplierQualificationFromDTO.getCountry());
        XmlUtils.appendElement(contactInformationListdata, "province", supplierQualificationFromDTO.getProvince());
        XmlUtils.appendElement(contactInformationListdata, "city", supplierQualificationFromDTO.getCity());
        XmlUtils.appendElement(contactInformationListdata, "liaisonMan", supplierQualificationFromDTO.getLiaisonMan());
        XmlUtils.appendElement(contactInformationListdata, "position", supplierQualificationFromDTO.getPosition());
        XmlUtils.appendElement(contactInformationListdata, "telNo", supplierQualificationFromDTO.getTelNo());
        XmlUtils.appendElement(contactInformationListdata, "mobile", supplierQualificationFromDTO.getMobile());
        XmlUtils.appendElement(contactInformationListdata, "mail", supplierQualificationFromDTO.getMail());
        XmlUtils.appendElement(contactInformationListdata, "postalCode", supplierQualificationFromDTO.getPostalCode());
        XmlUtils.appendElement(contactInformationListdata, "companyAddress", supplierQualificationFromDTO.getCompanyAddress());
        // The data node goes into the list element, and the list element then goes under root.
        XmlUtils.appendElement(contactInformationList, contactInformationListdata);
        XmlUtils.appendElement(root, contactInformationList);

        //银行信息
        Element bankInformationList = XmlUtils.createRootElement("bankInformationList");
        // One data entry is added per master-data bank account. The form's credit code is repeated
        // in each entry, as both creditCode and infoTaxNumber. An empty list still emits an empty
        // bankInformationList element.
        List<SupplierBankInfo> bankInfoList = supplierMasterDataVO.getSupplierBankInfoList();
        for (SupplierBankInfo bankInfo : bankInfoList) {
            Element bankInformationListdata = XmlUtils.createRootElement("data");
            XmlUtils.appendElement(bankInformationListdata, "payee", bankInfo.getFbk11());
            XmlUtils.appendElement(bankInformationListdata, "bank", bankInfo.getFbk8());
            XmlUtils.appendElement(bankInformationListdata, "depositBank", bankInfo.getBankCode());
            XmlUtils.appendElement(bankInformationListdata, "bankNo", bankInfo.getBankAccount());
            XmlUtils.appendElement(bankInformationListdata, "creditCode", supplierQualificationFromDTO.getCreditCode());
            XmlUtils.appendElement(bankInformationListdata, "payType", supplierQualificationFromDTO.getPayType());
            XmlUtils.appendElement(bankInformationListdata, "provinceBank", bankInfo.getBankProvince());
            XmlUtils.appendElement(bankInformationListdata, "cityBank", bankInfo.getBankCity());
            XmlUtils.appendElement(bankInformationListdata, "addressBank", bankInfo.getFbk12());
            XmlUtils.appendElement(bankInformationListdata, "infoTaxNumber", supplierQualificationFromDTO.getCreditCode());
            XmlUtils.appendElement(bankInformationList, bankInformationListdata);
        }
        XmlUtils.appendElement(root, bankInformationList);

        // Form attachments are selected by the business type string "supplierQualificationFrom"
        // together with the form id.
        List<PurchaseAttachment> purchaseAttachments = purchaseAttachmentService.select("supplierQualificationFrom", supplierQualificationFrom.getId());
        Element fjList = XmlUtils.createRootElement("fjList");
        for (PurchaseAttachment attachmentDTO : purchaseAttachments) {
            Element fjData = XmlUtils.createRootElement("data");
            // Each entry is a link to the tokenless download endpoint; for attachment id 42 the
            // link is address followed by
            // /els/attachment/purchaseAttachment/downloadNoToken?id=42.
            String fileUrl = address + "/els/attachment/purchaseAttachment/downloadNoToken?id=" + attachmentDTO.getId();
            XmlUtils.appendElement(fjData, "fjlj", fileUrl);
            XmlUtils.appendElement(fjList, fjData);
        }
        // Qualification files are looked up with the supplier code used as the els account. Their
        // links use a different download path but go into the same fjList as the form attachments.
        List<SupplierQualificationFile> supplierQualificationFiles = supplierQualificationFileService.queryByElsAccount(supplierQualificationFrom.getSupplierCode());
        for (SupplierQualificationFile attachmentDTO : supplierQualificationFiles) {
            Element fjData=XmlUtils.createRootElement("data");
             String fileUrl = address + "/els/supplier/supplierQualificationFile/downloadNoToken?id=" + attachmentDTO.getId();
            XmlUtils.appendElement(fjData, "fjlj", fileUrl);
            XmlUtils.appendElement(fjList, fjData);
        }
        XmlUtils.appendElement(root, fjList);

        // The whole XML tree is sent as a string in the single JSON field in0 to the interface
        // registered under OA_SRM_CREATE_SUPPLIER.
        String xmlStr = XmlUtils.nodeToString(root);
        body.put("in0", xmlStr);
        Result<?> response = callInterfaceService.callInterfacePostResult(InterfaceCodeEnum.OA_SRM_CREATE_SUPPLIER.getValue(), body);
        // When the call itself fails, the submission fails with the call's message.
        if (response.isSuccess()) {
            // A successful call is not enough: the message must parse as JSON, and its out text
            // must contain "成功". Any other out text is reported back as the rejection reason.
            JSONObject jsonObject = JSONObject.parseObject(response.getMessage());
            String returnType = jsonObject.getString("out");
            if (!returnType.contains("成功")) {
                throw new ELSBootException("提交审批失败，OA返回信息：" + returnType);
            }
            // This status write is the step that lets pass or reject run later; if it is skipped,
            // both callbacks throw.
            supplierQualificationFrom.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
            supplierQualificationFromService.updateById(supplierQualificationFrom);
        } else {
            throw new ELSBootException("提交审批失败：" + response.getMessage());
        }
    }
}
