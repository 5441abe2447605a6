package com.selbelor.modules.btb.excel;

import cn.hutool.core.convert.Convert;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.service.BpBtbContractBaseinfoService;
import com.selbelor.modules.btb.vo.BpBtbContractBaseinfoVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * B2B合同导出
 */
@Service("bpBtbContractExportServiceImpl")
public class BpBtbContractExportServiceImpl extends BaseExportService<BpBtbContractBaseinfo, BpBtbContractBaseinfoVO, BpBtbContractBaseinfo> {

    @Autowired
    private BpBtbContractBaseinfoService bpBtbContractBaseinfoService;

    @Override
    public List<BpBtbContractBaseinfoVO> queryExportData(QueryWrapper<BpBtbContractBaseinfo> queryWrapper, BpBtbContractBaseinfo param,
                                                         Map<String, String[]> mapParam) {
        // Adds the current tenant to whatever filters the caller put in the wrapper; the wrapper
        // passed in is changed.
        queryWrapper.lambda().eq(BpBtbContractBaseinfo::getElsAccount, TenantContext.getTenant());
        return Convert.toList(BpBtbContractBaseinfoVO.class, bpBtbContractBaseinfoService.list(queryWrapper));
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpBtbContractBaseinfo> queryWrapper, BpBtbContractBaseinfo param,
                                     Map<String, String[]> mapParam) {
        // Same tenant filter as the data query, so the count matches the exported rows.
        queryWrapper.lambda().eq(BpBtbContractBaseinfo::getElsAccount, TenantContext.getTenant());
        return bpBtbContractBaseinfoService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // The business type this export answers to.
        return "BpBtbContractList";
    }
}
