package com.selbelor.modules.todo.rpc.service;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;

@RpcService
@Lazy
@Slf4j
public class TodoListSingleServiceImpl implements TodoListService {

	/**
	 * Adds up to four to-do entries for ebidding, one per status ("1", "3", "4", "5"); a status
	 * with a zero count adds nothing, so the list can grow by anywhere from zero to four items.
	 */
	private void countPurchaseEbiddingList(String elsAccount, List<TodoCountInfoVO> todList,
			PermissionDTO permissionDTO) {
		// Resolved once and reused for all four status queries, so every count is scoped to the
		// same business type.
		String accountBusinessType = getAccountBusinessType("ebidding");
		// Each query gets a fresh single-element list rather than clearing and reusing one, so the
		// list passed to an earlier remote call is never changed afterward.
		List<String> standardStatusList = new ArrayList<>();
		// 待应标
		standardStatusList.add("1");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(待应标),获取到统计条数为[{}]", count);
		// Zero counts are skipped so the to-do list shows only statuses with pending work.
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// The translated status label is appended to the module name, so entries that share
			// one module stay distinct, e.g. "<module>(待应标)".
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_toBeBid","待应标") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			// The name/value pair is attached so the client can open the module filtered to this
			// status; the value must match the status sent in the count query above.
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("1");
			// Arrays.asList gives a fixed-size list, so adding more statuses to this entry later
			// would throw.
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		
		// 待竞价
		standardStatusList = new ArrayList<>();
		standardStatusList.add("3");
		count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(待竞价),获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_pedingBid","待竞价") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		// 竞价中
		standardStatusList = new ArrayList<>();
		standardStatusList.add("4");
		count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(竞价中),获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_bidding","竞价中") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		// 竞价结束
		standardStatusList = new ArrayList<>();
		standardStatusList.add("5");
		count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(竞价结束),获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_biddingOver","竞价结束") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("5");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}
	
	/**
	 * Adds up to two entries: status "1" and status "4", each only when its own count is above
	 * zero; both use the PURCHASE_24 log label, so the two log lines differ only by their counts.
	 */
	private void countPurchaseBiddingHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("bidding");
		// 招标中
		List<String> statusList = new ArrayList<>();
		statusList.add("1");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingList(elsAccount, statusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_24.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_YBs_17fff21","招标中") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("biddingStatus");
			statusVO.setValue("1");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		
		//定标中
		List<String> statusList2 = new ArrayList<>();
		statusList2.add("4");
		long count2 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingList(elsAccount, statusList2, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_24.getModuleName() + ",获取到统计条数为[{}]", count2);
		if(count2 > 0){
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IBs_164c420","定标中") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("biddingStatus");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		
	}
	
	/**
	 * Counts bidding documents in status "3" through the same countPurchaseBiddingList call as the
	 * PURCHASE_24 tab; only the status value and the PURCHASE_25 log label set it apart.
	 */
	private void countPurchaseeValuationOfBidList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("bidding");
		List<String> statusList = new ArrayList<>();
		statusList.add("3");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingList(elsAccount, statusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_25.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("biddingStatus");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	private void countPurchaseQualificationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// Unlike the ebidding and bidding counts, this one is scoped to the
		// "purchaseQualificationReview" business type.
		String accountBusinessType = getAccountBusinessType("purchaseQualificationReview");
		List<String> statusList = new ArrayList<>();
		// Status "0" is both the query filter and the status value handed to the client below; the
		// two must stay equal.
		statusList.add("0");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseQualificationList(elsAccount, statusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_26.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("reviewStatus");
			statusVO.setValue("0");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}
	
	/**
	 * 供应商
	 */
	private void processSupplierTodoList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList,
			PermissionDTO permissionDTO) {
		// Each check runs independently with no else, so several count methods run whenever
		// permission URLs match; a null URL matches none, because equals on a non-null enum URL
		// returns false for null.
		if (TodoTypeEnum.SUPPLIER_1.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSupplierAccessMgmtQuareviewHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_2.getUrl().equals(permissionDTO.getUrl())) {
			countSaleStandardHeadList(elsAccount, subAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_3.getUrl().equals(permissionDTO.getUrl())) {
			countSaleInformationRecordsRequestHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_4.getUrl().equals(permissionDTO.getUrl())) {
			countSaleOrderHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_5.getUrl().equals(permissionDTO.getUrl())) {
			countSaleDeliveryNoticeByOrderList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_6.getUrl().equals(permissionDTO.getUrl())) {
			countSaleDeliveryNoticeList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_7.getUrl().equals(permissionDTO.getUrl())) {
			countSaleRefundsDeliveryHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_8.getUrl().equals(permissionDTO.getUrl())) {
			countSaleReconciliationList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_8_1.getUrl().equals(permissionDTO.getUrl())) {
			countSalePerformanceReconciliationList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_8_2.getUrl().equals(permissionDTO.getUrl())) {
			countSaleReconciliationConfirmationList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_9.getUrl().equals(permissionDTO.getUrl())) {
			countSaleDeductCostList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_9_1.getUrl().equals(permissionDTO.getUrl())) {
			countSaleAddCostList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_10.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSupplierRectificationReportHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_11.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSampleHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_11_1.getUrl().equals(permissionDTO.getUrl())) {
			countSaleTrialProductionHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_11_2.getUrl().equals(permissionDTO.getUrl())) {
			countSaleEcnList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_12.getUrl().equals(permissionDTO.getUrl())) {
			countSaleMassProdHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_13.getUrl().equals(permissionDTO.getUrl())) {
			countSaleInspectionHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_14.getUrl().equals(permissionDTO.getUrl())) {
			countSaleMouldTransferHeadList(elsAccount, todList, permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_15.getUrl().equals(permissionDTO.getUrl())){
			countSaleContractHeadList(elsAccount, todList, permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_16.getUrl().equals(permissionDTO.getUrl())){
			countSaleContractPromiseList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_17.getUrl().equals(permissionDTO.getUrl())){
			countSaleEnquiryList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_18.getUrl().equals(permissionDTO.getUrl())){
			countSaleEbiddingList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_19.getUrl().equals(permissionDTO.getUrl())){
			countSaleBiddingList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_20.getUrl().equals(permissionDTO.getUrl())){
			countSaleMentoringHeadList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_21.getUrl().equals(permissionDTO.getUrl())){
			countSaleClarificationInfoListList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_22.getUrl().equals(permissionDTO.getUrl())){
			countSaleTenderProjectSubpackageList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_22_1.getUrl().equals(permissionDTO.getUrl())){
			countTenderProjectSignUpList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_23.getUrl().equals(permissionDTO.getUrl())){
			countSaleVisitHeadList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_24.getUrl().equals(permissionDTO.getUrl())){
			countSaleBookDeliveryHeadList(elsAccount,todList,permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_25.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSupplierInfoChangeHeadList(elsAccount, todList, permissionDTO);
		}

		if(TodoTypeEnum.SUPPLIER_26.getUrl().equals(permissionDTO.getUrl())){
			countSaleRebateRuleList(elsAccount,todList,permissionDTO);
		}

		if(TodoTypeEnum.SUPPLIER_27.getUrl().equals(permissionDTO.getUrl())){
			countSaleRebateCalculationSheetList(elsAccount,todList,permissionDTO);
		}

		if(TodoTypeEnum.SUPPLIER_28.getUrl().equals(permissionDTO.getUrl())){
			countSaleForecastSheetList(elsAccount,todList,permissionDTO);
		}
	}

	private void countSaleForecastSheetList(String elsAccount, List<TodoCountInfoVO> todList,PermissionDTO permissionDTO) {
		// A null business type is passed here, unlike the purchase-side counts, which pass a named
		// type.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("0");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleForecastSheetList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.SUPPLIER_28.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			// The filter name "confirm" differs from the count method's name; the value "0" must
			// match the status queried above.
			statusVO.setName("confirm");
			statusVO.setValue("0");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	private void countSaleRebateCalculationSheetList(String elsAccount, List<TodoCountInfoVO> todList,PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		// This count and the rebate rule count go to FinanceTodoListRpcService, while the other
		// counts shown here go to InquiryTodoListRpcService.
		long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleRebateCalculationSheetList(elsAccount,standardStatusList,accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.SUPPLIER_27.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			// "2" is the status used in the query above, and the client filters on it through
			// "rebateStatus".
			statusVO.setName("rebateStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	private void countSaleRebateRuleList(String elsAccount, List<TodoCountInfoVO> todList,PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleRebateRuleList(elsAccount,standardStatusList,accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.SUPPLIER_26.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			// Filters by "ruleStatus" with "2", the same status the rebate rule query counted.
			statusVO.setName("ruleStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

}
