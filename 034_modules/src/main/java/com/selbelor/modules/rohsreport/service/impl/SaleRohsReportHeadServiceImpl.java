/*
 * Stores test report headers with their item rows and attachments, and keeps the three in step.
 * saveMain rejects a report number that a header not in state "9" already holds, inserts the
 * header in state "0" and then adds its items through insertData. updateMain and publish overwrite
 * the header, replace every item row and replace the attachments kept by the attachment RPC
 * service; publish also sets state "1". delMain and delBatchMain remove attachments, then items,
 * then the header. invalid moves a header to state "9" unless a collection attachment still cites
 * its report number.
 */
package com.selbelor.modules.rohsreport.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;
import com.selbelor.modules.rohs.mapper.SaleRohsCollectAttachmentMapper;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;
import com.selbelor.modules.rohsreport.mapper.SaleRohsReportHeadMapper;
import com.selbelor.modules.rohsreport.mapper.SaleRohsReportItemMapper;
import com.selbelor.modules.rohsreport.service.SaleRohsReportHeadService;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SaleRohsReportHeadServiceImpl extends BaseServiceImpl<SaleRohsReportHeadMapper, SaleRohsReportHead> implements SaleRohsReportHeadService {

	@Autowired
	private SaleRohsReportHeadMapper saleRohsReportHeadMapper;
	@Autowired
	private SaleRohsReportItemMapper saleRohsReportItemMapper;

	@Autowired
	private SaleAttachmentRpcService saleAttachmentRpcService;

	@Autowired
	private SaleRohsCollectAttachmentMapper saleRohsCollectAttachmentMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleRohsReportHead saleRohsReportHead, List<SaleRohsReportItem> saleRohsReportItemList, List<SaleAttachmentDTO> saleRohsReportAttachmentList) {

		//判断编号是否存在
		LambdaQueryWrapper<SaleRohsReportHead> queryWrapper = new LambdaQueryWrapper();
		// The check leaves out headers in state "9", the state that invalid writes, so a number
		// can be reused once every earlier report with it has been invalidated. A second live
		// header with the same number makes the save throw before anything is written.
		queryWrapper.eq(SaleRohsReportHead::getJcNumber, saleRohsReportHead.getJcNumber())
				.ne(SaleRohsReportHead::getJcState, "9");
		List<SaleRohsReportHead> saleRohsReportHeads = saleRohsReportHeadMapper.selectList(queryWrapper);
		if (saleRohsReportHeads.size()>0){
			throw new ELSBootException("检测报告编号已存在");
		}
		// Base defaults are applied first, so the deleted flag and state "0" set after them are
		// the values stored.
		super.setHeadDefaultValue(saleRohsReportHead);
			saleRohsReportHead.setDeleted(CommonConstant.DEL_FLAG_0);//设置默认值
			saleRohsReportHead.setJcState("0");
			// The attachment list must not be null, since size() is read directly. Only index 0
			// fills the header's file name, id and path, so a list of two attachments takes these
			// fields from the first one.
			if (saleRohsReportAttachmentList.size()>0){
				final SaleAttachmentDTO saleAttachmentDTO = saleRohsReportAttachmentList.get(0);
				saleRohsReportHead.setJcFileName(saleAttachmentDTO.getFileName());
				saleRohsReportHead.setJcFileId(saleAttachmentDTO.getId());
				saleRohsReportHead.setJcFilePath(saleAttachmentDTO.getFilePath());
			}
		saleRohsReportHeadMapper.insert(saleRohsReportHead);

		// Items are inserted after the header so that insertData can copy the header id into each
		// item.
		this.insertData(saleRohsReportHead, saleRohsReportItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleRohsReportHead saleRohsReportHead,List<SaleRohsReportItem> saleRohsReportItemList,List<SaleAttachmentDTO> saleRohsReportAttachmentList,List<SaleAttachmentDTO> smAttachmentList) {
			if (saleRohsReportAttachmentList.size()>0){
				final SaleAttachmentDTO saleAttachmentDTO = saleRohsReportAttachmentList.get(0);
				saleRohsReportHead.setJcFileName(saleAttachmentDTO.getFileName());
				saleRohsReportHead.setJcFileId(saleAttachmentDTO.getId());
				saleRohsReportHead.setJcFilePath(saleAttachmentDTO.getFilePath());
			}
			saleRohsReportHeadMapper.updateById(saleRohsReportHead);

			//1.先删除子表数据
			saleRohsReportItemMapper.deleteByMainId(saleRohsReportHead.getId());

			//2.子表数据重新插入
			this.insertData(saleRohsReportHead, saleRohsReportItemList);
			//更新附件表
			saleAttachmentRpcService.deleteByMainId(saleRohsReportHead.getId());
			if (CollUtil.isNotEmpty(smAttachmentList)){
				saleAttachmentRpcService.insertBatchSomeColumn(smAttachmentList);
			}
			if (CollUtil.isNotEmpty(saleRohsReportAttachmentList)){
				saleAttachmentRpcService.insertBatchSomeColumn(saleRohsReportAttachmentList);
			}
	}

	/**
	 * Each item gets a new IdWorker id and the header id, and SysUtil copies the system fields
	 * from the header onto it. The whole list is then inserted in one batch, and a null or empty
	 * list inserts nothing.
	 */
	private void insertData(SaleRohsReportHead saleRohsReportHead, List<SaleRohsReportItem> saleRohsReportItemList) {
		if(!CollectionUtils.isEmpty(saleRohsReportItemList)) {
			for(SaleRohsReportItem entity:saleRohsReportItemList) {
				//设置ID，外键
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(saleRohsReportHead.getId());
				SysUtil.setSysParam(entity, saleRohsReportHead);;
			}
			if(saleRohsReportItemList.size()>0) {
				saleRohsReportItemMapper.insertBatchSomeColumn(saleRohsReportItemList);
			}
		}
	}

	
	/**
	 * Attachments and items are deleted before the header row.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
			//删除附件
			saleAttachmentRpcService.deleteByMainId(id);
			//删除子表数据
			saleRohsReportItemMapper.deleteByMainId(id);
			//删除主表
			saleRohsReportHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as in delMain, all in the one transaction. The string-keyed deletes
		// take id.toString(), while deleteById takes the Serializable as it is.
		for(Serializable id:idList) {
			//删除附件
			saleAttachmentRpcService.deleteByMainId(id.toString());
			//删除子表数据
			saleRohsReportItemMapper.deleteByMainId(id.toString());
			//删除主表
			saleRohsReportHeadMapper.deleteById(id);
		}

	}

	@Override
	public void invalid(String id) {
		// The id must exist: an unknown id returns null here, and the next line fails on it.
		SaleRohsReportHead saleRohsReportHead = saleRohsReportHeadMapper.selectById(id);
		// With a blank report number the reference check is skipped and the header is invalidated
		// at once.
		if (StringUtils.isNotBlank(saleRohsReportHead.getJcNumber())){
			List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList =
					saleRohsCollectAttachmentMapper.selectByJcNumber(saleRohsReportHead.getJcNumber());
			if (saleRohsCollectAttachmentList.size()>0){
				// Collection attachments whose fbk4 equals the fixed marker text are ignored, and
				// any other row blocks the change. Two rows of which only one carries the marker
				// still throw.
				final List<SaleRohsCollectAttachment> collect = saleRohsCollectAttachmentList.stream()
						.filter(x -> !"报告已在收集单中退回".equals(x.getFbk4())).collect(Collectors.toList());
				if (collect.size()>0){
					throw new ELSBootException("检测报告已在其他收集单中被引用，禁止废止！");
				}
			}
		}
		saleRohsReportHead.setJcState("9");
		saleRohsReportHeadMapper.updateById(saleRohsReportHead);
	}

	/**
	 * Publish repeats updateMain but forces state "1"; rollback covers only RuntimeException and
	 * the local database, not the attachment RPC.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void publish(SaleRohsReportHead saleRohsReportHead, List<SaleRohsReportItem> saleRohsReportItemList, List<SaleAttachmentDTO> saleRohsReportAttachmentList, List<SaleAttachmentDTO> smAttachmentList) {
		if (saleRohsReportAttachmentList.size()>0){
			final SaleAttachmentDTO saleAttachmentDTO = saleRohsReportAttachmentList.get(0);
			saleRohsReportHead.setJcFileName(saleAttachmentDTO.getFileName());
			saleRohsReportHead.setJcFileId(saleAttachmentDTO.getId());
			saleRohsReportHead.setJcFilePath(saleAttachmentDTO.getFilePath());
		}
		// The state is set before updateById, so it is stored with the other header fields.
		saleRohsReportHead.setJcState("1");
		saleRohsReportHeadMapper.updateById(saleRohsReportHead);

		//1.先删除子表数据
		saleRohsReportItemMapper.deleteByMainId(saleRohsReportHead.getId());

		//2.子表数据重新插入
		this.insertData(saleRohsReportHead, saleRohsReportItemList);
		//更新附件表
		saleAttachmentRpcService.deleteByMainId(saleRohsReportHead.getId());
		if (CollUtil.isNotEmpty(smAttachmentList)){
			saleAttachmentRpcService.insertBatchSomeColumn(smAttachmentList);
		}
		if (CollUtil.isNotEmpty(saleRohsReportAttachmentList)){
			saleAttachmentRpcService.insertBatchSomeColumn(saleRohsReportAttachmentList);
		}
	}

}
