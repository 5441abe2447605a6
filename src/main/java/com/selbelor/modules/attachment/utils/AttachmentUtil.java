/*
 * Checks an uploaded file name's extension against a per-tenant whitelist. The extension is cut
 * from the name, and a static config switch can turn the check off. Otherwise the allowed values
 * come from the tenant's dictionary, fetched through an RPC service. An empty dictionary or an
 * extension that is not listed raises an ELSBootException; a blank name passes without any check.
 */
package com.selbelor.modules.attachment.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 附件通用工具类
 *
 */
public class AttachmentUtil {


    public static void checkFileType(String fileName) {
        if (StrUtil.isBlank(fileName)) {
            return;
        }
        String lastName = fileName;
        // The extension keeps its leading dot, so "Report.PDF" becomes ".PDF" and is compared as
        // ".pdf". A name without a dot is compared whole.
        int last = lastName.lastIndexOf(".");
        if (last != -1) {
            lastName = lastName.substring(last, lastName.length());
        }
        final String fileTypeCheck = SpringContextUtils.getBean(StaticConfig.class).getConfig().get("fileTypeCheck");
        // Only the exact string "0" disables the check; a missing key or any other value keeps it
        // on.
        if ("0".equals(fileTypeCheck)) {
            return;
        }
        final List<DictDTO> attachmentExtension = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryDictItemsByCode("attachmentExtension", TenantContext.getTenant());
        final List<String> fileTypeWhiteList = attachmentExtension.stream().map(DictDTO::getValue).collect(Collectors.toList());
        if (fileTypeWhiteList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VGRQIXVAcWRJCJCAoL[attachmentExtension]_a8f3fc17","请设置文件上传类型限制字典，字典编码为[attachmentExtension]"));
        }
        // Only the file's side is lowercased, so dictionary values must already be lowercase and
        // include the dot to match.
        if (!fileTypeWhiteList.contains(lastName.toLowerCase())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QIXVHRuIIQImK_780a03fb","文件上传仅支持以下文件格式:")+fileTypeWhiteList);
        }
    }
}
