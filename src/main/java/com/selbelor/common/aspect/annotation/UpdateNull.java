package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 全字段更新时允许置空
 *
 * Marks an entity field that a full update (BaseServiceImpl.updateById(entity, true)) writes even
 * when it is null, clearing the column; unmarked null fields keep their stored values.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UpdateNull {
}
