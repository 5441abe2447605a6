/*
 * Fills a to-do notification context object with fixed sample values, then asks KMFormatUtils for
 * a request body for the changeRelative operation under a web service namespace. All state lives
 * in local variables of the single method, which returns nothing.
 */
package com.selbelor.modules.extend.api;

import com.selbelor.modules.extend.api.common.utils.KMFormatUtils;
import com.selbelor.modules.extend.api.dto.oa.request.item.NotifyTodoSendContextDTO;

public class KMDEMOTest {

    public void demotest(String[] args) {
        NotifyTodoSendContextDTO notifyTodoSendContextDTO = new NotifyTodoSendContextDTO();
        notifyTodoSendContextDTO.setAppName("SRM");
        // Times are plain strings in year-month-day hour:minute:second form.
        notifyTodoSendContextDTO.setCreateTime("2024-06-14 15:14:13");
        // The creator is given as a single-quoted JSON-style string keyed by PersonNo.
        notifyTodoSendContextDTO.setDocCreator("{'PersonNo':'X000001'}");
        notifyTodoSendContextDTO.setExtendContent("");
        notifyTodoSendContextDTO.setFdDocSubject("");
        notifyTodoSendContextDTO.setFdModelCreateTime("2024-06-14 15:14:13");
        notifyTodoSendContextDTO.setFdModelCreatorName("张三");
        notifyTodoSendContextDTO.setModelName("");
        notifyTodoSendContextDTO.setFdTemplateName("");
        notifyTodoSendContextDTO.setKey("");
        notifyTodoSendContextDTO.setLevel("");
        notifyTodoSendContextDTO.setLink("https://srm.example:9443/srm/bpm/bpmnTodoList");
        notifyTodoSendContextDTO.setMobileLink("");
        notifyTodoSendContextDTO.setModelId("");
        // Setters run in order, so this replaces the empty model name set earlier.
        notifyTodoSendContextDTO.setModelName("SRM流程");
        notifyTodoSendContextDTO.setOthers("");
        notifyTodoSendContextDTO.setPadLink("");
        notifyTodoSendContextDTO.setParam1("");
        notifyTodoSendContextDTO.setParam2("");
        notifyTodoSendContextDTO.setSubject("");
        notifyTodoSendContextDTO.setTargets("");
        notifyTodoSendContextDTO.setType("");
        notifyTodoSendContextDTO.setFdNodeName("");
        notifyTodoSendContextDTO.setFdNodePerson("");

        // Only the operation name and namespace URI are given; both remaining arguments are null.
        KMFormatUtils.getReqBody("changeRelative", "http://webservice.notify.sys.kmss.landray.com/", null, null);
    }
}
