/*
 * Service over DataPagePath records that adds a lookup by business type to the generic service.
 */
package com.selbelor.modules.justauth.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.justauth.entity.DataPagePath;

public interface DataPagePathService extends IService<DataPagePath> {


    /**
     * 按业务类型获取页面路径
     * @param businessType 业务类型
     * @return 第一条匹配记录，不存在时返回null
     */
    public DataPagePath getByBusinessType(String businessType);

}
