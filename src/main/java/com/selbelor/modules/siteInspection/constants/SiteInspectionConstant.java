/*
 * Holds the status, step, type and reason codes used across site inspection, plus one helper that
 * maps an inspection conclusion to the matching purchase-side inspect status. Most codes are short
 * numeric strings that repeat across groups. For example, "0" means new standard, single-choice
 * scoring, new inspect status, qualified conclusion and new plan, depending on the group. A value
 * is only meaningful next to the field it belongs to, and codes must be compared against the
 * constant of the right group.
 */
package com.selbelor.modules.siteInspection.constants;

//现场考察常量
public class SiteInspectionConstant {
    /**
     * This is the only int constant here; every other code is a String, so it cannot be matched
     * with equals against them.
     */
    public static final int INIT_DATA_VERSION = 0;
    /**
     * 考察标准状态：0-新建
     */
    public static final String INSPECTION_STANDARD_STATUS_NEW = "0";

    /**
     * 考察标准状态：1-启用
     */
    public static final String INSPECTION_STANDARD_STATUS_ENABLE = "1";

    /**
     * 考察标准状态：2-停用
     */
    public static final String INSPECTION_STANDARD_STATUS_DISABLE = "2";

    /**
     * 考察项评分类型：单选项评分类型
     */
    public static final String ITEM_SCORING_TYPE_SINGLE = "0";

    /**
     * 考察项评分类型：多选项评分类型
     */
    public static final String ITEM_SCORING_TYPE_MULTIPLE = "1";

    /**
     * 考察项评分类型：填写成绩项评分类型
     */
    public static final String ITEM_SCORING_TYPE_WRITE = "2";

    /**
     * 采购方-考察状态:0-新建
     */
    public static final String P_INSPECT_STATUS_NEW = "0";

    /**
     * 采购方-考察状态:1-等待供应商自评
     */
    public static final String P_INSPECT_STATUS_WAIT_SELF = "1";

    /**
     * 采购方-考察状态:2-等待批量评分
     */
    public static final String P_INSPECT_STATUS_WAIT_SCORE = "2";

    /**
     * 采购方-考察状态:3-正在评分
     */
    public static final String P_INSPECT_STATUS_PART_SCORE = "3";

    /**
     * 采购方-考察状态:4-评分结束
     */
    public static final String P_INSPECT_STATUS_SCORE_FINISH = "4";


    /**
     * 采购方-考察状态:5-考察结束
     */
    public static final String P_INSPECT_STATUS_INSPECT_FINISH = "5";

    /**
     * 采购方-考察状态:6-考结关闭
     */
    public static final String P_INSPECT_STATUS_SETTLE_LAWSUIT = "6";

    /**
     * 采购方-考察状态:7-作废
     */
    public static final String P_INSPECT_STATUS_CANCELLATION = "7";

    /**
     * 采购方-考察步骤：0-自评和评分步骤
     */
    public static final String P_INSPECTION_STEP_S_AND_P = "0";

    /**
     * 采购方-考察步骤：1-自评环节
     */
    public static final String P_INSPECTION_STEP_S = "1";

    /**
     * 采购方-考察步骤：2-评分环节
     */
    public static final String P_INSPECTION_STEP_P = "2";

    /**
     * 采购方-考察步骤：3-成绩下发环节
     */
    public static final String P_INSPECTION_STEP_D = "3";

    /**
     * 采购方-评分类型：0-未评分
     */
    public static final String P_SCORE_TYPE_NO = "0";

    /**
     * 采购方-评分类型：1-部分评分
     */
    public static final String P_SCORE_TYPE_PART = "1";

    /**
     * 采购方-评分类型：2-本次评分结束
     */
    public static final String P_SCORE_TYPE_FINISH = "2";

    /**
     * 考察结论：0-合格
     */
    public static final String INSPECTION_CONCLUSION_QUALIFIED = "0";

    /**
     * 考察结论：1-不合格
     */
    public static final String INSPECTION_CONCLUSION_DISQUALIFICATION = "1";

    /**
     * 考察结论：2-整改
     */
    public static final String INSPECTION_CONCLUSION_ABARBEITUNG = "2";

    /**
     * 审批流：现场考察 审批状态 8D
     */
    public static final String STATUS_SITE_INSPECTION_8D = "XCKC";

    /**
     * 8D报告类型：供应商改革报告
     */
    public static final String REPORT_TYPE_8D = "gysgj";

    /**
     * 报告8D-业务类型：8D
     */
    public static final String REPORT_8D_BUSTYPE = "eightDisciplines";

    /**
     * 报告8D-业务类型：销售整改
     */
    public static final String SALE_RETIFICATION_BUSTYPE = "supplierRetification";

    /**
     * 8D团队-组员类型：member
     */
    public static final String REPORT_8D_TEAM_ROLE_MEMBER = "member";

