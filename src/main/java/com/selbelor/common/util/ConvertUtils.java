package com.selbelor.common.util;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 常用转换与判断
 */
public class ConvertUtils {

    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom RANDOM = new SecureRandom();

    private ConvertUtils() {
    }

    /**
     * null、空白字符串、"null"、空集合、空 Map、空数组都算空
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            String str = object.toString();
            // The four-letter text "null" also counts as empty, but "NULL" does not.
            return StringUtils.isBlank(str) || "null".equals(str);
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        // Any other object, including 0 and false, is not empty.
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    /**
     * 由数字和大小写字母组成的随机串，例如密码盐
     */
    public static String randomGen(int length) {
        // Length 0 gives ""; a negative length throws from the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // 62 symbols, each chosen uniformly by SecureRandom.
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 驼峰转下划线，例如 materialNumber 转为 material_number
     */
    public static String camelToUnderline(String para) {
        if (para == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(para.length() + 8);
        for (int i = 0; i < para.length(); i++) {
            char c = para.charAt(i);
            // A leading capital gets no underscore; consecutive capitals each get one, e.g.
            // URLName gives u_r_l_name.
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 类及其父类声明的全部字段（子类字段在前）
     */
    public static Field[] getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            // Subclass fields come before superclass fields; a field hidden by a subclass appears
            // twice.
            Collections.addAll(fields, current.getDeclaredFields());
            current = current.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * 对象所属类及其父类声明的全部字段
     */
    public static Field[] getAllFields(Object object) {
        return getAllFields(object.getClass());
    }

    /**
     * JSON 转实体：JSON 中没有或为空的字段用默认值补上（默认值表为 null 时不补）
     */
    public static <T> T convertDefault(Class<T> clazz, JSONObject object, Map<String, String> defaultValueMap) {
        // Copied first so the caller's JSONObject is not changed by the defaults.
        JSONObject data = new JSONObject(new LinkedHashMap<>(object));
        if (defaultValueMap != null) {
            for (Map.Entry<String, String> entry : defaultValueMap.entrySet()) {
                // Fills keys whose value is null, blank or "null", but never with an empty
                // default.
                if (isEmpty(data.get(entry.getKey())) && StringUtils.isNotEmpty(entry.getValue())) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return data.toJavaObject(clazz);
    }

    /**
     * 请求方 IP
     */
    public static String getIpAddrByRequest(HttpServletRequest request) {
        return IPUtils.getIpAddr(request);
    }
}
