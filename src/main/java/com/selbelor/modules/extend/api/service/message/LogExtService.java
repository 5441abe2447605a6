/*
 * Fetches log entries for one business record, limited to the current tenant and ordered newest
 * first, by building a query for the injected LogService.
 */
package com.selbelor.modules.extend.api.service.message;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 日志业务扩展服务层
 */
@Service
public class LogExtService {

    @Autowired
    private LogService logService;

    /**
     * 根据业务主键id查询日志
     *
     */
    public List<Log> selectLogByBusinessId(String id) {
        QueryWrapper<Log> queryWrapper = new QueryWrapper<>();
        // likeRight is a prefix match (business_id LIKE 'id%'), so an id "12" also returns logs
        // for "123".
        queryWrapper.likeRight("business_id",id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.orderByDesc("create_time");
        List<Log> list = logService.list(queryWrapper);
        return list;
    }

}
