/*
 * Keeps a purchaser's reconciliation confirmation header and its three child lists: book balances,
 * difference descriptions and unpaid account items. It also mirrors them into a paired sale-side
 * record for the counterparty account. saveMain and updateMain write the purchase header and
 * rebuild its children. publish sets the status, calls updateMain, then inserts or updates the
 * sale copy, rebuilds its children and attachments through handleDetail, and notifies the
 * supplier. The two headers point at each other through relationId, and each copied sale child
 * carries the purchase child's id in relationId. confirmOrRefused, opponentConfirm and
 * cancellation move the status on both sides, extractUnPaidAccountItem builds two summary
 * unpaid-item rows, and ERP exchange goes through InterfaceUtil under the current tenant.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.ConfirmUnpaidAccountItemStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationConfirmStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: （PC）采购对账确认单管理
 */
@Service
public class PurchaseReconciliationConfirmationServiceImpl extends BaseServiceImpl<PurchaseReconciliationConfirmationMapper, PurchaseReconciliationConfirmation> implements PurchaseReconciliationConfirmationService {
    /**
     * 采购对账确认单mapper
     */
    @Resource
    private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;

    /**
     * 采购对账确认单账目余额和mapper
     */
    @Resource
    private PurchaseReconciliationConfirmationBookBalanceMapper purchaseReconciliationConfirmationBookBalanceMapper;

    /**
     * 采购对账确认单差异化描述mapper
     */
    @Resource
    private PurchaseReconciliationConfirmationDifferenceDescriptionMapper purchaseReconciliationConfirmationDifferenceDescriptionMapper;

    /**
     * 采购对账确认单未清账项mapper
     */
    @Resource
    private PurchaseReconciliationConfirmationUnpaidAccountMapper purchaseReconciliationConfirmationUnpaidAccountMapper;

    /**
     * Shared remote service used for document numbering, status logs and deleting or inserting
     * attachments for the sale copy.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Mapper for the sale-side header that publish creates or updates and that the status methods
     * keep in step with the purchase header.
     */
    @Resource
    private SaleReconciliationConfirmationMapper saleReconciliationConfirmationMapper;
    /**
     * Sale-side book balance rows; handleDetail clears and refills them, keyed by the sale header
     * id as mainId.
     */
    @Resource
    private SaleReconciliationConfirmationBookBalanceMapper saleReconciliationConfirmationBookBalanceMapper;
    /**
     * Sale-side unpaid account rows, cleared and refilled by handleDetail and read back by
     * asyUnpaidAccount.
     */
    @Resource
    private SaleReconciliationConfirmationUnpaidAccountMapper saleReconciliationConfirmationUnpaidAccountMapper;
    /**
     * Sale-side difference descriptions, cleared by handleDetail and appended to by
     * handleSaleReconciliationConfirmationDifferenceDescription.
     */
    @Resource
    private SaleReconciliationConfirmationDifferenceDescriptionMapper saleReconciliationConfirmationDifferenceDescriptionMapper;

    /**
     * Used only for the batch update at the end of asyBalance, after the selected sale balance
     * rows have been changed in memory.
     */
    @Autowired
    private SaleReconciliationConfirmationBookBalanceService saleReconciliationConfirmationBookBalanceService;
    /**
     * Used only for the batch update at the end of asyUnpaidAccount.
     */
    @Autowired
    private SaleReconciliationConfirmationUnpaidAccountService saleReconciliationConfirmationUnpaidAccountService;

    /**
     * Supplies the performance-based reconciliations whose closing amounts are summed in
     * extractReconciliationPreparationConfirmAmount.
     */
    @Resource
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;
    /**
     * Supplies the material-based reconciliations whose closing amounts are summed with the
     * performance-based ones.
     */
    @Resource
    private PurchaseReconciliationMapper purchaseReconciliationMapper;

    /**
     * Gateway for both ERP calls: pulling confirmations in and pushing single headers out.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Source of the "service.address" setting that prefixes the email confirm and refuse links
     * built in sendMessage.
     */
    @Autowired
    private StaticConfig staticConfig;
    /**
     * Looks up the supplier account whose credentials are turned into the token embedded in the
     * email links.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Returns the voucher items summed into the unreconciled unpaid-item row.
     */
    @Resource
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;

    /**
     * 保存对象
     *
     * @param purchaseReconciliationConfirmation PurchaseReconciliationConfirmation对象
     * @param purchaseReconciliationConfirmationVO      VO对象
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                         PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // The balance list is taken from the VO, not from the header entity, and is passed to the
        // insert helper after the header is stored.
        List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = purchaseReconciliationConfirmationVO.getBalance();
        //设置下编号
        String nextCode = invokeBaseRpcService.getNextCode("preparedByNumber", purchaseReconciliationConfirmation);
        // createAccount is set equal to elsAccount here. The difference calculations in the
        // balance and unpaid-item insert helpers only run when these two differ, so no difference
        // amount is computed on a first save.
        purchaseReconciliationConfirmation.setCreateAccount(purchaseReconciliationConfirmation.getElsAccount());
        // The generated number is written onto the header before the insert, so the stored row
        // always carries it.
        purchaseReconciliationConfirmation.setPreparedByNumber(nextCode);
        // A newly saved header always starts in NEW, whatever status the caller sent.
        purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.NEW.getValue());

        // sign "0" means no e-signature is required and "1" means one is required but not started.
        // Any other value, including null, leaves both sign statuses as the caller passed them.
        if ("0".equals(purchaseReconciliationConfirmation.getSign())) {
            // Two separate status fields are kept in step: the electronic sign status and the sign
            // status, each from its own enum.
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(purchaseReconciliationConfirmation.getSign())) {
            // Both fields get their not-started value from their respective enums.
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }

        // The header is inserted before the children because each child takes headId from the
        // header's id, and the helpers pass the header to SysUtil.setSysParam.
        purchaseReconciliationConfirmationMapper.insert(purchaseReconciliationConfirmation);
        // Each insert helper returns early on a null or empty list, so a VO without a given child
        // list simply stores none of that type.
        insertReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationBookBalanceList);
        // Difference descriptions are stored as given; no amount is derived for them.
        insertReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO.getDifferenceDescription());
        // Unpaid items get a difference amount only when the header's elsAccount differs from its
        // createAccount.
        insertReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO.getUnpaidAccountItem());
    }

    /**
     * Rewrites the header and replaces every purchase child. Children are deleted by header id and
     * then reinserted from the VO, so a child list missing from the VO ends up empty after the
     * update. publish reuses this method to save before copying to the sale side.
     */
    @Override
    public void updateMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                           PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {

        // Same sign mapping as saveMain, so re-saving with a changed sign value also resets both
        // sign statuses.
        if ("0".equals(purchaseReconciliationConfirmation.getSign())) {
            // The no-e-sign values are applied whenever sign is "0" on an update, not only on
            // first save.
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(purchaseReconciliationConfirmation.getSign())) {
            // The not-started values are applied whenever sign is "1" on an update.
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }
        //1.先更新主表信息
        purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);