    /**
     * 8D团队-组员类型：teamer
     */
    public static final String REPORT_8D_TEAM_ROLE_TEAMER = "teamer";

    /**
     * 整改状态：0-新建
     */
    public static final String RECTIFICATION_STATUS_NEW = "0";

    /**
     * 整改状态：1-正在整改
     */
    public static final String RECTIFICATION_STATUS_ABARBEITUNGING = "1";

    /**
     * 整改状态：2-整改结束
     */
    public static final String RECTIFICATION_STATUS_ABARBEITUNG_FINISH = "2";

    /**
     * 整改状态：3-驳回整改
     */
    public static final String RECTIFICATION_STATUS_REFUND = "3";

    /**
     * 整改状态：4-正在复核
     */
    public static final String RECTIFICATION_STATUS_REVIEWING = "4";

    /**
     * 整改状态：5：复核通过
     */
    public static final String RECTIFICATION_STATUS_REVIEW_FINISH = "5";

    /**
     * 整改状态：6：作废
     */
    public static final String RECTIFICATION_STATUS_CANCELLATION = "6";

    /**
     * 整改状态：7：复核不通过
     */
    public static final String RECTIFICATION_STATUS_REVIEW_FAIL = "7";

    /**
     * 现场考察计划--状态：0-新建
     */
    public static final String ELS_INSPECTION_PLAN_HEAD_STATUS_NEW = "0";

    /**
     * 现场考察计划--状态：1-待执行
     */
    public static final String ELS_INSPECTION_PLAN_HEAD_STATUS_WAIT_TO_EXECUTE = "1";

    /**
     * 现场考察计划--状态：2-部分完成
     */
    public static final String ELS_INSPECTION_PLAN_HEAD_STATUS_PARTIALLY_COMPLETED = "2";

    /**
     * 现场考察计划--状态：3-已完成
     */
    public static final String ELS_INSPECTION_PLAN_HEAD_STATUS_COMPLETED = "3";

    /**
     * 现场考察计划--状态：4-作废
     */
    public static final String ELS_INSPECTION_PLAN_HEAD_STATUS_VOID = "4";

    /**
     * 现场考察计划--考察原因：0-新供应商引入
     */
    public static final String SITE_INSPECTION_REASON_INTRODUCTION_OF_NEW_SUPPLIERS = "0";

    /**
     * 现场考察计划--考察原因：1-新物料引入
     */
    public static final String SITE_INSPECTION_REASON_INTRODUCTION_OF_NEW_MATERIALS = "1";

    /**
     * 现场考察计划--考察原因：2-常规巡检
     */
    public static final String SITE_INSPECTION_REASON_ROUTINE_INSPECTION = "2";

    /**
     * 现场考察计划--考察原因：3-质量异常
     */
    public static final String SITE_INSPECTION_REASON_ABNORMAL_QUALITY = "3";

    /**
     * 现场考察计划--考察阶段：0-计划发布阶段
     */
    public static final String SITE_INSPECTION_PLAN_STAGE_PLAN_PUBLISH = "0";

    /**
     * 现场考察计划--考察阶段：1-自评结束
     */
    public static final String SITE_INSPECTION_PLAN_STAGE_SELF_ASSESSMENT_COMPLETED = "1";

    /**
     * 现场考察计划--考察阶段：2-现场考察
     */
    public static final String SITE_INSPECTION_PLAN_STAGE_SITE_VISIT = "2";

    /**
     * 现场考察计划--考察阶段：3-评分结束
     */
    public static final String SITE_INSPECTION_PLAN_STAGE_SCORING_DONE = "3";

    /**
     * 现场考察计划--考察阶段：4-结单关闭
     */
    public static final String SITE_INSPECTION_PLAN_STAGE_SETTLE_LAWSUIT = "4";


    /**
     * 判断考察结论
     * 合格/不合格 => 结单关闭, 其他 => 考察结束
     *
     * @param conclusion 考察结论
     * @return 返回考察结单的状态
     */
    public static String getInspectStatusByConclusion(String conclusion) {
        // The check uses constant.equals(conclusion), so a null conclusion does not throw and
        // falls through to the default. For example, "0" (qualified) or "1" (not qualified) both
        // give "6".
        if (INSPECTION_CONCLUSION_QUALIFIED.equals(conclusion) || INSPECTION_CONCLUSION_DISQUALIFICATION.equals(conclusion)) {
            // "6" is the purchase-side inspect status for the closed, settled state.
            return SiteInspectionConstant.P_INSPECT_STATUS_SETTLE_LAWSUIT;
        }
        // Every other input, including "2" (rectification), null, or an unknown code, yields "5",
        // so an unexpected conclusion is never reported as an error here.
        return SiteInspectionConstant.P_INSPECT_STATUS_INSPECT_FINISH;
    }
}
