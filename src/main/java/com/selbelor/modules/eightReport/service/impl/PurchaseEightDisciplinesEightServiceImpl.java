package com.selbelor.modules.eightReport.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import org.springframework.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesEightMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.List;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_eight
 */
@Service
public class PurchaseEightDisciplinesEightServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesEightMapper, PurchaseEightDisciplinesEight> implements PurchaseEightDisciplinesEightService {

    @Autowired
    private PurchaseEightDisciplinesEightMapper purchaseEightDisciplinesEightMapper;

    @Autowired
    @Lazy
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<PurchaseEightDisciplinesEight> selectByMainId(String mainId) {
        return purchaseEightDisciplinesEightMapper.selectByMainId(mainId);
    }

    @Override
    public Integer insert(PurchaseEightDisciplinesEight purchaseEightDisciplinesEight) {
        return purchaseEightDisciplinesEightMapper.insert(purchaseEightDisciplinesEight);
    }

    @Override
    public Boolean deleteByMainId(String mainId) {
        return purchaseEightDisciplinesEightMapper.deleteByMainId(mainId);
    }

    /**
     * 复制 8D 报告：新单号、状态回到 D0，复制小组成员和各步骤内容（不复制附件）
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(String id) {
        // A missing report fails the Assert below with IllegalArgumentException and the translated
        // message, before anything is saved.
        PurchaseEightDisciplinesZeroVO source = purchaseEightDisciplinesZeroService.queryById(id);
        Assert.notNull(source, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        PurchaseEightDisciplinesZero head = new PurchaseEightDisciplinesZero();
        // This copies every matching property, including id and the audit fields, which the
        // following lines reset.
        BeanUtils.copyProperties(source, head);
        head.setId(null);
        // The copy gets a fresh relationId instead of sharing the source's value.
        head.setRelationId(IdWorker.getIdStr());
        // The number is requested after the head is filled, because the head is passed to the code
        // call.
        head.setEightDisciplinesNumber(invokeBaseRpcService.getNextCode("eightDisciplines", head));
        head.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // Creator and times are cleared so the copy does not keep the source's values.
        head.setCreateBy(null);
        head.setCreateTime(null);
        head.setUpdateBy(null);
        head.setUpdateTime(null);
        // The section objects returned by queryById are reset in place and saved as new rows. Null
        // sections pass through as null, and attachments are left out.
        purchaseEightDisciplinesZeroService.saveMain(head, copyRows(source.getEightDisciplinesTeamList()), copyRow(source.getEightDisciplinesTwo()),
                copyRows(source.getEightDisciplinesThreeList()), copyRow(source.getEightDisciplinesFour()), copyRows(source.getEightDisciplinesFiveList()),
                copyRows(source.getEightDisciplinesSixList()), copyRow(source.getEightDisciplinesSeven()), copyRow(source.getEightDisciplinesEight()));
    }

    /**
     * Only id and the two timestamps are cleared. createBy and updateBy stay as in the source,
     * unlike on the head. The same object is returned.
     */
    private static <T extends BaseEntity> T copyRow(T row) {
        if (row != null) {
            row.setId(null);
            row.setCreateTime(null);
            row.setUpdateTime(null);
        }
        return row;
    }

    /**
     * Each element is changed in place. A null list comes back as null, and an empty list comes
     * back unchanged.
     */
    private static <T extends BaseEntity> List<T> copyRows(List<T> rows) {
        if (rows != null) {
            rows.forEach(PurchaseEightDisciplinesEightServiceImpl::copyRow);
        }
        return rows;
    }
}
