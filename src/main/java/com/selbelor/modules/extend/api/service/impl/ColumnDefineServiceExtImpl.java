package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.ColumnDefineServiceExt;
import com.selbelor.modules.materialFlow.ColumnDefineDTO;
import com.selbelor.modules.system.service.ColumnDefineRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 列自定义扩展：当前租户的列定义（els_column_define），隐藏标记转为 0/1，无排序号的列排在最后
 */
@Service
public class ColumnDefineServiceExtImpl implements ColumnDefineServiceExt {

    @Override
    public List<ColumnDefineDTO> queryColumnDefine(String tableCode) {
        List<ColumnDefineDTO> result = new ArrayList<>();
        // A blank table code returns an empty list without a remote call.
        if (StringUtils.isBlank(tableCode)) {
            return result;
        }
        // Scoped to the tenant of the current context.
        List<com.selbelor.modules.system.dto.ColumnDefineDTO> list = SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class)
                .getColumnDefineList(tableCode, TenantContext.getTenant());
        // A null answer is treated as no definitions.
        if (list == null) {
            return result;
        }
        for (com.selbelor.modules.system.dto.ColumnDefineDTO define : list) {
            ColumnDefineDTO dto = new ColumnDefineDTO();
            dto.setTableCode(define.getTableCode());
            dto.setColumnCode(define.getColumnCode());
            dto.setColumnName(define.getColumnName());
            // Only "1" or "true" (any case) hides a column; null and every other value give 0.
            dto.setHidden("1".equals(define.getHidden()) || "true".equalsIgnoreCase(define.getHidden()) ? 1 : 0);
            BigDecimal sortOrder = define.getSortOrder();
            // sortOrder wins; the integer sort is used only when sortOrder is missing.
            if (sortOrder == null && define.getSort() != null) {
                sortOrder = BigDecimal.valueOf(define.getSort());
            }
            // With neither value set, Integer.MAX_VALUE (2147483647) puts the column last in an
            // ascending sort. The list itself is left in the order received.
            dto.setSortOrder(sortOrder == null ? BigDecimal.valueOf(Integer.MAX_VALUE) : sortOrder);
            result.add(dto);
        }
        return result;
    }
}
