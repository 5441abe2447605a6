/*
 * Keeps the logged-in user for the current thread in a ThreadLocal, so code on that thread can
 * read it with getUser without it being passed along. Call clear when the thread's work ends,
 * because a pooled thread otherwise keeps the previous user.
 */
package com.selbelor.common.util;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.account.api.dto.LoginUserDTO;

import org.springframework.beans.BeanUtils;

public class LoginUserContext {
    private static ThreadLocal<LoginUser> currentUser = new ThreadLocal<>();

    public static void setUser(LoginUser user) {
        currentUser.set(user);
    }

    /**
     * A LoginUserDTO that is not already a LoginUser is copied into one, so getUser() always
     * returns a LoginUser.
     */
    public static void setUser(LoginUserDTO user) {
        if (user == null || user instanceof LoginUser) {
            // The cast cannot fail here, because user is either null or already a LoginUser.
            currentUser.set((LoginUser) user);
            return;
        }
        LoginUser loginUser = new LoginUser();
        BeanUtils.copyProperties(user, loginUser);
        currentUser.set(loginUser);
    }

    public static LoginUser getUser() {
        return currentUser.get();
    }

    public static void clear() {
        currentUser.remove();
    }

}
