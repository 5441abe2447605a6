/*
 * Returns dictionary items as DTOs for either a plain dictionary code or a table-backed spec. A
 * spec has the form "table#text#code[#filter]" or the same with commas; '#' wins when present.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.DictInfoRpcService;
import com.selbelor.modules.system.service.DictService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("dictBeanServiceImpl")
public class DictBeanServiceImpl implements DictInfoRpcService {

    private static final Logger log = LoggerFactory.getLogger(DictBeanServiceImpl.class);

    @Resource
    private DictService dictService;

    @Override
    public List<DictDTO> queryDictItemsByCode(String code, String accountCode) {
        List<DictModel> ls = new ArrayList<>();
        try {
            // Example: "sys_user#realname#username" splits into three parts with an empty filter.
            // Only exactly four parts supply a filter, and fewer than three return an empty list.
            if (code.contains("#") || code.contains(",")) {
                String[] params = code.contains("#") ? code.split("#") : code.split(",");
                if (params.length < 3) {
                    return new ArrayList<>();
                }
                // Every part, including the filter, is checked before any query is built from it.
                SqlInjectionUtil.filterContent(params);
                String filterSql = params.length == 4 ? params[3] : "";
                ls = dictService.queryTableDictItemsByCodeAndFilter(params[0], params[1], params[2], filterSql, accountCode);
            } else {
                ls = dictService.queryDictItemsByCode(code, accountCode, "1");
            }
        } catch (Exception e) {
            log.error("queryDictItemsByCode, {}", e.getMessage());
        }
        return SysUtil.copyProperties(ls, DictDTO.class);
    }
}
