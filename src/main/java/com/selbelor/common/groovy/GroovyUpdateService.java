package com.selbelor.common.groovy;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * 按模板生成并由 Groovy 编译的更新类：用生成的 set 调用更新一条记录
 */
public interface GroovyUpdateService {

    /**
     * Returns whether the update through the given service succeeded.
     */
    boolean updateByGroovy(IService<?> service);
}
