/*
 * Turns one stored actor record into a signing-task participant payload: the actor is always
 * wrapped, but sign fields and sign config are built only when permissions equal "sign" and the
 * field-object JSON is not blank, otherwise both stay null. Each element of that JSON array
 * becomes one SignField, combined with the record's document, seal and actor type. fillFields is
 * never set by this constructor.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.enums.FadadaJudgeEnum;
import com.selbelor.modules.electronsign.fadada.vo.FadadaFieldObjectVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FadadaSignTaskActorDTO {
    private FadadaActorDTO actor;
    /**
     * Not filled by the constructor; it stays null unless set through the Lombok setter.
     */
    private String fillFields;
    private List<SignField> signFields;
    private SignConfigInfo signConfigInfo;

    public FadadaSignTaskActorDTO(FadadaTaskActorPurchase actorPurchase, int orderNo) {
        this.actor = new FadadaActorDTO(actorPurchase);
        // Any other permissions value, including null, leaves signFields and signConfigInfo null.
        if ("sign".equals(actorPurchase.getPermissions())) {
            if (StrUtil.isNotBlank(actorPurchase.getFieldObject())){
                JSONArray fieldArray = JSONArray.parseArray(actorPurchase.getFieldObject());
                List<SignField> signFields = new ArrayList<>();
                for (Object object : fieldArray) {
                    // Each array element is turned back into text, parsed as a JSON object and
                    // copied into the VO, so every element must be a JSON object.
                    FadadaFieldObjectVO fieldObjectVO = (FadadaFieldObjectVO)SysUtil.copyProperties(JSONObject.parseObject(object.toString()), FadadaFieldObjectVO.class);
                    // Document id, seal id and actor type come from the record and are the same
                    // for every field; field id, name and position mode come from each element.
                    SignField signField = new SignField(
                            actorPurchase.getFieldDocId(),
                            fieldObjectVO.getFieldId(),
                            actorPurchase.getSealId(),
                            fieldObjectVO.getFieldName(),
                            fieldObjectVO.getPositionMode(),
                            actorPurchase.getActorType());
                    signFields.add(signField);
                }
                this.signFields = signFields;
                // An empty array "[]" still reaches here, giving an empty field list with a
                // config.
                this.signConfigInfo = new SignConfigInfo(orderNo, actorPurchase.getRequestVerifyFree());
            }
        }
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing DTO.
     */
    @Data
    class SignField {
        private String fieldDocId;
        private String fieldId;
        private String fieldName;
        private String sealId;

        public SignField(String fieldDocId, String fieldId, String sealId, String fieldName, String positionMode, String actorType) {
            // "pixel" sets only fieldId; any other mode, including null, sets only fieldName, so
            // at most one of the two is filled.
            if ("pixel".equals(positionMode)) {
                this.fieldId = fieldId;
            }else {
                this.fieldName = fieldName;
            }
            this.fieldDocId = fieldDocId;
            // sealId is kept only for actor type "corp"; for any other type it stays null.
            // Position mode and actor type are not stored.
            if ("corp".equals(actorType)) {
                this.sealId = sealId;
            }
        }
    }

    @Data
    class SignConfigInfo {
        private int orderNo;
        /**
         * No code here sets it to true.
         */
        private boolean blockHere = false;
        private boolean requestVerifyFree = false;

        public SignConfigInfo(int orderNo, String requestVerifyFree) {
            this.orderNo = orderNo;
            // True only when the string equals the TRUE enum value; null or any other text leaves
            // it false.
            if (FadadaJudgeEnum.TRUE.getValue().equals(requestVerifyFree)) {
                this.requestVerifyFree = true;
            }
        }
    }
}
