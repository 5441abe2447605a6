package com.selbelor.common.event;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;

/**
 * Every overload publishes synchronously; the handlers then run on the listener's async pool.
 */
public class AsyncEventNotifier {

    /**
     * The source is passed through unchanged, so it must be an AsyncEventMessage for dispatch to
     * work.
     */
    public static void notify(Object source, AsyncEventType type) {
        AsyncEvent event = new AsyncEvent(source, type);
        SpringContextUtils.getApplicationContext().publishEvent(event);
    }

    /**
     * No login lookup, so this form works where no user is logged in.
     */
    public static void notify(String dataId, String accountId, String elsAccount, String subAccount, AsyncEventType type) {
        // businessType stays null in this form.
        AsyncEventMessage source = new AsyncEventMessage();
        source.setAccountId(accountId);
        source.setElsAccount(elsAccount);
        source.setSubAccount(subAccount);
        source.setType(type);
        source.setDataId(dataId);
        AsyncEvent event = new AsyncEvent(source, type);
        SpringContextUtils.getApplicationContext().publishEvent(event);
    }


    /**
     * Needs a logged-in user; see the overload below.
     */
    public static void notify(String dataId, AsyncEventType type) {
        // The null fills businessType, so messages from this form carry no business type.
        notify(dataId, null ,type);
    }


    /**
     * The login user is read on the calling thread; handlers run on another thread and see only
     * the account fields copied into the message.
     */
    public static void notify(String dataId, String businessType, AsyncEventType type) {
        // Account fields come from the current login user, so calling without one fails before
        // publishing.
        LoginUser loginUser = SysUtil.getLoginUser();
        AsyncEventMessage source = new AsyncEventMessage();
        source.setAccountId(loginUser.getId());
        source.setElsAccount(loginUser.getElsAccount());
        source.setSubAccount(loginUser.getSubAccount());
        source.setType(type);
        source.setDataId(dataId);
        source.setBusinessType(businessType);
        AsyncEvent event = new AsyncEvent(source, type);
        SpringContextUtils.getApplicationContext().publishEvent(event);
    }
}
