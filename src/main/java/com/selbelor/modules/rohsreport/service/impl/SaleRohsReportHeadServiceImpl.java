/*
 * Keeps a test report head, its item rows and its attachments in step. saveMain writes a new head
 * only after checking that no head outside state "9" already uses the same report number, and then
 * adds the items. updateMain and publish rewrite the head, then replace every item and attachment
 * row for that head id; publish also sets state "1". insertData is the shared step that gives
 * items new ids and ties them to the head, so it runs after the head is written and reads the
 * head's id. invalid sets state "9" unless the report number is still used by a collection
 * attachment.
 */
package com.selbelor.modules.rohsreport.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import com.selbelor.modules.rohsreport.service.SaleRohsReportItemService;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: ROHS检测报告
 *
 */
@Service
public class SaleRohsReportHeadServiceImpl extends BaseServiceImpl<SaleRohsReportHeadMapper, SaleRohsReportHead>  implements SaleRohsReportHeadService {

    /**
     * Head mapper used for the duplicate-number lookup and for every head insert, update, select
     * and delete.
     */
    @Autowired
    private SaleRohsReportHeadMapper saleRohsReportHeadMapper;
	/**
	 * Item mapper used for the custom delete by head id; batch inserts go through the item service
	 * instead.
	 */
	@Autowired
    private SaleRohsReportItemMapper saleRohsReportItemMapper;
    @Autowired
    private SaleRohsReportItemService saleRohsReportItemService;
    /**
     * Attachment service; a head's attachments are deleted by head id and then re-inserted in
     * batches.
     */
    @Autowired
    private SaleAttachmentRpcService saleAttachmentRpcService;
    /**
     * Looks up collection attachments by report number so invalid can tell whether the report is
     * still referenced.
     */
    @Autowired
    private SaleRohsCollectAttachmentMapper saleRohsCollectAttachmentMapper;

	/**
	 * The duplicate check runs before any write, and the head is inserted before its items so
	 * insertData can read the head id. The attachment list is used only to fill the head's file
	 * fields; no attachment rows are written here. The list may be empty but must not be null,
	 * since size() is called on it.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleRohsReportHead saleRohsReportHead,List<SaleRohsReportItem> saleRohsReportItemList,List<SaleAttachmentDTO> saleRohsReportAttachmentList) {
        LambdaQueryWrapper<SaleRohsReportHead> queryWrapper = new LambdaQueryWrapper<>();
        // Matches heads with the same report number whose state is not "9". For example, an
        // existing head numbered A in state "9" lets a new A through, while one in state "0" or
        // "1" throws.
        queryWrapper.eq(SaleRohsReportHead::getJcNumber,saleRohsReportHead.getJcNumber()).ne(SaleRohsReportHead::getJcState,"9");
        List<SaleRohsReportHead> saleRohsReportHeads = saleRohsReportHeadMapper.selectList(queryWrapper);
        if (saleRohsReportHeads.size() > 0){
            throw new ELSBootException("检测报告编号已存在");
        }
		// Default head fields are filled first, then the deleted flag and state "0" are set on top
		// of them.
		super.setHeadDefaultValue(saleRohsReportHead);
        saleRohsReportHead.setDeleted(CommonConstant.DEL_FLAG_0);
        saleRohsReportHead.setJcState("0");

        // Only the first attachment's name, id and path are copied to the head; any further
        // entries are not used for this.
        if (saleRohsReportAttachmentList.size() > 0){
            SaleAttachmentDTO saleAttachmentDTO = saleRohsReportAttachmentList.get(0);
            saleRohsReportHead.setJcFileName(saleAttachmentDTO.getFileName());
            saleRohsReportHead.setJcFileId(saleAttachmentDTO.getId());
            saleRohsReportHead.setJcFilePath(saleAttachmentDTO.getFilePath());
        }

		saleRohsReportHeadMapper.insert(saleRohsReportHead);
		insertData(saleRohsReportHead,saleRohsReportItemList);
	}

	/**
	 * Rewrites a report in place. The head is updated by id, then all its items are deleted and
	 * re-inserted with fresh ids, so item ids change on every update. Last, all attachments under
	 * the head id are replaced by the two lists. The head must carry its id.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleRohsReportHead saleRohsReportHead,List<SaleRohsReportItem> saleRohsReportItemList,List<SaleAttachmentDTO> saleRohsReportAttachmentList,List<SaleAttachmentDTO> smAttachmentList) {
        // Same first-attachment copy as in saveMain; with an empty list the head's file fields
        // stay as the caller sent them.
        if (saleRohsReportAttachmentList.size() > 0){
            SaleAttachmentDTO saleAttachmentDTO = saleRohsReportAttachmentList.get(0);
            saleRohsReportHead.setJcFileName(saleAttachmentDTO.getFileName());
            saleRohsReportHead.setJcFileId(saleAttachmentDTO.getId());
            saleRohsReportHead.setJcFilePath(saleAttachmentDTO.getFilePath());
        }
		//1.先更新主表
        saleRohsReportHeadMapper.updateById(saleRohsReportHead);

		//2.子表数据重新插入
		saleRohsReportItemMapper.deleteByMainId(saleRohsReportHead.getId());
		insertData(saleRohsReportHead,saleRohsReportItemList);

		//保存附件信息
        saleAttachmentRpcService.deleteByMainId(saleRohsReportHead.getId());
        // smAttachmentList may be null or empty. Passing neither list with entries leaves the head
        // with no attachment rows.
        if(CollUtil.isNotEmpty(smAttachmentList)){
            saleAttachmentRpcService.insertBatchSomeColumn(smAttachmentList);
        }

        if(CollUtil.isNotEmpty(saleRohsReportAttachmentList)){
            saleAttachmentRpcService.insertBatchSomeColumn(saleRohsReportAttachmentList);
        }

	}

	/**
	 * Each item gets a newly generated id, the head's id as its foreign key, and system parameters
	 * copied from the head. All items are then saved in one batch. A null or empty list does
	 * nothing. The items are changed in place, so the caller's objects hold the new ids
	 * afterwards.
	 */
	private void insertData(SaleRohsReportHead saleRohsReportHead,List<SaleRohsReportItem> saleRohsReportItemList){
		if(!CollectionUtils.isEmpty(saleRohsReportItemList)) {
			for(SaleRohsReportItem entity:saleRohsReportItemList) {
				//外键设置
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(saleRohsReportHead.getId());
				// 从检测报告主表带出项次的系统参数
				SysUtil.setSysParam(entity, saleRohsReportHead);
			}
			if(!saleRohsReportItemList.isEmpty()){
				saleRohsReportItemService.saveBatch(saleRohsReportItemList);
			}
		}
	}

