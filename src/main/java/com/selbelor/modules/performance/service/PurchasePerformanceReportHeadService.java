/*
 * Declares the lifecycle of a purchase performance report, which is stored as a head plus child
 * lists of items, grades, norm weights, suppliers and attachments. Several steps come in two
 * forms: an older one that takes only the head and items, and a New form that also takes further
 * child lists. Evaluation is split into a save step and a submit step. Results are sent either to
 * suppliers or to the sale side. The @Validated annotation on the interface, together with @Valid
 * on publishReport's report, lets Spring method validation check that argument when the call
 * passes through a validating proxy.
 */
package com.selbelor.modules.performance.service;

import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.common.api.vo.Result;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.vo.PurchasePerformanceReportHeadVO;

import javax.validation.Valid;

import java.util.List;

import org.springframework.validation.annotation.Validated;

/**
 * @Description: 绩效考评报告-采购
 */
@Validated
public interface PurchasePerformanceReportHeadService extends IService<PurchasePerformanceReportHead> {

    /**
     * 添加一对多
     *
     * @param purchasePerformanceReportHead
     * @param purchasePerformanceReportItemList
     */
    public void saveMain(PurchasePerformanceReportHead purchasePerformanceReportHead, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList);
    /**
     * 添加一对多
     */
    public void saveMainNew(PurchasePerformanceReportHead purchasePerformanceReportHead,
                            List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList,
                            List<PurchasePerformanceReportGrad> gradList,
                            List<PurchasePerformanceReportNormWeight> normWeightList,
                            List<PurchasePerformanceReportSupplier> supplierList,
                            List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 修改一对多
     *
     * @param purchasePerformanceReportHead
     * @param purchasePerformanceReportItemList
     */
    public void updateMain(PurchasePerformanceReportHead purchasePerformanceReportHead, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList);
    /**
     * 修改一对多
     */
    public void updateMainNew(PurchasePerformanceReportHead purchasePerformanceReportHead,
                              List<PurchasePerformanceReportItemDto> itemDtoList,
                              List<PurchasePerformanceReportGrad> gradList,
                              List<PurchasePerformanceReportNormWeight> normWeightList,
                              List<PurchasePerformanceReportSupplier> supplierList,
                              List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 进入评估操作
     * @param id
     * @return
     */
    PurchasePerformanceReportHeadVO queryById(String id);


    /**
     * 删除【暂存】
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

    /**
     * 评估操作
     *
     * @param report
     * @param reportItems
     */
    void evaOpt(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItemDto> reportItems);

    /**
     * 评估保存
     *
     * @param report
     * @param entityList
     */
    void evaOptSave(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItem> entityList);

    /**
     * 评估提交
     *
     * @param report
     * @param entityList
     */
    void evaOptSubmit(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItem> entityList);

    /**
     * 绩效发布
     *
     * @param report
     * @param items
     */
    void publishReport(@Valid PurchasePerformanceReportHead report, List<PurchasePerformanceReportItemDto> items);
    /**
     * 绩效发布
     */
    void publishReportNew(PurchasePerformanceReportHead report,
                          List<PurchasePerformanceReportItemDto> items,
                          List<PurchasePerformanceReportGrad> gradList,
                          List<PurchasePerformanceReportNormWeight> normWeightList,
                          List<PurchasePerformanceReportSupplier> supplierList);

    /**
     * 绩效发送
     *  如果有管理主体,发往供应商
     * @param report
     * @param items
     */
    void sendReport(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItemDto> items);

    /**
     * 绩效发送
     */
    void sendReportNew(PurchasePerformanceReportHead report,
                       PurchasePerformanceReportSupplier supplier,
                       List<PurchasePerformanceReportItem> items,
                       List<PurchasePerformanceReportNormWeight> normWeightList);

    /**
     * 获取供应商评分项
     *
     * @param mainId
     * @return
     */
    List<PurchasePerformanceReportItem> getSupplierScore(String mainId);

    /**
     * 将绩效报告结果发往供应商
     * @param report
     */
    void reportPerformanceResultToSupplier(PurchasePerformanceReportHead report);
    /**
     * 将绩效报告结果发往供应商(新)
     */
    void reportPerformanceResultToSupplierNew(PurchasePerformanceReportHead report,
                                              PurchasePerformanceReportSupplier supplier);

    /**
     * 绩效发布
     *
     * @param report
     * @param items
     */
    void performancePublish(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItemDto> items);
    /**
     * 绩效发布
     */
    void performancePublishNew(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItemDto> items,
                               List<PurchasePerformanceReportGrad> gradList,
                               List<PurchasePerformanceReportNormWeight> normWeightList,
                               List<PurchasePerformanceReportSupplier> supplierList,List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 绩效报告发送
     * 发往销售
     * @param report
     * @param items
     */
    void sendReportToSale(PurchasePerformanceReportHead report, List<PurchasePerformanceReportItemDto> items);

    /**
     * 发送绩效报告结果和反馈结果到销售
     * @param memberHead
     */
    void sendAsyncReportResultMsg(SalePerformanceReportHead memberHead);

    /**
     * 复制
     *
     * @param mainId
     */
    PurchasePerformanceReportHead copy(String mainId);

    /**
     * 评估人移交
     *
     * @param reportIds
     * @param userNumber
     */
    void evaTransfer(List<String> reportIds, String userNumber);

    /**
     * Returns the report's business data as a JSONObject. PerformanceReportBusDataDubboServiceImpl
     * treats a null return as "no data". Otherwise it reads toElsAccount from the object to find
     * the enterprise and writes purchaseName back into it. The returned object therefore has to be
     * modifiable, and it needs toElsAccount for that name lookup to have a key.
     */
    JSONObject getBusDataById(String id);

    /**
     * 把报表（表头、供应商与各指标行）以 XML 推送到 OA 的季度供应商评价流程；OA 答复成功后报表进入审批中
     */
    void pushPerformanceReport(String id);

    /**
     * OA 驳回报表：报表状态改为审批拒绝，驳回意见记入备注
     */
    void reject(String id, String reason);

    /**
     * 给当前处理人（fbk8 中的工号）在 OA 新增一条待办
     */
    Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);

    /**
     * 删除当前处理人（fbk8 中的工号）在 OA 的待办
     */
    Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);
}
