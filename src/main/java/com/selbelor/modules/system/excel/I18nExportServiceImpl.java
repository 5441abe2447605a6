/*
 * Exports translation rows for the current tenant: queryExportData overwrites the account on the
 * incoming criteria with the TenantContext tenant and returns whatever findListAll yields for it.
 * The supplied query wrapper and request parameters are ignored, and doQueryWrapperFiler answers
 * false to the base export service.
 */
package com.selbelor.modules.system.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.mapper.I18nMapper;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: I18n导出
 */
@Service("i18nExportServiceImpl")
public class I18nExportServiceImpl extends BaseExportService<I18n, I18nVO, I18nVO> {

    @Autowired
    private I18nMapper i18nMapper;

    /**
     * 多语言数据导出，按当前租户查询
     *
     * @param queryWrapper  查询条件（未使用）
     * @param i18n          查询参数实体
     * @param queryParams   请求参数（未使用）
     * @return 导出数据
     */
    @Override
    @PermissionDataView(businessType = "contract")
    public List<I18nVO> queryExportData(QueryWrapper<I18n> queryWrapper, I18nVO i18n, Map<String, String[]> queryParams) {
        // Any account sent in the request is replaced, so only the current tenant's rows are
        // queried.
        i18n.setElsAccount(TenantContext.getTenant());
        return i18nMapper.findListAll(i18n);
    }

    /**
     * I18n信息导出不需要条件过滤
     */
    protected boolean doQueryWrapperFiler() {
        return false;
    }

}
