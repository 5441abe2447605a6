package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierBatchSyHead;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;
import com.selbelor.modules.supplier.mapper.SupplierBatchSyHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierCallInterfaceRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeWorkFlowRpcService;
import com.selbelor.modules.supplier.service.SupplierBatchSyHeadService;
import com.selbelor.modules.supplier.service.SupplierBatchSyItemService;
import com.selbelor.modules.supplier.vo.SupplierBatchSyVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商同步数据批次：行随头保存；提交后按是否审批走审批（回调 supplierBatchSyAuditRpcAdapter），
 * 审批通过或免审批时逐行经接口平台写入 SAP，结果（S 成功 / E 失败）记在行上。
 */
@Service
public class SupplierBatchSyHeadServiceImpl extends ServiceImpl<SupplierBatchSyHeadMapper, SupplierBatchSyHead> implements SupplierBatchSyHeadService {

    private static final Logger log = LoggerFactory.getLogger(SupplierBatchSyHeadServiceImpl.class);

    /** 接口平台上写入 SAP 的接口编码 */
    private static final String SAP_INTERFACE_CODE = "supplierBatchSyToSAP";

    @Autowired
    private SupplierBatchSyItemService supplierBatchSyItemService;

    @Autowired
    private SupplierCallInterfaceRpcService callInterfaceService;

    @Autowired
    private SupplierInvokeWorkFlowRpcService supplierInvokeWorkFlowRpcService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Saves the head, then its lines. The id, number, status "0" and AUDIT_NEW are always set
     * here, overriding anything the VO carried. The id and number are then copied back onto the VO
     * for the caller.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveMain(SupplierBatchSyVO supplierBatchSyVO) {
        SupplierBatchSyHead head = new SupplierBatchSyHead();
        BeanUtils.copyProperties(supplierBatchSyVO, head);
        // The head is passed to getNextCode with its id already set.
        head.setId(IdWorker.getIdStr());
        head.setSupplierSyNumber(invokeBaseRpcService.getNextCode("supplierBatchSy", head));
        head.setSupplierSyStatus("0");
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        save(head);
        supplierBatchSyVO.setId(head.getId());
        supplierBatchSyVO.setSupplierSyNumber(head.getSupplierSyNumber());
        saveItems(head, supplierBatchSyVO.getSupplierBatchSyItemList());
    }

