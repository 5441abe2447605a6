/*
 * Turns one supplier's result in a source performance report into a purchase-side report. The
 * source head, supplier row, items and grade rows are copied into new objects with fresh ids, a
 * generated doc number and the default template. When sending is required, or later through
 * publishToSale, createSaleReport mirrors the head, items and grades under the supplier's account,
 * cross-links both sides by relationId, saves that side and queues a notification.
 * createPerformanceManageReport inserts the purchase rows only after that step, so the links are
 * stored with them. Publishing also flags the source head and its supplier row as sent.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.enumerate.PerformanceReportSendStatusEnum;
import com.selbelor.modules.performance.mapper.PurchaseNewPerformanceReportHeadMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportSupplierMapper;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemGradService;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemGradService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemService;
import com.selbelor.modules.performance.vo.PerformanceReportVO;
import com.selbelor.modules.performance.vo.PurchaseNewPerformanceReportHeadVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购侧客户绩效评估单
 */
@Service
public class PurchaseNewPerformanceReportHeadServiceImpl extends BaseServiceImpl<PurchaseNewPerformanceReportHeadMapper, PurchaseNewPerformanceReportHead> implements PurchaseNewPerformanceReportHeadService {

    /**
     * Saves new purchase-side item rows in batches, and reloads them by head id for publishToSale
     * and queryById.
     */
    @Autowired
    private PurchaseNewPerformanceReportItemService purchaseNewPerformanceReportItemService;
    /**
     * Saves the grade rows flattened from all items, and reloads them by head id in publishToSale.
     */
    @Autowired
    private PurchaseNewPerformanceReportItemGradService purchaseNewPerformanceReportItemGradService;
	/**
	 * Reads the source report's grade rows, by source head id, when items are copied.
	 */
	@Resource
	private PurchasePerformanceReportItemGradMapper purchasePerformanceReportItemGradMapper;

	/**
	 * Together with the next two fields, stores the mirrored sale-side head, items and grades
	 * built by createSaleReport.
	 */
	@Autowired
	private SaleNewPerformanceReportHeadService saleNewPerformanceReportHeadService;
	@Autowired
	private SaleNewPerformanceReportItemService saleNewPerformanceReportItemService;
	@Autowired
	private SaleNewPerformanceReportItemGradService saleNewPerformanceReportItemGradService;

    /**
     * Used only in publishToSale, to mark the source report head as sent.
     */
    @Lazy
	@Autowired
	private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    /**
     * Used only in publishToSale, to find the matching source supplier row and mark it as sent.
     */
    @Lazy
    @Resource
    private PurchasePerformanceReportSupplierMapper purchasePerformanceReportSupplierMapper;

    /**
     * Builds the new purchase head without saving it. Every property of the source head is copied
     * first. The id, tenant account and the supplier's account, name, code, classification,
     * status, score and grading score then overwrite the copied values.
     */
    private PurchaseNewPerformanceReportHead createPurReportHead(PurchasePerformanceReportHead reportHead,
                                                                 PurchasePerformanceReportSupplier supplier){
        PurchaseNewPerformanceReportHead newPerformanceReportHead = new PurchaseNewPerformanceReportHead();
        BeanUtils.copyProperties(reportHead, newPerformanceReportHead);
        newPerformanceReportHead.setId(IdWorker.getIdStr());
        newPerformanceReportHead.setElsAccount(TenantContext.getTenant());
        newPerformanceReportHead.setToElsAccount(supplier.getToElsAccount());
        newPerformanceReportHead.setSupplierName(supplier.getSupplierName());
        newPerformanceReportHead.setSupplierCode(supplier.getSupplierCode());
        newPerformanceReportHead.setSupplierClassify(supplier.getSupplierClassify());
        newPerformanceReportHead.setSupplierStatus(supplier.getSupplierStatus());
        newPerformanceReportHead.setScore(supplier.getScore());
        newPerformanceReportHead.setGradingScore(supplier.getGradingScore());

        //单据编码
        String code = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmPerformanceManageReportNumber", newPerformanceReportHead);
        //单据所用模板信息
        List<TemplateHeadDTO> templates = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("performanceManageReport");
        // Takes the first default template of the type. An empty list throws
        // IndexOutOfBoundsException, so a default template must exist before any report can be
        // created.
        TemplateHeadDTO template = templates.get(0);

        // The doc number was generated above with the already filled head passed to the numbering
        // rule.
        newPerformanceReportHead.setDocNumber(code);
        newPerformanceReportHead.setTemplateNumber(template.getTemplateNumber());
        newPerformanceReportHead.setTemplateName(template.getTemplateName());
        newPerformanceReportHead.setTemplateAccount(template.getElsAccount());
        newPerformanceReportHead.setTemplateVersion(String.valueOf(template.getTemplateVersion()));

        // Creation and update time share one Date, so a new report starts with equal timestamps.
        Date now = new Date();
        newPerformanceReportHead.setCreateTime(now);
        newPerformanceReportHead.setUpdateTime(now);

        return newPerformanceReportHead;
    }

