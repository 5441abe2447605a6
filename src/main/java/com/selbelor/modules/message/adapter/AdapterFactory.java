/*
 * Resolves a Spring bean of a requested type by group name. Every bean of that type is fetched
 * from the application context; the first whose @Adapter groups contain the requested name is
 * returned, otherwise the first tagged with the default group, otherwise null.
 */
package com.selbelor.modules.message.adapter;

import com.selbelor.common.util.SpringContextUtils;

import java.util.Map;

import lombok.Data;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * <p>@Description: 适配器工厂</p>
 * <p>@see Adapter 注解为适配器元信息</p>
 */
@Component
@Data
public class AdapterFactory {


    /**
     * <p>获取一个适配器.</p>
     * <p>适配器必须有{@link Adapter}注解.</p>
     * <p>如果没有匹配的适配器则返回默认.</p>
     * <p>如果没有适配器则返回null.</p>
     * <p>直接抛出Spring的异常.</p>
     *
     * @param type 适配器组
     * @param clazz 适配器类型
     * @return 适配器
     */
    public <T> T get(String type, Class<T> clazz) {
        // The context comes from a static utility rather than injection.
        ApplicationContext applicationContext = SpringContextUtils.getApplicationContext();
        // 1. 拿到所有的组件
        Map<String, T> map = applicationContext.getBeansOfType(clazz);
        // 2. 判断是否有对应的适配器
        for (String key : map.keySet()) {
            // 3. 获取这个适配器
            T adapter = map.get(key);
            // 4. 判断是否有Adapter注解
            Class<?> adapterClazz = adapter.getClass();
            // Beans without @Adapter are ignored in both passes, even when one is the only bean of
            // the type.
            if (adapterClazz.isAnnotationPresent(Adapter.class)) { // 有注解
                // 5.查找是否有对应的适配器
                Adapter adapterAnnotation = adapterClazz.getAnnotation(Adapter.class);
                String[] groups = adapterAnnotation.value();
                for (String item : groups) {
                    // Matching ignores case, so "SMS" selects a bean tagged "sms"; a null type
                    // matches nothing and falls to the default pass.
                    if (item.equalsIgnoreCase(type)) {
                        return adapter;
                    }
                }

            }
        }
        // 6. 如果没有，则使用默认的适配器
        for (String key : map.keySet()) {
            // 3. 获取这个适配器
            T adapter = map.get(key);
            // 4. 判断是否有Adapter注解
            Class<?> adapterClazz = adapter.getClass();
            if (adapterClazz.isAnnotationPresent(Adapter.class)) { // 有注解
                // 5.查找是否有默认的适配器
                Adapter adapterAnnotation = adapterClazz.getAnnotation(Adapter.class);
                String[] groups = adapterAnnotation.value();
                for (String item : groups) {
                    // Reached only if no bean matched the requested group; ties go to map
                    // iteration order.
                    if (item.equalsIgnoreCase(AdapterConst.DEFAULT_ADAPTER)) {
                        return adapter;
                    }
                }

            }
        }
        // 7. 如果没有，则返回null
        return null;
    }
}
