/*
 * Moves approved or sent-back purchase request items into the demand pool using the account's
 * demandPool tactics. toDemandPool loads every tactics head for the request's account. For each
 * head it builds one update that stamps the tactics object and entity and sets the status to
 * DEMAND_POOL. When a head has condition items, they are joined into a raw SQL query run through
 * SqlRunner, and only the ids it returns are updated. escapeSqlValue quotes each value for that
 * query, and the whole loop runs in one transaction.
 */
package com.selbelor.modules.demand.service.demand;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.toolkit.SqlRunner;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.ElsTacticsLocalRpcService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.repository.IPurchaseRequestItemRepository;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestItemToDemandPool implements IPurchaseRequestItemToDemandPool {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestItemToDemandPool.class);

    @Resource
    private IPurchaseRequestItemRepository purchaseRequestItemRepository;

    @Resource
    private ElsTacticsLocalRpcService elsTacticsLocalRpcService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void toDemandPool(PurchaseRequestHeadVO purchaseRequestHeadPage) {
        List<ElsTacticsHeadDTO> list = elsTacticsLocalRpcService.getByBusinessType(purchaseRequestHeadPage.getElsAccount(), "demandPool");
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsTacticsHeadDTO elsTacticsHead : list) {
                List<ElsTacticsItemDTO> elsTacticsItems = elsTacticsLocalRpcService.listMainId(elsTacticsHead.getId());
                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(PurchaseRequestItem::getRequestNumber, purchaseRequestHeadPage.getRequestNumber());
                // Only items with no tactics object yet (null or empty) qualify, so once a head
                // with a non-empty tactics object claims an item, later heads in this loop skip
                // it.
                updateWrapper.and(q -> q.isNull(PurchaseRequestItem::getTacticsObject).or().eq(PurchaseRequestItem::getTacticsObject, ""));
                updateWrapper.in(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.APPROVED.getValue(), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                updateWrapper.eq(PurchaseRequestItem::getElsAccount, purchaseRequestHeadPage.getElsAccount());
                updateWrapper.set(PurchaseRequestItem::getTacticsObject, elsTacticsHead.getTacticsObject());
                // For "sumit" the entity is the current login user as subAccount_realname, e.g.
                // subAccount 1001 and real name Admin give 1001_Admin.
                if ("sumit".equals(elsTacticsHead.getTacticsObject())) {
                    LoginUser loginUser = SysUtil.getLoginUser();
                    updateWrapper.set(PurchaseRequestItem::getTacticsEntity, loginUser.getSubAccount() + "_" + loginUser.getRealname());
                } else {
                    updateWrapper.set(PurchaseRequestItem::getTacticsEntity, elsTacticsHead.getTacticsEntity());
                }
                // Without condition items the update covers every qualifying item of the request;
                // with them it is narrowed to the ids the generated query returns.
                if (!CollectionUtils.isEmpty(elsTacticsItems)) {
                    String sql = "SELECT a.id FROM ( ";
                    sql += "SELECT id FROM purchase_request_item WHERE 1 = 1 ";
                    for (ElsTacticsItemDTO elsTacticsItem : elsTacticsItems) {
                        // Missing brackets become empty strings, and bracket text is inserted
                        // verbatim, so brackets across items must balance for the query to parse.
                        String leftBracket = (elsTacticsItem.getLeftBracket() == null) ? "" : elsTacticsItem.getLeftBracket();
                        String rightBracket = (elsTacticsItem.getRightBracket() == null) ? "" : elsTacticsItem.getRightBracket();
                        // For like the value is wrapped in % on both sides; other operators
                        // compare against the plain quoted value. Example: connector AND, code
                        // material_name, logic like, value bolt and no brackets append "AND
                        // material_name like '%bolt%' ".
                        if ("like".equals(elsTacticsItem.getLogic())) {
                            sql += elsTacticsItem.getConnector() + " "
                                    + leftBracket
                                    + elsTacticsItem.getPropertyCode() + " "
                                    + elsTacticsItem.getLogic() + " '%"
                                    + escapeSqlValue(elsTacticsItem.getPropertyValue()) + "%' "
                                    + rightBracket;

                        } else {
                            sql += elsTacticsItem.getConnector() + " "
                                    + leftBracket
                                    + elsTacticsItem.getPropertyCode() + " "
                                    + elsTacticsItem.getLogic() + " '"
                                    + escapeSqlValue(elsTacticsItem.getPropertyValue()) + "' "
                                    + rightBracket;
                        }
                    }
                    sql += ")a";
                    // The query reads purchase_request_item with only the configured conditions;
                    // the wrapper's request number, account and status clauses are combined with
                    // the returned ids in the update.
                    List<Map<String, Object>> maps = SqlRunner.db().selectList(sql);
                    List<String> list1 = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(maps)) {
                        for (Map<String, Object> map : maps) {
                            if (map.containsKey("id")) {
                                list1.add((String) map.get("id"));
                            }

                        }
                    }
                    log.error("查询SQL结果为" + JSONObject.toJSONString(maps));
                    // When no ids match, this head is skipped rather than updating every
                    // qualifying item without an id filter.
                    if (CollectionUtil.isEmpty(list1)) {
                        continue;
                    }
                    updateWrapper.in(BaseEntity::getId, list1);
                }
                updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                purchaseRequestItemRepository.update(updateWrapper);
            }
        }
    }

    /** Escapes a configured value so it stays inside a quoted SQL literal. */
    private static String escapeSqlValue(Object value) {
        // Backslashes and single quotes are doubled, e.g. a'b\c becomes a''b\\c; a null value
        // becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }
}