    /**
     * Copies the source items into new purchase items under headId, numbering them "1", "2", "3"
     * in list order. Each new item gets a copy of its source grade rows, re-keyed to the new head
     * and item. The list must not be empty, because the first item's headId selects the grades for
     * the whole list.
     */
    private List<PurchaseNewPerformanceReportItem> createPurReportItem(String headId,
                                                List<PurchasePerformanceReportItem> itemList) {
        List<PurchaseNewPerformanceReportItem> items = new ArrayList<>();
        // One query loads the grades of every item, grouped by item id, so the loop needs no query
        // per item.
        List<PurchasePerformanceReportItemGrad> itemGradList = purchasePerformanceReportItemGradMapper.selectByMainId(itemList.get(0).getHeadId());
        Map<String, List<PurchasePerformanceReportItemGrad>> mapGrads = itemGradList.stream().
                collect(Collectors.groupingBy(PurchasePerformanceReportItemGrad::getPerformanceReportItemId));

        int itemNumber = 1;
        for(PurchasePerformanceReportItem item : itemList){
            PurchaseNewPerformanceReportItem newItem = new PurchaseNewPerformanceReportItem();
            BeanUtils.copyProperties(item, newItem);
            newItem.setId(IdWorker.getIdStr());
            newItem.setHeadId(headId);
            newItem.setItemNumber(String.valueOf(itemNumber++));

            // Grades are matched by lastId when it is not blank, otherwise by the item's own id.
            // For example, an item with id A and lastId B takes the grades grouped under B.
            String itemId = StrUtil.isBlank(item.getLastId()) ? item.getId() : item.getLastId();
            List<PurchaseNewPerformanceReportItemGrad> itemGrads = SysUtil.copyProperties
                    (mapGrads.get(itemId), PurchaseNewPerformanceReportItemGrad.class);
            // Each copied grade gets a new id and points at the new head and new item, so the copy
            // is detached from the source rows.
            itemGrads.forEach(itemGrad -> {
                itemGrad.setHeadId(headId);
                itemGrad.setPerformanceReportItemId(newItem.getId());
                itemGrad.setId(IdWorker.getIdStr());
            });

            // Grades stay on the item until createPerformanceManageReport flattens and saves them.
            newItem.setItemGrads(itemGrads);
            items.add(newItem);
        }

        return items;
    }

