package com.selbelor.modules.extend.interfaces.vo.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @desc 推送订单到SAP返回的结果
 */
@Data
public class PushOrderToSapResVO implements Serializable {
    /**
     * 内部传输包号
     */

    @JSONField(name = "INTERNAL_TR_PACKAGE")
    private String internalTrPackage;

    /**
     * 执行顺序
     */
    @JSONField(name = "EXECUTION_SEQUENCE")
    private String executionSequence;

    /**
     * 执行操作类型
     */
    @JSONField(name = "EXECUTION_ACTION")
    private String executionAction;

    /**
     * 执行操作描述
     */
    @JSONField(name = "EXECUTION_ACTION_DESC")
    private String executionActionDesc;

    /**
     * 执行状态
     */
    @JSONField(name = "EXECUTION_STATUS")
    private String executionStatus;

    /**
     * 参考顺序号
     */
    @JSONField(name = "REFERENCE_SEQUENCE")
    private String referenceSequence;

    /**
     * 描述信息
     */
    @JSONField(name = "MESSAGE")
    private String message;

    /**
     * 单据类型
     */
    @JSONField(name = "DOCUMENT_TYPE")
    private String documentType;

    /**
     * 单据号
     */
    @JSONField(name = "DOCUMENT_NUMBER")
    private String documentNumber;

    /**
     * 单据项目
     */
    @JSONField(name = "DOCUMENT_ITEM")
    private String documentItem;

    /**
     * 单据年度
     */
    @JSONField(name = "DOCUMENT_YEAR")
    private String documentYear;

}
