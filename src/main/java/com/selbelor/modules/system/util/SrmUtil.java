/*
 * Validates an uploaded file name against an attachment-extension whitelist that is read, per
 * purchase account, from the "attachmentExtension" dictionary through the base RPC service; any
 * failed check throws ELSBootException with a translated message.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.stream.Collectors;

public class SrmUtil {

    public static void checkFileType(String fileName) {
        if (CharSequenceUtil.isBlank(fileName)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xRuXVVmRJQI_1ca55fd1", "不支持上传空白名字文件"));
        }
        // With no dot the whole name is compared; otherwise the suffix keeps its dot, so
        // "report.PDF" becomes ".PDF" and is matched as ".pdf", meaning dictionary values must be
        // lowercase with a leading dot.
        String lastName = fileName;
        int last = lastName.lastIndexOf(".");
        if (last != -1) {
            lastName = lastName.substring(last, lastName.length());
        }
        List<DictDTO> attachmentExtension = SpringContextUtils.getBean(InvokeBaseRpcService.class)
                .queryDictItemsByCode("attachmentExtension", SysUtil.getPurchaseAccount());
        List<String> fileTypeWhiteList = attachmentExtension.stream().map(DictDTO::getValue).collect(Collectors.toList());
        // An empty dictionary is reported as a configuration error rather than letting every
        // upload through.
        if (fileTypeWhiteList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VGRQIXVAcWRJCJCAoL[attachmentExtension]_a8f3fc17", "请设置文件上传类型限制字典，字典编码为[attachmentExtension]"));
        } else if (!fileTypeWhiteList.contains(lastName.toLowerCase())) {
            throw new ELSBootException(I18nUtil.translate("", "文件上传仅支持以下文件格式:") + fileTypeWhiteList);
        }
    }

}
