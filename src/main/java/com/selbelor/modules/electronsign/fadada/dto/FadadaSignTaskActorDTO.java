/*
 * Turns a purchase-side task actor record into one signing participant: the actor data, its
 * signing fields and its signing configuration. The constructor parses the record's field-object
 * JSON array into one SignField per element and pairs them with a SignConfigInfo holding the
 * caller's order number.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.enums.FadadaJudgeEnum;
import com.selbelor.modules.electronsign.fadada.vo.FadadaFieldObjectVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 签署参与人信息
 */
@Data
public class FadadaSignTaskActorDTO {

    /**
     * 添加的参与人信息
     */
    private FadadaActorDTO actor;

    /**
     * 填充信息【暂时不支持】
     */
    private String fillFields;

    /**
     * 签署关键字域
     */
    private List<SignField> signFields;

    /**
     * 签署参与人的配置项
     */
    private SignConfigInfo signConfigInfo;

    /**
     * signFields and signConfigInfo stay null unless permissions is exactly "sign" and fieldObject
     * is non-blank, so any other actor carries only its actor data.
     */
    public FadadaSignTaskActorDTO(FadadaTaskActorPurchase actorPurchase, int orderNo) {
        this.actor = new FadadaActorDTO(actorPurchase);
        // 判断权限,采购人员签名类型
        if("sign".equals(actorPurchase.getPermissions()) && StringUtils.isNotBlank(actorPurchase.getFieldObject())){
            JSONArray fieldArray = JSONArray.parseArray(actorPurchase.getFieldObject());
            // 数组格式
            List<SignField> signFields = new ArrayList<>();
            for (Object object : fieldArray) {
                // Each element is turned back into text and reparsed as an object before being
                // copied into the field VO, so elements must be JSON objects.
                FadadaFieldObjectVO fieldObjectVO = (FadadaFieldObjectVO) SysUtil.copyProperties(JSONObject.parseObject(object.toString()), FadadaFieldObjectVO.class);
                // Document id, seal id and actor type come from the record and are shared by every
                // field; only field id, name and position mode vary per element.
                SignField signField = new SignField(actorPurchase.getFieldDocId(), fieldObjectVO.getFieldId(), actorPurchase.getSealId(),
                        fieldObjectVO.getFieldName(), fieldObjectVO.getPositionMode(), actorPurchase.getActorType());
                signFields.add(signField);
            }
            this.signFields = signFields;
            // 按传入顺序签署
            this.signConfigInfo = new SignConfigInfo(orderNo,actorPurchase.getRequestVerifyFree());
        }
    }

    /**
     * 签署关键字域
     */
    @Data
    class SignField{
        /**
         * 文件Id
         */
        private String fieldDocId;
        /**
         * 填充域坐标
         */
        private String fieldId;
        /**
         * 域名称
         */
        private String fieldName;
        /**
         * 印章id
         */
        private String sealId;

        public SignField(String fieldDocId, String fieldId, String sealId, String fieldName,String positionMode,String actorType) {
            // Exactly one locator is set: "pixel" keeps fieldId, while any other mode, null
            // included, keeps fieldName and leaves fieldId null.
            if ("pixel".equals(positionMode)) {
                this.fieldId = fieldId;
            } else {
                this.fieldName = fieldName;
            }
            this.fieldDocId = fieldDocId;
            // Only "corp" actors get a seal id; for any other type sealId stays null.
            if ("corp".equals(actorType)) {
                this.sealId = sealId;
            }
        }
    }

    @Data
    class SignConfigInfo{
        /**
         * 签署顺序
         */
        private int orderNo;
        /**
         * 遇到失败是否停止后续签署
         */
        private boolean blockHere = false;
        /**
         * 是否请求免验证签署
         */
        private boolean requestVerifyFree = false;

        public SignConfigInfo(int orderNo,String requestVerifyFree) {
            this.orderNo = orderNo;
            // Only a value equal to the enum's TRUE value enables verify-free signing; null or
            // anything else leaves it false, and this constructor never sets blockHere.
            if (FadadaJudgeEnum.TRUE.getValue().equals(requestVerifyFree)) {
                this.requestVerifyFree = true;
            }
        }

    }
}