    /**
     * Lines are replaced as a whole: all stored lines are deleted and the given ones are inserted
     * again with new ids and numbers. A null or empty list therefore leaves the head with no
     * lines.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updateMain(SupplierBatchSyVO supplierBatchSyVO) {
        SupplierBatchSyHead head = new SupplierBatchSyHead();
        BeanUtils.copyProperties(supplierBatchSyVO, head);
        updateById(head);
        // The head is read again so that the lines take the stored supplierSyNumber rather than
        // whatever the VO carried.
        SupplierBatchSyHead dbHead = getById(head.getId());
        supplierBatchSyItemService.deleteByMainId(head.getId());
        saveItems(dbHead, supplierBatchSyVO.getSupplierBatchSyItemList());
    }

    /**
     * A null or empty list adds nothing. Ids are cleared so saveBatch inserts fresh rows.
     * itemNumber restarts at 1 in list order, so three lines become "1", "2" and "3".
     */
    private void saveItems(SupplierBatchSyHead head, List<SupplierBatchSyItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        int itemNumber = 1;
        for (SupplierBatchSyItem item : itemList) {
            item.setId(null);
            item.setHeadId(head.getId());
            item.setSupplierSyNumber(head.getSupplierSyNumber());
            item.setItemNumber(String.valueOf(itemNumber++));
        }
        supplierBatchSyItemService.saveBatch(itemList);
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void delMain(String id) {
        supplierBatchSyItemService.deleteByMainId(id);
        removeById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void delBatchMain(List<String> ids) {
        ids.forEach(this::delMain);
    }

    /**
     * Sends one line and saves the outcome on it at once, with no transaction declared here. A
     * line counts as S only when the call succeeds and its result holds RETURN with TYPE "S";
     * every other case is E.
     */
    @Override
    public SupplierBatchSyItem sendToSap(SupplierBatchSyItem oldItem) {
        JSONObject body = (JSONObject) JSONObject.toJSON(oldItem);
        Result<?> response = callInterfaceService.callInterfacePost(SAP_INTERFACE_CODE, body);
        log.info("供应商批量同步写入SAP，行{}：{}", oldItem.getId(), response);
        // Time and user are stamped on every attempt, failed ones included; with no login user,
        // the user is null.
        oldItem.setSapCreateTime(new Date());
        oldItem.setSapOptUser(SysUtil.getLoginUser() == null ? null : SysUtil.getLoginUser().getSubAccount());
        JSONObject returnInfo = null;
        if (response.isSuccess() && response.getResult() instanceof JSONObject) {
            returnInfo = ((JSONObject) response.getResult()).getJSONObject("RETURN");
        }
        if (returnInfo != null && "S".equals(returnInfo.getString("TYPE"))) {
            oldItem.setSapStatus("S");
            oldItem.setSapMsg(returnInfo.getString("MESSAGE"));
        } else {
            oldItem.setSapStatus("E");
            // When there is no RETURN, the call's own message is kept as the error text.
            oldItem.setSapMsg(returnInfo != null ? returnInfo.getString("MESSAGE") : response.getMessage());
        }
        supplierBatchSyItemService.updateById(oldItem);
        return oldItem;
    }

    /**
     * idlist holds head ids. Lines already at S are skipped, so a rerun retries only the rest. For
     * example, five lines with two already at S and one failing make three calls and return
     * "写入SAP失败1行" with that one line.
     */
    @Override
    public Result<?> sendToSapHandle(List<String> idlist) {
        List<SupplierBatchSyItem> failList = new ArrayList<>();
        for (String id : idlist) {
            for (SupplierBatchSyItem item : supplierBatchSyItemService.selectByMainId(id)) {
                if ("S".equals(item.getSapStatus())) {
                    continue;
                }
                SupplierBatchSyItem result = sendToSap(item);
                if (!"S".equals(result.getSapStatus())) {
                    failList.add(result);
                }
            }
        }
        if (!failList.isEmpty()) {
            return Result.error("写入SAP失败" + failList.size() + "行", failList);
        }
        return Result.ok();
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void submit(SupplierBatchSyHead supplierBatchSyHead) {
        if (StringUtils.isBlank(supplierBatchSyHead.getId())) {
            throw new ELSBootException("id不能为空");
        }
        SupplierBatchSyHead dbHead = getById(supplierBatchSyHead.getId());
        if (dbHead == null) {
            throw new ELSBootException("单据不存在");
        }
        // Only DOING and FINISH block a resubmit; any other status may submit again.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getAuditStatus())
                || AuditStatusEnum.AUDIT_FINISH.getValue().equals(dbHead.getAuditStatus())) {
            throw new ELSBootException("当前单据已发起审批，请勿重复操作");
        }
        // Any audit value other than "1", null included, skips approval.
        if ("1".equals(dbHead.getAudit())) {
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(dbHead.getId());
            dto.setBusinessType("supplierBatchSy");
            dto.setAuditSubject("供应商首营批量导入-" + dbHead.getSupplierSyNumber());
            dto.setParams(JSONObject.toJSONString(dbHead));
            supplierInvokeWorkFlowRpcService.submit(dto);
        } else {
            SupplierBatchSyHead updateHead = new SupplierBatchSyHead();
            updateHead.setId(dbHead.getId());
            // The head is marked FINISH before the push, and the result of sendToSapHandle is
            // ignored. Lines that end as E stay recorded on the lines and do not fail submit.
            updateHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            updateById(updateHead);
            List<String> ids = new ArrayList<>();
            ids.add(dbHead.getId());
            sendToSapHandle(ids);
        }
    }
}
