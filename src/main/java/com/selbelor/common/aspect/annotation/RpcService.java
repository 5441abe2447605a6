package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个RPC服务实现。
 * <p>
 * 所有模块运行在同一个进程中，被标记的类由 {@link com.selbelor.common.util.RpcServiceRegistrar}
 * 注册为Spring Bean，通过 {@link com.selbelor.common.util.SrmRpcUtil} 或按接口注入的方式找到。
 * Bean名称取 {@link #value()}；未指定时取类名首字母小写（如 {@code SupplierRpcServiceImpl} 得到
 * {@code supplierRpcServiceImpl}）。该名称已被其他Bean（如同名的进程内实现 {@code @Service("...")}）
 * 占用时，以已有的Bean为准，本类不再注册。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RpcService {

    /**
     * Bean名称，按名称查找服务时使用（如预警、定时任务、消息业务数据配置里保存的服务名）。
     */
    String value() default "";
}
