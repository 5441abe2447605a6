package com.selbelor.modules.ai.pojo;

import com.alibaba.fastjson.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 *  @Description: 订单任务创建要素实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationPojo implements Serializable {
    /**
     *  校验的返回信息
     */
    private String checkMessage;
    /**
     *  校验是否成功
     */
    private boolean checkPass;
    /**
     *  创建订单的总数量
     */
    private int count;
    /**
     *  创建订单的详细数据集合
     */
    private List<?> dataList;
    /**
     *  创建的单号集合
     */
    private List<String> numberList;
    /**
     *  当前订单的业务类型
     */
    private String businessType;
    /**
     *  是否预览订单
     */
    private boolean preView;
    /**
     *  当前用户elsAccount
     */
    private String elsAccount;
    /**
     *  用户真实问询的含义集合
     */
    private JSONObject condition;
    /**
     * 表单schemaList
     */
    private List<AiOrderCreationFiledSchemaPojo> schemaList;
}
