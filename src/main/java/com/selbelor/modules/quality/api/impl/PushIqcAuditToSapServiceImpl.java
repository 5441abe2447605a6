/*
 * Converts an IQC approval into the request body for an outbound interface call and checks that
 * call's reply. before maps the caller's object onto PurchaseIqcApproval, then packageSapData maps
 * it by audit status onto a flat VO. entityToJsonobject flattens that VO into one JSON row keyed
 * by JsonProperty names, which is nested under body beside a sender and timestamp head. after
 * checks the reply's success flag and every ET_OUTPUT row, throwing ELSBootException on failure
 * and otherwise returning resultObj unchanged.
 */
package com.selbelor.modules.quality.api.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.modules.quality.vo.PurchaseIqcApprovalSapVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PushIqcAuditToSapServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushIqcAuditToSapServiceImpl.class);

    private static final String PUSH_IQC_AUDIT_TO_SAP = "pushIqcAuditToSap";
    @Override
    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        log.info("推送IQC检验审批结果到SAP入参; request : {}", JSONObject.toJSONString(paramCustom));
        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");
        Date nowDate = new Date();
        sapCommonHeadVO.setZdate(new SimpleDateFormat("yyyy-MM-dd").format(nowDate));
        sapCommonHeadVO.setZtime(new SimpleDateFormat("HH:mm:ss").format(nowDate));
        JSONObject info = JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));

        // 【1】业务逻辑判断,获取数据转换为item信息
        PurchaseIqcApproval purchaseIqcApproval = new ObjectMapper().convertValue(paramCustom, PurchaseIqcApproval.class);

        PurchaseIqcApprovalSapVO approvalSapVO = packageSapData(purchaseIqcApproval);

        JSONObject input = entityToJsonobject(approvalSapVO, new PurchaseIqcApprovalSapVO());

        JSONObject IINFO = new JSONObject();
        IINFO.put("structureName", "I_INFO");
        JSONArray structFields0 = new JSONArray();
        structFields0.add(info);
        IINFO.put("structFields0", structFields0);

        JSONObject ITINPUT = new JSONObject();
        ITINPUT.put("tableName", "IT_INPUT");
        JSONArray tableFields1 = new JSONArray();
        tableFields1.add(input);
        ITINPUT.put("tableFields1", tableFields1);
        JSONObject body = new JSONObject();
        body.put("I_INFO", IINFO);
        body.put("IT_INPUT", ITINPUT);
        jsonObject.put("body", body);

        log.info("调用接口平台[推送IQC检验审批结果到SAP]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object o) {
        String success = jsonObject.getString("success");
        if ("true".equals(success)) {
            JSONObject returnResult = jsonObject.getJSONObject("result");
            JSONArray array = returnResult.getJSONArray("ET_OUTPUT");
            if (array != null && array.size() > 0) {
                for (Object obj : array) {
                    JSONObject object = (JSONObject) obj;
                    String type = object.getString("TYPE");
                    if (StrUtil.isNotBlank(type)) {
                        if (!"S".equals(type)) {
                            String messageZh = object.getString("MESSAGE_ZH");
                            String messageEn = object.getString("MESSAGE_EN");
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_SRMYdIQCIOUzyRuSAPyVKmKmjWLmessageZh[0]messageEn[1]_f2e1de1a","SRM推送IQC检验审批结果到SAP接口失败，失败原因为：messageZh[${0}]，messageEn[${1}]",new String[]{messageZh,messageEn}));
                        }
                    }
                }
            }
            log.info("调用接口平台[推送IQC检验审批结果到SAP]接口结束, 返回-->; result : {}", resultObj.toJSONString());
            return resultObj;
        }
        throw new ELSBootException(I18nUtil.translate("i18n_alert_DjyVUEIHsNdVL_c55af0a9","调用接口平台异常，报错详情为：") + jsonObject.getString("message"));
    }

    /**
     * AUDIT_FINISH fills the Y/A1 set, with the lot quantity in Lmenge01 and the record's own
     * Vdatum and Vezeiterf. AUDIT_REJECT fills the N/B1 set, with the quantity in Lmenge07 and the
     * current date and time. Any other status throws. Fields belonging only to the other branch
     * stay unset and are left out later.
     */
    private PurchaseIqcApprovalSapVO packageSapData(PurchaseIqcApproval purchaseIqcApproval) {
        PurchaseIqcApprovalSapVO approvalSapVO = new PurchaseIqcApprovalSapVO();
        approvalSapVO.setPrueflos(purchaseIqcApproval.getPrueflos());
        approvalSapVO.setSelmatnr(purchaseIqcApproval.getSelmatnr());
        approvalSapVO.setWerk(purchaseIqcApproval.getWerk());
        approvalSapVO.setVcodegrp("IQC");

        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseIqcApproval.getAuditStatus())){
            approvalSapVO.setYesNodecision("Y");
            approvalSapVO.setVcode("A1");
            approvalSapVO.setLmenge01(purchaseIqcApproval.getLosmenge());
            approvalSapVO.setQlgoVm01("1001");
            approvalSapVO.setSgtxt01(purchaseIqcApproval.getOpinion());
            // 特采人
            approvalSapVO.setVname(purchaseIqcApproval.getVname());
            // A null date becomes an empty string, which entityToJsonobject then drops from the
            // row.
            approvalSapVO.setVdatum(purchaseIqcApproval.getVdatum() != null ? new SimpleDateFormat("yyyy-MM-dd").format(purchaseIqcApproval.getVdatum()) : "");
            approvalSapVO.setVezeiterf(purchaseIqcApproval.getVezeiterf() != null ? new SimpleDateFormat("HH:mm:ss").format(purchaseIqcApproval.getVezeiterf()) : "");
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(purchaseIqcApproval.getAuditStatus())){
            approvalSapVO.setYesNodecision("N");
            approvalSapVO.setVcode("B1");
            approvalSapVO.setLmenge07(purchaseIqcApproval.getLosmenge());
            // A blank opinion falls back to the default text, so the reject row always carries a
            // text.
            approvalSapVO.setSgtxt07(StrUtil.isNotBlank(purchaseIqcApproval.getOpinion()) ? purchaseIqcApproval.getOpinion() : "退回");
            approvalSapVO.setGrund("002");
            // 废弃人
            approvalSapVO.setVaename(purchaseIqcApproval.getVname());
            Date date = new Date();
            approvalSapVO.setVaedatum(new SimpleDateFormat("yyyy-MM-dd").format(date));
            approvalSapVO.setVezeitaen(new SimpleDateFormat("HH:mm:ss").format(date));
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzzEjSVIm_abe5fc99","审批状态有误，请检查"));
        }
        approvalSapVO.setLosmenge(purchaseIqcApproval.getLosmenge());
        approvalSapVO.setBktxt(purchaseIqcApproval.getKurztext());
        // Bldat is always today. Budat comes from Vdatum even on reject, and is omitted when
        // Vdatum is null.
        approvalSapVO.setBldat(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        approvalSapVO.setBudat(purchaseIqcApproval.getVdatum() != null ? new SimpleDateFormat("yyyy-MM-dd").format(purchaseIqcApproval.getVdatum()) : "");
        return approvalSapVO;
    }

    private JSONObject entityToJsonobject(Object target, Object source) {
        JSONObject body = new JSONObject();
        for (Field field : target.getClass().getDeclaredFields()) {
            try {
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object obj = field.get(target);
                //如果字段的值为空的, 那么不进行处理
                if (!ObjectUtils.isEmpty(obj)) {
                    //以同名字段上JsonProperty注解的值作为输出键
                    Field contField = source.getClass().getDeclaredField(field.getName());
                    JsonProperty voField = contField.getAnnotation(JsonProperty.class);
                    String value = voField.value();
                    body.put(value, obj.toString());
                }
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return body;
    }
}