    /**
     * Creates and saves the supplier-facing copy of a purchase report, then notifies the supplier.
     * Account fields are swapped: for purchase account P and supplier account S, the sale head
     * gets elsAccount S, and busAccount and toElsAccount P. It also sets relationId on purHead and
     * on each purchase item, but only in memory; saving those objects is left to the caller.
     */
    private void createSaleReport(PurchaseNewPerformanceReportHead purHead,
                                                         List<PurchaseNewPerformanceReportItem> purItemList){

    	SaleNewPerformanceReportHead saleHead = new SaleNewPerformanceReportHead();
        BeanUtils.copyProperties(purHead, saleHead);
        saleHead.setId(IdWorker.getIdStr());
        saleHead.setElsAccount(purHead.getToElsAccount());
        saleHead.setBusAccount(purHead.getElsAccount());
        saleHead.setToElsAccount(purHead.getElsAccount());
        // Each side's relationId holds the other side's id.
        saleHead.setRelationId(purHead.getId());

        purHead.setRelationId(saleHead.getId());

        saleNewPerformanceReportHeadService.save(saleHead);

        List<SaleNewPerformanceReportItem> saleItemList = new ArrayList<>();
        List<SaleNewPerformanceReportItemGrad> saleItemGrads = new ArrayList<>();

        for(PurchaseNewPerformanceReportItem purItem : purItemList){
            SaleNewPerformanceReportItem saleItem = new SaleNewPerformanceReportItem();
            BeanUtils.copyProperties(purItem, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            // Items take the sale head's account, which is the supplier's.
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleItem.setRelationId(purItem.getId());
            saleItem.setHeadId(saleHead.getId());

            // Grades are copied from the grades carried on each purchase item, so callers must
            // attach them to the items first.
            List<SaleNewPerformanceReportItemGrad> grads = SysUtil.copyProperties
                    (purItem.getItemGrads(), SaleNewPerformanceReportItemGrad.class);
            grads.forEach(grad -> {
                grad.setHeadId(saleHead.getId());
                grad.setPerformanceReportItemId(saleItem.getId());
                grad.setElsAccount(saleHead.getElsAccount());
                grad.setId(IdWorker.getIdStr());
            });
            saleItemGrads.addAll(grads);

            saleItemList.add(saleItem);

            // Back link from the purchase item to the sale item, set only on the in-memory
            // purchase item.
            purItem.setRelationId(saleItem.getId());
        }

        // Items and grades are saved in batches of up to 2000. The grade save is skipped when no
        // item carried grades.
        saleNewPerformanceReportItemService.saveBatch(saleItemList, 2000);
        if(!CollectionUtils.isEmpty(saleItemGrads))
        	saleNewPerformanceReportItemGradService.saveBatch(saleItemGrads, 2000);

		JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(saleHead));
		String elsAccount=saleHead.getBusAccount();
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(elsAccount);
		if(ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)){
			jsonObject.put("purchaseName",elsEnterpriseInfoDTO.getName());
		} else {
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			if(ObjectUtil.isNotEmpty(loginUser)){
				jsonObject.put("purchaseName",loginUser.getCompanyName());
			}
		}
		// The message is keyed by the sale head id and addressed to the supplier account, with a
		// config code and business bean name. sendMessage is inherited from BaseServiceImpl.
		BusMessageVO messageVO = BusMessageVO.builder().businessId(saleHead.getId()).msgConfigCode("performanceManageReport_performanceManageReportSend")
				.businessBean("performanceReportBusDataServiceImpl").receiveAccount(saleHead.getElsAccount()).build();
		super.sendMessage(messageVO);
    }

    /**
     * Builds the head and items first, then optionally the sale copy, and only then inserts the
     * purchase rows. All of this runs in one method marked SrmTransaction with rollbackFor
     * Exception.
     */
    @SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void createPerformanceManageReport(PurchasePerformanceReportHead reportHead,
											   PurchasePerformanceReportSupplier supplier) {
		//客户绩效评估单
    	PurchaseNewPerformanceReportHead purReportHead = createPurReportHead(reportHead, supplier);
		//客户绩效评估单行
    	List<PurchaseNewPerformanceReportItem> reportItems = createPurReportItem(purReportHead.getId(),
                supplier.getItemList());

		// A requiredSend of "1" publishes at once, with status "1" and a publish time. Any other
		// value, null included, leaves status "0" so that publishToSale can publish later.
		if("1".equals(reportHead.getRequiredSend())) {
			purReportHead.setPublishStatus("1");
			purReportHead.setPublishTime(new Date());

			createSaleReport(purReportHead, reportItems);
		}else{
			purReportHead.setPublishStatus("0");
		}

        // The insert comes after createSaleReport, so the relationId it set on the head and items
        // is written in this same insert.
        this.baseMapper.insert(purReportHead);
        purchaseNewPerformanceReportItemService.saveBatch(reportItems, 2000);
        // Grade rows from all items are gathered into one list for a single batch save. Nothing is
        // saved for them when the list is empty.
        List<PurchaseNewPerformanceReportItemGrad> itemGrads = new ArrayList<>();
        for(PurchaseNewPerformanceReportItem item : reportItems){
            itemGrads.addAll(item.getItemGrads());
        }
        if(!CollectionUtils.isEmpty(itemGrads))
            purchaseNewPerformanceReportItemGradService.saveBatch(itemGrads, 2000);
	}

	/**
	 * Publishes a saved, unpublished purchase report. It reloads the items and grades, builds the
	 * sale copy, marks the head published, and flags the source report head and supplier row as
	 * sent.
	 */
	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void publishToSale(PerformanceReportVO performanceReportVO) {
		//客户绩效评估单
		PurchaseNewPerformanceReportHead head = this.baseMapper.selectById(performanceReportVO.getId());
		// Assert.isTrue throws IllegalArgumentException with the translated message, so a missing
		// head stops the call before any write.
		Assert.isTrue(head != null, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
		// Only status "0" may be published. A second call for the same report fails, with its doc
		// number in the message.
		Assert.isTrue("0".equals(head.getPublishStatus()), I18nUtil.translate("i18n_alert_tXsxt0IhxxqKhx_6fe4273a", "绩效报告单【${0}】已发布，不可再发布！", new String[]{head.getDocNumber()}));

    	List<PurchaseNewPerformanceReportItem> itemList =
    			purchaseNewPerformanceReportItemService.selectByMainId(head.getId());
    	List<PurchaseNewPerformanceReportItemGrad> itemGradList =
    			purchaseNewPerformanceReportItemGradService.selectByMainId(head.getId());
    	// Grades are regrouped by item id and attached to their items because createSaleReport
    	// copies them from each item. An item with no grades gets null from the map.
    	Map<String, List<PurchaseNewPerformanceReportItemGrad>> mapGrads = itemGradList.stream().
                collect(Collectors.groupingBy(PurchaseNewPerformanceReportItemGrad::getPerformanceReportItemId));
    	for(PurchaseNewPerformanceReportItem item : itemList){
    	    item.setItemGrads(mapGrads.get(item.getId()));
        }

		head.setPublishStatus("1");
		head.setPublishTime(new Date());

		createSaleReport(head, itemList);

		// updateById returns the number of rows changed. A count of zero is rejected with the
		// stale-data message.
		int count = this.baseMapper.updateById(head);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

		// The source head is flagged only if it exists and is not already marked sent, which skips
		// a redundant update.
		PurchasePerformanceReportHead purchasePerformanceReportHead = purchasePerformanceReportHeadService.getById(head.getReportId());
		if (purchasePerformanceReportHead != null && !PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue().equals(purchasePerformanceReportHead.getSendStatus())) {
			purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
			purchasePerformanceReportHeadService.updateById(purchasePerformanceReportHead);
		}
		// The source supplier row is matched by source head id plus both accounts. Only the first
		// match is flagged.
		QueryWrapper<PurchasePerformanceReportSupplier> wrapper = new QueryWrapper<>();
		wrapper.eq("head_id", head.getReportId());
		wrapper.eq("els_account", head.getElsAccount());
		wrapper.eq("to_els_account", head.getToElsAccount());
		List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportSupplierMapper.selectList(wrapper);
		if (CollUtil.isNotEmpty(supplierList)) {
			PurchasePerformanceReportSupplier supplier = supplierList.get(0);
			supplier.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
			purchasePerformanceReportSupplierMapper.updateById(supplier);
		}
	}


	/**
	 * Loads the head by id, restricted to the current tenant, copies it into the VO and adds its
	 * items from selectByMainId. If no head matches, the null head reaches
	 * BeanUtils.copyProperties, which rejects a null source.
	 */
	@Override
	public PurchaseNewPerformanceReportHeadVO queryById(String id) {
		PurchaseNewPerformanceReportHead purchaseNewPerformanceReportHead = this.getOne(new QueryWrapper<PurchaseNewPerformanceReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseNewPerformanceReportHeadVO purchaseNewPerformanceReportHeadVO = new PurchaseNewPerformanceReportHeadVO();
		BeanUtils.copyProperties(purchaseNewPerformanceReportHead, purchaseNewPerformanceReportHeadVO);
		List<PurchaseNewPerformanceReportItem> purchaseNewPerformanceReportItemList = purchaseNewPerformanceReportItemService.selectByMainId(id);
		purchaseNewPerformanceReportHeadVO.setPurchaseNewPerformanceReportItemList(purchaseNewPerformanceReportItemList);
		return purchaseNewPerformanceReportHeadVO;
	}

}
