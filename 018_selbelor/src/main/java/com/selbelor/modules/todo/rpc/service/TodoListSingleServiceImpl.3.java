package com.selbelor.modules.todo.rpc.service;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.material.api.service.MainDataTodoListRpcService;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;

/**
 * Todo list service that counts pending items per module and adds the matching
 * status entries to the result list.
 */
@RpcService
@Slf4j
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {


	/**
	 * 供应商考察 - 查找待办事项数量
	 */
	private void countPurchaseVisitHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("bookVisit");
		// 考察状态：1待确认
		ArrayList<String> standardStatusList = Lists.newArrayList("1");
		long count = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseVisitHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_31.getModuleName() + ",获取到统计条数为[{}]", count);
		// A zero count adds no entry, so statuses with nothing pending stay out of the list.
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// The translated status label is appended in parentheses, which separates the three
			// visit entries sharing one module name. The Chinese text is the fallback when no
			// translation exists.
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_field_oRL_175b33b", "待确认") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("visitStatus");
			statusVO.setValue("1");
			// The status name and value must match the filter the target list understands. Here
			// the visitStatus value equals the queried status code.
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}

		// 考察状态：2待拜访
		ArrayList<String> standardStatusList2 = Lists.newArrayList("2");
		long count2 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseVisitHeadList(elsAccount, standardStatusList2, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_31.getModuleName() + ",获取到统计条数为[{}]", count2);
		if (count2 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_dict_omC_17316a8", "待拜访") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("visitStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}

		// 考察状态：3待评价
		ArrayList<String> standardStatusList3 = Lists.newArrayList("3");
		long count3 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseVisitHeadList(elsAccount, standardStatusList3, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_31.getModuleName() + ",获取到统计条数为[{}]", count3);
		if (count3 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_dict_oUu_177cdf8", "待评价") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("visitStatus");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	//采购企业-采购寻源-竞价项目-待办事项
	private void countPurchaseBiddingProjectSubpackageList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
		// Bidding and tender projects share the "tender" business type.
		final String accountBusinessType = getAccountBusinessType("tender");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("1");
		standardStatusList.add("3");
		standardStatusList.add("4");
		// Statuses 1, 3 and 4 are sent in one call. The service returns one CountVO per tab
		// instead of a single total.
		List<CountVO> tabStatusList = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingProjectSubpackageList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_30.getModuleName() + ",获取到统计条数为[{}]", JSON.toJSONString(tabStatusList));
		for(CountVO countVO : tabStatusList){
			// The narrowing cast truncates totals above Integer.MAX_VALUE. Each CountVO becomes
			// its own entry, with no zero check here. An empty list adds nothing.
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, (int) countVO.getTotal());
			vo.setModuleName(vo.getModuleName() + "(" + countVO.getTitle() + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName(countVO.getFileName());
			statusVO.setValue(countVO.getValue());
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-辅导需求 */
	private void countPurchaseMentoringHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// Passing null means no specific business type is requested for mentoring.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("0");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseMentoringHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_29.getModuleName() + ",获取到统计条数为[{}]", count);
		// This entry keeps the module name from processTodoInfo with no status suffix, since only
		// one status (0) is counted.
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("viewStatus");
			statusVO.setValue("0");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	//采购企业-采购寻源-招标项目-待办事项
	private void countPurchaseTenderProjectSubpackageList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
		// Statuses 2 through 5 are sent as one list. The per-tab split comes back in the CountVO
		// list.
		final String accountBusinessType = getAccountBusinessType("tender");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		standardStatusList.add("3");
		standardStatusList.add("4");
		standardStatusList.add("5");
		List<CountVO> tabStatusList = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseTenderProjectSubpackageList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_24.getModuleName() + ",获取到统计条数为[{}]", JSON.toJSONString(tabStatusList));
		for(CountVO countVO : tabStatusList){
			// Same per-tab mapping as the bidding count. The CountVO's file name and value become
			// the status filter, so each tab's filter is whatever the RPC service returns.
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, (int) countVO.getTotal());
			vo.setModuleName(vo.getModuleName() + "(" + countVO.getTitle() + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName(countVO.getFileName());
			statusVO.setValue(countVO.getValue());
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-标准开发 */
	private void countPurchaseStandardHeadList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("purchase_standard");
		// 查询标准：status=1检查中
		List<String> standardStatusList1 = new ArrayList<>();
		standardStatusList1.add("1");
		// subAccount is passed only for standard development, so these counts are narrowed to the
		// sub account as well as elsAccount.
		long count1 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseStandardHeadList(elsAccount, subAccount, standardStatusList1, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_1.getModuleName() + "(检查中),获取到统计条数为[{}]", count1);
		if (count1 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
			TodoStatusVO statusVO1 = new TodoStatusVO();
			statusVO1.setName("standardStatus");
			statusVO1.setValue("1");
			vo.setStatusList(Arrays.asList(statusVO1));
			// Unlike the visit counts, the suffix is appended after the status list is set. The
			// order makes no difference here.
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_column_0vq37GDwIYph08SX", "检查中") + ")");
			todList.add(vo);
		}

		// 查询标准：status=2评估中
		getAccountBusinessType("purchase_standard");
		List<String> standardStatusList2 = new ArrayList<>();
		standardStatusList2.add("2");
		long count2 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseStandardHeadList(elsAccount, subAccount, standardStatusList2, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_1.getModuleName() + "(评估中),获取到统计条数为[{}]", count2);
		if (count2 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
			TodoStatusVO statusVO2 = new TodoStatusVO();
			statusVO2.setName("standardStatus");
			statusVO2.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO2));
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_column_zqx3q0dOMWsxx94E", "评估中") + ")");
			todList.add(vo);
		}
	}

	/** 处理采购-供应商信息变更 */
	private void countSupplierInfoChangeHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("SupplierInfoChange");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("3");
		// Only status 3 is counted, and the status filter is named plainly "status".
		long count = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countSupplierInfoChangeHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_2.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("status");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-供应商准入审核 */
	private void countSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("accessMgmtQuareview");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countSupplierAccessMgmtQuareviewHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_3.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("quareviewStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-价格记录申请：待生成价格记录、已拒绝 */
	private void countPurchaseInformationRecordsRequestHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("4");
		// Status 4 is counted first and status 3 second, so the list order follows that sequence
		// and not the numeric order.
		long count = SrmRpcUtil.getExecuteServiceImpl(MainDataTodoListRpcService.class).countPurchaseInformationRecordsRequestHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_4.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_dict_obLumtH_52df74a0", "待生成价格记录") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("status");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}

		// Both price record counts share the same accountBusinessType and the same log message, so
		// the log lines differ only in the count value.
		List<String> standardStatusList3 = new ArrayList<>();
		standardStatusList3.add("3");
		long count3 = SrmRpcUtil.getExecuteServiceImpl(MainDataTodoListRpcService.class).countPurchaseInformationRecordsRequestHeadList(elsAccount, standardStatusList3, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_4.getModuleName() + ",获取到统计条数为[{}]", count3);
		if (count3 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_field_IFK_16d1fbd", "已拒绝") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("status");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-订单行 */
	private void countPurchaseOrderItemList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("4");
		// intValue() narrows the RPC result before it is widened back to long, so counts above
		// Integer.MAX_VALUE wrap.
		long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseOrderItemList(elsAccount, standardStatusList, accountBusinessType).intValue();
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_5_1.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("itemStatus");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	//采购订单-送货通知单
	private void countPurchaseDeliveryNoticeOrderList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
		// Delivery notice orders and delivery notices both count status 2 under the noticeStatus
		// filter. They differ only in the RPC method and module.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryNoticeOrderList(elsAccount, standardStatusList, accountBusinessType).intValue();
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_7.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("noticeStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 采购订单-送货通知 */
	private void countPurchaseDeliveryNoticeList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryNoticeList(elsAccount, standardStatusList, accountBusinessType).intValue();
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_8.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("noticeStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

}
