/*
 * Builds the row list for a log export: the generic export base hands in a query wrapper and the
 * request parameters, this class narrows the wrapper by an optional "keyWord" parameter and by the
 * current tenant, then runs it through LogService.
 */
package com.selbelor.modules.log.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("logExportServiceImpl")
public class LogExportServiceImpl extends BaseExportService<Log, Log, Log> {

    @Autowired
    private LogService logService;

    @Override
    public List<Log> queryExportData(QueryWrapper<Log> queryWrapper,
                                     Log param, Map<String, String[]> paramMap) {
        String[] keyWord = paramMap.get("keyWord");
            
        // Only a non-empty first value adds the content match; a keyword parameter that is present
        // but blank adds neither this filter nor the per-user one below.
        if(null != keyWord && keyWord.length != 0 && ConvertUtils.isNotEmpty(keyWord[0])) {
            queryWrapper.like("log_content", keyWord[0]);
        }
        // Without a keyword, only the current user's own log entries are exported
        if(null == keyWord || keyWord.length == 0) {
            String elsAccount=TenantContext.getTenant();
            String subAccount=SysUtil.getLoginUser().getSubAccount();
            queryWrapper.eq("els_account", elsAccount).eq("userid", subAccount);
        }
        // The tenant restriction is added on every path, so keyword searches stay within the
        // current tenant's rows.
        queryWrapper.lambda().eq(Log::getElsAccount, TenantContext.getTenant());
        return this.logService.list(queryWrapper);
    }

}
