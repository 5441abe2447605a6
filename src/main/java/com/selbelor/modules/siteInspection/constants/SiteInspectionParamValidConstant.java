/*
 * Defines the message keys used when validating site inspection input. Each key is the fully
 * qualified name of an i18n enum, then "::", then the name of an enum constant. This lets a
 * validation annotation or error carry one string that points to a translatable message. All
 * fields are compile-time String constants built by concatenation.
 */
package com.selbelor.modules.siteInspection.constants;

//现场考察校验常量
public class SiteInspectionParamValidConstant {
    /**
     * Prefix for keys that resolve against the shared base i18n enum rather than the site
     * inspection enum.
     */
    public static final String PREFIX_BASE = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::";
    /**
     * Prefix for keys that resolve against the site inspection i18n enum; the part after "::" must
     * match a constant name there.
     */
    public static final String PREFIX = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::";
    /**
     * This is the only key here built on PREFIX_BASE. For example, it resolves to
     * "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL".
     */
    public static final String MSG_RECORD_ID_IS_NULL = PREFIX_BASE + "RECORD_ID_IS_NULL";
    public static final String MSG_INSPECTION_STANDARD_NAME_NOT_NULL = PREFIX + "INSPECTION_STANDARD_NAME_NOT_NULL";
    public static final String MSG_INSPECTION_STANDARD_VERSION_NUMBER_NOT_NULL = PREFIX + "INSPECTION_STANDARD_VERSION_NUMBER_NOT_NULL";
    public static final String MSG_INSPECTION_STANDARD_CLASSIFY_NOT_NULL = PREFIX + "INSPECTION_STANDARD_CLASSIFY_NOT_NULL";
    /**
     * Most numeric fields have a pair of keys: one for an ILLEGAL value and one for a NOT_NULL
     * check, so each failure type reports its own message.
     */
    public static final String MSG_STANDARD_FULL_MARKS_ILLEGAL = PREFIX + "STANDARD_FULL_MARKS_ILLEGAL";
    public static final String MSG_STANDARD_FULL_MARKS_NOT_NULL = PREFIX + "STANDARD_FULL_MARKS_NOT_NULL";

    public static final String MSG_QUALIFIED_POINTS_ILLEGAL = PREFIX + "QUALIFIED_POINTS_ILLEGAL";
    public static final String MSG_QUALIFIED_POINTS_NOT_NULL = PREFIX + "QUALIFIED_POINTS_NOT_NULL";

    public static final String MSG_TOTAL_SCORE_ILLEGAL = PREFIX + "TOTAL_SCORE_ILLEGAL";
    public static final String MSG_TOTAL_SCORE_NOT_NULL = PREFIX + "TOTAL_SCORE_NOT_NULL";

