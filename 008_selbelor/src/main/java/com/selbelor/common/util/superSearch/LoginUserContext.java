package com.selbelor.common.util.superSearch;

import com.selbelor.common.system.vo.LoginUser;

public class LoginUserContext {
    private static ThreadLocal<LoginUser> currentUser = new ThreadLocal<>();

    public static void setUser(LoginUser user) {
        currentUser.set(user);
    }

    public static LoginUser getUser() {
        return currentUser.get();
    }

    /**
     * Call when a request or task ends, because pooled threads otherwise keep the previous user
     * for whatever runs on them next.
     */
    public static void clear() {
        currentUser.remove();
    }

}
