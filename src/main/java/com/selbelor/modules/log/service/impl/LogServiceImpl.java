/*
 * Service over the log table. It saves log entries asynchronously and purges entries older than a
 * given number of days together with their detail rows. It also answers supplier login counts,
 * exports and page queries. The supplier-facing queries first ask the supplier RPC service for the
 * current tenant's suppliers matching a name, then limit the log query to those suppliers'
 * accounts. They fill each result's supplier name from that same lookup. When the lookup returns
 * no supplier they return zero, an empty list or an empty page, and never query the log table.
 */
package com.selbelor.modules.log.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.entity.LogDetail;
import com.selbelor.modules.log.mapper.LogMapper;
import com.selbelor.modules.log.service.LogDetailService;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.modules.log.vo.LogVO;
import com.selbelor.modules.supplier.api.dto.SupplierDTO;
import com.selbelor.modules.supplier.api.service.SupplierRpcService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class LogServiceImpl extends ServiceImpl<LogMapper, Log> implements LogService {

    @Resource
    private LogMapper logMapper;

    @Resource
    private LogDetailService logDetailService;

    @Async
    @Override
    public void saveLog(Log sysLog) {
        // Under Spring's async handling the caller does not wait for this save and does not see
        // its failure.
        this.save(sysLog);
    }
    
    @Override
	public Long countSupplierLoginList(LogVO logVO) {
    	List<SupplierDTO> supplierList = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).findSupplierList(TenantContext.getTenant(), logVO.getSupplierName());
		if(supplierList.isEmpty()) {
			return 0L;
		}
		// The accounts from the supplier lookup become the IN condition of the count query.
		List<String> toElsAccountList = supplierList.stream().map(SupplierDTO::getToElsAccount).collect(Collectors.toList()); 
		logVO.setToElsAccountList(toElsAccountList);
		return (long) logMapper.findSupplierLoginListCount(logVO);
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
		// For days = 180, the cutoff is the same clock time 180 days before now, and only rows
		// with create_time strictly earlier are purged.
		Date clearDate = DateUtil.offsetDay(currentDate, -days);
		while (true) {
			// Each pass selects only the ids of the 2000 lowest-id rows before the cutoff, and
			// always page 1, because deleting them brings the next rows to the front.
			Page<Log> page = new Page<>(1,2000);
			IPage<Log> pageList = this.page(page,new QueryWrapper<Log>().select("id").lt("create_time",clearDate).orderByAsc("id"));
			// The loop ends only when the paged count finds no row left before the cutoff.
			if(pageList.getTotal() == 0) {
				return;
			}
			List<Log> logIdList = pageList.getRecords();
			List<String> idList = logIdList.stream().map(Log::getId).toList();

			this.removeByIds(idList);
			// Detail rows are removed by head_id for the same batch of ids, after their head rows.
			logDetailService.remove(new QueryWrapper<LogDetail>().in("head_id",idList));
		}
	}

	@Override
	public List<LogVO> exportSupplierLoginList(LogVO logVO) {
		List<SupplierDTO> supplierList = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).findSupplierList(TenantContext.getTenant(), logVO.getSupplierName());
		if(supplierList.isEmpty()) {
			return new ArrayList<>();
		}
		List<String> toElsAccountList = supplierList.stream().map(SupplierDTO::getToElsAccount).collect(Collectors.toList()); 
		// Grouping by account lets each result row find its supplier; if several suppliers share
		// an account, the first one's name is used.
		Map<String, List<SupplierDTO>> map = supplierList.stream().collect(Collectors.groupingBy(SupplierDTO::getToElsAccount));
		logVO.setToElsAccountList(toElsAccountList);
		List<LogVO> list = logMapper.exportSupplierLoginList(logVO);
		// 按供应商账号，从供应商接口的查询结果中回填供应商名称
		for (LogVO vo : list) {
			// The exported row's own account is copied into toElsAccount, and the supplier name
			// stays null when no supplier matches.
			vo.setToElsAccount(vo.getElsAccount());
			List<SupplierDTO> itemList = map.get(vo.getElsAccount());
			if(itemList != null && itemList.size() > 0) {
				vo.setSupplierName(itemList.get(0).getSupplierName());
			}
		}
		return list;
	}

	@Override
	public IPage<Log> selectPageList(LogVO logVO) {
		QueryWrapper<Log> queryWrapper = new QueryWrapper<>();
		// The Page is built before the lookup, so an empty lookup still returns a page with the
		// requested page number and size and no records.
		Page<Log> page = new Page<>(logVO.getPageNo(),logVO.getPageSize());
		List<SupplierDTO> supplierList = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).findSupplierList(TenantContext.getTenant(), logVO.getSupplierName());
		if(supplierList.isEmpty()) {
			return page;
		}
		List<String> toElsAccountList = supplierList.stream().map(SupplierDTO::getToElsAccount).collect(Collectors.toList());
		// The month condition applies only when logMonth is not blank; otherwise all months of the
		// listed accounts come back, newest month first.
		queryWrapper.lambda().eq(StrUtil.isNotBlank(logVO.getLogMonth()),Log::getLogMonth,logVO.getLogMonth());
		queryWrapper.lambda().in(Log::getElsAccount,toElsAccountList);
		queryWrapper.lambda().orderByDesc(Log::getLogMonth);
		IPage<Log> iPage = baseMapper.selectPageList(page,queryWrapper);
		Map<String, List<SupplierDTO>> map = supplierList.stream().collect(Collectors
				.groupingBy(SupplierDTO::getToElsAccount));
		List<Log> logList = iPage.getRecords();
		for(Log vo : logList) {
			// Each record takes its supplier name from the account map built above, as the export
			// does.
			vo.setToElsAccount(vo.getElsAccount());
			List<SupplierDTO> itemList = map.get(vo.getElsAccount());
			if(itemList != null && itemList.size() > 0) {
				vo.setSupplierName(itemList.get(0).getSupplierName());
			}
		}
		return iPage;
	}

}