    public static final String MSG_ITEM_REQUIRED_NOT_NULL = PREFIX + "ITEM_REQUIRED_NOT_NULL";
    public static final String MSG_ITEM_NOT_NULL = PREFIX + "ITEM_NOT_NULL";
    /**
     * The key text can differ from the field name. Here the field lacks the "_ILLEGAL" suffix that
     * the key carries, so search for a message by its key string rather than by the field name.
     */
    public static final String MSG_ITEM_FULL_MARK = PREFIX + "ITEM_FULL_MARK_ILLEGAL";
    public static final String MSG_ITEM_FULL_MARK_NOT_NULL = PREFIX + "ITEM_FULL_MARK_NOT_NULL";
    public static final String MSG_ITEM_INSPECTION_CLASSIFY_NOT_NULL = PREFIX + "ITEM_INSPECTION_CLASSIFY_NOT_NULL";
    public static final String MSG_ITEM_DETAIL_SCORE = PREFIX + "ITEM_DETAIL_SCORE_ILLEGAL";
    public static final String MSG_ITEM_DETAIL_SCORE_NOT_NULL = PREFIX + "ITEM_DETAIL_SCORE_NOT_NULL";
    /**
     * These two keys have no ILLEGAL or NOT_NULL suffix, so the enum constants must be named
     * exactly ITEM_DETAIL_OPTION_TYPE and ITEM_DETAIL_OPTION_NAME.
     */
    public static final String MSG_ITEM_DETAIL_OPTION_TYPE = PREFIX + "ITEM_DETAIL_OPTION_TYPE";
    public static final String MSG_ITEM_DETAIL_OPTION_NAME = PREFIX + "ITEM_DETAIL_OPTION_NAME";
    public static final String MSG_ITEM_WEIGHT_NOT_NULL = PREFIX + "ITEM_WEIGHT_NOT_NULL";
    public static final String MSG_ITEM_WEIGHT_CLASSIFY_WEIGHT = PREFIX + "ITEM_WEIGHT_CLASSIFY_WEIGHT_ILLEGAL";
    public static final String MSG_ITEM_WEIGHT_CLASSIFY_WEIGHT_NOT_NULL = PREFIX + "ITEM_WEIGHT_CLASSIFY_WEIGHT_NOT_NULL";
    public static final String MSG_ITEM_SCORE_GRADE_NOT_NULL = PREFIX + "ITEM_SCORE_GRADE_NOT_NULL";
    public static final String MSG_ITEM_SCORE_GRADE_NAME_NOT_NULL = PREFIX + "ITEM_SCORE_GRADE_NAME_NOT_NULL";
    public static final String MSG_ITEM_SCORE_GRADE_SCORE_LIMIT = PREFIX + "ITEM_SCORE_GRADE_SCORE_LIMIT_ILLEGAL";
    public static final String MSG_ITEM_SCORE_GRADE_SCORE_LIMIT_NOT_NULL = PREFIX + "ITEM_SCORE_GRADE_SCORE_LIMIT_NOT_NULL";
    public static final String MSG_ITEM_SCORE_GRADE_SCORE_LOWER_LIMIT = PREFIX + "ITEM_SCORE_GRADE_SCORE_LOWER_LIMIT_ILLEGAL";
    public static final String MSG_ITEM_SCORE_GRADE_SCORE_LOWER_LIMIT_NOT_NULL = PREFIX + "ITEM_SCORE_GRADE_SCORE_LIMIT_NOT_NULL";
    public static final String MSG_SALE_SELF_ASSESSMENT_SCORE_ILLEGAL = PREFIX + "SALE_SELF_ASSESSMENT_SCORE_ILLEGAL";
    public static final String MSG_PURCHASE_INSPECT_SCORE_ILLEGAL = PREFIX + "PURCHASE_INSPECT_SCORE_ILLEGAL";
    public static final String MSG_INSPECTION_REASON_NOT_NULL = PREFIX + "INSPECTION_REASON_NOT_NULL";
    public static final String MSG_INSPECTION_STEP_NOT_NULL = PREFIX + "INSPECTION_STEP_NOT_NULL";
    public static final String MSG_GROUP_ROLE_NOT_NULL = PREFIX + "GROUP_ROLE_NOT_NULL";
    public static final String MSG_ELS_SUB_ACCOUNT_NOT_NULL = PREFIX + "ELS_SUB_ACCOUNT_NOT_NULL";

    /**
     * Keys from here on cover plan-level fields such as stage, finish time, supplier account, org
     * and company codes, and the rectification time limit.
     */
    public static final String MSG_INSPECTION_CLASSIFY_NOT_NULL = PREFIX + "INSPECTION_CLASSIFY_NOT_NULL";
    public static final String MSG_PLAN_STAGE_NOT_NULL = PREFIX + "PLAN_STAGE_NOT_NULL";
    public static final String MSG_PLAN_FINISH_TIME_NOT_NULL = PREFIX + "PLAN_FINISH_TIME_NOT_NULL";
    /**
     * The NOT_EMPTY keys are for collections, such as score grade items or plan items, and are
     * kept apart from the NOT_NULL keys used for single values.
     */
    public static final String MSG_SCORE_GRADE_ITEM_NOT_EMPTY = PREFIX + "SCORE_GRADE_ITEM_NOT_EMPTY";
    public static final String MSG_PLAN_ITEM_NOT_EMPTY = PREFIX + "PLAN_ITEM_NOT_EMPTY";
    public static final String MSG_SALE_ELS_ACCOUNT_NOT_NULL = PREFIX + "SALE_ELS_ACCOUNT_NOT_NULL";
    public static final String MSG_ORG_CODE_NOT_NULL = PREFIX + "ORG_CODE_NOT_NULL";
    public static final String MSG_COMPANY_CODE_NOT_NULL = PREFIX + "COMPANY_CODE_NOT_NULL";
    public static final String MSG_ABARBEITUNG_LIMIT_TIME_NOT_NULL = PREFIX + "ABARBEITUNG_LIMIT_TIME_NOT_NULL";

}
