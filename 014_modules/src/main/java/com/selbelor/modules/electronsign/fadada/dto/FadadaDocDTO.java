/*
 * Turns one purchase-side sign attachment into a signing document, optionally carrying dynamic
 * fill fields taken from the task actors. The attachment's file id becomes both the document code
 * and the file to sign, and the name is the file name without its last extension. Each actor's
 * fieldObject JSON array is parsed element by element into a field object VO and then into a
 * FadadaFieldDTO.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.vo.FadadaFieldObjectVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.util.CollectionUtils;

/**
 * 签署文档
 *
 */
@Data
public class FadadaDocDTO {
    /**
     * 文档编码
     */
    private String    docId;
    /**
     * 文档名称
     */
    private String    docName;
    /**
     * 发起签署时的待签文件
     */
    private String    docFileId;
    /**
     * 模板编号, docFileId 和docTemplateId有且只有一个不能为空
     */
    private String    docTemplateId;
    /**
     * 动态填充数据
     */
    private List<FadadaFieldDTO> docFields;

    public FadadaDocDTO (FadadaSignAttachmenPurchase attachmenPurchase, List<FadadaTaskActorPurchase> actorPurchases) {
        this.docId = attachmenPurchase.getFileId();
        // 去掉文件扩展名
        int extensionIndex = attachmenPurchase.getFileName().lastIndexOf(".");
        this.docName = extensionIndex < 0 ? attachmenPurchase.getFileName() : attachmenPurchase.getFileName().substring(0,extensionIndex);
        // docTemplateId is left null, which meets the rule that only one of docFileId and
        // docTemplateId is set.
        this.docFileId = attachmenPurchase.getFileId();

        if (!CollectionUtils.isEmpty(actorPurchases)) {
            List<FadadaFieldDTO> docFields = new ArrayList<>();
            for (FadadaTaskActorPurchase entity : actorPurchases) {
                // Actors with a blank fieldObject add nothing. Each array element is re-serialized
                // and parsed as an object before its properties are copied into the VO.
                if (StrUtil.isNotBlank(entity.getFieldObject())) {
                    JSONArray fieldArray = JSONArray.parseArray(entity.getFieldObject());
                    for (Object object:fieldArray) {
                        FadadaFieldObjectVO fieldObjectVO = (FadadaFieldObjectVO) SysUtil.copyProperties(JSONObject.parseObject(object.toString()), FadadaFieldObjectVO.class);
                        FadadaFieldDTO docField = new FadadaFieldDTO(fieldObjectVO);
                        docFields.add(docField);
                    }
                }
            }
            // When no fields are found, docFields stays null instead of being an empty list, which
            // also happens when the actor list is empty.
            if (docFields.size() > 0) {
                this.docFields = docFields;
            }
        }
    }

}
