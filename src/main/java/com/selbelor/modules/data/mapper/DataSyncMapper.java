/*
 * Runs an arbitrary SQL string with tenant-line injection turned off.
 */
package com.selbelor.modules.data.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;

public interface DataSyncMapper {
    @InterceptorIgnore(tenantLine = "true")
    void executeSql(String sql);
}
