package com.selbelor.modules.tender.project.constant;

/**
 * @description: 业务类型
 **/
public enum OperationTypeConstant {
    /**
     * 项目附件
     */
    ATTA_CHMENT,

    /**
     * 招标预公告
     */
    PRE_NOTICE,

    /**
     * 更正公告
     */
    CHANGE_NOTICE,

    /**
     * 招标公告
     */
    TENDER_NOTICE,

    /**
     * 招标答疑
     */
    ATTA_CLARIFICATION,

    /**
     * 评标评审意见
     */
    EVALUATION_BID,

    /**
     * 中标公示
     */
    WINNING_BID_PUBLICITY,
    /**
     * 中标结果确认
     */
    WINNING_BID_AFFIRM,
    /**
     * 中标通知
     */
    WINNING_BID_NOTICE,
    /**
     * 复函标通知
     */
    FAIL_BID_INFORM,
    /**
     * 缴纳保证金
     */
    MARGIN_PAY,
    /**
     * 退回保证金
     */
    MARGIN_REFUND
}