        //2 子表信息先删除后插入
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
        // All three child tables are cleared before any reinsert, so old rows never mix with the
        // new ones.
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
        // Unpaid items are cleared the same way, by the header id as mainId.
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());

        // Reinsertion recomputes difference amounts only if the incoming header's createAccount
        // differs from its elsAccount.
        insertReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO.getBalance());
        // Difference descriptions are reinserted from the VO as submitted.
        insertReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO.getDifferenceDescription());
        // Unpaid items are reinserted last. Their difference follows the same account rule as the
        // balances.
        insertReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO.getUnpaidAccountItem());
    }

    /**
     * Removes the header by id, then each of its three child lists by the same id used as mainId.
     */
    @Override
    public void delete(String id) {
        // The header row goes first; the child deletes use the id string, not a loaded entity, so
        // they run whether or not a header row was found.
        this.baseMapper.deleteById(id);
        // Book balances, difference descriptions and unpaid items are each removed by the header
        // id.
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
        // Difference descriptions are removed by the header id.
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
        // Unpaid items are removed by the header id.
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes the header rows for the given ids in one batch call through the base mapper.
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Sends the confirmation to the supplier by saving the purchase side and then writing a
     * sale-side copy with the accounts swapped. The copy is updated in place if it already exists
     * in the revisable state, otherwise it is created fresh. A notification follows.
     */
    @Override
    public Result<?> publish(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                             PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // flag records whether an existing sale copy should be overwritten. It must be decided
        // from the status as it arrived, because the lines below replace that status.
        Boolean flag = false;
        // Both conditions are needed: the header must be in UNCONFIRMEDS and must already point to
        // a sale copy through relationId. For example, status UNCONFIRMEDS with relationId "s1"
        // gives true, while status NEW with relationId "s1" gives false.
        if (ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue().equals(purchaseReconciliationConfirmation.getPreparedByStatus())
                && StringUtils.isNotBlank(purchaseReconciliationConfirmation.getRelationId())) {
            flag = true;
        }
        // When teamwork equals NO_COORDINATIONWAY, the header goes straight to CONFIRMED. Any
        // other teamwork value, including null, puts it in UNCONFIRMED to await the supplier.
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseReconciliationConfirmation.getTeamwork())) {
            purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
        } else {
            purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
        }
        // updateMain stores the new status and rebuilds the purchase children before anything is
        // copied to the sale side.
        updateMain(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO);

        // The status log is keyed by the purchase header id with business type
        // "purchaseReconciliationConfirmation".
        invokeBaseRpcService.addStatusLog(purchaseReconciliationConfirmation.getId(), purchaseReconciliationConfirmation.getPreparedByStatus(),
                "purchaseReconciliationConfirmation", "publish");

        // The existing link is read here; it is only used when flag is true.
        String id = purchaseReconciliationConfirmation.getRelationId();
        // The sale copy starts as a property-by-property copy of the purchase header, including
        // its id, which both branches below overwrite.
        SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
        // BeanUtils.copyProperties copies matching getter/setter pairs, so the sale copy gets the
        // purchase header's fields before the accounts are swapped.
        BeanUtils.copyProperties(purchaseReconciliationConfirmation, saleReconciliationConfirmation);
        // Accounts are mirrored. If purchaser A sends to supplier B, the copy has elsAccount B,
        // toElsAccount A and busAccount A.
        saleReconciliationConfirmation.setToElsAccount(purchaseReconciliationConfirmation.getElsAccount());
        saleReconciliationConfirmation.setBusAccount(purchaseReconciliationConfirmation.getElsAccount());
        // The sale copy links back to the purchase header, which confirmOrRefused and
        // opponentConfirm rely on when they look the pair up.
        saleReconciliationConfirmation.setRelationId(purchaseReconciliationConfirmation.getId());
        // elsAccount is swapped last, after the purchase account has already been used for
        // toElsAccount and busAccount.
        saleReconciliationConfirmation.setElsAccount(purchaseReconciliationConfirmation.getToElsAccount());
        // On the update path the sale header keeps its existing id, so its children are rebuilt
        // under the same header.
        if (flag) {
            // The stored relationId becomes the sale id, so updateById targets the existing sale
            // row.
            saleReconciliationConfirmation.setId(id);
            // The status was already set above; this line writes it onto the sale copy again.
            saleReconciliationConfirmation.setPreparedByStatus(purchaseReconciliationConfirmation.getPreparedByStatus());
            // The update path rewrites the existing sale header with the copied fields.
            saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
            // Sale children and attachments are deleted and reinserted from the VO under the
            // existing sale id.
            handleDetail(saleReconciliationConfirmation, purchaseReconciliationConfirmationVO);
        } else {
            // The copied purchase id is cleared so the insert produces a separate sale row. Any
            // case other than flag, including a header with a relationId but another status,
            // creates a new sale copy.
            saleReconciliationConfirmation.setId(null);
            // The insert must happen before handleDetail because the sale children take their
            // headId from this row's id.
            saleReconciliationConfirmationMapper.insert(saleReconciliationConfirmation);
            // Sale children and attachments are built under the new sale id.
            handleDetail(saleReconciliationConfirmation, purchaseReconciliationConfirmationVO);
            // The purchase header is repointed to the new sale id and saved again, so both sides
            // reference each other.
            purchaseReconciliationConfirmation.setRelationId(saleReconciliationConfirmation.getId());
            // This second update persists only the new relationId, after updateMain has already
            // saved everything else.
            purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
        }
        // The notification runs after both sides are stored, so the message carries the final sale
        // id.
        sendMessage(purchaseReconciliationConfirmation, saleReconciliationConfirmation);
        // The success message is returned as a fixed string, not through I18nUtil.
        return Result.ok("发布成功！");
    }

    /**
     * Builds the in-app link and two email action links for the supplier, then sends the publish
     * message, with the supplier name when one is present.
     */
    private void sendMessage(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, SaleReconciliationConfirmation saleReconciliationConfirmation) {
        //系统消息的URL
        String url = "id=" + saleReconciliationConfirmation.getId() + "&toElsAccount=" + saleReconciliationConfirmation.getToElsAccount();
        // The configured base address prefixes both email links; the links are built by plain
        // concatenation.
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        // The supplier's account is fetched using the purchase header's toElsAccount and the sub
        // account "1001".
        ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(purchaseReconciliationConfirmation.getToElsAccount(), "1001");
        // The token subject has the form elsAccount + "_" + subAccount, signed with that account's
        // password through JwtUtil.getOutToken.
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        // fbk7 holds the confirm link and fbk8 the refuse link; they differ only in the operation
        // parameter. Both are set after the sale copy was saved, so in this class they only travel
        // with the object passed to sendMsg.
        saleReconciliationConfirmation.setFbk7(serviceAddress + "/els/reconciliation/saleReconciliationConfirmation/emailConfirmOrRefuesd" + "?token=" + token + "&operation=confirm&id=" + saleReconciliationConfirmation.getId());
        // The refuse link uses the same token and sale id as the confirm link, with operation set
        // to refused.
        saleReconciliationConfirmation.setFbk8(serviceAddress + "/els/reconciliation/saleReconciliationConfirmation/emailConfirmOrRefuesd" + "?token=" + token + "&operation=refused&id=" + saleReconciliationConfirmation.getId());
        // Chooses the sendMsg overload: with a non-blank supplierName the name is passed along,
        // otherwise it is omitted. Both use the sale copy as the message data.
        if (StringUtils.isNotBlank(purchaseReconciliationConfirmation.getSupplierName())) {
            super.sendMsg(purchaseReconciliationConfirmation.getElsAccount(), purchaseReconciliationConfirmation.getToElsAccount(),
                    purchaseReconciliationConfirmation.getSupplierName(),
                    saleReconciliationConfirmation, url, "purchaseReconciliationConfirmation", "publish");
        } else {
            // Same message without a supplier name; the URL and business keys match the branch
            // above.
            super.sendMsg(purchaseReconciliationConfirmation.getElsAccount(), purchaseReconciliationConfirmation.getToElsAccount(),
                    saleReconciliationConfirmation, url, "purchaseReconciliationConfirmation", "publish");
        }
    }

    /**
     * Sets the purchase status from operation, writes it, logs it against the sale copy, then
     * mirrors the status and remark to the sale copy and notifies. If the sale copy is missing, a
     * RuntimeException is thrown, which the annotation lists under rollbackFor.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public Result<?> confirmOrRefused(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, String operation) {
        //1.确认或拒绝 首先采购方自身的状态必须更新
        //2.更新销售方状态
        String opt = null;
        // "confirm" maps to CONFIRMED.
        if ("confirm".equals(operation)) {
            // On confirm the purchase header moves to CONFIRMED before it is written.
            purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
            // opt is passed on as the action key for the status log and the message.
            opt = "confirm";
        } else if ("refused".equals(operation)) {
            // A refusal sends the header back to UNCONFIRMED.
            purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
            // The action key passed on for a refusal is "refund", not "refused".
            opt = "refund";
        }
        // The purchase row is written before the sale copy is looked up, so a missing sale copy
        // rolls this write back through the thrown exception.
        this.updateById(purchaseReconciliationConfirmation);

        // This log is keyed by the sale header id with business type
        // "saleReconciliationConfirmation", unlike publish, which logs under the purchase id.
        invokeBaseRpcService.addStatusLog(purchaseReconciliationConfirmation.getRelationId(), purchaseReconciliationConfirmation.getPreparedByStatus(),
                "saleReconciliationConfirmation", opt);
        //更新销售对账
        SaleReconciliationConfirmation saleReconciliationConfirmation =
                saleReconciliationConfirmationMapper.selectById(purchaseReconciliationConfirmation.getRelationId());
        // The sale copy is found through relationId; without it nothing further can be mirrored.
        if (saleReconciliationConfirmation != null) {
            // The sale copy takes the purchase status, so both sides show the same state after a
            // confirm or refusal.
            saleReconciliationConfirmation.setPreparedByStatus(purchaseReconciliationConfirmation.getPreparedByStatus());
            // The remark is copied so the supplier sees the purchaser's note.
            saleReconciliationConfirmation.setRemark(purchaseReconciliationConfirmation.getRemark());
            // The back link is written again, in case the sale row was not linked to this purchase
            // header.
            saleReconciliationConfirmation.setRelationId(purchaseReconciliationConfirmation.getId());
            // The sale header is saved with the mirrored status, remark and link.
            saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
            // The in-app link for this message carries only the sale id.
            String url = "id=" + saleReconciliationConfirmation.getId();
            // Unlike publish, the message data here is the purchase header, not the sale copy.
            if (StringUtils.isNotBlank(purchaseReconciliationConfirmation.getSupplierName())) {
                super.sendMsg(purchaseReconciliationConfirmation.getElsAccount(), purchaseReconciliationConfirmation.getToElsAccount(),
                        purchaseReconciliationConfirmation.getSupplierName(),
                        purchaseReconciliationConfirmation, url, "saleReconciliationConfirmation", opt);
            } else {
                // Same message without the supplier name.
                super.sendMsg(purchaseReconciliationConfirmation.getElsAccount(), purchaseReconciliationConfirmation.getToElsAccount(),
                        purchaseReconciliationConfirmation, url, "saleReconciliationConfirmation", opt);
            }
            // The reply text is looked up by i18n key, with the Chinese text as the default.
            return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
        } else {
            // Reached only when no sale row exists for relationId, including when relationId is
            // null.
            throw new RuntimeException("对应的销售对账不存在，无法确认或拒绝");
        }
    }

    /**
     * 供应商确认
     *
     * @param purchaseReconciliationConfirmation
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void opponentConfirm(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
        // opt is assigned here but not read anywhere below.
        String opt = "confirm";
        // All three purchase child lists are read from the database by header id, not from the
        // caller.
        List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseDescriptionList =
                purchaseReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(purchaseReconciliationConfirmation.getId());
        // 账目余额更新销售对账确认单
        List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList =
                purchaseReconciliationConfirmationBookBalanceMapper.selectByMainId(purchaseReconciliationConfirmation.getId());
        // 未清账项更新销售对账确认单
        List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList =
                purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(purchaseReconciliationConfirmation.getId());

        // With no difference descriptions the confirmation is complete (CONFIRMED). With any
        // description the header goes to UNCONFIRMEDS, the state in which a later publish
        // overwrites the existing sale copy in place.
        if (CollectionUtils.isEmpty(purchaseDescriptionList)) {
            // An empty description list means the supplier's figures match, so the header is
            // marked CONFIRMED.
            purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
        } else {
            // UNCONFIRMEDS together with an existing relationId is what makes a later publish
            // reuse the current sale copy.
            purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
        }
        // The sale copy is loaded before the child sync so its id and accounts are available to
        // the description copy.
        SaleReconciliationConfirmation saleReconciliationConfirmation =
                saleReconciliationConfirmationMapper.selectById(purchaseReconciliationConfirmation.getRelationId());
        // Copies differenceAmount and opponentConfirmAmount from purchase balances onto the
        // matching sale balances.
        asyBalance(purchaseReconciliationConfirmationBookBalanceList);
        // Same sync for unpaid items.
        asyUnpaidAccount(purchaseReconciliationConfirmationUnpaidAccountList);
        // Inserts copies of the purchase difference descriptions under the sale header; with an
        // empty list nothing is inserted.
        handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, purchaseDescriptionList);
        // The purchase header is saved only after the child sync calls above have run.
        this.updateById(purchaseReconciliationConfirmation);

        //更新销售对账
        if (saleReconciliationConfirmation != null) {
            // Mirrors status, remark and back link to the sale copy; with no sale copy this step
            // is skipped silently, unlike confirmOrRefused.
            saleReconciliationConfirmation.setPreparedByStatus(purchaseReconciliationConfirmation.getPreparedByStatus());
            saleReconciliationConfirmation.setRemark(purchaseReconciliationConfirmation.getRemark());
            saleReconciliationConfirmation.setRelationId(purchaseReconciliationConfirmation.getId());
            saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
        }
    }

    /**
     * A purchase balance is matched to the sale balance whose id equals the purchase row's
     * relationId. Only differenceAmount and opponentConfirmAmount are carried over, and every
     * selected sale row is then written back in one batch.
     */
    private void asyBalance(List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList) {
        Map<String, PurchaseReconciliationConfirmationBookBalance> balanceMap = new HashMap<>();
        // Nothing to sync when the purchase side has no balances.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationBookBalanceList)) {
            return;
        }
        // Only non-empty relationIds are used, and the set removes duplicates before the batch
        // select.
        Set<String> balanceIds = purchaseReconciliationConfirmationBookBalanceList.stream().filter(balance ->
                        !StringUtils.isEmpty(balance.getRelationId())
                )
                .map(PurchaseReconciliationConfirmationBookBalance::getRelationId).collect(Collectors.toSet());
        // Returns when no purchase balance carries a relationId.
        if (CollectionUtils.isEmpty(balanceIds)) {
            return;
        }
        // Fetches the sale balances in one query by the collected ids.
        List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList =
                saleReconciliationConfirmationBookBalanceMapper.selectBatchIds(balanceIds);
        // Returns when none of those ids exist on the sale side.
        if (CollectionUtils.isEmpty(saleReconciliationConfirmationBookBalanceList)) {
            return;
        }
        // Map from relationId to purchase row. If two purchase rows share a relationId, the later
        // one in the list wins.
        for (PurchaseReconciliationConfirmationBookBalance balance : purchaseReconciliationConfirmationBookBalanceList) {
            balanceMap.put(balance.getRelationId(), balance);
        }
        // Each sale row looks up its purchase partner by its own id.
        for (SaleReconciliationConfirmationBookBalance balance : saleReconciliationConfirmationBookBalanceList) {
            // The lookup key is the sale row's id, the same value the purchase row holds as
            // relationId.
            PurchaseReconciliationConfirmationBookBalance purchaseBalance = balanceMap.get(balance.getId());
            // Sale rows without a matching purchase row keep their values, but are still included
            // in the batch update below.
            if (purchaseBalance == null) {
                continue;
            }
            // Only these two amounts are copied; all other sale fields stay as stored.
            balance.setDifferenceAmount(purchaseBalance.getDifferenceAmount());
            // The supplier-confirmed amount is copied together with the difference.
            balance.setOpponentConfirmAmount(purchaseBalance.getOpponentConfirmAmount());
        }
        // All selected sale rows are written back, whether or not they were changed.
        saleReconciliationConfirmationBookBalanceService.updateBatchById(saleReconciliationConfirmationBookBalanceList);
    }

    /**
     * Same matching as asyBalance, applied to unpaid account items: the purchase row's relationId
     * is the sale row's id, and the two amounts are copied across.
     */
    private void asyUnpaidAccount(List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList) {
        Map<String, PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountMap = new HashMap<>();
        // Returns when the purchase side has no unpaid items.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationUnpaidAccountList)) {
            return;
        }
        // Non-empty relationIds only, with duplicates removed by the set.
        Set<String> unpaidAccountIds = purchaseReconciliationConfirmationUnpaidAccountList.stream().filter(balance ->
                        !StringUtils.isEmpty(balance.getRelationId())
                )
                .map(PurchaseReconciliationConfirmationUnpaidAccount::getRelationId).collect(Collectors.toSet());
        // Returns when no purchase unpaid item carries a relationId.
        if (CollectionUtils.isEmpty(unpaidAccountIds)) {
            return;
        }
        // Loads the sale unpaid items by the collected ids in one query.
        List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList =
                saleReconciliationConfirmationUnpaidAccountMapper.selectBatchIds(unpaidAccountIds);
        // Returns when none of the ids exist on the sale side.
        if (CollectionUtils.isEmpty(saleReconciliationConfirmationUnpaidAccountList)) {
            return;
        }
        // With duplicate relationIds, the last purchase row in the list is the one used.
        for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : purchaseReconciliationConfirmationUnpaidAccountList) {
            unpaidAccountMap.put(unpaidAccount.getRelationId(), unpaidAccount);
        }
        // Each sale row looks up its purchase partner by its own id.
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : saleReconciliationConfirmationUnpaidAccountList) {
            // A missing partner yields null and the sale row is left as stored.
            PurchaseReconciliationConfirmationUnpaidAccount purchaseUnpaidAccount = unpaidAccountMap.get(unpaidAccount.getId());
            // Unmatched sale rows are skipped but still written back below.
            if (purchaseUnpaidAccount == null) {
                continue;
            }
            // Only the difference and the supplier-confirmed amount are carried over.
            unpaidAccount.setDifferenceAmount(purchaseUnpaidAccount.getDifferenceAmount());
            // The supplier-confirmed amount is copied with the difference.
            unpaidAccount.setOpponentConfirmAmount(purchaseUnpaidAccount.getOpponentConfirmAmount());
        }
        // All selected sale unpaid items are written back in one batch.
        saleReconciliationConfirmationUnpaidAccountService.updateBatchById(saleReconciliationConfirmationUnpaidAccountList);
    }

    /**
     * 先删除后重新插入销售方的所有子表
     *
     * @param saleReconciliationConfirmation
     */
    public void handleDetail(SaleReconciliationConfirmation saleReconciliationConfirmation, PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // The sale children are built from the VO lists as submitted, and each sale row's
        // relationId is the id its purchase object carries. The deletes below use the sale header
        // id, so the header must already be stored.
        List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = purchaseReconciliationConfirmationVO.getBalance();
        List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList = purchaseReconciliationConfirmationVO.getUnpaidAccountItem();
        List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseReconciliationConfirmationDifferenceDescriptionList = purchaseReconciliationConfirmationVO.getDifferenceDescription();
        // The purchase attachments from the VO are copied to the sale side after the old
        // attachments under the sale id are deleted.
        List<PurchaseAttachmentDTO> attachments = purchaseReconciliationConfirmationVO.getAttachments();

        //1：找到所有的从表 全部删除
        String id = saleReconciliationConfirmation.getId();
        //账目余额和
        saleReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
        //未清账项
        saleReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
        //差异化描述
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
        //采购的附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);

        //2：重新插入所有的从表
        handleSaleReconciliationConfirmationBookBalance(saleReconciliationConfirmation, purchaseReconciliationConfirmationBookBalanceList);
        // Each helper returns early on a null or empty list, so that child type stays empty after
        // the deletes above.
        handleSaleReconciliationConfirmationUnpaidAccount(saleReconciliationConfirmation, purchaseReconciliationConfirmationUnpaidAccountList);
        // The description helper is shared with opponentConfirm, which calls it without a prior
        // delete.
        handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, purchaseReconciliationConfirmationDifferenceDescriptionList);
        //销售方的附件
        handleSaleAttachmentDetail(saleReconciliationConfirmation, attachments);
    }

    /**
     * 数据转换插入受邀账户
     *
     * @param saleReconciliationConfirmation
     * @param purchaseReconciliationConfirmationBookBalanceList
     */
    private void handleSaleReconciliationConfirmationBookBalance(SaleReconciliationConfirmation saleReconciliationConfirmation,
                                                                 List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList) {
        // Returns when there are no balances, inserting nothing.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationBookBalanceList)) {
            return;
        }
        // New sale rows are collected and inserted in one batch.
        List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = new ArrayList<>();
        for (PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance : purchaseReconciliationConfirmationBookBalanceList) {
            // Every field of the purchase balance is copied, including amounts and id.
            SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance = new SaleReconciliationConfirmationBookBalance();
            BeanUtils.copyProperties(purchaseReconciliationConfirmationBookBalance, saleReconciliationConfirmationBookBalance);
            // The copied purchase id is cleared so the batch insert produces new sale rows.
            saleReconciliationConfirmationBookBalance.setId(null);
            saleReconciliationConfirmationBookBalance.setElsAccount(saleReconciliationConfirmationBookBalance.getElsAccount());
            // The account fields come from the sale header, which publish has already swapped.
            saleReconciliationConfirmationBookBalance.setToElsAccount(saleReconciliationConfirmation.getToElsAccount());
            saleReconciliationConfirmationBookBalance.setBusAccount(saleReconciliationConfirmation.getBusAccount());
            // headId ties the row to the sale header, the key that handleDetail deletes by.
            saleReconciliationConfirmationBookBalance.setHeadId(saleReconciliationConfirmation.getId());
            // relationId keeps the purchase balance id for tracing back to the purchase row.
            saleReconciliationConfirmationBookBalance.setRelationId(purchaseReconciliationConfirmationBookBalance.getId());
            saleReconciliationConfirmationBookBalanceList.add(saleReconciliationConfirmationBookBalance);
        }
        // One batch insert covers all copied rows.
        saleReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(saleReconciliationConfirmationBookBalanceList);
    }

    /**
     * Copies purchase unpaid items into new sale rows under the sale header: the id is cleared,
     * the accounts come from the sale header, and relationId holds the purchase row id.
     */
    private void handleSaleReconciliationConfirmationUnpaidAccount(SaleReconciliationConfirmation saleReconciliationConfirmation,
                                                                   List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList) {
        // Returns when there are no unpaid items, inserting nothing.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationUnpaidAccountList)) {
            return;
        }
        List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList = new ArrayList<>();
        for (PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount : purchaseReconciliationConfirmationUnpaidAccountList) {
            SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount = new SaleReconciliationConfirmationUnpaidAccount();
            BeanUtils.copyProperties(purchaseReconciliationConfirmationUnpaidAccount, saleReconciliationConfirmationUnpaidAccount);
            saleReconciliationConfirmationUnpaidAccount.setId(null);
            // elsAccount is taken from the sale header, which publish set to the supplier account.
            saleReconciliationConfirmationUnpaidAccount.setElsAccount(saleReconciliationConfirmation.getElsAccount());
            saleReconciliationConfirmationUnpaidAccount.setToElsAccount(saleReconciliationConfirmation.getToElsAccount());
            saleReconciliationConfirmationUnpaidAccount.setBusAccount(saleReconciliationConfirmation.getBusAccount());
            // headId ties the row to the sale header.
            saleReconciliationConfirmationUnpaidAccount.setHeadId(saleReconciliationConfirmation.getId());
            // relationId keeps the purchase unpaid-item id.
            saleReconciliationConfirmationUnpaidAccount.setRelationId(purchaseReconciliationConfirmationUnpaidAccount.getId());
            saleReconciliationConfirmationUnpaidAccountList.add(saleReconciliationConfirmationUnpaidAccount);
        }
        // All copies are inserted in one batch.
        saleReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(saleReconciliationConfirmationUnpaidAccountList);
    }

    /**
     * Copies purchase difference descriptions into new sale rows with the same account, headId and
     * relationId rules as the unpaid items. publish and opponentConfirm both call it.
     */
    private void handleSaleReconciliationConfirmationDifferenceDescription(SaleReconciliationConfirmation saleReconciliationConfirmation,
                                                                           List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseReconciliationConfirmationDifferenceDescriptionList) {
        // Returns when there are no descriptions, inserting nothing.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationDifferenceDescriptionList)) {
            return;
        }
        List<SaleReconciliationConfirmationDifferenceDescription> saleReconciliationConfirmationDifferenceDescriptionList = new ArrayList<>();
        for (PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription : purchaseReconciliationConfirmationDifferenceDescriptionList) {
            SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription = new SaleReconciliationConfirmationDifferenceDescription();
            BeanUtils.copyProperties(purchaseReconciliationConfirmationDifferenceDescription, saleReconciliationConfirmationDifferenceDescription);
            // The id is cleared so new sale rows are inserted.
            saleReconciliationConfirmationDifferenceDescription.setId(null);
            saleReconciliationConfirmationDifferenceDescription.setElsAccount(saleReconciliationConfirmation.getElsAccount());
            saleReconciliationConfirmationDifferenceDescription.setToElsAccount(saleReconciliationConfirmation.getToElsAccount());
            saleReconciliationConfirmationDifferenceDescription.setBusAccount(saleReconciliationConfirmation.getBusAccount());
            // headId ties the description to the sale header.
            saleReconciliationConfirmationDifferenceDescription.setHeadId(saleReconciliationConfirmation.getId());
            // relationId keeps the purchase description id.
            saleReconciliationConfirmationDifferenceDescription.setRelationId(purchaseReconciliationConfirmationDifferenceDescription.getId());
            saleReconciliationConfirmationDifferenceDescriptionList.add(saleReconciliationConfirmationDifferenceDescription);
        }
        // All descriptions are inserted in one batch.
        saleReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(saleReconciliationConfirmationDifferenceDescriptionList);
    }

    /**
     * Turns each purchase attachment into a sale attachment under the sale header and inserts them
     * through the remote base service.
     */
    private void handleSaleAttachmentDetail(SaleReconciliationConfirmation saleReconciliation, List<PurchaseAttachmentDTO> attachments) {
        // Returns when there are no attachments, inserting nothing.
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            //标识数据为发给了销售单方
            purchaseAttachment.setSendStatus("1");
            // The sendStatus change above is made on the in-memory purchase DTO; nothing in this
            // class saves it back.
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            // The copied id is cleared so the remote insert creates new sale attachments.
            saleAttachment.setId(null);
            // Only elsAccount, headId, relationId and the deleted flag are set explicitly; the
            // other fields come from the copy.
            saleAttachment.setElsAccount(saleReconciliation.getElsAccount());
            saleAttachment.setHeadId(saleReconciliation.getId());
            // relationId keeps the purchase attachment id.
            saleAttachment.setRelationId(purchaseAttachment.getId());
            // The deleted flag is set to CommonConstant.DEL_FLAG_0 on every copy.
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        // All sale attachments are inserted in a single remote call.
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

    /**
     * 插入并计算账目余额
     *
     * @param purchaseReconciliationConfirmation
     * @param purchaseReconciliationConfirmationBookBalanceList
     */
    private void insertReconciliationConfirmationBookBalance(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                                                             List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList) {
        // Returns when there are no balances, inserting nothing.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationBookBalanceList)) {
            return;
        }
        // Each row gets system fields from the header via SysUtil.setSysParam, and headId from the
        // header id.
        for (PurchaseReconciliationConfirmationBookBalance entity : purchaseReconciliationConfirmationBookBalanceList) {
            // 外键细节id
            SysUtil.setSysParam(entity, purchaseReconciliationConfirmation);
            // The header id must already be set, which is why saveMain inserts the header first.
            entity.setHeadId(purchaseReconciliationConfirmation.getId());
            // 计算账目余额内的差异
            BigDecimal bookBalance = entity.getBookBalance() == null ? BigDecimal.ZERO : entity.getBookBalance();
            // Null book balance or null confirmed amount counts as zero in the subtraction below.
            BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            //销售方 账目余额差异=累计账面余额-供应商本公司认可的金额 （若差异不为0，涉及描述行）
            if (!StringUtils.isEmpty(purchaseReconciliationConfirmation.getElsAccount()) && !purchaseReconciliationConfirmation.getElsAccount().equals(purchaseReconciliationConfirmation.getCreateAccount())) {
                // Runs only when the header's elsAccount is non-empty and differs from
                // createAccount; otherwise any differenceAmount sent in is kept. Example: book
                // balance 1000 and supplier-confirmed 800 give a difference of 200.
                BigDecimal result = bookBalance.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        if (!purchaseReconciliationConfirmationBookBalanceList.isEmpty()) {
            // All rows are inserted in one batch after the loop has filled headId and differences.
            purchaseReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(purchaseReconciliationConfirmationBookBalanceList);
        }
    }

    /**
     * Stores difference descriptions under the header after filling their system fields and
     * headId. createDifference builds a header from the VO so it can reuse this method.
     */
    private void insertReconciliationConfirmationDifferenceDescription(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                                                                       List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseReconciliationConfirmationDifferenceDescriptionList) {
        // Returns when there are no descriptions, inserting nothing.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationDifferenceDescriptionList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationDifferenceDescription entity : purchaseReconciliationConfirmationDifferenceDescriptionList) {
            // 外键细节id
            SysUtil.setSysParam(entity, purchaseReconciliationConfirmation);
            // headId comes from the header passed in; in createDifference that is the VO's id.
            entity.setHeadId(purchaseReconciliationConfirmation.getId());
            // A null preparation amount is read as zero here; the stored entity field is not
            // changed.
            BigDecimal preparationConfirmAmount = entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
            preparationConfirmAmount.compareTo(new BigDecimal(0));
        }
        if (!purchaseReconciliationConfirmationDifferenceDescriptionList.isEmpty()) {
            // All descriptions are inserted in one batch.
            purchaseReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(purchaseReconciliationConfirmationDifferenceDescriptionList);
        }
    }

    /**
     * Stores unpaid items under the header. The difference is preparation amount minus
     * supplier-confirmed amount, derived under the same account rule as the balances.
     */
    private void insertReconciliationConfirmationUnpaidAccount(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                                                               List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList) {
        // Returns when there are no unpaid items, inserting nothing.
        if (CollectionUtils.isEmpty(purchaseReconciliationConfirmationUnpaidAccountList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationUnpaidAccount entity : purchaseReconciliationConfirmationUnpaidAccountList) {
            // 外键细节id
            SysUtil.setSysParam(entity, purchaseReconciliationConfirmation);
            // headId links each unpaid item to the header.
            entity.setHeadId(purchaseReconciliationConfirmation.getId());
            // 计算未清账项内的差异
            BigDecimal preparationConfirmAmount = entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
            // Null amounts on either side count as zero.
            BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            //销售方 差异=本公司确认金额-供应商本公司认可的金额 （若差异不为0，涉及描述行）
            if (!StringUtils.isEmpty(purchaseReconciliationConfirmation.getElsAccount()) && !purchaseReconciliationConfirmation.getElsAccount().equals(purchaseReconciliationConfirmation.getCreateAccount())) {
                // Example: preparation 500 and supplier-confirmed 650 give -150. This is computed
                // only when elsAccount is non-empty and differs from createAccount.
                BigDecimal result = preparationConfirmAmount.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        if (!purchaseReconciliationConfirmationUnpaidAccountList.isEmpty()) {
            // All unpaid items are inserted in one batch.
            purchaseReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(purchaseReconciliationConfirmationUnpaidAccountList);
        }
    }

    /**
     * 从erp获取采购对账确认单数据
     */
    @Override
    public void getDataByErp() {
        // The tenant from TenantContext selects whose ERP interface configuration is used.
        String elsAccount = TenantContext.getTenant();
        // The interface "getPurchaseReconciliationConfirmation" is called with an empty JSON body;
        // its return value is not used here.
        interfaceUtil.callInterface(elsAccount, "getPurchaseReconciliationConfirmation", new JSONObject());
    }

    /**
     * 推送erp
     *
     * @param ids id主键
     */
    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated string split as is, with no trimming, so "a, b" yields "a" and
        // " b".
        List<String> idList = Arrays.asList(ids.split(","));
        // Headers whose returnState is "1" are skipped, so only the others are pushed.
        List<PurchaseReconciliationConfirmation> purchaseReconciliationConfirmationList = listByIds(idList).stream().filter(head ->
                !"1".equals(head.getReturnState())
        ).collect(Collectors.toList());
        for (PurchaseReconciliationConfirmation purchaseReconciliationConfirmation : purchaseReconciliationConfirmationList) {
            // Each remaining header is pushed with its own interface call.
            pushDataToErp(purchaseReconciliationConfirmation);
        }
    }

    @Override
    public void cancellation(String id) {
        // Marks both the purchase header and its linked sale copy as RENTURNED. The header must
        // exist and must have a relationId that resolves to a sale row.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationMapper.selectById(id);
        //将自身的状态更新为已退回
        purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.RENTURNED.getValue());
        // The purchase side is saved before the sale side is loaded.
        purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
        //更新销售方账单
        SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(purchaseReconciliationConfirmation.getRelationId());
        // The sale copy gets the same returned status.
        saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.RENTURNED.getValue());
        // The sale header is saved with the returned status.
        saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
    }

    @Override
    public List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // Returns exactly two rows in this order: the reconciled-amount row first, then the
        // unreconciled-amount row, because each helper always adds one.
        List<PurchaseReconciliationConfirmationUnpaidAccount> result = new ArrayList<>();
        // Missing currencies default to "CNY". This is written into the VO before it reaches the
        // mappers and the DTO copy, so the queries see the default.
        if (StringUtils.isEmpty(purchaseReconciliationConfirmationVO.getLocalCurrency())) {
            purchaseReconciliationConfirmationVO.setLocalCurrency("CNY");
        }
        // The counterparty's local currency gets the same "CNY" default.
        if (StringUtils.isEmpty(purchaseReconciliationConfirmationVO.getToLocalCurrency())) {
            purchaseReconciliationConfirmationVO.setToLocalCurrency("CNY");
        }
        //已对账金额未清账项
        extractReconciliationPreparationConfirmAmount(purchaseReconciliationConfirmationVO, result);
        //未对账金额未清账项
        extractUnReconciliationConfirmationAmount(purchaseReconciliationConfirmationVO, result);
        // The caller receives rows that have not been saved.
        return result;

    }

    //未对账金额未清账项
    private void extractUnReconciliationConfirmationAmount(PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO,
                                                           List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        // The VO fields are copied into the DTO that the voucher-item lookup takes as its filter.
        PurchaseReconciliationConfirmationDTO dto = new PurchaseReconciliationConfirmationDTO();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, dto);
        // Voucher items matching the confirmation's filters.
        List<PurchaseVoucherItemDTO> voucherItemList = purchaseVoucherItemRpcService.selectConfirmVoucher(dto);
        BigDecimal taxAmount = BigDecimal.ZERO;
        //建立未清账目
        if (CollectionUtils.isEmpty(voucherItemList)) {
            // With no voucher items, one row with amount zero is still added, so the result always
            // has its second row.
            PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccounts = new PurchaseReconciliationConfirmationUnpaidAccount();
            unReconciliationConfirmationUnpaidAccounts.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
            unReconciliationConfirmationUnpaidAccounts.setPreparationConfirmAmount(BigDecimal.ZERO);
            result.add(unReconciliationConfirmationUnpaidAccounts);
            return;
        }

        // Signed sum by loan direction: "+" adds and "-" subtracts, and any other direction is
        // ignored. Example: +300, -120 and +50 give 230.
        for (PurchaseVoucherItemDTO purchaseVoucherItemDTO : voucherItemList) {
            //入账时的汇率转换的本位币 累计未清账项
            BigDecimal dtoTaxAmount = purchaseVoucherItemDTO.getTaxAmount() == null ? BigDecimal.ZERO : purchaseVoucherItemDTO.getTaxAmount();
            if ("-".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                taxAmount = taxAmount.subtract(dtoTaxAmount);
            } else if ("+".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                taxAmount = taxAmount.add(dtoTaxAmount);
            }
        }
        // A single row holds the net amount, however many voucher items there were.
        PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
        unReconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
        unReconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(taxAmount);
        result.add(unReconciliationConfirmationUnpaidAccount);
    }

    /**
     * 根据条件查询对账单是否存在，如果存在，则抽取对账单的已清账金额
     *
     * @param purchaseReconciliationConfirmationVO
     * @param result
     */
    private void extractReconciliationPreparationConfirmAmount(PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO,
                                                               List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        // Sums closingAmount over the material-based and performance-based reconciliations that
        // match the VO, with nulls counted as zero. Example: 400 from one and 250 from the other
        // give 650; with no matches the row still carries 0.
        BigDecimal reconciliationPreparationConfirmAmount = BigDecimal.ZERO;
        //基于物料的对账单
        List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationMapper.listReconciliationByConfirm(purchaseReconciliationConfirmationVO);
        if (!CollectionUtils.isEmpty(purchaseReconciliationList)) {
            for (PurchaseReconciliation purchaseReconciliation : purchaseReconciliationList) {
                BigDecimal closingAmount = purchaseReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getClosingAmount();
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
            }
        }
        //基于业绩的对账单
        List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = purchasePerformanceReconciliationMapper.listReconciliationByConfirm(purchaseReconciliationConfirmationVO);
        if (!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
            for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : purchasePerformanceReconciliationList) {
                BigDecimal closingAmount = purchasePerformanceReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchasePerformanceReconciliation.getClosingAmount();
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
            }
        }
        //建立已清账项的未清账项
        PurchaseReconciliationConfirmationUnpaidAccount reconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
        // The row is tagged RECONCILIATIONED and added whatever the total, including zero.
        reconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue());
        reconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(reconciliationPreparationConfirmAmount);
        result.add(reconciliationConfirmationUnpaidAccount);
    }

    @Override
    public void createDifference(PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // Rebuilds the difference descriptions from the VO's balances: one description per balance
        // with a non-zero differenceAmount.
        List<PurchaseReconciliationConfirmationBookBalance> balanceList = purchaseReconciliationConfirmationVO.getBalance();
        // With no balances the method returns before deleting, so existing descriptions are kept.
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        // Existing descriptions for the VO id are removed first, so a rerun replaces them rather
        // than adding to them.
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(purchaseReconciliationConfirmationVO.getId());
        List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList = new ArrayList<>();
        for (PurchaseReconciliationConfirmationBookBalance balance : balanceList) {
            PurchaseReconciliationConfirmationDifferenceDescription description = new PurchaseReconciliationConfirmationDifferenceDescription();
            // Each balance must carry a differenceAmount; zero differences produce no description.
            if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) == 0){
                continue;
            }
            // A positive difference sets the adjustment direction to "0" and a negative one to
            // "1". For example, 200 gives "0" and -50 gives "1".
            if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) > 0) {
                description.setAccountAdjustmentDirection("0");
            } else if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) < 0) {
                description.setAccountAdjustmentDirection("1");
            }
            // The difference date is the time of this call.
            description.setDifferenceDate(new Date());
            // differencePayment takes the balance's currentBalance, and differenceAmount is copied
            // as is.
            description.setDifferencePayment(balance.getCurrentBalance());
            description.setDifferenceAmount(balance.getDifferenceAmount());
            descriptionList.add(description);
        }
        // A header is built from the VO only so the insert helper gets an id for headId and fields
        // for SysUtil.setSysParam; it is not saved.
        PurchaseReconciliationConfirmation confirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, confirmation);
        // If every difference was zero the list is empty and the helper inserts nothing, leaving
        // no descriptions after the delete.
        insertReconciliationConfirmationDifferenceDescription(confirmation, descriptionList);
    }

    /**
     * 推送数据
     *
     * @param confirmation reconciliation 对象
     */
    private void pushDataToErp(PurchaseReconciliationConfirmation confirmation) {
        // Pushes one header to the interface "pushPurchaseReconciliationConfirmation" for the
        // current tenant; the response is not used here.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPurchaseReconciliationConfirmation", confirmation);
    }
}
