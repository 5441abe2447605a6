package com.selbelor.common.util;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.system.entity.Permission;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 当前请求的数据权限
 *
 * Holds the data permission rows (permissionField, permissionValue) that apply to the current
 * thread's queries; QueryGenerator reads them while PermissionFlagUtil's flag is "1". Pooled
 * threads keep the rows until clear() is called, so each request clears them when done.
 * intelligentProcessData tidies a menu before it is saved.
 */
public class PermissionDataUtil {

    private static final ThreadLocal<List<?>> CURRENT_DATA = new ThreadLocal<>();

    private PermissionDataUtil() {
    }

    public static void setData(List<?> dataList) {
        // Replaces any list already set on this thread.
        CURRENT_DATA.set(dataList);
    }

    public static List<?> getData() {
        return CURRENT_DATA.get();
    }

    public static void clear() {
        // remove() drops the thread's entry, so getData returns null until the next setData.
        CURRENT_DATA.remove();
    }

    /**
     * 保存菜单前整理录入的数据：去掉路径、组件、组件名、跳转地址、权限编码两端的空格；
     * 菜单（类型 0、1）的路径作为前端路由的 path，站内路径缺少开头的 "/" 时补上
     * （http://、https:// 及 "{{" 开头的外部地址不动）。
     *
     * @param permission 菜单
     * @return 同一对象
     */
    public static Permission intelligentProcessData(Permission permission) {
        // Null in, null out.
        if (permission == null) {
            return null;
        }
        // StringUtils.trim keeps null as null, so fields left unset stay unset.
        permission.setUrl(StringUtils.trim(permission.getUrl()));
        permission.setComponent(StringUtils.trim(permission.getComponent()));
        permission.setComponentName(StringUtils.trim(permission.getComponentName()));
        permission.setRedirect(StringUtils.trim(permission.getRedirect()));
        permission.setPerms(StringUtils.trim(permission.getPerms()));
        boolean menu = CommonConstant.MENU_TYPE_0.equals(permission.getMenuType())
                || CommonConstant.MENU_TYPE_1.equals(permission.getMenuType());
        String url = permission.getUrl();
        // Trimming runs first, so a whitespace-only url is empty here and gets no "/"; e.g.
        // "user/list" becomes "/user/list".
        if (menu && StringUtils.isNotEmpty(url) && !url.startsWith("/") && !isExternalUrl(url)) {
            permission.setUrl("/" + url);
        }
        return permission;
    }

    private static boolean isExternalUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("{{");
    }
}