	/**
	 * Deletes child rows first: attachments, then items, then the head, each keyed by the head id.
	 * Unlike invalid, it makes no state or reference check.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
	    //删除附件
        saleAttachmentRpcService.deleteByMainId(id);
        //删除子表
        saleRohsReportItemMapper.deleteByMainId(id);

		//删除主表
		saleRohsReportHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
        // Runs the delMain steps for each id in turn; an empty list deletes nothing.
        for(Serializable id:idList) {
            //删除附件
            saleAttachmentRpcService.deleteByMainId(id.toString());
            //删除子表
            saleRohsReportItemMapper.deleteByMainId(id.toString());

            //删除主表
            saleRohsReportHeadMapper.deleteById(id);
        }
	}

    /**
     * The head must exist, because its fields are read at once. A blank report number skips the
     * reference check.
     */
    @Override
    public void invalid(String id) {
        SaleRohsReportHead saleRohsReportHead = saleRohsReportHeadMapper.selectById(id);
        if(StrUtil.isNotBlank(saleRohsReportHead.getJcNumber())) {
            List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList = saleRohsCollectAttachmentMapper.selectByJcNumber(saleRohsReportHead.getJcNumber());
            // Throws if any collection attachment with this number has an fbk4 that differs from
            // the text meaning the report was returned. For example, two matches where only one is
            // marked returned throws, while two matches that are both marked returned allow the
            // void.
            if (saleRohsCollectAttachmentList.size() > 0 && saleRohsCollectAttachmentList.stream().filter(x -> !"报告已在收集单中退回".equals(x.getFbk4())).collect(Collectors.toList()).size() > 0) {
                throw new ELSBootException("检测报告已在其他收集单中被引用，禁止废止！");
            }
        }

        saleRohsReportHead.setJcState("9");
        saleRohsReportHeadMapper.updateById(saleRohsReportHead);
    }

    /**
     * Same steps as updateMain, except the head's state is set to "1" before the update.
     * Publishing therefore also saves the caller's latest items and attachments.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(SaleRohsReportHead saleRohsReportHead, List<SaleRohsReportItem> saleRohsReportItemList, List<SaleAttachmentDTO> saleRohsReportAttachmentList, List<SaleAttachmentDTO> smAttachmentList) {
        if (saleRohsReportAttachmentList.size() > 0){
            SaleAttachmentDTO saleAttachmentDTO = saleRohsReportAttachmentList.get(0);
            saleRohsReportHead.setJcFileName(saleAttachmentDTO.getFileName());
            saleRohsReportHead.setJcFileId(saleAttachmentDTO.getId());
            saleRohsReportHead.setJcFilePath(saleAttachmentDTO.getFilePath());
        }
        saleRohsReportHead.setJcState("1");
        //1.先更新主表
        saleRohsReportHeadMapper.updateById(saleRohsReportHead);

        //2.子表数据重新插入
        saleRohsReportItemMapper.deleteByMainId(saleRohsReportHead.getId());
        insertData(saleRohsReportHead,saleRohsReportItemList);

        //保存附件信息
        saleAttachmentRpcService.deleteByMainId(saleRohsReportHead.getId());
        // As in updateMain, all attachments for the head are replaced by these two lists.
        if(CollUtil.isNotEmpty(smAttachmentList)){
            saleAttachmentRpcService.insertBatchSomeColumn(smAttachmentList);
        }

        if(CollUtil.isNotEmpty(saleRohsReportAttachmentList)){
            saleAttachmentRpcService.insertBatchSomeColumn(saleRohsReportAttachmentList);
        }
    }
}
