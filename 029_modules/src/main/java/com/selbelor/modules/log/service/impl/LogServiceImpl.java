/*
 * Saves log head records, serves supplier login logs (page, count and export), and deletes old
 * logs together with their detail rows. Each supplier query asks the supplier RPC for suppliers
 * matching the current tenant and a name. It uses their toElsAccount values as the account filter,
 * then labels rows with the supplier name found under their account. An empty supplier lookup ends
 * each query early with an empty result.
 */
package com.selbelor.modules.log.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.entity.LogDetail;
import com.selbelor.modules.log.mapper.LogMapper;
import com.selbelor.modules.log.rpc.service.MessageInvokeSupplierRpcService;
import com.selbelor.modules.log.service.LogDetailService;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.modules.log.vo.LogVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * @Description: 日志表(表头)
 */
@Service
public class LogServiceImpl extends ServiceImpl<LogMapper, Log> implements LogService {

    private static final Logger log = LoggerFactory.getLogger(LogServiceImpl.class);

    @Resource
    private LogMapper logMapper;
    @Resource
    private MessageInvokeSupplierRpcService messageInvokeSupplierRpcService;
    @Resource
    private LogDetailService logDetailService;

    @Async
    @Override
    public void saveLog(Log sysLog) {
        this.save(sysLog);
    }

    @Override
    public Long countSupplierLoginList(LogVO logVO) {
        List<SupplierMasterDataDTO> supplierList = this.messageInvokeSupplierRpcService.findSupplierList(TenantContext.getTenant(), logVO.getSupplierName());
        // No matching supplier means nothing to count, so 0 is returned without querying the log
        // table.
        if (supplierList.isEmpty()) {
            return 0L;
        }
        List<String> toElsAccountList = supplierList.stream().map(SupplierMasterDataDTO::getToElsAccount).collect(Collectors.toList());
        // Writes the accounts into the caller's logVO, which then carries them into the count
        // query.
        logVO.setToElsAccountList(toElsAccountList);
        return Long.valueOf(this.logMapper.findSupplierLoginListCount(logVO));
    }

    @Override
    public List<LogVO> findModuleOptList(LogVO logVO) {
        return logMapper.findModuleOptList(logVO);
    }

    @Override
    public List<LogVO> findUserLoginList(LogVO logVO) {
        return logMapper.findUserLoginList(logVO);
    }

    @Override
    public void clearLog(int days) {
        Date currentDate = new Date();
        // currentDate - N，这里减去N天时间
        DateTime time = DateUtil.offsetDay(currentDate, -days);

        // Fetches only ids, strictly older than the cutoff: with days = 30 the cutoff is 30 days
        // before now at the same time of day, so a log created 29 days ago stays; days = 0 selects
        // everything created before this moment.
        List<Log> logIdList = this.list(new QueryWrapper<Log>().select("id").lt("create_time", time));
        log.info("查询到 " + logIdList.size() + "条待清理的日志，开始执行清理...");

        // Each head goes through halfDeleteById, then its detail rows matching head_id are
        // removed, two statements per id.
        for (Log log : logIdList) {
            // 删除头表
            logMapper.halfDeleteById(log.getId());
            // 删除上下文
            logDetailService.remove(new QueryWrapper<LogDetail>().eq("head_id", log.getId()));
        }
    }

    @Override
    public List<LogVO> exportSupplierLoginList(LogVO logVO) {
        List<SupplierMasterDataDTO> supplierList = this.messageInvokeSupplierRpcService.findSupplierList(TenantContext.getTenant(), logVO.getSupplierName());
        if (supplierList.isEmpty()) {
            return new ArrayList<LogVO>();
        }
        List<String> toElsAccountList = supplierList.stream().map(SupplierMasterDataDTO::getToElsAccount).collect(Collectors.toList());
        // Grouping by toElsAccount copes with several suppliers sharing one account; groupingBy
        // throws NullPointerException if any supplier has a null toElsAccount.
        Map<String, List<SupplierMasterDataDTO>> map = supplierList.stream().collect(Collectors.groupingBy(SupplierMasterDataDTO::getToElsAccount));
        logVO.setToElsAccountList(toElsAccountList);
        List<LogVO> list = this.logMapper.exportSupplierLoginList(logVO);
        for (LogVO vo : list) {
            vo.setToElsAccount(vo.getElsAccount());
            List<SupplierMasterDataDTO> itemList = map.get(vo.getElsAccount());
            // Rows whose account has no supplier keep the supplierName the mapper returned; when
            // an account has several suppliers, the first in RPC order names the row.
            if (itemList != null && itemList.size() > 0) {
                vo.setSupplierName(itemList.get(0).getSupplierName());
            }
        }
        return list;
    }

    @Override
    public IPage<Log> selectPageList(LogVO logVO) {
        QueryWrapper<Log> queryWrapper = new QueryWrapper();
        // Built before the lookup so the early return can hand back an empty page that still
        // carries the requested pageNo and pageSize.
        Page<Log> page = new Page<>(logVO.getPageNo(), logVO.getPageSize());

        List<SupplierMasterDataDTO> supplierList = this.messageInvokeSupplierRpcService.findSupplierList(TenantContext.getTenant(), logVO.getSupplierName());
        if (supplierList.isEmpty()) {
            return page;
        }
        List<String> toElsAccountList = supplierList.stream().map(SupplierMasterDataDTO::getToElsAccount).collect(Collectors.toList());
        // The month filter applies only when logMonth is non-blank; rows are also limited to the
        // supplier accounts and sorted newest month first.
        queryWrapper.lambda().eq(StrUtil.isNotBlank(logVO.getLogMonth()), Log::getLogMonth, logVO.getLogMonth());
        queryWrapper.lambda().in(Log::getElsAccount, toElsAccountList);
        queryWrapper.lambda().orderByDesc(Log::getLogMonth);

        IPage<Log> iPage = this.baseMapper.selectPageList(page, queryWrapper);

        Map<String, List<SupplierMasterDataDTO>> map = supplierList.stream().collect(Collectors.groupingBy(SupplierMasterDataDTO::getToElsAccount));

        List<Log> logList = iPage.getRecords();
        // Records are labeled in place, so the returned page carries toElsAccount and supplierName
        // set the same way as the export rows.
        for (Log vo : logList) {
            vo.setToElsAccount(vo.getElsAccount());
            List<SupplierMasterDataDTO> itemList = map.get(vo.getElsAccount());
            if (itemList != null && itemList.size() > 0) {
                vo.setSupplierName(itemList.get(0).getSupplierName());
            }
        }
        return iPage;
    }

}
