/*
 * Serializable request carrying an agent code, business-document identifiers, question text,
 * attached files and two fastjson objects, with Lombok generating accessors, equals, hashCode and
 * both constructors.
 */
package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class AgnetCommonRequestDto implements Serializable {
    private String agentCode;
    private String businessType;// ':业务单据类型：如 订单-po001',
    private String businessId;// ':业务单据唯一id',
    private String businessNumber;// ':业务单据单号',
    private String businessName;// ':业务单据名称',
    /**
     * Only the no-arg constructor keeps these empty-string defaults; the all-args constructor
     * stores whatever is passed, null included.
     */
    private String question = "";
    private String questionSchema = "";
    private List<AiFileDto> fileList;// 文件列表
    private JSONObject questionQuerySchema; // 查询参数
    private JSONObject logExtendFieldJson; // 拓展字段json
}
