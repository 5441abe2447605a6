/*
 * String codes for who a message notification goes to: the creator, the principal, a chosen user
 * or role, or a script or function.
 */
package com.selbelor.modules.message.constant;

public interface MsgNoticeObjectConstant {

    //创建人
    public static final String CREATE = "create";

    //负责人
    public static final String PRINCIPAL = "principal";

    //指定用户标识
    public static final String USER = "user";

    //指定用户角色标识
    public static final String ROLE = "role";

    // 脚本标识
    public static final String SCRIPT = "script";

    // 函数标识
    public static final String FUNCTION = "function";

}
