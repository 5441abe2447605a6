/*
 * Turns an enquiry or e-bidding head with its items into a JSON body for publishing to a B2B side.
 * Each typed overload fills the header fields and a "materials" array, then passes both to the
 * JSONObject overload. That overload adds the logged-in user's identity, contact data and role,
 * plus the head's attachments looked up by "srmId". The body is filled in place, and the typed
 * overloads must set "srmId" first because the attachment lookup reads it.
 */
package com.selbelor.modules.inquiry.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.RsaEncryptUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteTypeEnum;
import com.selbelor.modules.inquiry.config.B2bProperties;
import com.selbelor.modules.inquiry.service.PublishToB2BService;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PublishToB2BServiceImpl implements PublishToB2BService {

    @Autowired
    private B2bProperties b2bProperties;

    @Value("${els.path.upload}")
    private String uploadPath;

    /**
     * Upper-case suffixes that mark an attachment as a picture; getFileType compares them against
     * the upper-cased file name.
     */
    private String[] pictures = {".BMP", ".JPG", ".JPEG", ".PNG", ".GIF"};

    /**
     * Fills the given body in place and returns nothing, so callers keep their own reference to
     * read the result. It needs "srmId" to be set beforehand, since attachments are fetched by it.
     */
    @Override
    public void publishToB2B(JSONObject body, JSONArray itemList) {
        LoginUserDTO user = SysUtil.getLoginUser();
        body.put("purchaserCompany", user.getEnterpriseName());
        body.put("srmUserId", user.getId());
        String elsAccount = user.getElsAccount();
        String subAccount = user.getSubAccount();
        AccountRpcService accountService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        Set<String> userRolesSet = accountService.getUserRolesSet(elsAccount, subAccount);
        // "admin" wins over "companyAdmin" when the user has both roles; with neither, an empty
        // string is sent as the role code.
        String roleCode = "";
        if (userRolesSet.contains("admin")) {
            roleCode = "admin";
        } else if (userRolesSet.contains("companyAdmin")) {
            roleCode = "companyAdmin";
        }
        body.put("roleCode", roleCode);
        body.put("elsAccount", elsAccount);
        body.put("subAccount", subAccount);
        body.put("linkman", user.getRealname());
        body.put("mobile", user.getPhone());
        body.put("phone", user.getPhone());
        body.put("wechat", "");
        body.put("email", user.getEmail());
        body.put("materials", itemList);
        JSONArray attachments = new JSONArray();
        PurchaseAttachmentRpcService attachmentService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        List<PurchaseAttachmentDTO> attachmentList = attachmentService.selectByMainId(body.getString("srmId"));
        for (PurchaseAttachmentDTO attachment : attachmentList) {
            String fileName = attachment.getFileName();
            JSONObject obj = new JSONObject();
            // Joins the configured upload root and the stored relative path with the platform
            // separator. For example, root "/data/upload" and path "a/b.png" give
            // "/data/upload/a/b.png" on Unix.
            obj.put("url", uploadPath + File.separator + attachment.getFilePath());
            obj.put("name", fileName);
            obj.put("type", getFileType(fileName));
            attachments.add(obj);
        }
        body.put("attachments", attachments);
    }

    /**
     * Produces a one-entry map whose "secure" value is a fixed text encrypted with a fixed RSA
     * public key. Any encryption failure is rethrown as ELSBootException with a translated
     * message.
     */
    private static Map<String, String> getHeader() {
        try {
            Map<String, String> header = new HashMap<>();
            String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCN1m4v9Cq7z/Y4hDEpfhB4I3xCYl5KROPE30IWmwA21/gduXgfFGEi0HGKsOjJE/kO1nmoQQi/IKqh14RX9CLnQW0klnEbInvgwQ+L9yzCxWGifM156W6Puw9aYA0Eo5ZKClhWDOfS1HYWCCJWqqs+nZPxCyPtFHszPH3vJp3PxQIDAQAB";
            String plainText = "ENrbw+bFAUkwO/2CAEnn+g==";
            header.put("secure", RsaEncryptUtil.encrypt(plainText, publicKey));
            return header;
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_encryption","加密失败"));
        }
    }

    /**
     * Returns 2 for picture files and 1 otherwise, matching case-insensitively. For example,
     * "photo.jpg" upper-cases to "PHOTO.JPG", ends with ".JPG" and gives 2, while "spec.pdf" gives
     * 1.
     */
    private Integer getFileType(String fileName) {
        for (String picture : pictures) {
            if (fileName.toUpperCase().endsWith(picture)) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Formats in the JVM's default time zone, so the same Date can yield different strings on
     * servers in different zones. A null date gives null, which then goes into the body as a null
     * value.
     */
    private String getTimeString(Date date) {
        if (date != null) {
            LocalDateTime time = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            return formatter.format(time);
        }
        return null;
    }

    @Override
    public void publishToB2B(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList) {
        JSONObject body = new JSONObject();
        body.put("srmId", head.getId());
        body.put("srmBusinessNo", head.getEnquiryNumber());
        // The enquiry's apply end time becomes the offer deadline, and its quote end time becomes
        // the validity date.
        body.put("offerEndTime", getTimeString(head.getApplyEndTime()));
        body.put("validityDate", getTimeString(head.getQuoteEndTime()));
        body.put("moreInfo", head.getRemark());
        // Type 1 marks an enquiry; the e-bidding overload sends 2.
        body.put("type", 1);
        // Sends "0" only when the quote type equals the tax-excluding value; any other value, null
        // included, sends "1".
        String isTax = EnquiryQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(head.getQuoteType()) ? "0" : "1";
        body.put("isTax", isTax);
        JSONArray materialList = new JSONArray();
        for (PurchaseEnquiryItem item : itemList) {
            JSONObject material = new JSONObject();
            // A blank material name is replaced by a fixed default label.
            material.put("name", StrUtil.isBlank(item.getMaterialName()) ? "询价寻源" : item.getMaterialName());
            material.put("brand", item.getMaterialSpec());
            // A missing quantity is sent as 1 rather than null.
            material.put("purchaseQuantity", item.getRequireQuantity() == null ? BigDecimal.ONE : item.getRequireQuantity());
            material.put("description", item.getPurchaseRemark());
            material.put("orders", item.getItemNumber());
            material.put("unit", item.getPurchaseUnit());
            materialList.add(material);
        }
        publishToB2B(body, materialList);
    }

    @Override
    @Async
    public void publishToB2B(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        JSONObject body = new JSONObject();
        body.put("srmId", head.getId());
        body.put("srmBusinessNo", head.getEbiddingNumber());
        body.put("offerEndTime", getTimeString(head.getApplyEndTime()));
        // Here the bidding end time, not a quote end time, fills validityDate.
        body.put("validityDate", getTimeString(head.getEndTime()));
        body.put("moreInfo", head.getPurchaseRemark());
        // Type 2 marks an e-bidding.
        body.put("type", 2);
        String isTax = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(head.getQuoteType()) ? "0" : "1";
        body.put("isTax", isTax);
        JSONArray materialList = new JSONArray();
        for (PurchaseEbiddingItem item : itemList) {
            JSONObject material = new JSONObject();
            material.put("name", StrUtil.isBlank(item.getMaterialName()) ? "竞价寻源" : item.getMaterialName());
            material.put("brand", item.getMaterialSpec());
            material.put("purchaseQuantity", item.getRequireQuantity() == null ? BigDecimal.ONE : item.getRequireQuantity());
            material.put("description", item.getPurchaseRemark());
            material.put("orders", item.getItemNumber());
            material.put("unit", item.getPurchaseUnit());
            materialList.add(material);
        }
        publishToB2B(body, materialList);
    }
}
