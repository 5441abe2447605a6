/*
 * Receives project approval records pushed by another system through the open API, and inserts or
 * updates them together with their item rows. invoke reads the array under
 * tenderProjectApprovalListArray and has TenderProjectApprovalInterfaceUtils.checkData validate it
 * and return the heads already stored. It then parses the array into view objects and hands both
 * lists to dealDatas. dealDatas matches each record by sourceNumber against the stored heads,
 * fills defaults from the projectApproval template, assigns ids and project numbers, and writes
 * heads and items in batches. Items of an updated record replace its stored items rather than
 * merging with them.
 */
package com.selbelor.modules.tender.approval.api;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;
import com.selbelor.modules.tender.approval.utils.TenderProjectApprovalInterfaceUtils;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class GetTenderProjectApprovalFromOtherSystemImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetTenderProjectApprovalFromOtherSystemImpl.class);

    @Autowired
    private TenderProjectApprovalHeadService tenderProjectApprovalHeadService;
    @Autowired
    private TenderProjectApprovalItemService tenderProjectApprovalItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 业务逻辑处理
     */
    @Override
    @SrmTransaction
    public JSONObject invoke(JSONObject param) {
        log.info("getTenderProjectApprovalFromFeishuImpl_start");
        // Convert turns the raw parameter into a JSONObject; a null result fails the assertion
        // below with IllegalArgumentException before any data is read.
        JSONObject data = (JSONObject) Convert.convert(JSONObject.class, param);
        Assert.isTrue(data!=null, "参数不能为空,请检查!");

        // 取出接收的立项数据数组
        JSONArray tenderProjectApprovalListArray = data.getJSONArray("tenderProjectApprovalListArray");
        // 校验
        List<TenderProjectApprovalHead> existDatas = TenderProjectApprovalInterfaceUtils.checkData(tenderProjectApprovalListArray);
        // 将数组数据转化成对象数据
        List<TenderProjectApprovalHeadVO> tenderProjectApprovalHeadVOS = JSON.parseArray(tenderProjectApprovalListArray.toJSONString(), TenderProjectApprovalHeadVO.class);
        // 批量保存数据到数据库
        dealDatas(existDatas, tenderProjectApprovalHeadVOS);
        log.info("getTenderProjectApprovalFromFeishuImpl_end");
        // Result.ok() is serialized to a JSON string and parsed back, so the caller gets the
        // success result as a JSONObject.
        return JSONObject.parseObject(JSONObject.toJSONString(Result.ok()));
    }

    /**
     * 处理数据,并进行业务逻辑处理
     * @param existDatas
     * @param tenderProjectApprovalHeadVOS
     */
    private void dealDatas(List<TenderProjectApprovalHead> existDatas, List<TenderProjectApprovalHeadVO> tenderProjectApprovalHeadVOS) {
        // The template is fetched once per call, before the loop, so every record in the batch
        // gets the same template fields.
        TemplateHeadDTO template = getTemplate();
        // 数据库已有的立项数据
        Map<String, TenderProjectApprovalHead> existDatasMap = existDatas.stream().filter(existData -> existData.getSourceNumber() !=null)
                .collect(Collectors.toMap(TenderProjectApprovalHead::getSourceNumber, Function.identity()));
        // 数据处理
        List<TenderProjectApprovalHead> insertHeadDatas = new ArrayList<>();
        // The map above skips stored heads with a null sourceNumber, and two stored heads sharing
        // a sourceNumber make Collectors.toMap throw IllegalStateException; an incoming record
        // with a null sourceNumber never matches and is always inserted.
        List<TenderProjectApprovalHead> updateHeadDatas = new ArrayList<>();
        List<TenderProjectApprovalItem> insertItems = new ArrayList<>();
        // 要删除的子表id数据
        List<String> ids = new ArrayList<>();
        for (TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO : tenderProjectApprovalHeadVOS) {
            // 设置默认值
            TenderProjectApprovalHead projectApprovalHead = setHeadDefaultValue(template, tenderProjectApprovalHeadVO);
            // Incoming sourceNumber is matched against the sourceNumber of existing rows, so a
            // match means this record was received before and is updated rather than inserted.
            TenderProjectApprovalHead tenderProjectApprovalHead = existDatasMap.get(tenderProjectApprovalHeadVO.getSourceNumber());
            if (tenderProjectApprovalHead != null) {
                //更新主表数据
                ids.add(tenderProjectApprovalHead.getId());
                // An update keeps the stored projectNumber and id, so the number is not
                // regenerated and updateBatchById targets the stored row.
                projectApprovalHead.setProjectNumber(tenderProjectApprovalHead.getProjectNumber());
                projectApprovalHead.setId(tenderProjectApprovalHead.getId());
                updateHeadDatas.add(projectApprovalHead);
            } else {
                // 添加主表数据,获取系统编码
                String nextCode = invokeBaseRpcService.getNextCode("tenderProjectApprovalNumber", projectApprovalHead);
                // Only new records draw a code from the tenderProjectApprovalNumber sequence, one
                // RPC call per record.
                projectApprovalHead.setProjectNumber(nextCode);
                projectApprovalHead.setId(IdWorker.getIdStr());
                insertHeadDatas.add(projectApprovalHead);
            }
            // dealItems must run after the if/else above, because it copies the head's id and
            // projectNumber, which are set only there.
            if (CollectionUtil.isNotEmpty(tenderProjectApprovalHeadVO.getApprovalItemList())) {
                List<TenderProjectApprovalItem> items = dealItems(projectApprovalHead, tenderProjectApprovalHeadVO.getApprovalItemList());
                insertItems.addAll(items);
            }
        }

        // 批量新增
        if (CollectionUtil.isNotEmpty(insertHeadDatas)) {
            tenderProjectApprovalHeadService.saveBatch(insertHeadDatas);
        }
        // 批量更新数据
        if (CollectionUtil.isNotEmpty(updateHeadDatas)) {
            tenderProjectApprovalHeadService.updateBatchById(updateHeadDatas);
        }
        // Deleting by the updated heads' ids clears their old items before the new ones are saved;
        // for example, a resent record with 3 stored items and 2 incoming ends with those 2, and
        // one sent with no items ends with none.
        if (CollectionUtil.isNotEmpty(ids)) {
            tenderProjectApprovalItemService.deleteByMainIds(ids);
        }
        // insertItems holds items of both new and updated heads, all with fresh ids, so it is
        // saved after the delete above.
        if (CollectionUtil.isNotEmpty(insertItems)) {
            tenderProjectApprovalItemService.saveBatch(insertItems);
        }

    }

    /**
     * 设置头表中的默认值
     * @param template
     * @param tenderProjectApprovalHeadVO
     * @return
     */
    private TenderProjectApprovalHead setHeadDefaultValue(TemplateHeadDTO template, TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO) {
        TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
        // copyProperties copies same-named properties from the view object; every field set below
        // overrides whatever the sender supplied for it.
        BeanUtils.copyProperties(tenderProjectApprovalHeadVO, tenderProjectApprovalHead);
        //模板信息
        tenderProjectApprovalHead.setTemplateAccount(template.getElsAccount());
        tenderProjectApprovalHead.setTemplateName(template.getTemplateName());
        tenderProjectApprovalHead.setTemplateNumber(template.getTemplateNumber());
        tenderProjectApprovalHead.setTemplateVersion(template.getTemplateVersion());
        //默认流程信息
        tenderProjectApprovalHead.setDeleted(CommonConstant.DEL_FLAG_0);
        // The tenant comes from TenantContext of the current call, not from the payload, and the
        // record is stored as already approved and in the issued state.
        tenderProjectApprovalHead.setElsAccount(TenantContext.getTenant());
        tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        tenderProjectApprovalHead.setAudit("1");
        tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.ISSUE.getValue());
        return tenderProjectApprovalHead;
    }

    /**
     * 立项数据处理
     * @param tenderProjectApprovalHead
     * @param tenderProjectApprovalItems
     * @return
     */
    List<TenderProjectApprovalItem> dealItems(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> tenderProjectApprovalItems) {
        // Items are changed in place and the same list is returned, so the view object's item list
        // and the returned list hold the same objects.
        for (TenderProjectApprovalItem projectApprovalItem : tenderProjectApprovalItems) {
            projectApprovalItem.setProjectNumber(tenderProjectApprovalHead.getProjectNumber());
            projectApprovalItem.setHeadId(tenderProjectApprovalHead.getId());
            projectApprovalItem.setElsAccount(TenantContext.getTenant());
            projectApprovalItem.setDeleted(CommonConstant.DEL_FLAG_0);
            projectApprovalItem.setItemStatus("0");
            projectApprovalItem.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            // Each item gets a new id even when its head is being updated, matching the
            // delete-then-insert in dealDatas.
            projectApprovalItem.setId(IdWorker.getIdStr());
        }
        return tenderProjectApprovalItems;
    }

    /**
     * 根据模板类型获取模板
     * @return
     */
    private TemplateHeadDTO getTemplate() {
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getTemplateByType("projectApproval");
        // A null or empty list fails with IllegalArgumentException carrying the translated
        // message.
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置项目立项业务模板!"));
        Map<String, List<TemplateHeadDTO>> templateMap = templateList.stream().filter(templateItem -> templateItem.getElsAccount() != null)
                .collect(Collectors.groupingBy(TemplateHeadDTO::getElsAccount));
        // Templates with a null account are dropped by the grouping; the current tenant's first
        // template is used, and only when the tenant has none does it fall back to the first
        // template under account "100000".
        TemplateHeadDTO template = CollectionUtil.isNotEmpty(templateMap.get(TenantContext.getTenant())) ?
                templateMap.get(TenantContext.getTenant()).get(0) : templateMap.get("100000").get(0);
        return  template;
    }
}
