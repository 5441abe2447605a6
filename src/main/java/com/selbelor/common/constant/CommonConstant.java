package com.selbelor.common.constant;

/**
 * 通用常量
 */
public interface CommonConstant {

    /** 删除标志：未删除 */
    Integer DEL_FLAG_0 = 0;

    /** 删除标志：已删除 */
    Integer DEL_FLAG_1 = 1;

    /** 是 */
    Integer YES_1 = 1;

    /** 否 */
    Integer NO_0 = 0;

    /** 状态：是/启用 */
    Integer STATUS_YES = 1;

    /** 状态：否/停用 */
    Integer STATUS_NO = 0;

    /** 定时任务状态：正常 */
    Integer STATUS_NORMAL = 0;

    /** 定时任务状态：停止 */
    Integer STATUS_DISABLE = -1;

    /** 用户状态：冻结（1 为正常） */
    Integer USER_FREEZE = 2;

    /** 菜单类型：一级菜单 */
    Integer MENU_TYPE_0 = 0;

    /** 菜单类型：子菜单 */
    Integer MENU_TYPE_1 = 1;

    /** 菜单类型：按钮权限 */
    Integer MENU_TYPE_2 = 2;

    /** 成功 */
    Integer SC_OK_200 = 200;

    /** 服务器内部错误 */
    Integer SC_INTERNAL_SERVER_ERROR_500 = 500;

    /** 登录已在别处被顶替，需重新登录 */
    Integer SC_ELS_SIGN_OUT = 510;
}
